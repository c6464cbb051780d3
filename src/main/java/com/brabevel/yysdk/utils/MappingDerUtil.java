/*
 * Looks up a resource id by type and name in the app's own package at run time; returns 0 when
 * nothing matches.
 */
package com.brabevel.yysdk.utils;

import android.content.Context;

public class MappingDerUtil {
    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
