/*
 * Implements AppDatabase for Room by supplying the hooks Room calls while opening the database
 * file. On a new database createAllTables builds the four tables; on an older version onPreMigrate
 * runs before the 14 to 15 step, and onValidateSchema then compares the live tables with the
 * expected layout. The same four table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means changing each of them together. DAOs are created on first access and then shared for the
 * life of this database object.
 */
package com.oplus.community.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.oplus.community.database.dao.ArticleDao
import com.oplus.community.database.dao.ArticleDao_Impl
import com.oplus.community.database.dao.CircleFollowingDao
import com.oplus.community.database.dao.CircleFollowingDao_Impl
import com.oplus.community.database.dao.MentionHistoryDao
import com.oplus.community.database.dao.MentionHistoryDao_Impl
import com.oplus.community.database.dao.UserDao
import com.oplus.community.database.dao.UserDao_Impl
import kotlin.reflect.KClass

@SuppressWarnings(value = ["ALL", "unchecked", "removal"])
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built from this database on first use and reused afterwards; Kotlin's lazy is
     * synchronized by default, so two threads asking at once still get one instance.
     */
    private val _articleDao: Lazy<ArticleDao> = lazy {
        ArticleDao_Impl(this)
    }

    /**
     * UserDao_Impl is built only when userDao is first read.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _circleFollowingDao: Lazy<CircleFollowingDao> = lazy {
        CircleFollowingDao_Impl(this)
    }

    private val _mentionHistoryDao: Lazy<MentionHistoryDao> = lazy {
        MentionHistoryDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The version passed here matches the @Database version, and the first hash string is the
        // value written into room_master_table by createAllTables, so the two must be changed
        // together.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(15, "d1b896bce33c4ab420131fa4cf16ec3c", "a7567e9eeec3e57f21d380140e27beb4") {
            // Runs when Room creates the schema; IF NOT EXISTS keeps each statement harmless if a
            // table is already there.
            override fun createAllTables(connection: SQLiteConnection) {
                // local_id is a TEXT primary key, so each draft row is found by that string.
                // aigc_type carries DEFAULT 0 as in the 14 to 15 migration, so fresh and upgraded
                // databases declare the column alike.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `article_drafts` (`local_id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, `circle_info` TEXT, `article_type` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `attachment_list` TEXT, `extend_list` TEXT, `poll_option_list` TEXT, `topic_list` TEXT, `threads_cover` TEXT, `aigc_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`local_id`))")
                // Only id is the key; the column groups sharing a prefix, such as statistics_,
                // normal_level_, creator_level_ and decoration_, are all nullable, so a user row
                // may leave any of them empty.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `ssoid` INTEGER, `avatar` TEXT, `max_rename_count` INTEGER NOT NULL, `signature` TEXT, `status` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `last_active_time` INTEGER NOT NULL, `relation` INTEGER, `perms` INTEGER NOT NULL, `userLabels` TEXT, `tag` TEXT, `medalIcon` TEXT, `identityType` INTEGER NOT NULL, `iconLink` TEXT, `joinTime` INTEGER, `icon_identity` TEXT, `icon_identity_tag` TEXT, `tag_tag` TEXT, `statistics_threadCount` INTEGER, `statistics_commentCount` INTEGER, `statistics_likeCount` INTEGER, `statistics_followingCount` INTEGER, `statistics_followerCount` INTEGER, `statistics_praisedCount` INTEGER, `statistics_medalCount` INTEGER, `normal_level_id` TEXT, `normal_level_name` TEXT, `normal_level_level` INTEGER, `creator_level_id` TEXT, `creator_level_name` TEXT, `creator_level_level` INTEGER, `decoration_splash` TEXT, `decoration_avatar_frame` TEXT, `decoration_user_background` TEXT, PRIMARY KEY(`id`))")
                // user_id is the primary key, so there is one row per mentioned user. name and
                // avatar are NOT NULL, so inserting a row with either value null fails.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `mention_history` (`user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `identity_tag` TEXT, `timestamp` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `decoration_splash` TEXT, `decoration_avatar_frame` TEXT, `decoration_user_background` TEXT, PRIMARY KEY(`user_id`))")
                // circle_following_info is keyed by circle_id alone, so each circle holds at most
                // one exit_circle_time.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `circle_following_info` (`circle_id` INTEGER NOT NULL, `exit_circle_time` INTEGER NOT NULL, PRIMARY KEY(`circle_id`))")
                // room_master_table holds the schema identity. Room reads identity_hash on later
                // opens and compares it with the delegate's hash to detect a file whose schema no
                // longer matches.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with a fixed id keeps a single row, so re-running creation
                // overwrites the hash instead of adding a second one.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1b896bce33c4ab420131fa4cf16ec3c')")
            }

            // Room's destructive path calls this instead of migrating; it removes the four entity
            // tables and their data but leaves room_master_table in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `article_drafts`")
                connection.execSQL("DROP TABLE IF EXISTS `users`")
                connection.execSQL("DROP TABLE IF EXISTS `mention_history`")
                connection.execSQL("DROP TABLE IF EXISTS `circle_following_info`")
            }

            // Nothing beyond table creation is needed for a new database.
            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on this connection so the tracker built in
                // createInvalidationTracker can report writes to observers.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before any migration step. It drops full-text sync triggers Room may have
                // installed, though no table here is full-text and the shadow-table map is empty.
                dropFtsSyncTriggers(connection)
            }

            // No extra work follows a migration; onValidateSchema then checks the result.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // For each table this builds the expected layout, reads the actual one with read(),
            // and returns at the first mismatch. Tables are checked in the order article_drafts,
            // users, mention_history, circle_following_info, so a fault in a later table is
            // reported only after the earlier ones pass. Room treats a false result as a failed
            // open.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsArticleDrafts: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 for
                // the first key column, 0 for none) and default value; here local_id is the only
                // key column.
                _columnsArticleDrafts.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("article_id", TableInfo.Column("article_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("circle_info", TableInfo.Column("circle_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("article_type", TableInfo.Column("article_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("attachment_list", TableInfo.Column("attachment_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("extend_list", TableInfo.Column("extend_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("poll_option_list", TableInfo.Column("poll_option_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("topic_list", TableInfo.Column("topic_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleDrafts.put("threads_cover", TableInfo.Column("threads_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // This is the only column with a default. Keep "0" in step with DEFAULT 0 in
                // createAllTables and in the 14 to 15 migration, so migrated and newly created
                // databases describe the column the same way.
                _columnsArticleDrafts.put("aigc_type", TableInfo.Column("aigc_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // The empty sets state that the table has no foreign keys and no indices; an index
                // or foreign key present in the file but not listed here makes the comparison
                // fail.
                val _foreignKeysArticleDrafts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesArticleDrafts: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoArticleDrafts: TableInfo = TableInfo("article_drafts", _columnsArticleDrafts, _foreignKeysArticleDrafts, _indicesArticleDrafts)
                // read() takes the table's current columns, foreign keys and indices from the open
                // database.
                val _existingArticleDrafts: TableInfo = read(connection, "article_drafts")
                // Equality covers the table name, every column (type affinity, nullability, key
                // position), the foreign keys and the indices, so a missing, extra or changed
                // column fails validation.
                if (!_infoArticleDrafts.equals(_existingArticleDrafts)) {
                    // The message names the table and its entity class, then prints both layouts
                    // so the differing column can be found.
                    return RoomOpenDelegate.ValidationResult(false, "article_drafts(com.oplus.community.common.db.bean.ArticleDraftsBean).\n Expected:\n" + _infoArticleDrafts + "\n" + " Found:\n" + _existingArticleDrafts)
                }
                // Only id is a key in users; max_rename_count, status, ctime, last_active_time,
                // perms and identityType are the NOT NULL columns, matching the CREATE statement.
                val _columnsUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("ssoid", TableInfo.Column("ssoid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("max_rename_count", TableInfo.Column("max_rename_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("signature", TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("ctime", TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("last_active_time", TableInfo.Column("last_active_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("relation", TableInfo.Column("relation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("perms", TableInfo.Column("perms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("userLabels", TableInfo.Column("userLabels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("medalIcon", TableInfo.Column("medalIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("identityType", TableInfo.Column("identityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("iconLink", TableInfo.Column("iconLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("joinTime", TableInfo.Column("joinTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("icon_identity", TableInfo.Column("icon_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("icon_identity_tag", TableInfo.Column("icon_identity_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("tag_tag", TableInfo.Column("tag_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_threadCount", TableInfo.Column("statistics_threadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_commentCount", TableInfo.Column("statistics_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_likeCount", TableInfo.Column("statistics_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_followingCount", TableInfo.Column("statistics_followingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_followerCount", TableInfo.Column("statistics_followerCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_praisedCount", TableInfo.Column("statistics_praisedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("statistics_medalCount", TableInfo.Column("statistics_medalCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("normal_level_id", TableInfo.Column("normal_level_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("normal_level_name", TableInfo.Column("normal_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("normal_level_level", TableInfo.Column("normal_level_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("creator_level_id", TableInfo.Column("creator_level_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("creator_level_name", TableInfo.Column("creator_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("creator_level_level", TableInfo.Column("creator_level_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("decoration_splash", TableInfo.Column("decoration_splash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("decoration_avatar_frame", TableInfo.Column("decoration_avatar_frame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("decoration_user_background", TableInfo.Column("decoration_user_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUsers: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers: TableInfo = read(connection, "users")
                if (!_infoUsers.equals(_existingUsers)) {
                    return RoomOpenDelegate.ValidationResult(false, "users(com.oplus.community.common.entity.UserInfo).\n Expected:\n" + _infoUsers + "\n" + " Found:\n" + _existingUsers)
                }
                // In mention_history, user_id is the key and name, avatar, timestamp and ordinal
                // are NOT NULL, as in its CREATE statement.
                val _columnsMentionHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMentionHistory.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("identity_tag", TableInfo.Column("identity_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("ordinal", TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("decoration_splash", TableInfo.Column("decoration_splash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("decoration_avatar_frame", TableInfo.Column("decoration_avatar_frame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMentionHistory.put("decoration_user_background", TableInfo.Column("decoration_user_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMentionHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMentionHistory: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMentionHistory: TableInfo = TableInfo("mention_history", _columnsMentionHistory, _foreignKeysMentionHistory, _indicesMentionHistory)
                val _existingMentionHistory: TableInfo = read(connection, "mention_history")
                if (!_infoMentionHistory.equals(_existingMentionHistory)) {
                    return RoomOpenDelegate.ValidationResult(false, "mention_history(com.oplus.community.common.entity.SlimUserInfo).\n Expected:\n" + _infoMentionHistory + "\n" + " Found:\n" + _existingMentionHistory)
                }
                // circle_following_info has two NOT NULL integer columns, with circle_id as the
                // key.
                val _columnsCircleFollowingInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsCircleFollowingInfo.put("circle_id", TableInfo.Column("circle_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCircleFollowingInfo.put("exit_circle_time", TableInfo.Column("exit_circle_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCircleFollowingInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesCircleFollowingInfo: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCircleFollowingInfo: TableInfo = TableInfo("circle_following_info", _columnsCircleFollowingInfo, _foreignKeysCircleFollowingInfo, _indicesCircleFollowingInfo)
                val _existingCircleFollowingInfo: TableInfo = read(connection, "circle_following_info")
                if (!_infoCircleFollowingInfo.equals(_existingCircleFollowingInfo)) {
                    return RoomOpenDelegate.ValidationResult(false, "circle_following_info(com.oplus.community.database.model.CircleFollowingBean).\n Expected:\n" + _infoCircleFollowingInfo + "\n" + " Found:\n" + _existingCircleFollowingInfo)
                }
                // Reached only when all four tables match their expected layouts.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun clearAllTables() {
        // Empties the four tables without dropping them. The false flag agrees with the empty
        // foreign-key sets declared in onValidateSchema.
        super.performClear(false, "article_drafts", "users", "mention_history", "circle_following_info")
    }

    /**
     * Returns the single 14 to 15 step. The incoming spec map goes unused because
     * getRequiredAutoMigrationSpecClasses asks for no spec classes.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(AppDatabase_AutoMigration_14_15_Impl())
        return _autoMigrations
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, which
     * tells Room which converters each DAO depends on.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ArticleDao::class, ArticleDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CircleFollowingDao::class, CircleFollowingDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MentionHistoryDao::class, MentionHistoryDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // The set is empty because the only automatic migration needs no spec class.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables or views exist, so both maps stay empty.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The tracker watches tables by these names, so they must be spelled exactly as in the SQL
        // above.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_drafts", "users", "mention_history", "circle_following_info")
    }

    /**
     * Each getter returns the lazily built DAO, so repeated reads give the same object.
     */
    public override val articleDao: ArticleDao get() = _articleDao.value

    public override val userDao: UserDao get() = _userDao.value

    public override val circleFollowingDao: CircleFollowingDao get() = _circleFollowingDao.value

    public override val mentionHistoryDao: MentionHistoryDao get() = _mentionHistoryDao.value
}
