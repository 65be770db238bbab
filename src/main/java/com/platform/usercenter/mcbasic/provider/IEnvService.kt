/*
 * Declares the environment switches and debug hooks used across the app, each with a default, so
 * an implementation overrides only what it changes. Callers reach the implementation through
 * EnvManager, which picks one on first use.
 */
package com.platform.usercenter.mcbasic.provider

import android.content.Context

import com.platform.usercenter.mcnetwork.provider.INetConfigProvider

import okhttp3.Interceptor

interface IEnvService {

    val isDebug: Boolean
        get() = false

    val isDebugApk: Boolean
        get() = false

    val isCloseHttpEncrypt: Boolean
        get() = false

    val isUseHttpDisableHttps: Boolean
        get() = false

    val isCloseJsEncrypt: Boolean
        get() = false

    val isDisableIconPeriodNetworkLimit: Boolean
        get() = false

    val isIgnoreJsWhiteList: Boolean
        get() = false

    val isEnableDynamicIconTestRepeatTime: Boolean
        get() = false

    val isOpenConsole: Boolean
        get() = false

    val isWebViewAllowedInspect: Boolean
        get() = false

    /**
     * Derived from isDebug unless overridden: 1 when isDebug is true, otherwise 0, so overriding
     * isDebug alone also changes env.
     */
    val env: Int
        get() = if (isDebug) 1 else 0

    val dynamicIconRepeatIntervalMinutes: Long
        get() = 0L

    val settingRegion: String
        get() = ""

    val openConsoleJsCodeString: String?
        get() = null

    val debugNetConfig: INetConfigProvider?
        get() = null

    /**
     * Does nothing by default; only implementations that override it do any work.
     */
    fun initTestAccount(context: Context) {
    }

    val okHttpLoggerInterceptor: Interceptor?
        get() = null
}
