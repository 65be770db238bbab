/*
 * Sealed base for user task types, each carrying a Long ID.
 */
package com.oplus.community.common.entity.task

sealed interface UserTask {
    val id: Long
}
