/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.UUID;

public class User {
  private static final User INSTANCE = new User();

  public static User getInstance() {
    return INSTANCE;
  }

  /**
   * The channel's sign-in dialog: an account name signs in with a UID made from that name and a
   * fresh token; an empty name fails; cancel cancels.
   */
  public void login(Activity activity) {
    EditText name = new EditText(activity);
    name.setHint("账号");
    new AlertDialog.Builder(activity).setTitle("登录").setView(name).setCancelable(false)
        .setPositiveButton("登录", (dialog, which) -> {
          LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
          String account = name.getText().toString().trim();
          if (account.isEmpty()) {
            notifier.onFailed("账号为空", "-1");
            return;
          }
          UserInfo user = new UserInfo();
          user.setUID(UUID.nameUUIDFromBytes(account.getBytes()).toString().substring(0, 8));
          user.setUserName(account);
          user.setToken(UUID.randomUUID().toString().replace("-", ""));
          notifier.onSuccess(user);
        })
        .setNegativeButton("取消", (dialog, which) -> QuickSDK.getInstance().loginNotifier.onCancel())
        .show();
  }

  public void logout(Activity activity) {
    QuickSDK.getInstance().logoutNotifier.onSuccess();
  }

  public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
    Log.i("QuickSDK", "setGameRoleInfo isCreateRole=" + isCreateRole + " " + new Gson().toJson(info));
  }
}
