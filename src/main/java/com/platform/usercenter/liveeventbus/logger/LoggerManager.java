/*
 * Wraps one ILogger and forwards both log overloads to it while enabled, which is the default;
 * setEnable(false) silences them and setLogger swaps the target at run time.
 */
package com.platform.usercenter.liveeventbus.logger;

import java.util.logging.Level;

/**
 * 日志管理
 */
public final class LoggerManager {
    private boolean enable = true;
    /**
     * Must be non-null whenever logging is enabled, since both log methods call it without a
     * check.
     */
    private ILogger ILogger;

    public void log(Level level, String msg) {
        if (enable) {
            ILogger.log(level, msg);
        }
    }

    public void log(Level level, String msg, Throwable th) {
        if (enable) {
            ILogger.log(level, msg, th);
        }
    }

    public LoggerManager(ILogger ILogger) {
        this.ILogger = ILogger;
    }

    public ILogger getLogger() {
        return ILogger;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLogger(ILogger ILogger) {
        this.ILogger = ILogger;
    }
}
