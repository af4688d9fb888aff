/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

public class RequestParams {
  private String adCodeId;
  private String roleId;
  private String roleName;
  private String serverId;
  private String serverName;

  public void setAdCodeId(String adCodeId) {
    this.adCodeId = adCodeId;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  @Override
  public String toString() {
    return "广告位：" + adCodeId + "\n角色：" + roleName + "(" + roleId + ")\n区服：" + serverName + "("
        + serverId + ")";
  }
}
