/*
 * Carries a user's profile visibility and push notification preferences, mapped from JSON by Gson
 * and Parcelable so it can be passed between Android components.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the three visibility flags lack defaults; every push switch and showModel default to true,
 * and signReminderSwitch to false. Several properties use different JSON keys, such as newTagsPush
 * for tagPushSwitch.
 */
@Parcelize
data class UserSettings(
    @SerializedName("showFollowers")
    var showFollowers: Boolean,
    @SerializedName("showFollowing")
    var showFollowing: Boolean,
    @SerializedName("showLikes")
    var showLikes: Boolean,
    @SerializedName("tagPushSwitch")
    var newTagsPush: Boolean = true,
    @SerializedName("commentPushSwitch")
    var newCommentsPush: Boolean = true,
    @SerializedName("replyPushSwitch")
    var newRepliesPush: Boolean = true,
    @SerializedName("followerPushSwitch")
    var newFollowersPush: Boolean = true,
    @SerializedName("likeThreadPushSwitch")
    var newLikeOfThreadPush: Boolean = true,
    @SerializedName("privateChatPushSwitch")
    var privateChatPush: Boolean = true,
    @SerializedName("showModel")
    var showModel: Boolean = true,
    @SerializedName("signReminderSwitch")
    var signReminderSwitch: Boolean = false,
) : Parcelable
