/*
 * Contract for a login and payment channel plugin. YYChannels casts the first registered object to
 * it, and BrabeVel forwards application, activity lifecycle, login, role, pay and exit calls to
 * it. The application hooks come first: attachBaseContext, then onApplicationInit, then init and
 * onCreate from the game activity.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

public interface MWChannels {
    void attachBaseContext(Application base);

    /**
     * BrabeVel passes four manifest meta values here, in this order: channel, channel son id, host
     * and vest id.
     */
    void onApplicationInit(Application application, String... params);

    /**
     * BrabeVel calls this with isDebug false, a null ReportData and no extra strings.
     */
    void init(Activity activity, boolean isDebug, ReportData reportData, String... strings);

    void login(Activity activity, LoginCallBack loginCallBack);

    void switchAccountLogin();

    void pay(String orderNo, String amount, String productId, String productName, String roleId, String roleName, String productDes, String serverName, int roleLevel, String attachInfo, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack);

    void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void exitGame(ExitCallBack exitCallBack);
}
