package com.oplus.community.common.stdid

/**
 * Represents standard identifiers for a user or device.
 */
data class StdIds(
    val auid: String?,
    val guid: String?,
    val ouid: String?,
    val apid: String?,
    val duid: String?
)
