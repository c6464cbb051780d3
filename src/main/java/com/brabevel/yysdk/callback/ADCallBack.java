/*
 * Ad outcome for the game: onSuccess after a watch, onFail with a message such as "无广告", and
 * onNotify after the server notify.
 */
package com.brabevel.yysdk.callback;

public interface ADCallBack {
    void onSuccess(String data);

    void onFail(String msg);

    void onNotify(String data);
}
