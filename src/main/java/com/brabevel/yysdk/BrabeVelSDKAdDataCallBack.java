/*
 * Bridges ad events to the payment presenter of one BrabeVelSDK. A reported placement id becomes
 * an ad order built from the ADDataBean fields and the current User.uId. A finished viewing is
 * reported by its order number and ad position. Both calls pass the held SDK as their last
 * argument.
 */
package com.brabevel.yysdk;

import com.brabevel.Store;
import com.brabevel.User;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADDataCallBack;

public class BrabeVelSDKAdDataCallBack implements ADDataCallBack{
    public final BrabeVelSDK sdk;

    public BrabeVelSDKAdDataCallBack(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void networkPlacementId(String placementID, String adPosition, ADDataBean adDataBean) {
        //调优益
        sdk.payPresenter.adOrder(Store.context(), placementID, User.uId, adDataBean.getCp_order_id(), adDataBean.getGoods_id()
                , adDataBean.getGoods_name(), adDataBean.getRole_id(), adDataBean.getRole_name(), adDataBean.getServer_id(), adDataBean.getServer_name(), adDataBean.getLevel(), adDataBean.getExtendParams(), adPosition, sdk);
    }

    @Override
    public void sdkNotify(String orderNo, String adPosition) {
        //告知sdk观看完毕
        sdk.payPresenter.adNotify(Store.context(), orderNo, adPosition, sdk);
    }
}
