package com.oplus.community.common.stdid

import com.therouter.inject.Singleton

/**
 * Interface representing a provider for standard identifiers (StdIds).
 */
@Singleton
interface StdidProvider {
    /**
     * Asynchronously fetches the standard identifiers.
     */
    suspend fun getStdIds()
}
