package com.lanneza.third.fx.shj;

/**
 * 构建配置：这是调试构建，环境切换可用。
 */
public final class BuildConfig {
  public static final boolean DEBUG_ABLE = true;

  private BuildConfig() {
  }
}
