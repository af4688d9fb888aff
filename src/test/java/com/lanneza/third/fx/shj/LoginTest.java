/*
 * Each test starts a TokenServer on the port of the FX_HOST meta-data, with the WX_FX_GAME_SECRET
 * secret. It answers QuickSDK's sign-in dialog with an account name and waits for FWxSDK's isLogin
 * flag, which initUserInfo sets after the server check. The tests then check what depends on that
 * flag or on the login token.
 */
package com.lanneza.third.fx.shj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.hzwx.fx.sdk.FWxSDK;
import com.hzwx.fx.sdk.core.FxSdkController;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.hzwx.fx.server.TokenServer;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Login through QuickSDK and the verification server stand-in, and what rests on it. */
public class LoginTest extends AppTest {
  /**
   * FWxSDK returns one static controller, so the flag read here is the one the app's calls change.
   */
  private final FxSdkController sdk = FWxSDK.getInstance();
  private TokenServer server;

  private static int port() {
    return Uri.parse(AppUtil.getMetaData(app(), "FX_HOST", "")).getPort();
  }

  @Before
  public void startServer() throws Exception {
    server = new TokenServer(port(), AppUtil.getMetaData(app(), "WX_FX_GAME_SECRET", ""));
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Presses login and answers QuickSDK's sign-in dialog with an account name. */
  private static void signIn(MainActivity activity, String account) {
    click(activity, R.id.btn_login);
    ((EditText) shadowOf((AlertDialog) dialog()).getView()).setText(account);
    agree();
  }

  @Test
  public void loginIsVerifiedThenReportAllAndLogout() throws Exception {
    MainActivity activity = started();
    signIn(activity, "alice");
    // Verification runs off the main thread, so the flag is polled rather than asserted at once.
    await(sdk::isLogin);
    click(activity, R.id.btn_report);
    // One report tap sends three role reports, counted by their setGameRoleInfo log lines.
    assertEquals(3, logs("QuickSDK", "setGameRoleInfo"));
    click(activity, R.id.btn_logout);
    assertFalse(sdk.isLogin());
  }

  @Test
  public void channelSwitchLogsInAgainAndSwitchAccountLogsOut() throws Exception {
    MainActivity activity = started();
    signIn(activity, "alice");
    await(sdk::isLogin);
    UserInfo bob = new UserInfo();
    bob.setUID("b0b");
    bob.setToken("t");
    // A switch notified by QuickSDK clears the login flag at once, then logs a second successful
    // login that is verified anew.
    QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(bob);
    assertFalse(sdk.isLogin());
    assertEquals(2, logs(MainActivity.TAG, "登录结果：[SUCCESS]"));
    await(sdk::isLogin);

    click(activity, R.id.btn_switch_account);
    assertFalse(sdk.isLogin());
  }

  @Test
  public void cancelFailureAndRejectedVerification() throws Exception {
    MainActivity activity = started();
    click(activity, R.id.btn_login);
    press(DialogInterface.BUTTON_NEGATIVE);
    assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
    signIn(activity, " ");
    assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

    server.stop();
    // A different secret makes verification fail: the test sees the plug-in's logout callback in
    // its log, an error toast and no login.
    server = new TokenServer(port(), "another secret");
    signIn(activity, "alice");
    await(() -> logs("fx-third-sample", "setLogoutCallback onSuccess") == 1);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发行二次验证异常"));
    assertFalse(sdk.isLogin());
  }

  @Test
  public void pluginRules() throws Exception {
    // A failed init is shown, and a login after it reports a failure.
    metaData("Product_Code", "");
    MainActivity activity = started();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败"));
    click(activity, R.id.btn_login);
    assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    // Restores the product code so the next start inits normally.
    metaData("Product_Code", "demo_product_code");

    // The login token: token__ml__uid__ml__channel, the channel from the extras, else quick_channelId.
    activity = started();
    signIn(activity, "alice");
    metaData("channel", "extras_channel");
    signIn(activity, "alice");
    // signs[0] is the token of the first sign-in, signs[1] that of the one after the channel
    // meta-data was set.
    String[] signs = ShadowLog.getLogsForTag(MainActivity.TAG).stream()
        .filter(log -> log.msg.startsWith("sign :")).map(log -> log.msg.split("\n")[1])
        .toArray(String[]::new);
    assertTrue(signs[0], signs[0].matches("authorize_code=[0-9a-f]{32}__ml__\\w{8}__ml__demo_channel"));
    assertTrue(signs[1], signs[1].endsWith("__ml__extras_channel"));
    await(sdk::isLogin);

    // Fen to yuan: two places, half up; text that is no number gives 0.
    Method fenToYuan = SHJPlugins.class.getDeclaredMethod("fenToYuan", String.class);
    fenToYuan.setAccessible(true);
    SHJPlugins plugins = new SHJPlugins();
    // 648 fen is 6.48 yuan; 12.5 fen is 0.125, rounded half up to 0.13.
    assertEquals(6.48, fenToYuan.invoke(plugins, "648"));
    assertEquals(0.13, fenToYuan.invoke(plugins, "12.5"));
    assertEquals(0.0, fenToYuan.invoke(plugins, "abc"));
  }
}
