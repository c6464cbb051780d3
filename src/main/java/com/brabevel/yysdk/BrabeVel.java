/*
 * Public entry point the game calls. It routes application and activity lifecycle, login, role,
 * account switch and exit calls to the channel plugin chosen by YYChannels, and for init, resume
 * and role login it also calls BrabeVelSDK. The required order is attachBaseContext, which loads
 * the plugins, then onApplicationInit, which sets Store's context, then init from the game
 * activity. Any call made earlier finds a null channel or context.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brabevel.Store;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.activity.PermissionsActivity;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;

public class BrabeVel {
    private static final BrabeVel BRABE_VEL = new BrabeVel();
    public boolean isLogin = false;

    public static BrabeVel getInstance() {
        return BRABE_VEL;
    }

    private static MWChannels channel() {
        return YYChannels.getInstance().channel;
    }

    public static void attachBaseContext(Application application) {
        YYChannels.getInstance().load(application);
        // The plugins must be loaded first, because channel() reads the field that load sets.
        channel().attachBaseContext(application);
    }

    public static void onApplicationInit(Application application) {
        // Store gets its context before anything can read preferences.
        Store.init(application);
        channel().onApplicationInit(application, meta(application, "brabevelChannel"),
                meta(application, "brabevelChannelSonId"), meta(application, "brabevelHost"), meta(application, "brabevelVestId"));
    }

    public void init(Activity activity, Bundle savedInstanceState) {
        // The steps run in this order: platform SDK state and its timer, then channel init and
        // onCreate, then the permission prompt, which start() opens only when READ_PHONE_STATE is
        // not yet granted.
        BrabeVelSDK.getInstance().init(activity);
        channel().init(activity, false, null);
        channel().onCreate(activity, savedInstanceState);
        PermissionsActivity.start(activity);
    }

    public void onStart(Activity activity) {
        channel().onStart(activity);
    }

    public void onResume(Activity activity) {
        channel().onResume(activity);
        // Runs after the channel's resume; the platform side queries an order only when the player
        // has left the game for a payment page.
        BrabeVelSDK.getInstance().onResume();
    }

    public void onPause(Activity activity) {
        channel().onPause(activity);
    }

    public void login(Activity activity, LoginCallBack loginCallBack) {
        // The game's callback is wrapped in BrabeVelLoginCallBack together with this instance, so
        // the channel's answer passes through it first.
        channel().login(activity, new BrabeVelLoginCallBack(this, loginCallBack));
    }

    public void switchAccount() {
        channel().switchAccountLogin();
    }

    public void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel) {
        // Role id and level are stored for the periodic level report before the channel is told.
        BrabeVelSDK.getInstance().loginRole(roleId, roleLevel);
        channel().loginRole(roleId, roleName, serverId, serverName, roleLevel);
    }

    public void exit(ExitCallBack exitCallBack) {
        channel().exitGame(exitCallBack);
    }

    /**
     * Reads one application meta-data entry. A missing key yields the string "null" through
     * String.valueOf, and an unknown package yields "".
     */
    public static String meta(Context context, String key) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
