/*
 * Maps a user record from server JSON (Gson names), a Room row in the "users" table and a
 * Parcelable bundle onto one class. Nested value objects are embedded with column prefixes so
 * their fields sit as flat columns of the same row. Computed properties derive display data from
 * the raw fields: density-scaled avatar URLs, a follow state built from the relation code and
 * cached, and a joined-time label whose form depends on the app configuration. Primary projects a
 * subset of the same columns for partial reads or writes.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.entity.getGlobalSettingInfo
import com.oplus.community.common.net.entity.isJoinedTimeSwitch
import com.oplus.community.common.utils.getImageScaleUrl
import com.oplus.community.resources.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * UserInfo
 * Contains all of the main user information fields.
 * @param id user's id
 * @param ssoId user's sso id
 * @param _nickname user's nickname
 * @param signature user's signature
 * @param userIcon user's icon info
 * @param userTag user's tag info
 * @param userStatVO user's statistics info
 * @param normalLevel normal user level
 * @param creatorLevel creator user level
 */
@Entity(
    tableName = "users",
)
/**
 * Each embedded object gets its own prefix, such as icon_ or normal_level_; removing a prefix
 * would make same-named fields of different objects collide on one column.
 */
@Parcelize
data class UserInfo(
    /** User id */
    @SerializedName("uid")
    @ColumnInfo(name = "id")
    @PrimaryKey
    override val id: Long,
    /** User nickname */
    @SerializedName(
        value = "nickname",
        alternate = ["username"],
    )
    @ColumnInfo(name = "name")
    var _nickname: String? = null,
    /** User ssoId */
    @SerializedName("ssoid")
    @ColumnInfo(name = "ssoid")
    var ssoId: Long? = 0L,
    /** User avatar */
    @SerializedName("avatar")
    @ColumnInfo(name = "avatar")
    var _avatar: String? = null,
    /** User rename count limit */
    @SerializedName("nicknameMaxChanged")
    @ColumnInfo(name = "max_rename_count")
    var maxRenameCount: Int = 0,
    /** User signature */
    @SerializedName("signature")
    @ColumnInfo(name = "signature")
    var signature: String? = null,
    /** User user icon */
    @SerializedName("userIconVO")
    @Embedded(prefix = "icon_")
    var userIcon: IconVo? = null,
    /** User user tag */
    @SerializedName("userTagVO")
    @Embedded(prefix = "tag_")
    var userTag: UserTagVO? = null,
    /** User status */
    @SerializedName("status")
    @ColumnInfo(name = "status")
    var status: Int = 1,
    /** Create time */
    @SerializedName("ctime")
    @ColumnInfo(name = "ctime")
    var createTime: Long = 0,
    /** User's last active time */
    @SerializedName("lastActiveTime")
    @ColumnInfo(name = "last_active_time")
    var lastActiveTime: Long = 0,
    /** The relation with the current user */
    @SerializedName("relation")
    @ColumnInfo(name = "relation")
    var relation: Int? = null,
    /** Permission for current user */
    @SerializedName("perms")
    @ColumnInfo(name = "perms")
    var permission: Long = 0,
    /** User statistics */
    @SerializedName("userStatVO")
    @Embedded(prefix = "statistics_")
    var userStatVO: UserStatistics? = null,
    /** User labels */
    @SerializedName("userLabels")
    @ColumnInfo(name = "userLabels")
    var userLabels: List<LabelVO>? = null,
    /** User tag */
    @SerializedName("tag")
    @ColumnInfo(name = "tag")
    var tag: String? = null,
    @SerializedName("medalIcon")
    @ColumnInfo(name = "medalIcon")
    var medalIcon: String? = null,
    /** User identity type, 1 for founder, 2 for assistant; not written to parcels. */
    @IgnoredOnParcel
    @SerializedName("identityType")
    @ColumnInfo(name = "identityType")
    var identityType: Int = -1,
    /** User identity icon */
    @SerializedName("iconLink")
    @ColumnInfo(name = "iconLink")
    var identityIcon: String? = null,
    /** User joined time */
    @SerializedName("joinTime")
    @ColumnInfo(name = "joinTime")
    var joinTime: Long? = 0L,
    /** Level data for normal user */
    @SerializedName("normalLevelVO")
    @Embedded(prefix = "normal_level_")
    var normalLevel: UserLevel? = null,
    /** Level data for creator user */
    @SerializedName("creatorLevelVO")
    @Embedded(prefix = "creator_level_")
    var creatorLevel: UserLevel? = null,
    @SerializedName("dressInfo")
    @Embedded(prefix = "decoration_")
    override val userDecoration: UserDecoration? = null,
) : LiteUser,
    Parcelable {
    // Durations in milliseconds; a year is a flat 365 days with no leap days, so TIME_ONE_YEAR is
    // 31,536,000,000.
    companion object {
        private const val TIME_ONE_DAY = 24 * 60 * 60 * 1000L
        private const val TIME_ONE_YEAR = 365 * TIME_ONE_DAY
    }

    // Declared in the class body, so it is excluded from Room, from the parcel and from the data
    // class equals and copy; a copied or unparcelled instance holds 0.
    @IgnoredOnParcel
    @SerializedName("blackRelation")
    @Ignore
    var blackRelation: Int = 0

    // Builds a fresh Avatar from the raw _avatar string on every access; nothing is cached.
    override val avatar: Avatar
        @Ignore
        get() = Avatar(_avatar)

    // Computed on first read from relation, with null treated as 0, and then stored in
    // _followState; once cached, later changes to relation do not change the returned object.
    val followState: FollowState
        get() =
            _followState ?: FollowState.new(
                id,
                getFollowState(relation ?: 0),
            ).also { _followState = it }

    // True only when userTag, its tag and a non-empty tag text are all present.
    val hasTag
        get() = userTag?.tag?.isNotEmpty() == true

    // Prefers the embedded icon's identity tag, then identityIcon, and falls back to an empty
    // string.
    override val identityIconTag
        get() = userIcon?.identityTag ?: identityIcon ?: ""

    // The userInfo argument only chooses between the first-person and other-user plural; every
    // time value comes from this object's own fields.
    fun getJoinedTimeFlag(userInfo: UserInfo): String =
        if (Config.isOExportOrIndiaApp()) {
            getJoinedDaysFlag(userInfo)
        } else {
            getJoinedYearsFlag(userInfo)
        }

    // Day count: a null or zero joinTime means elapsed time is now minus createTime; otherwise the
    // joinTime value itself is used as the elapsed milliseconds.
    private fun getJoinedDaysFlag(userInfo: UserInfo): String {
        val joinedTime = joinTime
        val diff =
            if (joinedTime == null || joinedTime == 0L) {
                val currentTimeStamp = System.currentTimeMillis()
                currentTimeStamp - createTime
            } else {
                joinedTime ?: 0L
            }
        // Floors to whole days, so 3.5 days of elapsed time shows as 3.
        val joinedDays = floor(diff.toDouble() / TIME_ONE_DAY).toInt()
        return BaseApp.instance.getQuantityString(
            if (userInfo.isMe()) R.plurals.nova_community_user_joined_time_flag else R.plurals.nova_community_other_user_joined_time_flag,
            joinedDays,
            joinedDays,
        )
    }

    // Year count uses the same elapsed-time rule as the day count, but anything under 365 days
    // returns a fixed "less than a year" string instead of a plural.
    private fun getJoinedYearsFlag(userInfo: UserInfo): String {
        val joinedTime = joinTime
        val diff =
            if (joinedTime == null || joinedTime == 0L) {
                val currentTimeStamp = System.currentTimeMillis()
                currentTimeStamp - createTime
            } else {
                joinedTime ?: 0L
            }
        if (diff < TIME_ONE_YEAR) {
            return BaseApp.instance.getNormalString(R.string.nova_community_user_joined_less_one_years_flag)
        }
        // For example, 800 days gives 800 / 365 ≈ 2.19, which floors to 2.
        val joinedYears = floor(diff.toDouble() / TIME_ONE_YEAR).toInt()
        return BaseApp.instance.getQuantityString(
            if (userInfo.isMe()) R.plurals.nova_community_user_joined_time_flag else R.plurals.nova_community_other_user_joined_time_flag,
            joinedYears,
            joinedYears,
        )
    }

    // Null when userLabels is null; otherwise one label per entry, in list order.
    val labels
        @Ignore
        get() = userLabels?.map { it.label }

    // Cache for followState, excluded from Room, the parcel and Gson (which skips transient
    // fields), so every loaded or unparcelled instance recomputes it on first read.
    @IgnoredOnParcel
    @Transient
    @Ignore
    private var _followState: FollowState? = null

    // Never null: a missing nickname reads as an empty string.
    val nickname: String
        @Ignore
        get() = this._nickname ?: ""

    // Identity titles replace the plain tag only when useIdentity is set and identityType is 1 or
    // 2; any other value, including the default -1, returns tag, which may be null.
    fun getTagText(useIdentity: Boolean): String? =
        when {
            useIdentity && identityType == 1 -> BaseApp.instance.getNormalString(R.string.nova_community_title_name_founder)
            useIdentity && identityType == 2 -> BaseApp.instance.getNormalString(R.string.nova_community_title_name_assistant)
            else -> tag
        }

    // False when no global settings are available.
    fun hasDisplayJoinedTimeFlag(): Boolean = getGlobalSettingInfo()?.isJoinedTimeSwitch() == true

    fun isEmptySignature(): Boolean {
        val signatureSource = signature
        return signatureSource == null || signatureSource.isEmpty()
    }

    fun isMe() = LiteUser.isMe(this)

    // Null, empty or whitespace-only tag text means no tag is shown.
    fun isShowTag(useIdentity: Boolean): Boolean {
        val currentTag = getTagText(useIdentity)
        return !currentTag.isNullOrBlank()
    }

    data class Avatar(
        private val url: String?,
    ) {
        /**
         * Density is read once, when Avatar is first initialised, from the application's display
         * metrics.
         */
        companion object {
            val density =
                BaseApp.instance.realApplication.resources.displayMetrics.density
        }

        /**
         * The unscaled URL as stored.
         */
        val large: String
            get() = url.toString()

        /**
         * Empty or missing URLs give "", GIFs are returned unscaled, and other images ask for a
         * 96dp square; at density 3.0 that is 288×288 px. If no scaled URL can be built, the
         * original URL is used.
         */
        val middle: String
            get() {
                val avatarUrl = url
                if (avatarUrl.isNullOrEmpty()) return ""
                if (avatarUrl.endsWith(".gif")) return avatarUrl
                val width = (96 * density).roundToInt()
                val height = (96 * density).roundToInt()
                return avatarUrl.getImageScaleUrl(width, height) ?: avatarUrl
            }

        /**
         * Same rules as middle at 48dp; at density 2.75 that is 132×132 px.
         */
        val small: String
            get() {
                val avatarUrl = url
                if (avatarUrl.isNullOrEmpty()) return ""
                if (avatarUrl.endsWith(".gif")) return avatarUrl
                val width = (48 * density).roundToInt()
                val height = (48 * density).roundToInt()
                return avatarUrl.getImageScaleUrl(width, height) ?: avatarUrl
            }
    }

    // Column names match the users table, so Room can read or write just these fields of a row;
    // nickname and avatar are non-null here.
    data class Primary(
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "name")
        val nickname: String,
        @ColumnInfo(name = "avatar")
        val avatar: String,
        @ColumnInfo(name = "signature")
        val signature: String?,
        @ColumnInfo(name = "userLabels")
        val userLabels: List<LabelVO>?,
    ) {
        companion object {
            /**
             * Uses the null-safe nickname, and a missing avatar becomes "" to satisfy the non-null
             * column.
             */
            fun from(userInfo: UserInfo): Primary =
                Primary(
                    id = userInfo.id,
                    nickname = userInfo.nickname,
                    avatar = userInfo._avatar ?: "",
                    signature = userInfo.signature,
                    userLabels = userInfo.userLabels,
                )
        }
    }
}
