/*
 * Decides whether an app-update dialog is due and shows it on the current activity. The latest
 * VersionResponse is kept in memory and also persisted as JSON under "version_info", so a skip
 * flag survives restarts. A separate boolean key per versionCode records that a non-mandatory
 * version's dialog was already shown. obsNewVersion fetches a version through AppService, and
 * checkNewVersion merges the stored skip flag and saves the result. showNewVersionDialog then
 * applies its guards and builds a two-button dialog whose actions exit, skip or open the store,
 * reporting analytics along the way.
 */
package com.heytap.store.businessbase.helper

import androidx.activity.ComponentActivity
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import com.binaryfork.spanny.Spanny
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PopupReportUtils
import com.heytap.store.businessbase.view.GeneralLeftRightConfirmDialog
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class AppVersionHelper private constructor() {

    /**
     * Resolved through the router on first use. If no AppService is registered it stays null:
     * fetching and event reports are then skipped, and the installed version code is treated as 0.
     */
    private val appService : AppService? by lazy{
        HTAliasRouter.instance.getService(AppService::class.java)
    }

    private var versionInfo: VersionResponse? = null

    // 版本更新弹窗
    private var versionUpdateDialog: Dialog? = null

    init {
        initData()
    }

    private fun initData() {
        // Restores the last saved response, including its isSkip flag, so skips persist across
        // process restarts.
        val json = EasyDataStore.getStringData("version_info")
        versionInfo = Gsons.fromJson(json, VersionResponse::class.java)
    }

    /**
     * 上报点击事件
     */
    private fun reportClickEvent(rightText: String, appUrl: String) {
        appService?.onEvent("Home_Upgrade_Pop_Up_Click", mutableMapOf(
            "current_screen" to "Homepage",
            "module" to "COMMON_POP_UP_UPGRADE",
            "button_name" to rightText,
            "page_content" to appUrl))
        PopupReportUtils.reportClickEvent("UPDATE", appUrl, "COMMON_POP_UP_UPGRADE")
    }

    /**
     * 上报曝光事件
     */
    private fun reportExposureEvent() {
        appService?.onEvent("Home_Upgrade_Pop_Up_View", mutableMapOf(
            "current_screen" to "Homepage",
            "module" to "COMMON_POP_UP_UPGRADE"))
        PopupReportUtils.reportExposureEvent("COMMON_POP_UP_UPGRADE")
    }

    /**
     * 检查是否有新版本
     */
    fun checkNewVersion(versionInfo: VersionResponse?): Boolean {
        // 该版本已经弹过窗则不再检查
        if (EasyDataStore.getBooleanData(versionInfo?.versionCode.toString(), false)) {
            // The flag key is the versionCode as text, for example "120", or "null" when
            // versionInfo is null.
            return false
        }
        // 设置跳过标记
        val localVersionInfo = this.versionInfo
        // The stored isSkip carries over only when the stored version is not mandatory and the
        // fetched versionCode is the same. A different code keeps whatever isSkip the response
        // carries.
        if (localVersionInfo != null && localVersionInfo.mustUpdate != true) {
            if (versionInfo != null && localVersionInfo.versionCode == versionInfo.versionCode) {
                versionInfo.isSkip = localVersionInfo.isSkip
            }
        }
        LogUtils.d("AppVersionHelper checkNewVersion it.data=${versionInfo}")
        // 保存最新版本信息
        this.versionInfo = versionInfo
        // The response is saved before the dialog decision, so it is remembered even when no
        // dialog shows.
        EasyDataStore.putStringData("version_info", Gsons.toJson(versionInfo))
        // 直接检查并弹窗
        val show = showNewVersionDialog()
        // A mandatory version never gets the shown flag, so it is offered again on every check.
        if (show && this.versionInfo?.mustUpdate != true) {
            EasyDataStore.putBooleanData(
                versionInfo?.versionCode.toString(),
                true
            )
        }
        return show
    }

    /**
     * 弹窗
     */
    fun createUpdateAppVersionDialog(
        context: Context,
        versionInfo: VersionResponse,
        isDismiss: Boolean,
        leftFunc: (String) -> Unit,
        rightFunc: (String) -> Unit
    ): Dialog {
        val dialog = GeneralLeftRightConfirmDialog(context)
        val isMust = versionInfo.mustUpdate == true
        // The left button reads exit for mandatory updates and skip otherwise; the right button
        // always opens the store.
        val lBtnTxt = if (isMust) context.getString(R.string.str_app_must_update_exit)
        else context.getString(R.string.str_app_update_skip)
        dialog.apply {
            viewModel.apply {
                this.isDismiss = isDismiss
                this.title.set(
                    ResourcesHelper.getAppString(
                        R.string.str_app_must_update_title,
                        versionInfo.appName ?: ""
                    )
                )
                // The body is versionName and description on two lines, for example "2.1.0\nBug
                // fixes".
                this.content.set(
                    Spanny(
                        "${versionInfo.versionName}\n${versionInfo.description}"
                    )
                )
                leftBtnText = lBtnTxt
                rightBtnText =
                    ResourcesHelper.getAppString(R.string.str_app_must_update_go)
                this.leftFunc = leftFunc
                this.rightFunc = rightFunc
                isCloseBtnVisible = false
            }
            // A mandatory dialog cannot be cancelled with the back key.
            setCancelable(!isMust)
        }
        return dialog
    }

    @SuppressLint("CheckResult")
    fun obsNewVersion(callBack: ((isAlert: Boolean) -> Unit)? = null) {
        // Each ?.run step wraps the Observable built by the step before it. doOnNext runs
        // checkNewVersion on the main thread and passes on whether a dialog was shown, while
        // doOnError passes false. The explicit error consumer prints errors instead of leaving
        // them unhandled.
        appService?.fetchVersion()?.run {
            observeOn(AndroidSchedulers.mainThread())?.run {
                doOnNext {
                    callBack?.invoke(checkNewVersion(it))
                }
            }?.run {
                doOnError {
                    callBack?.invoke(false)
                }
            }?.run {
                subscribe(
                    Functions.emptyConsumer(),
                    Consumer { RxAction.errorPrint("obsNewVersion") }
                )
            }
        }
    }

    /**
     * 显示版本更新弹窗
     */
    fun showNewVersionDialog(isSkipable: Boolean = true): Boolean {
        // 版本信息为空不检查更新
        if (versionInfo == null) {
            // The guards run in order: missing info, a version that is not newer, a dialog already
            // showing, and a skipped version each return false.
            return false
        }
        // 没有最新版本不弹窗
        if ((versionInfo?.versionCode ?: 0) <= (appService?.getVersionCode() ?: 0)) {
            // For example, a remote versionCode of 120 against an installed 120 returns false,
            // while 121 passes.
            return false
        }
        // 弹窗已经在显示中
        if (versionUpdateDialog != null && versionUpdateDialog!!.isShowing) {
            return false
        }
        // 可跳过检查并且已经跳过的不弹窗提示
        if (isSkipable && versionInfo!!.isSkip && versionInfo?.mustUpdate == false) {
            // This needs mustUpdate to be exactly false, so a skipped version with a null
            // mustUpdate is still shown.
            return false
        }
        // The true result only means the guards passed. The dialog is built later on the UI
        // thread, and only if a current ComponentActivity exists.
        runOnUiThread {
            ActivityHelper.currentActivity<ComponentActivity>()?.run {
                versionUpdateDialog = createUpdateAppVersionDialog(
                    this,
                    versionInfo!!,
                    false,
                    {
                        // For a mandatory update the left button exits the whole app; otherwise it
                        // marks the version skipped. Either way, the click is reported with an
                        // empty URL.
                        if (versionInfo!!.mustUpdate == true) {
                            exitApp()
                        } else {
                            skipCurrentVersion(versionInfo!!)
                        }
                        reportClickEvent(it, "")
                    },
                    {
                        // The click is reported only when an intent actually launched, together
                        // with the URL used.
                        startGooglePlayStore(this, versionInfo!!) { appUrl ->
                            reportClickEvent(it, appUrl)
                        }
                    }
                )
                versionUpdateDialog!!.show()
                reportExposureEvent()
            }
        }
        return true
    }

    /**
     * 标记跳过当前版本
     */
    fun skipCurrentVersion(versionInfo: VersionResponse) {
        // Mandatory versions are never skipped. Called from the dialog, this mutates the same
        // object held in memory, so the flag applies immediately as well as after a restart.
        if (versionInfo.mustUpdate == true) return
        // 更新标记，并保存到数据库
        versionInfo.isSkip = true
        Gsons.toJson(versionInfo).apply {
            EasyDataStore.putStringData("version_info", this)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent get calls share one instance.
         */
        private val instance: AppVersionHelper by lazy { AppVersionHelper() }

        fun get(): AppVersionHelper {
            return instance
        }
    }
}
