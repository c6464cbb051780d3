/*
 * Platform-side core that talks to the platform server through HttpUtil. It handles login, payment
 * config and order creation, payment notify and order queries, ad orders, and periodic heartbeat
 * and role-level reports. As a singleton it holds the current activity, context, pay callbacks and
 * role, so init must run before any request, pay before createOrder, and loginRole before level
 * reports carry data. Server answers arrive on the main thread and are routed through PayListener
 * methods or helper classes, which reach its private state through the static accessors at the
 * end.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brabevel.PayListener;
import com.brabevel.Store;
import com.brabevel.User;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.HttpUtil;

import java.util.Timer;

public class BrabeVelSDK implements PayListener {
    private static final BrabeVelSDK BRABE_VEL_SDK = new BrabeVelSDK();
    /**
     * 60 * 1000 ms, so one tick every 60 s.
     */
    private static final long HEARTBEAT_PERIOD = 60 * 1000;
    //已离开游戏去优益支付
    public static boolean isPayStatus = false;

    public final PayPresenter payPresenter = new PayPresenter();
    public Activity activity;
    public String channelSonId = "";
    public String orderId = "";
    /**
     * Tick counter for the heartbeat task; the tests reset it to 0 and expect ten ticks to send
     * exactly one heartbeat.
     */
    public int heartbeatEventFrequency = 0;
    private Context context;
    private String channelExtra = "";
    /**
     * In-memory copy of Store.adPass, loaded in init and changed through setAdPassed; showAd reads
     * it to decide whether to ask for consent.
     */
    private boolean adPassed = false;
    private Timer timer;
    private PayStatusCallBack payStatusCallBack;
    private BrabeVelSDKPayCallBack payCallBack;
    private ADCallBack adCallBack;
    private String roleId;
    private int roleLevel;

    public static BrabeVelSDK getInstance() {
        return BRABE_VEL_SDK;
    }

    public void init(Activity activity) {
        this.activity = activity;
        context = Store.context();
        channelSonId = BrabeVel.meta(context, "brabevelChannelSonId");
        channelExtra = BrabeVel.meta(context, "brabevelVestId");
        adPassed = Store.adPass();
        // The timer is created once per process, so rebuilding the game activity reuses it. It
        // runs on a daemon thread, fires first one period after init, and then fires every 60 s.
        if (timer == null) {
            timer = new Timer(true);
            timer.scheduleAtFixedRate(new BrabeVelSDKHeartbeatTask(this), HEARTBEAT_PERIOD, HEARTBEAT_PERIOD);
        }
        // Runs synchronously right after the Store-backed state is loaded; the tests expect a
        // stored order that the server reports as paid to be cleared at startup.
        new BrabeVelSDKCachedOrderRunnable(this).run();
    }

    public void onResume() {
        // The flag is cleared before the query, so a second onResume before the answer arrives
        // sends no second query.
        if (isPayStatus) {
            isPayStatus = false;
            new BrabeVelSDKQueryOrderRunnable(this).run();
        }
    }

    public void channelLogin(String channelId, String channelSonId, String loginData, LoginCallBack loginCallBack, LoginDataCallBack loginDataCallBack) {
        // A null answer, meaning a network error or a non-zero code, ends as cancelLogin. On
        // success, uid is stored before either callback runs, so both callbacks can read User.uId.
        HttpUtil.post(context, "/login", data -> {
            if (data == null) {
                LogUtil.i("平台登录失败");
                loginCallBack.cancelLogin();
                return;
            }
            User.uId = data.get("uid");
            if (loginDataCallBack != null) {
                loginDataCallBack.loginData(data.toString());
            }
            loginCallBack.login(data.toString());
        }, "channel_id", channelId, "channel_son_id", channelSonId, "login_data", loginData);
    }

    public void loginRole(String roleId, int roleLevel) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
    }

    public void pay(String orderId, String goodsId, String goodsName, String roleId, String roleName, String serverId, String serverName, String level, int quantity, String extendParams, PayStatusCallBack payStatusCallBack) {
        // Kept in a field because later steps, channelOrder and queryOrder, answer through it
        // rather than through a parameter.
        this.payStatusCallBack = payStatusCallBack;
        // The pay arguments are stored in payCallBack, and createOrder reads them later.
        payCallBack = new BrabeVelSDKPayCallBack(this, orderId, goodsId, goodsName, roleId, roleName, serverId, serverName, level, quantity, extendParams, payStatusCallBack);
        HttpUtil.post(context, "/pay/config", data -> {
            if (data == null) {
                payStatusCallBack.payFailed();
            } else {
                // Only a successful config reaches payCallBack; a failed request ends the payment
                // with payFailed.
                payCallBack.addChannelPayConfig(data);
            }
        }, "uid", User.uId, "cp_order_id", orderId, "goods_id", goodsId, "channel_son_id", channelSonId);
    }

    public void createOrder() {
        // Requires an earlier pay call; otherwise payCallBack is null.
        BrabeVelSDKPayCallBack pay = payCallBack;
        payPresenter.createOrder(context, pay.orderId, pay.goodsId, pay.goodsName, pay.roleId, pay.roleName, pay.serverId, pay.serverName, pay.level, pay.quantity, pay.extendParams, channelSonId, channelExtra, new PayListener() {
            @Override
            public void addChannelCreateOrder(UserDataBean userDataBean) {
                // Persisting the order id lets a later app start query this order if the app stops
                // while the pay page is open.
                orderId = userDataBean.getOrder_id();
                Store.order(orderId);
                // PayActivity gets the page url and referer from the answer; a missing key arrives
                // as "" because get uses optString.
                activity.startActivity(new Intent(activity, PayActivity.class)
                        .putExtra("url", userDataBean.get("url")).putExtra("referer", userDataBean.get("referer")));
            }
        });
    }

    /**
     * The channel's verificationData is redirected to the server notify, while payFailed and
     * closePay go straight to the game callback given here.
     */
    public PayStatusCallBack sdkPayStatusCallBack(final UserDataBean userDataBean, final PayStatusCallBack payStatusCallBack) {
        return new PayStatusCallBack() {
            @Override
            public void verificationData(int code, String userData) {
                channelOrder(code, userData, userDataBean);
            }

            @Override
            public void payFailed() {
                payStatusCallBack.payFailed();
            }

            @Override
            public void closePay() {
                payStatusCallBack.closePay();
            }
        };
    }

    public void channelOrder(int code, String userData, UserDataBean userDataBean) {
        // The answer goes to the payStatusCallBack stored by pay, and the game receives the
        // server's data rather than the channel's userData.
        HttpUtil.post(context, "/pay/notify", data -> {
            if (data == null) {
                payStatusCallBack.payFailed();
            } else {
                payStatusCallBack.verificationData(code, data.toString());
            }
        }, "uid", User.uId, "order_id", userDataBean.getOrder_id(), "code", String.valueOf(code), "user_data", userData);
    }

    /**
     * Only status "1" counts as paid. In that case the cached order is cleared so it is not
     * queried again, and the game gets code 0 with the server data.
     */
    @Override
    public void queryOrder(UserDataBean userDataBean) {
        boolean paid = "1".equals(userDataBean.get("status"));
        if (paid) {
            Store.order("");
        }
        // When no payment was started in this process, as in the startup check, there is no
        // callback, and only the cache is updated.
        if (payStatusCallBack != null) {
            if (paid) {
                payStatusCallBack.verificationData(0, userDataBean.toString());
            } else {
                payStatusCallBack.payFailed();
            }
        }
    }

    public void showAd(ADDataBean adData, ADCallBack adCallBack) {
        this.adCallBack = adCallBack;
        // Without stored consent, the dialog runs on the UI thread first. In the tests, refusing
        // ends with a "无广告" toast, and accepting saves consent and sends the ad order.
        if (adPassed) {
            YYADs.getInstance().protocolAssignment(adData, adCallBack, new BrabeVelSDKAdDataCallBack(this));
        } else {
            activity.runOnUiThread(new BrabeVelSDKShowAdRunnable(this, adData, adCallBack));
        }
    }

    @Override
    public void adOrder(UserDataBean userDataBean) {
        // Passes the server's order id and ad position to the first registered ad plugin.
        YYADs.getInstance().adOrder(userDataBean.getOrder_id(), userDataBean.get("ad_position"));
    }

    @Override
    public void adNotify(UserDataBean userDataBean) {
        // Uses the callback saved by showAd, so showAd must have run first.
        adCallBack.onNotify(userDataBean.toString());
    }

    public void batchLevel() {
        // Nothing is sent until loginRole has set a role; the server's answer is ignored.
        if (roleId == null) {
            return;
        }
        HttpUtil.post(context, "/role/level", data -> {
        }, "uid", User.uId, "role_id", roleId, "level", String.valueOf(roleLevel));
    }

    public static void sendHeartbeat(BrabeVelSDK sdk) {
        // Fire-and-forget request; only the current uid is sent.
        HttpUtil.post(sdk.context, "/heartbeat", data -> {
        }, "uid", User.uId);
    }

    /**
     * These static accessors let helper classes in this package read or set private state.
     */
    public static String getChannelExtra(BrabeVelSDK sdk) {
        return sdk.channelExtra;
    }

    public static Context getContext(BrabeVelSDK sdk) {
        return sdk.context;
    }

    public static Context getToastContext(BrabeVelSDK sdk) {
        return sdk.context;
    }

    public static String getDialogText(BrabeVelSDK sdk) {
        return "观看广告需要同意《广告服务协议》，是否同意？";
    }

    public static void setAdPassed(BrabeVelSDK sdk, boolean adPassed) {
        sdk.adPassed = adPassed;
    }
}
