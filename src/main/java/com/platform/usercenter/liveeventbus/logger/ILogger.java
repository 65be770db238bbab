/*
 * Logging sink taking a java.util.logging level, a message and an optional throwable.
 */
package com.platform.usercenter.liveeventbus.logger;

import java.util.logging.Level;

/**
 * 日志管理
 */
public interface ILogger {
    void log(Level level, String msg);

    void log(Level level, String msg, Throwable thr);

}
