/*
 * Gathers package and host details for the verification SDK and launches the verification screen.
 * startAccountApk packs the caller's parameters, an AppInfo JSON for the current app and a
 * Messenger around the given Handler into the Intent, so results come back through that Handler. A
 * launch failure is reported through the same Messenger. reqPkgName is shared process-wide state,
 * and getBusinessPkgName falls back to the app's own package when it is empty.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Handler
import android.os.Messenger

import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.sdk.verifysystembasic.data.AppInfo
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil

object ApkInfoUtil {
    /**
     * Package name of the requester; empty means the business package is the running app's own.
     */
    @JvmStatic
    var reqPkgName = ""

    /**
     * Reads the verify_sdk_enable flag from the package's manifest meta-data. Missing meta-data or
     * a missing key gives false, and an unknown package throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkHasMetaInfo(context: Context , pkgName: String): Boolean {
        val verifySdkEnable: Boolean = context.packageManager.getApplicationInfo(
            pkgName,
            PackageManager.GET_META_DATA
        ).metaData
            ?.getBoolean("verify_sdk_enable", false) ?: false
        UCLogUtil.i("verifySdkEnable=$verifySdkEnable")
        return verifySdkEnable
    }

    /**
     * 获取APP相关信息
     */
    fun getAppInfo(context: Context, code: String?): AppInfo {
        // Describes the running app itself, with its version code, whatever reqPkgName holds.
        val appInfo = AppInfo()
        appInfo.packageName = context.packageName
        appInfo.appVersion = ApkInfoHelper.getVersionCode(context, context.packageName)
        return appInfo
    }

    fun getBusinessPkgName(context: Context): String{
        if (reqPkgName.isEmpty()){
            return context.packageName
        }else{
            return reqPkgName
        }
    }

    /**
     * 获取对应包名
     */
    fun getPkgName(activity: Context): String {
        val provider = ConstantProvider
        // Checks candidates in a fixed order and returns the first one installed; with none
        // installed the result is an empty string. Inside each run block, this is the candidate
        // name.
        val packageName: String = when {
            provider.ACPackageName.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.ACPackageName
            }
            provider.packageNameNewUserCenterXor8.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.packageNameNewUserCenterXor8
            }
            provider.HTPackageName.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.HTPackageName
            }
            provider.greenPackageName.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.greenPackageName
            }
            provider.redPackageName.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.redPackageName
            }
            provider.OPPackageName.run {
                ApkInfoHelper.hasAPK(activity.applicationContext, this)
            } -> {
                provider.OPPackageName
            }
            else -> {
                ""
            }
        }
        return packageName
    }

    /**
     * 产品字符串
     */
    fun getProductStr(context: Context): String {
        if (hostIsAc(context)) {
            return "UC_VIP"
        } else {
            return "ACCOUNT_VERIFY"
        }
    }

    fun hostIsAc(context: Context):Boolean {
        // True only when the running package equals the one getUcAcPackage returns.
        return ApkInfoHelper.getPackageName(context) == ApkInfoHelper.getUcAcPackage(context)
    }

    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        var len: Int? = null
        val packageManager: PackageManager? = context.applicationContext.packageManager
        val list: List<ResolveInfo>? =
            packageManager?.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
        if (list != null) {
            len = list.size
        }
        return len!! > 0
    }

    fun startAccountApk(intent: Intent,
                        activity: Context,
                        handler: Handler,
                        param: VerifyBusinessParamConfig,
                        isPanel: Boolean? = false,
                        extraParams: VerifyBusinessExtraParams? = null
    ) {
        // VerifySysWebExtActivity.onCreate reads this flag back to choose between the panel and
        // the full-screen layout.
        intent.putExtra(VerifySysWebExtActivity.KEY_PANEL, isPanel)
        if (extraParams != null) {
           intent.putExtra(Constant.KEY_EXTRA_PARAMS, GsonUtil.toJson(extraParams))
        }
        intent.putExtra(ConstantProvider.extraNameAppInfoXor8, AppInfo.toJson(getAppInfo(activity,
            "")))
        intent.putExtra(Constant.KEY_VERIFY_PARAM, param)
        // The Messenger carries the Handler to the started screen, so replies arrive on that
        // Handler's thread.
        val messenger = Messenger(handler)
        intent.putExtra(Constant.KEY_MESSENGER, messenger)
        if (activity !is Activity) {
            // 非 Activity 的 Context 启动 Activity 需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            UCLogUtil.e("ApkInfoUtil", e)
            //通知错误数据
            SendMsgUtil.sendVerifyResultMessage(messenger,
                InnerVerifyResultData(Constant.VERIFY_RESULT_CODE_FAILED, e.message),
                param.businessId,
                param.requestCode,
                param.operateType
            )
        }
    }
}
