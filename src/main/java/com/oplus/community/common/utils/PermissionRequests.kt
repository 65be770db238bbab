/*
 * Registers permission and settings-page launchers for activities and fragments. Each public
 * helper only wraps an ActivityResult contract and passes every result to one of two private
 * handlers, so both hosts behave alike. As with any registerForActivityResult call, these must run
 * before the host is started, and the callbacks fire on the main thread after the user answers.
 */
package com.oplus.community.common.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.oplus.community.common.BaseApp

/**
 * Asks for [permissions]; [doOnResolved] runs on every answer. Granted ([isRequireAll]: all, else any)
 * runs [doOnGranted]; denied shows [tip] while the system may still ask again, else runs [doOnDenied]
 * (the user must grant it in the app's settings). [tip] is a CharSequence so these differ from the older overloads above.
 */
fun FragmentActivity.registerForRequestPermissions(
    permissions: Array<String>,
    isRequireAll: Boolean,
    tip: CharSequence,
    doOnResolved: (() -> Unit)? = null,
    doOnGranted: (() -> Unit)? = null,
    doOnDenied: (() -> Unit)? = null,
): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionsResult(result, isRequireAll, tip, doOnResolved, doOnGranted, doOnDenied) { shouldShowRequestPermissionRationale(it) }
    }

/**
 * Works like the activity variant; rationale checks go through the fragment's
 * shouldShowRequestPermissionRationale.
 */
fun Fragment.registerForRequestPermissions(
    permissions: Array<String>,
    isRequireAll: Boolean,
    tip: CharSequence,
    doOnResolved: (() -> Unit)? = null,
    doOnGranted: (() -> Unit)? = null,
    doOnDenied: (() -> Unit)? = null,
): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionsResult(result, isRequireAll, tip, doOnResolved, doOnGranted, doOnDenied) { shouldShowRequestPermissionRationale(it) }
    }

/**
 * Back from the app's settings page: [doOnGranted] runs first, then [doOnCheckPermission] decides
 * whether [doOnSetPermissionResolved] runs or [tip] is shown.
 */
fun FragmentActivity.registerForRequestSettingsPermissions(
    tip: CharSequence,
    doOnGranted: (() -> Unit)? = null,
    doOnCheckPermission: () -> Boolean,
    doOnSetPermissionResolved: (() -> Unit)? = null,
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The ActivityResult from the settings page is ignored; only doOnCheckPermission decides
        // the outcome.
        onSettingsResult(tip, doOnGranted, doOnCheckPermission, doOnSetPermissionResolved)
    }

fun Fragment.registerForRequestSettingsPermissions(
    tip: CharSequence,
    doOnGranted: (() -> Unit)? = null,
    doOnCheckPermission: () -> Boolean,
    doOnSetPermissionResolved: (() -> Unit)? = null,
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSettingsResult(tip, doOnGranted, doOnCheckPermission, doOnSetPermissionResolved)
    }

private fun onPermissionsResult(
    result: Map<String, Boolean>,
    isRequireAll: Boolean,
    tip: CharSequence,
    doOnResolved: (() -> Unit)?,
    doOnGranted: (() -> Unit)?,
    doOnDenied: (() -> Unit)?,
    canAskAgain: (String) -> Boolean,
) {
    // doOnResolved runs before any other callback, whatever the answer.
    doOnResolved?.invoke()
    // For {CAMERA: true, RECORD_AUDIO: false}, any-mode counts as granted and all-mode does not;
    // an empty map counts as granted only in all-mode.
    val granted = if (isRequireAll) result.values.all { it } else result.values.any { it }
    when {
        granted -> doOnGranted?.invoke()
        // The tip is shown when at least one denied permission can still be requested again
        // (rationale true); doOnDenied runs only when every denied permission is blocked.
        result.filterValues { !it }.keys.any(canAskAgain) -> BaseApp.getInstance().realContext.toast(tip)
        else -> doOnDenied?.invoke()
    }
}

private fun onSettingsResult(
    tip: CharSequence,
    doOnGranted: (() -> Unit)?,
    doOnCheckPermission: () -> Boolean,
    doOnSetPermissionResolved: (() -> Unit)?,
) {
    doOnGranted?.invoke()
    // doOnGranted has already run above; the re-check then picks either the resolved callback or
    // the tip.
    if (doOnCheckPermission()) doOnSetPermissionResolved?.invoke() else BaseApp.getInstance().realContext.toast(tip)
}
