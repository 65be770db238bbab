/*
 * Hosts a verification web page in a WebView and bridges it to the Android host, returning results
 * to the hosting activity with result code 145 under the key_verifyResult extra. Arguments read in
 * dealParam set the URL and whether the page runs as a panel, and that panel flag decides which
 * fragment manager and container the back and open-page paths use. Page JS calls either open a
 * child page in a new instance of this fragment or finish verification. Face verification goes
 * through requestCameraPermission, which grants camera access or shows a denial dialog before the
 * chrome client starts a flow.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.annotation.Style
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.sdk.verifysystembasic.webview.H5FaceVerifyWebChromeClient
import com.platform.usercenter.sdk.verifysystembasic.webview.WBH5FaceVerifySDK
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient
import org.json.JSONException
import org.json.JSONObject

/**
 * The Style annotation links this fragment to VerifySysWebExtActivity under the name verify_sys,
 * the same product name used by the JsApi method below.
 */
@Style(activity = VerifySysWebExtActivity::class, name = "verify_sys")
class VerifySysBasicWebExtFragment : BaseVerifySysWebExtFragment() {

    /**
     * 申请的永久阻止弹框
     */
    private var mPermissionDeniedDialog: AlertDialog? = null

    /**
     * 基础态url
     */
    private lateinit var mUrl: String

    private var mOpenSdk = false

    /**
     * 开放品牌
     */
    private var mBrand: String? = null

    /**
     * 浮层模式使用
     */
    private var mPanel = false

    /***
     * 默认使用DeviceProtectedStorage
     */
    private var defaultToDeviceProtectedStorage = false
    /**
     * This is resolved on first use through requireActivity, so it must only be read while the
     * fragment is attached.
     */
    private val mActivity: FragmentActivity by lazy {
        requireActivity()
    }

    /**
     * It is lazy so that onCreateUcWebChromeClient and the camera permission callbacks all use one
     * client instance.
     */
    private val mH5WebChromeClient: H5FaceVerifyWebChromeClient by lazy {
        H5FaceVerifyWebChromeClient(this)
    }

    /**
     * These flags are saved by requestCameraPermission so that the permission result callback,
     * which runs later, starts the same face verification mode that was asked for.
     */
    private var isTrtc = false
    private var mBelowApi21 = false

    /**
     * 设置webview
     */
    override fun setWebViewSettings(webSettings: WebSettings?) {
        super.setWebViewSettings(webSettings)
        // The face verification SDK settings are applied after the base settings, so they take
        // precedence where both set the same option.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView, mActivity)
    }

    override fun startLoad() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL is loaded here without the empty check that startLoad applies.
        mWebView?.loadUrl(mUrl)
    }


    /**
     * 配置UA
     */
    override fun customUaString(previousUa: String?): String? {
        // The user agent is built from the current OpenSdkClient state and tagged with the account
        // business. If the builder comes back null, the result is null.
        return WebViewHelper.getUaBuilder(
            previousUa,
            requireActivity(),
            OpenSdkClient.get().isOpen,
            OpenSdkClient.get().curBrand,
            OpenSdkClient.get().isExp
        )?.appendBusiness("account")?.buildString()
    }

    override fun getProductId(): String {
        return ApkInfoUtil.getProductStr(requireContext())
    }

    override fun dealParam() {
        super.dealParam()
        val bundle = requireArguments()
        // If the key is missing, the text null is stored instead of a Kotlin null, so the lateinit
        // field is always set before startLoad or onViewCreated reads it.
        mUrl = bundle.getString("key_web_url", "null")
        mOpenSdk = bundle.getBoolean("key_open_sdk", false)
        mBrand = bundle.getString("key_brand", null)
        mPanel = bundle.getBoolean("key_is_panel", false)
        defaultToDeviceProtectedStorage =
            bundle.getBoolean("key_defaultToDeviceProtectedStorage", false)
        UCLogUtil.w(
            "VerifySysBasicWebExtFragment",
            "VerifySysBasicWebExtFragment defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and created enabled, so while the
        // fragment is alive every system back press goes to checkWebBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkWebBack()
                }
            })
    }

    override fun onCreateUcWebChromeClient(): UwsWebViewChromeClient {
        return mH5WebChromeClient
    }

    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return object : UwsWebViewClient(this) {
            /**
             * When the progress is below 100, the base onPageFinished is skipped. That keeps
             * intermediate finish events, such as those fired during redirects, from being treated
             * as a completed load.
             */
            override fun onPageFinished(view: WebView, url: String) {
                // 只有当进度到达 100% 时，才认为页面加载完成
                if (view.progress == 100) {
                    super.onPageFinished(view, url)
                }
            }
        }
    }



    override fun onJsFinish(argumentJsonObject: JsApiObject?, callback: IJsApiCallback?): Boolean {
        val `object` = argumentJsonObject?.asObject()
        UCLogUtil.i("onJsFinish done setResult")

        // If the JS argument is null, the text becomes empty, the JSON parse throws, and both
        // ticket and callbackUrl stay empty.
        val verifyResult = `object`?.toString() ?: ""
        activity?.apply {
            var ticket = ""
            var callbackUrl = ""
            try {
                val jsonObject = JSONObject(verifyResult)
                ticket = JsonUtil.getjsonString(jsonObject.optJSONObject("data"), "ticket")
                try {
                    // This has its own try so that a missing callbackUrl keeps the ticket that was
                    // already parsed.
                    callbackUrl = JsonUtil.getjsonString(jsonObject.optJSONObject("data"), "callbackUrl")
                } catch (ex: Exception) {
                    UCLogUtil.e("VerifySysBasicWebExtFragment", ex)
                }
            } catch (e: Exception) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", e)
            }
            intent?.putExtra("key_verifyResult", verifyResult)
            // The result is set before any navigation, so the raw JSON reaches the caller
            // whichever branch runs below.
            setResult(145, intent)
            // Example: for data.ticket set to isFinish the window is shown again, for a ticket
            // "abc" plus a callbackUrl that URL is loaded, for "abc" alone the activity finishes,
            // and for no ticket the fragment back stack is popped.
            if (!TextUtils.isEmpty(ticket)) {
                if (ticket == "isFinish") {
                    window.decorView.visibility = View.VISIBLE
                } else if (!callbackUrl.isEmpty()) {
                    mWebView?.loadUrl(callbackUrl)
                } else {
                    finish()
                }
            } else {
                backStack(this)
            }
        }

        return true
    }

    @Throws(JSONException::class)
    override fun onOpenWebView(
        argumentJsonObject: JsApiObject?,
        callback: IJsApiCallback?
    ): Boolean {
        // This and the annotated open method below both go to openNewWebView, so a page reaches
        // the same behaviour through either JS entry.
        openNewWebView(argumentJsonObject, callback)
        return true
    }


    /**
     * 打开新网页
     */
    @Throws(JSONException::class)
    @JsApi(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(argumentJsonObject: JsApiObject?, callback: IJsApiCallback?) {
        openNewWebView(argumentJsonObject, callback)
    }

    @Throws(JSONException::class)
    private fun openNewWebView(argumentJsonObject: JsApiObject?, callback: IJsApiCallback?) {
        val `object` = argumentJsonObject?.asObject()
        `object`?.apply {
            // The JS callback gets success with an empty object as soon as an argument object
            // exists, before the content URL is read or any fragment is shown.
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } ?: let {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
        }
        UCLogUtil.i("VerifySysBasicWebExtFragment", "onOpenWebViewExecutor done setResult ")
        activity?.apply {
            // getString throws JSONException when content is absent, which propagates out through
            // the Throws declarations.
            val url = `object`?.getString("content") ?: ""
            val args = Bundle().also {
                it.putString("key_web_url", url)
                // The new page takes the open-SDK flag and brand from the current OpenSdkClient
                // state, while the panel and storage flags are copied from this instance so that
                // child pages stay in the same mode.
                it.putBoolean("key_open_sdk", OpenSdkClient.get().isOpen)
                it.putString("key_brand", OpenSdkClient.get().curBrand)
                it.putBoolean("key_is_panel", mPanel)
                it.putBoolean("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)
            }
            // Panel mode places the child in the panel library's container, and otherwise in this
            // module's fragment_container_view. Both calls pass needAnim as false.
            if (mPanel) {
                showNewFragment(
                    this,
                    VerifySysBasicWebExtFragment(),
                    com.support.panel.R.id.panel_container,
                    args,
                    false
                )
            } else {
                showNewFragment(this, VerifySysBasicWebExtFragment(), R.id.fragment_container_view, args, false)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun showNewFragment(
        activity: FragmentActivity,
        fragment: Fragment?,
        containerId: Int,
        bundle: Bundle?,
        needAnim: Boolean
    ) {
        if (fragment == null) {
            return
        }

        // Arguments are attached before the panel check, so the fragment has them on both paths
        // even though the base call also receives the bundle.
        bundle?.apply {
            fragment.arguments = this
        }
        if (!mPanel) {
            super.showNewFragment(activity, fragment, containerId, bundle, needAnim)
            return
        }
        // In panel mode, pages are stacked in the parent fragment's child manager, which is the
        // manager backStack pops. This requires the fragment to be nested in a parent.
        val fragmentManager = parentFragment!!.childFragmentManager
        val ft = fragmentManager.beginTransaction()
        try {
            if (needAnim) {
                // The exit and pop-exit slots get the slide animations and the enter slots get
                // none. Only the page being covered or removed animates.
                ft.setCustomAnimations(
                    0,
                    R.anim.verify_sys_slide_in_left,
                    0,
                    R.anim.verify_sys_slide_out_right
                )
            }
            // Each page is added on top and recorded on the back stack, so earlier pages stay
            // underneath and can be returned to.
            ft.add(containerId, fragment).addToBackStack(null)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            UCLogUtil.e("VerifySysBasicWebExtFragment", e)
        }
    }

    override fun backStack(activity: FragmentActivity) {
        if (!mPanel) {
            super.backStack(activity)
            return
        }
        val ft = this.parentFragment?.childFragmentManager ?: return
        // Example: with two panel pages stacked, the top one is popped. With only the first page
        // left, the whole activity finishes.
        if (ft.backStackEntryCount > 1) {
            ft.popBackStack()
        } else {
            activity.finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button follows the same path as the system back button.
                checkWebBack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
        viewReceiver: ViewReceiver
    ) {
        super.onCreateView(parent, savedInstanceState, viewReceiver)
        if (mPanel) {
            // The panel layout gets a negative top padding the size of the 20dp dimension, and the
            // app bar uses the panel background colour.
            mRootView.setPadding(
                0,
                -resources.getDimension(R.dimen.verify_sys_20dp).toInt(),
                0,
                0
            )
            mColorAppBarLayout.setBackgroundColor(
                resources.getColor(
                    R.color.ac_panel_global_bg
                )
            )
        }
    }


    fun checkWebBack() {
        UCLogUtil.i("checkBackPress: ${checkBackPress}")
        // When checkBackPress is set, the page handles back itself through the KEY_JS_BACK_PRESS
        // script. Otherwise the native cancel path in backAction runs.
        checkBackPress.let {
            if (it) {
                runJSMethod(KEY_JS_BACK_PRESS)
            } else {
                backAction()
            }
        }
    }

    private fun backAction() {
        // The cancel result is serialised to JSON and sent with the same result code and extra key
        // as onJsFinish, so the caller parses both paths the same way.
        val verifyResultData = InnerVerifyResultData(
            "VERIFY_RESULT_CODE_CANCEL",
            "VERIFY_RESULT_CODE_CANCEL",
            InnerVerifyResultData.Data(null, true)
        )
        val verifyResult: String = JsonUtils.toJson(verifyResultData)
        activity?.apply {
            intent?.putExtra("key_verifyResult", verifyResult)
            setResult(145, intent)
            backStack(this)
        }
    }

    /**
     * 检查权限
     *
     * @param permission 权限
     * @return Int 权限状态
     */
    private fun checkSdkPermission(permission: String): Int {
        val permissionState = ContextCompat.checkSelfPermission(mActivity, permission)
        UCLogUtil.d(
            "VerifySysBasicWebExtFragment",
            "checkSdkPermission >=23 " + permissionState + " permission=" + permission
        )
        return permissionState
    }

    /**
     * Both launchers are registered as fields during construction, because the Activity Result API
     * needs registration before the fragment is started.
     */
    private val mSystemSettingsLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    private val mCameraPermissionLaunch: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A grant starts the mode saved by requestCameraPermission. A denial opens the warning
            // dialog.
            if (it) {
                if (isTrtc) {
                    mH5WebChromeClient.enterTrtcFaceVerify()
                } else {
                    mH5WebChromeClient.enterOldModeFaceVerify(mBelowApi21)
                }
            } else {
                openAppDetail()
            }
        }

    private fun enterSettingActivity() {
        val uri = Uri.fromParts("package", mActivity.applicationContext.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // Settings is launched only when an activity resolves for the intent, which avoids an
        // ActivityNotFoundException on devices that lack that screen.
        if (mActivity.packageManager.resolveActivity(intent, 0) != null) {
            mSystemSettingsLaunch.launch(intent)
        }
    }

    private fun enterSettingActivityAndFinish() {
        enterSettingActivity()
        // The host activity finishes right after settings is launched, so the user returns to a
        // closed verification.
        if (!mActivity.isFinishing) {
            mActivity.finish()
        }
    }

    private fun openAppDetail() {
        showWarningDialog()
    }

    /**
     * 显示一个永久禁止的提醒弹框
     */
    private fun showWarningDialog() {
        // The dialog cannot be cancelled, so the user must choose a button. Either choice retries
        // the permission, leaves for settings, or finishes the activity.
        mPermissionDeniedDialog = COUIAlertDialogBuilder(mActivity)
            .setCancelable(false)
            .setTitle(R.string.verify_sys_permission_dialog_title_denied)
            .setMessage(R.string.verify_sys_permission_dialog_content_denied)
            .setPositiveButton(
                R.string.verify_sys_permission_dialog_positive
            ) { _: DialogInterface?, _: Int ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    mCameraPermissionLaunch.launch(Manifest.permission.CAMERA)
                } else {
                    enterSettingActivityAndFinish()
                }
            }.setNegativeButton(
                R.string.verify_sys_permission_dialog_negative
            ) { _: DialogInterface?, _: Int ->
                WBH5FaceVerifySDK.getInstance().resetReceive()
                if (!mActivity.isFinishing) {
                    mActivity.finish()
                }
            }.show()
    }

    fun requestCameraPermission(isTrtc: Boolean, belowApi21: Boolean) {
        this.isTrtc = isTrtc
        this.mBelowApi21 = belowApi21
        // The permission is checked first so that an already granted camera starts verification
        // without a system prompt.
        val isGreanted =
            checkSdkPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        UCLogUtil.d("VerifySysBasicWebExtFragment", "${Manifest.permission.CAMERA} is granted:$isGreanted")
        if (isGreanted) {
            if (isTrtc) {
                mH5WebChromeClient.enterTrtcFaceVerify()
            } else {
                mH5WebChromeClient.enterOldModeFaceVerify(belowApi21)
            }

        } else {
            // The result arrives later in mCameraPermissionLaunch, which reads the flags stored
            // above.
            mCameraPermissionLaunch.launch(Manifest.permission.CAMERA)
        }
    }

    companion object {

        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
    }
}
