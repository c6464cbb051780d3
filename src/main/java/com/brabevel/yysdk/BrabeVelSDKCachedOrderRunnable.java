package com.brabevel.yysdk;

import android.text.TextUtils;

import com.brabevel.g1;
import com.brabevel.sdk.utils.LogUtil;

public class BrabeVelSDKCachedOrderRunnable implements Runnable {
    public final BrabeVelSDK sdk;

    public BrabeVelSDKCachedOrderRunnable(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        //有缓存订单时查询订单
        if (TextUtils.isEmpty(g1.f())) {
            LogUtil.i("沒有缓存订单");
        } else {
            LogUtil.i("有缓存订单 --> 开始查询订单");
            sdk.payPresenter.a(g1.j(), g1.f(), BrabeVelSDK.getInstance());
        }
    }
}
