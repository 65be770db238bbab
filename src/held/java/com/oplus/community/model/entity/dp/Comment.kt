/*
 * Defines how a comment is stored as a row of the Room table "comments" and turned into a user
 * view. Columns of the commenting author are embedded without a prefix. Columns of the replied-to
 * author take the prefix "reply" so the two sets of names do not clash. The author is exposed as
 * UserInfo through a derived property that is not stored.
 */
package com.oplus.community.model.entity.dp

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.utils.toUserTag
import com.oplus.community.model.entity.AttachmentInfoDTO

/**
 * The row id is generated locally, while comment_id carries a unique index. A second row with the
 * same commentId, for example two rows left at the default 0, conflicts on insert.
 */
@Entity(tableName = "comments", indices = [Index(value = ["comment_id"], unique = true)])
data class Comment(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "comment_id") val commentId: Long = 0,
    @ColumnInfo(name = "article_id") val articleId: Long = 0,
    @ColumnInfo(name = "content") var content: String = "",
    @ColumnInfo(name = "deleted") var deleted: Boolean = false,
    @ColumnInfo(name = "deletable") val deletable: Boolean = true,
    @ColumnInfo(name = "createTime") val createTime: Long = 0,
    @ColumnInfo(name = "liked") var liked: Boolean = false,
    @ColumnInfo(name = "likeCount") var likeCount: Int = 0,
    @ColumnInfo(name = "replyCount") var replyCount: Int = 0,
    @Embedded val fromAuthor: Author = Author(0L, "", "", null, null, null),
    @Embedded(prefix = "reply") val toAuthor: Author? = null,
    @ColumnInfo(name = "bionics") var bionics: Long = 0L,
    @ColumnInfo(name = "stickTime") var stickTime: Long = 0L,
    @ColumnInfo(name = "commentStick") var commentStick: Boolean = false,
    @ColumnInfo(name = "editable") val editable: Boolean = true,
    @ColumnInfo(name = "identityType") var identityType: Int = -1,
    @ColumnInfo(name = "attachments") var attachmentList: List<AttachmentInfoDTO>? = null,
    @ColumnInfo(name = "replyCid") var replyCid: Long = -1,
    @ColumnInfo(name = "isEmpty") var isEmpty: Boolean = false,
) {

    /**
     * Room skips this property. Its value is built on first read and reused afterwards.
     */
    @Ignore
    val userInfo: UserInfo by lazy {
        // Every field is copied from fromAuthor except tag, which is converted through toUserTag.
        UserInfo(
            uid = fromAuthor.id,
            uname = fromAuthor.nickname,
            iconUrl = fromAuthor.avatar,
            idWithIdentityTag = fromAuthor.identityIconTag,
            tag = fromAuthor.tag.toUserTag(),
        )
    }
}
