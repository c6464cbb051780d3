package com.brabevel.other.sdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PluginApplication extends Application {
    public static String appId = "";
    public static String appKey = "";

    public PluginApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            appId = info.metaData.getInt("vivoUnionAppId") + "";
            appKey = info.metaData.getString("vivoUnionAppKey");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public PluginApplication(int i) {
    }
}
