/*
 * Sends React Native load timings as app_platform_apm events under the rn_Load_Time event ID.
 * reportRnLoadTime turns each start/end pair of an RnDataReportEntity into a duration through
 * totalTime. Inside doAsync it then adds the size of the cache rn folder and the load type before
 * sending. rnHomeContentDisplayedReport sends only the home module name and a total display time.
 * The constants are the field keys of these reports.
 */
package com.ixlalor.store.react.base

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.FileUtils
import com.ixlalor.store.react.base.entity.RnDataReportEntity

object ReactNativeReportUtils {

    const val RN_LOAD_TIME = "rn_Load_Time"
    const val LOAD_Type = "a_rn_load_type"
    const val MODULE_NAME = "a_module_name"
    const val TOTAL_FILE_SIZE = "a_total_file_size"
    const val VERSION_CONFIG_TIME = "a_version_config_time"
    const val GET_LATEST_TIME = "a_get_latest_time"
    const val DOWNLOAD_ZIP_TIME = "a_download_zip_time"
    const val UNZIP_TIME = "a_unzip_time"
    const val SAVE_FILE_TIME = "a_save_file_time"
    const val LOAD_BUNDLE_TIME = "a_load_bundle_time"
    const val HOTLOAD_TOTAL_TIME = "a_hotload_total_time"

    // 首页内容展示总耗时（从 RN 首页加载开始到内容展示为止）
    const val RN_START_TOTAL_TIME = "rn_start_total_Time"

    /**
     * RN启动总耗时上报
     * 与 [reportRnLoadTime] 使用同一事件 ID [RN_LOAD_TIME]，通过字段区分数据类型
     */
    fun rnHomeContentDisplayedReport(totalTime: Long) {
        doAsync {
            val report = HashMap<String, Any>()
            report[MODULE_NAME] = "oppo_homefragment"
            report[RN_START_TOTAL_TIME] = totalTime
            DataReportHelper.getDataReporter()?.onEvent(
                "app_platform_apm",
                RN_LOAD_TIME,
                report
            )
        }
    }

    /**
     * A null entity reports nothing.
     */
    fun reportRnLoadTime(rnDataReportEntity: RnDataReportEntity?) {
        if (rnDataReportEntity == null) {
            return
        }

        val report = HashMap<String, Any>()
        rnDataReportEntity.moduleName?.let {
            report[MODULE_NAME] = it
        }

        totalTime(report, VERSION_CONFIG_TIME, rnDataReportEntity.versionConfigStartTime, rnDataReportEntity.versionConfigEndTime)
        totalTime(report, GET_LATEST_TIME, rnDataReportEntity.getLatestStartTime, rnDataReportEntity.getLatestEndTime)
        totalTime(report, DOWNLOAD_ZIP_TIME, rnDataReportEntity.downloadZipStartTime, rnDataReportEntity.downloadZipEndTime)
        totalTime(report, UNZIP_TIME, rnDataReportEntity.unZipStartTime, rnDataReportEntity.unZipEndTime)
        totalTime(report, SAVE_FILE_TIME, rnDataReportEntity.saveFileStartTime, rnDataReportEntity.saveFileEndTime)
        totalTime(report, LOAD_BUNDLE_TIME, rnDataReportEntity.loadBundleStartTime, rnDataReportEntity.loadBundleEndTime)
        totalTime(report, HOTLOAD_TOTAL_TIME, rnDataReportEntity.hotLoadStartTime, rnDataReportEntity.hotLoadEndTime)

        // If the entity has no module name and no complete timing pair, nothing is sent, not even
        // the folder size or load type.
        if (report.isNotEmpty()) {
            // 异步获取资源目录大小，避免阻塞上报流程
            doAsync {
                // getSize may return null, and an empty string is reported instead, so
                // TOTAL_FILE_SIZE is always present in a sent report.
                var cacheFolderSize: Any? = FileUtils.getSize(ContextGetterUtils.getApp().cacheDir.absolutePath + "/rn")
                if (null == cacheFolderSize) {
                    cacheFolderSize = ""
                }
                report[TOTAL_FILE_SIZE] = cacheFolderSize

                rnDataReportEntity.loadType?.let {
                    report[LOAD_Type] = it
                }
                DataReportHelper.getDataReporter()?.onEvent("app_platform_apm", RN_LOAD_TIME, report)
            }
        }
    }

    fun totalTime(
        report: MutableMap<String, Any>,
        key: String,
        startTime: Long?,
        endTime: Long?
    ) {
        // A stage is recorded only when both times are set and positive, so an unset stage (null
        // or zero) is left out instead of being reported as a bogus duration. For example, start
        // 1000 and end 1350 store 350, while start 0 stores nothing.
        if ((startTime != null) && (endTime != null) && (startTime > 0) && (endTime > 0)) {
            report[key] = endTime - startTime
        }
    }
}
