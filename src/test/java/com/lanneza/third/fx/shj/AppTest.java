/*
 * Static helpers for the Robolectric tests, all acting on global Robolectric state: the latest
 * dialog, the log store and the package info. Each action drains the main looper afterwards, so
 * press and agree work on whatever dialog the previous step left showing.
 */
package com.lanneza.third.fx.shj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Starts the app as its host does and works its dialogs, logs and settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  /** MainActivity on a start after the privacy agreement, QuickSDK init done. */
  static MainActivity started() {
    // Storing the agreement before the activity is built makes the start skip the privacy dialog;
    // commit writes it synchronously, so it is in place when the activity reads it.
    app().getSharedPreferences(SHJPlugins.USER_PROTOCOL_SP_NAME, 0).edit()
        .putBoolean(SHJPlugins.USER_PROTOCOL_AGREE_KEY, true).commit();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(MainActivity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** Presses a button of the latest dialog, from either AlertDialog class. */
  static void press(int which) {
    Dialog dialog = dialog();
    (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
        : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)).performClick();
    idle();
  }

  static void agree() {
    press(DialogInterface.BUTTON_POSITIVE);
  }

  static long logs(String tag, String start) {
    return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
  }

  static void metaData(String key, String value) {
    // Edits the installed package info in place, so later meta-data lookups in the same test see
    // the new value, including null.
    shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
        .applicationInfo.metaData.putString(key, value);
  }

  /** Waits for what the network thread does, running the main looper meanwhile. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // Polls at most 500 times with 20 ms between, about ten seconds in all; idling each round lets
    // results posted back to the main looper run.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      idle();
    }
    if (!done.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
