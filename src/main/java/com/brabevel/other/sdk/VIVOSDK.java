/*
 * Adapts VivoUnionSDK to the MWChannels interface that the BrabeVel layer drives, and the calls
 * must come in order. onApplicationInit stores the sub-package id used in the pay notify path.
 * init keeps the activity and records privacy consent. onCreate registers the account callback
 * that captures openId, login opens the login page, and pay builds a signed VivoPayInfo from the
 * order and that openId. Results return through the VIVOCode singleton, which holds the game's
 * callbacks, and loginRole checks real-name status and marks missed orders as complete.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.brabevel.other.sdk.bean.OrderBean;
import com.brabevel.other.sdk.bean.RoleInfoBean;
import com.brabevel.other.sdk.utils.VivoSignUtils;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VIVOSDK implements MWChannels {


    /**
     * The latest activity passed to init or login, used as the context for pay, real-name, exit
     * and toast calls.
     */
    private Activity activity;
    /**
     * Filled in by the account login callback registered in onCreate, then passed to createPayInfo
     * as the ext uid.
     */
    private String openId = "";//用户id，支付时使用
    /**
     * Taken from the fourth launch parameter and used as the last segment of the payment notify
     * path.
     */
    private String vestId = "";

    @Override
    public void attachBaseContext(Application base) {
        LogUtil.d("vivo_sdk | attachBaseContext");
    }

    @Override
    public void onApplicationInit(Application application, String... params) {
        LogUtil.d("vivo_sdk | onApplicationInit");
        // Callers must pass at least four params, because the fourth one, index 3, is read here.
        vestId = params[3];//分包标识

    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... strings) {
        LogUtil.d("vivo_sdk | init");

        // Stored for the later SDK calls, and login replaces it again.
        this.activity = activity;
        //代表同意“隐私政策”和“用户服务协议”。
        VivoUnionSDK.onPrivacyAgreed(activity);
        //通知渠道已有用户协议
        BrabeVelChannel.getInstance().protocolStatus(true);
    }

    //登录
    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        LogUtil.d("vivo_sdk | login");
        this.activity = activity;
        // Stored before the login page opens, because the account callback in onCreate sends its
        // result through VIVOCode.
        VIVOCode.getInstance().setLoginCallBack(loginCallBack);//登录回调
        VivoUnionSDK.login(activity);//跳转到VIVO登录界面
    }

    //切换账号，调用本地切换账号回调即可
    @Override
    public void switchAccountLogin() {
        LogUtil.d("vivo_sdk | switchAccountLogin");
        // No VivoUnionSDK call is made here. The game's own switchAccount handler runs on the
        // callback that login stored, so login must have run first.
        VIVOCode.getInstance().getLoginCallBack().switchAccount();
    }

    /**
     * 发起支付
     *
     * @param orderNo           订单号
     * @param amount            订单价格
     * @param productId         商品id
     * @param productName       商品名称
     * @param productDes        商品描述
     * @param roleId            扮演角色Id
     * @param roleName          扮演角色名称
     * @param serverName        服务器名称
     * @param roleLevel         扮演角色等级
     * @param attachInfo        游戏自定义的透传字段
     * @param userDataBean      用户信息
     * @param payStatusCallBack 支付回调
     */
    @Override
    public void pay(String orderNo, String amount, String productId, String productName, String roleId, String roleName, String productDes, String serverName, int roleLevel, String attachInfo, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        LogUtil.d("vivo_sdk | pay");
        // Stored first so that the pay result listener below can reach it through VIVOCode.
        VIVOCode.getInstance().setPayStatusCallBack(payStatusCallBack);//设置调用回调


        //使用payV2接口，需要使用createPayInfo生成订单信息
        OrderBean orderBean = getOrderBean(orderNo, amount, productId, productName, roleId, roleName, productDes, serverName, roleLevel, attachInfo);
        //创建订单并调用 支付 使用vivo sdk的支付接口
        VivoPayInfo vivoPayInfo = createPayInfo(openId, orderBean);//打包订单信息
        //openId为用户标识
        VivoUnionSDK.payV2(activity, vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo payResultInfo) {
                // On success the trans number is reported to the SDK as complete before the game
                // is told to verify the order.
                if (resultCode == 0) {//支付成功
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    List<String> list = new ArrayList<>();
                    list.add(payResultInfo.getTransNo());
                    // Passing false means the server is not asked to check this order, as the flag
                    // note in the miss-order handler explains.
                    VivoUnionSDK.reportOrderComplete(list, false);
                    //支付成功，通知服务端
                    VIVOCode.getInstance().setData();
                } else if (resultCode == -1) {//支付取消
                    Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
                    // A cancel goes to closePay and not to payFailed, so the game can tell a user
                    // cancel apart from an error.
                    VIVOCode.getInstance().closePay();
                } else if (resultCode == -100) {//支付结果未知 请调用查询订单接口进行查询
                    Toast.makeText(activity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                    // An unknown result reaches the game as a failure, the same as any unlisted
                    // error code.
                    VIVOCode.getInstance().payFailed();

                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    VIVOCode.getInstance().payFailed();
                }
            }
        });
    }

    //详细参数封装给vivo
    private OrderBean getOrderBean(String NO, String amount, String productId, String productName, String roleId, String roleName, String productDesc, String serviceName, int roleLevel, String cpMsg) {
        // Converts the amount string into fen, so "6" gives 600. A malformed amount makes
        // parseDouble throw before any order is created.
        int price = (int) (Double.parseDouble(amount) * 100);
        // The path ends with the channel id segment followed by the vestId segment.
        String notifyUrl = "http://plat.example/api/mobile/v1/channel-pay/notify/" + VIVOCode.getInstance().CHANNEL_ID + "/" + vestId;//正式环境

        //生成订单
        RoleInfoBean roleInfoBean = new RoleInfoBean(roleId, roleName, serviceName); // roleId、roleName、serverName为透传参数
        // The price is passed as text because both the signature map and VivoPayInfo take the
        // amount as a string.
        return new OrderBean(NO, cpMsg, notifyUrl, "" + price, productName, productName, roleInfoBean);
    }

    // 价格的单位为： 分

    /**
     * @return signature 签名信息
     */
    private String getSignature(OrderBean orderBean) {
        // Collects the same ten order values that createPayInfo sets, keyed by name, and signs
        // them with PluginApplication.appKey, so both static fields must already be loaded by
        // PluginApplication.onCreate.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appId", PluginApplication.appId);
        paramsMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
        paramsMap.put("extInfo", orderBean.getExtInfo());
        paramsMap.put("notifyUrl", orderBean.getNotifyUrl());
        paramsMap.put("orderAmount", orderBean.getOrderAmount());
        paramsMap.put("productDesc", orderBean.getProductDesc());
        paramsMap.put("productName", orderBean.getProductName());
        paramsMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        paramsMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        paramsMap.put("serverName", orderBean.getRoleInfoBean().getServerName());
        return VivoSignUtils.getVivoSign(paramsMap, PluginApplication.appKey);
    }

    private VivoPayInfo createPayInfo(String openID, OrderBean orderBean) {
        // Copies every order field into the builder, adds the signature computed from those same
        // values, and attaches openId as the ext uid.
        return new VivoPayInfo.Builder()
                .setAppId(PluginApplication.appId)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(getSignature(orderBean))
                .setExtUid(openID)
                .build();
    }

    //角色登录后查询实名状态并注册漏单处理
    @Override
    public void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel) {
        //设置实名认证回调
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                // The result is only shown as a toast, and nothing in this class stores it.
                if (isRealName) {
                    Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "用户未实名制", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
            }
        });
        //注册漏单补发事件处理
        VivoUnionSDK.registerMissOrderEventHandler(activity, new MissOrderEventHandler() {
            /**
             * miss order process
             */
            @Override
            public void process(List<OrderResultInfo> orderList) {
                // Gathers the trans number of each replayed order so the whole batch is reported
                // complete in one call; an empty list gives an empty report.
                List<String> transOrders = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    transOrders.add(orderList.get(i).getTransNo());
                }
                //is_need_check 是否服务端需要查询此补单结果。true 是，false 否
                VivoUnionSDK.reportOrderComplete(transOrders, false);
            }
        });

    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

        LogUtil.d("vivo_sdk | onCreate");
        //账号回调 登录成功后接收到账号相关信息
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                LogUtil.d("vivo_sdk | login success userName=" + userName);//用户名称
                LogUtil.d("vivo_sdk | login success openId_=" + openId);//可以当做用户id使用
                LogUtil.d("vivo_sdk | login success authToken received");//Token
                // Saved before the game is told, so a pay started from the game's login callback
                // already has the user id.
                VIVOSDK.this.openId = openId;
                //登录回调
                VIVOCode.getInstance().setUserLoginRet(userName, VIVOSDK.this.openId, authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                LogUtil.d("vivo_sdk | 登录退出");//登出成功
            }

            @Override
            public void onVivoAccountLoginCancel() {
                LogUtil.d("vivo_sdk |登录取消");//取消登录
            }
        });
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.d("vivo_sdk | onStart");
    }

    @Override
    public void onResume(Activity activity) {
        LogUtil.d("vivo_sdk | onResume");
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.d("vivo_sdk | onPause");
    }

    //退出的回调
    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        LogUtil.d("vivo_sdk | exitGame");
        //返回onExitConfirm()表示可退出游戏；返回onExitCancel()表示取消退出游戏。
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // The game callback runs first, then the activity finishes and System.exit(0) ends
                // the process.
                exitCallBack.exit();//退出成功
                activity.finish();
                System.exit(0);

            }

            // A cancel leaves the game running and does not notify exitCallBack.
            @Override
            public void onExitCancel() {
            }
        });
    }
}
