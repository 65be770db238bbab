/*
 * Runs a settings screen whose labels are observable fields filled from localized strings on an
 * app service looked up through a router, and every lookup falls back to an empty string when that
 * service is missing. On creation it binds the activity to the layout, fills the labels, measures
 * the cache directory, asks the view model for the latest version and wires the notification
 * entry. The view model answers through onVersion, which shows a "new" marker. Clearing the cache
 * goes through a confirm dialog, deletes the cache directory, then re-measures it after a delay.
 * The public click methods open the region screen or the version dialog, or close the page.
 */
package com.heytap.usercenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.binaryfork.spanny.Spanny
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.util.Files
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.businessbase.helper.AppVersionHelper
import com.heytap.store.businessbase.helper.OnePlusLoadingHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.businessbase.view.GeneralLeftRightConfirmDialog
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.FileUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.usercenter.databinding.ActivitySettingBinding
import com.heytap.usercenter.listener.ISettingResp
import com.heytap.usercenter.message.BaseMessageNotificationActivity
import com.heytap.usercenter.viewmodel.SettingVModel
import java.util.Locale

/**
 * Implementing ISettingResp lets the view model, built with this activity, report the fetched
 * version back through onVersion.
 */
class SettingActivity : StoreBaseActivity<SettingVModel, ActivitySettingBinding>(), ISettingResp {

    companion object {

        @JvmStatic
        fun intentFor(context: Context) = Intent(context, SettingActivity::class.java)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intentFor(context))
        }
    }
    override val pageName: String by lazy { this::class.java.simpleName }

    override val layoutId: Int by lazy { R.layout.activity_setting }

    override val needLoadingView = false

    override val needAppBar = true

    override val navigationBarColor = R.color.color_ffffff

    /**
     * Nullable, so callers use safe calls; a missing service gives empty labels and a version code
     * of 0.
     */
    private val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    override fun createViewModel() = SettingVModel(this)

    val activityTitle = ObservableField<String>()

    val messageNotification = ObservableField<String>()

    val cacheText = ObservableField<String>()

    val cacheSizeText = ObservableField<String>()

    val countryText = ObservableField<String>()

    val versionText = ObservableField<String>()

    val version = ObservableField<String>()

    /**
     * Read when the activity is constructed, unlike the other labels, which are filled in
     * onCreateActivityFragment.
     */
    val settingNew = ObservableField(appService?.me?.settingNew?: "")

    val visibilityNew = ObservableBoolean(false)

    val backButton = ObservableField(appService?.me?.back?: "")
    /**
     * The same status bar step also runs in onConfigurationChanged, so the icons follow a dark
     * mode switch made while the page is open.
     */
    override fun initSystemUI() {
        super.initSystemUI()
        applyStatusBarForUiMode()
    }

    /**
     * 根据深色模式设置状态栏图标颜色
     */
    private fun applyStatusBarForUiMode() {
        // Dark mode gives isLightStatusIcon = false, so the icons flip to suit the darker bars.
        val isLightStatusIcon = !ThemeUtils.isDarkMode(this)
        SystemUIUtils.setStatusBarLightMode(this, isLightStatusIcon)
    }

    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ScreenOrientationHelper.applyOrientation(this)
        applyStatusBarForUiMode()
    }

    override fun onCreateActivityFragment() {
        (binding.flBack.parent as? View)?.let { addStatusBarPaddingTarget(it) }

        // Hands the activity to the binding so the layout can reach its observable fields and
        // public methods.
        binding.view = this
        // Measured once here and again only after a clear, so files cached later are not reflected
        // until then.
        cacheSizeText.set(getCacheSize())
        activityTitle.set(appService?.me?.setting?: "")
        messageNotification.set(appService?.me?.settingMessageNotification?: "")
        cacheText.set(appService?.me?.clearCache?: "")
        countryText.set(appService?.me?.regionLanguage?: "")
        versionText.set(appService?.me?.version?: "")
        version.set("v${appService?.versionName}")
        loadData()
        click()
        ReportIntentUtil.reportPushMsgLandingPageForActivity(intent, this)

    }

    private fun loadData() {
        viewModel.getVersion()
    }

    /**
     * With a fetched code of 105 and an installed code of 104 the marker shows; with an equal code
     * it stays hidden. With no service the installed code counts as 0, so any positive code shows
     * the marker.
     */
    override fun onVersion(version: Int) {
        visibilityNew.set(version > (appService?.versionCode ?: 0))
    }

    private fun click() {

        //消息通知设置入口
        binding.clNotification.setOnClickListener {
            BaseMessageNotificationActivity.start(this)
        }

    }

    fun onBackClick() {
        finish()
    }

    private fun getClearCacheFunc() {
        // A cache directory whose length is 0 or less skips the dialog and only shows the "no
        // cache" toast.
        if (FileUtils.getLength(ContextGetterUtils.getApp().cacheDir) <= 0) {
            ToastUtils.show(appService?.me?.noCache?: "")
        } else {
            showClearCacheDialog()
        }
    }

    private fun showClearCacheDialog() {
        showClearCacheDialog(
            context = this,
            leftFunc = {
                //左按钮回调
            },
            rightFunc = {
                OnePlusLoadingHelper.show(this, "loading")
                //清除app内部缓存
                ContextGetterUtils.getApp().cacheDir?.let { Files.deleteFile(it) }

                postDelayed(500) {
                    cacheSizeText.set(getCacheSize())
                    OnePlusLoadingHelper.hide()
                    ToastUtils.show(appService?.me?.clearanceToComplete?: "")
                }
            },
            closeFunc = {
                //关闭回调
            }
        )
    }

    /**
     * Left and close callbacks may be null or empty; only the right button performs the clear.
     */
    private fun showClearCacheDialog(
        context: Context,
        leftFunc: ((text: String) -> Unit)?,
        rightFunc: ((text: String) -> Unit)?,
        closeFunc: (() -> Unit)?,
    ) {
        val dialog = GeneralLeftRightConfirmDialog(context)
        dialog.viewModel.content.set(Spanny(appService?.dialog?.sureClearCache?: ""))
        dialog.viewModel.title.set(appService?.dialog?.clearCache)
        dialog.viewModel.leftFunc = leftFunc
        dialog.viewModel.rightFunc = rightFunc
        dialog.viewModel.closeFunc = closeFunc
        dialog.show()
    }

    /**
     * 获取应用缓存大小
     */
    private fun getCacheSize(): String? {
        // Uses a precision of 1, so the label always has one decimal place.
        return byte2FitMemorySize(
            FileUtils.getLength(ContextGetterUtils.getApp().cacheDir),
            1
        )
    }

    /**
     * 字符串转换
     */
    @SuppressLint("DefaultLocale")
    fun byte2FitMemorySize(byteSize: Long, precision: Int): String? {
        // Thresholds are powers of 1024. For example, 1536 bytes is 1536 / 1024 = 1.5, shown as
        // "1.5KB", and 1023 bytes stays "1023.0B". Locale.US keeps the decimal separator a dot.
        return if (byteSize < 0) {
            throw IllegalArgumentException("byteSize shouldn't be less than zero!")
        } else if (byteSize < 1024L) {
            String.format(
                Locale.US, "%." + precision + "fB", byteSize.toDouble()
            )
        } else if (byteSize < 1048576L) {
            String.format(
                Locale.US,
                "%." + precision + "fKB",
                byteSize.toDouble() / 1024
            )
        } else if (byteSize < 1073741824L) {
            String.format(
                Locale.US,
                "%." + precision + "fMB",
                byteSize.toDouble() / 1048576
            )
        } else {
            // Anything from 1 GB upward stays in GB, so 2 TB is shown as "2048.0GB".
            String.format(
                Locale.US,
                "%." + precision + "fGB",
                byteSize.toDouble() / 1073741824
            )
        }
    }

    /**
     * Entry point for the clear action; the empty-cache check in getClearCacheFunc runs first.
     */
    fun clickClearBtn() {
        getClearCacheFunc()
    }

    fun clickCountryBtn() {
        CountryRegionActivity.startActivity(this)
    }

    fun clickVersionBtn() {
        // Passes false to the version helper's dialog; its effect is defined inside
        // AppVersionHelper.
        AppVersionHelper.get().showNewVersionDialog(false)
    }

}
