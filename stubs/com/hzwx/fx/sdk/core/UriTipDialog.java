/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the SDK's current environment and host. */
public class UriTipDialog {

  public static void show(Activity activity) {
    FxGlobalUtil util = FxGlobalUtil.instance();
    show(activity, "SDK地址信息", "环境：" + FxGlobalUtil.environment(util.getDebugConfig()) + "\n地址："
        + util.getHost());
  }

  static void show(Activity activity, String title, String message) {
    new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setPositiveButton("确定", null).show();
  }
}
