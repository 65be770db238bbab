/*
 * Contract that AcAccountManager's client fulfils. The callback methods report through an
 * AcCallback that wraps an AcApiResponse, while getAccountToken and isTokenExist return their
 * answer directly.
 */
package com.platform.usercenter.account.ams.clients;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

/**
 * One app's handle on the account: login (showPage opens the login page, false only tries silently),
 * token refresh, profile and token presence.
 */
public interface IAcAccountClient {
    void login(Context context, boolean showPage, AcCallback<AcApiResponse<AcAccountToken>> callback);

    void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback);

    void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback);

    /** The current token, at once. */
    AcApiResponse<AcAccountToken> getAccountToken();

    /**
     * True when a token is held. Unlike getAccountToken, it gives no code or message.
     */
    boolean isTokenExist();

    /**
     * The env values are not defined here. The outcome arrives as a Boolean payload in the
     * callback.
     */
    void switchEnv(int env, AcCallback<AcApiResponse<Boolean>> callback);
}
