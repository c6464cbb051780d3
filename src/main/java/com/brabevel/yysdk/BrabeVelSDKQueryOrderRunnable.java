/*
 * Queries the order whose id is currently in the SDK's orderId field through the payment
 * presenter, with the BrabeVelSDK singleton as the last argument.
 */
package com.brabevel.yysdk;

import com.brabevel.Store;

public class BrabeVelSDKQueryOrderRunnable implements Runnable {
    public final BrabeVelSDK sdk;

    public BrabeVelSDKQueryOrderRunnable(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.payPresenter.queryOrder(Store.context(), sdk.orderId, BrabeVelSDK.getInstance());
    }
}
