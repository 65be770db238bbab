/*
 * Parcelable minimal user contract whose helpers check an id against BaseApp's login user.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.oplus.community.common.BaseApp

interface LiteUser : Parcelable {
    val id: Long
    val userDecoration: UserDecoration?
    val avatar: UserInfo.Avatar
    val identityIconTag: String?

    companion object {
        fun isMe(user: LiteUser) = isMe(user.id)
        fun isMe(userId: Long?): Boolean {
            // Guard needed: with no login user, a null id would otherwise compare equal to null.
            if (userId == null) return false
            val loginUser = BaseApp.instance.loginUser
            return loginUser?.id == userId
        }
    }
}
