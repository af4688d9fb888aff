/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PayParams;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.listener.VipCallback;
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;

/**
 * The SDK's entry point. For each application it creates the platform plug-in named by the
 * manifest setting FX_PLATFORM_PLUGIN and hands the game's calls on to it. VIP, the VIP service
 * window, the float and the rewarded ad are plain visible stand-ins.
 */
public class FxSdkController {
  private Application application;
  private AbstractPlatformInterface plugin;
  private volatile boolean login;
  private View floatView;

  /** Loads the plug-in for this activity's application and forwards the activity's lifecycle. */
  public void registerLifecycle(Activity activity) {
    load(activity.getApplication());
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity a, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity a) {
        if (a == activity) plugin.onStart(a);
      }

      @Override
      public void onActivityResumed(Activity a) {
        if (a == activity) plugin.onResume(a);
      }

      @Override
      public void onActivityPaused(Activity a) {
        if (a == activity) plugin.onPause(a);
      }

      @Override
      public void onActivityStopped(Activity a) {
        if (a == activity) plugin.onStop(a);
      }

      @Override
      public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        if (a == activity) plugin.onSaveInstanceState(a, outState);
      }

      @Override
      public void onActivityDestroyed(Activity a) {
        if (a == activity) {
          plugin.onDestroy(a);
          application.unregisterActivityLifecycleCallbacks(this);
        }
      }
    });
  }

  private void load(Application app) {
    if (app == application) {
      return;
    }
    String name = AppUtil.getMetaData(app, "FX_PLATFORM_PLUGIN", null);
    try {
      plugin = (AbstractPlatformInterface) Class.forName(name).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no platform plug-in: FX_PLATFORM_PLUGIN=" + name, e);
    }
    application = app;
    FxGlobalUtil.instance().context = app;
    login = false;
    plugin.initApplication(app);
    plugin.setLogoutCallback(() -> login = false);
    plugin.setSwitchingAccountListener(() -> login = false);
  }

  public void init(Activity activity, FxInitConfig config, InitCallback callback) {
    plugin.init(activity, config, callback);
  }

  public void getSDkInfo(SdkInfoCallback callback) {
    plugin.getSDkInfo(callback);
  }

  public void onCreate(Activity activity, Bundle savedInstanceState) {
    plugin.onCreate(activity, savedInstanceState);
  }

  public void setLoginCallback(LoginCallback callback) {
    plugin.setLoginCallback(callback);
  }

  public void login(Activity activity) {
    plugin.login(activity);
  }

  /** After the game's server verified the login. */
  public void initUserInfo(Activity activity, String accessToken, String userId, String userName) {
    login = true;
    plugin.initUserInfo(activity, accessToken, userId, userName);
  }

  public boolean isLogin() {
    return login;
  }

  public void logout(boolean isExitGame) {
    plugin.logout(isExitGame);
  }

  public void switchingAccount(Activity activity) {
    plugin.switchingAccount(activity);
  }

  public void pay(Activity activity, PayParams params, PayResultListener listener) {
    plugin.pay(activity, new PlatformPayParams(params), listener);
  }

  public void reportedData(Report report, RoleMessage roleMessage) {
    plugin.reportedData(report, roleMessage);
  }

  public void exitApp(Activity activity) {
    plugin.exitApp(activity);
  }

  /** The account service stand-in knows no VIP. */
  public void isVIP(VipCallback callback) {
    callback.result(false);
  }

  public void showVIPCustomerWindow(Activity activity) {
    UriTipDialog.show(activity, "VIP客服", "VIP专属客服（替身）");
  }

  public void showFloat(Activity activity) {
    dismissFloat();
    TextView view = new TextView(activity);
    view.setText("悬浮球");
    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    floatView = view;
  }

  public void dismissFloat() {
    if (floatView != null && floatView.getParent() != null) {
      ((ViewGroup) floatView.getParent()).removeView(floatView);
    }
    floatView = null;
  }

  public void showStimulateAd(Activity activity, RequestParams params) {
    UriTipDialog.show(activity, "激励视频广告", params.toString());
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    plugin.onActivityResult(activity, requestCode, resultCode, data);
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                         int[] grantResults) {
    plugin.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
  }

  public void onConfigurationChanged(Activity activity, Configuration configuration) {
    plugin.onConfigurationChanged(activity, configuration);
  }

  public void onNewIntent(Activity activity, Intent intent) {
    plugin.onNewIntent(activity, intent);
  }
}
