/*
 * Builds a package: uri from the context's own package name and opens the system's app-details
 * screen with it.
 */
package com.heytap.store.platform.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object GotoSettingsUtil {
    /** Opens this app's page in the system settings. */
    fun goIntentSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // An activity started from a non-activity context needs NEW_TASK, or startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
