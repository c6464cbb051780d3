/*
 * Thin request layer over HttpUtil for order query, order creation, ad order and ad notify. Each
 * method posts form fields to a fixed path and passes a non-null answer to the matching
 * PayListener method on the main thread. A failed request calls no listener method, so callers get
 * no failure signal from here.
 */
package com.brabevel.yysdk;

import android.content.Context;

import com.brabevel.PayListener;
import com.brabevel.yysdk.utils.HttpUtil;

public class PayPresenter {

    public void queryOrder(Context context, String orderId, PayListener listener) {
        // Looks up an order by its platform order id; BrabeVelSDK.queryOrder decides from the
        // answer's status whether it was paid.
        HttpUtil.post(context, "/order/query", data -> {
            if (data != null) {
                listener.queryOrder(data);
            }
        }, "order_id", orderId);
    }

    public void createOrder(Context context, String orderId, String goodsId, String goodsName, String roleId, String roleName, String serverId, String serverName, String level, int quantity, String extendParams, String channelSonId, String channelExtra, PayListener listener) {
        // Quantity is sent as decimal text, and HttpUtil sends null arguments as empty values; a
        // successful answer carries the order id and the pay page fields.
        HttpUtil.post(context, "/order", data -> {
            if (data != null) {
                listener.addChannelCreateOrder(data);
            }
        }, "cp_order_id", orderId, "goods_id", goodsId, "goods_name", goodsName, "role_id", roleId, "role_name", roleName,
                "server_id", serverId, "server_name", serverName, "level", level, "quantity", String.valueOf(quantity),
                "extend_params", extendParams, "channel_son_id", channelSonId, "channel_extra", channelExtra);
    }

    /**
     * The uid comes from the parameter, not from User.uId.
     */
    public void adOrder(Context context, String placementId, String uId, String cpOrderId, String goodsId, String goodsName, String roleId, String roleName, String serverId, String serverName, String level, String extendParams, String adPosition, PayListener listener) {
        HttpUtil.post(context, "/ad/order", data -> {
            if (data != null) {
                listener.adOrder(data);
            }
        }, "placement_id", placementId, "uid", uId, "cp_order_id", cpOrderId, "goods_id", goodsId, "goods_name", goodsName,
                "role_id", roleId, "role_name", roleName, "server_id", serverId, "server_name", serverName, "level", level,
                "extend_params", extendParams, "ad_position", adPosition);
    }

    public void adNotify(Context context, String orderNo, String adPosition, PayListener listener) {
        // Sends only the order id and ad position; the answer goes to listener.adNotify.
        HttpUtil.post(context, "/ad/notify", data -> {
            if (data != null) {
                listener.adNotify(data);
            }
        }, "order_id", orderNo, "ad_position", adPosition);
    }
}
