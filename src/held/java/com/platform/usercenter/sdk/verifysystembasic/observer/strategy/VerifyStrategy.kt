/*
 * Runs the verification flow for a host fragment. It queries the client config through the view
 * model, using the business parameters held in the session view model, then observes the result
 * and picks the next step. On success it publishes an environment-check progress state. It then
 * either reports a ticket straight back through the messenger or opens the verification URL in the
 * web view observer; when no captcha code was given, that step waits 2200 ms so the check
 * animation can play. On error it publishes a check result, then either starts a captcha and
 * stops, or reports the error code and finishes the host activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast

/**
 * @Description 认证的业务方
 */
class VerifyStrategy(
    private val mHostFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mWebViewObserver: WebViewObserver,
    private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
    private val mSessionViewModel: SessionViewModel,
    private val mCaptchaObserver: VerifyCaptchaObserver?,
) : IStrategyType {

    /**
     * Main-looper handler, assigned inside the observer before its only use in postDelayed; the
     * delayed task therefore always runs on the main thread.
     */
    private lateinit var mHandler: Handler

    /**
     * Entry point from IStrategyType. A null or empty captchaCode marks the first pass; a
     * non-empty one means the query is repeated with a captcha answer.
     */
    override fun doVerifySysWork(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean) {
        queryVerifyClientConfig(captchaCode, defaultToDeviceProtectedStorage)
    }

    /**
     * 查询客户端配置项
     */
    private fun queryVerifyClientConfig(
        captchaCode: String?,
        defaultToDeviceProtectedStorage: Boolean
    ) {
        // If the session holds no business param config, the let block is skipped, so no query,
        // progress update, result message or finish happens.
        val mVerifyBusinessParamConfig = mSessionViewModel.mVerifyBusinessParamConfig
        mVerifyBusinessParamConfig?.let { mVerifyBusinessParamBean ->
            mVerifySysBasicViewModel.queryVerifyClientConfig(
                mVerifyBusinessParamBean.mk,
                mVerifyBusinessParamBean.MS,
                mVerifyBusinessParamBean.appId,
                mVerifyBusinessParamBean.businessId,
                AuthenticateUtil.getDeviceId(),
                mVerifyBusinessParamBean.ssoId,
                mVerifyBusinessParamBean.userToken,
                mVerifyBusinessParamBean.processToken,
                captchaCode,
                mSessionViewModel.mEnvStr,
                ApkInfoHelper.getVersionCode(mHostFragment.requireContext()).toString()
            ).observe(mHostFragment) { resource ->
                val isShowProgress = TextUtils.isEmpty(captchaCode)
                // isShowProgress is true only when captchaCode is null or empty, so the first pass
                // shows the check animation and delays the next step, while a pass after a captcha
                // does neither.
                mHandler = Handler(Looper.getMainLooper())
                when (resource.status) {
                    Status.SUCCESS -> {
                        //显示环境检测 成功动画
                        mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(
                            R.string.verify_sys_check_env_safe_str,
                            isShowProgress,
                            true,
                            "show_check_type"
                        )
                        // Example: with captchaCode null, the skip-or-verify decision runs 2200 ms
                        // later; with captchaCode "1234" it runs at once inside the observer.
                        if (isShowProgress) {
                            //执行效果：执行环境检测
                            mHandler.postDelayed({
                                //可直接通过时不再认证
                                if (skipVerifyWork(mMessenger, mVerifyBusinessParamConfig, resource)) {
                                    // Leaves only the delayed task; skipVerifyWork has already
                                    // sent the result and finished the activity.
                                    return@postDelayed
                                }
                                doVerifyWork(mMessenger, mVerifyBusinessParamConfig, resource)
                            }, 2200L)
                        } else {
                            //验证码成功后，直接进行认证
                            if (skipVerifyWork(mMessenger, mVerifyBusinessParamConfig, resource)) {
                                return@observe
                            }
                            doVerifyWork(mMessenger, mVerifyBusinessParamConfig, resource)
                        }
                    }
                    // The progress bean is set before any branching, so the check result is
                    // published even when the activity is finished right after.
                    Status.ERROR -> {
                        UCLogUtil.i(
                            "VerifySysMainFragment",
                            "code=${resource.code}\t message = ${resource.message}"
                        )
                        // Despite its name, this holds a string resource id. Code 1117001 selects
                        // the high-risk text, and every other error code still shows the safe
                        // text.
                        val errorCode =
                            if (resource.code == 1117001) {
                                R.string.verify_sys_check_env_high_risk_str
                            } else {
                                R.string.verify_sys_check_env_safe_str
                            }
                        //显示环境检测结果动画
                        mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(
                            errorCode,
                            isShowProgress,
                            true,
                            "show_check_type"
                        )
                        // Code 11205 passes the captcha HTML from the error data to the captcha
                        // observer. It returns without sending a result or finishing, so the host
                        // stays open for the captcha.
                        if (resource.code == 11205) {
                            UCLogUtil.i(
                                "VerifySysMainFragment",
                                "startCaptcha defaultToDeviceProtectedStorage = $defaultToDeviceProtectedStorage"
                            )
                            mCaptchaObserver?.startCaptcha(
                                resource.data?.errorData?.captchaHtml,
                                defaultToDeviceProtectedStorage
                            )
                            return@observe
                        } else if (resource.code == 11207) {
                            // Code 11207 shows the server message as a toast, then falls through
                            // to the same report and finish as the other errors.
                            CustomToast.showToast(mHostFragment.requireContext(), resource.message)
                        }
                        // The result code is the numeric resource code as text; for example, 11207
                        // is sent as "11207".
                        SendMsgUtil.sendVerifyResultMessage(
                            mMessenger,
                            InnerVerifyResultData(resource.code.toString(), resource.message),
                            mVerifyBusinessParamConfig.businessId,
                            mVerifyBusinessParamConfig.requestCode,
                            mVerifyBusinessParamConfig.operateType
                        )
                        finishActivity()
                    }
                    // LOADING emissions are ignored, so the progress state changes only on SUCCESS
                    // and ERROR.
                    Status.LOADING -> {
                    }
                    else -> {
                        UCLogUtil.i(
                            "VerifySysMainFragment",
                            "else code=${resource.code}\t message = ${resource.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the face provider type before opening the web view. When verificationUrl is null or
     * empty, it reports the fixed code "VERIFY_RESULT_CODE_FAILED" with the resource message and
     * finishes instead.
     */
    private fun doVerifyWork(
        mMessenger: Messenger?,
        mVerifyBusinessParamConfig: VerifyBusinessParamConfig,
        resource: Resource<VerifyConfigBean.Result>
    ) {
        setAuthenticateData(resource)
        val verifyResponseUrl = resource.data?.verificationUrl
        if (!TextUtils.isEmpty(verifyResponseUrl)) {
            mWebViewObserver?.startWebView(verifyResponseUrl)
        } else {
            UCLogUtil.i("VerifySysMainFragment", "verificationUrl is null or empty")
            SendMsgUtil.sendVerifyResultMessage(
                mMessenger,
                InnerVerifyResultData("VERIFY_RESULT_CODE_FAILED", resource.message),
                mVerifyBusinessParamConfig.businessId,
                mVerifyBusinessParamConfig.requestCode,
                mVerifyBusinessParamConfig.operateType
            )
            finishActivity()
        }
    }

    /**
     * A non-empty ticketNo means the user can pass without verification. The method reports
     * success carrying that ticket, finishes the activity and returns true, so callers must not go
     * on to doVerifyWork. Otherwise it returns false and has no side effects.
     */
    private fun skipVerifyWork(
        mMessenger: Messenger?,
        mVerifyBusinessParamConfig: VerifyBusinessParamConfig,
        resource: Resource<VerifyConfigBean.Result>
    ): Boolean {
        if (!TextUtils.isEmpty(resource.data?.ticketNo)) {
            UCLogUtil.i("VerifySysMainFragment", "can pass verify")
            //直接返回 不用认证
            SendMsgUtil.sendVerifyResultMessage(
                mMessenger,
                InnerVerifyResultData(
                    resource.code.toString(),
                    resource.message,
                    InnerVerifyResultData.Data(resource.data?.ticketNo)
                ),
                mVerifyBusinessParamConfig.businessId,
                mVerifyBusinessParamConfig.requestCode,
                mVerifyBusinessParamConfig.operateType
            )
            finishActivity()
            return true
        }
        return false
    }

    /**
     * Overwrites the shared AuthenticateUtil.faceSupplier on every call, setting it to null when
     * the result carries no data.
     */
    private fun setAuthenticateData(it: Resource<VerifyConfigBean.Result>) {
        AuthenticateUtil.faceSupplier = it.data?.faceProviderType
    }

    private fun finishActivity() {
        // Finishes only while the fragment is attached. If it was detached, for example during the
        // 2200 ms delay, nothing is finished, although the result message has already been sent.
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

}
