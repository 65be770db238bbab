/*
 * Passes the application context cast to Application, because showReviewDialog takes the app and
 * not the calling page.
 */
package com.heytap.store.util

import android.app.Application
import android.content.Context
import com.heytap.store.context.initializer.GooglePlayReviewInitializer

/**
 * Opens Google Play's in-app review flow when a page asks for it (the start's own review prompt waits for enough
 * launches: [GooglePlayReviewInitializer]).
 */
object GoogleReviewAppHelper {

    fun launch(context: Context) {
        GooglePlayReviewInitializer.showReviewDialog(context.applicationContext as Application)
    }
}
