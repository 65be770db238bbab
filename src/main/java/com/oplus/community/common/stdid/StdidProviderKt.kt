@file:JvmName("StdidProviderKt")

package com.oplus.community.common.stdid

/**
 * Global variable to hold the standard IDs (e.g., duid).
 */
var stdIds: StdIds? = null
