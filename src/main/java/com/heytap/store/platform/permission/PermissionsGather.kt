/*
 * Each constant fixes a list of Assent permissions that is requested as one group; LOCATION,
 * CALENDAR and STORAGE hold two each, the others one, and AssentUtil joins them in list order.
 */
package com.heytap.store.platform.permission

import com.afollestad.assent.Permission

/** The permission groups the app asks for together. */
enum class PermissionsGather(val value: List<Permission>) {
    CALL(listOf(Permission.CALL_PHONE)),
    CALL_LOG(listOf(Permission.READ_CALL_LOG)),
    CAMERA(listOf(Permission.CAMERA)),
    CONTACTS(listOf(Permission.READ_CONTACTS)),
    LOCATION(listOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)),
    CALENDAR(listOf(Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)),
    STORAGE(listOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE))
}
