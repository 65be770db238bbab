/*
 * Static gateway to the account. init stores the config and creates one shared client, and every
 * other entry point checks that a config is set before it reaches the system account app. The
 * nested client answers each request at once, on the calling thread, by reading the account app's
 * token and sign-in state and wrapping them in an AcApiResponse. Before init, getClient returns
 * null, refreshOldToken reports CODE_NOT_INIT, getOldToken returns an empty string and the login
 * status is LOGOUT.
 */
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import com.heytap.usercenter.accountapp.SystemAccountApp;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.common.constants.AccountLoginStatus;

/**
 * Entry of the account SDK: after init, getClient hands out the client that talks to the system account app.
 * Every call before init answers "not initialised" (-40002) or null.
 */
public final class AcAccountManager {

    private static final int CODE_NOT_INIT = -40002;
    private static final int CODE_NOT_LOGIN = -41002;
    private static final int CODE_LOGIN_FAIL = -41001;

    /**
     * Both fields are volatile, so readers outside the synchronized init see what init wrote. A
     * non-null config is the only test of whether init has run.
     */
    private static volatile AcAccountConfig config;
    private static volatile IAcAccountClient client;

    private AcAccountManager() {
    }

    /**
     * A second init replaces the config but keeps the first client, which has no fields of its own
     * to refresh.
     */
    public static synchronized void init(Context context, AcAccountConfig accountConfig) {
        config = accountConfig;
        if (client == null) {
            client = new NativeClient();
        }
    }

    public static IAcAccountClient getClient(String appId) {
        // The result depends only on whether init has stored a config: every caller gets the same
        // client, whatever appId it passes, or null before init.
        return config == null ? null : client;
    }

    public static AccountLoginStatus getAccountLoginStatus() {
        return config != null && SystemAccountApp.isSignedIn() ? AccountLoginStatus.LOGIN : AccountLoginStatus.LOGOUT;
    }

    /** The token of the signed-in user, or an empty string. */
    public static String getOldToken(Context context) {
        // A null from either branch (no init, or no token) becomes an empty string, so callers
        // never receive null.
        String token = config == null ? null : SystemAccountApp.getToken();
        return token == null ? "" : token;
    }

    public static void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // Without init the callback still fires once, synchronously, with CODE_NOT_INIT, and no
        // client is asked.
        IAcAccountClient c = getClient(null);
        if (c == null) {
            callback.call(new AcApiResponse<>(CODE_NOT_INIT, "sdk not init", null));
        } else {
            c.refreshToken(callback);
        }
    }

    public static void registerLogoutCallback(final ILogoutCallback callback) {
        // The method reference adapts the callback to the account app's listener type. Each call
        // registers one more listener, and nothing in this class removes one.
        SystemAccountApp.addLogoutListener(callback::onLogout);
    }

    /** The system account app's settings page; the stand-in has none. */
    public static Intent getAccountSettingIntent(Context context) {
        // Callers must handle a null intent, which this method always returns.
        return null;
    }

    private static final class NativeClient implements IAcAccountClient {

        @Override
        public void login(Context context, boolean showPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
            // showPage is passed straight to the account app. A null token means the login
            // produced none and is reported as CODE_LOGIN_FAIL.
            String token = SystemAccountApp.login(showPage);
            if (token == null) {
                callback.call(new AcApiResponse<>(CODE_LOGIN_FAIL, "login failed!", null));
            } else {
                callback.call(new AcApiResponse<>(AcApiResponse.CODE_SUCCESS, "success", new AcAccountToken(token)));
            }
        }

        @Override
        public void refreshToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
            // A null token from the refresh is reported as not signed in (CODE_NOT_LOGIN) rather
            // than as a refresh failure.
            String token = SystemAccountApp.refreshToken();
            if (token == null) {
                callback.call(new AcApiResponse<>(CODE_NOT_LOGIN, "not login!", null));
            } else {
                callback.call(new AcApiResponse<>(AcApiResponse.CODE_SUCCESS, "success", new AcAccountToken(token)));
            }
        }

        @Override
        public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
            // The id, name and country come from the account app's constants, and the avatar URL
            // is always passed as an empty string.
            if (!SystemAccountApp.isSignedIn()) {
                callback.call(new AcApiResponse<>(CODE_NOT_LOGIN, "not login!", null));
            } else {
                callback.call(new AcApiResponse<>(AcApiResponse.CODE_SUCCESS, "success",
                        new AcAccountInfo(SystemAccountApp.SSOID, SystemAccountApp.USER_NAME, "", SystemAccountApp.COUNTRY)));
            }
        }

        @Override
        public AcApiResponse<AcAccountToken> getAccountToken() {
            String token = SystemAccountApp.getToken();
            return token == null ? new AcApiResponse<>(CODE_NOT_LOGIN, "not login!", null)
                    : new AcApiResponse<>(AcApiResponse.CODE_SUCCESS, "success", new AcAccountToken(token));
        }

        @Override
        public boolean isTokenExist() {
            return SystemAccountApp.isSignedIn();
        }

        @Override
        public void switchEnv(int env, AcCallback<AcApiResponse<Boolean>> callback) {
            // Whatever env is, a non-null callback gets success with true. A null callback is
            // allowed and nothing is reported.
            if (callback != null) {
                callback.call(new AcApiResponse<>(AcApiResponse.CODE_SUCCESS, "success", true));
            }
        }
    }
}
