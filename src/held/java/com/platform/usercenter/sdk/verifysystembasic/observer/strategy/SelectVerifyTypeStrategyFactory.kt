/*
 * Chooses the verification strategy from the session's operateType: "VERIFY_TYPE" yields a
 * VerifyStrategy and "COMPLETE_TYPE" a CompleteStrategy, and both receive the same fragment,
 * messenger, observers and view models. Any other value, or a missing configuration, yields null.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import androidx.fragment.app.Fragment
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import java.lang.ref.SoftReference

object SelectVerifyTypeStrategyFactory {

    fun createInstance(hostFragment: Fragment,
                       messenger: Messenger?,
                       webViewObserver: WebViewObserver,
                       verifySysBasicViewModel: VerifySysBasicViewModel,
                       sessionViewModel: SessionViewModel,
                       captchaObserver: VerifyCaptchaObserver?): IStrategyType? {
        val fragmentSoftRef = SoftReference(hostFragment)
        // hostFragment is still strongly held by the parameter, so get() returns that same
        // fragment here.
        val fragment = fragmentSoftRef.get()
        val verifyBusinessParamConfig = sessionViewModel.mVerifyBusinessParamConfig
        when (verifyBusinessParamConfig?.operateType) {
            "VERIFY_TYPE" -> {
                fragment?.let {
                    return VerifyStrategy(it, messenger, webViewObserver, verifySysBasicViewModel, sessionViewModel, captchaObserver)
                }
            }
            "COMPLETE_TYPE" -> {
                fragment?.let {
                    return CompleteStrategy(it, messenger, webViewObserver, verifySysBasicViewModel, sessionViewModel, captchaObserver)
                }
            }
            else -> {
                return null
            }
        }
        // Reached only when a matched branch found no fragment.
        return null
    }
}
