/*
 * Payment outcome for the game: verificationData with server data on success, payFailed, or
 * closePay when cancelled.
 */
package com.brabevel.yysdk.callback;

public interface PayStatusCallBack {
    void verificationData(int code, String userData);

    void payFailed();

    void closePay();
}
