/*
 * Login results for the game: login with the server data string, cancelLogin on failure,
 * switchAccount on an account change. The extra overloads default to no-op.
 */
package com.brabevel.yysdk.callback;

public interface LoginCallBack {
    void login(String loginData);

    void cancelLogin();

    void switchAccount();

    default void loginData(String userId, String username, String loginData) {
    }

    default void loginData(String userId, String username, String loginData, LoginDataCallBack loginDataCallBack) {
    }

    default void verificationData(int code, String userData) {
    }
}
