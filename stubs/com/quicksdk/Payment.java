/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** The billing stand-in: no order is ever paid. */
public class Payment {
  private static final Payment INSTANCE = new Payment();

  public static Payment getInstance() {
    return INSTANCE;
  }

  public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
    Log.i("QuickSDK", "pay " + new Gson().toJson(order));
    QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "（未付款）", "-1");
  }
}
