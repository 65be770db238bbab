// Stand-in for the device's system account app (com.heytap.usercenter / com.oplus.account), which the
// account SDK reaches over IPC. It keeps one account: a login signs in the stand-in user and hands out a
// token, a refresh replaces the token, a logout drops it and tells the registered listeners.
package com.heytap.usercenter.accountapp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SystemAccountApp {

    public interface LogoutListener {
        void onLogout();
    }

    public static final String SSOID = "100000001";
    public static final String USER_NAME = "Store Tester";
    public static final String COUNTRY = "IN";

    private static String token;
    private static final List<LogoutListener> listeners = new ArrayList<>();

    private SystemAccountApp() {
    }

    /** The user completes the login page (showPage) or, silently, only an existing sign-in is confirmed. */
    public static synchronized String login(boolean showPage) {
        if (token == null && showPage) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public static synchronized String refreshToken() {
        if (token != null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized boolean isSignedIn() {
        return token != null;
    }

    /** The user signs out in the account app. */
    public static void logout() {
        List<LogoutListener> copy;
        synchronized (SystemAccountApp.class) {
            token = null;
            copy = new ArrayList<>(listeners);
        }
        for (LogoutListener l : copy) {
            l.onLogout();
        }
    }

    public static synchronized void addLogoutListener(LogoutListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
