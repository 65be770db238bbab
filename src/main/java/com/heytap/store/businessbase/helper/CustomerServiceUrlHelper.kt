/*
 * Opens a customer-service web page through the routed AppService after a series of checks: one
 * request at a time, a non-null URL, an HTTPS scheme, an available service, and the service's
 * asynchronous whitelist check. The shared launching flag is held from entry until release runs on
 * an early return, after the whitelist callback, or on an exception. A delayed main-thread
 * runnable clears it after ten seconds if none of these happens.
 */
package com.heytap.store.businessbase.helper

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通过 AppService 处理客服链接的安全检查与打开。
 * <p>
 * 仅允许 HTTPS scheme、URL 白名单校验、Token 透传，防止开放重定向与 Token 泄露。
 * </p>
 */
object CustomerServiceUrlHelper {

    private const val TAG = "CustomerServiceUrlHelper"
    private const val QUERY_TOKEN = "token"
    private const val SCHEME_HTTPS = "https"

    /** 实际启动超时：超过该时长即使 AppService 未回调也强制释放锁，避免永久遗留 */
    private const val LAUNCH_TIMEOUT_MS = 10_000L

    /**
     * Process-wide flag shared by every call, taken with compareAndSet and cleared by release or
     * the timeout.
     */
    private val launching = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getAppService(): AppService? =
        HTAliasRouter.getInstance().getService(AppService::class.java)

    /**
     * 校验并打开客服页。链接注入 token后，走 AppService 启动 Web。
     * <p>
     * 多层防护：
     * <ul>
     *   <li>{@link AtomicBoolean#compareAndSet} 互斥，防止并发触发；</li>
     *   <li>{@link LAUNCH_TIMEOUT_MS} 超时兜底，防止 AppService 实现异常时永久锁死；</li>
     *   <li>HTTPS scheme 校验 + AppService 白名单校验。</li>
     * </ul>
     *
     * @param context   上下文
     * @param link      客服链接封装
     * @param tokenProvider 跳转时有效 Token 提供者（按需取值，避免提前缓存过期）
     */
    fun openCustomerService(
        context: Context,
        link: CustomerServiceLink,
        tokenProvider: () -> String
    ) {
        // A second call while the flag is held returns at once, with no callback and no retry.
        if (!launching.compareAndSet(false, true)) {
            LogUtils.d(TAG, "another open request in progress, drop")
            return
        }
        // 超时兜底：无论 startWebActivity / isUrlCertifiedAsync 是否回调，到点都释放锁
        val timeoutRunnable = Runnable {
            // compareAndSet makes this a no-op when release already cleared the flag.
            if (launching.compareAndSet(true, false)) {
                LogUtils.w(TAG, "launching timeout, force release after ${LAUNCH_TIMEOUT_MS}ms")
            }
        }
        mainHandler.postDelayed(timeoutRunnable, LAUNCH_TIMEOUT_MS)
        // 主动释放：写在所有早返回 / 终态回调中，不必再等超时
        val release = {
            mainHandler.removeCallbacks(timeoutRunnable)
            launching.set(false)
        }
        try {
            val rawUrl = link.url ?: run {
                LogUtils.w(TAG, "url not config")
                release()
                return
            }
            val uri = Uri.parse(rawUrl)
            // 严格要求 HTTPS；拒绝 http / 自定义协议以减小攻击面
            if (uri.scheme?.lowercase(Locale.ROOT) != SCHEME_HTTPS) {
                LogUtils.w(TAG, "non-https url rejected: $rawUrl")
                release()
                return
            }
            // AppService 未注入时视为功能不可用，静默忽略即可
            val appService = getAppService() ?: run {
                LogUtils.w(TAG, "AppService unavailable")
                release()
                return
            }
            // The flag stays held until this callback. The finally block also runs on the
            // uncertified early return.
            appService.isUrlCertifiedAsync(rawUrl) { certified ->
                runOnUiThread {
                    try {
                        if (!certified) {
                            LogUtils.w(TAG, "url not in whitelist, drop: $rawUrl")
                            return@runOnUiThread
                        }
                        val token = tokenProvider()
                        val finalUrl = if (token.isEmpty()) {
                            rawUrl
                        } else {
                            uri.buildUpon()
                                .appendQueryParameter(QUERY_TOKEN, token)
                                .build()
                                .toString()
                        }
                        appService.startWebActivity(context, finalUrl)
                    } catch (e: Exception) {
                        LogUtils.e("$TAG start web activity failed: ${e.message}")
                    } finally {
                        release()
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures raised before the asynchronous callback is registered.
            LogUtils.e("$TAG open customer service failed: ${e.message}")
            release()
        }
    }
}
