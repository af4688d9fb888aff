/*
 * Most tests start from started(), with the agreement already stored; the first-start and
 * lifecycle tests build the activity themselves, so the privacy dialog appears. Environment
 * choices persist across starts, and the publisher switch finishes the activity and kills the
 * process. The plug-in's side is read from its fx-third-sample log lines.
 */
package com.lanneza.third.fx.shj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start, the environment switches, the SDK's windows and the lifecycle through the plug-in. */
public class MainActivityTest extends AppTest {

  @Test
  public void firstStartAsksPrivacyThenInitsAndSecondStartSkipsIt() {
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    Dialog privacy = dialog();
    assertTrue(privacy.isShowing());
    // Nothing is loaded before the agreement; the SDK info log appears once the positive button is
    // pressed.
    assertEquals(0, logs(MainActivity.TAG, "loadMsg: FxSdkInfo"));
    agree();
    assertTrue(app().getSharedPreferences(SHJPlugins.USER_PROTOCOL_SP_NAME, 0)
        .getBoolean(SHJPlugins.USER_PROTOCOL_AGREE_KEY, false));
    assertEquals(1, logs(MainActivity.TAG, "loadMsg: FxSdkInfo"));
    first.pause().stop().destroy();

    Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    // The latest dialog is still the first start's, so the second start showed none, yet it loaded
    // SDK info again.
    assertSame(privacy, dialog());
    assertEquals(2, logs(MainActivity.TAG, "loadMsg: FxSdkInfo"));
  }

  /** Picks the spinner's item at position in the switch dialog and confirms. */
  private static void switchTo(int position) {
    // The spinner is the first child of the AppCompat custom panel of the switch dialog.
    Spinner spinner = (Spinner) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom))
        .getChildAt(0);
    spinner.setSelection(position);
    agree();
  }

  @Test
  public void publisherEnvironmentSwitchIsKeptAndTheSameOneChangesNothing() {
    // A fixed pid lets the test check that this process was killed.
    ShadowProcess.setPid(4242);
    MainActivity activity = started();
    Button button = activity.findViewById(R.id.btn_host_show);
    assertEquals("发行：环境切换(当前：release)", button.getText().toString());
    click(activity, R.id.btn_host_show);
    // Position 0 is the current release environment, so confirming changes nothing and only
    // toasts.
    switchTo(0);
    assertEquals("配置没有变化", ShadowToast.getTextOfLatestToast());

    click(activity, R.id.btn_host_show);
    switchTo(2);
    // Runs tasks delayed up to one second, by which time the activity finishes and the process is
    // killed; the next start reads the stored choice, dev at position 2.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(activity.isFinishing());
    assertTrue(ShadowProcess.wasKilled(4242));
    button = started().findViewById(R.id.btn_host_show);
    assertEquals("发行：环境切换(当前：dev)", button.getText().toString());
  }

  @Test
  public void platformEnvironmentSwitchIsKeptAndWithoutConfigShowsRelease() {
    MainActivity activity = started();
    assertEquals("平台：环境切换(当前：release)",
        ((Button) activity.findViewById(R.id.btn_host_show_platform)).getText().toString());
    click(activity, R.id.btn_host_show_platform);
    // Picking position 1, test, is stored and shown by the next start.
    switchTo(1);
    assertEquals("平台：环境切换(当前：test)",
        ((Button) started().findViewById(R.id.btn_host_show_platform)).getText().toString());

    // Without the setting, the platform button falls back to its release string resource.
    metaData("FX_PLATFORM_DEBUG_CONFIGS", null);
    activity = started();
    assertEquals(activity.getString(R.string.sy_demo_btn_platform_release),
        ((Button) activity.findViewById(R.id.btn_host_show_platform)).getText().toString());
  }

  private static String message() {
    return shadowOf((AlertDialog) dialog()).getMessage().toString();
  }

  @Test
  public void addressInfoShowsEnvironmentAndHost() {
    click(started(), R.id.btn_config_switch);
    // The host line is the FX_HOST meta-data value.
    assertEquals("环境：release\n地址：http://127.0.0.1:18090/", message());
  }

  @Test
  public void platformTipShowsPlatformEnvironment() {
    click(started(), R.id.btn_config_switch_platform);
    assertEquals("当前：release", message());
  }

  @Test
  public void vipCheckAnswersNotVipAndVipWindowShows() {
    MainActivity activity = started();
    click(activity, R.id.btn_vip_check);
    assertEquals("当前账号 不是 VIP", ShadowToast.getTextOfLatestToast());
    click(activity, R.id.btn_vip);
    assertTrue(dialog().isShowing());
    assertEquals("VIP客服", shadowOf((AlertDialog) dialog()).getTitle().toString());
  }

  @Test
  public void floatShowsAndIsDismissed() {
    MainActivity activity = started();
    ViewGroup content = activity.findViewById(android.R.id.content);
    click(activity, R.id.btn_float_show);
    // Child 0 of the content frame is the layout, so the float is child 1; after dismissal only
    // the layout is left.
    assertEquals("悬浮球", ((TextView) content.getChildAt(1)).getText().toString());
    click(activity, R.id.btn_float_dismiss);
    assertEquals(1, content.getChildCount());
  }

  @Test
  public void rewardedAdShowsTheManifestAdCode() {
    click(started(), R.id.btn_stimulate_ad);
    assertTrue(message().startsWith("广告位：demo_ad_code\n角色：test Role(1)"));
  }

  @Test
  public void lifecycleAndResultsReachThePlugin() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
        .setup();
    agree();
    MainActivity activity = controller.get();
    // Request code 10086 makes the activity load SDK info again, raising the count from 1 to 2;
    // code 1 and the calls after it do not, as the last assertion shows.
    activity.onRequestPermissionsResult(10086, new String[0], new int[0]);
    idle();
    assertEquals(2, logs(MainActivity.TAG, "loadMsg: FxSdkInfo"));
    activity.onRequestPermissionsResult(1, new String[0], new int[0]);
    activity.onConfigurationChanged(new Configuration());
    activity.onActivityResult(1, 0, null);
    controller.newIntent(new Intent()).pause().stop().destroy();
    idle();
    for (String call : new String[] {"onStart", "onResume", "onPause", "onDestroy",
        "onRequestPermissionsResult", "onConfigurationChanged", "onActivityResult", "onNewIntent"}) {
      // Every forwarded call must leave at least one plug-in log line starting with its name and a
      // colon.
      assertNotEquals(call, 0, logs("fx-third-sample", call + ": "));
    }
    assertEquals(2, logs(MainActivity.TAG, "loadMsg: FxSdkInfo"));
  }
}
