/*
 * Stores and loads user profiles in the SQLite table users through Room, flattening each UserInfo
 * and its nested icon, tag, statistics, two level objects and decoration into prefixed columns and
 * rebuilding them on read. Three statement adapters are built once in init and reused: a full-row
 * insert that replaces on conflict, a delete by id, and a partial update driven by the Primary
 * projection. Writes go through performSuspending as read-write transactions, the one-shot reads
 * run read-only, and getUserInfoFlow re-runs its query after the users table changes. All three
 * readers resolve columns by name and apply the same rules, so a nested object whose columns are
 * all NULL comes back as null.
 */
package com.oplus.community.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.oplus.community.common.entity.IconVo
import com.oplus.community.common.entity.LabelVO
import com.oplus.community.common.entity.UserDecoration
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.UserInfo.Primary
import com.oplus.community.common.entity.UserLevel
import com.oplus.community.common.entity.UserStatistics
import com.oplus.community.common.entity.UserTagVO
import com.oplus.community.database.util.LabelListConvert
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin warnings are muted because the class uses underscore-prefixed locals, a property that
 * shadows its constructor parameter of the same name, and unchecked casts.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * The database handle that every method passes to performSuspending or createFlow. Connections
   * are only borrowed inside those calls and are never kept in a field.
   */
  private val __db: RoomDatabase

  /**
   * Writes a complete users row. It is reused for every saveUserInfo call, so the SQL text and
   * binding routine are set up once.
   */
  private val __insertAdapterOfUserInfo: EntityInsertAdapter<UserInfo>

  /**
   * Matches rows by id alone and is used only by deleteUserInfo.
   */
  private val __deleteAdapterOfUserInfo: EntityDeleteOrUpdateAdapter<UserInfo>

  /**
   * Writes the columns covered by Primary and is used only by updateUserPrimaryInfo.
   */
  private val __updateAdapterOfPrimaryAsUserInfo: EntityDeleteOrUpdateAdapter<Primary>
  /**
   * The database is assigned first, then the three adapters are built. Each adapter holds only SQL
   * text and a binding routine, so nothing touches the database during construction.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUserInfo = object : EntityInsertAdapter<UserInfo>() {
      // OR REPLACE means that a new row clashing with a stored one on a unique constraint first
      // removes the old row. Every column is then rewritten, including with NULL, so a save never
      // merges with earlier data. The 36 columns are listed in the same order in which bind fills
      // placeholders 1 to 36. Adding a column therefore means changing this list, the placeholder
      // count and every later index in bind together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `users` (`id`,`name`,`ssoid`,`avatar`,`max_rename_count`,`signature`,`icon_identity`,`icon_identity_tag`,`tag_tag`,`status`,`ctime`,`last_active_time`,`relation`,`perms`,`statistics_threadCount`,`statistics_commentCount`,`statistics_likeCount`,`statistics_followingCount`,`statistics_followerCount`,`statistics_praisedCount`,`statistics_medalCount`,`userLabels`,`tag`,`medalIcon`,`identityType`,`iconLink`,`joinTime`,`normal_level_id`,`normal_level_name`,`normal_level_level`,`creator_level_id`,`creator_level_name`,`creator_level_level`,`decoration_splash`,`decoration_avatar_frame`,`decoration_user_background`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list. Nullable scalars become NULL.
      // Each nested object is spread over its prefixed columns, and a null nested object writes
      // NULL into all of them, which is exactly what the readers test for when they rebuild null.
      protected override fun bind(statement: SQLiteStatement, entity: UserInfo) {
        // id is a non-null Long and is bound with no null branch.
        statement.bindLong(1, entity.id)
        // The UserInfo field _nickname is stored in the name column, and the readers load name
        // back into _nickname.
        val _tmpName: String? = entity._nickname
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        // ssoId is a nullable Long, so a missing value is stored as NULL rather than 0.
        val _tmpSsoid: Long? = entity.ssoId
        if (_tmpSsoid == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSsoid)
        }
        val _tmpAvatar: String? = entity._avatar
        if (_tmpAvatar == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAvatar)
        }
        // maxRenameCount is an Int widened to Long, so any Int value is stored exactly. The
        // readers narrow it back with toInt.
        statement.bindLong(5, entity.maxRenameCount.toLong())
        val _tmpSignature: String? = entity.signature
        if (_tmpSignature == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSignature)
        }
        // userIcon fills icon_identity and icon_identity_tag. If both inner values are null, the
        // row looks the same as one saved with a null userIcon, and a read returns userIcon as
        // null rather than an IconVo holding two nulls.
        val _tmpIconVo: IconVo? = entity.userIcon
        if (_tmpIconVo != null) {
          // The if/else passes identity through unchanged, null included. It only copies the value
          // into a local before the null test that picks bindNull or bindText.
          val _tmp: String?
          if (_tmpIconVo.identity == null) {
            _tmp = null
          } else {
            _tmp = _tmpIconVo.identity
          }
          if (_tmp == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmp)
          }
          val _tmp_1: String?
          if (_tmpIconVo.identityTag == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = _tmpIconVo.identityTag
          }
          if (_tmp_1 == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmp_1)
          }
        } else {
          // A null userIcon writes NULL to both icon columns, which is the state the readers map
          // back to a null userIcon.
          statement.bindNull(7)
          statement.bindNull(8)
        }
        // userTag has a single column, tag_tag. On read, a UserTagVO is rebuilt only when tag_tag
        // is not NULL, so a UserTagVO whose tag is null is saved as NULL and comes back as a null
        // userTag.
        val _tmpTagVo: UserTagVO? = entity.userTag
        if (_tmpTagVo != null) {
          val _tmp_2: String?
          if (_tmpTagVo.tag == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = _tmpTagVo.tag
          }
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmp_2)
          }
        } else {
          statement.bindNull(9)
        }
        // status, createTime, lastActiveTime and permission are non-null and always bound. status
        // is an Int widened to Long, while the two times are already Longs and go into ctime and
        // last_active_time.
        statement.bindLong(10, entity.status.toLong())
        statement.bindLong(11, entity.createTime)
        statement.bindLong(12, entity.lastActiveTime)
        // relation is a nullable Int, so the column can hold NULL to mean absent, unlike status.
        val _tmpRelation: Int? = entity.relation
        if (_tmpRelation == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpRelation.toLong())
        }
        // permission is stored in the perms column as a full Long, and the readers read it back
        // without narrowing.
        statement.bindLong(14, entity.permission)
        // Statistics use seven columns. Its counters are non-null Ints, so a present object never
        // writes NULL. A null object writes NULL to all seven, and the readers must see NULL in
        // every one of them to return null.
        val _tmpStatistics: UserStatistics? = entity.userStatVO
        if (_tmpStatistics != null) {
          statement.bindLong(15, _tmpStatistics.threadCount.toLong())
          statement.bindLong(16, _tmpStatistics.commentCount.toLong())
          statement.bindLong(17, _tmpStatistics.likeCount.toLong())
          statement.bindLong(18, _tmpStatistics.followingCount.toLong())
          statement.bindLong(19, _tmpStatistics.followerCount.toLong())
          // likedCount goes into the statistics_praisedCount column. The readers load that column
          // back into likedCount, so the value survives a save and load under the different name.
          statement.bindLong(20, _tmpStatistics.likedCount.toLong())
          statement.bindLong(21, _tmpStatistics.medalCount.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
        }
        // Labels are turned into one text column by LabelListConvert.saveListOfString. A null list
        // writes NULL without calling the converter, and a null result from the converter also
        // writes NULL.
        val _tmpUserLabels: List<LabelVO>? = entity.userLabels
        if (_tmpUserLabels == null) {
          statement.bindNull(22)
        } else {
          val _tmp_3: String? = LabelListConvert.saveListOfString(_tmpUserLabels)
          if (_tmp_3 == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmp_3)
          }
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpTag)
        }
        // medalIcon and tag are plain nullable strings that are stored as they are.
        val _tmpMedalIcon: String? = entity.medalIcon
        if (_tmpMedalIcon == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpMedalIcon)
        }
        // identityType is a non-null Int widened to Long.
        statement.bindLong(25, entity.identityType.toLong())
        // identityIcon is stored under the column name iconLink, and the readers use that column
        // to fill identityIcon.
        val _tmpIconLink: String? = entity.identityIcon
        if (_tmpIconLink == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpIconLink)
        }
        // joinTime is a nullable Long, unlike createTime, so an unknown join time is kept as NULL.
        val _tmpJoinTime: Long? = entity.joinTime
        if (_tmpJoinTime == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpJoinTime)
        }
        // normalLevel spreads over the three normal_level_* columns. Its id and name are bound
        // with bindText and no null branch, so those fields are non-null Strings, and the level
        // Int is widened to Long. A null normalLevel writes NULL to all three columns.
        val _tmpNormal_level: UserLevel? = entity.normalLevel
        if (_tmpNormal_level != null) {
          statement.bindText(28, _tmpNormal_level.id)
          statement.bindText(29, _tmpNormal_level.name)
          statement.bindLong(30, _tmpNormal_level.level.toLong())
        } else {
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
        }
        // creatorLevel uses the same layout under the creator_level_ prefix, at placeholders 31 to
        // 33.
        val _tmpCreator_level: UserLevel? = entity.creatorLevel
        if (_tmpCreator_level != null) {
          statement.bindText(31, _tmpCreator_level.id)
          statement.bindText(32, _tmpCreator_level.name)
          statement.bindLong(33, _tmpCreator_level.level.toLong())
        } else {
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
        }
        // The decoration fills the last three placeholders. splashImage, avatarFrame and
        // userBackground may each be null on their own. A read returns userDecoration as null only
        // when all three columns are NULL, so an object holding three nulls comes back as null.
        val _tmpDecoration: UserDecoration? = entity.userDecoration
        if (_tmpDecoration != null) {
          val _tmp_4: String?
          if (_tmpDecoration.splashImage == null) {
            _tmp_4 = null
          } else {
            _tmp_4 = _tmpDecoration.splashImage
          }
          if (_tmp_4 == null) {
            statement.bindNull(34)
          } else {
            statement.bindText(34, _tmp_4)
          }
          val _tmp_5: String?
          if (_tmpDecoration.avatarFrame == null) {
            _tmp_5 = null
          } else {
            _tmp_5 = _tmpDecoration.avatarFrame
          }
          if (_tmp_5 == null) {
            statement.bindNull(35)
          } else {
            statement.bindText(35, _tmp_5)
          }
          val _tmp_6: String?
          if (_tmpDecoration.userBackground == null) {
            _tmp_6 = null
          } else {
            _tmp_6 = _tmpDecoration.userBackground
          }
          if (_tmp_6 == null) {
            statement.bindNull(36)
          } else {
            statement.bindText(36, _tmp_6)
          }
        } else {
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
        }
      }
    }
    this.__deleteAdapterOfUserInfo = object : EntityDeleteOrUpdateAdapter<UserInfo>() {
      // Only id picks the row. If no row matches, nothing is deleted and no error is raised.
      protected override fun createQuery(): String = "DELETE FROM `users` WHERE `id` = ?"

      // Every field of the passed UserInfo other than id is ignored, so any copy with the right id
      // deletes the stored row.
      protected override fun bind(statement: SQLiteStatement, entity: UserInfo) {
        statement.bindLong(1, entity.id)
      }
    }
    // Takes a Primary rather than a full UserInfo, so a caller needs only id, nickname, avatar,
    // signature and labels to change a stored user.
    this.__updateAdapterOfPrimaryAsUserInfo = object : EntityDeleteOrUpdateAdapter<Primary>() {
      // Only the columns of the Primary projection change; every other column keeps its stored
      // value. If no row has the id, nothing is changed.
      protected override fun createQuery(): String = "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`avatar` = ?,`signature` = ?,`userLabels` = ? WHERE `id` = ?"

      // Placeholders 1 to 5 feed the SET list and placeholder 6 feeds the WHERE clause. Both carry
      // entity.id, so the row keeps its key. For example, a Primary with id 42 runs SET id = 42,
      // ... WHERE id = 42.
      protected override fun bind(statement: SQLiteStatement, entity: Primary) {
        statement.bindLong(1, entity.id)
        // nickname and avatar are bound with no null branch, so on Primary they are non-null,
        // unlike the nullable name and avatar fields on UserInfo. An update always writes text to
        // those two columns.
        statement.bindText(2, entity.nickname)
        statement.bindText(3, entity.avatar)
        // signature may be null here, and a null clears the stored signature rather than keeping
        // the old one.
        val _tmpSignature: String? = entity.signature
        if (_tmpSignature == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSignature)
        }
        val _tmpUserLabels: List<LabelVO>? = entity.userLabels
        // Unlike in the insert adapter, the list goes to saveListOfString even when it is null, so
        // the converter decides what a null list becomes. A null result writes NULL.
        val _tmp: String? = LabelListConvert.saveListOfString(_tmpUserLabels)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // The WHERE id takes the same value as placeholder 1.
        statement.bindLong(6, entity.id)
      }
    }
  }

  /**
   * Runs as a read-write call inside a transaction (isReadOnly false, inTransaction true), so the
   * single insert commits or rolls back as a unit. The write to users also makes getUserInfoFlow
   * query again.
   */
  public override suspend fun saveUserInfo(userInfo: UserInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserInfo.insert(_connection, userInfo)
  }

  /**
   * Uses the same write-in-transaction mode as saveUserInfo. It affects at most the rows whose id
   * equals userInfo.id.
   */
  public override suspend fun deleteUserInfo(userInfo: UserInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfUserInfo.handle(_connection, userInfo)
  }

  /**
   * Runs in a write transaction. A constraint failure under OR ABORT throws out of this call, and
   * the transaction is rolled back, so the row is left as it was.
   */
  public override suspend fun updateUserPrimaryInfo(userInfo: Primary): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPrimaryAsUserInfo.handle(_connection, userInfo)
  }

  /**
   * Clears every row because the DELETE has no WHERE clause. After it commits, getUserInfoFlow
   * emits null, since its query then finds no row.
   */
  public override suspend fun removeAllUsers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM users"
    // DELETE returns no rows, so a single step runs it to completion. use closes the statement
    // even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Emits the stored user with the highest id, or null when the table is empty. createFlow runs
   * the block when the flow is collected and again after writes to the users table, outside a
   * transaction (false), reusing the same SQL string each time.
   */
  public override fun getUserInfoFlow(): Flow<UserInfo?> {
    // order by id DESC LIMIT 1 picks one row. With ids 3, 7 and 5 stored, the flow emits the user
    // with id 7.
    val _sql: String = "select * from users order by id DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // Columns are looked up by name in the result, so the column order of select * does not
        // matter. A name missing from the table makes getColumnIndexOrThrow throw before any row
        // is read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSsoid: Int = getColumnIndexOrThrow(_stmt, "ssoid")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfMaxRenameCount: Int = getColumnIndexOrThrow(_stmt, "max_rename_count")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCtime: Int = getColumnIndexOrThrow(_stmt, "ctime")
        val _columnIndexOfLastActiveTime: Int = getColumnIndexOrThrow(_stmt, "last_active_time")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPerms: Int = getColumnIndexOrThrow(_stmt, "perms")
        val _columnIndexOfUserLabels: Int = getColumnIndexOrThrow(_stmt, "userLabels")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfMedalIcon: Int = getColumnIndexOrThrow(_stmt, "medalIcon")
        val _columnIndexOfIdentityType: Int = getColumnIndexOrThrow(_stmt, "identityType")
        val _columnIndexOfIconLink: Int = getColumnIndexOrThrow(_stmt, "iconLink")
        val _columnIndexOfJoinTime: Int = getColumnIndexOrThrow(_stmt, "joinTime")
        // The nested-object columns are looked up after the scalar ones. Order is irrelevant here,
        // because each index is used only through its own local.
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon_identity")
        val _columnIndexOfIcon_1: Int = getColumnIndexOrThrow(_stmt, "icon_identity_tag")
        val _columnIndexOfTag_1: Int = getColumnIndexOrThrow(_stmt, "tag_tag")
        val _columnIndexOfThreadCount: Int = getColumnIndexOrThrow(_stmt, "statistics_threadCount")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "statistics_commentCount")
        val _columnIndexOfLikeCount: Int = getColumnIndexOrThrow(_stmt, "statistics_likeCount")
        val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followingCount")
        val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followerCount")
        val _columnIndexOfPraisedCount: Int = getColumnIndexOrThrow(_stmt, "statistics_praisedCount")
        val _columnIndexOfMedalCount: Int = getColumnIndexOrThrow(_stmt, "statistics_medalCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "normal_level_level")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_id")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_name")
        val _columnIndexOfLevel_1: Int = getColumnIndexOrThrow(_stmt, "creator_level_level")
        val _columnIndexOfSplash: Int = getColumnIndexOrThrow(_stmt, "decoration_splash")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "decoration_avatar_frame")
        val _columnIndexOfUserBackground: Int = getColumnIndexOrThrow(_stmt, "decoration_user_background")
        // _result stays null when step reports no row.
        val _result: UserInfo?
        if (_stmt.step()) {
          val _tmpId: Long
          // id is read with no null test, because the model field is a non-null Long.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSsoid: Long?
          if (_stmt.isNull(_columnIndexOfSsoid)) {
            _tmpSsoid = null
          } else {
            _tmpSsoid = _stmt.getLong(_columnIndexOfSsoid)
          }
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpMaxRenameCount: Int
          // toInt keeps only the low 32 bits, so a stored 4294967297 would read as 1. Values
          // written by the insert adapter came from an Int and always fit.
          _tmpMaxRenameCount = _stmt.getLong(_columnIndexOfMaxRenameCount).toInt()
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCtime: Long
          _tmpCtime = _stmt.getLong(_columnIndexOfCtime)
          val _tmpLastActiveTime: Long
          _tmpLastActiveTime = _stmt.getLong(_columnIndexOfLastActiveTime)
          val _tmpRelation: Int?
          if (_stmt.isNull(_columnIndexOfRelation)) {
            _tmpRelation = null
          } else {
            // relation is narrowed with toInt only when the column is non-NULL. NULL stays null,
            // so it is never confused with 0.
            _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt()
          }
          val _tmpPerms: Long
          // perms is read as a full Long, matching permission, with no narrowing.
          _tmpPerms = _stmt.getLong(_columnIndexOfPerms)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUserLabels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUserLabels)
          }
          // restoreList is called even when the column is NULL, so what a NULL labels column
          // becomes depends on the converter's return value.
          val _tmpUserLabels: List<LabelVO>? = LabelListConvert.restoreList(_tmp)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpMedalIcon: String?
          if (_stmt.isNull(_columnIndexOfMedalIcon)) {
            _tmpMedalIcon = null
          } else {
            _tmpMedalIcon = _stmt.getText(_columnIndexOfMedalIcon)
          }
          val _tmpIdentityType: Int
          _tmpIdentityType = _stmt.getLong(_columnIndexOfIdentityType).toInt()
          val _tmpIconLink: String?
          if (_stmt.isNull(_columnIndexOfIconLink)) {
            _tmpIconLink = null
          } else {
            _tmpIconLink = _stmt.getText(_columnIndexOfIconLink)
          }
          val _tmpJoinTime: Long?
          if (_stmt.isNull(_columnIndexOfJoinTime)) {
            _tmpJoinTime = null
          } else {
            _tmpJoinTime = _stmt.getLong(_columnIndexOfJoinTime)
          }
          // _tmpTagVo holds an IconVo built from the two icon_identity columns. It is null only
          // when both are NULL, and when just one is set, the other IconVo field is null.
          val _tmpTagVo: IconVo?
          if (_stmt.isNull(_columnIndexOfIcon) && _stmt.isNull(_columnIndexOfIcon_1)) {
            _tmpTagVo = null
          } else {
            val _tmpIdentity: String?
            if (_stmt.isNull(_columnIndexOfIcon)) {
              _tmpIdentity = null
            } else {
              _tmpIdentity = _stmt.getText(_columnIndexOfIcon)
            }
            val _tmpTag_1: String?
            if (_stmt.isNull(_columnIndexOfIcon_1)) {
              _tmpTag_1 = null
            } else {
              _tmpTag_1 = _stmt.getText(_columnIndexOfIcon_1)
            }
            _tmpTagVo = IconVo(
              identity = _tmpIdentity,
              identityTag = _tmpTag_1,
            )
          }
          // A UserTagVO is built only when tag_tag is not NULL. A NULL tag_tag gives a null
          // userTag.
          val _tmpIconVo: UserTagVO?
          if (!_stmt.isNull(_columnIndexOfTag_1)) {
            val _tmpTag_2: String?
            if (_stmt.isNull(_columnIndexOfTag_1)) {
              _tmpTag_2 = null
            } else {
              _tmpTag_2 = _stmt.getText(_columnIndexOfTag_1)
            }
            _tmpIconVo = UserTagVO(
              tag = _tmpTag_2,
            )
          } else {
            _tmpIconVo = null
          }
          // Statistics are null only when all seven counters are NULL. If any one is set, all
          // seven are read with getLong, and SQLite reads a NULL among them as 0. So a row with
          // only statistics_threadCount = 5 gives threadCount 5 and zero for the other six.
          val _tmpStatistics: UserStatistics?
          if (_stmt.isNull(_columnIndexOfThreadCount) && _stmt.isNull(_columnIndexOfCommentCount) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfFollowingCount) && _stmt.isNull(_columnIndexOfFollowerCount) && _stmt.isNull(_columnIndexOfPraisedCount) && _stmt.isNull(_columnIndexOfMedalCount)) {
            _tmpStatistics = null
          } else {
            val _tmpThreadCount: Int
            _tmpThreadCount = _stmt.getLong(_columnIndexOfThreadCount).toInt()
            val _tmpCommentCount: Int
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
            val _tmpLikeCount: Int
            _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
            val _tmpFollowingCount: Int
            _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
            val _tmpFollowerCount: Int
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
            val _tmpPraisedCount: Int
            // statistics_praisedCount is read into likedCount, mirroring the writer.
            _tmpPraisedCount = _stmt.getLong(_columnIndexOfPraisedCount).toInt()
            val _tmpMedalCount: Int
            _tmpMedalCount = _stmt.getLong(_columnIndexOfMedalCount).toInt()
            _tmpStatistics = UserStatistics(
              threadCount = _tmpThreadCount,
              commentCount = _tmpCommentCount,
              likeCount = _tmpLikeCount,
              followingCount = _tmpFollowingCount,
              followerCount = _tmpFollowerCount,
              likedCount = _tmpPraisedCount,
              medalCount = _tmpMedalCount,
            )
          }
          // A normal level is null only when its id, name and level columns are all NULL.
          val _tmpNormal_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfLevel)) {
            _tmpNormal_level = null
          } else {
            val _tmpName_1: String
            // The local named _tmpName_1 holds the id column and _tmpId_1 holds the name column.
            // The constructor below passes each to the matching parameter by name, so id and name
            // end up in the right fields.
            _tmpName_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpLevel: Int
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
            _tmpNormal_level = UserLevel(
              id = _tmpName_1,
              name = _tmpId_1,
              level = _tmpLevel,
            )
          }
          // The creator level follows the same rule under the creator_level_ columns.
          val _tmpCreator_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfLevel_1)) {
            _tmpCreator_level = null
          } else {
            val _tmpName_2: String
            // As with the normal level, _tmpName_2 carries the id column and _tmpId_2 the name
            // column.
            _tmpName_2 = _stmt.getText(_columnIndexOfId_2)
            val _tmpId_2: String
            _tmpId_2 = _stmt.getText(_columnIndexOfName_2)
            val _tmpLevel_1: Int
            _tmpLevel_1 = _stmt.getLong(_columnIndexOfLevel_1).toInt()
            _tmpCreator_level = UserLevel(
              id = _tmpName_2,
              name = _tmpId_2,
              level = _tmpLevel_1,
            )
          }
          // Each decoration field is rebuilt as nullable on its own. Only when all three columns
          // are NULL is userDecoration null.
          val _tmpDecoration: UserDecoration?
          if (_stmt.isNull(_columnIndexOfSplash) && _stmt.isNull(_columnIndexOfAvatarFrame) && _stmt.isNull(_columnIndexOfUserBackground)) {
            _tmpDecoration = null
          } else {
            val _tmpSplash: String?
            if (_stmt.isNull(_columnIndexOfSplash)) {
              _tmpSplash = null
            } else {
              _tmpSplash = _stmt.getText(_columnIndexOfSplash)
            }
            val _tmpAvatarFrame: String?
            if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null
            } else {
              _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
            }
            val _tmpUserBackground: String?
            if (_stmt.isNull(_columnIndexOfUserBackground)) {
              _tmpUserBackground = null
            } else {
              _tmpUserBackground = _stmt.getText(_columnIndexOfUserBackground)
            }
            _tmpDecoration = UserDecoration(
              splashImage = _tmpSplash,
              avatarFrame = _tmpAvatarFrame,
              userBackground = _tmpUserBackground,
            )
          }
          // Every column-backed field is passed by name, so reordering UserInfo's constructor
          // parameters does not change this call.
          _result = UserInfo(
            id = _tmpId,
            _nickname = _tmpName,
            ssoId = _tmpSsoid,
            _avatar = _tmpAvatar,
            maxRenameCount = _tmpMaxRenameCount,
            signature = _tmpSignature,
            // The readers assign _tmpTagVo to userIcon and _tmpIconVo to userTag. The types, IconVo and
            // UserTagVO, show which value goes to which field.
            userIcon = _tmpTagVo,
            userTag = _tmpIconVo,
            status = _tmpStatus,
            createTime = _tmpCtime,
            lastActiveTime = _tmpLastActiveTime,
            relation = _tmpRelation,
            permission = _tmpPerms,
            userStatVO = _tmpStatistics,
            userLabels = _tmpUserLabels,
            tag = _tmpTag,
            medalIcon = _tmpMedalIcon,
            identityType = _tmpIdentityType,
            identityIcon = _tmpIconLink,
            joinTime = _tmpJoinTime,
            normalLevel = _tmpNormal_level,
            creatorLevel = _tmpCreator_level,
            userDecoration = _tmpDecoration,
          )
        } else {
          // An empty table yields a null emission, not an error, so collectors must handle null.
          _result = null
        }
        // The block's last expression becomes the value emitted for this run of the query.
        _result
      }
    }
  }

  /**
   * Reads once, read-only and without a transaction, returning the first row the query yields, or
   * null when users is empty. The query has no ORDER BY, so when several users are stored, SQLite
   * decides which row comes first. getUserInfoFlow, by contrast, sorts by id.
   */
  public override suspend fun getUserInfo(): UserInfo? {
    val _sql: String = "select * from users "
    // performSuspending(true, false) suspends the caller until a read connection is available and
    // the block returns, with no transaction around the single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // These are the same by-name column lookups as in getUserInfoFlow. A change to the users
        // columns has to be made in all three readers and in the insert adapter.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSsoid: Int = getColumnIndexOrThrow(_stmt, "ssoid")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfMaxRenameCount: Int = getColumnIndexOrThrow(_stmt, "max_rename_count")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCtime: Int = getColumnIndexOrThrow(_stmt, "ctime")
        val _columnIndexOfLastActiveTime: Int = getColumnIndexOrThrow(_stmt, "last_active_time")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPerms: Int = getColumnIndexOrThrow(_stmt, "perms")
        val _columnIndexOfUserLabels: Int = getColumnIndexOrThrow(_stmt, "userLabels")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfMedalIcon: Int = getColumnIndexOrThrow(_stmt, "medalIcon")
        val _columnIndexOfIdentityType: Int = getColumnIndexOrThrow(_stmt, "identityType")
        val _columnIndexOfIconLink: Int = getColumnIndexOrThrow(_stmt, "iconLink")
        val _columnIndexOfJoinTime: Int = getColumnIndexOrThrow(_stmt, "joinTime")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon_identity")
        val _columnIndexOfIcon_1: Int = getColumnIndexOrThrow(_stmt, "icon_identity_tag")
        val _columnIndexOfTag_1: Int = getColumnIndexOrThrow(_stmt, "tag_tag")
        val _columnIndexOfThreadCount: Int = getColumnIndexOrThrow(_stmt, "statistics_threadCount")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "statistics_commentCount")
        val _columnIndexOfLikeCount: Int = getColumnIndexOrThrow(_stmt, "statistics_likeCount")
        val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followingCount")
        val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followerCount")
        val _columnIndexOfPraisedCount: Int = getColumnIndexOrThrow(_stmt, "statistics_praisedCount")
        val _columnIndexOfMedalCount: Int = getColumnIndexOrThrow(_stmt, "statistics_medalCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "normal_level_level")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_id")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_name")
        val _columnIndexOfLevel_1: Int = getColumnIndexOrThrow(_stmt, "creator_level_level")
        val _columnIndexOfSplash: Int = getColumnIndexOrThrow(_stmt, "decoration_splash")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "decoration_avatar_frame")
        val _columnIndexOfUserBackground: Int = getColumnIndexOrThrow(_stmt, "decoration_user_background")
        // _result is the single mapped row or null. step is called once, so any later rows are
        // never read.
        val _result: UserInfo?
        if (_stmt.step()) {
          val _tmpId: Long
          // id is a non-null Long and is read without a NULL test.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSsoid: Long?
          if (_stmt.isNull(_columnIndexOfSsoid)) {
            _tmpSsoid = null
          } else {
            _tmpSsoid = _stmt.getLong(_columnIndexOfSsoid)
          }
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpMaxRenameCount: Int
          // Int fields narrow from Long with toInt here, as in the flow reader.
          _tmpMaxRenameCount = _stmt.getLong(_columnIndexOfMaxRenameCount).toInt()
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCtime: Long
          _tmpCtime = _stmt.getLong(_columnIndexOfCtime)
          val _tmpLastActiveTime: Long
          _tmpLastActiveTime = _stmt.getLong(_columnIndexOfLastActiveTime)
          val _tmpRelation: Int?
          if (_stmt.isNull(_columnIndexOfRelation)) {
            _tmpRelation = null
          } else {
            // relation keeps NULL as null instead of narrowing it to 0.
            _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt()
          }
          val _tmpPerms: Long
          _tmpPerms = _stmt.getLong(_columnIndexOfPerms)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUserLabels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUserLabels)
          }
          // As in the flow reader, the converter receives null for a NULL labels column.
          val _tmpUserLabels: List<LabelVO>? = LabelListConvert.restoreList(_tmp)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpMedalIcon: String?
          if (_stmt.isNull(_columnIndexOfMedalIcon)) {
            _tmpMedalIcon = null
          } else {
            _tmpMedalIcon = _stmt.getText(_columnIndexOfMedalIcon)
          }
          val _tmpIdentityType: Int
          _tmpIdentityType = _stmt.getLong(_columnIndexOfIdentityType).toInt()
          val _tmpIconLink: String?
          if (_stmt.isNull(_columnIndexOfIconLink)) {
            _tmpIconLink = null
          } else {
            _tmpIconLink = _stmt.getText(_columnIndexOfIconLink)
          }
          val _tmpJoinTime: Long?
          if (_stmt.isNull(_columnIndexOfJoinTime)) {
            _tmpJoinTime = null
          } else {
            _tmpJoinTime = _stmt.getLong(_columnIndexOfJoinTime)
          }
          // userIcon is null only when both icon columns are NULL.
          val _tmpTagVo: IconVo?
          if (_stmt.isNull(_columnIndexOfIcon) && _stmt.isNull(_columnIndexOfIcon_1)) {
            _tmpTagVo = null
          } else {
            val _tmpIdentity: String?
            if (_stmt.isNull(_columnIndexOfIcon)) {
              _tmpIdentity = null
            } else {
              _tmpIdentity = _stmt.getText(_columnIndexOfIcon)
            }
            val _tmpTag_1: String?
            if (_stmt.isNull(_columnIndexOfIcon_1)) {
              _tmpTag_1 = null
            } else {
              _tmpTag_1 = _stmt.getText(_columnIndexOfIcon_1)
            }
            _tmpTagVo = IconVo(
              identity = _tmpIdentity,
              identityTag = _tmpTag_1,
            )
          }
          // userTag depends solely on tag_tag being non-NULL.
          val _tmpIconVo: UserTagVO?
          if (!_stmt.isNull(_columnIndexOfTag_1)) {
            val _tmpTag_2: String?
            if (_stmt.isNull(_columnIndexOfTag_1)) {
              _tmpTag_2 = null
            } else {
              _tmpTag_2 = _stmt.getText(_columnIndexOfTag_1)
            }
            _tmpIconVo = UserTagVO(
              tag = _tmpTag_2,
            )
          } else {
            _tmpIconVo = null
          }
          // If any counter is set, a NULL among the seven counters reads as 0.
          val _tmpStatistics: UserStatistics?
          if (_stmt.isNull(_columnIndexOfThreadCount) && _stmt.isNull(_columnIndexOfCommentCount) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfFollowingCount) && _stmt.isNull(_columnIndexOfFollowerCount) && _stmt.isNull(_columnIndexOfPraisedCount) && _stmt.isNull(_columnIndexOfMedalCount)) {
            _tmpStatistics = null
          } else {
            val _tmpThreadCount: Int
            _tmpThreadCount = _stmt.getLong(_columnIndexOfThreadCount).toInt()
            val _tmpCommentCount: Int
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
            val _tmpLikeCount: Int
            _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
            val _tmpFollowingCount: Int
            _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
            val _tmpFollowerCount: Int
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
            val _tmpPraisedCount: Int
            _tmpPraisedCount = _stmt.getLong(_columnIndexOfPraisedCount).toInt()
            val _tmpMedalCount: Int
            _tmpMedalCount = _stmt.getLong(_columnIndexOfMedalCount).toInt()
            _tmpStatistics = UserStatistics(
              threadCount = _tmpThreadCount,
              commentCount = _tmpCommentCount,
              likeCount = _tmpLikeCount,
              followingCount = _tmpFollowingCount,
              followerCount = _tmpFollowerCount,
              likedCount = _tmpPraisedCount,
              medalCount = _tmpMedalCount,
            )
          }
          val _tmpNormal_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfLevel)) {
            _tmpNormal_level = null
          } else {
            val _tmpName_1: String
            // The id column goes into the local _tmpName_1 and is passed as id. The name column
            // goes into _tmpId_1 and is passed as name.
            _tmpName_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpLevel: Int
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
            _tmpNormal_level = UserLevel(
              id = _tmpName_1,
              name = _tmpId_1,
              level = _tmpLevel,
            )
          }
          val _tmpCreator_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfLevel_1)) {
            _tmpCreator_level = null
          } else {
            val _tmpName_2: String
            // The creator level uses the same crossed local names, and they are again paired
            // correctly by named arguments.
            _tmpName_2 = _stmt.getText(_columnIndexOfId_2)
            val _tmpId_2: String
            _tmpId_2 = _stmt.getText(_columnIndexOfName_2)
            val _tmpLevel_1: Int
            _tmpLevel_1 = _stmt.getLong(_columnIndexOfLevel_1).toInt()
            _tmpCreator_level = UserLevel(
              id = _tmpName_2,
              name = _tmpId_2,
              level = _tmpLevel_1,
            )
          }
          // userDecoration is null only when all three decoration columns are NULL.
          val _tmpDecoration: UserDecoration?
          if (_stmt.isNull(_columnIndexOfSplash) && _stmt.isNull(_columnIndexOfAvatarFrame) && _stmt.isNull(_columnIndexOfUserBackground)) {
            _tmpDecoration = null
          } else {
            val _tmpSplash: String?
            if (_stmt.isNull(_columnIndexOfSplash)) {
              _tmpSplash = null
            } else {
              _tmpSplash = _stmt.getText(_columnIndexOfSplash)
            }
            val _tmpAvatarFrame: String?
            if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null
            } else {
              _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
            }
            val _tmpUserBackground: String?
            if (_stmt.isNull(_columnIndexOfUserBackground)) {
              _tmpUserBackground = null
            } else {
              _tmpUserBackground = _stmt.getText(_columnIndexOfUserBackground)
            }
            _tmpDecoration = UserDecoration(
              splashImage = _tmpSplash,
              avatarFrame = _tmpAvatarFrame,
              userBackground = _tmpUserBackground,
            )
          }
          // The same field mapping as the flow reader, applied to the first row returned.
          _result = UserInfo(
            id = _tmpId,
            _nickname = _tmpName,
            ssoId = _tmpSsoid,
            _avatar = _tmpAvatar,
            maxRenameCount = _tmpMaxRenameCount,
            signature = _tmpSignature,
            // The readers assign _tmpTagVo to userIcon and _tmpIconVo to userTag. The types, IconVo and
            // UserTagVO, show which value goes to which field.
            userIcon = _tmpTagVo,
            userTag = _tmpIconVo,
            status = _tmpStatus,
            createTime = _tmpCtime,
            lastActiveTime = _tmpLastActiveTime,
            relation = _tmpRelation,
            permission = _tmpPerms,
            userStatVO = _tmpStatistics,
            userLabels = _tmpUserLabels,
            tag = _tmpTag,
            medalIcon = _tmpMedalIcon,
            identityType = _tmpIdentityType,
            identityIcon = _tmpIconLink,
            joinTime = _tmpJoinTime,
            normalLevel = _tmpNormal_level,
            creatorLevel = _tmpCreator_level,
            userDecoration = _tmpDecoration,
          )
        } else {
          // An empty table returns null rather than throwing.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Loads the user with the given id, or null when none matches. At most one row is mapped,
   * because step is called once.
   */
  public override suspend fun getUserInfo(userId: Long): UserInfo? {
    // The id enters as a bound parameter rather than as part of the SQL text, so any Long value
    // works.
    val _sql: String = "select * from users WHERE id = ?"
    // This is a read-only call with no transaction, the same mode as the parameterless
    // getUserInfo.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binding happens before the column lookups and before step. The single placeholder takes
        // index 1.
        _stmt.bindLong(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // These are the same by-name lookups as in the other two readers, and they throw if a
        // column is missing.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSsoid: Int = getColumnIndexOrThrow(_stmt, "ssoid")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfMaxRenameCount: Int = getColumnIndexOrThrow(_stmt, "max_rename_count")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCtime: Int = getColumnIndexOrThrow(_stmt, "ctime")
        val _columnIndexOfLastActiveTime: Int = getColumnIndexOrThrow(_stmt, "last_active_time")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPerms: Int = getColumnIndexOrThrow(_stmt, "perms")
        val _columnIndexOfUserLabels: Int = getColumnIndexOrThrow(_stmt, "userLabels")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfMedalIcon: Int = getColumnIndexOrThrow(_stmt, "medalIcon")
        val _columnIndexOfIdentityType: Int = getColumnIndexOrThrow(_stmt, "identityType")
        val _columnIndexOfIconLink: Int = getColumnIndexOrThrow(_stmt, "iconLink")
        val _columnIndexOfJoinTime: Int = getColumnIndexOrThrow(_stmt, "joinTime")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon_identity")
        val _columnIndexOfIcon_1: Int = getColumnIndexOrThrow(_stmt, "icon_identity_tag")
        val _columnIndexOfTag_1: Int = getColumnIndexOrThrow(_stmt, "tag_tag")
        val _columnIndexOfThreadCount: Int = getColumnIndexOrThrow(_stmt, "statistics_threadCount")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "statistics_commentCount")
        val _columnIndexOfLikeCount: Int = getColumnIndexOrThrow(_stmt, "statistics_likeCount")
        val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followingCount")
        val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "statistics_followerCount")
        val _columnIndexOfPraisedCount: Int = getColumnIndexOrThrow(_stmt, "statistics_praisedCount")
        val _columnIndexOfMedalCount: Int = getColumnIndexOrThrow(_stmt, "statistics_medalCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "normal_level_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "normal_level_level")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_id")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "creator_level_name")
        val _columnIndexOfLevel_1: Int = getColumnIndexOrThrow(_stmt, "creator_level_level")
        val _columnIndexOfSplash: Int = getColumnIndexOrThrow(_stmt, "decoration_splash")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "decoration_avatar_frame")
        val _columnIndexOfUserBackground: Int = getColumnIndexOrThrow(_stmt, "decoration_user_background")
        val _result: UserInfo?
        if (_stmt.step()) {
          val _tmpId: Long
          // The stored id is read back as it is, so it equals userId whenever a row is found.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSsoid: Long?
          if (_stmt.isNull(_columnIndexOfSsoid)) {
            _tmpSsoid = null
          } else {
            _tmpSsoid = _stmt.getLong(_columnIndexOfSsoid)
          }
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpMaxRenameCount: Int
          // maxRenameCount narrows with toInt, which only matters for values outside the Int
          // range.
          _tmpMaxRenameCount = _stmt.getLong(_columnIndexOfMaxRenameCount).toInt()
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCtime: Long
          _tmpCtime = _stmt.getLong(_columnIndexOfCtime)
          val _tmpLastActiveTime: Long
          _tmpLastActiveTime = _stmt.getLong(_columnIndexOfLastActiveTime)
          val _tmpRelation: Int?
          if (_stmt.isNull(_columnIndexOfRelation)) {
            _tmpRelation = null
          } else {
            _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt()
          }
          val _tmpPerms: Long
          _tmpPerms = _stmt.getLong(_columnIndexOfPerms)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUserLabels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUserLabels)
          }
          // NULL labels still pass through restoreList, which decides the result.
          val _tmpUserLabels: List<LabelVO>? = LabelListConvert.restoreList(_tmp)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpMedalIcon: String?
          if (_stmt.isNull(_columnIndexOfMedalIcon)) {
            _tmpMedalIcon = null
          } else {
            _tmpMedalIcon = _stmt.getText(_columnIndexOfMedalIcon)
          }
          val _tmpIdentityType: Int
          _tmpIdentityType = _stmt.getLong(_columnIndexOfIdentityType).toInt()
          val _tmpIconLink: String?
          if (_stmt.isNull(_columnIndexOfIconLink)) {
            _tmpIconLink = null
          } else {
            _tmpIconLink = _stmt.getText(_columnIndexOfIconLink)
          }
          val _tmpJoinTime: Long?
          if (_stmt.isNull(_columnIndexOfJoinTime)) {
            _tmpJoinTime = null
          } else {
            _tmpJoinTime = _stmt.getLong(_columnIndexOfJoinTime)
          }
          // As in the other readers, an IconVo is built unless both icon columns are NULL.
          val _tmpTagVo: IconVo?
          if (_stmt.isNull(_columnIndexOfIcon) && _stmt.isNull(_columnIndexOfIcon_1)) {
            _tmpTagVo = null
          } else {
            val _tmpIdentity: String?
            if (_stmt.isNull(_columnIndexOfIcon)) {
              _tmpIdentity = null
            } else {
              _tmpIdentity = _stmt.getText(_columnIndexOfIcon)
            }
            val _tmpTag_1: String?
            if (_stmt.isNull(_columnIndexOfIcon_1)) {
              _tmpTag_1 = null
            } else {
              _tmpTag_1 = _stmt.getText(_columnIndexOfIcon_1)
            }
            _tmpTagVo = IconVo(
              identity = _tmpIdentity,
              identityTag = _tmpTag_1,
            )
          }
          // UserTagVO is rebuilt only for a non-NULL tag_tag.
          val _tmpIconVo: UserTagVO?
          if (!_stmt.isNull(_columnIndexOfTag_1)) {
            val _tmpTag_2: String?
            if (_stmt.isNull(_columnIndexOfTag_1)) {
              _tmpTag_2 = null
            } else {
              _tmpTag_2 = _stmt.getText(_columnIndexOfTag_1)
            }
            _tmpIconVo = UserTagVO(
              tag = _tmpTag_2,
            )
          } else {
            _tmpIconVo = null
          }
          // Statistics become null only when all seven columns are NULL. Otherwise, NULL counters
          // read as 0.
          val _tmpStatistics: UserStatistics?
          if (_stmt.isNull(_columnIndexOfThreadCount) && _stmt.isNull(_columnIndexOfCommentCount) && _stmt.isNull(_columnIndexOfLikeCount) && _stmt.isNull(_columnIndexOfFollowingCount) && _stmt.isNull(_columnIndexOfFollowerCount) && _stmt.isNull(_columnIndexOfPraisedCount) && _stmt.isNull(_columnIndexOfMedalCount)) {
            _tmpStatistics = null
          } else {
            val _tmpThreadCount: Int
            _tmpThreadCount = _stmt.getLong(_columnIndexOfThreadCount).toInt()
            val _tmpCommentCount: Int
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
            val _tmpLikeCount: Int
            _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
            val _tmpFollowingCount: Int
            _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
            val _tmpFollowerCount: Int
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
            val _tmpPraisedCount: Int
            _tmpPraisedCount = _stmt.getLong(_columnIndexOfPraisedCount).toInt()
            val _tmpMedalCount: Int
            _tmpMedalCount = _stmt.getLong(_columnIndexOfMedalCount).toInt()
            _tmpStatistics = UserStatistics(
              threadCount = _tmpThreadCount,
              commentCount = _tmpCommentCount,
              likeCount = _tmpLikeCount,
              followingCount = _tmpFollowingCount,
              followerCount = _tmpFollowerCount,
              likedCount = _tmpPraisedCount,
              medalCount = _tmpMedalCount,
            )
          }
          val _tmpNormal_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfLevel)) {
            _tmpNormal_level = null
          } else {
            val _tmpName_1: String
            // The id column flows through _tmpName_1 into id, and the name column through _tmpId_1
            // into name.
            _tmpName_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpLevel: Int
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
            _tmpNormal_level = UserLevel(
              id = _tmpName_1,
              name = _tmpId_1,
              level = _tmpLevel,
            )
          }
          val _tmpCreator_level: UserLevel?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfLevel_1)) {
            _tmpCreator_level = null
          } else {
            val _tmpName_2: String
            // The creator level pairs the id and name columns the same way.
            _tmpName_2 = _stmt.getText(_columnIndexOfId_2)
            val _tmpId_2: String
            _tmpId_2 = _stmt.getText(_columnIndexOfName_2)
            val _tmpLevel_1: Int
            _tmpLevel_1 = _stmt.getLong(_columnIndexOfLevel_1).toInt()
            _tmpCreator_level = UserLevel(
              id = _tmpName_2,
              name = _tmpId_2,
              level = _tmpLevel_1,
            )
          }
          // Decoration fields are nullable one by one. All three NULL gives null.
          val _tmpDecoration: UserDecoration?
          if (_stmt.isNull(_columnIndexOfSplash) && _stmt.isNull(_columnIndexOfAvatarFrame) && _stmt.isNull(_columnIndexOfUserBackground)) {
            _tmpDecoration = null
          } else {
            val _tmpSplash: String?
            if (_stmt.isNull(_columnIndexOfSplash)) {
              _tmpSplash = null
            } else {
              _tmpSplash = _stmt.getText(_columnIndexOfSplash)
            }
            val _tmpAvatarFrame: String?
            if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null
            } else {
              _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
            }
            val _tmpUserBackground: String?
            if (_stmt.isNull(_columnIndexOfUserBackground)) {
              _tmpUserBackground = null
            } else {
              _tmpUserBackground = _stmt.getText(_columnIndexOfUserBackground)
            }
            _tmpDecoration = UserDecoration(
              splashImage = _tmpSplash,
              avatarFrame = _tmpAvatarFrame,
              userBackground = _tmpUserBackground,
            )
          }
          // The mapping to UserInfo matches the other two readers field for field.
          _result = UserInfo(
            id = _tmpId,
            _nickname = _tmpName,
            ssoId = _tmpSsoid,
            _avatar = _tmpAvatar,
            maxRenameCount = _tmpMaxRenameCount,
            signature = _tmpSignature,
            // The readers assign _tmpTagVo to userIcon and _tmpIconVo to userTag. The types, IconVo and
            // UserTagVO, show which value goes to which field.
            userIcon = _tmpTagVo,
            userTag = _tmpIconVo,
            status = _tmpStatus,
            createTime = _tmpCtime,
            lastActiveTime = _tmpLastActiveTime,
            relation = _tmpRelation,
            permission = _tmpPerms,
            userStatVO = _tmpStatistics,
            userLabels = _tmpUserLabels,
            tag = _tmpTag,
            medalIcon = _tmpMedalIcon,
            identityType = _tmpIdentityType,
            identityIcon = _tmpIconLink,
            joinTime = _tmpJoinTime,
            normalLevel = _tmpNormal_level,
            creatorLevel = _tmpCreator_level,
            userDecoration = _tmpDecoration,
          )
        } else {
          // If no row has the given id, the result is null.
          _result = null
        }
        // The mapped row, or null, is what performSuspending returns to the caller.
        _result
      }
    }
  }

  /**
   * Runs the UserDao interface's own updateUserInfo body inside one transaction. Every statement
   * it issues through this DAO then commits together, or, if any of them throws, all are rolled
   * back. withExtras is passed through unchanged.
   */
  public override suspend fun updateUserInfo(userInfo: UserInfo, withExtras: Boolean) {
    performInTransactionSuspending(__db) {
      // super@UserDao_Impl names the interface's default body. Calling updateUserInfo without it
      // would re-enter this override and recurse without end.
      super@UserDao_Impl.updateUserInfo(userInfo, withExtras)
    }
  }

  public companion object {
    /**
     * The list is empty, so no converter instance has to be supplied to the database for this DAO.
     * LabelListConvert is called through its name wherever it is used.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
