/*
 * Two-state result of AcAccountManager.getAccountLoginStatus. LOGOUT also covers an SDK that has
 * not been initialised.
 */
package com.platform.usercenter.common.constants;

/**
 * Login state that the account app reports.
 */
public enum AccountLoginStatus {
    LOGIN,
    LOGOUT
}
