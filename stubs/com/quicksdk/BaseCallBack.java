/* Stand-in for QuickSDK (a channel's sign-in and billing SDK, served by no registry): only what this app calls. */
package com.quicksdk;

public interface BaseCallBack {
  void onSuccess(Object... objects);

  void onFailed(Object... objects);
}
