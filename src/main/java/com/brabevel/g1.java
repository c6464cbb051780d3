package com.brabevel;

import android.content.Context;
import android.content.SharedPreferences;

public class g1 {
    private static Context a;

    public static void a(Context context) {
        a = context.getApplicationContext();
    }

    public static Context j() {
        return a;
    }

    private static SharedPreferences e() {
        return a.getSharedPreferences("brabevel_sdk", Context.MODE_PRIVATE);
    }

    public static String f() {
        return e().getString("order_id", "");
    }

    public static void c(String orderId) {
        e().edit().putString("order_id", orderId).apply();
    }

    public static void b(boolean pass) {
        e().edit().putBoolean("ad_pass", pass).apply();
    }

    public static boolean b() {
        return e().getBoolean("ad_pass", false);
    }
}
