package com.heytap.usercenter.helper

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.heytap.store.base.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.view.GeneralLeftRightConfirmDialog
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.Logger
import com.heytap.usercenter.api.AccountService
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.base.core.rx.RxAction

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/**
 * # 软件版本管理单例
 */
internal class AppVersionHelper private constructor() {

    private val appService: AppService? by lazy {
        createAppService()
    }

    private object Holder {
        /**
         * The synchronized lazy creates a single instance even when several threads call get at
         * once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppVersionHelper()
        }
    }

    companion object {
        fun get(): AppVersionHelper = Holder.instance
    }

    private var versionInfo: VersionResponse? = null
    private var isCheckingNewVersion = false

    //版本更新对话框
    private var versionUpdateDialog: Dialog? = null

    private var versionDisposable: Disposable? = null


    init {
        initData()
    }

    private fun initData() {
        // Restores the last saved version info, so a skip choice survives a restart.
        versionInfo = Gsons.fromJson(EasyDataStore.getStringData("version_info"), VersionResponse::class.java)
    }

    /**
     * 检查新版本
     */
    fun checkNewVersion() {
        try {
            // Drops any earlier check still running before a new one starts, so only one check is
            // active.
            versionDisposable?.dispose()
            doAsync {
                versionDisposable = obsNewVersion()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // A skip flag carries over only when the server reports the same version
                        // code and the update is not forced. A new version or a forced update
                        // starts unskipped.
                        versionInfo?.let { currentVersion ->
                            if (currentVersion.mustUpdate != true
                                && currentVersion.versionCode == it.data!!.versionCode
                            ) {
                                //跳过该版本的操作仅仅针对当条版本信息，所以必须再次赋值
                                it.data!!.isSkip = currentVersion.isSkip
                            }
                        }
                        Logger.log("AppVersionHelper checkNewVersion it.data=${it.data}")
                        versionInfo = it.data
                        // Persisted so that handleOnePlusVersionException can show the dialog on a
                        // later start without waiting for the network.
                        EasyDataStore.putStringData("version_info", Gsons.toJson(it.data))
                        runOnUiThread { showNewVersionDialog() }
                    }
                    .doOnError { it ->
                        Logger.log("checkNewVersion doOnError=$it")
                        // On failure the dialog still runs against the cached version info, if
                        // there is any.
                        runOnUiThread { showNewVersionDialog() }
                    }
                    .doFinally {
                        // Clears the flag set in handleOnePlusVersionException, so a later start
                        // can check again.
                        isCheckingNewVersion = false
                        versionDisposable?.dispose()
                    }
                    .subscribe(
                        Functions.g(),
                        RxAction.errorPrint("checkNewVersion")
                    )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**create update app version dialog */
    fun createUpdateAppVersionDialog(
        context: Context,
        versionInfo: VersionResponse,
        isDismiss: Boolean,
        leftFunc: () -> Unit,
        rightFunc: () -> Unit
    ): Dialog {
        val dialog = GeneralLeftRightConfirmDialog(context)
        val mustUpdate = versionInfo.mustUpdate == true
        val leftName = if (mustUpdate)
            context.getString(
                R.string.str_app_must_update_exit
            ) else context.getString(R.string.str_app_update_skip)
        val viewModel = dialog.viewModel
        viewModel.setDismissable(isDismiss)
        viewModel.title.set(
            ResourcesHelper.getAppString(
                R.string.str_app_must_update_title,
                versionInfo.appName ?: ""
            )
        )
        viewModel.content.set(c.a.a.a_2("${versionInfo.versionName}\n${versionInfo.description}"))
        viewModel.setLeftText(leftName)
        viewModel.setRightText(
            ResourcesHelper.getAppString(
                R.string.str_app_must_update_go
            )
        )
        viewModel.setLeftAction(leftFunc)
        viewModel.setRightAction(rightFunc)
        viewModel.setShowCloseIcon(false)
        // A forced update cannot be cancelled by back press. Its left button exits the app instead
        // of skipping.
        dialog.setCancelable(!mustUpdate)
        return dialog
    }

    /**启动时如果有新版本信息,显示弹窗 */
    fun handleOnePlusVersionException() {
        // A check already in flight will show the dialog itself, so a second one is not started.
        if (isCheckingNewVersion) {
            return
        }
        versionInfo?.let {
            // Without an app service the installed code is taken as 1 here, but as 0 in
            // showNewVersionDialog.
            if (it.versionCode > (appService?.versionCode ?: 1)) {
                // A cached newer version is shown at once and ignores the skip flag, and no
                // network check runs.
                showNewVersionDialog(false)
                return
            }
        }
        isCheckingNewVersion = true
        //检查最新版本
        checkNewVersion()
    }


    fun obsNewVersion(): Observable<HttpMallResponse<VersionResponse>> {
        val accountService: AccountService =
            RetrofitManager.getApiService(AccountService::class.java)
        return accountService.fetchVersion()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.d0.a_2.b())
            .map { it }
    }


    /**显示APP新版本提示信息
     * isSkipable:是否跳过
     */
    fun showNewVersionDialog(isSkipable: Boolean = true) {
        Logger.log("AppVersionHelper checkNewVersion versionInfo=${versionInfo}")
        // Shadows the field, so every check below uses one snapshot of the info.
        val versionInfo = versionInfo ?: return
        Logger.log("AppVersionHelper versionInfo?.versionCode=${versionInfo?.versionCode}")
        Logger.log("AppVersionHelper appService?.getVersionCode()=${appService?.versionCode}")
        // Only a version code strictly above the installed one gets a dialog. An equal code means
        // up to date.
        if (versionInfo.versionCode <= (appService?.versionCode ?: 0)) {
            Logger.log("AppVersionHelper showNewVersionDialog 11111")
            return
        }
        if (versionUpdateDialog?.isShowing == true) {
            Logger.log("AppVersionHelper showNewVersionDialog 2222222")
            return
        }
        // A skip counts only when mustUpdate is exactly false. A null mustUpdate shows the dialog
        // even if skipped.
        if (isSkipable && versionInfo.isSkip && versionInfo.mustUpdate == false) {
            Logger.log("AppVersionHelper showNewVersionDialog 33333333")
            return
        }
        Logger.log("AppVersionHelper showNewVersionDialog 4444444")
        val activity = ActivityHelper.currentActivity() ?: return
        versionUpdateDialog =
            createUpdateAppVersionDialog(
                activity,
                versionInfo,
                false,
                {
                    // Reads the field, not the snapshot, so a later server reply decides between
                    // exit and skip.
                    if (this.versionInfo!!.mustUpdate == true) {
                        exitApp()
                    } else {
                        skipCurrentVersion(this.versionInfo!!)
                    }
                },
                {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                    )
                }
            )
                .apply { show() }
    }


    fun skipCurrentVersion(versionInfo: VersionResponse) {
        // A forced update can never be marked skipped.
        if (versionInfo.mustUpdate == true) return
        versionInfo.isSkip = true
        EasyDataStore.putStringData("version_info", Gsons.toJson(versionInfo))
    }
}
