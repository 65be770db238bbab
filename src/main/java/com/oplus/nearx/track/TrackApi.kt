/*
 * Setup runs in two steps: staticInit, once per process, gives the shared context, config and
 * database, then getInstance(appId).init supplies that appId's key. Each track call builds the
 * event JSON on the caller's thread and hands the insert to the appId's own worker thread, which
 * also runs every flush. All appIds share one table, and rows are told apart by appId. Uploads
 * post batches of up to 100 events to the host from uploadHost and delete them only after an HTTP
 * 200.
 */
package com.oplus.nearx.track

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.oplus.nearx.track.internal.model.TrackEvent
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Event tracking for one appId: each [track] call is stored in the track database and the stored
 * events are uploaded in batches by a worker thread of this appId, at once when [UPLOAD_INTERVAL_COUNT]
 * events wait, else after [UPLOAD_INTERVAL_TIME]. Events stay stored until the server accepts them.
 */
class TrackApi private constructor(val appId: Long) {

    class StaticConfig private constructor(val region: String, val enableLog: Boolean) {
        class Builder(private val region: String?) {
            private var enableLog = false
            fun enableLog(enable: Boolean) = apply { enableLog = enable }
            /**
             * A null region becomes an empty string, and that is what each upload then sends.
             */
            fun build() = StaticConfig(region ?: "", enableLog)
        }
    }

    class Config private constructor(val appKey: String, val appSecret: String) {
        class Builder(private val appKey: String, private val appSecret: String) {
            fun build() = Config(appKey, appSecret)
        }
    }

    companion object {
        private const val TAG = "TrackApi"
        const val UPLOAD_INTERVAL_COUNT = 10
        const val UPLOAD_INTERVAL_TIME = 15_000L
        private const val MAX_UPLOAD_NUM = 100
        /**
         * Message codes for the worker: FLUSH uploads at once, while FLUSH_DELAY is the timed
         * upload.
         */
        private const val FLUSH = 100
        private const val FLUSH_DELAY = 101

        /** Host the events go to: the `heytap.sdk.host` setting, else this machine's stand-in server. */
        const val HOST_KEY = "heytap.sdk.host"
        private const val DEFAULT_HOST = "http://127.0.0.1:8090"

        private val instances = ConcurrentHashMap<Long, TrackApi>()

        @Volatile
        internal var context: Context? = null
        @Volatile
        internal var staticConfig: StaticConfig? = null
        private var db: TrackDbHelper? = null

        @JvmStatic
        fun getInstance(appId: Long): TrackApi = instances.getOrPut(appId) { TrackApi(appId) }

        @JvmStatic
        @Synchronized
        fun staticInit(application: Application, config: StaticConfig) {
            // The database helper is replaced only when a different Application is passed in,
            // while the config is always replaced.
            if (context !== application) db = TrackDbHelper(application)
            context = application
            staticConfig = config
        }

        @JvmStatic
        @Synchronized
        fun staticInitIfUninitialized(application: Application, config: StaticConfig) {
            // Both methods lock the companion, so this null check and the init it guards cannot
            // interleave with another init.
            if (context == null) staticInit(application, config)
        }

        /**
         * Read at each upload, so setting the HOST_KEY system property takes effect from the next
         * flush.
         */
        internal fun uploadHost(): String = System.getProperty(HOST_KEY) ?: DEFAULT_HOST

        private fun log(msg: String) {
            if (staticConfig?.enableLog == true) Log.d(TAG, msg)
        }
    }

    @Volatile
    private var config: Config? = null
    /**
     * userId is copied into each event when track is called. customHead is read only when a batch
     * is sent, so a new head also applies to events already waiting.
     */
    @Volatile
    private var userId: String = ""
    @Volatile
    private var customHead: JSONObject = JSONObject()

    private val worker: Handler by lazy {
        // One thread for each TrackApi, named with its appId; it runs every insert and flush in
        // turn, so they never overlap.
        val thread = HandlerThread("com.oplus.nearx.track.Worker.$appId", 5).also { it.start() }
        Handler(thread.looper) { msg ->
            when (msg.what) {
                FLUSH -> {
                    // A pending timed flush is dropped, because this flush already sends what it
                    // would send.
                    worker.removeMessages(FLUSH_DELAY)
                    flush()
                }
                FLUSH_DELAY -> flush()
            }
            true
        }
    }

    /**
     * appKey goes into every upload body; before init, it is sent as an empty string.
     */
    fun init(config: Config) {
        this.config = config
        log("appId=[$appId] init appKey=${config.appKey}")
    }

    fun setUserId(userId: String?) {
        this.userId = userId ?: ""
    }

    fun setCustomHead(head: JSONObject?) {
        customHead = head ?: JSONObject()
    }

    fun track(eventGroup: String, eventId: String, properties: JSONObject?) {
        record(TrackEvent(eventGroup, eventId), properties ?: JSONObject())
    }

    fun track(eventGroup: String, eventId: String, properties: Map<String, *>?) {
        record(TrackEvent(eventGroup, eventId), JSONObject(properties ?: emptyMap<String, Any>()))
    }

    private fun record(event: TrackEvent, properties: JSONObject) {
        val helper = db
        if (helper == null) {
            // Events tracked before staticInit are neither stored nor queued, so they are lost.
            Log.w(TAG, "appId=[$appId] track ${event.eventGroup}/${event.eventId} before staticInit: dropped")
            return
        }
        val data = JSONObject()
            .put("\$event_group", event.eventGroup)
            .put("\$event_id", event.eventId)
            .put("\$user_id", userId)
            .put("\$properties", properties)
        // The time is taken on the caller's thread, so a busy worker does not shift it.
        val time = System.currentTimeMillis()
        worker.post {
            // insert returns how many rows this appId now has waiting, not the id of the new row.
            val count = helper.insert(appId, data.toString(), time)
            log("appId=[$appId] recorded ${event.eventGroup}/${event.eventId}, $count waiting")
            // Example: the tenth waiting event sends FLUSH at once. The first nine arm one
            // FLUSH_DELAY, which later events do not reset, so events at 0 s and 10 s are both
            // sent at 15 s.
            if (count >= UPLOAD_INTERVAL_COUNT) {
                worker.sendEmptyMessage(FLUSH)
            } else if (!worker.hasMessages(FLUSH_DELAY)) {
                worker.sendMessageDelayed(Message.obtain(worker, FLUSH_DELAY), UPLOAD_INTERVAL_TIME)
            }
        }
    }

    /** Uploads the stored events of this appId in batches; runs on the worker thread. */
    private fun flush() {
        val helper = db ?: return
        while (true) {
            // Rows come oldest first, up to 100 at a time: with 250 waiting, the loop sends 100,
            // 100 and 50, then stops on the empty query.
            val events = helper.query(appId, MAX_UPLOAD_NUM)
            if (events.isEmpty()) return
            val body = JSONObject()
                .put("appId", appId)
                .put("appKey", config?.appKey ?: "")
                .put("region", staticConfig?.region ?: "")
                .put("head", customHead)
                .put("events", JSONArray().apply {
                    events.forEach { (_, data, time) -> put(JSONObject(data).put("\$event_time", time)) }
                })
            // On a failed post the loop stops and the rows stay stored; they go out on the next
            // flush, which the next track call arms.
            if (!post("${uploadHost()}/track/v1/upload/$appId", body.toString())) return
            // Rows are deleted by _id only after a successful post, so an event is never dropped
            // between the query and the post.
            helper.delete(events.map { it.first })
            log("appId=[$appId] uploaded ${events.size} events")
        }
    }

    private fun post(url: String, body: String): Boolean {
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            // Kotlin's toByteArray encodes in UTF-8, which matches the Content-Type header.
            conn.outputStream.use { it.write(body.toByteArray()) }
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) Log.w(TAG, "appId=[$appId] upload failed: HTTP $code")
            // Only 200 counts as success; any other status, even another 2xx, keeps the batch for
            // a retry.
            code == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            Log.w(TAG, "appId=[$appId] upload failed: $e")
            // Timeouts, connection errors and bad URLs land here and also count as failure.
            false
        } finally {
            conn?.disconnect()
        }
    }

    /** The track database: one row an event, kept until uploaded. */
    private class TrackDbHelper(context: Context) : SQLiteOpenHelper(context, "track_event.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The appId column lets several TrackApi instances share one table, and AUTOINCREMENT
            // ids only grow, so ordering by _id gives insertion order.
            db.execSQL("CREATE TABLE track_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, appId INTEGER NOT NULL, data TEXT NOT NULL, eventTime INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

        fun insert(appId: Long, data: String, time: Long): Long {
            val db = writableDatabase
            db.insert("track_event", null, ContentValues().apply {
                put("appId", appId)
                put("data", data)
                put("eventTime", time)
            })
            // Only this appId's rows are counted, so other appIds' waiting events do not trigger
            // its upload.
            return android.database.DatabaseUtils.queryNumEntries(db, "track_event", "appId = ?", arrayOf(appId.toString()))
        }

        fun query(appId: Long, limit: Int): List<Triple<Long, String, Long>> =
            readableDatabase.query("track_event", arrayOf("_id", "data", "eventTime"), "appId = ?",
                arrayOf(appId.toString()), null, null, "_id", limit.toString()).use { c ->
                generateSequence { if (c.moveToNext()) Triple(c.getLong(0), c.getString(1), c.getLong(2)) else null }.toList()
            }

        fun delete(ids: List<Long>) {
            val db = writableDatabase
            // One transaction for the whole batch, so it is deleted entirely or not at all.
            db.beginTransaction()
            try {
                ids.forEach { db.delete("track_event", "_id = ?", arrayOf(it.toString())) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
