/*
 * Contract for an ad plugin: it receives the ad request with its two callbacks, and later gets the
 * platform order number and ad position.
 */
package com.brabevel.sdk.base;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

public interface MWADs {
    void protocolAssignment(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack);

    void adOrder(String orderNo, String adPosition);
}
