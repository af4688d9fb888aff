/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk.notifier;

public interface PayNotifier {
  void onSuccess(String cpOrderId, String amount, String time);

  void onFailed(String cpOrderId, String desc, String code);

  void onCancel(String cpOrderId);
}
