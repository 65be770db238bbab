package com.heytap.httpdns.command

/**
 * Holds one parsed header entry: command code, version and any remaining fields.
 */
data class CommandInfo(
    val cmd: Int,
    val version: Long,
    val args: List<String>? = null
)
