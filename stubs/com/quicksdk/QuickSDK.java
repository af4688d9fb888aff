/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/** Holds the game's notifiers, which hear the channel's events. */
public class QuickSDK {
  private static final QuickSDK INSTANCE = new QuickSDK();
  /** The application, set by {@link QuickSdkApplication}. */
  Context context;
  InitNotifier initNotifier;
  LoginNotifier loginNotifier;
  LogoutNotifier logoutNotifier;
  PayNotifier payNotifier;
  ExitNotifier exitNotifier;
  SwitchAccountNotifier switchAccountNotifier;

  public static QuickSDK getInstance() {
    return INSTANCE;
  }

  public void setInitNotifier(InitNotifier notifier) {
    initNotifier = notifier;
  }

  public void setLoginNotifier(LoginNotifier notifier) {
    loginNotifier = notifier;
  }

  public void setLogoutNotifier(LogoutNotifier notifier) {
    logoutNotifier = notifier;
  }

  public void setPayNotifier(PayNotifier notifier) {
    payNotifier = notifier;
  }

  public PayNotifier getPayNotifier() {
    return payNotifier;
  }

  public void setExitNotifier(ExitNotifier notifier) {
    exitNotifier = notifier;
  }

  public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
    switchAccountNotifier = notifier;
  }

  public SwitchAccountNotifier getSwitchAccountNotifier() {
    return switchAccountNotifier;
  }

  /** Whether the channel shows its own exit dialog: meta-data QK_SHOW_EXIT_DIALOG. */
  public boolean isShowExitDialog() {
    return Boolean.parseBoolean(metaData("QK_SHOW_EXIT_DIALOG"));
  }

  /** The application's manifest meta-data under key, as text; null when absent. */
  String metaData(String key) {
    try {
      Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData;
      Object value = data == null ? null : data.get(key);
      return value == null ? null : String.valueOf(value);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
