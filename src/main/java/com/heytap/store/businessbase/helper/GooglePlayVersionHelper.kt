/*
 * Wraps the Play Core in-app update flow behind one lazily created, shared instance. An activity
 * calls registerActivityResult first. That call stores the activity and the snackbar anchor view,
 * registers a result launcher that records when the user cancels, creates the update manager and
 * starts a check. startGooglePlayUpdate runs the check only after a config switch and two stored
 * timestamps allow it. It then queries update info, launches the update flow and, once a download
 * finishes, shows a snackbar whose action installs the update. checkAgain repeats only the
 * downloaded-status check, and clear drops the held references.
 */
package com.heytap.store.businessbase.helper

import android.app.Activity
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * @Description Google应用内更新
 */
class GooglePlayVersionHelper private constructor() {

    /**
     * Resolved through the router on first use; its localized strings give the snackbar text and
     * action label, and empty text is used when the service or strings are missing.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    /**
     * The activity, view and manager are shared by every caller of the single instance, so a later
     * registerActivityResult or startGooglePlayUpdate call replaces the activity used by
     * snackbars.
     */
    private var activity: ComponentActivity? = null
    private var snackBar: View? = null
    private var appUpdateManager: AppUpdateManager? = null

    private var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Becomes true when the user taps a snackbar shown by checkAgain; no code in this class sets
     * it back to false, so checkAgain skips its query from then on.
     */
    private var isAgainCheck = false

    fun registerActivityResult(activity: ComponentActivity?, snackBar: View?) {
        this.activity = activity
        this.snackBar = snackBar
        // Only a RESULT_CANCELED result is stored, and that time keeps userRejectDateIsExpired
        // false until the configured reject delay has passed.
        appUpdateLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                //用户断掉谷歌更新流程的时间
                EasyDataStore.putLongData(USER_REJECT_DATE, System.currentTimeMillis())
            }
        }
        createAppUpdateManager()
        // A check runs right after registration, so callers need no separate startGooglePlayUpdate
        // call.
        startGooglePlayUpdate(activity)
    }

    /**
     * 判断是否需要更新Google
     */
    fun isUpdateGooglePlay(callback: (flag: Boolean) -> Unit) {
        // appUpdateInfo is null when no manager exists, and then the callback is never invoked.
        // Success reports whether an update is available.
        val appUpdateInfoTask = getAppUpdateManager()?.appUpdateInfo
        appUpdateInfoTask?.addOnFailureListener {
            callback.invoke(false)
        }

        appUpdateInfoTask?.addOnSuccessListener {
            callback.invoke(
                it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            )
        }
    }

    /**
     * 开始检查是否需要更新谷歌，需要则弹框选中更新
     */
    fun startGooglePlayUpdate(activity: ComponentActivity?) {
        this.activity = activity
        // All gates must pass: the reject delay has elapsed, support is switched on in config, the
        // interval has elapsed, and a launcher exists; before registerActivityResult or after
        // clear, nothing happens.
        if (userRejectDateIsExpired()) {
            if (checkUpgradeSupport()) {
                if (checkUpgradeIntervalIsExpired()) {
                    appUpdateLauncher?.let {
                        checkGooglePlayNewVersion(it)
                    }
                }
            }
        }
    }

    /**
     * 从设置中回来再次检查
     */
    fun checkAgain() {
        //不是再次检查中，且上次点击提示已过期
        if (!isAgainCheck && checkTipsDateIsExpired() && checkUpgradeSupport()) {
            // Only an install status of DOWNLOADED shows the snackbar, and it is shown with
            // againShow set to true so that a tap is recorded.
            val appUpdateInfoTask = getAppUpdateManager()?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate(true)
                }
            }
        }
    }

    /**
     * Drops the manager, launcher, activity and snackbar view. A later
     * getAppUpdateManager call creates a fresh manager.
     */
    fun clear() {
        appUpdateManager = null
        // With the launcher gone, startGooglePlayUpdate does nothing until registerActivityResult
        // is called again.
        appUpdateLauncher = null
        activity = null
        snackBar = null
    }

    private fun userRejectDateIsExpired(): Boolean {
        val lastDate = EasyDataStore.getLongData(USER_REJECT_DATE, 0)
        // With a stored rejection at time T and a delay D, this passes only once now exceeds T +
        // D; when nothing is stored, the default 0 lets it pass whenever now exceeds D.
        return System.currentTimeMillis() - ConfigManagerDataHelper.googleUpgradeRejectDelayTime > lastDate
    }

    private fun checkUpgradeSupport(): Boolean {
        return ConfigManagerDataHelper.googleUpgradeSupport
    }

    private fun checkUpgradeIntervalIsExpired(): Boolean {
        val lastDate = EasyDataStore.getLongData(UPGRADE_INTERVAL_DATE, 0)
        // The same comparison, made against the last time an update flow was started.
        return System.currentTimeMillis() - ConfigManagerDataHelper.googleUpgradeIntervalDelayTime > lastDate
    }

    /**
     * 上次点击弹框的时间是否已过期
     */
    private fun checkTipsDateIsExpired(): Boolean {
        //上次提示的时间
        val lastDate = EasyDataStore.getLongData(TIPS_CLICK_DATE, 0)
        // The same comparison, made against the last tap on a snackbar shown by checkAgain.
        return System.currentTimeMillis() - ConfigManagerDataHelper.googleTipsShowDelayTime > lastDate
    }

    /**
     * 检查是否需要更新谷歌
     */
    private fun checkGooglePlayNewVersion(appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        val appUpdateInfoTask = getAppUpdateManager()?.appUpdateInfo
        // Each successful query registers an install-state listener, which shows the restart
        // snackbar when the download completes.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            appUpdateManager?.registerListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    //下载完成后弹出提示重启应用
                    popupSnackbarForCompleteUpdate()
                }
            }
            // FLEXIBLE when config asks for it, otherwise IMMEDIATE; the same type goes into the
            // update options below.
            val updateType = getAppUpdateType()
            appUpdateInfo.isUpdateTypeAllowed(updateType)
            //检测是否有新版本可用
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                //过期了就下载新版本
                val staleDays = appUpdateInfo.clientVersionStalenessDays()
                // A null staleness starts the flow at once; otherwise the update must have been
                // known for at least the configured days, e.g. with a config of 3, a staleness of
                // 5 starts the flow and a staleness of 2 skips it.
                if (staleDays == null || (staleDays != null && ConfigManagerDataHelper.clientVersionStalenessDays() <= staleDays)) {
                    try {
                        // The interval timestamp is written only after this call returns normally,
                        // so an exception is printed, leaves the timestamp unchanged and lets the
                        // next check try again.
                        appUpdateManager?.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            appUpdateLauncher,
                            AppUpdateOptions.newBuilder(updateType).build()
                        )
                        //谷歌检查新版本的时间
                        EasyDataStore.putLongData(
                            UPGRADE_INTERVAL_DATE,
                            System.currentTimeMillis()
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return true
    }


    private fun getAppUpdateType(): Int {
        return if (ConfigManagerDataHelper.getIsUpdateTypeFlexible()) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
    }

    /**
     * 谷歌商店引导弹框
     */
    private fun popupSnackbarForCompleteUpdate(againShow: Boolean? = false) {
        // Both the activity and the anchor view are needed; after clear, neither is set and no
        // snackbar appears.
        activity?.let {
            snackBar?.let { view ->
                val snackbar = Snackbar.make(
                    view,
                    appService?.localString?.googlePlayDownloadSuccessTips ?: "",
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAnchorView(view)
                // Tapping the body hides the snackbar; only the checkAgain variant also stores the
                // tap time and blocks further checkAgain queries.
                snackbar.view.setOnClickListener {
                    if (againShow == true) {
                        //缓存点击时间
                        EasyDataStore.putLongData(TIPS_CLICK_DATE, System.currentTimeMillis())
                        isAgainCheck = true
                    }
                    it.visibility = View.GONE
                }
                snackbar.setAction(
                    appService?.localString?.googlePlayDownloadSuccessRestart ?: ""
                ) {
                    // Asks Play Core to install the downloaded update, which restarts the app.
                    getAppUpdateManager()?.completeUpdate()
                }
                snackbar.setActionTextColor(it.resources.getColor(R.color.white))
                snackbar.show()
            }
        }
    }

    private fun getAppUpdateManager(): AppUpdateManager? {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(ContextGetterUtils.getApp())
        }
        return appUpdateManager
    }

    /**
     * Same lazy creation as getAppUpdateManager, with the application context, so the manager does
     * not hold the activity.
     */
    private fun createAppUpdateManager() {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(ContextGetterUtils.getApp())
        }
    }

    companion object {
        //用户点击取消google升级的时间
        private const val USER_REJECT_DATE = "GooglePlayVersionHelper_userRejectDate"

        //google插件上次提示下载完新版本后的点击时间
        private const val TIPS_CLICK_DATE = "GooglePlayVersionHelper_tipsClickDate"

        //google插件上次检查新版本时间
        private const val UPGRADE_INTERVAL_DATE = "GooglePlayVersionHelper_upgradeIntervalDate"

        /**
         * Created once, under a lock, on the first get call.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GooglePlayVersionHelper() }

        fun get(): GooglePlayVersionHelper {
            return instance
        }
    }
}
