/*
 * Defines a Room table row for a locally saved article draft that is also Parcelable, so it can be
 * passed between Android components. Structured parts such as circle, attachments, poll options,
 * topics and cover are stored as nullable strings, and isSameContent compares drafts by those
 * stored values.
 */
package com.oplus.community.common.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Each new instance gets a random UUID string as its primary key unless one is given. articleId
 * and articleType default to -1, and the aigc_type column also has a schema default of 0.
 */
@Parcelize
@Entity(tableName = "article_drafts")
data class ArticleDraftsBean(
    @PrimaryKey
    @ColumnInfo(name = "local_id")
    var localId: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "user_id")
    var userId: Long = 0L,
    @ColumnInfo(name = "article_id")
    var articleId: Long = -1L,
    @ColumnInfo(name = "circle_info")
    var circleInfo: String? = null,
    @ColumnInfo(name = "article_type")
    var articleType: Int = -1,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "attachment_list")
    var attachmentList: String? = null,
    @ColumnInfo(name = "extend_list")
    var extendList: String? = null,
    @ColumnInfo(name = "poll_option_list")
    var pollOptionList: String? = null,
    @ColumnInfo(name = "topic_list")
    var topicList: String? = null,
    @ColumnInfo(name = "threads_cover")
    var threadsCoverInfo: String? = null,
    @ColumnInfo(name = "aigc_type", defaultValue = "0")
    var aigcType: Int = 0
) : Parcelable {

    // Compares the draft's content, ignoring localId and userId.
    fun isSameContent(draftsBean: ArticleDraftsBean): Boolean {
        // All eleven content fields must match, so drafts with different keys but identical stored
        // strings count as the same. A nullable string field matches only when both values are
        // null or both hold equal text.
        return articleId == draftsBean.articleId &&
                articleType == draftsBean.articleType &&
                circleInfo == draftsBean.circleInfo &&
                title == draftsBean.title &&
                content == draftsBean.content &&
                attachmentList == draftsBean.attachmentList &&
                extendList == draftsBean.extendList &&
                pollOptionList == draftsBean.pollOptionList &&
                topicList == draftsBean.topicList &&
                threadsCoverInfo == draftsBean.threadsCoverInfo &&
                aigcType == draftsBean.aigcType
    }
}
