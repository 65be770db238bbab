/*
 * Holds the app's start source for the whole process; it stays "unknow" until updateStartSource is
 * called.
 */
package com.heytap.store.util

object StartSourceHelper {

    var startSource: String = "unknow"
        private set

    fun updateStartSource(source: String) {
        startSource = source
    }
}
