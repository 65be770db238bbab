/*
 * Stores and reads the HTTP DNS cache in a per-process SQLite database: domain unit sets, domain
 * white lists, server host lists, resolved IP entries and address records. Callers get one shared
 * instance from getDataBase, and close() discards it. Every write runs inside
 * database.doTransaction, and every read goes through database.query. Each method catches any
 * exception, logs it at verbose level and returns nothing, an empty result or null, so storage
 * errors never reach the caller. Address records are put together from two tables: the AddressInfo
 * row first, then its IpInfo rows for the same host, dnsType and carrier.
 */
package com.heytap.httpdns

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.IDbTransactionCallback
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.baselib.database.param.QueryParam
import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.util.default_
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.domainUnit.DomainUnitEntity
import com.heytap.httpdns.serverHost.ServerHostInfo
import com.heytap.httpdns.whilteList.DomainWhiteEntity
import okhttp3.httpdns.IpInfo

class HttpDnsDao private constructor(val context: Context, private val logger: Logger? = null, private var processFlag: String? = "") {
    companion object {

        const val TAG = "HttpDnsDao"
        const val DB_VERSION = 1
        const val DB_NAME_BASE = "net_okhttp_v3"

        @Volatile
        private var DATABASE: HttpDnsDao? = null
        fun getDataBase(context: Context, logger: Logger? = null, processFlag: String? = "", appIdSuffix: String = ""): HttpDnsDao {
            if (DATABASE == null) {
                synchronized(HttpDnsDao::class.java) {
                    if (DATABASE == null) {
                        DATABASE = HttpDnsDao(context, logger, processFlag)
                    }
                }
            }
            return DATABASE!!
        }

        /**
         * Closes the open database and clears the singleton, so the next getDataBase call builds a
         * fresh instance that opens the file again.
         */
        fun close() {
            DATABASE?.database?.close()
            DATABASE = null
        }
    }

    // one database file per process flag
    private val dbName: String by lazy {
        // For example, processFlag "push" gives "net_okhttp_v3_push.db", while null or "" gives
        // "net_okhttp_v3.db".
        if (processFlag.isNullOrEmpty()) {
            "$DB_NAME_BASE.db"
        } else {
            "${DB_NAME_BASE}_${processFlag}.db"
        }
    }

    /**
     * Turns the value into text with toString() and quotes it for direct use in a WHERE string. A
     * null value becomes the quoted text 'null', not SQL NULL, and a number such as 443 becomes
     * '443'.
     */
    private fun sqlValue(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Built on first access, so the file is opened only when the first read or write happens.
     */
    val database: TapDatabase by lazy {
        TapDatabase(context, DbConfig(dbName, DB_VERSION,
            DomainUnitEntity::class.java,
            DomainWhiteEntity::class.java,
            ServerHostInfo::class.java,
            IpInfo::class.java,
            DomainUnitEntity::class.java,
            AddressInfo::class.java
        ))
    }
    /**
     * This and the other methods that hand over a named callback differ only in which callback
     * runs inside the transaction; each logs and swallows any failure.
     */
    fun clearAddressInfoList() {
        try {
            database.doTransaction(ClearAddressInfoListCallback())
        } catch (e: Exception) {
            logger?.v(TAG, "clearAddressInfoList sqlite error")
        }
    }
    fun clearIpInfolist() {
        try {
            database.doTransaction(ClearIpInfolistCallback())
        } catch (e: Exception) {
            logger?.v(TAG, "clearIpInfolist sqlite error")
        }
    }
    fun dropAllUnitData() {
        try {
            database.doTransaction(DropAllUnitDataCallback())
        } catch (e: Exception) {
            logger?.v(TAG, "dropAllUnitData sqlite error")
        }
    }
    fun updateAddressInfos(addressInfo:AddressInfo) {
        try {
            database.doTransaction(UpdateAddressInfosCallback(addressInfo))
        } catch (e: Exception) {
            logger?.v(TAG, "updateAddressInfos sqlite error")
        }
    }
    fun dropDnUnit(host:String, aug:String?) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // With no aug, every unit row for the host is removed whatever its aug is;
                    // otherwise only the row with both the matching host and aug goes.
                    if (aug.isNullOrEmpty()){
                     db.delete("host = " + sqlValue(host), DomainUnitEntity::class.java)
                    }else {
                        db.delete(
                            "host=" + sqlValue(host) + " and aug=" + sqlValue(aug),
                            DomainUnitEntity::class.java
                        )
                    }
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "dropDnUnit sqlite error")
        }
    }
    fun updateDnUnitSet(setInfo:DomainUnitEntity) {
        try {
            val host:String = setInfo.host
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    var delRet:Int
                    // Clearing first and then inserting in the same transaction leaves exactly one
                    // fresh row for this host/aug pair. When aug is empty, the clear widens to
                    // every unit row for the host.
                    if (default_(setInfo.aug).isEmpty()) {
                        delRet = db.delete("host = " + sqlValue(host), DomainUnitEntity::class.java)
                    }else {
                        delRet = db.delete("host=" + sqlValue(host) + " and aug=" + sqlValue(setInfo.aug), DomainUnitEntity::class.java)
                    }
                    val insert = db.insert<DomainUnitEntity>(
                        listOf(setInfo),
                        ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT
                    )
                    // getOrNull(0) logs the first insert result and tolerates a null or empty
                    // result list.
                    logger?.d(TAG, "updateDnUnitSet del $setInfo: $delRet and insertRet:" + insert?.getOrNull(0))
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "updateDnUnitSet sqlite error")
        }
    }
    fun clearDnUnitSet(host:String, aug:String) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    var delRet:Int
                    // Uses the same empty-aug widening as updateDnUnitSet, but inserts nothing
                    // afterwards.
                    if (default_(aug).isEmpty()) {
                        delRet = db.delete("host = " + sqlValue(host), DomainUnitEntity::class.java)
                    } else {
                        delRet = db.delete("host=" + sqlValue(host) + " and aug=" + sqlValue(aug), DomainUnitEntity::class.java)
                    }
                    logger?.d(TAG, "updateDnUnitSet del $host: $delRet")
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "clearDnUnitSet sqlite error")
        }
    }
    fun getAllDnUnitSet():List<DomainUnitEntity> {
        try {
            // A null query result becomes an empty list, so callers never need to check for null.
            return database.query(QueryParam(), DomainUnitEntity::class.java) ?: emptyList()
        } catch (e: Exception) {
            logger?.v(TAG, "getAllDnUnitSet sqlite error")
            return emptyList()
        }
    }
    fun getDnUnitSet(host:String):List<DomainUnitEntity> {
        try {
            // The host is bound through a placeholder instead of sqlValue, and every aug stored
            // for the host is returned.
            return database.query(QueryParam(false, null, "host = ?", arrayOf(host)), DomainUnitEntity::class.java) ?: emptyList()
        } catch (e: Exception) {
            logger?.v(TAG, "getDnUnitSet sqlite error")
            return emptyList()
        }
    }
    fun addWhiteList(dnList:List<DomainWhiteEntity>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // Replace-on-conflict adds rows to the ones already stored; nothing is removed
                    // first.
                    db.insert<DomainWhiteEntity>(
                        dnList,
                        ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT
                    )
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "addWhiteList sqlite error")
        }
    }
    fun getWhiteDomainList():List<DomainWhiteEntity> {
        try {
            return database.query(QueryParam(), DomainWhiteEntity::class.java) ?: emptyList()
        } catch (e: Exception) {
            logger?.v(TAG, "getWhiteDomainList sqlite error")
            return emptyList()
        }
    }
    fun updateWhiteDomainList(dnList:List<DomainWhiteEntity>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // An empty WHERE string is passed as the delete condition before the new list
                    // goes in, all in one transaction.
                    db.delete("", DomainWhiteEntity::class.java)
                    db.insert<DomainWhiteEntity>(
                        dnList,
                        ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT
                    )
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "updateWhiteDomainList sqlite error")
        }
    }
    fun clearWhiteList() {
        try {
            database.doTransaction(ClearWhiteListCallback())
        } catch (e: Exception) {
            logger?.v(TAG, "clearWhiteList sqlite error")
        }
    }
    /**
     * Unlike the list readers above, this returns null on error and passes a null query result
     * through, so callers can tell a failed read from an empty one.
     */
    fun queryIpInfoList(host:String, dnsType:DnsType, carrier:String):List<IpInfo>? {
        try {
            return database.query(QueryParam(false, null, "host = ? AND dnsType = ? AND carrier = ?", arrayOf(host, dnsType.value().toString(), carrier)), IpInfo::class.java)
        } catch (e: Exception) {
            logger?.v(TAG, "queryIpInfoList sqlite error")
            return null
        }
    }
    fun queryIpInfoByType(dnsType:DnsType):Map<String, List<IpInfo>> {
        try {
            // Groups rows by host and carrier joined with no separator, for example host "a.com"
            // with carrier "cm" gives the key "a.comcm".
            return database.query(QueryParam(false, null, "dnsType = ?", arrayOf(dnsType.value().toString())), IpInfo::class.java)?.groupBy { "${it.host}${it.carrier}" } ?: emptyMap()
        } catch (e: Exception) {
            logger?.v(TAG, "queryIpInfoByType sqlite error")
            return emptyMap()
        }
    }
    fun updateIpInfo(ipList:List<IpInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // Only the three failure columns change. Each row is matched on all six
                    // identifying columns, and an entry with no stored row is not inserted; its
                    // count of 0 shows up only in the log.
                    ipList.forEach { ip ->
                        val cv = ContentValues()
                        cv.put("failCount", ip.failCount)
                        cv.put("failTime", ip.failTime)
                        cv.put("failMsg", ip.failMsg)
                        val i = db.update(cv, "host = " + sqlValue(ip.host) + " AND carrier = " + sqlValue(ip.carrier) + " AND dnsType = " + sqlValue(ip.dnsType) + " AND ip = " + sqlValue(ip.ip) + " AND port = " + sqlValue(ip.port) + " AND dn_unit_set = " + sqlValue(ip.dnUnitSet), IpInfo::class.java)
                        logger?.v(TAG, "updateIpInfo $ip result $i")
                    }
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "updateIpInfo sqlite error")
        }
    }
    fun insertOrReplaceIpInfo(ipList:List<IpInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // Deletes every stored row for each host/carrier/dnsType group in the list, so
                    // IPs missing from the new list drop out of the cache. A group that appears
                    // more than once is just deleted again, which is harmless.
                    ipList.forEach { ipInfo ->
                        db.delete("host = " + sqlValue(ipInfo.host) + " AND carrier = " + sqlValue(ipInfo.carrier) + " AND dnsType = " + sqlValue(ipInfo.dnsType), IpInfo::class.java)
                    }
                    // The whole list is inserted once, after all groups have been cleared.
                    db.insert<IpInfo>(ipList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "insertOrReplaceIpInfo sqlite error")
        }
    }
    fun updateServerHostList(presetHost:String, carrier:String?, list:List<ServerHostInfo>) {
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    // Replaces every server host row under this preset host with the new list.
                    db.delete("presetHost = " + sqlValue(presetHost), ServerHostInfo::class.java)
                    // Changes the caller's objects in place, so each inserted row carries the
                    // given carrier.
                    list.forEach { info -> info.carrier = default_(carrier) }
                    db.insert(list, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                    return true
                }
            })
        } catch (e: Exception) {
            logger?.v(TAG, "updateServerHostList sqlite error")
        }
    }
    fun dropServerList() {
        try {
            database.doTransaction(DropServerListCallback())
        } catch (e: Exception) {
            logger?.v(TAG, "dropServerList sqlite error")
        }
    }
    fun queryServerHostList():List<ServerHostInfo>? {
        try {
            return database.query(QueryParam(), ServerHostInfo::class.java)
        } catch (e: Exception) {
            logger?.v(TAG, "queryServerHostList sqlite error")
            return null
        }
    }
    fun queryServerListByHost(host:String):List<ServerHostInfo>? {
        try {
            return database.query(QueryParam(false, null, "presetHost = ?", arrayOf(host)), ServerHostInfo::class.java)
        } catch (e: Exception) {
            logger?.v(TAG, "queryServerListByHost sqlite error")
            return null
        }
    }
    /**
     * Reads the first matching AddressInfo row, then fills its ipList from the IpInfo table using
     * the same three keys.
     */
    fun queryAddressInfoList(host:String, dnsType:DnsType, carrier:String):AddressInfo? {
        try {
            val listByHost = database.query(QueryParam(false, null, "host = ? AND dnsType = ? AND carrier = ?", arrayOf(host, dnsType.value().toString(), carrier)), AddressInfo::class.java)?.firstOrNull()
            // queryIpInfoList catches its own errors. If it fails, it returns null and the ipList
            // stays as it was loaded.
            val ipByType = queryIpInfoList(host, dnsType, carrier)
            listByHost?.let {
                val muList = it.ipList
                // The loaded ipList is replaced, not added to. When no AddressInfo row exists, the
                // IP rows are dropped and null is returned.
                ipByType?.let {
                    muList.clear()
                    muList.addAll(it)
                }
            }
            return listByHost
        } catch (e: Exception) {
            logger?.v(TAG, "queryAddressInfoList sqlite error")
            return null
        }
    }
    fun queryAddressInfoAll():List<AddressInfo>? {
        try {
            val allInfos = database.query(QueryParam(), AddressInfo::class.java)
            allInfos?.forEach {item ->
                val ipByType = queryIpInfoList(item.host, DnsType.typeOf(item.dnsType), item.carrier)
                ipByType?.let { item.ipList.addAll(it) }
            }
            return allInfos
        } catch (e: Exception) {
            logger?.v(TAG, "queryAddressInfoAll sqlite error")
            return null
        }
    }
}
