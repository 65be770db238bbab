/*
 * Lets an H5 page inside a WebView read app, user and device data, open system screens, download
 * or save files, share content and close the page, all through JavascriptInterface methods. The
 * host creates it with a context and optional callbacks, then calls setWebView; every asynchronous
 * answer is sent back by evaluating a JavaScript snippet on that stored WebView on the UI thread.
 * Most replies call a page function in the guarded form name&&name(...), so a page that lacks the
 * function is skipped, while the fingerprint token is published as script text on an RxBus event.
 * Missing services always fall back to an empty string, zero or no action.
 */
package com.heytap.store.impl.jsbridge

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.ShareEntity
import com.heytap.store.businessbase.common.DeviceUtils
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.impl.GeneralShareDialog
import com.heytap.store.impl.WebActivity
import com.heytap.store.impl.entity.AppInfoEntity
import com.heytap.store.impl.entity.DeviceInfoEntity
import com.heytap.store.impl.entity.HardwareInfoEntity
import com.heytap.store.impl.entity.HtmlRightTitleEntity
import com.heytap.store.impl.entity.PageShowActionEntity
import com.heytap.store.impl.viewmodels.DialogGeneralShareVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.listener.SavePictureCallback
import com.heytap.store.platform.listener.SelectFileCallback
import com.heytap.store.platform.listener.ShareMenuCallback
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.web.DownLoadManager
import com.heytap.store.platform.web.FileSelectorManager
import com.heytap.store.platform.web.SavePictureToAlbumManager
import com.heytap.store.platform.web.ShowShareMenuManager
import com.heytap.store.util.IRiskControlUtil
import com.heytap.user.UserService

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps the JS bridge for one page. pageStartMills is sent with every tracking event, and the
 * nullable callbacks report title, right menu, page-show and new-page events to the host.
 * JavascriptInterface methods run on a WebView worker thread rather than the UI thread, so methods
 * that touch views or start screens wrap their work in runOnUiThread. The four callbacks, however,
 * are invoked directly on that worker thread, so whatever receives them has to switch threads
 * itself.
 */
class OppoStoreClientBaseJS(
    private val context: Context,
    private val pageStartMills: Long,
    private val setTitleCallback: ((String) -> Unit)?,
    private val setRightTitleCallback: ((HtmlRightTitleEntity) -> Unit)?,
    private val setShowCallback: ((String) -> Unit)?,
    private val notifyOpenedNewPageCallback: (() -> Unit)?
) {

    /**
     * Looked up through the router on first access and then kept. It is null when no
     * implementation is registered, and every caller copes with that through ?. and a default
     * value.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(
            AppService::class.java
        )
    }

    /**
     * Looked up lazily in the same way as appService. Only getToken and getUserId read from it.
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(
            UserService::class.java
        )
    }

    /**
     * Holds the view model built for the most recent direct share in popShare. Each new direct
     * share replaces it, so only the latest share keeps a reference.
     */
    private var shareVModel: DialogGeneralShareVModel? = null

    /**
     * Assigned only through setWebView. While it is null, every JS reply and WebView-based method
     * quietly does nothing, and notifyOpenedNewPage returns early.
     */
    private var webView: WebView? = null

    /**
     * Returns nothing to the caller. The outcome arrives later as script text posted on the
     * "rx_event_evaluate_javascript" RxBus event. When called from Kotlin without an argument,
     * cacheTime defaults to 30.
     */
    @JavascriptInterface
    @JvmOverloads
    fun deviceFingerPrint(cacheTime: Int = 30) {
        val storeRiskControlUtil = IRiskControlUtil()
        storeRiskControlUtil.deviceFingerPrint(context, cacheTime, object :
            StoreRiskTokenCallBack {
            override fun onResultFail(code: Int) {
                LogUtils.e("deviceFingerPrint onResultFail code=$code")
                // The script is the fail function expression from OnePlusJavaScriptFunc followed
                // by a call with the code quoted. For example, code 5 yields that expression
                // followed by ('5'). The same code is also reported as an interface error.
                RxBus.get().sendEvent(
                    "rx_event_evaluate_javascript",
                    OnePlusJavaScriptFunc.callJsGetFingerPrintTokenFail() + "('${code}')"
                )
                ReportSDKHelper.reportRiskControlInterfaceError(
                    "StoreRiskController.getTokenAsync",
                    code.toString()
                )
            }

            override fun onResultSuccess(
                code: Int,
                isOnlineData: Boolean,
                token: String
            ) {
                LogUtils.e("deviceFingerPrint onResultSuccess code=$code")
                // Line breaks are removed because a raw newline inside the single-quoted JS
                // literal would end the statement with a syntax error. No other character of the
                // token is escaped on this path.
                val tokenEncode = token.replace("\n", "")
                RxBus.get().sendEvent(
                    "rx_event_evaluate_javascript",
                    OnePlusJavaScriptFunc.callJsGetFingerPrintTokenSuccess() + "('${tokenEncode}')"
                )
            }
        })
    }

    //安卓JS传递的值是插入JS后执行的，所以需要转义一下参数的字符
    private fun escapeForJs(value: String): String {
        // Makes a value safe to place inside a quoted JS literal in the reply snippets.
        // Backslashes are doubled first so that the backslashes added by the later steps are not
        // doubled again. For example, it's becomes it\'s, and C:\a becomes C:\\a.
        return value
            .replace("\\", "\\\\") // 转义反斜杠
            .replace("'", "\\'")   // 转义单引号
            .replace("\"", "\\\"") // 转义双引号
            .replace("\n", "\\n")  // 转义换行
            .replace("\r", "\\r")  // 转义回车
    }

    /**
     * The dialog is built and shown on the UI thread because bridge methods arrive on a worker
     * thread.
     */
    private fun showShareDialog(bean: ShareEntity) {
        runOnUiThread {
            GeneralShareDialog(context, bean).showDialog()
        }
    }

    /**
     * Asks the page for the next piece of data by evaluating callback('') and hands the result to
     * callBackFunc. evaluateJavascript delivers the JS result as JSON text, so a JS null arrives
     * as the string "null".
     */
    private fun getImageBuffer(callback: String, callBackFunc: ((String?) -> Unit)?) {
        runOnUiThread {
            webView?.evaluateJavascript(
                "javascript:${callback}('')"
            ) {
                callBackFunc?.invoke(it)
            }
        }
    }

    /**
     * JS 处理埋点数据
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun analyzeTrack(json: String) {
        // Passes the raw event JSON along with the pageStartMills given at construction.
        appService?.analyzeTrack(json, pageStartMills)
    }

    /**
     * 检查通知权限
     * @return true 已开启，false 未开启
     */
    @JavascriptInterface
    fun areNotificationsEnabled(): Boolean {

        // Queries through the application context, so the answer does not depend on the page's
        // activity. It returns true while notifications are enabled for the app.
        return NotificationManagerCompat.from(ContextGetterUtils.app).areNotificationsEnabled()
    }

    /**
     * 通过js 代码流H5 数据
     */
    @JavascriptInterface
    fun blobDownLoadFile(base64Data: String, fileName: String) {
        // Only a JSONException thrown while starting the save becomes the 'fail','try fail' reply.
        // Success and failure reported through the listener send the escaped path or message as
        // the second argument of blobDownLoadFileBack.
        try {
            DownLoadManager.saveBase64FromBlobData(
                base64Data,
                fileName,
                object : DownloadFileListener {
                    override fun startDownLoad() {
                        LogUtils.e("blobDownLoadFile startDownLoad")
                    }

                    override fun success(path: String) {
                        LogUtils.e("blobDownLoadFile success")
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:blobDownLoadFileBack&&blobDownLoadFileBack('success','${escapeForJs(path)}')",
                                null
                            )
                        }
                    }

                    override fun fail(code: Any, errorMsg: String) {
                        LogUtils.e("blobDownLoadFile fail", errorMsg)
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:blobDownLoadFileBack&&blobDownLoadFileBack('fail','${escapeForJs(errorMsg)}')",
                                null
                            )
                        }
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
            runOnUiThread {
                webView?.evaluateJavascript(
                    "javascript:blobDownLoadFileBack&&blobDownLoadFileBack('fail','try fail')",
                    null
                )
            }
        }
    }

    /**
     * 启动拨打电话页面
     */
    @JavascriptInterface
    fun callPhone(callPhone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, "123" becomes the URI tel:123.
        runOnUiThread { //webView 的线程回调不是UI 线程，需要转成UI 线程去操作
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$callPhone")
            intent.data = data
            context.startActivity(intent)
        }
    }

    /**
     * H5 发送数据到安卓端并且复制到剪贴板
     */
    @JavascriptInterface
    fun copyToClipboard(content: String) {
        // The content is stored as plain text under the label "clip". This runs directly on the
        // bridge thread and sends no reply to the page.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", content))
    }

    /**
     * H5 请求下载图片或pdf 文件等,
     * @param url 要下载的文件
     * @param fileName  文件名
     */
    @JavascriptInterface
    fun downLoadFile(url: String, fileName: String) {

        // Follows the same reply pattern as blobDownLoadFile. The escaped file path or error
        // message goes to downLoadFileBack, and a JSONException while starting the download gives
        // 'fail','try fail'.
        try {
            DownLoadManager.downLoadFile(url, fileName, object : DownloadFileListener {
                override fun startDownLoad() {
                    LogUtils.e("downLoadFile startDownLoad")
                }

                override fun success(path: String) {
                    LogUtils.e("downLoadFile success")
                    runOnUiThread {
                        webView?.evaluateJavascript(
                            "javascript:downLoadFileBack&&downLoadFileBack('success','${escapeForJs(path)}')",
                            null
                        )
                    }
                }

                override fun fail(code: Any, msg: String) {
                    LogUtils.e("downLoadFile fail", msg)
                    runOnUiThread {
                        webView?.evaluateJavascript(
                            "javascript:downLoadFileBack&&downLoadFileBack('fail','${escapeForJs(msg)}')",
                            null
                        )
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
            runOnUiThread {
                webView?.evaluateJavascript(
                    "javascript:downLoadFileBack&&downLoadFileBack('fail','try fail')",
                    null
                )
            }
        }
    }

    /**
     * 保存base64图片到相册
     */
    @JavascriptInterface
    fun downloadBase64Image(fileName: String?, callback: String) {
        // Pulls the image from the page in chunks. Each evaluation of callback('') returns the
        // next piece, which is appended, and the loop repeats until the page returns an empty
        // value, null or "null". The collected data URL is then decoded and saved to the album as
        // a PNG, and callback('success') is evaluated.
        doAsync {

            val stringBuilder = StringBuilder()
            // Declared before it is assigned so the lambda can pass itself back to getImageBuffer
            // to request the next chunk.
            var callBackFun: ((String?) -> Unit)? = null
            callBackFun = {
                if (it != null && it.isNotEmpty() && it != "null") {
                    stringBuilder.append(it)
                    getImageBuffer(callback, callBackFun)
                } else {
                    try {
                        val result = stringBuilder.toString()
                        // Keeps the part after the first comma of the data URL. For example,
                        // "data:image/png;base64,AAAA" gives "AAAA" as arr[1]. A missing comma,
                        // invalid base64 or a failed decode lands in the catch below, and in that
                        // case the page receives no reply.
                        val arr =
                            result.split(",").toTypedArray() //截取base64 不需要的字符串 “：data:image/jpeg;base64,” 所以只获取后面的对象
                        val decode =
                            Base64.decode(arr[1], Base64.DEFAULT)
                        val bitmap =
                            BitmapFactory.decodeByteArray(decode, 0, decode.size)
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:${callback}('success')",
                                null
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            // The first request starts the chain; every later request is made from inside
            // callBackFun.
            getImageBuffer(callback, callBackFun)
        }

    }

    /**
     * 请求开启通知权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @JavascriptInterface
    fun enableNotifications() {
        // Uses the WebView's own context rather than the constructor context. The permission flow
        // starts only when that context is an Activity that is not finishing.
        webView?.context?.let { context ->
            if (context is Activity && !context.isFinishing) {
                appService?.startNotificationPermission(context)
            }
        }
    }

    /**
     * h5 请求关闭webview
     */
    @JavascriptInterface
    fun finish(homeTabIndex: String?) {

        // Maps a page-group name to its tab index as text. For example, HomeTab.ME.pageGroup gives
        // HomeTab.ME.index. Null or any unknown name gives "", which means the current page should
        // simply close.
        val targetTabIndex = when (homeTabIndex) {
            HomeTab.HOME.pageGroup -> HomeTab.HOME.index.toString()
            HomeTab.CATEGORY.pageGroup -> HomeTab.CATEGORY.index.toString()
            HomeTab.DISCOVERY.pageGroup -> HomeTab.DISCOVERY.index.toString()
            HomeTab.ME.pageGroup -> HomeTab.ME.index.toString()
            else -> ""
        }
        // The chosen tab index is broadcast on "rx_event_show_main_tab" before the main screen is
        // started below.
        if (targetTabIndex.isNotBlank()){
            RxBus.get().sendEvent("rx_event_show_main_tab", targetTabIndex)
        }

        runOnUiThread {
            // With no tab chosen, only the hosting activity is finished, and only when the context
            // is an Activity that is not already finishing.
            if (targetTabIndex.isBlank()){//不设置，关闭当前H5 页面
                if (context is Activity && !context.isFinishing) {
                    context.finish()
                }
            }else{
                // With a tab chosen, the page is not finished here. Instead, the main activity is
                // started after a 150 ms delay, with -1 as its second argument.
                postDelayed(150){
                    appService?.startMainActivity(context, -1, WebActivity.javaClass.simpleName)
                }
            }
        }

    }

    /**
     * 强制更新
     */
    @JavascriptInterface
    fun forceUpdate(message: String) {

        appService?.showToastAtBottom(context, "TODO forceUpdate $message")
    }

    /**
     * 返回 AccessToken
     */
    @JavascriptInterface
    fun getAccessToken(): String {
        // Each of these getters returns "" or 0 when the app service is missing or returns null,
        // so the page never receives a JS null.
        return appService?.accessToken?:""
    }

    /**
     * 返回设备ID
     */
    @JavascriptInterface
    fun getAndroidID(): String {
        return appService?.getAndroidID(context) ?: ""
    }

    /**
     * 获取 APP 的版本号
     */
    @JavascriptInterface
    fun getAppVersionCode(): Int {

        return appService?.versionCode ?: 0
    }

    /**
     * 获取 APP 的版本名
     */
    @JavascriptInterface
    fun getAppVersionName(): String {

        return appService?.versionName ?: ""
    }

    /**
     * 返回设备ID
     */
    @JavascriptInterface
    fun getDeviceUUID(): String {
        return appService?.getDeviceUUID(context)?:""
    }

    /**
     * 获取APP 的硬件信息
     */
    @JavascriptInterface
    fun getHardwareInfo(): String {
        // 获取硬件相关信息
        val brand = Build.BRAND //手机品牌商
        // The entity receives, in this order, BRAND, MANUFACTURER, PRODUCT, BOARD, MODEL and
        // DISPLAY, because the values are passed by position.
        val manufacturer = Build.MANUFACTURER    // 手机制造商
        val device = Build.PRODUCT         // 产品名
        val model = Build.BOARD         // 主板
        val hardware = Build.MODEL        // 手机型号
        // DISPLAY is the build display ID string, unlike the numeric SDK level returned by
        // getSystemVersion.
        val versionRelease = Build.DISPLAY

        // 封装为类，然后输出
        val hardwareInfoEntity =
            HardwareInfoEntity(brand, manufacturer, device, model, hardware, versionRelease)

        // 将自定义类的数据转换为JSON
        return Gsons.toJson(hardwareInfoEntity)
    }

    /**
     * 获取手机IMEI
     */
    @JavascriptInterface
    fun getIMEI(): String {
        // Always returns an empty string, so the deviceId field in getInfo is always empty as
        // well.
        return ""
    }

    /**
     * 获取APP 的部分 设备信息以及手机的信息
     */
    @JavascriptInterface
    fun getInfo(): String {
        // Builds the result from other bridge methods. versionRelease is the numeric SDK level
        // (for example 33 on Android 13), not the release name.
        val deviceId = getIMEI()
        val brand = Build.MANUFACTURER //手机制造商
        val model = DeviceUtils.getDeviceModel() //硬件
        val versionRelease = getSystemVersion() //获取系统版本
        val device = DeviceUtils.getDevice() //设备名
        val appVersionName = getAppVersionName()
        val appVersionCode = getAppVersionCode()

        val deviceInfoEntity = DeviceInfoEntity(
            appVersionName,
            appVersionCode,
            deviceId,
            brand,
            model, versionRelease, device
        )

        // 将自定义类的数据转换为JSON
        return Gsons.toJson(deviceInfoEntity)
    }

    @JavascriptInterface
    fun getOpenId(): String {
        return appService?.openId?:""
    }

    @JavascriptInterface
    fun getPINCode(): String {
        return appService?.pinCode?:""
    }

    @JavascriptInterface
    fun getPackageName(): String {
        return DeviceUtils.getAppPackageName()
    }

    @JavascriptInterface
    fun getPublicParameters(): String {
        return appService?.getPublicParameters()?:""
    }

    /**
     * 获取签名后的 IMEI 值
     */
    @JavascriptInterface
    fun getSignedIMEI(): String {
        return ""
    }

    /**
     * 获取系统的版本号
     */
    @JavascriptInterface
    fun getSystemVersion(): Int {
        // Returns the API level, for example 29 on Android 10.
        return Build.VERSION.SDK_INT
    }

    //-----------数据获取及使用开始

    @JavascriptInterface
    fun getToken(): String {
        // Returns the token from the user service for this context, or "" when the service or
        // token is missing.
        return userService?.getToken(context)?:""
    }

    /**
     * 获取 SSOID
     */
    @JavascriptInterface
    fun getUserId(): String {
        return userService?.getSsoid()?:""
    }

    /**
     * 检查 APP 是否安装
     * @return true 为安装，false 未安装
     */
    @JavascriptInterface
    fun isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws when the package is not found; that exception is swallowed and the
        // method answers false.
        try {
            val packageInfo = this.context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 调用此方法，返回APP 的首页
     */
    @JavascriptInterface
    fun jumpToHomePage() {
        // The home navigation runs on the UI thread.
        runOnUiThread {
            appService?.backToHomePage()
        }
    }

    /**
     * h5 用来通知是否打开了webview
     */
    @JavascriptInterface
    fun notifyOpenedNewPage() { //通知第一个页面，打开了二级界面
        // The callback fires only while a WebView with a context is attached, so it stays silent
        // before setWebView is called or after it is given null.
        if (webView == null || webView?.context == null) {
            return
        } else {
            notifyOpenedNewPageCallback?.invoke()
        }
    }

    /**
     * 供H5 调用的通知，当前页面为展示状态，用来处理当前页面数据的变化
     */
    @JavascriptInterface
    fun onPageShow(actionData: String) {
        // A missing action is passed on as an empty string.
        val pageActionEntity =
            Gsons.fromJson(
                actionData,
                PageShowActionEntity::class.java
            )
        setShowCallback?.invoke(pageActionEntity.action ?: "")//原事件传过来
    }

    /**
     * js 用来打开三方 APP
     * 配置启动安卓 APP 的配置
     */
    @JavascriptInterface
    fun openApp(appInfoJson: String) {

        // getLaunchIntentForPackage returns null when the package has no launcher entry or is not
        // installed, and then nothing is started and the page gets no reply.
        try {
            val appInfoEntity =
                Gsons.fromJson(
                    appInfoJson,
                    AppInfoEntity::class.java
                )
            val intent =
                context.packageManager.getLaunchIntentForPackage(
                    appInfoEntity.packageName
                )
            if (intent != null) { // 直接启动应用
                context.startActivity(intent)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogUtils.e("Failed to parse JSON data")
            appService?.showToastAtBottom(context,"Failed to parse JSON data")
        }
    }

    /**
     * 打开浏览器的外链页面
     */
    @JavascriptInterface
    fun openBrowser(url: String) {
        // ACTION_VIEW lets the system choose the app that opens the URL. If no app can handle it,
        // the exception is caught and only logged.
        runOnUiThread { //需要转到UI 进程处理
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 打开一个新的 WebView
     */
    @JavascriptInterface
    fun openWebViewActivity(url: String) {
        runOnUiThread {
            WebActivity.startActivity(context, url)
        }
    }

    /**
     * webView 分享，按 shareType 直接分享，未指定或无法识别时弹框分享
     */
    @JavascriptInterface
    fun popShare(shareData: String) {
        // A blank or missing shareType opens the share dialog. The four known types call the
        // matching view model action directly, and any other value also falls back to the dialog.
        // For example, shareType "copy_link" copies the link without showing any dialog.
        try {
            val shareEntity =
                Gsons.fromJson(
                    shareData,
                    ShareEntity::class.java
                )

            if (shareEntity.shareType.isNullOrBlank()) {
                showShareDialog(shareEntity)
                return
            }
            // The previous model is released before a new one is created for this share entity.
            shareVModel = null
            shareVModel = DialogGeneralShareVModel(context, shareEntity)
            when (shareEntity.shareType) {
                "twitter" -> {
                    shareVModel?.actionShareTwitter()
                }

                "facebook" -> {
                    shareVModel?.actionShareFacebook()
                }

                "copy_link" -> {
                    shareVModel?.actionCopyLink()
                }

                "whatsapp" -> {
                    shareVModel?.actionShareWhatsApp()
                }

                else -> {
                    showShareDialog(shareEntity)
                }
            }


        } catch (e: JSONException) {
            e.printStackTrace()
            LogUtils.e("Failed to parse JSON data")
            appService?.showToastAtBottom(context,"Failed to parse JSON data")
        }
    }

    /**
     * 通知外层刷新Token
     */
    @JavascriptInterface
    fun refreshSession() {
        // Asks the app service to refresh the session with this context and sends nothing back to
        // the page.
        appService?.refreshSession(context)
    }

    /***
     * 功能：js调用，保存一张base64位图片
     * 相关参数
     * base64Str  base64位图片 数据结果
     * fileName       文件名，可不传，传了必须后缀为.xx.  例如a.jpg
     * */

    @JavascriptInterface
    fun saveBase64PictureToAlbum(base64Str: String, fileName: String?) {
        try {
            // Requires the constructor context to be a FragmentActivity. On success, the string
            // form of the saved content Uri is the second argument of
            // saveBase64PictureToAlbumBack.
            SavePictureToAlbumManager.saveBase64PictureToAlbum(context as FragmentActivity,
                base64Str, fileName, object : SavePictureCallback {
                    override fun success(uri: Uri, bitmap: Bitmap) {
                        LogUtils.e("saveBase64PictureToAlbum success")
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:saveBase64PictureToAlbumBack&&saveBase64PictureToAlbumBack('success','${uri}')",
                                null
                            )
                        }
                    }

                    override fun fail(code: Any, msg: String) {
                        LogUtils.e("saveBase64PictureToAlbum fail")
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:saveBase64PictureToAlbumBack&&saveBase64PictureToAlbumBack('fail','${escapeForJs(msg)}')",
                                null
                            )
                        }
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
            runOnUiThread {
                webView?.evaluateJavascript(
                    "javascript:saveBase64PictureToAlbumBack&&saveBase64PictureToAlbumBack('fail','try fail')",
                    null
                )
            }
        }
    }

    /**js主动唤起文件选择器，只能选择文件，如pdf，word等等
     * selectType 文件类型
     */
    @JavascriptInterface
    fun seLectFile(selectType: String) {
        // Requires the constructor context to be an AppCompatActivity. The reply names the file by
        // its real path rather than its Uri.
        try {
            FileSelectorManager.openSelector(
                context as AppCompatActivity,
                selectType,    //文件类型
                object : SelectFileCallback {
                    override fun success(uri: Uri, realPath: String?) { //文件的真实路径
                        LogUtils.e("seLectFile success")
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:seLectFileBack&&seLectFileBack('success','${
                                    realPath?.let {
                                        escapeForJs(
                                            it
                                        )
                                    }
                                }')",
                                null
                            )
                        }
                    }

                    override fun fail(code: Any, msg: String) {
                        LogUtils.e("seLectFile fail")
                        runOnUiThread {
                            webView?.evaluateJavascript(
                                "javascript:seLectFileBack&&seLectFileBack('fail','${escapeForJs(msg)}')",
                                null
                            )
                        }
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
            runOnUiThread {
                webView?.evaluateJavascript(
                    "javascript:seLectFileBack&&seLectFileBack('fail','try fail')",
                    null
                )
            }
        }
    }

    /**
     * h5 调用设置标题
     */
    @JavascriptInterface
    fun setTitle(title: String?) {
        // A null title is passed on as an empty string, and the callback runs on the bridge
        // thread.
        LogUtils.d("setTitle=$title")
        setTitleCallback?.invoke(title ?: "")
    }

    /**
     * 传递当前WebView 到当前类中，赋值操作
     */
    fun setWebView(webView: WebView?) {
        // Must be called before any asynchronous reply can reach the page. Passing null detaches
        // the view, and later replies are then dropped.
        this.webView = webView
    }

    /**
     * 设置 WebView 是否开启 深色模式，仅 Android 10 及以上生效
     */
    @JavascriptInterface
    fun setWebViewForceDark(isForce: Boolean) {

        // isForceDarkAllowed exists only from API 29, so on older systems the request is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView?.isForceDarkAllowed = isForce
        }
    }

    /**
     * 设置右边文本
     */

    @JavascriptInterface
    fun showRightMenu(jsonString: String) {
        // Expects a JSON array of right-title entries. Only the first entry is handed to the
        // callback and the rest are ignored.
        val type: Type = object : TypeToken<MutableList<HtmlRightTitleEntity>>() {}.type
        val titleEntities: MutableList<HtmlRightTitleEntity>? = Gsons.fromJson(jsonString,type)
        val htmlRightTitleEntity = titleEntities?.get(0)
        htmlRightTitleEntity?.let {
            setRightTitleCallback?.invoke(it)
        }
    }

    /**
     * 调起分享弹框
     */
    @JavascriptInterface
    fun sysShare(shareData: String) {
        try {
            val shareEntity =
                Gsons.fromJson(
                    shareData,
                    ShareEntity::class.java
                )
            // An image takes precedence over the link. For example, {"url":"u","img":"i"} shares
            // type "image" with data "i", while {"url":"u"} alone shares type "text" with data
            // "u".
            var type: String = "text"
            var data: String = shareEntity.url?:""

            if (TextUtils.isEmpty(shareEntity.img) == false) {
                type = "image"
                data = shareEntity.img?:""
            }
            val file_title = shareEntity.title?:""

            // The share menu is opened on the UI thread. Its result callbacks evaluate
            // sysShareBack directly, without another runOnUiThread.
            runOnUiThread {
                ShowShareMenuManager.shareMenu(
                    context as FragmentActivity,
                    type,
                    data,
                    file_title,                //文件的标题
                    object : ShareMenuCallback {
                        override fun success(any: JSONObject) {
                            LogUtils.e("sysShare success")
                            webView?.evaluateJavascript(
                                "javascript:sysShareBack&&sysShareBack('success')",
                                null
                            )
                        }

                        override fun fail(code: Any, msg: String) {
                            LogUtils.e("sysShare fail", msg)
                            webView?.evaluateJavascript(
                                "javascript:sysShareBack&&sysShareBack('fail','${escapeForJs(msg)}')",
                                null
                            )
                        }
                    }
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogUtils.e("try fail")
            runOnUiThread {
                webView?.evaluateJavascript(
                    "javascript:sysShareBack&&sysShareBack('fail','try fail')",
                    null
                )
            }
        }
    }
}
