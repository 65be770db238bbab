/*
 * Wraps a 64-bit permission bitmask in a Parcelable and tests it against single or OR-combined
 * flag constants. Circle-identity codes map to preset masks, which are merged with the logged-in
 * user's global permission before wrapping. Top-level extensions let callers test a nullable
 * Permission, returning false or a fallback when it is null.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.oplus.community.common.BaseApp
import kotlinx.parcelize.Parcelize

@Parcelize
class Permission(private var flag: Long) : Parcelable {

    val permissionValue get() = flag

    infix fun has(permission: Long): Boolean {
        // Because infix and binds tighter than ==, this is true only when every bit of permission
        // is set: with flag 0x9, has(0x8) is true and has(0x3) is false.
        return flag and permission == permission
    }

    fun hasAll(vararg permissions: Long): Boolean {
        // ORs all arguments into one mask and requires every bit of it; with no arguments the mask
        // is 0, so the result is true.
        return flag and permissions.fold(0L) { acc, l -> acc or l } == permissions.fold(0L) { acc, l -> acc or l }
    }

    fun hasAny(vararg permissions: Long): Boolean {
        // True if any argument bit overlaps flag; no arguments gives false.
        return flag and permissions.fold(0L) { acc, l -> acc or l } != NOTHING
    }

    companion object {
        //永远不会触发的权限标记
        const val NOTHING = 0x00000000L
        const val SET_ASSISTANT = 0x0000010000000000L

        //投稿的相关权限
        const val POST_ARTICLES = 0x40000000000L
        const val POST_COMMENTS = 0x80000000000L

        const val JOINING_CIRCLE_APPLY_REVIEW = 0x200L

        const val VIEW_POST_WITH_HIDDEN_CONTENT = 0x800000L

        const val PUBLISH_POST_WITH_HIDDEN_CONTENT = 0x400000L

        const val CREATE_THREAD_IN_ALL_OFFICIAL_CIRCLES = 0x400L

        const val EDIT_CIRCLE_INFO = 0x800L

        const val MANAGE_CIRCLE_MEMBER = 0x20000000000L

        const val MANAGE_CIRCLE_ROLES = 0x100L

        const val CLOSE_THREAD = 0x40000L

        const val BEST_PICK_THREAD = 0x80000L

        const val MOVE_THREAD = 0x8000L

        const val SHOW_OR_HIDE_THREAD = 0x10000L

        const val SHOW_OR_HIDE_COMMENT = 0x200000L

        const val EXIT_CIRCLE = 0x100000000000L

        const val COMMENT_READ_PERMISSION = 0x20L

        // 不对内容做审核
        const val NON_REVIEW = 0x40L

        const val DELETE_THREAD = 0x1L

        const val EDIT_THREAD = 0x8L

        const val EDIT_COMMENT_REPLY = 0x80L

        const val DELETE_COMMENT_REPLY = 0x4L

        const val STICK_THREAD_IN_CIRCLE = 0x2L

        const val STICK_COMMENT = 0x1000L

        const val VERIFY_COMMENT = 0x4000000L

        const val FEATURE_COMMENT = 0x8000000L

        const val EMPTY_FLAG = -0x1L

        fun newInstance(circlePermission: Long): Permission {
            // With no logged-in user the global part is 0, so only the circle bits remain.
            val curUserPermission = BaseApp.instance.loginUser?.permission ?: 0L
            val permissionAdjustmentForAdmin = if (curUserPermission and MANAGE_CIRCLE_ROLES == MANAGE_CIRCLE_ROLES) {
                //拥有管理圈子角色权限的用户，额外获得设置助理和管理成员权限
                curUserPermission or SET_ASSISTANT or MANAGE_CIRCLE_MEMBER
            } else {
                curUserPermission
            }
            // Example: circle bits POST_COMMENTS plus a user holding MANAGE_CIRCLE_ROLES yields
            // those two plus SET_ASSISTANT and MANAGE_CIRCLE_MEMBER.
            return Permission(circlePermission or permissionAdjustmentForAdmin)
        }

        /**
         * 按圈子身份生成对应的权限组合
         */
        fun newInstance(circleIdentity: Int): Permission {
            return newInstance(
                when (circleIdentity) {
                    // Identity 1 is the only preset with SET_ASSISTANT and EDIT_CIRCLE_INFO and
                    // has no EXIT_CIRCLE; any unlisted identity falls to POST_COMMENTS alone.
                    1 -> SET_ASSISTANT or MANAGE_CIRCLE_MEMBER or POST_ARTICLES or POST_COMMENTS or JOINING_CIRCLE_APPLY_REVIEW or EDIT_CIRCLE_INFO or CLOSE_THREAD or BEST_PICK_THREAD or MOVE_THREAD or DELETE_THREAD or STICK_THREAD_IN_CIRCLE or DELETE_COMMENT_REPLY
                    2 -> {
                        EXIT_CIRCLE or MANAGE_CIRCLE_MEMBER or POST_ARTICLES or POST_COMMENTS or JOINING_CIRCLE_APPLY_REVIEW or CLOSE_THREAD or BEST_PICK_THREAD or MOVE_THREAD or DELETE_THREAD or STICK_THREAD_IN_CIRCLE or DELETE_COMMENT_REPLY
                    }
                    3 -> {
                        EXIT_CIRCLE or POST_ARTICLES or POST_COMMENTS
                    }
                    else -> POST_COMMENTS
                }
            )
        }

    }
}

fun Permission?.convertPermissionValue(): Long {
    // A null receiver maps to EMPTY_FLAG, which has every bit set, unlike the permissionValue
    // extension below, which gives 0.
    return this?.permissionValue ?: Permission.EMPTY_FLAG
}

val Permission?.permissionValue: Long
    get() = this?.permissionValue ?: 0L

infix fun Permission?.has(permission: Long): Boolean {
    return this?.has(permission) ?: false
}

/**
 * Null gives false even with no arguments, where a non-null hasAll would return true.
 */
fun Permission?.hasAll(vararg permissions: Long): Boolean {
    return this?.hasAll(*permissions) ?: false
}

fun Permission?.hasAny(vararg permissions: Long): Boolean {
    return this?.hasAny(*permissions) ?: false
}
