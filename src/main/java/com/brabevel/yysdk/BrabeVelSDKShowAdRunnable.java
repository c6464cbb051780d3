package com.brabevel.yysdk;

import android.widget.Toast;

import com.brabevel.g1;
import com.brabevel.j;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.callback.MethodPasserCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.z1;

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
        final z1 common_dialog = new z1(sdk.activity, sdk.activity, MappingDerUtil.getResource(BrabeVelSDK.getContext(sdk), "style", "common_dialog"));
        common_dialog.a(BrabeVelSDK.getDialogText(sdk), new MethodPasserCallBack() {
            @Override
            public void onPass() {
                g1.b(true);
                YYADs.getInstance().protocolAssignment(adData, adCallBack, new ADDataCallBack() {
                    @Override
                    public void networkPlacementId(String placementID, String adPosition, ADDataBean adDataBean) {
                        //调优益
                        sdk.payPresenter.a(g1.j(), placementID, j.uId, adDataBean.getCp_order_id(), adDataBean.getGoods_id()
                                , adDataBean.getGoods_name(), adDataBean.getRole_id(), adDataBean.getRole_name(), adDataBean.getServer_id(), adDataBean.getServer_name(), adDataBean.getLevel(), adDataBean.getExtendParams(), adPosition, sdk);
                    }
                });
                BrabeVelSDK.setAdPassed(sdk, true);
            }

            @Override
            public void onFail() {
                Toast.makeText(BrabeVelSDK.getToastContext(sdk), "无广告", Toast.LENGTH_LONG).show();
            }
        });
    }
}
