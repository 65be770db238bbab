/*
 * Orders levels from VERBOSE at 0 to NONE at 5. With NONE configured, even ERROR at 4 is below it,
 * so nothing prints.
 */
package com.platform.account.webview.util;

/**
 * Console log levels of the account web view; a message prints when its level is at or above the
 * configured one.
 */
public enum AccountLogLevel {
    LEVEL_VERBOSE(0), LEVEL_DEBUG(1), LEVEL_INFO(2), LEVEL_WARNING(3), LEVEL_ERROR(4), LEVEL_NONE(5);

    public final int logLevel;

    AccountLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
