/*
 * Singleton that discovers channel and ad plugins through ServiceLoader and keeps the chosen
 * channel, to which BrabeVel and the payment code forward their calls. load must run first, from
 * BrabeVel.attachBaseContext; until then both channel and context are null.
 */
package com.brabevel.sdk.plugins;

import android.app.Application;
import android.content.Context;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.connector.IRouteLoad;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.HashMap;
import java.util.ServiceLoader;

public class YYChannels {
    private static final YYChannels YY_CHANNELS = new YYChannels();
    public final HashMap<String, Object> sdkObjMap = new HashMap<>();
    public MWChannels channel;
    private Context context;

    public static YYChannels getInstance() {
        return YY_CHANNELS;
    }

    public void load(Application application) {
        context = application;
        // Every IRouteLoad on the classpath adds its entries to both maps; if two of them put the
        // same key, the later put replaces the earlier one.
        for (IRouteLoad routeLoad : ServiceLoader.load(IRouteLoad.class, IRouteLoad.class.getClassLoader())) {
            routeLoad.onInitChannels(sdkObjMap);
            routeLoad.onInitADs(YYADs.getInstance().adsObjMap);
        }
        // HashMap iteration order decides the channel, so a single channel entry is expected; an
        // empty map makes next() throw NoSuchElementException.
        channel = (MWChannels) sdkObjMap.values().iterator().next();
    }

    public String sdkChannelNumber() {
        // Read from the manifest meta-data on every call, not cached.
        return BrabeVel.meta(context, "brabevelChannel");
    }

    public void pay(String orderNo, String amount, String productId, String productName, String roleId, String roleName, String productDes, String serverName, int roleLevel, String attachInfo, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        channel.pay(orderNo, amount, productId, productName, roleId, roleName, productDes, serverName, roleLevel, attachInfo, userDataBean, payStatusCallBack);
    }
}
