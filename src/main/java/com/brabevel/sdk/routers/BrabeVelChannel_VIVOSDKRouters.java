/*
 * Registers the VIVO channel for route loading: only onInitChannels does anything, putting one new
 * VIVOSDK under the key "VIVOSDK" into the supplied map. The ad and statistics hooks leave their
 * maps untouched.
 */
package com.brabevel.sdk.routers;

import com.brabevel.other.sdk.VIVOSDK;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.HashMap;

/**
 * @Description: 渠道列表
 */
public class BrabeVelChannel_VIVOSDKRouters implements IRouteLoad {

    @Override
    public void onInitADs(HashMap<String, Object> adsObjMap) {

    }

    @Override
    public void onInitChannels(HashMap<String, Object> sdkObjMap) {
        sdkObjMap.put("VIVOSDK", new VIVOSDK());
    }

    @Override
    public void onInitStatistics(HashMap<String, Object> onInitStatistics) {

    }

}
