/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.api;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a response's body to {@link #onResponse(Call, Object)}; an HTTP error, an empty body or
 * an exception thrown there goes to {@link #onFailure(Call, Throwable)}.
 */
public abstract class EntityCallback<T> implements Callback<T> {

  public abstract void onResponse(Call<T> call, T body) throws Exception;

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    try {
      if (!response.isSuccessful()) {
        throw new Exception("HTTP " + response.code());
      }
      if (response.body() == null) {
        throw new Exception("empty body");
      }
      onResponse(call, response.body());
    } catch (Exception e) {
      onFailure(call, e);
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    Log.e("EntityCallback", "request failed: " + call.request().url(), t);
  }
}
