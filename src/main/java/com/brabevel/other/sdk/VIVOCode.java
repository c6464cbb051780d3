/*
 * A single shared instance holds the game's login and pay callbacks, which VIVOSDK stores, and
 * passes VivoUnionSDK results on to them. Login data becomes a JSON string tagged with both
 * channel ids. Pay outcomes go to verificationData, payFailed or closePay, so each callback must
 * be set before its result arrives.
 */
package com.brabevel.other.sdk;

import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class VIVOCode {
    //可以写固定值
    public final String CHANNEL_ID = "5";

    public final String CHANNEL_SON_ID = "5";


    private LoginCallBack loginCallBack;//登录回调
    private PayStatusCallBack payStatusCallBack;//支付回调

    //单例
    private static final VIVOCode VIVO_CODE = new VIVOCode();

    public static VIVOCode getInstance() {
        return VIVO_CODE;
    }


    /**
     * Puts the three account values into a JSON object under their own names and passes its text,
     * with both channel ids, to the login callback.
     */
    public void setUserLoginRet(String userName, String openId, String authToken) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);//用户名
            jsonObject.put("openId", openId);//可以当做用户id
            jsonObject.put("authToken", authToken);//token
            loginCallBack.loginData(CHANNEL_ID, CHANNEL_SON_ID, jsonObject.toString());//调用回调
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reached only from VIVOSDK's pay listener when the result code is 0.
     */
    public void setData() {
        //支付成功，通知服务端
        payStatusCallBack.verificationData(0, "");
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setPayStatusCallBack(PayStatusCallBack payStatusCallBack) {
        this.payStatusCallBack = payStatusCallBack;
    }

    public void payFailed() {
        // Failure and cancel are dropped quietly when no pay callback has been set.
        if (payStatusCallBack != null) {
            payStatusCallBack.payFailed();
        }
    }

    public void closePay() {
        if (payStatusCallBack != null) {
            payStatusCallBack.closePay();
        }
    }
}
