/*
 * Bridges the host SDK's AbstractPlatformInterface onto QuickSDK. init shows a privacy prompt
 * once, remembering the answer in SharedPreferences, then registers QuickSDK notifiers and starts
 * QuickSDK init with product code and key from manifest meta-data. Login, pay, role reports,
 * logout, account switching and exit are forwarded to QuickSDK on the UI thread through
 * WXGameAppUtils.runInUiThread. QuickSDK answers later through notifiers, which call the listeners
 * held in fields. Shared state is mActivity (the last activity passed in), isInit (which gates
 * login) and fxSdkInfo (filled by getSDkInfo and read at login). Callers must set the login
 * callback and let init succeed before login.
 */
package com.lanneza.third.fx.shj;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxPayResult;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.FxSdkInfo;
import com.hzwx.fx.sdk.core.entity.FxUserBean;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.LogoutCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.listener.SwitchAccountListener;
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class SHJPlugins extends AbstractPlatformInterface {
    private static final String TAG = "fx-third-sample";
    /**
     * Holds the listener of the latest pay call only, since the single pay notifier reports every
     * payment result into this field.
     */
    private PayResultListener wxPayCallback;
    /**
     * Latest activity passed to init, login, initUserInfo, pay or onActivityResult; loginSucc,
     * reportedData, logout and getSDkInfo all read it, so it must be set before those run.
     */
    private Activity mActivity;
    /**
     * 登录回调
     */
    private LoginCallback accountCallBackLister;
    /**
     * 注销回调
     */
    private LogoutCallback mLogoutCallback;

    /**
     * Kept so onRequestPermissionsResult can start setNotifierAndInit again with the same
     * callback.
     */
    private InitCallback initCallback;

    /**
     * Read by the switch-account notifier when QuickSDK reports a switch to a new user.
     */
    private SwitchAccountListener mSwitchAccountListener;

    /**
     * Separator placed between token, UID and channel id when loginSucc builds the combined login
     * token.
     */
    private String linkChar = "__ml__";

    /**
     * Set only by the QuickSDK init notifier; login reports a failure while this is false.
     */
    private boolean isInit = false;
    private boolean isLogin = false;

    /**
     * Created by getSDkInfo; loginSucc copies IMEI and OAID from it only when it is non-null.
     */
    private FxSdkInfo fxSdkInfo;

    /**
     * SharedPreferences file and boolean key recording that the user accepted the privacy prompt;
     * once true, init skips the prompt on later launches.
     */
    public static final String USER_PROTOCOL_SP_NAME = "Quick-AgreementResult-key-name";
    public static final String USER_PROTOCOL_AGREE_KEY = "quickUserAgreementResult";
    /**
     * Request code that onRequestPermissionsResult compares against before it runs
     * setNotifierAndInit again.
     */
    private int REQUESTCODE = 10086;

    /**
     * Only logs; QuickSDK setup happens later in init.
     */
    @Override
    public void initApplication(Application application) {
        Log.w(TAG, "initApplication: ");
    }


    /**
     * Only logs.
     */
    @Override
    public void showSplashView(Activity activity, FxSplashListener fxSplashListener) {
        Log.w(TAG, "showSplashView: ");
    }

    @Override
    public void init(final Activity activity, FxInitConfig fxGameInitConfig, InitCallback initCallback) {
        Log.w(TAG, "init: ");
        // Both values are stored before the UI-thread work starts, so later calls can use them
        // even if the posted task has not run yet.
        this.initCallback = initCallback;
        this.mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> {
            // Sdk.onCreate is called before the privacy check, so it runs whether or not the
            // prompt is shown.
            Sdk.getInstance().onCreate(activity);

            final SharedPreferences sp = activity.getSharedPreferences(USER_PROTOCOL_SP_NAME,
                    Context.MODE_PRIVATE);
            // 判断用户是否已经同意隐私政策协议
            final boolean agreeResult = sp.getBoolean(USER_PROTOCOL_AGREE_KEY,
                    false);

            // An earlier acceptance skips the prompt and goes straight to notifier setup and
            // QuickSDK init.
            if (agreeResult) {
                Log.w(TAG, "showPrivace false");
                setNotifierAndInit(activity,initCallback);
                return;
            }

            Sdk.getInstance().showPrivace(activity, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    Log.w(TAG, "showPrivace onSuccess");
                    // The acceptance is saved before init starts, so the next launch takes the
                    // branch above.
                    sp.edit().putBoolean(USER_PROTOCOL_AGREE_KEY, true).apply();
                    setNotifierAndInit(activity,initCallback);
                }

                @Override
                public void onFailed(Object... objects) {
                    Log.w(TAG, "showPrivace onFailed");
                    // 不允许则直接退出
                    activity.finish();
                    // When the prompt is refused, the activity is finished and the process exits,
                    // so initCallback is never called.
                    System.exit(0);
                }
            });
        });
    }

    /**
     * Registers the init, login, pay and exit notifiers and only then starts Sdk init, so each
     * notifier is in place before QuickSDK can report a result. This can run more than once, from
     * init and from onRequestPermissionsResult, and each run replaces the notifiers.
     */
    private void setNotifierAndInit(Activity activity, InitCallback initCallback) {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "init Succ");
                // The init flag is set both in the host SDK's shared FxUserBean and in the local
                // isInit that login checks.
                FxUserBean.getInstance().setIsInit(true);
                isInit = true;
                // Only success reaches initCallback, which has no failure call. On failure isInit
                // is cleared, the user is told, and login reports a failure.
                initCallback.initFinish();
            }

            @Override
            public void onFailed(String msg, String code) {
                isInit = false;
                Log.e(TAG, "init Failed");
                // The failure text from QuickSDK is shown to the user in a short Toast posted to
                // the UI thread.
                WXGameAppUtils.runInUiThread(() -> Toast.makeText(activity, "初始化失败：" + msg, Toast.LENGTH_SHORT).show());
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "setLoginNotifier onSuccess ");
                loginSucc(userInfo);
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e(TAG, "login onFailed: " + msg + code);
                // A login result that arrives before setLoginCallback has stored a listener is
                // only logged.
                if (accountCallBackLister != null) {
                    accountCallBackLister.loginResult(FxResult.FAILURE, null, "登录失败", false);
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "setLoginNotifier onCancel ");
                if (accountCallBackLister != null) {
                    accountCallBackLister.loginResult(FxResult.CANCEL, null, "登录取消", false);
                }
            }
        });

        // Maps QuickSDK pay results onto FxPayResult for the listener saved by the latest pay
        // call; when none is stored, the result is only logged.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String order, String amount, String time) {
                Log.i(TAG, "setPayNotifier pay onSuccess ");
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.SUCCESS, "支付成功");
                }
            }

            @Override
            public void onFailed(String order, String desc, String code) {
                Log.e(TAG, "setPayNotifier pay onFailed trace= " + code + "----message=" + desc + "----cpOrderId=" + order);
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.FAILURE, "支付失败" + desc);
                }
            }

            @Override
            public void onCancel(String order) {
                Log.e(TAG, "setPayNotifier pay onCancel s= " + order);
                if (wxPayCallback != null) {
                    wxPayCallback.finish(FxPayResult.CANCEL, "支付取消" + order);
                }
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "setExitNotifier onSuccess ");
                // A successful QuickSDK exit ends the app by killing this process.
                int pid = android.os.Process.myPid();
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });

        WXGameAppUtils.runInUiThread(() -> {
            // Product_Code and Product_Key come from manifest meta-data, with "" as the default
            // when a key is missing.
            Sdk.getInstance().init(activity, AppUtil.getMetaData(activity, "Product_Code", ""), AppUtil.getMetaData(activity, "Product_Key", ""));
        });
    }


    @Override
    public void setLoginCallback(LoginCallback accountCallBackLister) {
        Log.w(TAG, "setLoginCallback: ");
        this.accountCallBackLister = accountCallBackLister;
    }

    /**
     * The result does not come back from this method. It arrives through the login notifier
     * registered in setNotifierAndInit.
     */
    @Override
    public void login(final Activity activity) {
        Log.w(TAG, "login ");
        this.mActivity = activity;

        WXGameAppUtils.runInUiThread(() -> {
            // Before init has finished, the login request is dropped and LoginCallback gets a
            // failure.
            if (!isInit) {
                Log.e(TAG, "login: 请先初始化");
                if (accountCallBackLister != null) {
                    accountCallBackLister.loginResult(FxResult.FAILURE, null, "请先初始化", false);
                }
                return;
            }
            // Hands off to QuickSDK's login UI; the outcome reaches loginSucc or the failure and
            // cancel branches of the login notifier.
            User.getInstance().login(activity);
        });
    }

    /**
     * Reached from both the login notifier and the switch-account notifier. It builds an
     * FxAuthInfo from the QuickSDK user and manifest meta-data, then reports success on the UI
     * thread.
     */
    private void loginSucc(UserInfo userInfo) {
        Log.w(TAG, "loginSucc: " + AppUtil.toJson(userInfo));
        WXGameAppUtils.runInUiThread(() -> {

            //sdk登录成功返回的用户ID
            String UID = userInfo.getUID() != null ? userInfo.getUID().trim() : userInfo.getUID();
            //sdk登录成功返回的token
            String token = userInfo.getToken() != null ? userInfo.getToken().trim() : userInfo.getToken();
            //sdk登录成功返回的用户名
            String userName = userInfo.getUserName() != null ? userInfo.getUserName().trim() : userInfo.getUserName();
            //渠道ID，用于区分渠道
            String channelId = "";
            // The meta-data key quick_channelId_name (default "channel") names the QuickSDK extras
            // entry holding the channel id. If that entry is empty, the id is taken from meta-data
            // quick_channelId. Any exception is logged and leaves channelId as "", and login still
            // continues.
            try {
                String channelName = AppUtil.getMetaData(mActivity, "quick_channelId_name", "channel");
                if(channelName == null){
                    channelName = "channel";
                }
                channelId = Extend.getInstance().getExtrasConfig(channelName);
                if (TextUtils.isEmpty(channelId)){
                    channelId = AppUtil.getMetaData(mActivity, "quick_channelId", "");
                }
            } catch (Exception e) {
                Log.e(TAG, "loginSuccess: channelId --> e=" + e.getMessage());
            }

            // For example, token "abc", UID "42" and channel "7" give "abc__ml__42__ml__7".
            // Because of string concatenation, a null token or UID appears as "null".
            String loginToken = token + linkChar + UID + linkChar + channelId;

            FxAuthInfo fxAuthInfo = new FxAuthInfo(loginToken, UID, userName);
            String md5key = AppUtil.getMetaData(mActivity, "YW_APPKEY", "");
            fxAuthInfo.setAppKey(md5key);
            // ExtInfo and GameId are both read from the same meta-data key, WX_FX_GAME_ID.
            fxAuthInfo.setExtInfo(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
            //渠道ID，用于区分渠道
            fxAuthInfo.setChannel(AppUtil.getMetaData(mActivity, "WX_FX_CHANNEL_ID", ""));
            //微信侧游戏ID
            fxAuthInfo.setGameId(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
            fxAuthInfo.setGameSecret(AppUtil.getMetaData(mActivity, "WX_FX_GAME_SECRET", ""));
            // IMEI and OAID are only present if getSDkInfo ran earlier; a null or empty value is
            // sent as "".
            if (fxSdkInfo!=null) {
                String imei = TextUtils.isEmpty(fxSdkInfo.getImei()) ? "" :  fxSdkInfo.getImei();
                //Android IMEI
                fxAuthInfo.setImei(imei);
                //Android OAID
                String oaid = TextUtils.isEmpty(fxSdkInfo.getOaid()) ? "" : fxSdkInfo.getOaid();
                fxAuthInfo.setOaid(oaid);
            }
            isLogin = true;
            if (accountCallBackLister != null) {
                accountCallBackLister.loginResult(FxResult.SUCCESS, fxAuthInfo, "登录成功", false);
            }
        });

    }

    @Override
    public void initUserInfo(Activity activity, String category, String subCategory, String userInfo) {
        Log.w(TAG, "initUserInfo: " + category);
        this.mActivity = activity;

    }

    @Override
    public void pay(final Activity activity, final PlatformPayParams platformPayParams, final PayResultListener stateLister) {
        Log.w(TAG, "pay: " + AppUtil.toJson(platformPayParams));
        // If either argument is null, the call only logs and stateLister receives no result.
        if (activity != null && platformPayParams != null) {
            mActivity = activity;
            // This replaces any earlier listener, so a payment still in progress will report to
            // the new listener.
            wxPayCallback = stateLister;
            WXGameAppUtils.runInUiThread(() -> {
                //支付金额以元为单位
                double money = fenToYuan(String.valueOf(platformPayParams.getTotalFee()));
                Log.d(TAG, "pay>>>>money =" + money);
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                //当前登录的游戏区服ID
                gameRoleInfo.setServerID(platformPayParams.getServerId());
                //当前登录的游戏区服名称
                gameRoleInfo.setServerName(platformPayParams.getServerName());
                //当前登录的游戏角色名称
                gameRoleInfo.setGameRoleName(platformPayParams.getAppRoleName());
                //当前登录的游戏角色ID
                gameRoleInfo.setGameRoleID(platformPayParams.getAppRoleId());

                //当前登录的玩家角色等级
                gameRoleInfo.setGameUserLevel(platformPayParams.getAppRoleLevel());

                //当前登录的玩家VIP等级
                gameRoleInfo.setVipLevel(platformPayParams.getAppRoleVipLevel());

                //用户当前游戏币余额
                gameRoleInfo.setGameBalance("0");

                //角色创建时间，取当前时间的秒级时间戳
                gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
                //帮派名称
                gameRoleInfo.setPartyName("无");


                OrderInfo orderInfo = new OrderInfo();
                //订单号
                orderInfo.setCpOrderID(platformPayParams.getCpTradeNo());
                //商品名称
                orderInfo.setGoodsName(platformPayParams.getProduct());
                // Count is fixed at 1 and price equals amount, so price times count matches the
                // order total.
                orderInfo.setCount(1);
                //金额,单位元
                orderInfo.setAmount(money);
                //商品ID
                orderInfo.setGoodsID(platformPayParams.getProductId());
                //商品描述
                orderInfo.setGoodsDesc(platformPayParams.getBody());
                //单价,单位元
                orderInfo.setPrice(money);
                //透传参数
                orderInfo.setExtrasParams(platformPayParams.getTp());
                //这次支付的回调地址
                orderInfo.setCallbackUrl(platformPayParams.getNotifyUrl());

                // The outcome returns through the pay notifier registered in setNotifierAndInit.
                Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
            });
        } else {
            Log.d(TAG, "pay>>>>activity or payMap is null");
        }
    }

    @Override
    public void reportedData(Report report, RoleMessage roleMessage) {

        WXGameAppUtils.runInUiThread(() -> {
            Log.v(TAG, "reportedData: " + report + ": " + AppUtil.toJson(roleMessage));
            // With no activity stored yet, or a null role message, the report is dropped silently.
            if (mActivity == null || roleMessage == null) return;

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(roleMessage.getServerId()); //角色所在的服务器ID
            gameRoleInfo.setServerName(roleMessage.getServerName()); //角色所在的服务器名字
            gameRoleInfo.setGameRoleName(roleMessage.getRoleName());   //角色名字
            gameRoleInfo.setGameRoleID(roleMessage.getRoleId()); //角色ID
            gameRoleInfo.setGameBalance("0"); //角色所拥有的游戏币
            gameRoleInfo.setVipLevel(String.valueOf(roleMessage.getVipLevel())); //vip等级
            gameRoleInfo.setGameUserLevel(String.valueOf(roleMessage.getLevel())); //角色等级
            gameRoleInfo.setPartyName(TextUtils.isEmpty(roleMessage.getGuild()) ? "无" : roleMessage.getGuild()); //角色所属帮派
            gameRoleInfo.setRoleCreateTime(String.valueOf(roleMessage.getRoleCreateTime())); //角色创建时间
            gameRoleInfo.setPartyId("0"); //角色所属帮派id,没有则写0
            gameRoleInfo.setGameRoleGender("无"); //角色性别
            gameRoleInfo.setGameRolePower(TextUtils.isEmpty(String.valueOf(roleMessage.getBattlePower())) ? "0" : String.valueOf(roleMessage.getBattlePower())); //角色战力
            gameRoleInfo.setPartyRoleId("0"); //角色帮派id
            gameRoleInfo.setPartyRoleName("无"); //角色帮派名称
            gameRoleInfo.setProfessionId("0"); //角色职业id
            gameRoleInfo.setProfession("无"); //角色职业
            gameRoleInfo.setFriendlist("无"); //角色好友

            // Role creation passes true to setGameRoleInfo and the other two events pass false.
            // Any other Report value builds the role info but sends nothing.
            switch (report) {
                case CREATE_ROLE:
                    Log.w(TAG, "reportedData: CreateRole-->" + AppUtil.toJson(gameRoleInfo));
                    User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
                    break;
                case ENTER_GAME:
                    Log.w(TAG, "reportedData: ENTER_GAME-->" + AppUtil.toJson(gameRoleInfo));
                    User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
                    break;
                case UPGRADE_LEVEL:
                    Log.w(TAG, "reportedData: UPGRADE_LEVEL-->" + AppUtil.toJson(gameRoleInfo));
                    User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
                    break;
            }
        });
    }

    @Override
    public void exitApp(final Activity activity) {
        Log.w(TAG, "exitApp: ");
        WXGameAppUtils.runInUiThread(() -> {
            // When QuickSDK provides its own exit dialog, exit goes through Sdk.exit and ends in
            // the exit notifier. Otherwise this code shows its own confirmation dialog.
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Log.i(TAG, "exitApp: 1");
                Sdk.getInstance().exit(activity);
            } else {
                Log.i(TAG, "exitApp: 2");
                // 渠道不提供退出弹窗时显示游戏自己的退出弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("退出");
                builder.setMessage("是否退出游戏?");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // Confirming kills this process, the same as the exit notifier does.
                    int pid = android.os.Process.myPid();
                    if (pid != 0) {
                        android.os.Process.killProcess(pid);
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    @Override
    public void setLogoutCallback(LogoutCallback callback) {
        // The QuickSDK logout notifier is registered here rather than in setNotifierAndInit, so
        // logout results are only forwarded after this has been called.
        super.setLogoutCallback(callback);
        Log.w(TAG, "setLogoutCallback: ");
        this.mLogoutCallback = callback;
        WXGameAppUtils.runInUiThread(() -> {
            QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                @Override
                public void onSuccess() {
                    Log.e(TAG, "setLogoutCallback onSuccess: ");
                    // Only a successful logout reaches the callback; failures are only logged.
                    if (mLogoutCallback != null)
                        mLogoutCallback.logout();
                }

                @Override
                public void onFailed(String s, String s1) {
                    Log.e(TAG, "setLogoutCallback onFailed: " + s + s1);
                }
            });
        });
    }

    @Override
    public void logout(boolean isExitGame) {
        Log.w(TAG, "logout: ");
        WXGameAppUtils.runInUiThread(() -> {
            // Uses the stored activity; the result is reported through the logout notifier set in
            // setLogoutCallback.
            User.getInstance().logout(mActivity);
        });
    }

    @Override
    public void setSwitchingAccountListener(SwitchAccountListener switchingAccountListener) {
        super.setSwitchingAccountListener(switchingAccountListener);
        this.mSwitchAccountListener = switchingAccountListener;
        Log.w(TAG, "setSwitchingAccountListener: ");
        // A successful switch first notifies the switch listener, then runs loginSucc, so the
        // LoginCallback receives a fresh success carrying the new user's token.
        WXGameAppUtils.runInUiThread(() -> {
            QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (mSwitchAccountListener != null) {
                        mSwitchAccountListener.switchAccountYes();
                    }
                    loginSucc(userInfo);
                }

                @Override
                public void onFailed(String s, String s1) {

                }

                @Override
                public void onCancel() {

                }
            });
        });
    }

    @Override
    public void switchingAccount(Activity activity) {
        super.switchingAccount(activity);
        Log.w(TAG, "switchingAccount: ");
        WXGameAppUtils.runInUiThread(() -> {
            // Starts the switch by logging the current QuickSDK user out; what follows depends on
            // the QuickSDK notifiers registered above.
            User.getInstance().logout(activity);
        });
    }

    @Override
    public void onCreate(Activity mainActivity, Bundle bundle) {
        Log.w(TAG, "onCreate: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onCreate(mainActivity);
        });
    }

    @Override
    public void onStart(Activity mainActivity) {
        Log.w(TAG, "onStart: ");
        // Unlike the other lifecycle hooks, this one calls QuickSDK directly on the calling
        // thread.
        Sdk.getInstance().onStart(mainActivity);
    }

    @Override
    public void onResume(Activity mainActivity) {
        Log.w(TAG, "onResume: ");
        // Always posted to the main looper's queue, so it runs after the current main-thread task,
        // even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Sdk.getInstance().onResume(mainActivity));
    }

    @Override
    public void onPause(Activity mainActivity) {
        Log.w(TAG, "onPause: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onPause(mainActivity);
        });
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onStop(activity);
        });
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Log.w(TAG, "onRestart: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onRestart(activity);
        });
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        Log.w(TAG, "onNewIntent: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onNewIntent(intent);
        });
    }

    /**
     * Only logs, like onSaveInstanceState and onBackPressed below; QuickSDK is not told about
     * these events.
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        Log.w(TAG, "onConfigurationChanged: ");
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        Log.w(TAG, "onWindowFocusChanged: ");
    }

    @Override
    public void onDestroy(Activity mainActivity) {
        Log.w(TAG, "onDestroy: ");
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onDestroy(mainActivity);
        });
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        Log.w(TAG, "onRequestPermissionsResult: ");
        // A matching request code restarts notifier setup and QuickSDK init with the stored
        // callback, whatever the grant results are.
        if(requestCode==REQUESTCODE){
            Log.i(TAG, "onRequestPermissionsResult: 调用初始化");
            setNotifierAndInit(activity,initCallback);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult: ");
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Records the activity so that later calls relying on mActivity have a current one.
        this.mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> {
            Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        });
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.w(TAG, "onSaveInstanceState: ");
    }


    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
        Log.w(TAG, "onBackPressed: ");
    }

    /**
     * 分转元
     *
     * @return 以元为单位的金额，保留两位小数；解析失败时为0
     */
    private double fenToYuan(String moneyStr) {
        // Stays 0 when parsing throws, so a bad amount sends a zero-yuan order.
        double money = 0;
        try {
            BigDecimal fenAmount = new BigDecimal(moneyStr);
            BigDecimal fenPerYuan = new BigDecimal("100");
            // The result is divided by 100 to two decimals with HALF_UP rounding: "1999" gives
            // 19.99 and "5" gives 0.05. A non-numeric string such as "abc" throws and yields 0.
            money = fenAmount.divide(fenPerYuan, 2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    @Override
    public void getSDkInfo(SdkInfoCallback callback) {
        super.getSDkInfo(callback);
        Log.w(TAG, "getSDkInfo: ");
        // Created lazily and reused, so the IMEI set below is what loginSucc copies later.
        if (fxSdkInfo==null){
            fxSdkInfo = new FxSdkInfo();
        }
        String Imei = "";
        // Below Android Q, the IMEI is read only when READ_PHONE_STATE is granted, and otherwise
        // stays "". This path needs mActivity to be set first. From Q onward, "" is stored
        // directly, and OAID is never set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                Imei = tm.getDeviceId();
                Log.w(TAG, "getSDkInfo Imei: " + Imei);
            }
            fxSdkInfo.setImei(Imei);
        }else {
            fxSdkInfo.setImei(Imei);
        }
    }

    /**
     * Does nothing with the behaviour event map.
     */
    @Override
    public void reportGameBehaviorEvent(Map<String, Object> map) {
    }
}
