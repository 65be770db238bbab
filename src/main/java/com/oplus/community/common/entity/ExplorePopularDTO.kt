package com.oplus.community.common.entity

import androidx.annotation.MainThread
import com.google.gson.annotations.SerializedName

/**
 * The popular DTO
 *
 * @property uid user id
 * @property nickName User nickname
 * @property userAvatar User avatar
 * @property userIcon User icon
 * @property signature User signature
 * @property relation User relation info
 * @property weight User weight
 * @property isShowSort To display the ranking of posts in the user interface(UI)
 * @property sort The sort
 * @property position The display position
 */
data class ExplorePopularDTO(
    @SerializedName("uid")
    var uid: Long = 0,
    @SerializedName("weight")
    var weight: Long = 0,
    @SerializedName("ctime")
    var ctime: Long = 0,
    @SerializedName("mtime")
    var mtime: Long = 0,
    @SerializedName("userAvatar")
    var userAvatar: String?,
    @SerializedName("userIcon")
    var userIcon: String? = null,
    @SerializedName("signature")
    var signature: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("relation")
    var relation: Int = 0,
    var position: Int =0
) {
    /**
     * Marked transient so Gson neither writes nor reads it; after parsing it starts as null and is
     * rebuilt on first use.
     */
    @Transient
    private var followUser: FollowUser? = null
    /**
     * Declared outside the constructor, so these fields take no part in equals, hashCode, copy or
     * toString.
     */
    var sort: Int = 0
    var isShowSort: Boolean = false

    /**
     * Null nickname and avatar become empty strings because SlimUserInfo takes them as non-null
     * here.
     */
    fun convertToSlimUserInfo(): SlimUserInfo {
        return SlimUserInfo(uid, nickName ?: "", userAvatar ?: "", null, userIcon)
    }

    /**
     * Compares every constructor property; sort, isShowSort and followUser are left out, so two
     * items that differ only in ranking count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplorePopularDTO) return false

        if (uid != other.uid) return false
        if (weight != other.weight) return false
        if (ctime != other.ctime) return false
        if (mtime != other.mtime) return false
        if (userAvatar != other.userAvatar) return false
        if (userIcon != other.userIcon) return false
        if (signature != other.signature) return false
        if (nickName != other.nickName) return false
        if (relation != other.relation) return false

        return position == other.position
    }

    /**
     * Builds the FollowUser once and then returns the same instance, so later changes to uid or
     * relation are not reflected. The null check has no lock, hence the main-thread rule.
     */
    val followUserInfo: FollowUser?
        @MainThread get() {
        if (followUser == null){
            followUser = FollowUser(this.uid, this.relation)
        }
        return followUser
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes; keep both lists in step.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + ctime.hashCode()
        result = 31 * result + mtime.hashCode()
        result = 31 * result + (userAvatar?.hashCode() ?: 0)
        result = 31 * result + (userIcon?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + relation.hashCode()
        return 31 * result + position.hashCode()
    }
}
