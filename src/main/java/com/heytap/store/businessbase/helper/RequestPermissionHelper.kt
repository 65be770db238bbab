/*
 * Requests one runtime permission through the Activity Result API and passes the granted result to
 * an optional callback.
 */
package com.heytap.store.businessbase.helper

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class RequestPermissionHelper(
        val activity: FragmentActivity,
        val permission: String,
        private val callback: ((granted: Boolean) -> Unit)? = null
) {

    /**
     * Registered at construction, so the helper must be created before the activity reaches
     * STARTED, or registration throws.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        callback?.invoke(it)
    }

    fun askPermission() {
        // Below Android 13, or when the permission is already granted, nothing is launched and the
        // callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(permission)
        }
    }
}
