/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

public enum FxResult {
  SUCCESS, CANCEL, FAILURE
}
