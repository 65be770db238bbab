/*
 * Implements ArticleDao against the article_drafts table with Room's statement API. Three entity
 * adapters, built once in the init block, hold the SQL and bind the draft's thirteen fields for
 * insert, update and delete, while the query methods prepare their own statements. Every method
 * runs through performSuspending, which takes a connection from the database and, for writes,
 * wraps the block in a transaction. Each statement is closed in a finally block, so a failing bind
 * or read does not leak it.
 */
package com.oplus.community.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.oplus.community.common.db.bean.ArticleDraftsBean
import kotlin.reflect.KClass

/**
 * Room DAO for the article_drafts table; column names match ArticleDraftsBean.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class ArticleDao_Impl(
  __db: RoomDatabase,
) : ArticleDao() {
  /**
   * The database that every method borrows its connections from.
   */
  private val __db: RoomDatabase

  /**
   * Writes a whole draft, replacing any conflicting row.
   */
  private val __insertAdapterOfArticleDraftsBean: EntityInsertAdapter<ArticleDraftsBean>

  /**
   * Deletes by local_id only; the other fields of the passed draft are ignored.
   */
  private val __deleteAdapterOfArticleDraftsBean: EntityDeleteOrUpdateAdapter<ArticleDraftsBean>

  /**
   * Rewrites every column of the row whose local_id matches the draft's.
   */
  private val __updateAdapterOfArticleDraftsBean: EntityDeleteOrUpdateAdapter<ArticleDraftsBean>
  /**
   * The adapters are built once per DAO and reused; each only supplies SQL and binds an entity.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfArticleDraftsBean = object : EntityInsertAdapter<ArticleDraftsBean>() {
      // OR REPLACE deletes any row that conflicts on a unique or primary key before inserting, so
      // saving a draft again overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `article_drafts` (`local_id`,`user_id`,`article_id`,`circle_info`,`article_type`,`title`,`content`,`attachment_list`,`extend_list`,`poll_option_list`,`topic_list`,`threads_cover`,`aigc_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above, from 1 local_id to 13
      // aigc_type; reordering one side without the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ArticleDraftsBean) {
        // local_id, user_id and article_id are non-null in the entity and are bound directly.
        statement.bindText(1, entity.localId)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.articleId)
        // Copying the property into a local lets the null check and the bind see the same value.
        val _tmpCircleInfo: String? = entity.circleInfo
        if (_tmpCircleInfo == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCircleInfo)
        }
        // Int fields are stored as SQLite integers via toLong.
        statement.bindLong(5, entity.articleType.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContent)
        }
        val _tmpAttachmentList: String? = entity.attachmentList
        if (_tmpAttachmentList == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAttachmentList)
        }
        val _tmpExtendList: String? = entity.extendList
        if (_tmpExtendList == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpExtendList)
        }
        val _tmpPollOptionList: String? = entity.pollOptionList
        if (_tmpPollOptionList == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPollOptionList)
        }
        val _tmpTopicList: String? = entity.topicList
        if (_tmpTopicList == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTopicList)
        }
        val _tmpThreadsCoverInfo: String? = entity.threadsCoverInfo
        if (_tmpThreadsCoverInfo == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpThreadsCoverInfo)
        }
        // aigc_type is a non-null Int, bound the same way as article_type.
        statement.bindLong(13, entity.aigcType.toLong())
      }
    }
    this.__deleteAdapterOfArticleDraftsBean = object : EntityDeleteOrUpdateAdapter<ArticleDraftsBean>() {
      // Only the key column is bound; a draft with no matching row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `article_drafts` WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleDraftsBean) {
        statement.bindText(1, entity.localId)
      }
    }
    this.__updateAdapterOfArticleDraftsBean = object : EntityDeleteOrUpdateAdapter<ArticleDraftsBean>() {
      // OR ABORT stops the statement, undoes its changes and raises an error on a constraint
      // violation; a local_id with no row updates nothing and raises nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `article_drafts` SET `local_id` = ?,`user_id` = ?,`article_id` = ?,`circle_info` = ?,`article_type` = ?,`title` = ?,`content` = ?,`attachment_list` = ?,`extend_list` = ?,`poll_option_list` = ?,`topic_list` = ?,`threads_cover` = ?,`aigc_type` = ? WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleDraftsBean) {
        // Indexes 1 to 13 set the new values in the same order as the insert adapter.
        statement.bindText(1, entity.localId)
        statement.bindLong(2, entity.userId)
        statement.bindLong(3, entity.articleId)
        val _tmpCircleInfo: String? = entity.circleInfo
        if (_tmpCircleInfo == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCircleInfo)
        }
        statement.bindLong(5, entity.articleType.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContent)
        }
        val _tmpAttachmentList: String? = entity.attachmentList
        if (_tmpAttachmentList == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAttachmentList)
        }
        val _tmpExtendList: String? = entity.extendList
        if (_tmpExtendList == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpExtendList)
        }
        val _tmpPollOptionList: String? = entity.pollOptionList
        if (_tmpPollOptionList == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPollOptionList)
        }
        val _tmpTopicList: String? = entity.topicList
        if (_tmpTopicList == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTopicList)
        }
        val _tmpThreadsCoverInfo: String? = entity.threadsCoverInfo
        if (_tmpThreadsCoverInfo == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpThreadsCoverInfo)
        }
        statement.bindLong(13, entity.aigcType.toLong())
        // Index 14 is the WHERE key; it is the same local_id bound at index 1, so the row keeps
        // its key.
        statement.bindText(14, entity.localId)
      }
    }
  }

  /**
   * The arguments are (db, isReadOnly = false, inTransaction = true), so the insert runs as a
   * write inside a transaction.
   */
  public override suspend fun insertArticle(articleDraftsBean: ArticleDraftsBean): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArticleDraftsBean.insert(_connection, articleDraftsBean)
  }

  /**
   * The row count from handle is dropped, so updating a missing draft passes silently.
   */
  public override suspend fun updateArticle(articleDraftsBean: ArticleDraftsBean): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfArticleDraftsBean.handle(_connection, articleDraftsBean)
  }

  /**
   * Same write transaction; the row count from handle is dropped here too.
   */
  public override suspend fun deleteArticle(articleDraftsBean: ArticleDraftsBean): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfArticleDraftsBean.handle(_connection, articleDraftsBean)
  }

  public override suspend fun getArticleData(userId: Long, articleType: Int): ArticleDraftsBean? {
    // Filters on both user_id and article_type; the same user's drafts of other types are not
    // returned.
    val _sql: String = "select * from article_drafts where user_id =? and article_type =?"
    // isReadOnly = true and no transaction, since the query writes nothing.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding uses 1-based indexes that match the two placeholders in the SQL, user first.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, articleType.toLong())
        // Indexes are looked up by name because select * gives no fixed column order; a missing
        // column throws before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfArticleId: Int = getColumnIndexOrThrow(_stmt, "article_id")
        val _columnIndexOfCircleInfo: Int = getColumnIndexOrThrow(_stmt, "circle_info")
        val _columnIndexOfArticleType: Int = getColumnIndexOrThrow(_stmt, "article_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfAttachmentList: Int = getColumnIndexOrThrow(_stmt, "attachment_list")
        val _columnIndexOfExtendList: Int = getColumnIndexOrThrow(_stmt, "extend_list")
        val _columnIndexOfPollOptionList: Int = getColumnIndexOrThrow(_stmt, "poll_option_list")
        val _columnIndexOfTopicList: Int = getColumnIndexOrThrow(_stmt, "topic_list")
        val _columnIndexOfThreadsCoverInfo: Int = getColumnIndexOrThrow(_stmt, "threads_cover")
        val _columnIndexOfAigcType: Int = getColumnIndexOrThrow(_stmt, "aigc_type")
        val _result: ArticleDraftsBean?
        if (_stmt.step()) {
          // Only the first row that step() yields is read, and any further matches are left
          // unread; local_id is read without a null check because the entity field is non-null.
          val _tmpLocalId: String = _stmt.getText(_columnIndexOfLocalId)
          val _tmpUserId: Long = _stmt.getLong(_columnIndexOfUserId)
          val _tmpArticleId: Long = _stmt.getLong(_columnIndexOfArticleId)
          // Nullable text columns check isNull first, so SQL NULL becomes Kotlin null.
          val _tmpCircleInfo: String? = if (_stmt.isNull(_columnIndexOfCircleInfo)) null else _stmt.getText(_columnIndexOfCircleInfo)
          // Integer columns come back as Long and are narrowed with toInt.
          val _tmpArticleType: Int = _stmt.getLong(_columnIndexOfArticleType).toInt()
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
          val _tmpAttachmentList: String? = if (_stmt.isNull(_columnIndexOfAttachmentList)) null else _stmt.getText(_columnIndexOfAttachmentList)
          val _tmpExtendList: String? = if (_stmt.isNull(_columnIndexOfExtendList)) null else _stmt.getText(_columnIndexOfExtendList)
          val _tmpPollOptionList: String? = if (_stmt.isNull(_columnIndexOfPollOptionList)) null else _stmt.getText(_columnIndexOfPollOptionList)
          val _tmpTopicList: String? = if (_stmt.isNull(_columnIndexOfTopicList)) null else _stmt.getText(_columnIndexOfTopicList)
          val _tmpThreadsCoverInfo: String? = if (_stmt.isNull(_columnIndexOfThreadsCoverInfo)) null else _stmt.getText(_columnIndexOfThreadsCoverInfo)
          val _tmpAigcType: Int = _stmt.getLong(_columnIndexOfAigcType).toInt()
          _result = ArticleDraftsBean(
            localId = _tmpLocalId,
            userId = _tmpUserId,
            articleId = _tmpArticleId,
            circleInfo = _tmpCircleInfo,
            articleType = _tmpArticleType,
            title = _tmpTitle,
            content = _tmpContent,
            attachmentList = _tmpAttachmentList,
            extendList = _tmpExtendList,
            pollOptionList = _tmpPollOptionList,
            topicList = _tmpTopicList,
            threadsCoverInfo = _tmpThreadsCoverInfo,
            aigcType = _tmpAigcType
          )
        } else {
          // No matching row gives null rather than throwing.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteArticleByUserId(userId: Long, articleType: Int) {
    // Removes every draft of that user and type, not just the first one that getArticleData would
    // return.
    val _sql: String = "delete from article_drafts where user_id =?  and article_type =?"
    // Write transaction like the other deletes; the number of removed rows is not reported.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, articleType.toLong())
        // A single step runs the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllArticle() {
    // With no WHERE clause, every user's drafts are removed.
    val _sql: String = "delete from article_drafts"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column is stored as TEXT or INTEGER.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
