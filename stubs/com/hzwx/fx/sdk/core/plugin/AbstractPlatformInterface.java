/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxSdkInfo;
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

import java.util.Map;

/**
 * A channel's platform plug-in. The Fx SDK creates it from the class named by the manifest
 * setting FX_PLATFORM_PLUGIN and hands it each call of the game.
 */
public abstract class AbstractPlatformInterface {

  public abstract void initApplication(Application application);

  public abstract void showSplashView(Activity activity, FxSplashListener listener);

  public abstract void init(Activity activity, FxInitConfig config, InitCallback callback);

  public abstract void setLoginCallback(LoginCallback callback);

  public abstract void login(Activity activity);

  public abstract void initUserInfo(Activity activity, String category, String subCategory,
                                    String userInfo);

  public abstract void pay(Activity activity, PlatformPayParams params, PayResultListener listener);

  public abstract void reportedData(Report report, RoleMessage roleMessage);

  public abstract void exitApp(Activity activity);

  public abstract void logout(boolean isExitGame);

  public abstract void onCreate(Activity activity, Bundle bundle);

  public abstract void onStart(Activity activity);

  public abstract void onResume(Activity activity);

  public abstract void onPause(Activity activity);

  public abstract void onDestroy(Activity activity);

  public abstract void onConfigurationChanged(Activity activity, Configuration configuration);

  public abstract void onSaveInstanceState(Activity activity, Bundle outState);

  public abstract void reportGameBehaviorEvent(Map<String, Object> map);

  public void setLogoutCallback(LogoutCallback callback) {
  }

  public void setSwitchingAccountListener(SwitchAccountListener listener) {
  }

  public void switchingAccount(Activity activity) {
  }

  public void onStop(Activity activity) {
  }

  public void onRestart(Activity activity) {
  }

  public void onNewIntent(Activity activity, Intent intent) {
  }

  public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                         int[] grantResults) {
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
  }

  public void onBackPressed(Activity activity) {
  }

  /** Answers with this device's info. */
  public void getSDkInfo(SdkInfoCallback callback) {
    callback.callback(true, new FxSdkInfo(), "");
  }
}
