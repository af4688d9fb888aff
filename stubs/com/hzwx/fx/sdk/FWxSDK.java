/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk;

import com.hzwx.fx.sdk.core.FxSdkController;

public final class FWxSDK {
  private static final FxSdkController CONTROLLER = new FxSdkController();

  private FWxSDK() {
  }

  public static FxSdkController getInstance() {
    return CONTROLLER;
  }
}
