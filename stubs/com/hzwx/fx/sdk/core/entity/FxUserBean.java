/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

public class FxUserBean {
  private static final FxUserBean INSTANCE = new FxUserBean();
  private boolean isInit;

  public static FxUserBean getInstance() {
    return INSTANCE;
  }

  public void setIsInit(boolean isInit) {
    this.isInit = isInit;
  }
}
