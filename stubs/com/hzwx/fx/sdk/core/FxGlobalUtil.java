/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.hzwx.fx.sdk.core.listener.DebugConfig;
import com.hzwx.fx.sdk.core.utils.AppUtil;

/**
 * The SDK's settings, read from the application's manifest meta-data: the publisher's host
 * (FX_HOST) and the environments to switch between (FX_DEBUG_CONFIGS,
 * FX_PLATFORM_DEBUG_CONFIGS, comma-separated; none when absent).
 */
public class FxGlobalUtil {
  private static final FxGlobalUtil INSTANCE = new FxGlobalUtil();
  /** Set by {@link FxSdkController} when it loads the plug-in for an application. */
  Context context;

  public static FxGlobalUtil instance() {
    return INSTANCE;
  }

  public String getHost() {
    return AppUtil.getMetaData(context, "FX_HOST", "");
  }

  public DebugConfig getDebugConfig() {
    return debugConfig("FX_DEBUG_CONFIGS");
  }

  public DebugConfig getPlatformDebugConfig() {
    return debugConfig("FX_PLATFORM_DEBUG_CONFIGS");
  }

  private DebugConfig debugConfig(String key) {
    String names = AppUtil.getMetaData(context, key, null);
    return names == null ? null
        : new DebugConfig(context.getSharedPreferences("fx_debug_config", Context.MODE_PRIVATE), key, names);
  }

  public void showPlatformTip(Activity activity) {
    UriTipDialog.show(activity, "平台环境", "当前：" + environment(getPlatformDebugConfig()));
  }

  static String environment(DebugConfig config) {
    return config == null ? "release" : config.getConfig().getConfig();
  }
}
