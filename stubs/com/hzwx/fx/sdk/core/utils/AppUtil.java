/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppUtil {
  private AppUtil() {
  }

  /** The application's manifest meta-data value under key, as text; def when absent. */
  public static String getMetaData(Context context, String key, String def) {
    try {
      Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData;
      Object value = data == null ? null : data.get(key);
      return value == null ? def : String.valueOf(value);
    } catch (PackageManager.NameNotFoundException e) {
      return def;
    }
  }

  /** Hex of the MD5 of the UTF-8 bytes. */
  public static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String toJson(Object object) {
    return new Gson().toJson(object);
  }

  public static Retrofit makeRetrofit(String baseUrl) {
    return new Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build();
  }

  /** The first non-loopback IPv4 address of this machine, else the loopback address. */
  public static String getLocalIpAddress() {
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
          if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
            return address.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      // no interface to read: loopback below
    }
    return InetAddress.getLoopbackAddress().getHostAddress();
  }

  /** Finishes the activity, then ends the process. */
  public static void exitApp(Activity activity) {
    activity.finish();
    Process.killProcess(Process.myPid());
  }
}
