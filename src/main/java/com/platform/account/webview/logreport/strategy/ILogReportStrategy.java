/*
 * Implementations get each chain to report, with isFlush saying whether to flush cached chains.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.bean.Chain;

/**
 * Decides when a closed chain, and the cached ones, are uploaded.
 */
public interface ILogReportStrategy {
    void report(Chain chainLog, boolean isFlush);
}
