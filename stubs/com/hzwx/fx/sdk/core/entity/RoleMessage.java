/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.entity;

import java.math.BigDecimal;
import java.util.Date;

/** The game's role, as reported to the platform. */
public class RoleMessage {
  private String roleId;
  private String roleName;
  private String serverId;
  private String serverName;
  private int level;
  private String guild;
  private BigDecimal money;
  private long battlePower;
  private BigDecimal totalRecharge;
  private int vipLevel;
  private Date serverCreatedTime;
  private int turnLevel;
  private long roleCreateTime;

  public String getRoleId() {
    return roleId;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String getGuild() {
    return guild;
  }

  public void setGuild(String guild) {
    this.guild = guild;
  }

  public void setMoney(BigDecimal money) {
    this.money = money;
  }

  public long getBattlePower() {
    return battlePower;
  }

  public void setBattlePower(long battlePower) {
    this.battlePower = battlePower;
  }

  public void setTotalRecharge(BigDecimal totalRecharge) {
    this.totalRecharge = totalRecharge;
  }

  public int getVipLevel() {
    return vipLevel;
  }

  public void setVipLevel(int vipLevel) {
    this.vipLevel = vipLevel;
  }

  public void setServerCreatedTime(Date serverCreatedTime) {
    this.serverCreatedTime = serverCreatedTime;
  }

  public void setTurnLevel(int turnLevel) {
    this.turnLevel = turnLevel;
  }

  public long getRoleCreateTime() {
    return roleCreateTime;
  }
}
