/*
 * Public entry point for log reporting: init stores the config, then the chain calls forward to
 * the ChainManager singleton. Every method except init first checks that init succeeded, logging
 * "must call init() first" and doing nothing otherwise. Exceptions from the chain calls are caught
 * and logged by message, so they do not reach callers.
 */
package com.platform.account.webview.logreport;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.config.LogReportConfig;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * 日志上报组件外提供的操作类
 *
 */
@Keep
public class LogReportManager {

    private static final String TAG = "LogReportManager";
    private static final String NOT_INIT_LOG = "must call init() first";

    private final ChainManager mChainManager;
    /**
     * Set only by a successful init and never reset, so a later init with null leaves the earlier
     * config in place.
     */
    private boolean mIsInit = false;

    private LogReportManager() {
        mChainManager = ChainManager.getInstance();
    }

    private static class Holder {
        private static LogReportManager sINSTANCE = new LogReportManager();
    }

    public static LogReportManager getInstance() {
        return LogReportManager.Holder.sINSTANCE;
    }

    public void init(LogReportConfig config) {
        if (config == null) {
            AccountLogUtil.e(TAG, "config is null");
            return;
        }
        LogReportContext.setConfig(config);
        mIsInit = true;
    }

    public void startChain() {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            // Uses the configured business id and chain type 0; an open chain is reported before
            // being replaced.
            mChainManager.startChain(LogReportContext.getConfig().getBusinessId(), 0);
        }catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
    }

    public void startChain(Node initNode) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            // Same as startChain() but the new chain begins with initNode.
            mChainManager.startChain(LogReportContext.getConfig().getBusinessId(), 0, initNode);
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 暴露给外部添加节点的方法
     */
    public void addNode(Node node) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return;
        }
        // Without an open chain the node is dropped with an error log rather than starting a
        // chain.
        if (getChain() == null) {
            AccountLogUtil.e(TAG, "current chain is null");
            return;
        }

        try {
            getChain().addNode(node);
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
    }

    public void closeChain() {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            // Closes with isFinish false; closeChain(true) passes isFinish true to the report
            // strategy instead.
            mChainManager.closeChain();
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
    }

    public void closeChain(boolean isFinish) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            mChainManager.closeChain(isFinish);
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
    }

    public Chain getChain() {
        // Null is returned when init has not run, no chain is open, or the lookup throws.
        Chain chain = null;

        if (!mIsInit) {
            AccountLogUtil.e(TAG, NOT_INIT_LOG);
            return chain;
        }

        try {
            chain = mChainManager.getChain();
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
        return chain;
    }
}
