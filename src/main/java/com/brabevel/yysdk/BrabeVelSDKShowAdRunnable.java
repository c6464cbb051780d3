/*
 * Shows a confirmation dialog before an ad and acts on whichever dialog callback fires. On pass,
 * it stores the ad-pass flag and hands the ad data and caller's callback to YYADs. Any placement
 * id YYADs reports becomes an ad order through the SDK's payment presenter, and the SDK is marked
 * as ad-passed. On fail, it only shows a "no ad" toast.
 */
package com.brabevel.yysdk;

import android.widget.Toast;

import com.brabevel.CommonDialog;
import com.brabevel.Store;
import com.brabevel.User;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.callback.MethodPasserCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class BrabeVelSDKShowAdRunnable implements Runnable {
    public final ADDataBean adData;
    public final ADCallBack adCallBack;
    public final BrabeVelSDK sdk;

    public BrabeVelSDKShowAdRunnable(BrabeVelSDK sdk, ADDataBean adData, ADCallBack adCallBack) {
        this.sdk = sdk;
        this.adData = adData;
        this.adCallBack = adCallBack;
    }

    @Override
    public void run() {
        // The dialog style is looked up at runtime by type and name through MappingDerUtil rather
        // than through a generated resource constant.
        new CommonDialog(sdk.activity, sdk.activity, MappingDerUtil.getResource(BrabeVelSDK.getContext(sdk), "style", "common_dialog")).show(BrabeVelSDK.getDialogText(sdk), new MethodPasserCallBack() {
            @Override
            public void onPass() {
                Store.adPass(true);
                YYADs.getInstance().protocolAssignment(adData, adCallBack, new ADDataCallBack() {
                    @Override
                    public void networkPlacementId(String placementID, String adPosition, ADDataBean adDataBean) {
                        //调优益
                        sdk.payPresenter.adOrder(Store.context(), placementID, User.uId, adDataBean.getCp_order_id(), adDataBean.getGoods_id()
                                , adDataBean.getGoods_name(), adDataBean.getRole_id(), adDataBean.getRole_name(), adDataBean.getServer_id(), adDataBean.getServer_name(), adDataBean.getLevel(), adDataBean.getExtendParams(), adPosition, sdk);
                    }
                });
                // This is set as soon as protocolAssignment returns, whether or not a placement id
                // or ad order follows.
                BrabeVelSDK.setAdPassed(sdk, true);
            }

            @Override
            public void onFail() {
                Toast.makeText(BrabeVelSDK.getToastContext(sdk), "无广告", Toast.LENGTH_LONG).show();
            }
        });
    }
}
