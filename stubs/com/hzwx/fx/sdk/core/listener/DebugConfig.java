/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.listener;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The environments a manifest setting names; the chosen one is kept in SharedPreferences and
 * used from the next start on. The first one is the default.
 */
public class DebugConfig {
  private final SharedPreferences prefs;
  private final String key;
  private final List<Config> configs = new ArrayList<>();

  public DebugConfig(SharedPreferences prefs, String key, String names) {
    this.prefs = prefs;
    this.key = key;
    for (String name : names.split(",")) {
      configs.add(new Config(name.trim()));
    }
  }

  public Config getConfig() {
    return new Config(prefs.getString(key, configs.get(0).getConfig()));
  }

  public List<Config> getDebugConfigSet() {
    return configs;
  }

  public void setConfig(String config) {
    prefs.edit().putString(key, config).apply();
  }

  public static class Config {
    private final String config;

    public Config(String config) {
      this.config = config;
    }

    public String getConfig() {
      return config;
    }

    @Override
    public String toString() {
      return config;
    }
  }
}
