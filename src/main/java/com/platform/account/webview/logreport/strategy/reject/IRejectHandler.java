package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;

/**
 * 日志拒绝处理器
 *
 */
@Keep
public interface IRejectHandler {

    /**
     * 日志拒绝处理
     *
     * @param chain    日志链
     * @param logCache 日志缓存
     */
    void reject(Chain chain, ILogCache logCache);

}
