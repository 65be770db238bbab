/*
 * Checks a product's config codes with the server and then downloads, stores, deletes or rejects
 * each item by the version the server returns. requestUpdateConfigs runs the work on an IO thread.
 * doCheckUpdate keeps concurrent checks from asking for the same code twice, sends the request and
 * validates the response. loadAllUpdateSource sorts each returned item by version and sends new
 * versions to downloadConfig, which runs a download task and then a storage task chosen by type.
 * Failures go to stateListener, and network-related failures collected in networkChangeCodes
 * decide the DirConfig network state and whether the retry policy hears of the failure.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import android.util.Log
import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.IConfigStateListener
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.NetSourceDownCloudTask
import com.heytap.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.heytap.nearx.cloudconfig.device.DeviceInfo
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.util.AppInfoUtil
import com.heytap.nearx.cloudconfig.util.EnUtils
import com.heytap.nearx.net.ICloudHttpClient
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfigsUpdateLogic(
    private val dirConfig: DirConfig,
    private val controller: CloudConfigCtrl,
    private val stateListener: IConfigStateListener,
    private val httpClient: ICloudHttpClient,
    private val areaHost: AreaHost,
    private val iRetryPolicy: IRetryPolicy,
    private val checkUpdateRequest: CheckUpdateRequest,
    private val signatureKey: String,
    private val iLogic: ILogic
) {

    /**
     * Codes whose download has started; an entry is removed only when callConfigItemLoaded reports
     * that code. Changes go through lock.
     */
    private val loadingList = CopyOnWriteArrayList<String>()
    /**
     * Empty array used only as a monitor object guarding loadingList.
     */
    private val lock = ByteArray(0)
    /**
     * Codes whose check request is in flight, so an overlapping doCheckUpdate call skips them
     * instead of requesting them again.
     */
    private val isCheckingModuleList = CopyOnWriteArraySet<String?>()
    private val logger: Logger = controller.logger
    /**
     * Codes gathered during one download round: 1 for a Wi-Fi-only item with no Wi-Fi, 0 for an
     * unknown network. doCheckUpdate clears it before each round and reads it afterwards.
     */
    private val networkChangeCodes = CopyOnWriteArrayList<Int>()

    /**
     * Reports code -8. Callers pass either the local version or -1, and that number only appears
     * in the message.
     */
    private fun callOnItemDeleteAndEmergence(item: UpdateConfigItem, version: Int) {
        val code = item.config_code!!
        val errorMsg = "后台已删除停用配置或者下发条件发生变更，配置项code [$code]，配置项Version [$version]，请检查对应配置项是否正确！！"
        stateListener.onConfigLoadFailed(
            item.type!!,
            code,
            -8,
            IllegalArgumentException(errorMsg)
        )
    }

    /**
     * Reports -5 when the server version is not newer than the local one and no deletion applies.
     */
    private fun callOnItemExists(item: UpdateConfigItem) {
        stateListener.onConfigLoadFailed(
            item.type!!,
            item.config_code!!,
            -5,
            IllegalArgumentException("配置项已存在。")
        )
    }

    /**
     * Tells the retry policy once, using the current time as a string, then reports -101 for every
     * requested code. Type is 0 because check items carry no type.
     */
    private fun callOnItemLoadingFailed(checkUpdateList: List<CheckUpdateConfigItem>) {
        iRetryPolicy.onCheckUpdateFailed(System.currentTimeMillis().toString())
        for (item in checkUpdateList) {
            stateListener.onConfigLoadFailed(
                0,
                item.config_code!!,
                -101,
                IllegalStateException("配置项 ：${item.config_code} 请求检查更新出错.....")
            )
        }
    }

    /**
     * Reports -2. A null type falls back to 0, but configId must not be null.
     */
    private fun callOnItemUnavailable(configId: String?, configType: Int?) {
        val errorMsg = "非法的产品id 或 配置项code [$configId]，请检查配置后台对应配置项是否正确！！"
        logger.w("DataSource", errorMsg)
        stateListener.onConfigLoadFailed(
            configType
                ?: 0,
            configId!!,
            -2,
            IllegalArgumentException(errorMsg)
        )
    }

    /**
     * Returns true when item_list is null or empty. Otherwise every requested code must appear
     * among the returned codes. At the first missing code it reports -11 and returns false, so any
     * later mismatches go unreported.
     */
    private fun checkResponseConfigCode(
        willCheckList: List<CheckUpdateConfigItem>,
        response: CheckUpdateConfigResponse
    ): Boolean {
        //检验响应是否正确
        if (response.item_list.isNullOrEmpty()) return true
        val list = CopyOnWriteArrayList<String>()
        response.item_list.iterator().forEach {
            list.add(it.config_code!!)
        }
        willCheckList.forEach {
            if (!list.contains(it.config_code)) {
                stateListener.onConfigLoadFailed(
                    0,
                    it.config_code!!,
                    -11,
                    IllegalStateException("response config_code:$list no match request config_code:${it.config_code}, response data:${response.item_list}")
                )
                return false
            }
        }
        return true
    }

    /**
     * Local version of a code as recorded by DirConfig. It is compared with server versions and
     * also sent in check requests.
     */
    private fun configVersion(configId: String): Int {
        return dirConfig.configVersion(configId)
    }

    /**
     * 请求检查升级
     */
    private fun doCheckUpdate(
        context: Context,
        checkUpdateList: List<CheckUpdateConfigItem>,
        productId: String
    ) {
        try {
            var willCheckList: ArrayList<CheckUpdateConfigItem>
            // Check-then-add has to be atomic: two threads could each see a code as absent and
            // both request it.
            synchronized(isCheckingModuleList) {
                willCheckList = arrayListOf()
                for (item in checkUpdateList) {
                    if (!isCheckingModuleList.contains(item.config_code)) {
                        willCheckList.add(item)
                    }
                }
                // Returning here means every code is already being checked elsewhere, so nothing
                // is sent and no failure is reported.
                if (willCheckList.isNullOrEmpty()) {
                    return
                }
                val list = willCheckList.map { item ->
                    stateListener.onConfigVersionChecking(item.config_code.toString())
                    item.config_code
                }
                isCheckingModuleList.addAll(list)
            }
            print("will checking $willCheckList", tag = "Request")

            // Appends the product path when the host URL lacks it. For example, base "h" with
            // product "p1" becomes "h/v2/p1/checkUpdate".
            var fullUrl = areaHost.getConfigUpdateUrl()
            if (!fullUrl.contains("/v2/checkUpdate")) {
                fullUrl = "$fullUrl/v2/$productId/checkUpdate"
            }
            if (AppInfoUtil.getLogEnable()) {
                Log.d(
                    "CloudConfig",
                    EnUtils.toEncrypted("checkupdate:$productId ver:${dirConfig.productVersion()}")
                )
            }
            val response = try {
                checkUpdateRequest.requestUpdateConfig(fullUrl, willCheckList, dirConfig.dimen())
            } finally {
                // Codes are released right after the request returns or throws, before the response
                // is checked, so a failed or mismatched response never leaves a code stuck as
                // "checking".
                synchronized(isCheckingModuleList) {
                    val list = willCheckList.map {
                        it.config_code
                    }
                    isCheckingModuleList.removeAll(list)
                }
            }

            // A response that leaves out a requested code stops the round before any version is
            // recorded or any item is processed.
            if (!checkResponseConfigCode(willCheckList, response)) {
                return
            }

            // A missing code counts as a failure just like any code other than 200. Every
            // requested code is reported through callOnItemLoadingFailed.
            if (response.error_code.let {
                    it == null || it != 200
                }
            ) {
                print(
                    "request failed, errorCode is ${response.error_code}. please check network , request params or server response",
                    tag = "Request"
                )
                callOnItemLoadingFailed(willCheckList)
                return
            }


            val updateList = response.item_list
            // An empty list still counts as a failed check for each code. A positive
            // product_max_version is saved anyway so the next request carries it.
            if (updateList.isNullOrEmpty()) {
                print("config update list is empty, need not to pull new configs", tag = "Request")
                callOnItemLoadingFailed(willCheckList)
                val version = response.product_max_version?.toInt()
                if (version != null && version > 0) {
                    dirConfig.updateProductVersion(version)
                }
                return
            }

            // When the maximum version is missing or not positive, only items whose own version is
            // 0 or less are reported as unavailable. Nothing is downloaded.
            if (response.product_max_version.let { it == null || it <= 0 }) {
                print(
                    "unavailable checkUpdate Request, maxVersion is 0",
                    tag = "Request"
                )
                updateList.filter { it.version!! <= 0 }.forEach {
                    callOnItemUnavailable(it.config_code!!, it.type)
                }
                return
            }

            // Cleared so that only this round's download failures set the network state below.
            networkChangeCodes.clear()
            // The product version is advanced only when every download in loadAllUpdateSource
            // succeeded. Otherwise the same items stay newer than the local copy and are fetched
            // again.
            if (loadAllUpdateSource(context, updateList, productId)) {
                dirConfig.updateProductVersion(response.product_max_version!!)
                dirConfig.netWorkChangeState = -1
                iRetryPolicy.onRetrySuccess()
            } else {
                // State 1 (a Wi-Fi requirement was not met) outranks 0. For example, codes [0, 1]
                // give state 1.
                if (networkChangeCodes.contains(1)) {
                    dirConfig.netWorkChangeState = 1
                } else {
                    dirConfig.netWorkChangeState = 0
                }
                // The retry policy hears of the failure unless the only reason was Wi-Fi and
                // netWorkChangeSettingState is true, which presumably leaves the retry to a
                // network change.
                if (dirConfig.netWorkChangeState != 1 || !dirConfig.netWorkChangeSettingState) {
                    iRetryPolicy.onCheckUpdateFailed(System.currentTimeMillis().toString())
                }
            }
            // Runs after both outcomes of the download round, but not after the early returns
            // above.
            dirConfig.clearOtherConditionsConfig()
        } catch (e: Exception) {
            print("checkUpdateRequest failed, reason is $e", tag = "Request")
            // Any exception in the round, including one from the request, ends up here. The
            // in-flight codes have already been released by the finally block.
            iLogic.onUnexpectedException(e.message ?: "", e)
        }
    }

    /**
     * 下载所有更新 配置项
     * @param context
     * @param updateList 更新列表
     * @param productId 产品Id
     */
    private fun loadAllUpdateSource(
        context: Context,
        updateList: List<UpdateConfigItem>,
        productId: String
    ): Boolean {
        var success = true

        // Cases by server version: positive versions are compared with the local one, -1 deletes,
        // -2 is invalid, and 0 is disabled. Other negative values are skipped silently and leave
        // success unchanged.
        for (item in updateList) {
            val version = item.version ?: 0
            val code = item.config_code!!
            val oldVersion = configVersion(code)
            if (version > 0) {
                // For example, local 5 and server 7 downloads; local 7 and server 7 reports -5.
                // Local 7 and server 5 reports -5 for non-type-3 items and -8 with version 7 for
                // type 3.
                if (oldVersion == version) {
                    callOnItemExists(item)
                } else if (oldVersion > version) {
                    if (item.type == null || item.type != 3) {
                        callOnItemExists(item)
                    } else {
                        callOnItemDeleteAndEmergence(item, oldVersion)
                    }
                } else {
                    // 下载最新配置项
                    print("start download ConfigItem: $item", tag = "Down[${item.config_code}]")
                    stateListener.onConfigNewVersion(item.type!!, item.config_code!!, version)
                    synchronized(lock) {
                        loadingList.add(item.config_code!!)
                    }
                    // The download is called before the `and`, so every newer item is still
                    // downloaded after an earlier one has failed. The result is true only if all
                    // succeed.
                    success = downloadConfig(context, item) and success
                }
            } else if (version == -1) {
                // 当版本号为-1时，删除本地已有的配置文件
                if (item.type == null || item.type != 3) {
                    val version_old = configVersion(item.config_code!!)
                    val file = File(dirConfig.filePath(item.config_code!!, version_old, item.type!!))
                    if (file.exists()) {
                        dirConfig.clearConfig(item.config_code!!, item.type!!, file)
                        print("start delete local ConfigItem: $file", tag = "Clean")
                        // Listeners receive version -1 and the removed file's path, which tells
                        // them about a deletion rather than a new version.
                        stateListener.onConfigUpdated(
                            item.type!!,
                            item.config_code!!,
                            version,
                            file.path
                        )
                    } else {
                        print("unavailable module was found ${item.config_code}", tag = "Clean")
                        // No local file exists, so nothing is deleted and -8 is reported with
                        // version -1.
                        callOnItemDeleteAndEmergence(item, version)
                    }
                } else {
                    callOnItemDeleteAndEmergence(item, oldVersion)
                }
            } else if (version == -2) {
                // 当版本号为-2时，代表产品id或配置项code非法
                callOnItemUnavailable(item.config_code!!, item.type)
            } else if (version == 0) {
                val errorMsg = "后台已停用配置，配置项code [${item.config_code!!}]，请检查对应配置项是否正确！！"
                logger.w("DataSource", errorMsg)
                stateListener.onConfigLoadFailed(
                    item.type ?: 0,
                    item.config_code!!,
                    -3,
                    IllegalArgumentException(errorMsg)
                )
            }
        }

        // Only a fully successful round updates the stored time, under a key such as
        // "p1-lastCheckUpdateTime" for product p1.
        if (success) {
            // 全部下载成功则更新 时间戳
            val lastCheckUpdateTime = System.currentTimeMillis()
            controller.discreteTimeManager.updateLastCheckUpdateTimeWithSP(
                "$productId-lastCheckUpdateTime",
                lastCheckUpdateTime
            )
        }

        return success
    }

    /**
     * Returns stat.isSuccess after the download and storage tasks. A Wi-Fi mismatch or a thrown
     * error returns false.
     */
    private fun downloadConfig(context: Context, config: UpdateConfigItem): Boolean {
        val networkType = DeviceInfo.getNetworkType(context)
        // The stat object is shared by the download task and the storage task. Its taskStep and
        // errorMessage become the failure report, and its map becomes the custom event.
        val stat = iLogic.newStat(config)
        val downTag = "Down[${config.config_code}]"
        // 1场景：仅wifi下载
        // config.downloadUnderWifi = 1 表示仅 wifi 下载
        print(
            "检查网络状态: 当前为「${
                if (config.download_under_wifi == 1) "仅Wifi下载" else "有网络均可下载"
            }」", tag = downTag
        )

        //DEFAULT 0  WIFI 1
        if (config.download_under_wifi == 1 && (config.download_under_wifi != 1 || networkType != "WIFI")) {
            networkChangeCodes.add(1)
            stat.taskStep = -12
            stateListener.onConfigLoadFailed(
                config.type!!, config.config_code!!,
                stat.taskStep,
                IllegalStateException("当前设备网络类型 [$networkType] 与下载配置项：${config.config_code} 设置网络类型 [WIFI] 不匹配 ,请检查当前设置网络...")
            )
            return false
        }


        // Reports the failure with the stat's step and message. It then re-reads the network type
        // and records 0 for "UNKNOWN", or 1 when the item is Wi-Fi-only and the network is now
        // "WIFI".
        fun reportFailure() { stateListener.onConfigLoadFailed(config.type!!, config.config_code!!, stat.taskStep, IllegalStateException("下载失败异常配置项：${config.config_code}, 错误信息 ：message-> ${stat.errorMessage}"))
            val netType = DeviceInfo.getNetworkType(context)
            print("cloudConfig:[${config.config_code!!}].... 下载失败了,当前网络状态：$netType", tag = downTag)
            if (netType == "UNKNOWN") {
                networkChangeCodes.add(0)
            }
            if (netType == "WIFI" && (config.download_under_wifi == 1)) {
                networkChangeCodes.add(1)
            }
        }

        try {
            //【1.先下载】NetSourceDownCloudTask
            val taskResultData = NetSourceDownCloudTask(dirConfig, httpClient, stat, config, signatureKey, iRetryPolicy.retryTime.toInt()).execute()
            // An invalid result is only logged here; whether the download failed is decided later
            // by stat.isSuccess.
            if (!taskResultData.isDataValid()) {
                //下载失败
                print(
                    "配置项 [${taskResultData.getUpdateConfig()?.configId}] 下载失败...",
                    tag = downTag
                )
            } else {
                //下载成功
                print(
                    "配置项 [${taskResultData.getUpdateConfig()?.configId}]下载校验成功，文件目录为: ${taskResultData.getTempConfigFile()}",
                    tag = downTag
                )

                //【2.后存储】解压配置项
                when (config.type) {

                    // Type picks the storage task (file, database or plugin). Each task writes
                    // into the same stat object.
                    2 -> {
                        //FILE 存文件
                        print("解压配置项[${taskResultData.getUpdateConfig()?.configId}] 并存放至文件目录", tag = downTag)
                        FileHandleCloudTask(dirConfig, taskResultData, stat).execute()
                    }

                    1 -> {
                        //DB 存数据库
                        print("解压配置项[${taskResultData.getUpdateConfig()?.configId}] 并存放至 数据库", tag = downTag)
                        DatabaseHandleCloudTask(dirConfig, taskResultData, stat).execute()
                    }

                    3 -> {
                        //PLUGIN 存插件
                        print("解压配置项[${taskResultData.getUpdateConfig()?.configId}] 存放至插件包目录", tag = downTag)
                        PluginFileHandlerCloudTask(dirConfig, taskResultData, stat).execute()
                    }

                    else -> {
                        // An unknown type stores nothing. The outcome still depends only on what
                        // the stat object recorded.
                        print("未知的配置项${taskResultData.getUpdateConfig()?.configId}]，解压失败", tag = downTag)
                    }

                }
            }
        } catch (t: Throwable) {
            try {
                //等同于异常捕获
                stat.onException(t)
            } finally {
                if (!stat.isSuccess) {
                    reportFailure()
                }
                //【3.统计上报】下载升级的成功与失败结果上报
                val map = stat.toMap(context)
                if (map != null) {
                    iLogic.recordCustomEvent(context, "10010", "10011", map)
                }
            }
            return false
        }

        // Success is judged by the stat object and not by taskResultData, so a storage failure
        // also counts as a failure.
        val success = stat.isSuccess
        if (!success) {
            reportFailure()
        }
        val map = stat.toMap(context)
        if (map != null) {
            iLogic.recordCustomEvent(context, "10010", "10011", map)
        }
        return success
    }

    /**
     * Sends a debug message through the controller's logger, tagged "DataSource" by default.
     */
    private fun print(obj: Any, tag: String = "DataSource") {
        logger.d(tag, obj.toString())
    }

    /**
     * Drops the code from loadingList under the same lock used when the download started.
     */
    fun callConfigItemLoaded(configId: String, configType: Int, version: Int) {
        synchronized(lock) {
            if (loadingList.contains(configId)) {
                loadingList.remove(configId)
            }
        }
    }


    /**
     * Empties both lists without taking lock, so any check or download that is still running can
     * re-add codes afterwards.
     */
    fun clear() {
        loadingList.clear()
        isCheckingModuleList.clear()
    }

    /**
     * Always returns true at once, because the check runs later on an IO thread and its outcome
     * reaches callers only through stateListener.
     */
    fun requestUpdateConfigs(
        context: Context,
        productId: String,
        keyList: List<String>
    ): Boolean {
        Scheduler.executeIO(Runnable {
            // Null or empty keys are dropped. Each remaining key is sent with its local version so
            // the server can tell which codes are outdated.
            val realKeyList = keyList.filter { it.isNullOrEmpty() == false }
            val checkList = ArrayList<CheckUpdateConfigItem>(realKeyList.size)
            realKeyList.forEach {
                val item = CheckUpdateConfigItem(
                    it,
                    configVersion(it)
                )
                checkList.add(item)
            }
            // With no update URL there is nothing to request, so the listener gets the current
            // network type and every code is reported as failed.
            if (areaHost.getConfigUpdateUrl().isNullOrEmpty()) {
                stateListener.onNetStateChanged(DeviceInfo.getNetworkType(context))
                callOnItemLoadingFailed(checkList)
            } else {
                doCheckUpdate(context, checkList, productId)
            }
            // A new false flag is installed after the check, whether or not it succeeded, and not
            // when this method returns.
            controller.taskRunning = AtomicBoolean(false)
        })
        return true
    }

}
