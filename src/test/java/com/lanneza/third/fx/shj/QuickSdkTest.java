/*
 * Results are read back from the QuickSDK log tag and from toasts. Pay converts the fen typed into
 * the form to yuan, and single role reports reach QuickSDK only for create, enter and upgrade. The
 * full report needs a login, and back ends in either the plug-in's exit dialog or QuickSDK's exit.
 */
package com.lanneza.third.fx.shj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Pay, role reports and exit through SHJPlugins into QuickSDK. */
public class QuickSdkTest extends AppTest {

  private static void type(MainActivity activity, int id, String text) {
    // The form fields are Material TextInputLayouts, so the text goes into their inner EditText.
    EditText edit = ((TextInputLayout) activity.findViewById(id)).getEditText();
    edit.setText(text);
  }

  private static String lastQuickLog() {
    // Fails with IndexOutOfBoundsException when QuickSDK has logged nothing.
    return ShadowLog.getLogsForTag("QuickSDK").get(ShadowLog.getLogsForTag("QuickSDK").size() - 1).msg;
  }

  @Test
  public void payOrdersInYuanAndTheUnpaidAnswerToasts() {
    MainActivity activity = started();
    type(activity, R.id.edit_money, "648");
    click(activity, R.id.btn_pay);
    // 648 fen is ordered as 6.48 yuan.
    assertTrue(lastQuickLog(), lastQuickLog().contains("\"amount\":6.48,"));
    assertTrue(lastQuickLog().contains("\"callbackUrl\":\"http://127.0.0.1:18090/pay/demoNotify\""));
    // The order is left unpaid at first, which toasts as a failure; a success from the pay
    // notifier then toasts success.
    assertEquals("demo:支付失败（未付款）", ShadowToast.getTextOfLatestToast());

    QuickSDK.getInstance().getPayNotifier().onSuccess("1", "6.48", "0");
    assertEquals("demo:支付成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportAllNeedsLogin() {
    click(started(), R.id.btn_report);
    assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
    assertEquals(0, logs("QuickSDK", "setGameRoleInfo"));
  }

  @Test
  public void singleReportsPassCreateEnterAndUpgradeToQuickSdk() {
    MainActivity activity = started();
    type(activity, R.id.edit_level, "7");
    click(activity, R.id.btn_report_server_page);
    click(activity, R.id.btn_report_create_role_page);
    // The server and create-role page reports send nothing to QuickSDK.
    assertEquals(0, logs("QuickSDK", "setGameRoleInfo"));
    click(activity, R.id.btn_report_create_role);
    assertTrue(lastQuickLog().startsWith("setGameRoleInfo isCreateRole=true"));
    assertTrue(lastQuickLog().contains("\"vipLevel\":\"7\""));
    click(activity, R.id.btn_report_enter_game);
    assertTrue(lastQuickLog().startsWith("setGameRoleInfo isCreateRole=false"));
    click(activity, R.id.btn_report_upgrade_level);
    assertEquals(2, logs("QuickSDK", "setGameRoleInfo isCreateRole=false"));
  }

  @Test
  public void backShowsThePluginExitDialogOrQuickSdkExit() {
    MainActivity activity = started();
    activity.onBackPressed();
    assertEquals("退出", shadowOf((AlertDialog) dialog()).getTitle().toString());

    ShadowProcess.setPid(4343);
    // With this set to true, back goes to QuickSDK's exit, which kills the process instead of
    // showing the plug-in dialog.
    metaData("QK_SHOW_EXIT_DIALOG", "true");
    started().onBackPressed();
    assertTrue(ShadowProcess.wasKilled(4343));
  }
}
