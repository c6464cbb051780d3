/*
 * Singleton front for ad plugins. YYChannels.load fills adsObjMap, and every call goes to
 * whichever value the map iterates first.
 */
package com.brabevel.sdk.plugins;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import java.util.HashMap;

public class YYADs {
    private static final YYADs YY_ADS = new YYADs();
    public final HashMap<String, Object> adsObjMap = new HashMap<>();

    public static YYADs getInstance() {
        return YY_ADS;
    }

    public void protocolAssignment(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        if (adsObjMap.isEmpty()) {
            // With no plugin registered, the request ends here with onFail and no plugin is
            // called.
            adCallBack.onFail("无广告");
            return;
        }
        ((MWADs) adsObjMap.values().iterator().next()).protocolAssignment(adData, adCallBack, adDataCallBack);
    }

    /**
     * Needs at least one registered plugin; with an empty map, next() throws
     * NoSuchElementException.
     */
    public void adOrder(String orderNo, String adPosition) {
        ((MWADs) adsObjMap.values().iterator().next()).adOrder(orderNo, adPosition);
    }
}
