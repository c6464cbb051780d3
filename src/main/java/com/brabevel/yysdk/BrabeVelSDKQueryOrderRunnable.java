package com.brabevel.yysdk;

import com.brabevel.g1;

public class BrabeVelSDKQueryOrderRunnable implements Runnable {
    public final BrabeVelSDK sdk;

    public BrabeVelSDKQueryOrderRunnable(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.payPresenter.a(g1.j(), sdk.orderId, BrabeVelSDK.getInstance());
    }
}
