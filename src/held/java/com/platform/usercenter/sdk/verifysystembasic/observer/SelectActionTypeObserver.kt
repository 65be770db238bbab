/*
 * Links the host fragment's lifecycle to a verification strategy and to the captcha flow. onCreate
 * must run first: it creates a VerifyCaptchaObserver tied to the host fragment, passes it into the
 * strategy factory and registers a fragment-result listener. startWork begins verification with an
 * empty captcha code. Captcha outcomes arrive later through the listener, which either cancels the
 * session or hands the returned code back to the same strategy.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Messenger

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.IStrategyType
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.SelectVerifyTypeStrategyFactory
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "SelectActionTypeObserver"

/**
 * @description :选择验证策略
 */
class SelectActionTypeObserver(
        private val mHostFragment: Fragment,
        private val mMessenger: Messenger?,
        private val mWebViewObserver: WebViewObserver,
        private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
        private val mSessionViewModel: SessionViewModel,
        private val defaultToDeviceProtectedStorage: Boolean) : DefaultLifecycleObserver {

    /**
     * Reading this lateinit field before onCreate throws; the same instance is both observed by
     * the host lifecycle and given to the strategy.
     */
    private lateinit var mVerifyCaptchaObserver: VerifyCaptchaObserver
    /**
     * Stays null until onCreate runs, so startWork and the result listener do nothing before then.
     */
    private var mStrategyType: IStrategyType? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mVerifyCaptchaObserver = VerifyCaptchaObserver(mHostFragment)
        mHostFragment.lifecycle.addObserver(mVerifyCaptchaObserver)
        mStrategyType = SelectVerifyTypeStrategyFactory.createInstance(mHostFragment, mMessenger, mWebViewObserver,
                mVerifySysBasicViewModel, mSessionViewModel, mVerifyCaptchaObserver)
        initListener()
    }
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    private fun initListener() {
        // Registration needs parentFragmentManager, so a fragment that is not attached gets no
        // listener and never receives captcha results.
        if (!mHostFragment.isAdded) {
            UCLogUtil.w(TAG, "mHostFragment is not add")
            return
        }
        // mHostFragment is the lifecycle owner, so the listener is removed when the fragment is
        // destroyed; VerifyCaptchaObserver posts its results under this same key.
        mHostFragment.parentFragmentManager.setFragmentResultListener(KEY_CAPTCHA_VERIFY_RESULT, mHostFragment) { _, result ->
            //启动加载验证
            val typeStrategy = this.mStrategyType ?: return@setFragmentResultListener

            UCLogUtil.i(TAG, "doVerifySysWork start for captchaCode")
            // A missing key yields an empty string, which passes both checks below and goes on to
            // the strategy.
            var captchaCode = result.getString(KEY_CAPTCHA_VERIFY_RESULT, "")
            // Both comparisons ignore case. Either failure value sends a cancel message and then
            // closes the activity.
            if (CAPTCHA_FAIL.equals(captchaCode, true)) {
                UCLogUtil.i(TAG, "doVerifySysWork start for captchaCode fail return ")
                sendCancelMsg()
                finishActivity()
                return@setFragmentResultListener
            }

            if (CAPTCHA_VERIFY_FAIL_REASON_CANCLE.equals(captchaCode, true)) {
                UCLogUtil.i(TAG, "doVerifySysWork start for captchaCode fail KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE ")
                sendCancelMsg()
                finishActivity()
                return@setFragmentResultListener
            }
            // Any other value is treated as a captcha code and submitted again, together with the
            // storage flag.
            typeStrategy.doVerifySysWork(captchaCode,defaultToDeviceProtectedStorage)
        }
    }

    private fun finishActivity() {
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

    private fun sendCancelMsg() {
        // No message is sent when there is no business config, but the caller still finishes the
        // activity.
        mSessionViewModel.mVerifyBusinessParamConfig?.let {
            SendMsgUtil.sendVerifyResultMessage(mMessenger,
                    InnerVerifyResultData(
                            data = InnerVerifyResultData.Data(mIsCanceled = true)), it.businessId, it.requestCode, it.operateType)
        }

    }

    /**
     * The empty string marks the first pass, made without a captcha code.
     */
    fun startWork() {
        mStrategyType?.let {
            UCLogUtil.i(TAG, "doVerifySysWork start and defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage")
            it.doVerifySysWork("",defaultToDeviceProtectedStorage)
        }

    }
}
