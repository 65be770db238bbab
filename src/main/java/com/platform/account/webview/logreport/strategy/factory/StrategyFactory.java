/*
 * Picks the log report strategy: a strategy already set in the LogReportContext config takes
 * precedence. Otherwise a new ReportImmediateStrategy or ReportByDayStrategy is built on every
 * call, depending on the hot start flag.
 */
package com.platform.account.webview.logreport.strategy.factory;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.ReportByDayStrategy;
import com.platform.account.webview.logreport.strategy.ReportImmediateStrategy;

public class StrategyFactory {

    /**
     * The private constructor leaves only the static factory method for callers.
     */
    private StrategyFactory() {
    }

    public static ILogReportStrategy createReportStrategy(boolean isReportHotStart) {
        if (LogReportContext.getConfig().getLogReportStrategy() != null) {
            return LogReportContext.getConfig().getLogReportStrategy();
        }
        if (isReportHotStart) {
            return new ReportImmediateStrategy();
        } else {
            return new ReportByDayStrategy();
        }
    }

}
