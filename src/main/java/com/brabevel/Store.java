/*
 * Static holder for the application context and a private SharedPreferences file. The file keeps
 * the pending platform order id and whether ad consent was given, so both survive a restart.
 */
package com.brabevel;

import android.content.Context;
import android.content.SharedPreferences;

public class Store {
    private static Context context;

    /**
     * Must run before any other method, because prefs() reads context, which stays null until
     * then.
     */
    public static void init(Context application) {
        context = application.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("brabevel_sdk", Context.MODE_PRIVATE);
    }

    /**
     * An empty string means no order is pending; BrabeVelSDK.queryOrder writes "" once the order
     * is paid.
     */
    public static String order() {
        return prefs().getString("order_id", "");
    }

    public static void order(String orderId) {
        // apply writes to disk asynchronously, but reads in this process see the new value at
        // once.
        prefs().edit().putString("order_id", orderId).apply();
    }

    public static void adPass(boolean pass) {
        prefs().edit().putBoolean("ad_pass", pass).apply();
    }

    public static boolean adPass() {
        return prefs().getBoolean("ad_pass", false);
    }
}
