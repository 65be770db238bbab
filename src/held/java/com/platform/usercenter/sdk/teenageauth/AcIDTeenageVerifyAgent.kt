/*
 * Starts teenage verification through the account app, first checking whether an upgrade guide
 * should be shown instead. startTeenageVerifyForResult looks up the upgrade-guide method and makes
 * a blocking upgrade check on a worker thread. Back on the main thread it reports no network,
 * opens the upgrade guide, or hands off to startAccountOrCallbackNotSupport. That method launches
 * the account app's teenage activity when it resolves and the bridge says the app is available,
 * and otherwise reports not supported. A launched activity answers through a Messenger on
 * AcTeenageBridge.handler, with the callback left on AcTeenageBridge.teenageCallback.
 */
package com.platform.usercenter.sdk.teenageauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Messenger

import androidx.annotation.Keep

import com.calnotec.AcPackageInfo
import com.calnotec.AcTeenageBridge
import com.calnotec.UpgradeApi
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.apis.beans.AcCheckUpgradeRequest
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.common.constants.AcConstants
import com.platform.usercenter.common.data.AcAppInfo
import com.platform.usercenter.common.net.newnet.AcIdSdkNetManager
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcThreadPoolUtils
import com.platform.usercenter.sdk.AcCheckUpgradeUtil
import com.platform.usercenter.sdk.verifysystembasic.data.AcInnerVerifyResultData

@Keep
class AcIDTeenageVerifyAgent : AcITeenageVerifyAgent {

    companion object {
        private const val TAG = "AcTeenageVerifyAgent"

        /**
         * Error-style response: code and remark come from the enum, and data is null.
         */
        private fun getCallBackResponse(re: ResponseEnum): AcApiResponse<AcTeenagerVerifyResult> {
            return AcApiResponse<AcTeenagerVerifyResult>(
                re.code,
                re.remark,
                data = null
            )
        }
    }

    /**
     * Only called from the main-thread block below. On a successful launch the callback is not
     * called here but is left for the bridge; otherwise it is called once with a failure.
     */
    private fun startAccountOrCallbackNotSupport(
        context: Context,
        app: String,
        scene: String,
        callback: AcCallback<AcApiResponse<AcTeenagerVerifyResult>>,
        applicationContext: Context
    ) {
        val accountPackageName = AcPackageInfo.getAccountPackageName(applicationContext)
        val intent = Intent(AcConstants.getTeenageActionStr())
        // The action is targeted at the account package, so only that package's activities are
        // matched.
        intent.setPackage(accountPackageName)
        // Both checks must pass: some activity in that package resolves the action under
        // MATCH_DEFAULT_ONLY, and the bridge reports the account app available.
        if (applicationContext.getApplicationContext().getPackageManager()?.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )?.size!! > 0
            && AcTeenageBridge.isAccountAppAvailable(
                applicationContext,
                accountPackageName
            )
        ) {
            AcLogUtil.i(TAG, "startTeenageVerifyForResult apk")
            // Stored before launch so the bridge's handler has a callback to deliver the reply to.
            AcTeenageBridge.teenageCallback = callback
            val replyMessenger = Messenger(AcTeenageBridge.handler)
            intent.putExtra(AcConstants.KEY_MESSENGER, replyMessenger)
            intent.putExtra(AcConstants.KEY_SCENE_PARAM, scene)
            intent.putExtra(AcConstants.KEY_PACKAGE_PARAM, app)
            intent.putExtra(
                AcConstants.getExtraNameAppInfoXor8(),
                AcAppInfo.toJson(AcAppInfo.getAppInfo(context))
            )
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                AcLogUtil.e("ApkInfoUtil", "startAccountApkForTeenage", e)
                val resultData = AcInnerVerifyResultData(
                    AcConstants.TEENAGE_VERIFY_RESULT_CODE_FAILED,
                    e.message
                )
                callback.call(
                    AcApiResponse(
                        ResponseEnum.TEENATE_VERIFY_RESULT_CODE_FAILED.code,
                        resultData.msg,
                        data = AcTeenagerVerifyResult("")
                    )
                )
                //如果出现异常，则credential字段传递空字符串
            }
        } else {
            callback.call(getCallBackResponse(ResponseEnum.TEENATE_APP_VERSION_NOT_SUPPORT))
            AcLogUtil.e(TAG, "not supprot teenage verify")
        }
    }

    /**
     * Underscores are digit separators only, so the value is 100405.
     */
    override fun getVersionCode(): Int {
        //1.4.5
        return 10_4_05
    }

    override fun getVersionName(): String {
        return "1.4.5"
    }

    override fun startTeenageVerifyForResult(
        context: Context,
        app: String,
        scene: String,
        callback: AcCallback<AcApiResponse<AcTeenagerVerifyResult>>
    ) {
        AcLogUtil.i(TAG, "startOperateVerify")
        // The application context serves the network manager and package queries; the caller's
        // context is kept for starting activities.
        val applicationContext = context.applicationContext
        // The upgrade check is a synchronous network call, so it runs here; all decisions,
        // activity launches and callbacks happen back on the main thread.
        AcThreadPoolUtils.runOnWorkerThread {
            val intentUpgradeGuideMethod = AcCheckUpgradeUtil.findIntentUpgradeGuideMethod()
            val checkUpgradeResponse = AcIdSdkNetManager.getInstance(applicationContext)
                .retrofitCallSync(
                    AcIdSdkNetManager.getInstance(applicationContext)
                        .getAcNetRequestService(UpgradeApi::class.java)
                        .checkUpgrade("", "", AcCheckUpgradeRequest("child"))
                )
            AcThreadPoolUtils.runOnMainThread {
                // A missing upgrade-guide method skips the upgrade result entirely, even a network
                // error, and goes straight to the account app.
                if (intentUpgradeGuideMethod == null) {
                    AcLogUtil.w(
                        TAG,
                        "startTeenageVerifyForResult, method is null, not get intent ui."
                    )
                    startAccountOrCallbackNotSupport(
                        context,
                        app,
                        scene,
                        callback,
                        applicationContext
                    )
                } else if (checkUpgradeResponse != null && checkUpgradeResponse.code == -417006) {
                    // This response code is mapped to DEVICE_NETWORK_NO_AVAILABLE and ends the
                    // flow without launching anything.
                    callback.call(getCallBackResponse(ResponseEnum.DEVICE_NETWORK_NO_AVAILABLE))
                    AcLogUtil.e(TAG, "startTeenageVerifyForResult no network")
                } else {
                    // A null, unsuccessful or data-less response falls to the else branch and
                    // still tries the account app.
                    if (checkUpgradeResponse != null && checkUpgradeResponse.isSuccess && checkUpgradeResponse.data != null) {
                        val isNeedUpgrade: Boolean = checkUpgradeResponse.data!!.isNeedUpgrade
                        val isContainValidData: Boolean =
                            checkUpgradeResponse.data!!.isContainValidData
                        AcLogUtil.d(
                            TAG,
                            "startTeenageVerifyForResult, isNeedUpgrade = " + isNeedUpgrade + ", isContainValidData = " + isContainValidData
                        )
                        // Both flags are required; for example, isNeedUpgrade true with
                        // isContainValidData false still goes to the account app below.
                        if (isNeedUpgrade && isContainValidData) {
                            AcCheckUpgradeUtil.intentToUpgradeGuideActivity(
                                intentUpgradeGuideMethod,
                                context,
                                checkUpgradeResponse.data!!
                            )
                            callback.call(getCallBackResponse(ResponseEnum.TEENATE_VERIFY_NEED_UPGRADE_GUIDE))
                            // Returns from the main-thread lambda so the account app is not also
                            // launched.
                            return@runOnMainThread
                        }
                        startAccountOrCallbackNotSupport(
                            context,
                            app,
                            scene,
                            callback,
                            applicationContext
                        )
                    } else {
                        AcLogUtil.w(TAG, "startTeenageVerifyForResult, response error.")
                        startAccountOrCallbackNotSupport(
                            context,
                            app,
                            scene,
                            callback,
                            applicationContext
                        )
                    }
                }
            }
        }
    }
}
