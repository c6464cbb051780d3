/*
 * Optional extra receiver of the raw login answer; it is called before LoginCallBack.login.
 */
package com.brabevel.yysdk.callback;

public interface LoginDataCallBack {
    void loginData(String data);
}
