/*
 * Robolectric tests that drive the whole SDK through a game activity against a local
 * PlatformServer. They cover the permission prompt, login, web and channel payment, result codes,
 * signing, cached orders, heartbeats, exit and ad consent. Each test starts a fresh server, points
 * brabevelHost at it, resets static flags and builds GameActivity, whose onCreate and onResume
 * call BrabeVel. Requests run on HttpUtil's worker and answer on the main looper, so await polls
 * and idles the looper until the expected events show up.
 */
package com.brabevel;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.brabevel.other.sdk.PluginApplication;
import com.brabevel.other.sdk.VIVOCode;
import com.brabevel.other.sdk.VIVOSDK;
import com.brabevel.other.sdk.utils.VivoSignUtils;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.stub.PlatformServer;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.BrabeVelSDKHeartbeatTask;
import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.activity.PermissionsActivity;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The test class itself is the login, pay and ad callback; each answer is recorded as a string in
 * events, in arrival order, and most assertions compare against that list.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest implements LoginCallBack, PayStatusCallBack, ADCallBack {
    private PlatformServer server;
    private ActivityController<GameActivity> controller;
    private GameActivity game;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final ADDataBean ad = new ADDataBean("cp3", "g3", "gold", "r1", "role", "s1", "s", "10", "ext");

    /**
     * Minimal game screen that calls BrabeVel from onCreate and onResume, so building it runs the
     * full SDK init and every resume runs the order check.
     */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            BrabeVel.getInstance().init(this, savedInstanceState);
        }

        @Override
        protected void onResume() {
            super.onResume();
            BrabeVel.getInstance().onResume(this);
        }
    }

    public void login(String loginData) { events.add(loginData); }
    public void cancelLogin() { events.add("cancelLogin"); }
    public void switchAccount() { events.add("switchAccount"); }
    public void verificationData(int code, String userData) { events.add(userData); }
    public void payFailed() { events.add("payFailed"); }
    public void closePay() { events.add("closePay"); }
    public void onSuccess(String data) { events.add("watched " + data); }
    public void onFail(String msg) { events.add(msg); }
    public void onNotify(String data) { events.add("notified"); }

    /**
     * Static state survives between tests in one process, so the flags on VivoUnionSDK,
     * BrabeVelChannel and BrabeVelSDK are reset before the activity is built.
     */
    @Before
    public void startGame() throws Exception {
        server = new PlatformServer();
        setMeta("brabevelHost", server.url);
        VivoUnionSDK.privacyAgreed = false;
        VivoUnionSDK.payResult = -2;
        BrabeVelChannel.getInstance().protocol = false;
        BrabeVelSDK.isPayStatus = false;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void setMeta(String key, String value) {
        // Writes into the application's manifest meta-data, which BrabeVel.meta reads on every
        // call, so a change takes effect without restarting anything.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.brabevel.yysdk").applicationInfo.metaData.putString(key, value);
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s in all, and idles the main looper each
     * round so posted answers run; it fails if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Startup must reach the channel plugin and leave privacy and protocol marked as agreed. A
     * missing permission opens PermissionsActivity with its dialog and request, and once the
     * permission is granted, a fresh game start opens nothing.
     */
    @Test
    public void startReachesChannelAndAsksForMissingPermission() {
        assertEquals("105000001", PluginApplication.appId);
        assertTrue(YYChannels.getInstance().channel instanceof VIVOSDK);
        assertTrue(VivoUnionSDK.privacyAgreed);
        assertTrue(BrabeVelChannel.getInstance().protocol);

        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限使用说明", shadowOf(dialog).getTitle());
        assertEquals(PermissionsActivity.getMessage(permissions), shadowOf(dialog).getMessage());
        assertEquals(READ_PHONE_STATE, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        // Any permission result finishes the screen, whatever the grant array holds.
        permissions.onRequestPermissionsResult(1, new String[]{READ_PHONE_STATE}, new int[]{0});
        assertTrue(permissions.isFinishing());

        shadowOf(game).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        assertNull(shadowOf(Robolectric.buildActivity(GameActivity.class).setup().get()).getNextStartedActivity());
    }

    /**
     * Two logins return two different uids, and User.uId keeps the later one. switchAccount
     * reaches the game and clears isLogin, and a channel login return with an empty last argument
     * ends as cancelLogin.
     */
    @Test
    public void loginTwiceSwitchAccountAndRefusedLogin() throws Exception {
        BrabeVel.getInstance().login(game, this);
        BrabeVel.getInstance().login(game, this);
        await(() -> events.size() == 2);
        String second = new JSONObject(events.get(1)).getString("uid");
        assertNotEquals(new JSONObject(events.get(0)).getString("uid"), second);
        assertEquals(second, User.uId);

        BrabeVel.getInstance().isLogin = true;
        BrabeVel.getInstance().switchAccount();
        assertEquals("switchAccount", events.get(2));
        assertFalse(BrabeVel.getInstance().isLogin);

        VIVOCode.getInstance().setUserLoginRet("guest", "openId", "");
        await(() -> events.contains("cancelLogin"));
    }

    /**
     * Shared pay call: order cp1, goods 6, quantity 1, with the test as the status callback.
     */
    private void pay() {
        BrabeVelSDK.getInstance().pay("cp1", "6", "gem", "r1", "role", "s1", "s", "10", 1, "ext", this);
    }

    @Test
    public void webPayOpensPageAndQueriesOnReturn() throws Exception {
        server.brabevelP = 1;
        shadowOf(game).clearNextStartedActivities();
        pay();
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        String orderId = Store.order();
        assertEquals(server.url + "/pay/page?order_id=" + orderId, intent.getStringExtra("url"));
        ActivityController<PayActivity> page = Robolectric.buildActivity(PayActivity.class, intent).setup();
        WebView view = page.get().findViewById(MappingDerUtil.getResource(game, "id", "wv_pay"));
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        page.pause().resume();
        assertTrue(page.get().isFinishing());
        shadowOf(game.getApplication()).checkActivities(true);
        assertTrue(Robolectric.buildActivity(PayActivity.class, intent.putExtra("url", "weixin://pay")).setup().get().isFinishing());

        server.paid.add(orderId);
        // This resume can query only because the web pay flow set isPayStatus, since onResume
        // checks that flag.
        controller.pause().resume();
        await(() -> events.size() == 1);
        assertTrue(events.get(0).contains("\"status\":1"));
        assertEquals("", Store.order());
    }

    /**
     * With payResult 0, the channel pays against a platform order whose id starts with BV, and the
     * vest id 1 is sent as channel_extra. With channel 111, the notify uses cp1 directly, and no
     * second /order request is made.
     */
    @Test
    public void channelPaysWithPlatformOrderOrStraightFor111() throws Exception {
        VivoUnionSDK.payResult = 0;
        pay();
        await(() -> events.size() == 1);
        assertEquals("1", server.last("/order").get("channel_extra"));
        assertTrue(server.last("/pay/notify").get("order_id").startsWith("BV"));

        setMeta("brabevelChannel", "111");
        pay();
        await(() -> events.size() == 2);
        assertEquals("cp1", server.last("/pay/notify").get("order_id"));
        assertEquals(1, Collections.frequency(server.paths, "/order"));
    }

    /**
     * Each channel result code maps to a toast and a game outcome: -1 closes the payment, while
     * -100 and -2 end in payFailed.
     */
    @Test
    public void vivoResultCodesReachGame() {
        int[] codes = {-1, -100, -2};
        String[] toasts = {"取消支付", "未知状态，请查询订单", "支付失败"};
        String[] outcomes = {"closePay", "payFailed", "payFailed"};
        VIVOCode.getInstance().setPayStatusCallBack(this);
        for (int i = 0; i < codes.length; i++) {
            VivoUnionSDK.payResult = codes[i];
            // Calls the channel directly with no UserDataBean, which skips the platform config
            // step.
            YYChannels.getInstance().pay("o1", "6", "p1", "r1", "role", "s1", "s", "10", 1, "ext", null, this);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(outcomes[i], events.get(i));
        }
    }

    /**
     * Empty values are dropped and keys are sorted before hashing, so extInfo takes no part in the
     * signature.
     */
    @Test
    public void signatureSkipsEmptyAndSortsKeys() {
        //md5("appId=100&roleId=r1&" + md5("key"))
        assertEquals("af6cd80de9e44035a32fae4feb1254e8", VivoSignUtils.getVivoSign(Map.of("roleId", "r1", "extInfo", "", "appId", "100"), "key"));
    }

    /**
     * A paid order left in Store by an earlier run is queried at the next start and cleared.
     */
    @Test
    public void cachedOrderIsQueriedAtStart() throws Exception {
        Store.order("BV7");
        server.paid.add("BV7");
        Robolectric.buildActivity(GameActivity.class).setup();
        await(() -> Store.order().isEmpty());
    }

    /**
     * After a finished channel payment, role login shows the "用户未实名制" toast and leaves no
     * unreported channel orders.
     */
    @Test
    public void roleLoginReportsMissedOrders() {
        VivoUnionSDK.payResult = 0;
        VivoUnionSDK.payV2(game, new VivoPayInfo.Builder().build(), (code, info) -> { });
        BrabeVel.getInstance().loginRole("r1", "role", "s1", "s", 12);
        assertEquals("用户未实名制", ShadowToast.getTextOfLatestToast());
        assertTrue(VivoUnionSDK.unreportedOrders.isEmpty());
    }

    /**
     * After a role login, ten heartbeat ticks send ten level reports and one heartbeat, eleven
     * requests in all.
     */
    @Test
    public void heartbeatEveryTenthTick() throws Exception {
        BrabeVel.getInstance().loginRole("r1", "role", "s1", "s", 12);
        BrabeVelSDK.getInstance().heartbeatEventFrequency = 0;
        for (int i = 0; i < 10; i++) {
            new BrabeVelSDKHeartbeatTask(BrabeVelSDK.getInstance()).run();
        }
        await(() -> server.paths.size() == 11);
        assertEquals(10, Collections.frequency(server.paths, "/role/level"));
        assertEquals(1, Collections.frequency(server.paths, "/heartbeat"));
    }

    /**
     * Pressing the negative button in the exit dialog calls no exit callback and leaves the game
     * running.
     */
    @Test
    public void exitCancelKeepsGame() {
        BrabeVel.getInstance().exit(() -> events.add("exit"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertFalse(game.isFinishing());
    }

    /**
     * Asks for an ad, presses the given button on the consent dialog, then runs any pending
     * main-thread work.
     */
    private void consent(int button) {
        BrabeVelSDK.getInstance().showAd(ad, this);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Refusing consent gives the "无广告" toast and saves nothing. Accepting saves consent and sends
     * an ad order with the current uid and cp_order_id, but no notify yet. A second ad skips the
     * dialog, so only two dialogs were ever shown, and it reports the watch with the notified
     * order id, followed by onNotify.
     */
    @Test
    public void adConsentRefusedThenPassedThenSecondAdReportsWatch() throws Exception {
        consent(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("无广告", ShadowToast.getTextOfLatestToast());
        assertFalse(Store.adPass());

        User.uId = "u8";
        consent(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Store.adPass());
        await(() -> events.size() == 1);
        assertEquals("u8", server.last("/ad/order").get("uid"));
        assertEquals("cp3", server.last("/ad/order").get("cp_order_id"));
        assertNull(server.last("/ad/notify"));

        BrabeVelSDK.getInstance().showAd(ad, this);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        await(() -> events.size() == 3);
        assertEquals("watched " + server.last("/ad/notify").get("order_id"), events.get(1));
        assertEquals("notified", events.get(2));
    }
}
