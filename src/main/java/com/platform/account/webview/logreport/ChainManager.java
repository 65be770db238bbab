/*
 * Holds the one current log chain; starting a chain first closes and reports any open one, and
 * closing hands it to a report strategy and clears it.
 */
package com.platform.account.webview.logreport;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.strategy.factory.StrategyFactory;
import com.platform.account.webview.util.ThreadPool;

/**
 * 链的管理类
 *
 */
public class ChainManager {

    private Chain mCurrentChain;

    private ChainManager() {
    }

    public void closeChain() {
        closeChain(false);
    }


    /**
     * 关闭当前的链进行日志上报
     */
    public void closeChain(boolean isFinish) {
        if (mCurrentChain != null) {
            // The chain is captured by the report task, so clearing the field next does not change
            // what is reported.
            report(mCurrentChain, isFinish);
            mCurrentChain = null;
        }
    }

    public Chain startChain(String businessId, int type) {
        // An open chain is reported with isFinish false before the new one replaces it.
        if (mCurrentChain != null) {
            closeChain();
        }
        mCurrentChain = new Chain(businessId, type);
        return mCurrentChain;
    }

    public Chain startChain(String businessId, int type, Node initNode) {
        mCurrentChain = startChain(businessId, type);
        mCurrentChain.addNode(initNode);
        return mCurrentChain;
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class Holder {
        private static ChainManager sINSTANCE = new ChainManager();
    }

    public static ChainManager getInstance() {
        return Holder.sINSTANCE;
    }

    private void report(Chain chain, boolean isFinish) {
        ThreadPool.runOnIOThread(() -> StrategyFactory.createReportStrategy(isFinish).report(chain, isFinish));
    }

    public Chain getChain() {
        return mCurrentChain;
    }

}
