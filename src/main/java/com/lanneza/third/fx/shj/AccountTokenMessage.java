/*
 * Holds the account data that the verification server returns after login. Gson fills userId,
 * userName and accessToken from the user_id, user_name and access_token JSON keys, and
 * MainActivity reads them to hand the token to the SDK.
 */
package com.lanneza.third.fx.shj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 二次验证返回的账户TOKEN信息（demo）
 */
class AccountTokenMessage implements Serializable {
  /**
   * 用户id
   */

  @SerializedName("user_id")
  private String userId;
  /**
   * 用户名称
   */
  @SerializedName("user_name")
  private String userName;
  /**
   * 验证token
   */

  @SerializedName("access_token")
  private String accessToken;

  public String getUserId() {
    return userId;
  }

  /**
   * Each setter returns this, so calls can be chained.
   */
  public AccountTokenMessage setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getUserName() {
    return userName;
  }

  public AccountTokenMessage setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public AccountTokenMessage setAccessToken(String accessToken) {

    this.accessToken = accessToken;
    return this;
  }
}
