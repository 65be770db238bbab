/*
 * Serves CoreEntity rows for one config from a TapDatabase named after the last segment of the
 * config path, and keeps the ConfigTrace state in step with the read results. queryEntities opens
 * the database on demand through ensureDatabase and openDatabase. It builds a selector with
 * buildQueryParam and queryParams, and maps the data1 to data20 columns of each returned row into
 * a CoreEntity. A shared in-flight counter lets the last query to finish close the database, so
 * the handle lives only while queries run. onConfigChanged updates the trace's version and path,
 * and the next open reads that path to pick the database name.
 */
package com.oplus.nearx.cloudconfig.impl

import android.content.Context
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.isExist
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.database.DbConfig
import com.oplus.nearx.database.TapDatabase
import com.oplus.nearx.database.param.QueryParam
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

internal class EntityDBProvider(
    private val context: Context,
    private val configTrace: ConfigTrace
) : EntityProvider<CoreEntity> {
    /**
     * Recomputed from configTrace.configPath on each open in ensureDatabase, so it follows the
     * trace rather than only the constructor value.
     */
    private var configName: String =
        configName(configTrace.configPath)
    private val TAG = "EntityDBProvider"
    /**
     * Set by buildQueryParam whenever an equality or LIKE selector is built; queryEntities reads
     * it to decide whether an empty result counts as a read failure.
     */
    private var queryFlag = false

    /**
     * Counts queryEntities calls that have incremented but not yet reached their finally block; it
     * is changed under the same lock as db, so opening and closing don't interleave.
     */
    private val queryingCount = AtomicInteger(0)

    /**
     * Volatile so that the unlocked null checks in openDatabase and the read in queryEntities see
     * writes made under the lock.
     */
    @Volatile
    private var db: TapDatabase? = null

    /**
     *查询构造 等值查询优先于模糊查询
     */
    private fun buildQueryParam(params: EntityQueryParams): QueryParam {
        // Example: queryMap {"k":"v"} gives selector "k = ?" with args ["v"], and queryLike is
        // then ignored even when it is set.
        params.queryMap?.takeIf { it.isNotEmpty() }?.let {
            queryFlag = true
            return queryParams("=", it)
        }
        params.queryLike?.takeIf { it.isNotEmpty() }?.let {
            queryFlag = true
            return queryParams("LIKE", it)
        }

        // When neither map has entries, a default QueryParam with no selector is returned and
        // queryFlag is left as it was.
        return QueryParam()
    }

    private fun clearDatabase() {
        db?.close()
        db = null
    }

    /**
     * Example: "/data/cfg/abc_1" gives "abc_1"; an empty path gives an empty name, which
     * ensureDatabase treats as nothing to open.
     */
    private fun configName(path: String): String {
        return if (path.isEmpty()) {
            ""
        } else File(path).name
    }

    override fun hasInit(): Boolean = isExist(configTrace.state)

    private fun ensureDatabase() {
        // Opens only when no handle exists and the trace state passes isExist, so a config that is
        // not present never gets a database handle.
        if (db == null && isExist(configTrace.state)) {
            configName = configName(configTrace.configPath)
            if (configName.isEmpty()) {
                return
            }
            val file = context.getDatabasePath(configName)
            // Opening goes ahead only when the database file is already on disk, or when no file
            // object is returned; otherwise db stays null and the query yields an empty list.
            if (file == null || file.exists()) {
                openDatabase()
            }
        }
    }

    private fun openDatabase() {
        if (db == null) {
            // Double-checked locking on the provider itself, the same monitor queryEntities uses,
            // so a close in its finally block can't run during this assignment.
            synchronized(this@EntityDBProvider) {
                if (db == null) {
                    db = TapDatabase(
                        context,
                        DbConfig(
                            databaseName = configName, version = 1,
                            tables = arrayOf(CoreEntity::class.java)
                        )
                    )
                }
            }
        }
    }

    /**
     * 这个方法我们不建议使用，原因是由于增加了解析过程，多了一次反射的消耗
     */
    @Deprecated(message = "此过程多一次反射，不推荐")
    private fun queryByEntity(params: EntityQueryParams): List<CoreEntity> =
        db?.query(
            buildQueryParam(params),
            CoreEntity::class.java
        )
            ?.takeIf { it.isNotEmpty() }
            ?: emptyList()


    private fun queryParams(
        selectorKey: String,
        selectorValue: Map<String, String>
    ): QueryParam {
        // Joins the keys with the operator; for example, keys [a, b] with "=" give "a = ? and b =
        // ?". Keys and values come from the same map, so the args line up with the placeholders.
        val selector = selectorValue.keys.joinToString(
            separator = " $selectorKey ? and ",
            transform = { it }
        ) + " $selectorKey ?"
        val selectorArgs = if (selectorKey == "LIKE") {
            // LIKE wraps each value for a substring match: "v" becomes "%v%".
            selectorValue.values.map { "%$it%" }.toTypedArray()
        } else {
            selectorValue.values.toTypedArray()
        }
        return QueryParam(selector = selector, selectionArgs = selectorArgs)
    }

    private fun setConfigFailedState() {
        // Marks the trace as failed to read; queryEntities calls this on an exception and on an
        // empty result when a selector was used.
        configTrace.state = 200
        configTrace.currStep = 4
    }

    /**
     * 配置变化时更新数据库名称与配置信息
     */
    override fun onConfigChanged(configId: String, version: Int, path: String) {
        val name = configName(path)
        var tempFile: File? = null
        // Switches only to a different, non-empty name whose database file already exists.
        if (name.isNotEmpty() && name != configName) {
            tempFile = context.getDatabasePath(name)
        }
        if (tempFile != null && tempFile.exists()) {
            configName = name
        } else {
            // With no usable new database and version -1, the old config files for configId are
            // removed on the IO scheduler, off the caller's thread.
            if (version == -1) {
                Scheduler.executeIO(Callable {
                    //没有版本，且资源下载失败,那么删除老数据（理论上已经没有新数据了）
                    configTrace.getDirConfig()
                        .clearConfig(configId = configId, configFileType = 1, path = File(path))
                })
            }
        }
        // 如果已经更新过了 就不在更新
        if (configTrace.configVersion != version || configTrace.configPath != path) {
            //更新配置信息
            configTrace.configVersion = version
            // ensureDatabase reads this path when it next opens, so a new name takes effect only
            // after the current handle has been closed.
            configTrace.configPath = path
        }
    }

    /**
     * @suppress
     */
    override fun queryEntities(queryParams: EntityQueryParams): List<CoreEntity> {
        if (!isExist(configTrace.state)) return emptyList()
        try {
            // The increment and the open share one lock, so a concurrent query's finally block
            // can't close the handle between them.
            synchronized(this@EntityDBProvider) {
                queryingCount.incrementAndGet()
                ensureDatabase()
            }
            // A null db, because the file is absent or the name is empty, or an empty result falls
            // through to the failure check below.
            db?.queryContent(buildQueryParam(queryParams), CoreEntity::class.java)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    return it.map { contentValues ->
                        CoreEntity(
                            data1 = contentValues.getAsString("data1"),
                            data2 = contentValues.getAsString("data2"),
                            data3 = contentValues.getAsString("data3"),
                            data4 = contentValues.getAsString("data4"),
                            data5 = contentValues.getAsString("data5"),
                            data6 = contentValues.getAsString("data6"),
                            data7 = contentValues.getAsString("data7"),
                            data8 = contentValues.getAsString("data8"),
                            data9 = contentValues.getAsString("data9"),
                            data10 = contentValues.getAsString("data10"),
                            data11 = contentValues.getAsString("data11"),
                            data12 = contentValues.getAsString("data12"),
                            data13 = contentValues.getAsString("data13"),
                            data14 = contentValues.getAsString("data14"),
                            data15 = contentValues.getAsString("data15"),
                            data16 = contentValues.getAsString("data16"),
                            data17 = contentValues.getAsString("data17"),
                            data18 = contentValues.getAsString("data18"),
                            data19 = contentValues.getAsString("data19"),
                            data20 = contentValues.getAsString("data20")
                        )
                    }
                }
            //若非文件解析异常，且有查询参数，则置为读库失败
            if (!configTrace.isConfigException && queryFlag) {
                setConfigFailedState()
            }
            return emptyList()
        } catch (e: Exception) {
            setConfigFailedState()
            LogUtils.e(TAG, "queryEntities error ,message : ${e.message}")
            return emptyList()
        } finally {
            synchronized(this@EntityDBProvider) {
                // Only the last running query closes the database; later calls reopen it through
                // ensureDatabase.
                if (queryingCount.decrementAndGet() <= 0) {
                    clearDatabase()
                }
            }
        }
    }


}
