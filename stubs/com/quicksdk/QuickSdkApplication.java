/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    QuickSDK.getInstance().context = this;
  }
}
