/*
 * Opens one SQLCipher-encrypted Room database that holds account, token, device and trace tables
 * and hands out one DAO per table. On the first call to getDataBase, any old usercenter.db file is
 * exported into the encrypted file. The Room instance is then built, keyed with the given
 * password. Each time the database opens, a trigger is installed that trims the trace chain table
 * to its 30 highest ids. A migration from version 1 to 2 moves trace chain rows into the new
 * table.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOldAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldSecondaryTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAuthTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenDeviceInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceChainDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceConfigDao;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenDeviceInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppExecutors;
import com.platform.usercenter.common.util.AcLogUtil;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

@Database(entities = {AcOldAccountInfo.class, AcOldSecondaryTokenInfo.class,
        AcOpenAccountToken.class, AcOpenAccountInfo.class, AcOpenAuthToken.class,
        AcOpenDeviceInfo.class, AcOpenTraceChain.class, AcOpenTraceConfig.class}, version = 2)
public abstract class AcOpenCipherDataBase extends RoomDatabase {
    private static final String TAG = "AcOpenCipherDataBase";

    public static final String DATABASE_NAME = "cipher_open_usercenter.db";

    // old database name
    private static final String OLD_DB_NAME = "usercenter.db";

    // volatile lets the double-checked lock in getDataBase publish a fully built instance to other
    // threads.
    private static volatile AcOpenCipherDataBase INSTANCE = null;

    static {
        // Loads the SQLCipher native libraries when the class is initialized, before any encrypted
        // database can be opened.
        SQLiteDatabase.loadLibs(null, new File("./"));
    }

    // old database account info table
    public abstract AcOldAccountInfoDao oldAccountDao();

    public abstract AcOldSecondaryTokenDao oldSecondaryTokenDao();

    public abstract AcOpenAccountTokenDao acOpenAccountTokenDao();

    public abstract AcOpenAccountInfoDao acOpenAccountInfoDao();

    public abstract AcOpenAuthTokenDao acOpenAuthTokenDao();

    public abstract AcOpenDeviceInfoDao acOpenDeviceInfoDao();

    public abstract AcOpenTraceChainDao acOpenTraceChainDao();

    public abstract AcOpenTraceConfigDao acOpenTraceConfigDao();

    // 初始化加密数据库
    public static AcOpenCipherDataBase getDataBase(final Context context, String password) {
        // Only the first call that builds the instance uses context and password; later calls
        // return the cached instance and ignore both arguments. A null password throws at
        // toCharArray.
        if (INSTANCE == null) {
            synchronized (AcOpenCipherDataBase.class) {
                if (INSTANCE == null) {
                    // These bytes become the key that SupportFactory hands to Room's open helper.
                    byte[] passPhrase = SQLiteDatabase.getBytes(password.toCharArray());
                    //旧数据库存在的情况下，将旧数据库转为加密数据库
                    convertToSQLCipheredDB(context, OLD_DB_NAME, DATABASE_NAME, password);
                    // Conversion runs before Room is built so an exported encrypted file already
                    // exists when Room first opens it. Destructive fallbacks drop and recreate
                    // tables when no migration path covers an upgrade or a downgrade; the 1 to 2
                    // step uses TokenMigrateRoom instead. Multi-instance invalidation tells other
                    // Room instances on the same file about table changes.
                    INSTANCE = Room
                            .databaseBuilder(context.getApplicationContext(), AcOpenCipherDataBase.class, DATABASE_NAME)
                            .openHelperFactory(new SupportFactory(passPhrase))
                            .allowMainThreadQueries()
                            .setQueryExecutor(AcOpenAppExecutors.getInstance().diskIO())
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .fallbackToDestructiveMigration()
                            //升级成 ENABLE_WRITE_AHEAD_LOGGING 模式
                            .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                            .enableMultiInstanceInvalidation()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    AcLogUtil.i(TAG, "onCreate");
                                }

                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    // Runs on every open, so an existing database also gets the
                                    // 30-row cap; errors from creating the trigger are logged in
                                    // createTrigger rather than thrown.
                                    createTrigger(db, "ac_open_trace_chain_tb_new", "id", 30);
                                }

                                @Override
                                public void onDestructiveMigration(SupportSQLiteDatabase db) {
                                    AcLogUtil.i(TAG, "onDestructiveMigration");
                                }
                            })
                            .addMigrations(new TokenMigrateRoom(1, 2))
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static class TokenMigrateRoom extends Migration {
        public TokenMigrateRoom(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Order matters: create the new table, copy the rows, and only then drop the old
            // table; dropping first would lose the stored chains.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_trace_chain_tb_new` (`traceId` TEXT NOT NULL,"
                    + "`chainContent` TEXT NOT NULL, `id` INTEGER PRIMARY KEY NOT NULL DEFAULT 0)");
            // Only traceId and chainContent are copied; id is not taken from the old table.
            database.execSQL("INSERT INTO ac_open_trace_chain_tb_new(traceId, chainContent) "
                    + "SELECT traceId, chainContent FROM ac_open_trace_chain_tb");
            database.execSQL("DROP TABLE IF EXISTS `ac_open_trace_chain_tb`");
        }
    }

    // Exports an existing old database into an encrypted file keyed with password, then deletes
    // the old file. If oldDB does not exist nothing happens. If any export step throws, the error
    // is logged and the old file is kept, so its data stays available.
    public static void convertToSQLCipheredDB(Context context, String oldDB, String newDB, String password) {
        File databaseFile = context.getDatabasePath(oldDB);
        boolean exists = databaseFile.exists();
        AcLogUtil.d(TAG, "exists:" + exists + "   path:" + databaseFile.getAbsolutePath());
        if (!exists) {
            return;
        }
        File newFile = context.getDatabasePath(newDB);
        SQLiteDatabase database = null;
        try {
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile.getAbsolutePath(), "", null);
            // Attach new database to old database, run export command and detach new database
            database.rawExecSQL(String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s'",
                    newFile.getAbsolutePath().replace("'", "''"), password.replace("'", "''")));
            // sqlcipher_export copies the schema and rows of the main database into the attached
            // encrypted one.
            database.rawExecSQL("select sqlcipher_export('encrypted')");
            database.rawExecSQL("DETACH DATABASE encrypted");
            database.close();
        } catch (Exception e) {
            AcLogUtil.e(TAG, "convertToSQLCipheredDB " + e.getMessage());
            // keep the old database when the export failed
            return;
        } finally {
            // Closes the handle when an exception skipped the close in try; the isOpen check
            // avoids a second close after success.
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
        // Reached only after a successful export; the log records whether the old file was
        // actually removed.
        boolean deleteDB = databaseFile.delete();
        AcLogUtil.d(TAG, "delete:" + deleteDB);
    }

    // Installs an AFTER INSERT trigger that keeps only the keepMaxNum rows with the highest
    // pkColumn. After each insert, if the row count exceeds keepMaxNum, the rows sorted by
    // pkColumn descending beyond offset keepMaxNum are deleted. Example with keepMaxNum 30:
    // inserting a 31st row when ids run 1 to 31 gives count 31 > 30, the offset skips ids 31 down
    // to 2, and id 1 is deleted.
    public static void createTrigger(SupportSQLiteDatabase db, String tableName, String pkColumn, int keepMaxNum) {
        String createTriggerUp30TraceId = String.format(
                "CREATE TRIGGER trigger_delete_top AFTER insert ON %s "
                        + "BEGIN "
                        + "delete from %s where (select count(%s) from %s) > %d and %s in "
                        + "(select %s from %s order by %s desc limit (select count(%s) from %s) offset %d); "
                        + "END;",
                tableName,
                tableName, pkColumn, tableName, keepMaxNum,
                pkColumn, pkColumn, tableName, pkColumn, pkColumn, tableName, keepMaxNum);

        // The trigger is created in a transaction that commits only if execSQL succeeds; any
        // exception is logged and the transaction ends without commit.
        db.beginTransaction();
        try {
            db.execSQL(createTriggerUp30TraceId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AcLogUtil.e(TAG, e.getMessage() == null ? "null" : e.getMessage());
        } finally {
            db.endTransaction();
        }
    }
}
