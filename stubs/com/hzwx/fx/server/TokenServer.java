/*
 * Stand-in for the game publisher's login-verification server (served by no registry): answers
 * POST oauth/token on the loopback port it is given, checking the sign with the game secret it
 * was started with.
 */
package com.hzwx.fx.server;

import com.google.gson.Gson;
import com.hzwx.fx.sdk.core.api.Resp;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TokenServer {
  /** The fields of the sign, in the order they are joined; the game secret comes last. */
  private static final String[] SIGNED = {"authorize_code", "channel", "ext_info", "ip", "time",
      "xx_game_id"};
  private final HttpServer server;
  private final String secret;

  public TokenServer(int port, String secret) throws IOException {
    this.secret = secret;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/oauth/token", this::token);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private void token(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), UTF_8));
      }
    }
    byte[] body = new Gson().toJson(verify(form)).getBytes(UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private Resp<Map<String, String>> verify(Map<String, String> form) {
    StringBuilder signed = new StringBuilder();
    for (String key : SIGNED) {
      if (!form.containsKey(key)) {
        return new Resp<>(0, "缺少参数 " + key, null);
      }
      signed.append(key).append('=').append(form.get(key)).append('&');
    }
    signed.append("xx_game_secret=").append(secret);
    String[] code = form.get("authorize_code").split("__ml__");
    if (!AppUtil.md5(signed.toString()).equals(form.get("sign")) || code.length < 2) {
      return new Resp<>(0, "签名错误", null);
    }
    Map<String, String> content = new HashMap<>();
    content.put("user_id", code[1]);
    content.put("user_name", "玩家" + code[1]);
    content.put("access_token", UUID.randomUUID().toString().replace("-", ""));
    return new Resp<>(1, "ok", content);
  }
}
