/*
 * Backs VerifyAgent by setting up process-wide SDK state and launching the verification
 * activities. init keeps or creates the global VerifySdkConfig, mirrors it into OpenSdkClient in
 * open mode, and passes server and H5 static URLs to VerifySystemAppInject. Each start method
 * stores a device ID in AuthenticateUtil and rebuilds the UWS agent with it. It then starts an
 * activity whose extras carry the request and a Messenger around the caller's Handler.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger

import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.env.AccountUrlProvider
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.bizuws.BizUwsAgent
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkConfig
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkConfig
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsGetTokenInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsHeaderInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsLogInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.webview.interceptors.VerifyPermissionInterceptor
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

class VerifyImpl : VerifyAgentInterface {

    /**
     * init: 初始化`VerifyAgent`配置类
     *
     * 1.未配置时初始化`VerifySdkClient`
     * 2.开放模式下初始化`OpenSdkClient`
     * 3.初始化`VerifySystemAppInject`
     */
    override fun init(context: Context) {
        // The process-wide setup below receives the application context rather than the caller's
        // context.
        val application = context.applicationContext
        // 基础对象初始化
        BaseApp.init(application)
        // A config set earlier is kept; a default is built only when none exists, and the read
        // after this block relies on that.
        if (VerifySdkClient.get().verifySdkConfig == null) {
            var isOp = false
            // isOp becomes true only when all three hold: isRed for this device, sIsExp set, and a
            // version code of 82800 or higher for the package UCCommonXor8Provider names. For
            // example, 82799 leaves it false.
            if (UCDeviceInfoUtil.isRed(context) && UCRuntimeEnvironment.sIsExp &&
                    ApkInfoHelper.getVersionCode(context,
                        UCCommonXor8Provider.getPkgnameOpHtXor8()) >= 82800
            ) {
                isOp = true
            }
            UCLogUtil.i(TAG, "config is null isOP = $isOp")
            val defaultConfig = VerifySdkConfig.Builder()
                .isExp(UCRuntimeEnvironment.sIsExp)
                .isOverseaOp(isOp)
                .create()
            VerifySdkClient.get().init(defaultConfig)
        }
        val verifySdkConfig = VerifySdkClient.get().verifySdkConfig
        // 开放模式下初始化OpenSdkClient
        if (verifySdkConfig.isOpen()) {
            UCLogUtil.i(TAG, "config is open")
            val openSdkConfig = OpenSdkConfig.Builder()
                .curBrand(verifySdkConfig.getCurBrand())
                .curRegion(verifySdkConfig.getCurRegion())
                .isExp(verifySdkConfig.isExp())
                .isOpen(verifySdkConfig.isOpen())
                .create()
            OpenSdkClient.get().init(openSdkConfig)
        }
        // 初始化URL本地维护表
        val env = EnvConstantManager.getInstance().ENV()
        // Server and web URLs are both built from the current ENV, together with the config's
        // oversea-op and exp flags.
        val accountUrlProvider = AccountUrlProvider.Builder()
            .opUrl(verifySdkConfig.isOverseaOp())
            .serverUrl(env)
            .webUrl(env)
            .exp(verifySdkConfig.isExp())
            .create()
        UCLogUtil.i(TAG, "env = $env isExp = ${verifySdkConfig.isExp()}")
        val baseUrl = accountUrlProvider.getServerUrl()
        val staticUrl = accountUrlProvider.getH5StaticUrl()
        val debug = EnvConstantManager.getInstance().DEBUG()
        // Must come after the config steps above, since baseUrl and staticUrl are derived from
        // them.
        VerifySystemAppInject.init(application, baseUrl, staticUrl, debug)
    }

    /**
     * Builds a BizUwsAgent for the product string with four JS API interceptors; only the header
     * interceptor receives the device ID. Both start methods rebuild it, so it uses the ID set
     * just before the call.
     */
    private fun initUws(context: Context, deviceId: String) {
        val productStr = ApkInfoUtil.getProductStr(context)
        BizUwsAgent.Builder(context, productStr)
            .addJsApiInterceptor(UwsGetTokenInterceptorImpl())
            .addJsApiInterceptor(UwsHeaderInterceptorImpl(deviceId))
            .addJsApiInterceptor(UwsLogInterceptorImpl())
            .addJsApiInterceptor(VerifyPermissionInterceptor())
            .build()
    }

    override fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String,
        handler: Handler
    ) {
        // No caller device ID exists here, so any ID left by an earlier startVerifyForResult is
        // cleared before the UWS agent is built.
        AuthenticateUtil.setDeviceId("")
        initUws(activity, "${AuthenticateUtil.getDeviceId()}")
        val intent = Intent(activity, TeenageAuthActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. This
        // assignment replaces any flags, and CLEAR_TOP is added afterwards in both cases.
        if (activity !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("KEY_SCENE_PARAM", scene)
        intent.putExtra("KEY_PACKAGE_PARAM", app)
        intent.putExtra("KEY_PROCESS_TOKEN_PARAM", processToken)
        // The Messenger lets the started activity send results back to the caller's Handler.
        intent.putExtra("key_messenger", Messenger(handler))
        activity.startActivity(intent)
    }

    override fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig,
                                      handler: Handler, isPanel: Boolean?,
                                      extraParams: VerifyBusinessExtraParams?) {
        // Without extraParams, AuthenticateUtil gets a null device ID.
        AuthenticateUtil.setDeviceId(extraParams?.deviceId)
        initUws(activity, "${AuthenticateUtil.getDeviceId()}")
        // 开放模式下按传入参数重新初始化OpenSdkClient和VerifySystemAppInject
        if (param.isOpen()) {
            UCLogUtil.i("startVerifyForResult#isOpen=" + param.isOpen())
            val openSdkConfig = OpenSdkConfig.Builder()
                .curBrand(param.getCurBrand())
                .curRegion(param.getCurRegion())
                .isExp(param.isExp())
                .isOpen(param.isOpen())
                .create()
            OpenSdkClient.get().init(openSdkConfig)
            val verifySdkConfig = VerifySdkClient.get().verifySdkConfig

            // 初始化URL本地维护表
            val env = EnvConstantManager.getInstance().ENV()
            val accountUrlProvider = AccountUrlProvider.Builder()
                .opUrl(verifySdkConfig.isOverseaOp())
                .serverUrl(env)
                .webUrl(env)
                .exp(param.isExp())
                .create()
            VerifySystemAppInject.init(
                activity.applicationContext, accountUrlProvider.getServerUrl(),
                accountUrlProvider.getH5StaticUrl(), EnvConstantManager.getInstance().DEBUG()
            )
        }
        val intent = Intent(activity, VerifySystemBasicMainActivity::class.java)
        if (activity !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("key_is_panel", isPanel)
        // param goes in as an object extra. extraParams is sent as a Gson JSON string and left out
        // when null.
        intent.putExtra("key_verify_param", param)
        if (extraParams != null) {
            intent.putExtra("key_extra_params", GsonUtil.toJson(extraParams))
        }
        intent.putExtra("key_messenger", Messenger(handler))
        activity.startActivity(intent)
    }
}
