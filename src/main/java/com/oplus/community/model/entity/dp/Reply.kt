package com.oplus.community.model.entity.dp

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.utils.toUserTag

/**
 * The entity class for [Reply]
 */
@Entity(tableName = "replies", indices = [Index("reply_id", unique = true)])
data class Reply(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "reply_id") val replyId: Long = 0,
    @ColumnInfo(name = "comment_id") val commentId: Long = 0,
    @ColumnInfo(name = "article_id") var articleId: Long = 0,
    @ColumnInfo(name = "content") var content: String = "",
    @ColumnInfo(name = "deletable") val deletable: Boolean = true,
    @ColumnInfo(name = "createTime") var createTime: Long = 0,
    @ColumnInfo(name = "liked")
    var liked: Boolean = false,
    @ColumnInfo(name = "likeCount")
    var likeCount: Int = 0,
    @Embedded(prefix = "fromAuthor") val fromAuthor: Author = Author(0L, "", "", null, null, null),
    @Embedded(prefix = "toAuthor") val toAuthor: Author? = null,
    @ColumnInfo(name = "bionics") val bionics: Long = 0,
    @ColumnInfo(name = "editable") val editable: Boolean = true,
    @ColumnInfo(name = "identityType") var identityType: Int = -1,
    @ColumnInfo(name = "replyCid") var replyCid: Long = -1
){
    /**
     * The annotation targets the lazy delegate's backing field, so Room does not try to map that
     * field to a column.
     */
    @delegate:Ignore
    val userInfo:UserInfo by lazy {
        // Built once, on first access, from fromAuthor only. The author's tag is converted with
        // toUserTag.
        UserInfo(
            id = fromAuthor.id,
            _nickname = fromAuthor.nickname,
            _avatar = fromAuthor.avatar,
            identityIcon = fromAuthor.identityIconTag,
            userTag = fromAuthor.tag.toUserTag()
        )
    }
}
