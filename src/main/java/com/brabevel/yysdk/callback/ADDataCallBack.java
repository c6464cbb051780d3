/*
 * The ad plugin reports the network placement id and ad position for a request; sdkNotify is
 * optional and does nothing by default.
 */
package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.ADDataBean;

public interface ADDataCallBack {
    void networkPlacementId(String placementID, String adPosition, ADDataBean adDataBean);

    default void sdkNotify(String orderNo, String adPosition) {
    }
}
