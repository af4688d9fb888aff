/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

import android.os.Build;

public class FxSdkInfo {
  private String imei;
  private String oaid;

  public String getImei() {
    return imei;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  public String getOaid() {
    return oaid;
  }

  @Override
  public String toString() {
    return "FxSdkInfo{model=" + Build.MODEL + ", sdkInt=" + Build.VERSION.SDK_INT + ", imei=" + imei
        + ", oaid=" + oaid + "}";
  }
}
