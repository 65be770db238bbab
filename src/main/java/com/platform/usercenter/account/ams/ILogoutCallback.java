/*
 * Callback that AcAccountManager.registerLogoutCallback passes to the account app for sign-outs.
 */
package com.platform.usercenter.account.ams;

/**
 * Told when the account app signs the user out.
 */
public interface ILogoutCallback {
    void onLogout();
}
