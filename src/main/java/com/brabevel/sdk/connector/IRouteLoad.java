/*
 * YYChannels.load finds implementations through ServiceLoader and hands each one the shared
 * channel and ad maps to fill.
 */
package com.brabevel.sdk.connector;

import java.util.HashMap;

public interface IRouteLoad {
    void onInitADs(HashMap<String, Object> adsObjMap);

    void onInitChannels(HashMap<String, Object> sdkObjMap);

    void onInitStatistics(HashMap<String, Object> onInitStatistics);
}
