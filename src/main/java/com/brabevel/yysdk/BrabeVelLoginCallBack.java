/*
 * Wraps a caller's LoginCallBack so that login events are logged and update the BrabeVel login
 * flag before being passed on. login sets isLogin to true, switchAccount sets it to false, and
 * cancelLogin leaves it unchanged. The loginData overloads do not call the wrapped callback
 * directly; they hand it to BrabeVelSDK.channelLogin. verificationData is routed to channelOrder
 * with a fresh, empty UserDataBean.
 */
package com.brabevel.yysdk;

import android.util.Log;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;

public class BrabeVelLoginCallBack implements LoginCallBack {

    public final BrabeVel brabeVel;
    public final LoginCallBack loginCallBack;

    public BrabeVelLoginCallBack(BrabeVel brabeVel, LoginCallBack loginCallBack) {
        this.brabeVel = brabeVel;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void login(String loginData) {
        Log.d("BRABEVEL_SDK| BrabeVel", "login success ：" + loginData);
        // The flag is set before forwarding, so the wrapped callback already sees the logged-in
        // state.
        brabeVel.isLogin = true;
        loginCallBack.login(loginData);
    }

    @Override
    public void cancelLogin() {
        Log.d("BRABEVEL_SDK| BrabeVel", "cancelLogin success");
        loginCallBack.cancelLogin();
    }

    @Override
    public void switchAccount() {
        Log.d("BRABEVEL_SDK| BrabeVel", "switchAccount success");
        brabeVel.isLogin = false;
        loginCallBack.switchAccount();
    }

    @Override
    public void loginData(String userId, String username, String loginData) {
        Log.d("BRABEVEL_SDK| BrabeVel", "loginData");
        // This overload has no LoginDataCallBack, so it passes null in its place.
        BrabeVelSDK.getInstance().channelLogin(userId, username, loginData, loginCallBack, null);
    }

    @Override
    public void loginData(String userId, String username, String loginData, LoginDataCallBack loginDataCallBack) {
        Log.d("BRABEVEL_SDK| BrabeVel", "loginData");
        BrabeVelSDK.getInstance().channelLogin(userId, username, loginData, loginCallBack, loginDataCallBack);
    }

    @Override
    public void verificationData(int code, String userData) {
        Log.d("BRABEVEL_SDK| BrabeVel", "verificationData");
        BrabeVelSDK.getInstance().channelOrder(code, userData, new UserDataBean());
    }
}
