/*
 * Asserts nothing, so it passes unless the start or the server throws; the output is for a person
 * to read.
 */
package com.lanneza.third.fx.shj;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.hzwx.fx.server.TokenServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host here, Robolectric, with the verification server stand-in beside it:
 * agrees to the privacy dialog, prints the app's log and the screen's buttons.
 * {@code mvn test -Dtest=StartApp} (the default test run leaves it out).
 */
public class StartApp extends AppTest {

  @Test
  public void start() throws Exception {
    // Set before the start so the start's own log lines are printed too.
    ShadowLog.stream = System.out;
    TokenServer server = new TokenServer(Uri.parse(AppUtil.getMetaData(app(), "FX_HOST", "")).getPort(),
        AppUtil.getMetaData(app(), "WX_FX_GAME_SECRET", ""));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    agree();
    print(activity.findViewById(android.R.id.content));
    server.stop();
  }

  private static void print(View view) {
    // Walks the view tree depth first, so buttons print in layout order; a Button is no ViewGroup,
    // so its children are never visited.
    if (view instanceof Button) {
      System.out.println("[" + ((Button) view).getText() + "]");
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
