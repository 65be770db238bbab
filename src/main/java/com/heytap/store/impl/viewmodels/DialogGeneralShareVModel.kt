/*
 * View model for a share dialog that offers copy-link, Facebook, Twitter and WhatsApp. Labels come
 * from the routed AppService's share strings, and a bottom padding is worked out from the
 * navigation bar. Each share action first starts a background task report (login check, device
 * fingerprint, then a server call). It then either shares text with a URL, or gets a local image
 * file (decoded from a base64 data URI or downloaded) and shares that through ShareImpl. Closing
 * the dialog runs dismissCallBack and posts a JavaScript close event on RxBus; success and cancel
 * post their own events.
 */
package com.heytap.store.impl.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.heytap.store.api.StoreService
import com.heytap.store.base.core.datareport.helper.ReportShareHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.base.core.util.Strings
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.entity.ImageParam
import com.heytap.store.base.core.widget.enums.ImageShapeType
import com.heytap.store.businessbase.ShareEntity
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.showBottomToast
import com.heytap.store.businessbase.utils.showCentralToast
import com.heytap.store.businessbase.utils.showCopyLinkToast
import com.heytap.store.businessbase.utils.showShareCentralToast
import com.heytap.store.impl.bean.ShareType
import com.heytap.store.impl.jsbridge.OnePlusJavaScriptFunc
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareImpl
import com.heytap.store.platform.share.channel.facebook.FacebookShareEntity
import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.channel.whatsApp.WhatsUpEntity
import com.heytap.store.platform.tools.AppUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.util.IRiskControlUtil
import com.oplus.nearx.track.TrackApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject

/**
 * The share and permission paths cast context to Activity, so on those paths context has to be an
 * Activity.
 */
class DialogGeneralShareVModel(val context: Context, private val data: ShareEntity) :
    BaseViewModel() {

    /**
     * Looked up once through the router; if it is null, every label below is null and every toast
     * gets an empty string.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Data-binding labels, each copied once at construction from appService.share; later changes
     * to the service are not reflected.
     */
    var shareTitle: ObservableField<String>
    var X: ObservableField<String>
    var facebook: ObservableField<String>
    var instagram: ObservableField<String>
    var copyLink: ObservableField<String>
    var whatsapp: ObservableField<String>
    var close: ObservableField<String>
    /**
     * Bottom padding in pixels; the 8 set here is replaced by every branch of the check below.
     */
    var paddingBottom: ObservableField<Int>

    init {
        shareTitle = ObservableField(appService?.share?.dialogTitle)
        X = ObservableField(appService?.share?.x)
        facebook = ObservableField(appService?.share?.facebook)
        instagram = ObservableField(appService?.share?.instagram)
        copyLink = ObservableField(appService?.share?.copyLink)
        whatsapp = ObservableField(appService?.share?.whatsapp)
        close = ObservableField(appService?.share?.closeStr)

        paddingBottom = ObservableField(8)

        // Overwrites the title set just above. With points, String.format puts data.integral into
        // dialogIntegralTitle; if that template is missing the title is empty.
        if (data.integral > 0) {
            shareTitle.set(String.format(appService?.share?.dialogIntegralTitle ?: "", data.integral))
        } else {
            shareTitle.set(appService?.share?.dialogTitle)
        }
        // From API 35, gesture navigation gets a flat 32dp. Otherwise the padding is bar height +
        // 8dp: a 126 px bar with dp2px(8f) = 24 gives 150. Below API 35, a bar height of 0 also
        // falls back to 32dp.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (BarUtils.isGestureNavigationEnabled(context)) {
                paddingBottom.set(SizeUtils.dp2px(32f))
            } else {
                paddingBottom.set(BarUtils.getNavigationBarHeight() + SizeUtils.dp2px(8f))
            }
        } else {
            val navigationBarHeight = BarUtils.getNavigationBarHeight()
            if (navigationBarHeight > 0) {
                paddingBottom.set(navigationBarHeight + SizeUtils.dp2px(8f))
            } else {
                paddingBottom.set(SizeUtils.dp2px(32f))
            }
        }
    }

    companion object {
        const val RX_EVENT_WHATSAPP_CALLBACK = "RX_EVENT_WHATSAPP_CALLBACK"
        const val TWITTER = "twitter"
        const val FACEBOOK = "facebook"
        const val WHATSAPP = "whatsapp"
        /**
         * Package name checked with AppUtils.isAppInstalled before either WhatsApp share; if the
         * app is missing, the share stops with a toast.
         */
        private const val WHATS_APP_ID = "com.whatsapp"
        const val COPY_LINK = "copy_link"
        private const val INSTAGRAM_APP_ID = "com.instagram.android"
    }

    /**
     * Set by the dialog host and invoked by actionClose; if null, closing only sends the
     * JavaScript close event.
     */
    var dismissCallBack: (() -> Unit)? = null

    /**
     * 检查存储权限
     */
    @SuppressLint("CheckResult")
    private fun checkStoragePermission(platform: String) {
        // Called only when data.img is non-empty, so the !! below cannot hit null on this path.
        requestStoragePermissions { grant ->
            if (grant) {
                // Inline images ("data:image/...;base64,...") are decoded on the spot; any other
                // value is treated as a URL and downloaded.
                if (data.img!!.startsWith("data:image")) {
                    try {
                        // Index 1 is the payload after the first comma. A value without a comma
                        // throws, the catch swallows it, and nothing is shared and no toast
                        // appears.
                        val base64List:List<String> = data.img!!.split(",")
                        val bytes = Base64.decode(base64List[1], Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0,bytes.size)
                        // The decoded bitmap is written to the photo album, because each platform
                        // share below needs a file.
                        val shareLocalFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                        if (platform == ShareType.TWITER.platform) {
                            shareToTwitter(shareLocalFile)
                        } else if (platform == ShareType.FACEBOOK.platform) {
                            shareToFaceBook(shareLocalFile)
                        } else if (platform == ShareType.WHATSAPP.platform) {
                            shareImageToWhatsApp(shareLocalFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    downloadShareImgFile(platform)
                }
            } else {
                // On denial, nothing is shared and the dialog stays open.
                showBottomToast(context, appService?.general?.storagePermissionDenied ?: "")
            }
        }
    }

    /**
     * 设备指纹
     */
    private fun deviceFingerPrint(channel: String) {
        // Both outcomes still report the task; only the token and status code differ ("200" with
        // token, "201" with an empty token).
        IRiskControlUtil().deviceFingerPrint(context, 30, object: StoreRiskTokenCallBack{
            override fun onResultFail(code:Int) {
                LogUtils.e("deviceFingerPrint onResultFail code=$code")
                taskActivityFinish(channel, "", "201")
            }
            override fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String) {
                // Newlines are removed so the token goes into the request as one line.
                val token = token.replace("\n", "")
                LogUtils.e("deviceFingerPrint onResultSuccess code=$code")
                taskActivityFinish(channel, token, "200")
            }
        })
    }

    /**
     * 下载分享图片
     */
    @SuppressLint("CheckResult")
    private fun downloadShareImgFile(platform:String) {
        // The image is downloaded on the IO thread, saved to the album on the main thread, then
        // passed to the same per-platform dispatch as the data URI path.
        val imageParam = ImageParam(context, ImageShapeType.SQUARE).url(data.img ?: "")
        Observable.just(imageParam)
            .subscribeOn(Schedulers.io())
            .map { ImageLoader.get().downloadImage(context, imageParam) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { bitmap -> ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) }
            .doOnNext { shareLocalFile ->
                if (platform == ShareType.TWITER.platform) {
                    shareToTwitter(shareLocalFile)
                } else if (platform == ShareType.FACEBOOK.platform) {
                    shareToFaceBook(shareLocalFile)
                } else if (platform == ShareType.WHATSAPP.platform) {
                    shareImageToWhatsApp(shareLocalFile)
                }
            }
            .doOnError { showBottomToast(context, appService?.share?.shareFailed ?: "") }
            .doFinally {
            }
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
    }

    /**
     * 埋点
     * */
    private fun logClick(buttonName: String) {
        // Sends a click event; typeId maps to eventId in the payload, and share_points and status
        // tell whether this share carries points.
        NearxAnalytics.APP_CLICK.apply {
            val jsonObject = JSONObject()
            // 1 when the share carries points (integral > 0), else 0; for example integral 5 gives
            // status 1.
            val hasPoint = if (data.integral > 0) 1 else 0
            jsonObject.put(typeId, eventId)
            jsonObject.put("button_name", buttonName)
            jsonObject.put("share_points", data.integral)
            jsonObject.put("status", hasPoint)
            jsonObject.put("start_source", appService?.startSource)
            TrackApi.getInstance(20330L).track(typeId, eventId, jsonObject)
        }
    }

    /**
     * 检查存储权限
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermissions(resultCallback: (Boolean) -> Unit) {
        // Below API 33 the runtime storage permission is requested from the Activity; from API 33
        // on, the callback gets true straight away with no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            (context as Activity).requestStoragePermissions { grant ->
                resultCallback(grant)
            }
        } else {
            resultCallback(true)
        }
    }

    private fun share(shareEntity: com.heytap.store.platform.share.ShareEntity) {
        // Report label: the Activity's simple class name, or "APP" when context is not an
        // Activity.
        val sourcePageName = (context as? Activity)?.let {
            it::class.simpleName ?: ""
        } ?: "APP"
        ReportShareHelper.reportShareStart("custom", sourcePageName)
        // The listener only reports and shows feedback; the result of the platform share never
        // changes what this dialog does next.
        ShareImpl.instance
            .share(context as Activity, shareEntity, object : IShareListener {
                override fun onCancel() {
                    LogUtils.d("share canceled")
                    shareCancel()
                    ReportShareHelper.reportShareCancel("custom", sourcePageName, shareEntity.sharePlatform?.name ?: "")
                }

                override fun onFailure(message: String?) {
                    LogUtils.d("share onFailure: $message")
                    ReportShareHelper.reportShareFailed("custom", sourcePageName, shareEntity.sharePlatform?.name ?: "")
                }

                override fun onSuccess() {
                    LogUtils.d("share succeed=" + shareEntity.sharePlatform?.name)
                    // The success toast and JavaScript success event are sent only for the
                    // FACEBOOK platform; other platforms only log and report.
                    if ("FACEBOOK" == shareEntity.sharePlatform?.name) {
                        shareSuccess()
                    }
                    ReportShareHelper.reportShareSuccess("custom", sourcePageName, shareEntity.sharePlatform?.name ?: "")
                }
            })
        // The dialog closes as soon as the share is handed off, before the listener reports any
        // outcome.
        actionClose()
    }

    /**
     * 分享取消
     */
    internal fun shareCancel() {
        // Cancel reuses the share-failed text and tells the web page the share failed.
        val str = appService?.share?.shareFailed
        showCentralToast(context, str ?: "")
        RxBus.get().sendEvent(
            "rx_event_evaluate_javascript",
            OnePlusJavaScriptFunc.callJsShareFail()
        )
    }

    private fun shareImageToWhatsApp(shareLocalFile: File?) {
        try {
            // If WhatsApp is missing, the return skips actionClose, so the dialog stays open
            // behind the toast.
            if (!AppUtils.isAppInstalled(WHATS_APP_ID)) {
                val str = appService?.share?.whatsappNotInstalled
                showBottomToast(context, str ?: "")
                return
            }
            // A missing or deleted file also returns early, again leaving the dialog open.
            if (shareLocalFile != null && FileUtils.isFileExists(shareLocalFile)) {
                val shareImageUri = UriUtils.file2Uri(shareLocalFile)
                share(WhatsUpEntity.newShareImage("${data.description?:""}\n${data.url?:""}", shareImageUri))
            } else {
                val str = appService?.share?.shareFailed
                showBottomToast(context, str ?:"")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after a successful hand-off and also after a caught exception, so either case
        // closes the dialog.
        actionClose()
    }

    /**
     * 分享成功
     */
    internal fun shareSuccess() {
        // Shows the success toast and sends the JavaScript success event to the web page.
        val str = appService?.share?.shareSuccessful
        showShareCentralToast(context, str ?: "")
        RxBus.get().sendEvent(
            "rx_event_evaluate_javascript",
            OnePlusJavaScriptFunc.callJsShareSuccess()
        )
    }

    private fun shareTextToFaceBook(shareUrl: String) {
        // Facebook gets a web-page link share with data.description as its text.
        share(FacebookShareEntity.newShareWebPage(shareUrl, data.description ?: ""))
    }

    private fun shareTextToTwitter(shareUrl: String) {
        // Twitter gets the description as text and the URL as its link.
        share(TwitterEntity.newShare(data.description ?: "", shareUrl))
    }

    private fun shareTextToWhatsApp(shareUrl: String) {
        try {
            if (!AppUtils.isAppInstalled(WHATS_APP_ID)) {
                val str = appService?.share?.whatsappNotInstalled
                showBottomToast(context, str ?: "")
                return
            }
            share(WhatsUpEntity.newShareText("${data.description?:""}\n${shareUrl}"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        actionClose()
    }

    private fun shareToFaceBook(shareImage: File?) {
        if (shareImage != null && FileUtils.isFileExists(shareImage)) {
            LogUtils.d("file.absolutePath=${shareImage.absolutePath}")
            // The saved file is decoded back into a Bitmap because this Facebook entity takes a
            // bitmap. A file that cannot be decoded makes the !! throw.
            val realPath = BitmapFactory.decodeFile(shareImage.toString())
            share(FacebookShareEntity.newShareImageBitmap(realPath!!, data.description ?: "").apply {
                this.webPageUrl = data.url ?: ""
            })
        } else {
            showBottomToast(context, appService?.share?.shareFailed ?: "")
        }
    }

    private fun shareToTwitter(shareImage: File?) {
        if (shareImage != null && FileUtils.isFileExists(shareImage)) {
            // The image is attached as a Uri to a text share that uses data.url, not any
            // per-platform shareUrl entry.
            val shareImageUri = UriUtils.file2Uri(shareImage)
            share(TwitterEntity.newShare(data.description ?: "", data.url ?: "").apply {
                imageFileUri = shareImageUri
            })
        } else {
            showBottomToast(context, appService?.share?.shareFailed ?: "")
        }
    }

    private fun taskActivity(channel: String) {
        // The login check runs off the main thread. The fingerprint step then runs on the UI
        // thread, only for logged-in users whose share carries at least one activity code. This
        // runs alongside the share, not before it.
        doAsync {
            if (appService?.isLogin() == true) {
                runOnUiThread {
                    val activityCodes = data.activityCodes
                    if (activityCodes != null && activityCodes.size > 0) {
                        deviceFingerPrint(channel)
                    }
                }
            }
        }
    }

    /**
     * 分享任务
     */
    @SuppressLint("CheckResult")
    private fun taskActivityFinish(
        channel: String,
        token: String,
        code: String
    ) {
        // Reports the finished share task with the chosen channel and the fingerprint result. The
        // response is ignored, and the empty error consumer swallows failures.
        RetrofitManager.getApiService(
            StoreService::class.java
        ).getTaskActivityFinishV2(
            HttpParameterHelper.createParameters(
                "activityCodes" to data.activityCodes,
                "channel" to channel,
                "source" to "2",
                "constToken" to token,
                "constCode" to code,
                "businessType" to "share"
            )
        )
            .subscribeOn(Schedulers.io())
            .map { responseResult -> responseResult }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {  }
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
    }

    /**
     * 点击关闭
     */
    fun actionClose() {
        try {
            // Exceptions from the host callback or the event send are caught, so close never
            // throws to its caller.
            dismissCallBack?.invoke()
            RxBus.get().sendEvent(
                "rx_event_evaluate_javascript",
                OnePlusJavaScriptFunc.callJsShareClose()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 点击复制链接
     */
    fun actionCopyLink() {
        // Copies data.url, confirms with a toast, closes the dialog, then logs the click.
        Strings.copyText(data.url)
        showCopyLinkToast(context, appService?.share?.dialogCopySuccess ?: "")
        actionClose()
        logClick(ShareType.COPY.platform)
    }

    /**
     * 点击分享至facebook
     */
    fun actionShareFacebook() {
        // The task report is started first and does not wait for the share.
        taskActivity(ShareType.FACEBOOK.platform)
        // No image means a text share. An image that the platform does not exclude through
        // notShareImg goes through the permission and image path. An excluded image falls back to
        // text. In both text cases a matching shareUrl entry wins over data.url.
        if (data.img == null|| data.img!!.isEmpty()) {
            if (isShareUrl(ShareType.FACEBOOK.platform)) {
                shareTextToFaceBook(getShareUrl(ShareType.FACEBOOK.platform) ?: "")
            } else {
                shareTextToFaceBook(data.url ?: "")
            }
        } else if (!isNotShareImg(ShareType.FACEBOOK.platform)) {
            checkStoragePermission(ShareType.FACEBOOK.platform)
        } else {
            if (isShareUrl(ShareType.FACEBOOK.platform)) {
                shareTextToFaceBook(getShareUrl(ShareType.FACEBOOK.platform) ?: "")
            } else {
                shareTextToFaceBook(data.url ?: "")
            }
        }
        logClick(ShareType.FACEBOOK.platform)
    }

    /**
     * 点击分享到Twitter
     */
    fun actionShareTwitter() {
        // Same order and branching as actionShareFacebook, using the Twitter platform key.
        taskActivity(ShareType.TWITER.platform)
        if (data.img == null || data.img!!.isEmpty()) {
            if (isShareUrl(ShareType.TWITER.platform)) {
                shareTextToTwitter(getShareUrl(ShareType.TWITER.platform) ?: "")
            } else {
                shareTextToTwitter(data.url ?: "")
            }
        } else if (!isNotShareImg(ShareType.TWITER.platform)) {
            checkStoragePermission(ShareType.TWITER.platform)
        } else {
            if (isShareUrl(ShareType.TWITER.platform)) {
                shareTextToTwitter(getShareUrl(ShareType.TWITER.platform) ?: "")
            } else {
                shareTextToTwitter(data.url ?: "")
            }
        }
        logClick(ShareType.TWITER.platform)
    }

    /**
     * 点击分享到WhatsApp
     */
    fun actionShareWhatsApp() {
        // Same order and branching as actionShareFacebook, using the WhatsApp platform key.
        taskActivity(ShareType.WHATSAPP.platform)
        if (data.img == null || data.img!!.isEmpty()) {
            if (isShareUrl(ShareType.WHATSAPP.platform)) {
                shareTextToWhatsApp(getShareUrl(ShareType.WHATSAPP.platform) ?: "")
            } else {
                shareTextToWhatsApp(data.url ?: "")
            }
        } else if (!isNotShareImg(ShareType.WHATSAPP.platform)) {
            checkStoragePermission(ShareType.WHATSAPP.platform)
        } else {
            if (isShareUrl(ShareType.WHATSAPP.platform)) {
                shareTextToWhatsApp(getShareUrl(ShareType.WHATSAPP.platform) ?: "")
            } else {
                shareTextToWhatsApp(data.url ?: "")
            }
        }
        logClick(ShareType.WHATSAPP.platform)
    }

    /**
     * Returns the url of the first shareUrl entry whose shareType matches. That url can be null,
     * which callers turn into "".
     */
    fun getShareUrl(shareType: String): String? {
        data.shareUrl?.forEach {
            try {
                if (shareType == it.shareType) {
                    return it.url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // No list or no match gives an empty string, not null, so callers check isShareUrl first.
        return ""
    }

    /**
     * True when shareType appears in notShareImg, meaning the platform must share text even if an
     * image exists; a null list gives false.
     */
    fun isNotShareImg(shareType: String): Boolean {
        data.notShareImg?.forEach {
            try {
                if (shareType == it) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * True when shareUrl has an entry for shareType; the entry's url itself may still be null or
     * empty.
     */
    fun isShareUrl(shareType: String): Boolean {
        data.shareUrl?.forEach {
            try {
                if (shareType == it.shareType) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
