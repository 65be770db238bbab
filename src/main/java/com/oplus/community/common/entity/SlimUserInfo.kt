/*
 * Describes a user in compact form that is stored as a Room row in the mention_history table keyed
 * by user id, parsed by Gson from several alternate JSON key names, and carried between screens as
 * a Parcelable. stashTo puts the instance into an Intent under EXTRA_SLIM_USER_INFO and fromIntent
 * reads it back with the same key, so both sides rely on that one key.
 */
package com.oplus.community.common.entity

import android.content.Intent
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * simple param
 * @property id user id
 * @property nickname user nick name
 */
@Entity(tableName = "mention_history")
@Parcelize
data class SlimUserInfo(
    @ColumnInfo(name = "user_id")
    @SerializedName(value = "uid", alternate = ["userId", "tuid"])
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "name")
    @SerializedName(value = "username", alternate = ["nickname", "tnickname"])
    var nickname: String,
    @ColumnInfo(name = "avatar")
    @SerializedName(value = "avatar", alternate = ["tavatar"])
    val avatar: String,
    @Embedded(prefix = "decoration_")
    @SerializedName("dressInfo")
    val userDecoration: UserDecoration?,
    @SerializedName("iconLink")
    @ColumnInfo(name = "identity_tag")
    val identityTag: String? = null,
    @ColumnInfo(name = "timestamp")
    val updateTimestamp: Long = 0L,
    @ColumnInfo(name = "ordinal")
    val ordinal: Long = 0L
) : Parcelable, InsertData {

    companion object {
        /**
         * KEY of [SlimUserInfo]
         */
        const val EXTRA_SLIM_USER_INFO = "extra_slim_user_info"

        /**
         * get parcelable data from intent extra
         */
        fun fromIntent(intent: Intent) = intent.getParcelableExtra<SlimUserInfo>(
            EXTRA_SLIM_USER_INFO
        )
    }

    /**
     * 用于mention显示
     */
    override fun showText(): String {
        // For example a nickname of Ann yields @Ann; this text is what InsertData callers get from
        // showText.
        return "@${nickname}"
    }

    /**
     * will add extra data, without check return data
     */
    fun stashTo(intent: Intent): Intent {
        // The given intent is changed in place and the same object is returned, so calls can be
        // chained.
        intent.putExtra(EXTRA_SLIM_USER_INFO, this)
        return intent
    }
}
