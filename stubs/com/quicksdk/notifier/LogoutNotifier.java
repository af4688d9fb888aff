/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
  void onSuccess();

  void onFailed(String msg, String code);
}
