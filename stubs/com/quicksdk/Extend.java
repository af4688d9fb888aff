/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

/** The channel's extra settings, read from the application's manifest meta-data. */
public class Extend {
  private static final Extend INSTANCE = new Extend();

  public static Extend getInstance() {
    return INSTANCE;
  }

  /** Null when absent. */
  public String getExtrasConfig(String key) {
    return QuickSDK.getInstance().metaData(key);
  }
}
