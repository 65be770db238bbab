package com.oplus.community.common.utils

import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.datastore.DataStore
import com.oplus.community.resources.R

/**
 * Request permission by android sdk
 * @param activity the activity
 * @param permission the permission about [android.Manifest]
 * @param dialogTile the dialog title about request permission
 * @param dialogContent the dialog content about the purpose
 * @param callback the callback method by allow permission or not
 */
class RequestPermissionHelper(
    val activity: FragmentActivity,
    val permission: String,
    private val dialogTile: String,
    private val dialogContent: String,
    private val callback: ((isGrant: Boolean) -> Unit)? = null,
) {
    /**
     * Registered at construction because activity result launchers have to be registered before
     * the activity is started; the result is forwarded to the callback, which is not called if it
     * is null.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            callback?.invoke(isGranted)
        }
    /**
     * Set by the dialog buttons and read by the dismiss listener, then reset to false so the next
     * dialog starts from "deny".
     */
    private var customAllow: Boolean = false

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun showRequestPermissionDialog(customDismissCallback: ((isGranted: Boolean) -> Unit)? = null) {
        val textView = TextView(activity).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(activity.getColor(R.color.color_text_primary))
            val padding = activity.resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin)
            text = dialogContent
            setPadding(padding, 0, padding, 0)
        }
        val dialog = COUIAlertDialogBuilder(activity)
            .setTitle(dialogTile)
            .setView(textView)
            .setPositiveButton(R.string.allow) { dialog, _ ->
                customAllow = true
                // The system request is launched before the dialog is dismissed, so the dismiss
                // callback reports the user's choice, not the final grant result.
                requestPermissionLauncher.launch(permission)
                dialog.dismiss()
            }.setNegativeButton(R.string.deny) { dialog, _ ->
                customAllow = false
                dialog.dismiss()
            }.create()
        // When the activity is no longer alive the dialog is built but not shown, so
        // customDismissCallback never fires.
        if (activity.isAlive()) {
            // Dismissal covers both buttons and a back or outside cancel, so the callback receives
            // true only after "allow" was tapped.
            dialog.setOnDismissListener {
                customDismissCallback?.invoke(customAllow)
                customAllow = false
            }
            dialog.show()
        }
    }

    /**
     * Request permission
     *
     * If the permission is not granted yet, either the system request is launched directly,
     * or, when a rationale should be shown, a custom dialog explaining the purpose is displayed
     * @param dataStoreKey the key marking whether the custom dialog has not been shown yet
     * @param hasDisplayRequestPermissionsDialog if this is true, the dialog of request permission
     * will be displayed each time the user has forbidden the permission
     * @param customDismissCallback this callback method will be called when the dialog is dismissed,
     * with whether the user chose to allow
     */
    fun askPermission(
        dataStoreKey: String,
        hasDisplayRequestPermissionsDialog: Boolean = false,
        customDismissCallback: ((isGranted: Boolean) -> Unit)? = null,
    ) {
        // Below API 33 nothing happens and neither callback is invoked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val hasPermissionInstantly = ContextCompat.checkSelfPermission(activity, permission) ==
            PackageManager.PERMISSION_GRANTED
        if (!hasPermissionInstantly) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                // The permission string itself is stored as a key, marking that a rationale was
                // needed for this permission.
                DataStore.put(permission, true)
                if (hasDisplayRequestPermissionsDialog) {
                    showRequestPermissionDialog(customDismissCallback)
                    return
                }
                // The key defaults to true, so the custom dialog appears once per key; after that,
                // a rationale case with the flag off does nothing.
                val isFirstShowDialog = DataStore.get(dataStoreKey, true)
                if (isFirstShowDialog) {
                    DataStore.put(dataStoreKey, false)
                    // The first-time dialog is shown without customDismissCallback, so the caller
                    // is not told about that dismissal.
                    showRequestPermissionDialog()
                    return
                }
            } else {
                // With no rationale (first ask, or permanently denied) the system request is
                // launched directly.
                requestPermissionLauncher.launch(permission)
            }
        }
    }
}
