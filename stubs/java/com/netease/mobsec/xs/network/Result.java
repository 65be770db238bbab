// Stand-in for com.netease.mobsec.xs.network.Result of the NetEase device-risk SDK (not on Maven):
// the answer of a token request, a code (200 online token, 201 offline token, else an error) and the token.
package com.netease.mobsec.xs.network;

public class Result {
    public final int code;
    public final String token;

    public Result(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public static Result error(int code) {
        return new Result(code, "");
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
