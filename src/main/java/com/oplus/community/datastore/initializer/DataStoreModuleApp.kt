/*
 * Holds the application context in a singleton; initialize must run before applicationContext is
 * read, or the lateinit access throws.
 */
package com.oplus.community.datastore.initializer

import android.content.Context

object DataStoreModuleApp {
    lateinit var applicationContext: Context

    fun initialize(context: Context) {
        // The application context is kept rather than the one passed in, so a short-lived Activity
        // context is never held.
        applicationContext = context.applicationContext
    }
}
