/*
 * Holds a nullable start and end timestamp for each phase of one page load, plus the module name
 * and load type. Every field starts null and is set by whoever times that phase.
 */
package com.ixlalor.store.react.base.entity

/**
 * Timestamps (ms) of the phases of one React Native page load, reported by ReactNativeReportUtils.
 */
class RnDataReportEntity(var moduleName: String? = null) {
    /**
     * Each phase is a start and end pair, so its duration is end minus start; for example a start
     * of 1200 and an end of 1450 give 250 ms.
     */
    var versionConfigStartTime: Long? = null
    var versionConfigEndTime: Long? = null
    var getLatestStartTime: Long? = null
    var getLatestEndTime: Long? = null
    var downloadZipStartTime: Long? = null
    var downloadZipEndTime: Long? = null
    var unZipStartTime: Long? = null
    var unZipEndTime: Long? = null
    var saveFileStartTime: Long? = null
    var saveFileEndTime: Long? = null
    var loadBundleStartTime: Long? = null
    var loadBundleEndTime: Long? = null
    var hotLoadStartTime: Long? = null
    var hotLoadEndTime: Long? = null

    /** One of the [RnLoadType] types. */
    var loadType: String? = null
}
