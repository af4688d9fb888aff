/* Stand-in for the Fx SDK (the game publisher's SDK, served by no registry): only what this app calls. */
package com.hzwx.fx.sdk.core.api;

/** The publisher's server answer: ret 1 is success. */
public class Resp<T> {
  private int ret;
  private String msg;
  private T content;

  public Resp(int ret, String msg, T content) {
    this.ret = ret;
    this.msg = msg;
    this.content = content;
  }

  public int getRet() {
    return ret;
  }

  public T getContent() {
    return content;
  }
}
