/*
 * Lets any thread hand UI work to the main thread; on the main thread the task runs synchronously,
 * before runInUiThread returns.
 */
package com.lanneza.third.fx.shj;

import android.os.Handler;
import android.os.Looper;

public final class WXGameAppUtils {
  private WXGameAppUtils() {
  }

  /**
   * Runs the task at once when called on the main thread, else posts it to the main looper.
   */
  public static void runInUiThread(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      new Handler(Looper.getMainLooper()).post(task);
    }
  }
}
