/*
 * Grants and denials come back separately, each with a flag: whether every permission was granted,
 * or whether the denial is permanent.
 */
package com.heytap.store.platform.permission

/** Result of a permission request split by outcome; the strings name the permissions (see [AssentUtil]). */
interface PermissionCallback {
    fun onGranted(permissions: String, allGranted: Boolean)

    fun onDenied(permissions: String, permanentlyDenied: Boolean)
}
