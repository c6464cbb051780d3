/*
 * Holds the details of one purchase and, when the channel pay configuration arrives, chooses the
 * payment path. If getBrabevel_p() is 1, the SDK's own createOrder runs. Otherwise channel "111"
 * pays directly through YYChannels with the caller's order id. Any other channel first creates an
 * order through the payment presenter and then pays with the order id and product id that come
 * back. Both channel paths report status through sdk.sdkPayStatusCallBack, which wraps the
 * caller's PayStatusCallBack.
 */
package com.brabevel.yysdk;

import com.brabevel.PayListener;
import com.brabevel.Store;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;

public class BrabeVelSDKPayCallBack implements PayListener {

    public final String orderId;
    public final String goodsId;
    public final String goodsName;
    public final String roleId;
    public final String roleName;
    public final String serverId;
    public final String serverName;
    public final String level;
    public final String extendParams;
    public final int quantity;
    public final BrabeVelSDK sdk;
    public final PayStatusCallBack payStatusCallBack;


    public BrabeVelSDKPayCallBack(BrabeVelSDK sdk, String orderId, String goodsId, String goodsName, String roleId, String roleName, String serverId, String serverName, String level, int quantity, String extendParams, PayStatusCallBack payStatusCallBack) {
        this.sdk = sdk;
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.level = level;
        this.quantity = quantity;
        this.extendParams = extendParams;
        this.payStatusCallBack = payStatusCallBack;
    }

    @Override
    public void addChannelPayConfig(final UserDataBean userDataBean) {
        //优益支付
        if (userDataBean.getBrabevel_p() == 1) {
            //去优益创建订单
            sdk.createOrder();
        } else {
            //没开启优益支付的走这边
            //渠道号为111时直接走渠道支付
            if ("111".equals(YYChannels.getInstance().sdkChannelNumber())) {
                // Writing the caller's order id into the bean lets the status callback built from
                // this bean see it, because no server order supplies one on this path.
                userDataBean.setOrder_id(orderId);
                //走支付
                YYChannels.getInstance().pay(orderId, goodsId, goodsName, roleId, roleName, serverId, serverName, level, quantity, extendParams, null, sdk.sdkPayStatusCallBack(userDataBean, payStatusCallBack));
                // Returning here stops the create-order path below from also running for channel
                // 111.
                return;
            }
            //先创建订单，再用返回的订单号走渠道支付
            sdk.payPresenter.createOrder(Store.context(), orderId, goodsId, goodsName, roleId, roleName, serverId, serverName, level, quantity, extendParams, sdk.channelSonId, BrabeVelSDK.getChannelExtra(sdk), new PayListener() {
                @Override
                public void addChannelCreateOrder(final UserDataBean userDataBean) {
                    // Pays with the returned bean's order id and product id in place of the
                    // caller's orderId and goodsName. The bean itself is passed where the direct
                    // path passes null.
                    YYChannels.getInstance().pay(userDataBean.getOrder_id(), goodsId, userDataBean.getProductId(), roleId, roleName, serverId, serverName, level, quantity, extendParams, userDataBean, sdk.sdkPayStatusCallBack(userDataBean, payStatusCallBack));
                }
            });
        }
    }

}
