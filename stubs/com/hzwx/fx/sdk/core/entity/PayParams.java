/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

/** What the game asks to pay; money is in fen. */
public class PayParams {
  String cpTradeNo;
  String serverID;
  String serverName;
  String roleID;
  String accessToken;
  String roleLevel;
  String roleVipLevel;
  String roleName;
  int money;
  int rate;
  String productDesc;
  String productID;
  String productName;
  String productNumber;
  String notifyUrl;

  public void setCpTradeNo(String cpTradeNo) {
    this.cpTradeNo = cpTradeNo;
  }

  public void setServerID(String serverID) {
    this.serverID = serverID;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setRoleID(String roleID) {
    this.roleID = roleID;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
  }

  public void setRoleVipLevel(String roleVipLevel) {
    this.roleVipLevel = roleVipLevel;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setMoney(int money) {
    this.money = money;
  }

  public void setRate(int rate) {
    this.rate = rate;
  }

  public void setProductDesc(String productDesc) {
    this.productDesc = productDesc;
  }

  public void setProductID(String productID) {
    this.productID = productID;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setProductNumber(String productNumber) {
    this.productNumber = productNumber;
  }

  public void setNotifyUrl(String notifyUrl) {
    this.notifyUrl = notifyUrl;
  }
}
