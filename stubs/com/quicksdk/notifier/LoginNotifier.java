/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
  void onSuccess(UserInfo userInfo);

  void onFailed(String msg, String code);

  void onCancel();
}
