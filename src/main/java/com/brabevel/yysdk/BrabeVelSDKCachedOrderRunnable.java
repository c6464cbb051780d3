/*
 * Checks whether Store holds a cached order id and, if so, asks the payment presenter to query it.
 * The BrabeVelSDK singleton, not the held sdk, is passed as the last argument. A null or empty
 * cache only logs.
 */
package com.brabevel.yysdk;

import android.text.TextUtils;

import com.brabevel.Store;
import com.brabevel.sdk.utils.LogUtil;

public class BrabeVelSDKCachedOrderRunnable implements Runnable {
    public final BrabeVelSDK sdk;

    public BrabeVelSDKCachedOrderRunnable(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        //有缓存订单时查询订单
        if (TextUtils.isEmpty(Store.order())) {
            LogUtil.i("沒有缓存订单");
        } else {
            LogUtil.i("有缓存订单 --> 开始查询订单");
            sdk.payPresenter.queryOrder(Store.context(), Store.order(), BrabeVelSDK.getInstance());
        }
    }
}
