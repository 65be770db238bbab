package com.ixlalor.store.react.base

import com.heytap.store.platform.tools.LogUtils

object RnPerformanceReport {

    const val HOME_RN_MODULE_NAME = "oppo_homefragment"

    /**
     * 首页 RN 加载开始的 wall clock 时间（ms）。
     */
    @Volatile
    private var homeRnLoadStartWallClockMs: Long = 0L

    /** 已上报过的开始时间，避免同一次加载重复上报 */
    @Volatile
    private var lastReportedStartMs: Long = 0L

    /**
     * Not volatile, unlike the other fields; it is only read and written under the object's lock.
     */
    private var hideLoadingReactCallback: (() -> Unit)? = null

    /** 标记 rnHomeContentDisplayed 已被调用（displayed 早于 markHomeRnLoadStart） */
    @Volatile
    private var pendingHideLoading = false

    /**
     * 记录首页 RN 加载开始时间，并注册真正执行 hideLoading 的回调。
     * 若 rnHomeContentDisplayed 已先被调用，
     * 则在此处立即补执行 hideLoading，保证 UI 最终被隐藏。
     */
    @Synchronized
    fun markHomeRnLoadStartIfNeeded(
        moduleName: String,
        startWallClockMs: Long,
        hideLoadingReactCallback: (() -> Unit)? = null
    ) {
        // Only the home module is tracked; other modules are ignored.
        if (moduleName != HOME_RN_MODULE_NAME) return
        homeRnLoadStartWallClockMs = startWallClockMs
        this.hideLoadingReactCallback = hideLoadingReactCallback
        // 消费积压的 pending hideLoading
        if (pendingHideLoading && hideLoadingReactCallback != null) {
            pendingHideLoading = false
            LogUtils.i("RN_PERF [Home] 消费 pending hideLoading（splash 期 displayed 信号补偿）")
            hideLoadingReactCallback.invoke()
            // 开始时间已知，直接上报总耗时
            reportTotalTimeIfNeeded()
        }
    }

    /**
     * 上报从首页 RN 加载开始到内容展示的总耗时，同一开始时间只上报一次。
     */
    private fun reportTotalTimeIfNeeded() {
        val start = homeRnLoadStartWallClockMs
        // Zero means no start has been marked, so there is nothing to measure yet.
        if (start == 0L) return
        // Each distinct start time is reported at most once, even if displayed fires again.
        if (start == lastReportedStartMs) return
        val end = System.currentTimeMillis()
        val total = end - start
        LogUtils.i("RN_PERF [Home] 首页内容已展示 总耗时(从RN首页加载开始)=${total}ms")
        ReactNativeReportUtils.rnHomeContentDisplayedReport(total)
        lastReportedStartMs = start
    }

    /**
     * If no callback is registered yet, only a pending flag is set. The timing report then waits
     * for markHomeRnLoadStartIfNeeded.
     */
    @Synchronized
    fun rnHomeContentDisplayed() {
        val callback = hideLoadingReactCallback
        if (callback != null) {
            // 正常路径：回调已注册，直接执行 hideLoading 并上报
            callback.invoke()
            reportTotalTimeIfNeeded()
            return
        }

        // 竞争路径：回调尚未注册
        // 暂存 pending 信号，等 markHomeRnLoadStartIfNeeded 消费时补执行
        pendingHideLoading = true
    }
}
