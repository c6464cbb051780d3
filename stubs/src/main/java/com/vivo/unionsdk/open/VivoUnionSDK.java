// Stand-in for the vivo union SDK: see README.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    public static boolean privacyAgreed = false;
    public static boolean realName = false;
    //支付结果，默认未支付；只有测试自己的调用会改它
    public static int payResult = -2;
    public static final List<OrderResultInfo> unreportedOrders = new ArrayList<>();
    private static VivoAccountCallback accountCallback;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Reports a random guest login at once, with no vivo login screen as the real SDK shows.
     */
    public static void login(Activity activity) {
        String openId = UUID.randomUUID().toString().replace("-", "");
        accountCallback.onVivoAccountLogin("guest_" + openId.substring(0, 8), openId, UUID.randomUUID().toString());
    }

    /**
     * Answers at once with payResult, showing no vivo checkout as the real SDK does.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        OrderResultInfo result = new OrderResultInfo("vivo_" + UUID.randomUUID());
        if (payResult == 0) {
            unreportedOrders.add(result);
        }
        callback.onVivoPayResult(payResult, result);
    }

    public static void reportOrderComplete(List<String> transNos, boolean isNeedCheck) {
        unreportedOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoSucc(realName, 0);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        if (!unreportedOrders.isEmpty()) {
            handler.process(new ArrayList<>(unreportedOrders));
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
