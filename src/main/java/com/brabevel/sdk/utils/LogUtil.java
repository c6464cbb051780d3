/*
 * Thin wrappers over android.util.Log that write every SDK message under one fixed tag, at debug
 * or info level.
 */
package com.brabevel.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "BRABEVEL_SDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
