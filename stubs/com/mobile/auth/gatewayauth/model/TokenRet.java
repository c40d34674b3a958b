// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: a result as the listeners receive it.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A result: {@code {"code": ..., "msg": ..., "token": ...}}. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** The result in {@code json}, or null when it is not a JSON object. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code", null), o.optString("msg", null), o.optString("token", null));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code).put("msg", msg).put("token", token);
        } catch (JSONException ignored) {
            // keys are not null
        }
        return o.toString();
    }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }
}
