/*
 * Offers the public calls that start account verification, either in a separate account app or
 * in-process. Both methods resolve a package name and bind an intent for the verify action to it.
 * They use the app when that intent resolves, the package has the expected meta info and hostIsAc
 * is false; otherwise they fall back to VerifyAgent.startVerifyForResult. They differ only in the
 * operateType set on the built config, "VERIFY_TYPE" or "COMPLETE_TYPE", and the caller's handler
 * is passed on to whichever path runs.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.tools.log.UCLogUtil

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * @Description账号验证Agent
 */
@Keep
object AccountVerifyAgent {

    /**
     * 该接口对外不区分插件使用还是apk使用， 插件和apk分别判断如何调用
     * 会将[VerifyBusinessParamConfig.operateType]设置为"VERIFY_TYPE"
     *
     * @param activity     承载体
     * @param param        参数
     * @param handler      回调
     * @param isPanel 是否面板
     * @param extraParams 额外参数
     */
    @JvmStatic
    @JvmOverloads
    @Throws(PackageManager.NameNotFoundException::class)
    fun startOperateVerify(activity: Context, param: VerifyBusinessParamConfig, handler: Handler, isPanel: Boolean? = false, extraParams: VerifyBusinessExtraParams? = null) {
        // Because of @JvmOverloads, Java callers may omit isPanel and extraParams, which then
        // default to false and null.
        UCLogUtil.i("AccountVerifyAgent", "startOperateVerify")
        val pkgName = ApkInfoUtil.getPkgName(activity)
        val actionIntent = Intent(ConstantProvider.verifyActionStr)
        // setPackage limits resolution to that one package, so isIntentAvailable checks only
        // whether that app handles the action.
        actionIntent.setPackage(pkgName)
        // All three checks must pass for the app path. Since && short-circuits, checkHasMetaInfo
        // runs only once the intent resolves, and hostIsAc only after both earlier checks pass.
        if (ApkInfoUtil.isIntentAvailable(activity, actionIntent) && ApkInfoUtil.checkHasMetaInfo(activity, pkgName) && !ApkInfoUtil.hostIsAc(activity)) {
            UCLogUtil.i("AccountVerifyAgent", "startVerifyForResult apk")
            // The operateType is set through the builder, and the built config, not the caller's
            // param, is what gets handed on.
            val config = param.newBuilder().operateType("VERIFY_TYPE").create()
            ApkInfoUtil.startAccountApk(actionIntent, activity, handler, config, isPanel, extraParams)
        } else {
            UCLogUtil.e("AccountVerifyAgent", "startVerifyForResult")
            val config = param.newBuilder().operateType("VERIFY_TYPE").create()
            // In-process fallback, taken when any of the three checks fails; it receives the same
            // handler, panel flag and extra params.
            VerifyAgent.startVerifyForResult(activity, config, handler, isPanel, extraParams)
        }
    }

    /**
     * 账号验证接口
     * 该接口对外不区分插件使用还是apk使用， 插件和apk分别判断如何调用
     * 会将[VerifyBusinessParamConfig.operateType]设置为"COMPLETE_TYPE"
     *
     * @param activity     承载体
     * @param param        参数
     * @param handler      回调
     * @param isPanel 是否面板
     * @param extraParams 额外参数
     */
    @JvmStatic
    @JvmOverloads
    @Throws(PackageManager.NameNotFoundException::class)
    fun startCompleteForResult(activity: Context, param: VerifyBusinessParamConfig, handler: Handler, isPanel: Boolean? = false, extraParams: VerifyBusinessExtraParams? = null) {
        // Uses the same routing as startOperateVerify, differing only in stamping "COMPLETE_TYPE"
        // and in having no entry log line.
        val pkgName = ApkInfoUtil.getPkgName(activity)
        val actionIntent = Intent(ConstantProvider.verifyActionStr)
        actionIntent.setPackage(pkgName)
        if (ApkInfoUtil.isIntentAvailable(activity, actionIntent) && ApkInfoUtil.checkHasMetaInfo(activity, pkgName)
                && !ApkInfoUtil.hostIsAc(activity)) {
            UCLogUtil.i("AccountVerifyAgent", "startCompleteForResult apk")
            val config = param.newBuilder().operateType("COMPLETE_TYPE").create()
            ApkInfoUtil.startAccountApk(actionIntent, activity, handler, config, isPanel, extraParams)
        } else {
            UCLogUtil.e("AccountVerifyAgent", "startCompleteForResult")
            val config = param.newBuilder().operateType("COMPLETE_TYPE").create()
            // Both branches pass the same built config, so the chosen path does not change the
            // operateType that is sent.
            VerifyAgent.startVerifyForResult(activity, config, handler, isPanel, extraParams)
        }
    }
}
