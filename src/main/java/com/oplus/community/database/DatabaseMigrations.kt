/*
 * Defines the Room schema migrations that upgrade the app's local database. The paths covered are
 * 1→2 and each step from 6 through 13. Most steps rebuild a table because SQLite cannot change
 * column constraints in place. The rebuild creates a `*_new` table with the target schema, copies
 * the old rows into it, drops the old table and renames the new one. Room checks the resulting
 * tables against the entity schema it expects for the target version, so every CREATE statement
 * must match that schema exactly. Each migration is independent; Room chains them in version order
 * to reach the current version.
 */
package com.oplus.community.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.UUID

/**
 * define all the migration of database.
 * In which the specific initial version number specifies the migration method for each version of the database.
 */

object DatabaseMigrations {
    /**
     * Adds mention_history, one row per user_id because it is the primary key. timestamp and
     * ordinal default to 0, so an insert that omits them still satisfies NOT NULL.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // mention_history
            db.execSQL("CREATE TABLE 'mention_history' ('user_id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'avatar' TEXT NOT NULL," +
                    "'identity_tag' TEXT," +
                    "'timestamp' INTEGER NOT NULL DEFAULT(0), 'ordinal' INTEGER NOT NULL DEFAULT(0), PRIMARY KEY('user_id'))")

        }
    }

    /**
     * Rebuilds users with the same column set, so Room sees the declared types and nullability for
     * version 7.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // users
            db.execSQL("CREATE TABLE `users_new` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, " +
                    "`max_rename_count` INTEGER NOT NULL, `signature` TEXT, `status` INTEGER NOT NULL, " +
                    "`ctime` INTEGER NOT NULL, `last_active_time` INTEGER NOT NULL, `relation` INTEGER, " +
                    "`permission` INTEGER NOT NULL, `userLabels` TEXT," +
                    " `tag` TEXT, " +
                    "`medalIcon` TEXT, " +
                    "`identityType` INTEGER NOT NULL, " +
                    "`identityIcon` TEXT, " +
                    "`icon_identity` TEXT, " +
                    "`icon_identity_tag` TEXT, " +
                    "`tag_tag` TEXT, " +
                    "`statistics_threadCount` INTEGER," +
                    " `statistics_commentCount` INTEGER," +
                    " `statistics_likeCount` INTEGER, " +
                    "`statistics_followingCount` INTEGER," +
                    " `statistics_followerCount` INTEGER," +
                    " `statistics_praisedCount` INTEGER, PRIMARY KEY(`id`));")
            // SELECT * copies columns by position, not by name. The old users table must therefore
            // have exactly these columns in this order. A different count makes the statement
            // fail, and a different order puts values in the wrong columns.
            db.execSQL("INSERT INTO users_new SELECT * FROM users")
            // The old table is dropped before the rename because the rename would fail while a
            // table named users still exists.
            db.execSQL("DROP TABLE  users")
            db.execSQL("ALTER TABLE users_new RENAME TO users")
        }
    }

    /**
     * Rebuilds article_drafts and adds poll_option_list. The local_id default is a single UUID,
     * generated when this migrate runs and written into the SQL as a fixed literal.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // create temp table
            db.execSQL(
                "CREATE TABLE `article_drafts_new` (`local_id` TEXT NOT NULL DEFAULT('${UUID.randomUUID()}')," +
                        " `user_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, `circle_info` TEXT, " +
                        "`article_type` INTEGER NOT NULL, `title` TEXT, `content` TEXT," +
                        " `attachment_list` TEXT, `extend_list` TEXT, " +
                        "`poll_option_list` TEXT, PRIMARY KEY(`local_id`))"
            )

            // The column list leaves out poll_option_list, so every copied draft gets NULL there.
            // Each copied row carries its old local_id, so the literal UUID default is not used by
            // this copy.
            db.execSQL(
                "INSERT INTO article_drafts_new (local_id,user_id,article_id,circle_info,article_type," +
                        "title,content,attachment_list,extend_list) SELECT local_id,user_id,article_id," +
                        "circle_info,article_type,title,content,attachment_list,extend_list FROM article_drafts"
            )
            // Dropping article_drafts first frees the name for the rename that follows.
            db.execSQL("DROP TABLE article_drafts")
            db.execSQL("ALTER TABLE article_drafts_new RENAME TO article_drafts")
        }
    }

    /**
     * Rebuilds users with a new nullable ssoid column placed second, right after name.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // create temp table
            db.execSQL("CREATE TABLE `users_new` (`id` INTEGER NOT NULL, `name` TEXT, " +
                    "`ssoid` INTEGER, `avatar` TEXT, " +
                    "`max_rename_count` INTEGER NOT NULL, `signature` TEXT, `status` INTEGER NOT NULL, " +
                    "`ctime` INTEGER NOT NULL, `last_active_time` INTEGER NOT NULL, `relation` INTEGER, " +
                    "`permission` INTEGER NOT NULL, `userLabels` TEXT," +
                    " `tag` TEXT, " +
                    "`medalIcon` TEXT, " +
                    "`identityType` INTEGER NOT NULL, " +
                    "`identityIcon` TEXT, " +
                    "`icon_identity` TEXT, " +
                    "`icon_identity_tag` TEXT, " +
                    "`tag_tag` TEXT, " +
                    "`statistics_threadCount` INTEGER," +
                    " `statistics_commentCount` INTEGER," +
                    " `statistics_likeCount` INTEGER, " +
                    "`statistics_followingCount` INTEGER," +
                    " `statistics_followerCount` INTEGER," +
                    " `statistics_praisedCount` INTEGER, PRIMARY KEY(`id`))")

            // Names both column lists explicitly because ssoid sits second in users_new. A SELECT
            // * would shift every later value by one column; listing the columns leaves ssoid NULL
            // for existing users.
            db.execSQL("INSERT INTO users_new(id,name,avatar,max_rename_count," +
                    "signature,status,ctime,last_active_time,relation,permission," +
                    "userLabels,tag,medalIcon,identityType,identityIcon,icon_identity," +
                    "icon_identity_tag,tag_tag,statistics_threadCount," +
                    "statistics_commentCount,statistics_likeCount,statistics_followingCount," +
                    "statistics_followerCount,statistics_praisedCount)" +
                    " SELECT id,name,avatar,max_rename_count,signature,status," +
                    "ctime,last_active_time,relation,permission,userLabels," +
                    "tag,medalIcon,identityType,identityIcon,icon_identity" +
                    ",icon_identity_tag,tag_tag,statistics_threadCount," +
                    "statistics_commentCount,statistics_likeCount,statistics_followingCount," +
                    "statistics_followerCount,statistics_praisedCount FROM users")
            // The old users table must go before users_new can take its name.
            db.execSQL("DROP TABLE  users")
            db.execSQL("ALTER TABLE users_new RENAME TO users")
        }
    }

    /**
     * Rebuilds article_drafts and adds a nullable circle_tab_info column after poll_option_list.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // circle_tab_info
            db.execSQL(
                "CREATE TABLE `article_drafts_new` (`local_id` TEXT NOT NULL DEFAULT('${UUID.randomUUID()}')," +
                        " `user_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, `circle_info` TEXT, " +
                        "`article_type` INTEGER NOT NULL, `title` TEXT, `content` TEXT," +
                        " `attachment_list` TEXT, `extend_list` TEXT, " +
                        "`poll_option_list` TEXT,`circle_tab_info` TEXT, PRIMARY KEY(`local_id`))"
            )

            // circle_tab_info is absent from both lists, so it starts as NULL for every migrated
            // draft.
            db.execSQL(
                "INSERT INTO article_drafts_new (local_id,user_id,article_id,circle_info,article_type," +
                        "title,content,attachment_list,extend_list,poll_option_list) SELECT local_id," +
                        "user_id,article_id,circle_info,article_type,title,content,attachment_list," +
                        "extend_list,poll_option_list FROM article_drafts"
            )
            // Drop and then rename, in the same order the other rebuilds use.
            db.execSQL("DROP TABLE article_drafts")
            db.execSQL("ALTER TABLE article_drafts_new RENAME TO article_drafts")
        }
    }

    /**
     * Rebuilds article_drafts and adds a nullable topic_list column after poll_option_list.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // drafts: topic_list
            db.execSQL(
                "CREATE TABLE `article_drafts_new` (`local_id` TEXT NOT NULL DEFAULT('${UUID.randomUUID()}')," +
                        " `user_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, `circle_info` TEXT, " +
                        "`article_type` INTEGER NOT NULL, `title` TEXT, `content` TEXT," +
                        " `attachment_list` TEXT, `extend_list` TEXT, " +
                        "`poll_option_list` TEXT,`topic_list` TEXT, PRIMARY KEY(`local_id`))"
            )

            // topic_list is not copied from anywhere, so existing drafts start with NULL topics.
            db.execSQL(
                "INSERT INTO article_drafts_new (local_id,user_id,article_id,circle_info,article_type," +
                        "title,content,attachment_list,extend_list,poll_option_list) SELECT local_id," +
                        "user_id,article_id,circle_info,article_type,title,content,attachment_list," +
                        "extend_list,poll_option_list FROM article_drafts"
            )
            // Dropping the old table comes before the rename because both tables cannot share the
            // name article_drafts.
            db.execSQL("DROP TABLE article_drafts")
            db.execSQL("ALTER TABLE article_drafts_new RENAME TO article_drafts")
        }
    }

    /**
     * Rebuilds users to rename two columns and add joinTime. The target table has perms where
     * permission was and iconLink where identityIcon was.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // profile
            //   * {@link AuthorRemoteEntity#permission} to {@link AuthorRemoteEntity#perms}
            //   * {@link AuthorRemoteEntity#identityIcon} to {@link AuthorRemoteEntity#iconLink}
            db.execSQL(
                "CREATE TABLE `users_new` (`id` INTEGER NOT NULL, `name` TEXT, `ssoid` INTEGER, `avatar` TEXT, `max_rename_count` INTEGER NOT NULL, `signature` TEXT, `status` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `last_active_time` INTEGER NOT NULL, `relation` INTEGER, " +
                        "`perms` INTEGER NOT NULL, " +
                        "`userLabels` TEXT, `tag` TEXT, `medalIcon` TEXT, `identityType` INTEGER NOT NULL, " +
                        "`iconLink` TEXT, " +
                        "`joinTime` INTEGER, " +
                        "`icon_identity` TEXT, `icon_identity_tag` TEXT, `tag_tag` TEXT, `statistics_threadCount` INTEGER, `statistics_commentCount` INTEGER, `statistics_likeCount` INTEGER, `statistics_followingCount` INTEGER, `statistics_followerCount` INTEGER, `statistics_praisedCount` INTEGER, PRIMARY KEY(`id`))"
            )
            // Values are matched by position between the two lists: the 11th source column
            // permission fills perms, and identityIcon fills iconLink. joinTime appears in neither
            // list and stays NULL. perms is NOT NULL, so this copy relies on the old permission
            // column also being NOT NULL, which it is in the 8→9 schema.
            db.execSQL(
                "INSERT INTO users_new (id,name,ssoid,avatar,max_rename_count,signature,status,ctime,last_active_time,relation,perms,userLabels,tag,medalIcon,identityType,iconLink,icon_identity,icon_identity_tag,tag_tag,statistics_threadCount,statistics_commentCount,statistics_likeCount,statistics_followingCount,statistics_followerCount,statistics_praisedCount) SELECT id,name," +
                        "ssoid,avatar," +
                        "max_rename_count,signature,status,ctime,last_active_time,relation," +
                        "permission," +
                        "userLabels,tag,medalIcon,identityType,identityIcon" +
                        ",icon_identity,icon_identity_tag,tag_tag,statistics_threadCount,statistics_commentCount," +
                        "statistics_likeCount,statistics_followingCount,statistics_followerCount," +
                        "statistics_praisedCount FROM users"
            )
            // Drops the old users table so the rebuilt one can be renamed into place.
            db.execSQL("DROP TABLE users")
            db.execSQL("ALTER TABLE users_new RENAME TO users")
        }
    }

    /**
     * Rebuilds article_drafts with a new nullable threads_cover column. Here local_id has no
     * DEFAULT, so every insert into this table must supply it.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // add threads_cover
            db.execSQL("CREATE TABLE `article_drafts_new` (" +
                    "`local_id` TEXT NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, " +
                    "`article_id` INTEGER NOT NULL, " +
                    "`circle_info` TEXT, " +
                    "`article_type` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`content` TEXT, " +
                    "`attachment_list` TEXT, " +
                    "`extend_list` TEXT, " +
                    "`poll_option_list` TEXT, " +
                    "`topic_list` TEXT, " +
                    "`threads_cover` TEXT, " +
                    "PRIMARY KEY(`local_id`))")

            // Copies every older draft column, including local_id and topic_list, by name.
            // threads_cover stays NULL for existing drafts, and local_id values carry over
            // unchanged.
            db.execSQL("INSERT INTO article_drafts_new (" +
                    "local_id," +
                    "user_id," +
                    "article_id," +
                    "circle_info," +
                    "article_type," +
                    "title," +
                    "content," +
                    "attachment_list," +
                    "extend_list," +
                    "poll_option_list," +
                    "topic_list) " +
                    "SELECT " +
                    "local_id," +
                    "user_id," +
                    "article_id," +
                    "circle_info," +
                    "article_type," +
                    "title," +
                    "content," +
                    "attachment_list," +
                    "extend_list," +
                    "poll_option_list," +
                    "topic_list " +
                    "FROM article_drafts")

            // Drop and then rename finish the swap. Without the rename, Room would find no
            // article_drafts table at version 13.
            db.execSQL("DROP TABLE article_drafts")
            db.execSQL("ALTER TABLE article_drafts_new RENAME TO article_drafts")
        }
    }
}
