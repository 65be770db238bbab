/*
 * Each constant carries the string stored in RnDataReportEntity.loadType; for example LASETVERSION
 * gives "latest_version".
 */
package com.ixlalor.store.react.base.entity

/**
 * How a React Native bundle was loaded: the bundle at hand, the latest version, or a download.
 */
enum class RnLoadType(val type: String) {
    AVAILABLE("available"),
    LASETVERSION("latest_version"),
    LASETVERSION_AND_DOWNLOAD("latest_version_and_download"),
    DOWNLOAD_AND_LASETVERSION("download_and_latest_version"),
}
