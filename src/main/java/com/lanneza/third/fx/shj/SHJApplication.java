/*
 * An Application subclass that only adds log lines to the lifecycle hooks of its superclass.
 */
package com.lanneza.third.fx.shj;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.quicksdk.QuickSdkApplication;

public class SHJApplication extends QuickSdkApplication {
  private static final String TAG = "fx-third-示例";


  @Override
  public void attachBaseContext(Context base) {
    // Every override calls super before logging, so the superclass setup runs unchanged and in its
    // usual order.
    super.attachBaseContext(base);
    Log.i(TAG, "Application attachBaseContext");
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Log.i(TAG, "onConfigurationChanged");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.i(TAG, "Application onCreate");
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    Log.i(TAG, "onTerminate");
  }
}
