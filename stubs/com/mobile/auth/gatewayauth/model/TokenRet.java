// Stand-in for Aliyun one-tap login's TokenRet (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A result as JSON: {"code": "600000", "msg": "...", "token": "..."}; 600000 carries a token. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new TokenRet(object.optString("code", null), object.optString("msg", null),
                    object.optString("token", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
