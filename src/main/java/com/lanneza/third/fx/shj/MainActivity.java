/*
 * Drives a demo of the SDK from one screen: onCreate registers and initialises the shared
 * controller, then initFun binds each button to a controller call such as login, pay, ads, the
 * float window or role reporting. Login results arrive through loginResult, which signs the auth
 * data with MD5 and posts it to the host's oauth/token endpoint through Retrofit. On ret 1 it
 * passes the returned token to initUserInfo. Role and payment data are rebuilt on each tap from
 * fixed test values plus the level and money text fields. Activity callbacks are forwarded to the
 * controller after their super calls.
 */
package com.lanneza.third.fx.shj;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hzwx.fx.sdk.FWxSDK;
import com.hzwx.fx.sdk.core.FxGlobalUtil;
import com.hzwx.fx.sdk.core.FxSdkController;
import com.hzwx.fx.sdk.core.UriTipDialog;
import com.hzwx.fx.sdk.core.api.EntityCallback;
import com.hzwx.fx.sdk.core.api.Resp;
import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.PayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.DebugConfig;
import com.hzwx.fx.sdk.core.listener.DebugConfig.Config;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.utils.AppUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MainActivity extends AppCompatActivity implements LoginCallback {

  public static final String TAG = "fx-wxfx-山海记";

  /**
   * ============================================================================================
   * ============================================================================================
   * ================================== ↓↓↓↓↓ 操作入口 ↓↓↓↓↓ ==========================================
   * ============================================================================================
   * ============================================================================================
   */
  private final FxSdkController instance = FWxSDK.getInstance();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Log.w(TAG, "onCreate: ");
    // This must come before initFun, whose findViewById lookups need this layout. The SDK
    // registration and init calls follow it, and the callback passed to init only logs the SDK
    // info.
    setContentView(R.layout.wxfx_activity_main);
    /* 注册生命周期 */
    instance.registerLifecycle(this);
    /* SDK：初始化 */
    instance.init(this, new FxInitConfig(), () -> instance.getSDkInfo((flag, info, msg) -> {
      // 打印SDK信息
      Log.d(TAG, "loadMsg: " + info.toString());
    }));
    // Forwarded after the registerLifecycle and init calls, and before initFun installs the login
    // callback and the button listeners.
    instance.onCreate(this, savedInstanceState);
    initFun();

  }

  /**
   * super is not called, so back does not finish the activity through the framework; the
   * controller's exitApp handles it instead.
   */
  @Override
  public void onBackPressed() {
    // 交给SDK退出
    instance.exitApp(this);
  }

  private void initFun() {

    Log.i(TAG, "initFun: ");
    // Installs this activity as the login listener before any login button can be tapped, so every
    // result reaches loginResult.
    instance.setLoginCallback(this);


    /*
     * ******************************************************************************************
     * ******************************************************************************************
     * ******************************************************************************************
     * ******************************************************************************************
     * 非核心功能：调试功能
     */
    // 配置部分
    {
      // 切换运行接口地址
      Button btnHostShow = findViewById(R.id.btn_host_show);

      DebugConfig debugConfig = FxGlobalUtil.instance().getDebugConfig();
      // Only a build with DEBUG_ABLE and a non-null debug config gets a clickable switch button
      // that shows the current config. Otherwise the button shows the release label and has no
      // listener.
      if (BuildConfig.DEBUG_ABLE && debugConfig != null) {
        btnHostShow.setText(String.format("发行：环境切换(当前：%s)", debugConfig.getConfig()));
        btnHostShow.setOnClickListener(v -> switchSdkConfig(debugConfig));
      } else {
        btnHostShow.setText(R.string.sy_demo_btn_release);
      }

      // 平台上账户相关接口地址
      Button btnHostShowPlatform = findViewById(R.id.btn_host_show_platform);

      // 切换运行接口地址
      DebugConfig debugConfigPlatform =
              FxGlobalUtil.instance().getPlatformDebugConfig();
      // Same rule as the publisher button above, applied to the platform config, which
      // switchSdkConfig edits separately.
      if (BuildConfig.DEBUG_ABLE && debugConfigPlatform != null) {
        btnHostShowPlatform.setText(String.format("平台：环境切换(当前：%s)", debugConfigPlatform.getConfig()));
        btnHostShowPlatform.setOnClickListener(v -> switchSdkConfig(debugConfigPlatform));
      } else {
        btnHostShowPlatform.setText(R.string.sy_demo_btn_platform_release);
      }
    }

    // SDK提供的信息窗体
    {

      findViewById(R.id.btn_config_switch).setOnClickListener(v ->  UriTipDialog.show(this));

      findViewById(R.id.btn_config_switch_platform).setOnClickListener(v -> {
        FxGlobalUtil.instance().showPlatformTip(this);
      });
    }

    // 账号相关调用
    {
      // 登出
      findViewById(R.id.btn_logout).setOnClickListener(v -> instance.logout(false));

      // 登录
      findViewById(R.id.btn_login).setOnClickListener(view -> instance.login(this));

      // 判断VIP
      findViewById(R.id.btn_vip_check).setOnClickListener(view -> instance.isVIP(isvip ->
          Toast.makeText(this, String.format("当前账号 %s VIP", isvip ? "是" : "不是"), Toast.LENGTH_SHORT)
              .show()));

      // 展示VIP客服界面
      findViewById(R.id.btn_vip).setOnClickListener(view -> instance.showVIPCustomerWindow(this));

      // 切换账号
      findViewById(R.id.btn_switch_account).setOnClickListener(view -> instance.switchingAccount(this));
    }

    // 支付接口调用
    {
      // makePayInfo runs at tap time, so the money field is read fresh for each payment. The
      // result callback both toasts and logs the SDK's info.
      findViewById(R.id.btn_pay).setOnClickListener(v -> instance.pay(this, makePayInfo(),
          (payResult, info) -> {
            Toast.makeText(this, "demo:" + info, Toast.LENGTH_SHORT).show();
            Log.d(TAG, String.format("payResult: %s(%s)", payResult, info));
          }));
    }

    /*
     *
     * －－－－－－－－－－－－－－－－－－－－－－－－－－－－游戏cp调用拉起悬浮标和隐藏－－－－－－－－－－－－－－－－－－－－－－－－－－
     * －－－－－－－－－－－－－－－－－－－－－－－－－－－－游戏cp调用拉起悬浮标和隐藏－－－－－－－－－－－－－－－－－－－－－－－－－－
     */
    {
      findViewById(R.id.btn_float_show).setOnClickListener(v -> instance.showFloat(this));
      findViewById(R.id.btn_float_dismiss).setOnClickListener(v -> instance.dismissFloat());
    }

    // 激励视频广告
    {
      // reqParams is built on each tap and carries the ad code from the manifest meta-data.
      findViewById(R.id.btn_stimulate_ad).setOnClickListener(v ->
          instance.showStimulateAd(this, reqParams()));
    }

    /*
     *
     * －－－－－－－－－－－－－－－－－－－角色上报接入－－－－－－－－－－－－－－－－－－－－－－－－－－
     * －－－－－－－－－－－－－－－－－－－角色上报接入－－－－－－－－－－－－－－－－－－－－－－－－－－
     */
    {
      // 一键上报全部埋点
      findViewById(R.id.btn_report).setOnClickListener(v -> {
        // Sends all five role events at once, guarded by the login check inside reportLong.
        reportLong();
      });

      // 进入选服界面埋点
      findViewById(R.id.btn_report_server_page).setOnClickListener(v -> {
        // Unlike reportLong, the single-event buttons report without checking login, and each
        // builds a fresh RoleMessage.
        instance.reportedData(Report.SELECT_SERVER_PAGE, makeRoleMessage());
      });

      // 进入角色创建界面埋点
      findViewById(R.id.btn_report_create_role_page).setOnClickListener(v -> {
        instance.reportedData(Report.CREATE_ROLE_PAGE, makeRoleMessage());
      });

      // 角色创建埋点
      findViewById(R.id.btn_report_create_role).setOnClickListener(v -> {
        instance.reportedData(Report.CREATE_ROLE, makeRoleMessage());
      });

      // 进入游戏埋点
      findViewById(R.id.btn_report_enter_game).setOnClickListener(v -> {
        instance.reportedData(Report.ENTER_GAME, makeRoleMessage());
      });

      // 升级
      findViewById(R.id.btn_report_upgrade_level).setOnClickListener(v -> {
        instance.reportedData(Report.UPGRADE_LEVEL, makeRoleMessage());
      });

    }
  }

  private RequestParams reqParams() {
    RequestParams param = new RequestParams();
    // Reads TT_PANGOLIN_AD_CODE from the app's manifest meta-data, with null passed as the
    // default. The role and server values are fixed test data.
    String adCodeId = AppUtil.getMetaData(this, "TT_PANGOLIN_AD_CODE",
        null);
    Log.d(TAG, "广告ID：" + adCodeId);
    param.setAdCodeId(adCodeId);
    param.setRoleId("1");
    param.setRoleName("test Role");
    param.setServerId("0");
    param.setServerName("test server");
    return param;
  }

  private RoleMessage makeRoleMessage() {
    RoleMessage info = new RoleMessage();
    info.setRoleId("1");
    info.setRoleName("Role Test");
    info.setServerId("10086");
    info.setServerName("中国移动");
    info.setLevel(10);
    info.setGuild("斧头帮");
    info.setMoney(BigDecimal.ZERO);
    info.setBattlePower(0L);
    info.setTotalRecharge(BigDecimal.ZERO);
    info.setVipLevel(1);

    // The server creation time is the moment of this call, so each report carries a different
    // timestamp.
    info.setServerCreatedTime(new Date(System.currentTimeMillis()));
    info.setTurnLevel(0);

    // The edit_level text overrides vipLevel, not level, which stays 10. Empty or null text keeps
    // the default vipLevel of 1; typing 5 reports vipLevel 5.
    TextInputLayout levelInput = findViewById(R.id.edit_level);
    Editable text = levelInput.getEditText().getText();
    if (text != null) {
      String str = text.toString();
      if (!TextUtils.isEmpty(str)) {
        info.setVipLevel(Integer.parseInt(str));
      }
    }

    return info;
  }

  // 依次上报全部角色埋点，需已登录
  private void reportLong() {
    // Without a login nothing is reported and only a toast is shown.
    if (!instance.isLogin()) {
      Toast.makeText(this, "还未登录", Toast.LENGTH_SHORT).show();
      return;
    }
    // One RoleMessage is shared by all five events, which are sent in this order: server page,
    // role page, role creation, entering the game, level up.
    RoleMessage info = makeRoleMessage();
    instance.reportedData(Report.SELECT_SERVER_PAGE, info);
    instance.reportedData(Report.CREATE_ROLE_PAGE, info);
    instance.reportedData(Report.CREATE_ROLE, info);
    instance.reportedData(Report.ENTER_GAME, info);
    instance.reportedData(Report.UPGRADE_LEVEL, info);
  }

  /**
   * 调试操作：切换环境配置，切换后退出应用
   */
  private void switchSdkConfig(DebugConfig debugConfig) {
    // Builds a spinner over every config in the set and preselects the current one; the adapter is
    // built from an array made from the list.
    List<Config> configList = debugConfig.getDebugConfigSet();
    // Stays 0, the first entry, when no item's config string matches the current one.
    int index = 0;
    ArrayAdapter<Config> configArrayAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
            configList.toArray(new Config[0]));
    for (int i = 0; i < configArrayAdapter.getCount(); i++) {
      Config item = configArrayAdapter.getItem(i);
      Config defaultConfig = debugConfig.getConfig();
      // Matches by the config string rather than object identity, so an equal value held by a
      // different Config instance still selects the right row.
      if (defaultConfig.getConfig().equals(item.getConfig())) {
        index = i;
        break;
      }
    }
    configArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    Spinner spinner = new Spinner(this);
    spinner.setAdapter(configArrayAdapter);
    spinner.setSelection(index);
    new AlertDialog.Builder(this)
        .setView(spinner)
        .setTitle("环境切换（切换后需要重新启动）")
        .setPositiveButton("确认切换并退出应用", (dialogInterface, i) -> {
          Config config = configArrayAdapter.getItem(spinner.getSelectedItemPosition());
          // Picking the config already in use only toasts and returns: nothing is stored and no
          // exit is scheduled.
          if (config.getConfig().equals(debugConfig.getConfig().getConfig())) {
            Toast.makeText(MainActivity.this, "配置没有变化", Toast.LENGTH_SHORT).show();
            return;
          }
          // The new value is set on the passed DebugConfig before the exit is scheduled.
          debugConfig.setConfig(config.getConfig());
          Toast.makeText(MainActivity.this, String.format("修改配置为(%s)，并已清除浏览器缓存，" +
              " " +
              "稍后会退出游戏", config), Toast.LENGTH_SHORT).show();
          // The exit runs 1000 ms later through a Handler on the calling main thread, leaving the
          // toast on screen meanwhile.
          new Handler().postDelayed(() -> {
            // 退出应用
            AppUtil.exitApp(MainActivity.this);
          }, 1000);
        })
        .setNeutralButton("取消", (dialogInterface, i) -> {
        })
        .create().show();
  }

  private PayParams makePayInfo() {
    PayParams payParams = new PayParams();
    // The trade number is the current time in milliseconds, so a tap at 1234567890123 ms sends
    // "1234567890123".
    payParams.setCpTradeNo(String.valueOf(System.currentTimeMillis()));
    payParams.setServerID("10086");
    payParams.setServerName("中国移动");
    payParams.setRoleID("1");
    payParams.setAccessToken("fd30163ckpr1echovbg");
    payParams.setRoleLevel("111");
    payParams.setRoleVipLevel("1");
    payParams.setRoleName("Role Test");
    // The default amount is 100, replaced below by the money field when it holds text; the rate is
    // fixed at 100.
    payParams.setMoney(100);
    payParams.setRate(100);
    payParams.setProductDesc("春节优惠包");
    payParams.setProductID("6");
    payParams.setProductName("test_月卡_2");
    payParams.setProductNumber("1");

    // 支付回调地址
    payParams.setNotifyUrl(FxGlobalUtil.instance().getHost() + "pay/demoNotify");

    TextInputLayout moneyInput = findViewById(R.id.edit_money);
    Editable text = moneyInput.getEditText().getText();
    if (text != null) {
      String str = text.toString();
      if (!TextUtils.isEmpty(str)) {
        // The text is parsed as a double and truncated toward zero by intValue, so "12.9" becomes
        // 12 and "0.5" becomes 0.
        int finalAmount = BigDecimal.valueOf(Double.parseDouble(str)).intValue();
        payParams.setMoney(finalAmount);
      }
    }

    return payParams;
  }


  /**
   * 登录结果通知接口
   *
   * @param result 操作状态
   * @param auth   认证数据
   * @param msg    提示信息
   */
  @Override
  public void loginResult(FxResult result, FxAuthInfo auth, String msg, boolean isSwitch) {

    Log.d(TAG, String.format("登录结果：[%s](%s) ", result, msg));
    switch (result) {
      // 登录成功，向服务器做二次验证
      case SUCCESS:
        // Only SUCCESS reads auth, and the fields collected here feed both the signature and the
        // form fields of the verification request.
        String authorizeCode = auth.getAuthorizeCode();
        String gameId = auth.getGameId();
        String gameSecret = auth.getGameSecret();
        String channel = auth.getChannel();
        String extInfo = auth.getExtInfo();
        String ip = AppUtil.getLocalIpAddress();
        // Time is in whole seconds, so 1234567890123 ms gives "1234567890". It is then signed with
        // the other values as key=value pairs joined by &, with keys in alphabetical order, and
        // the MD5 result is lowercased.
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        // 二次验证sign参数排序规则
        String sign = AppUtil.md5(
            "authorize_code=" + authorizeCode +
                "&channel=" + channel +
                "&ext_info=" + extInfo +
                "&ip=" + ip +
                "&time=" + time +
                "&xx_game_id=" + gameId +
                "&xx_game_secret=" + gameSecret
        ).toLowerCase();

        // The log prints every signed value except the game secret, which appears as ***. The
        // secret is part of the signature but is not one of the posted fields.
        Log.d(TAG, String.format(""
                + "sign :"
                + "\nauthorize_code=%s"
                + "\nchannel=%s"
                + "\next_info=%s"
                + "\nip=%s"
                + "\ntime=%s"
                + "\nxx_game_id=%s"
                + "\nxx_game_secret=%s",
            authorizeCode, channel, extInfo, ip, time, gameId, "***"));
        Log.d(TAG, "sign-->" + sign);
        // 使用上方的参数做二次验证，拿回数据后调用 initUserInfo
        String baseHost = FxGlobalUtil.instance().getHost();
        Log.d(TAG, "AccessToken baseUrl:  " + baseHost);
        // A new Retrofit client is made for each successful login, based at the SDK's current
        // host.
        AccessToken accessToken = AppUtil.makeRetrofit(baseHost)
            .create(AccessToken.class);
        // Arguments follow the interface order (game id, code, ip, ext info, channel, time, sign),
        // which differs from the signing order. The time sent is the same value that was signed.
        Call<Resp<AccountTokenMessage>> call = accessToken.accessVerify(gameId, authorizeCode, ip
            , extInfo, channel, time, sign);
        call.enqueue(new EntityCallback<Resp<AccountTokenMessage>>() {
          @Override
          public void onResponse(Call<Resp<AccountTokenMessage>> call, Resp<AccountTokenMessage
              > response)
              throws Exception {
            // Any ret other than 1 becomes an exception carrying the whole response as JSON, so
            // initUserInfo is skipped.
            if (1 != response.getRet()) {
              throw new Exception("发行二次验证异常 :" + AppUtil.toJson(response));
            }
            AccountTokenMessage acct = response.getContent();
            Log.d(TAG, "onResponse: Fx二验成功 -->" + acct);
            // The returned token, user id and user name go to initUserInfo. An exception there is
            // printed and then rethrown to the callback's caller.
            try {
              instance.initUserInfo(MainActivity.this, acct.getAccessToken(),
                  acct.getUserId(), acct.getUserName());
            } catch (Exception e) {
              e.printStackTrace();
              throw e;
            }
          }

          @Override
          public void onFailure(Call<Resp<AccountTokenMessage>> call, Throwable t) {
            // The base handling runs first. Then the error is logged, shown on the UI thread, and
            // the SDK login is ended with logout(false).
            super.onFailure(call, t);
            Log.e(TAG, "onFailure: " + t.getMessage());
            runOnUiThread(() -> Toast.makeText(MainActivity.this, t.getMessage(),
                Toast.LENGTH_SHORT).show());
            instance.logout(false);
          }
        });
        break;
      // 登录取消
      case CANCEL:
        // CANCEL and FAILURE only show a toast, with no SDK call.
        Toast.makeText(MainActivity.this, "登录取消", Toast.LENGTH_SHORT).show();
        break;
      // 登录失败
      case FAILURE:
        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * Retrofit form-post contract for the verification call. Both methods post the same fields to
   * oauth/token relative to the base host; the first is parsed into a Resp with
   * AccountTokenMessage content, the second is returned as a raw RequestBody.
   */
  public interface AccessToken {
    /**
     * 服务器二次验证：用登录得到的 authorize_code 换取账户凭证。
     *
     * @param ip 用户地址
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<Resp<AccountTokenMessage>> accessVerify(@Field("xx_game_id") String xx_game_id,
                                                 @Field("authorize_code") String authorize_code,
                                                 @Field("ip") String ip,
                                                 @Field("ext_info") String ext_info,
                                                 @Field("channel") String channel,
                                                 @Field("time") String time,
                                                 @Field("sign") String sign);

    /**
     * 服务器二次验证，返回原始响应体。
     *
     * @param ip 用户地址
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<RequestBody> accessVerify2(@Field("xx_game_id") String xx_game_id,
                                    @Field("authorize_code") String authorize_code,
                                    @Field("ip") String ip,
                                    @Field("ext_info") String ext_info,
                                    @Field("channel") String channel,
                                    @Field("time") String time,
                                    @Field("sign") String sign);
  }


  /**
   * ============================================================================================
   * ============================================================================================
   * ================================== ↑↑↑↑↑ 操作入口 ↑↑↑↑↑ ==========================================
   * ============================================================================================
   * ============================================================================================
   */


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each forwarded callback calls super first, then hands the same arguments, plus this
    // activity, to the controller.
    super.onActivityResult(requestCode, resultCode, data);
    instance.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 转交权限申请结果
    instance.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    instance.onConfigurationChanged(this, newConfig);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    instance.onNewIntent(this, intent);
  }
}
