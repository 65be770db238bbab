/*
 * Runs the storage-permission flow for a ComponentActivity and opens the gallery through
 * invokeGallery once access is available. The constructor registers two result launchers right
 * away, so the helper must be built before the activity reaches STARTED, as the Activity Result
 * API requires. A denied request either finishes the activity with RESULT_CANCELED or shows a
 * snackbar that leads to the app's settings page. On return from settings, the permission is
 * checked again.
 */
package com.oplus.community.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garberex.appcompat.snackbar.COUISnackBar
import com.oplus.community.common.utils.finishWithResult
import com.oplus.community.common.utils.hasPermission
import com.oplus.community.common.utils.toast

class PermissionHelper(view: View, private val appCompatActivity: ComponentActivity) {
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var startPermissionSettings: ActivityResultLauncher<Intent>? = null
    init {
        registerForActivityResult(view)
    }
    var invokeGallery: (() -> Unit)? = null
    private var couiSnackBar : COUISnackBar? = null
    /**
     * Below Android 10 (API 29) the write permission is used, and from API 29 on the read
     * permission. For example, SDK 28 gives WRITE_EXTERNAL_STORAGE.
     */
    private fun getRequiredPermissions(): String {
       return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }else{
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    fun loadImagesAndVideos(permission: String = getRequiredPermissions()) {
        invokeGallery?.invoke()
    }

    private fun openNoPermissionDialog(view: View) {
        // Dismisses any earlier snackbar so repeated denials do not stack two on screen.
        couiSnackBar?.dismiss()
        couiSnackBar = COUISnackBar.make(
            view,
            view.context.getString(com.oplus.community.resources.R.string.nova_community_permission_read_rationale),
            AUTO_DISAPPEAR_TIME
        )
        couiSnackBar?.setOnAction(
            com.oplus.community.resources.R.string.nova_community_button_launch_permission_settings,
        ) {
            // Opens this app's details page in system settings, using a package: URI built from
            // the activity's package name. The startPermissionSettings callback handles the
            // return.
            startPermissionSettings?.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts(KEY_PACKAGE, appCompatActivity.packageName, null)
                )
            )
        }
        couiSnackBar?.show()
    }

    private fun registerForActivityResult(
        view: View,
    ) {
        permissionLauncher = appCompatActivity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                invokeGallery?.invoke()
            } else {
                // A true rationale means the user refused but can still be asked, so the user sees
                // a toast and the activity closes. False after a refusal usually means the system
                // will not prompt again, so the snackbar offers settings instead.
                if (appCompatActivity.shouldShowRequestPermissionRationale(getRequiredPermissions())) {
                    appCompatActivity.toast(com.oplus.community.resources.R.string.nova_community_error_need_permission)
                    appCompatActivity.finishWithResult(Activity.RESULT_CANCELED)
                } else {
                    openNoPermissionDialog(view)
                }
            }
        }

        startPermissionSettings =
            appCompatActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings screen returns no grant result, so the permission is checked again
                // directly.
                if (appCompatActivity.hasPermission(getRequiredPermissions())) {
                    invokeGallery?.invoke()
                } else {
                    appCompatActivity.toast(com.oplus.community.resources.R.string.nova_community_error_need_permission)
                    appCompatActivity.finishWithResult(Activity.RESULT_CANCELED)
                }
            }
    }

    companion object {
        private const val AUTO_DISAPPEAR_TIME = 2000
        /**
         * URI scheme passed to Uri.fromParts so that the settings intent targets this package.
         */
        private const val KEY_PACKAGE = "package"
    }
}
