/*
 * Requests Android runtime permissions for an Activity through the Assent library, using either a
 * fixed group from PermissionsGather or WRITE_EXTERNAL_STORAGE. Results come back in one of two
 * styles: a plain Boolean lambda or a PermissionCallback that receives granted and denied lists.
 * Every request first checks whether all the permissions are already held and, if they are,
 * answers at once without prompting. When a prompt ends with any permission not granted, the full
 * requested list is passed to ReportSystemPropertyHelper.reportPermissionsError.
 */
package com.heytap.store.platform.permission

import android.app.Activity
import android.content.Context
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.afollestad.assent.isAllGranted
import com.heytap.store.base.core.datareport.helper.ReportSystemPropertyHelper

/**
 * Requests storage access as a one-item list because PermissionsGather is not used for storage
 * here. The Boolean-lambda overload further down builds the same list.
 */
fun Activity.requestStoragePermissions(resultCallback: PermissionCallback) {
    val permissions = mutableListOf<Permission>(
        Permission.WRITE_EXTERNAL_STORAGE
    )
    requestPermissions(permissions, resultCallback)
}

fun Activity.requestCallPermissions(resultCallback: PermissionCallback) {
    requestPermissions(PermissionsGather.CALL, resultCallback)
}

fun Activity.requestCallRecordsPermissions(resultCallback: PermissionCallback) {
    requestPermissions(PermissionsGather.CALL_LOG, resultCallback)
}

fun Activity.requestCameraPermissions(resultCallback: PermissionCallback) {
    requestPermissions(PermissionsGather.CAMERA, resultCallback)
}

fun Activity.requestContactsPermissions(resultCallback: PermissionCallback) {
    requestPermissions(PermissionsGather.CONTACTS, resultCallback)
}

fun Activity.requestLocationPermissions(resultCallback: PermissionCallback) {
    requestPermissions(PermissionsGather.LOCATION, resultCallback)
}

fun Activity.requestCalendarPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.CALENDAR) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestStoragePermissions(resultCallback: (Boolean) -> Unit) {
    val permissions = mutableListOf<Permission>(
        Permission.WRITE_EXTERNAL_STORAGE
    )
    requestPermissions(permissions) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestCallPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.CALL) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestCallRecordsPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.CALL_LOG) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestCameraPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.CAMERA) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestContactsPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.CONTACTS) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

fun Activity.requestLocationPermissions(resultCallback: (Boolean) -> Unit) {
    requestPermissions(PermissionsGather.LOCATION) { allGranted ->
        resultCallback.invoke(allGranted)
    }
}

/**
 * These private overloads unwrap a PermissionsGather into its value list, so every grouped helper
 * ends up on one of the two list-based paths below.
 */
private fun Activity.requestPermissions(permissions: PermissionsGather, resultCallback: (Boolean) -> Unit) {
    requestPermissions(permissions.value, resultCallback)
}

private fun Activity.requestPermissions(permissions: PermissionsGather, resultCallback: PermissionCallback) {
    requestPermissions(permissions.value, resultCallback)
}

fun Activity.requestPermissions(permissions: List<Permission>, resultCallback: (Boolean) -> Unit) {
    // If everything is already granted, the callback gets true synchronously, and no dialog is
    // shown and no error is reported.
    if (checkPermissions(permissions)) {
        resultCallback.invoke(true)
        return
    }
    askForPermissions(*permissions.toTypedArray()) {
        // This is true only when every requested permission is granted. For example, if two are
        // asked and one is denied, the callback receives false and the error report follows after
        // the callback.
        val allGranted = it.isAllGranted(*permissions.toTypedArray())
        resultCallback.invoke(allGranted)
        if (!allGranted) {
            ReportSystemPropertyHelper.reportPermissionsError(permissions)
        }
    }
}

/**
 * A mixed result calls onGranted first and then onDenied, so both can fire for one request.
 */
fun Activity.requestPermissions(permissions: List<Permission>, resultCallback: PermissionCallback) {
    if (checkPermissions(permissions)) {
        // When every permission is already held, onGranted receives the whole requested list with
        // true as the all-granted flag.
        resultCallback.onGranted(AssentUtil.permissionString(permissions), true)
        return
    }
    askForPermissions(*permissions.toTypedArray()) {
        val allGranted = it.isAllGranted(*permissions.toTypedArray())
        val granted = it.granted()
        val denied = it.denied()
        val permanentlyDenied = it.permanentlyDenied()
        if (granted.isNotEmpty()) {
            resultCallback.onGranted(AssentUtil.permissionString(granted), allGranted)
        }
        if (denied.isNotEmpty()) {
            // The second argument is true when at least one permission was permanently denied. The
            // error report uses the full requested list, not only the denied ones.
            resultCallback.onDenied(AssentUtil.permissionString(denied), permanentlyDenied.isNotEmpty())
            ReportSystemPropertyHelper.reportPermissionsError(permissions)
        }
    }
}

/**
 * For an Activity receiver this overload is chosen over the Context one. Both delegate to Assent's
 * isAllGranted on the spread array.
 */
fun Activity.checkPermissions(permissions: PermissionsGather) = checkPermissions(permissions.value)

fun Activity.checkPermissions(permissions: List<Permission>): Boolean {
    return isAllGranted(*permissions.toTypedArray())
}

/**
 * The Context overloads allow a check-only query where no Activity is available to show a prompt.
 */
fun Context.checkPermissions(permissions: PermissionsGather) = checkPermissions(permissions.value)

fun Context.checkPermissions(permissions: List<Permission>): Boolean {
    return isAllGranted(*permissions.toTypedArray())
}
