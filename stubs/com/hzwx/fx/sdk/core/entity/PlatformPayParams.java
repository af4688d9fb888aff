/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

/** What the Fx SDK hands the platform plug-in for a payment; totalFee is in fen. */
public class PlatformPayParams {
  private final int totalFee;
  private final String serverId;
  private final String serverName;
  private final String appRoleId;
  private final String appRoleName;
  private final String appRoleLevel;
  private final String appRoleVipLevel;
  private final String cpTradeNo;
  private final String productId;
  private final String product;
  private final String body;
  private final String notifyUrl;
  private String tp;

  public PlatformPayParams(PayParams params) {
    totalFee = params.money;
    serverId = params.serverID;
    serverName = params.serverName;
    appRoleId = params.roleID;
    appRoleName = params.roleName;
    appRoleLevel = params.roleLevel;
    appRoleVipLevel = params.roleVipLevel;
    cpTradeNo = params.cpTradeNo;
    productId = params.productID;
    product = params.productName;
    body = params.productDesc;
    notifyUrl = params.notifyUrl;
  }

  public int getTotalFee() {
    return totalFee;
  }

  public String getServerId() {
    return serverId;
  }

  public String getServerName() {
    return serverName;
  }

  public String getAppRoleId() {
    return appRoleId;
  }

  public String getAppRoleName() {
    return appRoleName;
  }

  public String getAppRoleLevel() {
    return appRoleLevel;
  }

  public String getAppRoleVipLevel() {
    return appRoleVipLevel;
  }

  public String getCpTradeNo() {
    return cpTradeNo;
  }

  public String getProductId() {
    return productId;
  }

  public String getProduct() {
    return product;
  }

  public String getBody() {
    return body;
  }

  public String getTp() {
    return tp;
  }

  public String getNotifyUrl() {
    return notifyUrl;
  }
}
