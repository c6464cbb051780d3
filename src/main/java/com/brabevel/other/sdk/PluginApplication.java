/*
 * Forwards the app's startup to BrabeVel. In onCreate it first loads the channel app id and key
 * from manifest meta-data into static fields, which VIVOSDK reads when it builds and signs pay
 * orders.
 */
package com.brabevel.other.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brabevel.yysdk.BrabeVel;

public class PluginApplication extends Application {
    public static String appId = "";
    public static String appKey = "";

    public PluginApplication() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BrabeVel.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The id is stored as an integer meta-data value, so it is read with getInt and turned
            // into text by concatenation.
            appId = info.metaData.getInt("vivoUnionAppId") + "";
            appKey = info.metaData.getString("vivoUnionAppKey");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even when the lookup fails, and then both fields keep their empty defaults.
        BrabeVel.onApplicationInit(this);
    }

    public PluginApplication(int i) {
    }
}
