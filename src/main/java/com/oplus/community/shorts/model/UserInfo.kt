/*
 * Parcelable user profile read from JSON that lazily builds a follow state from the relation code
 * and exposes its status as cached LiveData. followStatus reads followState, so both are null for
 * the current user.
 */
package com.oplus.community.shorts.model

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.entity.FollowState
import com.oplus.community.common.entity.getFollowState
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    @SerializedName("uid")
    val userId : Long,
    @SerializedName("nickname")
    val nickname : String,
    @SerializedName("avatar")
    val avatar : String,
    @ColumnInfo(name = "relation")
    @SerializedName("relation")
    val relation: Int? = null
) : Parcelable{
    private var _followState : FollowState? = null
    /**
     * Built on first access from relation, with null treated as 0, then cached and returned on
     * every later call.
     */
    val followState : FollowState?
        get() {
            return if(isMe()){
                null
            }else{
                _followState ?: kotlin.run {
                    FollowState.new(userId, state = getFollowState(relation ?: 0)).also {
                        _followState = it
                    }
                }
            }
        }

    // relation 4 marks the current user
    private fun isMe() = relation == 4

    private var _followStatus : LiveData<FollowState.State>? = null

    /**
     * Converts followState's status flow to LiveData once; a null result is stored as null, so it
     * is recomputed on each access.
     */
    val followStatus : LiveData<FollowState.State>?
        get() = _followStatus ?: kotlin.run {
            followState?.let { it.statusFlow.asLiveData() }.also {
                _followStatus = it
            }
        }
}
