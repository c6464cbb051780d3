// Stand-in for an ad service and its router: see README. Any data has an ad, "watched" at once.
package com.brabevel.stub;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.connector.IRouteLoad;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import java.util.HashMap;

public class StubADRouters implements IRouteLoad, MWADs {
    private ADCallBack adCallBack;
    private ADDataCallBack adDataCallBack;

    @Override
    public void onInitADs(HashMap<String, Object> adsObjMap) {
        adsObjMap.put("StubAD", this);
    }

    @Override
    public void onInitChannels(HashMap<String, Object> sdkObjMap) {
    }

    @Override
    public void onInitStatistics(HashMap<String, Object> onInitStatistics) {
    }

    @Override
    public void protocolAssignment(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        this.adCallBack = adCallBack;
        this.adDataCallBack = adDataCallBack;
        adDataCallBack.networkPlacementId("stub_placement", "reward_" + adData.getGoods_id(), adData);
    }

    @Override
    public void adOrder(String orderNo, String adPosition) {
        adDataCallBack.sdkNotify(orderNo, adPosition);
        adCallBack.onSuccess(orderNo);
    }
}
