/*
 * Runs the complete operation of the verification flow: it asks the view model to complete
 * verification info using the session's parameters, then reacts to the result. On success it
 * updates the progress display and either opens the returned verification URL through the web view
 * observer or reports a completion code directly. On error it picks the progress text by code and
 * starts a slider captcha for code 11205. Any other error code is reported and the host activity
 * is finished. The session's VerifyBusinessParamConfig supplies both the request fields and the
 * businessId, requestCode and operateType sent back with each result.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

class CompleteStrategy(private val mHostFragment: Fragment,
                       private val mMessenger:Messenger?,
                       private val mWebViewObserver: WebViewObserver,
                       private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
                       private val mSessionViewModel: SessionViewModel,
                       private val mCaptchaObserver: VerifyCaptchaObserver?)
    : IStrategyType {

    /**
     * When there is a verification URL, the result is reported later by the web view observer's
     * callback. Without one, the code is decided here. For example, a null URL with a non-empty
     * completeExistCode gives COMPLETE_RESULT_CODE_EXIST, and an empty completeExistCode gives
     * COMPLETE_RESULT_CODE_SUCCESS; the activity is finished after sending.
     */
    private fun doCompleteWorkDone(paramConfig: VerifyBusinessParamConfig, it: Resource<VerifyCompleteBean.Result>) {
        val completeUrl = it.data?.verificationUrl
        if (!TextUtils.isEmpty(completeUrl)) {
            mWebViewObserver.startWebView(completeUrl)
        } else {
            UCLogUtil.i("CompleteStrategy", "completeUrl is null or empty")
            val hasComplete = !TextUtils.isEmpty(it.data?.completeExistCode)
            UCLogUtil.i("CompleteStrategy", "hasComplete:$hasComplete")
            val resultCode = if (hasComplete) {
                "COMPLETE_RESULT_CODE_EXIST"
            } else {
                "COMPLETE_RESULT_CODE_SUCCESS"
            }
            SendMsgUtil.sendVerifyResultMessage(
                mMessenger,
                InnerVerifyResultData(resultCode, it.message),
                paramConfig.businessId,
                paramConfig.requestCode,
                paramConfig.operateType
            )
            finishActivity()
        }
    }

    /**
     * Only an attached fragment's activity is finished; a detached fragment leaves the activity as
     * it is.
     */
    private fun finishActivity() {
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

    private fun startCompleteInfo(
        captchaCode: String?,
        defaultToDeviceProtectedStorage: Boolean
    ) {
        val paramConfig = mSessionViewModel.mVerifyBusinessParamConfig
        // With no business configuration in the session, nothing is requested and no result is
        // sent.
        paramConfig?.let {
            // The returned LiveData is observed with the host fragment as owner, so updates are
            // delivered only while that fragment's lifecycle is active and stop once it is
            // destroyed.
            mVerifySysBasicViewModel.completeVerifyInfo(
                it.mk,
                it.MS,
                it.appId,
                it.businessId,
                it.deviceId,
                it.userToken,
                it.processToken,
                captchaCode,
                mSessionViewModel.mEnvStr
            ).observe(mHostFragment) { result ->
                val isCaptchaEmpty = TextUtils.isEmpty(captchaCode)
                when (result.status) {
                    Status.SUCCESS -> {
                        mSessionViewModel.mProgressLiveData.value =
                            VerifySysProgressBean.create(
                                R.string.verify_sys_check_env_safe_str,
                                isCaptchaEmpty,
                                true,
                                "show_check_type"
                            )
                        doCompleteWorkDone(paramConfig, result)
                    }
                    Status.ERROR -> {
                        val code = result.code
                        val message = result.message
                        UCLogUtil.i("VerifySysMainFragment", "code=${code}\t message = $message")
                        // Code 1117001 switches the progress text to the high-risk string. Any
                        // other error code, including 11205, keeps the safe-environment string.
                        val showReusltValue =
                            if (result.code == 1117001) {
                                R.string.verify_sys_check_env_high_risk_str
                            } else {
                                R.string.verify_sys_check_env_safe_str
                            }
                        mSessionViewModel.mProgressLiveData.value =
                            VerifySysProgressBean.create(
                                showReusltValue,
                                isCaptchaEmpty,
                                true,
                                "show_check_type"
                            )
                        when (result.code) {
                            // 需要滑动验证码
                            11205 -> {
                                // If there is no captcha observer, nothing more happens: no result
                                // is sent and the activity stays open. Otherwise the captcha HTML
                                // from the error data is shown and the device-protected storage
                                // flag is passed along.
                                mCaptchaObserver?.let {
                                    it.startCaptcha(
                                        result.data?.errorData?.captchaHtml,
                                        defaultToDeviceProtectedStorage
                                    )
                                }
                            }
                            // 其他情况
                            else -> {
                                // The error code is sent in its string form together with the
                                // server message; for example, 1117001 becomes "1117001".
                                SendMsgUtil.sendVerifyResultMessage(
                                    mMessenger,
                                    InnerVerifyResultData(result.code.toString(), result.message),
                                    paramConfig.businessId,
                                    paramConfig.requestCode,
                                    paramConfig.operateType
                                )
                                finishActivity()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Each call issues a completeVerifyInfo request through startCompleteInfo, passing the captcha
     * code and the storage flag unchanged.
     */
    override fun doVerifySysWork(
        captchaCode: String?,
        defaultToDeviceProtectedStorage: Boolean
    ) {
        startCompleteInfo(captchaCode, defaultToDeviceProtectedStorage)
    }
}
