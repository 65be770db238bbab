/*
 * Launches the captcha dialog activity and carries its outcome back to the fragment layer. A
 * WeakHandler created on the first launch receives the result message, which handleMessage only
 * stores. onResume later turns that stored result into a fragment result under
 * KEY_CAPTCHA_VERIFY_RESULT on the parent fragment manager and then clears it. onDestroy drops any
 * pending handler messages.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.platform.usercenter.sdk.captcha.CaptchaPageResponse
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha.UCCaptchaVerifyResult
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * 验证码管理控制监听类
 */
class VerifyCaptchaObserver(private val mTargetFragment: Fragment?) : DefaultLifecycleObserver, Handler.Callback {

    companion object {
        private val TAG = VerifyCaptchaObserver::class.java.canonicalName
    }

    /**
     * Created on the first launch and reused afterwards, so every dialog reports to the same
     * callback.
     */
    private var mWeakHandler: WeakHandler? = null
    /**
     * Holds at most one pending outcome between handleMessage and onResume; a second message
     * before the next resume overwrites the first.
     */
    private var mResult: UCCaptchaVerifyResult? = null

    /**
     * 启动验证码
     * [captchaHtml] 为验证码html内容
     */
    fun startCaptcha(captchaHtml: String?) {
        if (mWeakHandler == null) {
            mWeakHandler = WeakHandler(this)
        }
        val htmlEntity = CaptchaPageResponse.parserJson(captchaHtml)
        if (htmlEntity != null) {
            // mTargetFragment!! throws if the observer was built with a null fragment.
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(
                    mTargetFragment!!.requireContext(), mWeakHandler?.handler,
                    htmlEntity.dialogSize, htmlEntity.html, true)
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }

    }
    
    /**
     * A call that passes only the HTML resolves to the overload above, because Kotlin prefers the
     * candidate that needs no default arguments; this overload runs only when the storage flag is
     * given.
     */
    fun startCaptcha(captchaHtml: String?,defaultToDeviceProtectedStorage:Boolean = false) {
        if (mWeakHandler == null) {
            mWeakHandler = WeakHandler(this)
        }
        val htmlEntity = CaptchaPageResponse.parserJson(captchaHtml)
        if (htmlEntity != null) {
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(
                    mTargetFragment!!.requireContext(), mWeakHandler?.handler,
                    htmlEntity.dialogSize, htmlEntity.html, true,defaultToDeviceProtectedStorage)
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }

    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        mWeakHandler?.removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only messages with what 111 are kept, and obj is cast without a type check. Returning
        // false lets the Handler's own handleMessage run as well.
        if (msg.what == 111) {
            this.mResult = msg.obj as UCCaptchaVerifyResult
        }
        return false
    }

    override fun onResume(owner: LifecycleOwner) {

        if (this.mResult != null) {
            val resultData = Bundle()
            // On success the result string is sent. On failure the cancel reason is sent if it
            // matches, ignoring case; otherwise CAPTCHA_FAIL is sent, which
            // SelectActionTypeObserver treats as a cancel.
            if (mResult?.success == true) {
                UCLogUtil.i(TAG, "mResult is true")
                resultData.putString(KEY_CAPTCHA_VERIFY_RESULT, mResult?.result)
            } else {

                UCLogUtil.i(TAG, "mResult is false")
                if (UCVerifyCaptcha.CAPTCHA_VERIFY_FAIL_REASON_CANCLE.equals(mResult?.failReson, true)) {
                    resultData.putString(KEY_CAPTCHA_VERIFY_RESULT, mResult?.failReson)
                } else {
                    resultData.putString(KEY_CAPTCHA_VERIFY_RESULT, CAPTCHA_FAIL)
                }
            }

            mTargetFragment?.parentFragmentManager?.setFragmentResult(KEY_CAPTCHA_VERIFY_RESULT,
                    resultData)
            // Cleared so that a later resume does not deliver the same outcome twice.
            this.mResult = null
        }
    }
}
