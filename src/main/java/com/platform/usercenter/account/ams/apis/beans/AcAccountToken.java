/*
 * Immutable wrapper of the access-token string that the account client builds after a successful
 * login, refresh or lookup. The token is kept exactly as received.
 */
package com.platform.usercenter.account.ams.apis.beans;

/**
 * Token handed out by the account app after a login or a refresh.
 */
public class AcAccountToken {
    private final String accessToken;

    public AcAccountToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The device id the account server ties the token to; the stand-in account app issues none. */
    public String getDeviceId() {
        return "";
    }
}
