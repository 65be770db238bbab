// Stand-in for the account SDK's com.nearme.aidl.UserEntity (legacy account SDK, not on Maven): the result of a
// sign-in as the account app reports it (result code, user name, token), read from its JSON form.
package com.nearme.aidl;

import org.json.JSONObject;

public class UserEntity {
    private int result;
    private String resultMsg;
    private String username;
    private String authToken;

    public static UserEntity fromGson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            UserEntity e = new UserEntity();
            e.result = o.optInt("result");
            e.resultMsg = o.optString("resultMsg", null);
            e.username = o.optString("username", null);
            e.authToken = o.optString("authToken", null);
            return e;
        } catch (Exception e) {
            return null;
        }
    }

    public int getResult() {
        return result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthToken() {
        return authToken;
    }
}
