/*
 * Holds one preloaded string that is handed out at most once. consume reads and clears it in one
 * synchronized step, so two callers can't both get it, while hasCache is only a volatile read and
 * may be stale by the time consume runs.
 */
package com.ixlalor.store.react.store

/**
 * Home module list preloaded before the React Native home opens; handed to it once.
 */
object HomePreloadCache {
    @Volatile
    private var moduleList: String? = null

    val hasCache: Boolean
        get() = moduleList != null

    /** The cached list, which is then dropped (null when there is none). */
    @Synchronized
    fun consume(): String? = moduleList.also { moduleList = null }
}
