/*
 * For example, LOCATION's two permissions give their names joined by a bare comma, and an empty
 * collection gives an empty string.
 */
package com.heytap.store.platform.permission

import com.afollestad.assent.Permission

object AssentUtil {
    /** The Android names of [permissions], comma separated. */
    fun permissionString(permissions: Collection<Permission>): String = permissions.joinToString(",") { it.value }
}
