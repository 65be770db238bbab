package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class NewMessageCount(
    @SerializedName("uid")
    var uid: Long?=0L,
    @SerializedName("normalNum")
    var normal: Int,
    @SerializedName("likesNum")
    var like: Int,
    @SerializedName("privateChatNum")
    var chat: Int,
    @SerializedName("followerNum")
    var follower: Int,
    @SerializedName("systemNum")
    var system: Int
) {

    /**
     * Sums all five counts, e.g. 2 normal + 1 like + 0 chat + 3 system + 0 follower gives 6.
     */
    val totalCount: Int get() = normal + like + chat + system + follower

    fun hasNewMessage(): Boolean = totalCount > 0

    fun setCount(
        comment: Int? = null,
        like: Int? = null,
        chat: Int? = null,
        follower: Int? = null,
        system: Int? = null
    ) {
        // Every field is overwritten, so an omitted argument resets that count to 0 rather than
        // keeping its old value; "comment" fills the normal count.
        this.normal = comment ?: 0
        this.like = like ?: 0
        this.chat = chat ?: 0
        this.follower = follower ?: 0
        this.system = system ?: 0
    }
}
