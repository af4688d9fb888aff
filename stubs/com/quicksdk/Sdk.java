/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
  private static final String TAG = "QuickSDK";
  private static final Sdk INSTANCE = new Sdk();

  public static Sdk getInstance() {
    return INSTANCE;
  }

  /** The privacy dialog: agree gives onSuccess, decline onFailed. */
  public void showPrivace(Activity activity, BaseCallBack callBack) {
    new AlertDialog.Builder(activity).setTitle("用户协议与隐私政策")
        .setMessage("请阅读并同意用户协议与隐私政策后开始游戏。").setCancelable(false)
        .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
        .setNegativeButton("不同意", (dialog, which) -> callBack.onFailed()).show();
  }

  /** Tells the init notifier: success when both product values are given. */
  public void init(Activity activity, String productCode, String productKey) {
    Log.i(TAG, "init: " + productCode);
    if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
      QuickSDK.getInstance().initNotifier.onFailed("productCode 或 productKey 为空", "-1");
    } else {
      QuickSDK.getInstance().initNotifier.onSuccess();
    }
  }

  public void exit(Activity activity) {
    QuickSDK.getInstance().exitNotifier.onSuccess();
  }

  public void onCreate(Activity activity) {
  }

  public void onStart(Activity activity) {
  }

  public void onResume(Activity activity) {
  }

  public void onPause(Activity activity) {
  }

  public void onStop(Activity activity) {
  }

  public void onRestart(Activity activity) {
  }

  public void onNewIntent(Intent intent) {
  }

  public void onDestroy(Activity activity) {
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
  }
}
