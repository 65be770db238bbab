package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.resources.R
import kotlinx.parcelize.Parcelize

/**
 * @param id Circle id -> Default is -1L.
 * @param name Circle name -> Default is null.
 * @param introduction Circle introduction text. -> Default is null.
 * @param avatar Circle avatar url -> Default is null.
 * @param coverUri Circle cover url -> Default is null.
 * @param categoryId Category id ->  Default is 0L.
 * @param category Category of circle ->  Default is -1L.
 * @param type Permission type of joining the group ->  Default is -1.
 * @param permissionType Other permission of the user within the circle ->  Default is -1.
 * @param identityType User's identity within the group ->  Default is -1.
 * @param groupIds Group system circle partition list ->  Default is null.
 * @param cUid User's identity ->  Default is 0L.
 * @param status Circle status ->  Default is null.
 * @param cTime Circle creation time ->  Default is 0L.
 * @param mTime Circle modify time ->  Default is 0L.
 * @param circleRules Circle rules ->  Default is null.
 * @param num Default is 0.
 * @param owner Group owner -> Default is null.
 * @param memberCount Members count in the group ->  Default is 0.
 * @param members Members list ->  Default is null.
 * @param threadCount Thread count in the group ->  Default is 0.
 * @param engagementCount Engagement count ->  Default is 0.
 * @param flairs Flair list ->  Default is null.
 * @param selectFlair Selected flair item ->  Default is null.
 * @param order The order of circle -> Default is -1.
 *
 * @param isChecked Selected current circle if [isChecked] is valued true
 */
@Parcelize
data class CircleInfoDTO(
    @SerializedName(value = "id", alternate = ["circleId"]) var id: Long = -1L,
    @SerializedName(value = "name", alternate = ["circleName"]) var name: String? = null,
    @SerializedName(value = "avatar", alternate = ["circleAvatar"]) var avatar: String? = null,
    @SerializedName("introduce") var introduction: String? = null,
    @SerializedName("picture") var coverUri: String? = null,
    @SerializedName("categoryId") var categoryId: Long = 0L,//分类
    @SerializedName("category") var category: Long = -1L,
    @SerializedName("type") var type: Int = -1,
    @SerializedName("permissionType") var permissionType: Int = -1,//其他权限
    @SerializedName(value = "identityType", alternate = ["viewUserIdentityType"]) var identityType: Int = -1,
    @SerializedName("groupIds") var groupIds: List<Long>? = null,//分区
    @SerializedName("cuid") var cUid: Long = 0L, //用户身份圈子id
    @SerializedName("status") var status: String? = null, //圈子状态
    @SerializedName("ctime") var cTime: Long = 0L, //创建时间
    @SerializedName("mtime") var mTime: Long = 0L, //修改时间
    @SerializedName("circleRules") var circleRules: String? = null, //圈子规则介绍
    @SerializedName("num") var num: Int = 0,
    @SerializedName("circleOwner") var owner: UserInfo? = null,
    @SerializedName("userCount") var memberCount: Int = 0,
    @SerializedName("userCircleVOS") var members: List<UserInfo>? = null,
    @SerializedName("threadCount") var threadCount: Int = 0,
    @SerializedName("engagementCount") var engagementCount: Int = 0,
    @SerializedName(value = "circleTabItemList", alternate = ["circleTabItemVOS"]) var flairs: List<Flair>? = null,
    @SerializedName("circleTabInfo") var selectFlair: Flair? = null,
    @SerializedName("order") val order: Int = -1,
    var isChecked: Boolean = false,
    var isCustomCategory: Boolean = false,
    var customCategoryName: String? = null,
    var profileHint: String? = null,
    var circleState: Int = -1,
) : BaseObservable(), Parcelable {

    // Marked transient so Gson skips it; the cache is rebuilt from identityType on first read
    // after deserialization.
    @Transient
    private var _permission: Permission? = null

    private var circleActionHandler: CircleActionHandler? = null

    private var requestApplying: Boolean? = null

    private var isGeneratePermissionAgain = false

    val permission: Permission
        get() = initPermission()

    // Custom category rows and circle rows use different list item types.
    val localType: Int
        get() = if (isCustomCategory) {
            TYPE_CIRCLE_CATEGORY
        } else {
            TYPE_CIRCLE_CONTENT
        }


    fun setJoinedReorderFlagForCircle(isReorder: Boolean) {
        // Clearing the reorder flag resets the state to -1, which also removes any other flag that
        // was set before.
        circleState = if (isReorder) {
            CIRCLE_STATE_JOINED_REORDER_FLAG
        } else {
            -1
        }
    }

    fun setPrefillFlagForCircle() {
        circleState = CIRCLE_STATE_PREFILL_FLAG
    }

    fun convertToProfileForCircle(hints: String?) {
        // An id of 0 marks the personal space entry (see isPersonSpace), so after this call the
        // object no longer refers to a real circle.
        id = 0
        // A name that is already present is kept; only a null or empty name is replaced with the
        // localized profile title.
        if (name.isNullOrEmpty()) {
            name = BaseApp.getInstance().getNormalString(R.string.circle_profile_title_text)
        }
        circleState = CIRCLE_STATE_MY_PROFILE_FLAG
        profileHint = hints
    }

    fun changeRequestStatus(status: Boolean) {
        requestApplying = status
    }

    // The cached permission is not rebuilt here.
    fun setQuitCircleSuccess() {
        identityType = CIRCLE_NOT_IN_THE_CIRCLE
    }

    // The cached permission is only rebuilt when
    // modifyRecommendCircleForJoined also sets the stale flag.
    fun setJoinCircleSuccess() {
        identityType = CIRCLE_MEMBER
    }

    fun isNeedRequestJoinCircle(): Boolean {
        // Returns true only for an open circle the user has not joined (identityType 4), or when
        // the circle id is real and either type or identityType is still -1, meaning membership
        // data has not been loaded yet.
        if ((!isOpenCircle() || identityType != CIRCLE_NOT_IN_THE_CIRCLE) && (id == -1L || id == 0L || type != -1 && identityType != -1)) {
            return false
        }
        return true
    }

    fun isShowReorderFlagForCircleJoined(): Boolean = circleState == CIRCLE_STATE_JOINED_REORDER_FLAG

    fun setRecommendFlagForCircle() {
        circleState = CIRCLE_STATE_RECOMMEND_FLAG
    }

    fun isPreviewThreads(): Boolean {
        return circleState == CIRCLE_STATE_PREVIEW_THREADS_FLAG
    }

    fun isFromJsThread(): Boolean {
        return circleState == CIRCLE_STATE_FROM_JS_FLAG
    }

    fun isFromPrefill(): Boolean {
        return circleState == CIRCLE_STATE_PREFILL_FLAG
    }

    fun isFromWallPager(): Boolean {
        return circleState == CIRCLE_STATE_WALLPAPER_FLAG
    }

    fun setPreviewThreadsFlagForCircle() {
        circleState = CIRCLE_STATE_PREVIEW_THREADS_FLAG
    }

    fun setFromJsFlagForCircle() {
        circleState = CIRCLE_STATE_FROM_JS_FLAG
    }

    fun setWallPaperFlagForCircle() {
        circleState = CIRCLE_STATE_WALLPAPER_FLAG
    }

    private fun isShowJoinCircleBtn(): Boolean =
        isOpenCircle() && identityType == CIRCLE_NOT_IN_THE_CIRCLE

    fun isRequestApplying(): Boolean {
        // Seeded once from identityType 5 (CIRCLE_APPLYING); after that only changeRequestStatus
        // changes it, so later edits to identityType do not affect the result.
        if (requestApplying == null) {
            requestApplying = identityType == CIRCLE_APPLYING
        }
        return requestApplying!!
    }

    fun isPersonSpace(): Boolean {
        return id == 0L
    }

    fun isOwner(): Boolean {
        return identityType == CIRCLE_OWNER
    }

    fun isProfile(): Boolean {
        return circleState == CIRCLE_STATE_MY_PROFILE_FLAG
    }

    fun isRecommendCircle(): Boolean {
        return circleState == CIRCLE_STATE_RECOMMEND_FLAG
    }

    // Types 0, 2 and 3 count as open; -1 (not loaded) and any other value do not.
    fun isOpenCircle() = type == 0 || type == 2 || type == 3

    // Both the profile entry (id 0) and real circles count as selected; only the -1 default does
    // not.
    fun isSelectCircle() = id >= 0

    fun isShowRecommendTitle(): Boolean {
        return circleState == CIRCLE_STATE_RECOMMEND_TITLE_FLAG
    }

    fun isShowSelectFlairArrow(): Boolean {
        // The recommend-title header row never shows the arrow, even when it has flairs.
        return !flairs.isNullOrEmpty() && !isShowRecommendTitle()
    }

    fun isShowFlairs(): Boolean {
        return !flairs.isNullOrEmpty()
    }

    fun isShowSelectCircleHint(): Boolean {
        return isProfile() && !isShowRecommendTitle()
    }

    fun isDisplayCircleTab(): Boolean {
        return selectFlair != null
    }

    fun modifyRecommendCircleForJoined() {
        circleState = -1
        setJoinCircleSuccess()
        // Forces the next permission read to rebuild from the new member identity (3) instead of
        // returning the cached one built for identityType 4.
        isGeneratePermissionAgain = true
    }

    // Rebuilds the cached permission when missing or flagged as stale
    private fun initPermission(): Permission {
        // The cache is rebuilt when the stale flag is set, so a change to identityType takes
        // effect here only after something sets isGeneratePermissionAgain.
        if (_permission == null || isGeneratePermissionAgain) {
            isGeneratePermissionAgain = false
            _permission = Permission.newInstance(identityType)
        }
        return _permission!!
    }

    @get:MainThread
    val circleActionInfo: CircleActionHandler?
        get() {
            // Built once with the join-button state at first access; later changes to type or
            // identityType do not update the handler.
            if (circleActionHandler == null) {
                circleActionHandler = CircleActionHandler(isShowJoinCircleBtn())
            }
            return circleActionHandler
        }

    val circleTabId: Long
        get() {
            // Falls back to -1 when no flair is selected, which matches the default id used by
            // generateWithFlairForCircle.
            return selectFlair?.id ?: -1
        }

    val circleTabName: String?
        get() {
            return selectFlair?.name
        }

    companion object {

        /**
         * This matches the identityType value that isRequestApplying treats as a pending join
         * request.
         */
        const val CIRCLE_APPLYING = 5

        /**
         * Each circleState flag below has only one meaning, and a circle holds one flag at a time;
         * -1 means no flag is set.
         */
        private const val CIRCLE_STATE_CATEGORY_FLAG = 1
        private const val CIRCLE_STATE_DEFAULT_FLAG = 2
        private const val CIRCLE_STATE_JOINED_REORDER_FLAG = 3

        /**
         * Flag to identify whether it is the profile of circle
         */
        private const val CIRCLE_STATE_MY_PROFILE_FLAG = 4
        private const val CIRCLE_STATE_RECOMMEND_TITLE_FLAG = 5
        private const val CIRCLE_STATE_RECOMMEND_FLAG = 6
        private const val CIRCLE_STATE_PREVIEW_THREADS_FLAG = 7

        private const val CIRCLE_STATE_FROM_JS_FLAG = 8

        private const val CIRCLE_STATE_PREFILL_FLAG = 9

        private const val CIRCLE_STATE_WALLPAPER_FLAG = 10

        /**
         * These are identityType values.
         */
        private const val CIRCLE_OWNER = 1
        const val CIRCLE_ASSISTANT = 2
        const val CIRCLE_MEMBER = 3
        private const val CIRCLE_NOT_IN_THE_CIRCLE = 4


        private const val TYPE_CIRCLE_CATEGORY = 1
        private const val TYPE_CIRCLE_CONTENT = 2

        /**
         * Like convertToProfileForCircle, but the name is taken as given with no fallback to the
         * localized title.
         */
        fun generateProfileForCircle(name: String?, hint: String?): CircleInfoDTO {
            return CircleInfoDTO(id = 0, name = name, profileHint = hint, circleState = CIRCLE_STATE_MY_PROFILE_FLAG)
        }

        fun generateRecommendTitleForCircle(): CircleInfoDTO {
            return CircleInfoDTO(circleState = CIRCLE_STATE_RECOMMEND_TITLE_FLAG)
        }

        /**
         * Builds a placeholder flair with only its id set; its name stays at the Flair default.
         */
        fun generateWithFlairForCircle(circleId: Long, selectFlairId: Long = -1L): CircleInfoDTO {
            return CircleInfoDTO(id = circleId, selectFlair = Flair(id = selectFlairId))
        }

        /**
         * 仅生成circle 代表选择圈子
         */
        fun generateNormalCircle(circleId: Long): CircleInfoDTO {
            return CircleInfoDTO(id = circleId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Covers every constructor field but not the private caches or the pending-request and stale
    // flags, so two objects with different cached state can still be equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleInfoDTO) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (introduction != other.introduction) return false
        if (coverUri != other.coverUri) return false
        if (categoryId != other.categoryId) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (permissionType != other.permissionType) return false
        if (identityType != other.identityType) return false
        if (groupIds != other.groupIds) return false
        if (cUid != other.cUid) return false
        if (status != other.status) return false
        if (cTime != other.cTime) return false
        if (mTime != other.mTime) return false
        if (circleRules != other.circleRules) return false
        if (num != other.num) return false
        if (owner != other.owner) return false
        if (memberCount != other.memberCount) return false
        if (members != other.members) return false
        if (threadCount != other.threadCount) return false
        if (engagementCount != other.engagementCount) return false
        if (flairs != other.flairs) return false
        if (selectFlair != other.selectFlair) return false
        if (order != other.order) return false
        if (isChecked != other.isChecked) return false
        if (isCustomCategory != other.isCustomCategory) return false
        if (customCategoryName != other.customCategoryName) return false
        if (profileHint != other.profileHint) return false
        if (circleState != other.circleState) return false

        return true
    }

    // Uses the same fields as equals, so equal objects always get the same hash; a circle kept in
    // a hash set or map must not have these var fields changed while stored.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissionType.hashCode()
        result = 31 * result + identityType.hashCode()
        result = 31 * result + (groupIds?.hashCode() ?: 0)
        result = 31 * result + cUid.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + cTime.hashCode()
        result = 31 * result + mTime.hashCode()
        result = 31 * result + (circleRules?.hashCode() ?: 0)
        result = 31 * result + num.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + memberCount.hashCode()
        result = 31 * result + (members?.hashCode() ?: 0)
        result = 31 * result + threadCount.hashCode()
        result = 31 * result + engagementCount.hashCode()
        result = 31 * result + (flairs?.hashCode() ?: 0)
        result = 31 * result + (selectFlair?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isCustomCategory.hashCode()
        result = 31 * result + (customCategoryName?.hashCode() ?: 0)
        result = 31 * result + (profileHint?.hashCode() ?: 0)
        result = 31 * result + circleState.hashCode()
        return result
    }


}
