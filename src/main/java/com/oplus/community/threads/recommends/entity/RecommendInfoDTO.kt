/*
 * Models a recommended thread, read by Gson and parcelable, and keeps its like state in sync with
 * data-binding observables. The serialized like flag and threadStat.praiseCount hold the stored
 * values; initialize() must run before useObservable turns true, and afterwards each write through
 * isILike or likeCount also updates the observables. toggleRecommendInfoLike() flips the flag and
 * adjusts the count together.
 */
package com.oplus.community.threads.recommends.entity

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.AttachmentInfoDTO
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.math.max

@Parcelize
data class RecommendInfoDTO(
    @SerializedName("tid")
    val id: Long,
    @SerializedName("publishUserInfo")
    val userInfo: UserInfo?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("coverInfo")
    val coverInfo: RecommendCoverInfoDTO?,

    /**
     * attachType  --- 1:图片、 2：视频
     */
    @SerializedName("attachType")
    val attachType: Int,
    @SerializedName("videoInfo")
    val videoInfo: RecommendVideoInfoDTO?,
    @SerializedName("threadStat")
    val threadStat: RecommendThreadStateDTO?,
    @SerializedName("praised")
    var like: Boolean,
    @SerializedName("spu")
    val spu: String?,
    @SerializedName("contentPoolId")
    val contentPoolId: Long
) : Parcelable {
    companion object {
        /**
         * 文章
         */
        const val TYPE_ARTICLE = 1

        /**
         * 动态
         */
        const val TYPE_MOMENT = 2

        /**
         * 用户反馈
         */
        const val TYPE_FEEDBACK = 3

        /**
         * 投票
         */
        const val TYPE_POLL = 4
    }

    /**
     * Transient and not parcelled, so it is null after deserialization or unparcelling until
     * initialize() runs again.
     */
    @IgnoredOnParcel
    @Transient
    var observableILike: ObservableBoolean? = null

    @IgnoredOnParcel
    @Transient
    var observableLikeCount: ObservableLong? = null

    /**
     * 点赞
     */
    private fun like() {
        isILike = true
        likeCount = likeCount + 1
    }

    /**
     * 取消点赞
     */
    private fun unlike() {
        isILike = false
        // Clamped so unliking at a count of 0 leaves 0 instead of -1.
        likeCount = max(0L, likeCount - 1)
    }

    /**
     * 可观察字段是否已初始化
     */
    val useObservable: Boolean
        get() = observableILike != null && observableLikeCount != null

    /**
     * 是否被点过赞
     */
    @IgnoredOnParcel
    var isILike: Boolean
        get() = like
        set(value) {
            // The serialized flag is updated whether or not initialize() has created the
            // observable.
            like = value
            observableILike?.set(value)
        }

    /**
     * 点赞数量
     */
    @IgnoredOnParcel
    var likeCount: Long
        get() = threadStat?.praiseCount?.toLong() ?: 0
        set(value) {
            // When threadStat is null nothing is stored and the getter stays 0, yet the observable
            // still receives the value.
            threadStat?.praiseCount = value.toInt()
            observableLikeCount?.set(value)
        }

    /**
     * 是否视频
     */
    fun isVideo(): Boolean = attachType == 2

    fun getDisplayAttachment(): AttachmentInfoDTO? = convertAttachmentInfoDTO()

    val realTitle: String?
        get() {
            // Example: a moment shows content even if subject exists; feedback and unknown types
            // fall back to content only when subject is null.
            return when (type) {
                TYPE_ARTICLE, TYPE_POLL -> subject
                TYPE_MOMENT -> content
                else -> subject ?: content
            }
        }

    fun initialize() {
        observableILike = ObservableBoolean(like)
        observableLikeCount = ObservableLong(threadStat?.praiseCount?.toLong() ?: 0)
    }

    fun toggleRecommendInfoLike() {
        // Example: unliked with 5 likes becomes liked with 6; toggling again returns to 5.
        if (isILike) {
            unlike()
        } else {
            like()
        }
    }
}
