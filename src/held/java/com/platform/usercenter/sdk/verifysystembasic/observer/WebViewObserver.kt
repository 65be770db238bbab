/*
 * Opens a verification web page in a separate activity and reports its outcome back through a
 * Messenger. As a lifecycle observer, it registers an activity-result launcher when its owner is
 * created, so startWebView only works after onCreate has run on that owner. The launcher builds
 * the intent from a WebViewData and parses the returned JSON into an InnerVerifyResultData. It
 * then forwards that result with the session's business parameters and finishes the host activity.
 * onDestroy drops the messenger, so any result that arrives later is sent with a null messenger.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.content.Context
import android.content.Intent
import android.os.Messenger
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.tools.log.UCLogUtil

@Keep
class WebViewObserver(
    private var fragment: Fragment,
    private var messenger: Messenger?,
    private var mSessionViewModel: SessionViewModel?,
    private val isPanel: Boolean,
    private val defaultToDeviceProtectedStorage: Boolean? = false
) : DefaultLifecycleObserver {

    companion object {
        val TAG: String = WebViewObserver::class.java.simpleName
    }

    /**
     * Assigned only in start, so calling startWebView before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLauncher: ActivityResultLauncher<WebViewData>

    private fun start(owner: LifecycleOwner) {
        // Registration needs the host activity; without one the cast below fails
        mLauncher = fragment.activity?.activityResultRegistry?.register(
            this.hashCode().toString(),
            owner,
            object : ActivityResultContract<WebViewData, InnerVerifyResultData>() {
                override fun createIntent(context: Context, webData: WebViewData) =
                    Intent(fragment.requireActivity(), VerifySysWebExtActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("key_web_url", webData.url)
                        putExtra("key_open_sdk", webData.isOpenSDK)
                        putExtra("key_brand", webData.currentBrand)
                        putExtra("key_is_panel", isPanel)
                        putExtra("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)
                        UCLogUtil.w(TAG, "createIntent defaultToDeviceProtectedStorage = ${defaultToDeviceProtectedStorage.toString()}")
                    }

                // A missing extra yields an empty string, and a null parse result falls back to
                // VERIFY_RESULT_CODE_FAILED, so the callback always receives a non-null result.
                override fun parseResult(resultCode: Int, intent: Intent?): InnerVerifyResultData {
                    val verifyResultJson = if (
                        intent != null && intent.hasExtra("key_verifyResult")
                    ) {
                        intent.extras?.getString("key_verifyResult") as String
                    } else {
                        ""
                    }

                    val innerVerifyResultData =
                        JsonUtils.stringToClass(verifyResultJson, InnerVerifyResultData::class.java)

                    return innerVerifyResultData
                        ?: InnerVerifyResultData("VERIFY_RESULT_CODE_FAILED")
                }

            }) { data ->
            SendMsgUtil.sendVerifyResultMessage(
                messenger,
                data,
                mSessionViewModel?.mVerifyBusinessParamConfig?.businessId,
                mSessionViewModel?.mVerifyBusinessParamConfig?.requestCode,
                mSessionViewModel?.mVerifyBusinessParamConfig?.operateType
            )
            // The host activity is finished after every result, success or failure, which ends the
            // flow once the web page returns.
            fragment.activity?.finish()
        } as ActivityResultLauncher<WebViewData>
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        messenger = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        start(owner)
    }

    fun startWebView(url: String?, isOpenSDK: Boolean = false, currentBrand: String? = null) {
        if (fragment.isAdded) {
            mLauncher.launch(WebViewData(url, isOpenSDK, currentBrand))
            // Passing zero for both animation resources suppresses the transition for this launch.
            fragment.activity?.overridePendingTransition(0, 0)
        } else {
            // If the fragment is detached, the page is not opened and the host activity is closed
            // instead.
            fragment.activity?.finish()
        }
    }


    data class WebViewData(
        val url: String?,
        val isOpenSDK: Boolean = false,
        val currentBrand: String? = null
    )
}
