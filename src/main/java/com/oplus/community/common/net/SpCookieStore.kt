/*
 * Extends the in-memory cookie store by mirroring its per-URI lists into the "cookie" shared
 * preferences file, as one JSON array of HttpCookie under each effective URI key. The constructor
 * loads every saved entry back into uriIndex. add, remove and removeAll first change the parent
 * store, then rewrite or drop the matching preference entry. The file name is fixed, so the name
 * argument appears only in log messages here.
 */
package com.oplus.community.common.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import java.net.HttpCookie
import java.net.URI

/**
 * This class will store/load the cookie from shared preferences.
 */
class SpCookieStore(private val name: String) : InMemoryCookieStore(name) {

    private val sp =
        BaseApp.instance.realApplication.getSharedPreferences("cookie", Context.MODE_PRIVATE)
    private val gson by lazy {
        Gson()
    }

    init {
        // A key that fails to parse is logged and skipped, so the other keys still load; null
        // values are skipped silently and null cookies inside an array are dropped.
        sp.all?.let { mapItem ->
            for (entry in mapItem) {
                try {
                    val value = entry.value ?: continue
                    val uri = URI.create(entry.key)
                    val cookies: ArrayList<HttpCookie> = gson.fromJson(value.toString(),
                        object : TypeToken<ArrayList<HttpCookie>>() {}.type)
                    uriIndex[uri] = ArrayList(cookies.filterNotNull())
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "Error while loading key = ${entry.key}, " +
                            "from cookie store named $name", e)
                }
            }
        }
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        // Locking on sp makes the saved list match the in-memory list that this add just produced.
        synchronized(sp) {
            super.add(uri, cookie)

            uri?.let {
                val effectiveUri = getEffectiveURI(it)
                // When the parent kept no list for this URI there is nothing to save, and the
                // return leaves add itself.
                val cookies = uriIndex[effectiveUri] ?: return
                sp.edit().apply {
                    putString(effectiveUri.toString(), gson.toJson(ArrayList(cookies)))
                }.apply()
            }
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        val result = super.remove(uri, cookie)

        uri?.let {
            val effectiveUri = getEffectiveURI(it)
            // A missing list after removal deletes the key; otherwise the remaining cookies
            // overwrite the saved array.
            val cookies = uriIndex[effectiveUri]
            if (cookies == null) {
                sp.edit().remove(effectiveUri.toString()).apply()
            } else {
                sp.edit().putString(effectiveUri.toString(), gson.toJson(ArrayList(cookies))).apply()
            }
        }
        return result
    }

    override fun removeAll(): Boolean {
        synchronized(sp) {
            super.removeAll()
            sp.edit().apply {
                // clear() drops every key in the cookie preferences file, not only URIs this
                // instance loaded.
                clear()
            }.apply()
        }
        // Returns true whatever the parent's removeAll reported.
        return true
    }

    companion object {
        private const val TAG = "SpCookieStore"
    }
}
