/*
 * Shows a dialog about the camera permission. Its positive button opens this app's details page in
 * system settings, cancel just dismisses it, and a null context shows nothing.
 */
package com.heytap.store.businessbase.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.heytap.store.businessbase.R

object CameraUtils {
    /** Tells why the camera permission is needed, with a way to the app's settings to grant it. */
    fun openCameraStatementDialog(context: Context?) {
        context ?: return
        // NEW_TASK lets the settings screen start even when context is not an activity.
        AlertDialog.Builder(context)
            .setMessage(R.string.web_camera_statement)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.web_go_to_settings) { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .show()
    }
}
