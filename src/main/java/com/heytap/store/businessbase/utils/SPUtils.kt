/*
 * Keeps lists of strings as JSON arrays in one private SharedPreferences file, using Gson to
 * convert between lists and JSON. The preferences handle is created on first use and shared by
 * every method. addStringList and getStringList do their work inside an Observable on the RxJava
 * io scheduler, so nothing runs until it is subscribed. clearStringList writes straight away on
 * the caller's thread. A missing or unavailable preferences handle turns writes into no-ops.
 */
package com.heytap.store.businessbase.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.platform.tools.ContextGetterUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

object SPUtils {

    private const val SP_NAME = "oppo_store_in"

    /**
     * If opening the normal preferences throws, the same file name is opened from device-protected
     * storage instead; if that also throws, the lazy init fails and is retried on the next access.
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        try {
            ContextGetterUtils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            ContextGetterUtils.getApp().createDeviceProtectedStorageContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    fun addStringList(key: String, strings: Array<String>, isUnique: Boolean = true, limitCount: Int? = null): Observable<List<String>> {
        // Each new string is put at the front, so the last one in the array ends up first. For
        // example, stored [a,b], strings [c,a], unique: c gives [c,a,b]; a is removed then
        // re-added, giving [a,c,b]; limitCount 2 leaves [a,c].
        return Observable.create<List<String>> { emitter ->
            val list = LinkedList<String>();
            val data = sharedPreferences?.getString(key, createStringFromList(emptyList()))
                    ?: createStringFromList(emptyList())
            list.addAll(createListFromString(data))
            for (string in strings) {
                if (isUnique) {
                    // Only the first match is removed, so duplicates already stored before the
                    // unique add stay in the list.
                    if (list.contains(string)) {
                        list.remove(string);
                    }
                }
                list.addFirst(string)
            }
            var lastList = list.toMutableList()
            if (limitCount != null) {
                if (limitCount < list.size) {
                    // Trimming keeps the front entries, which are the newest, and drops the oldest
                    // from the tail.
                    lastList = list.subList(0, limitCount)
                }
            }
            // apply() writes to disk asynchronously, so the list is emitted before the write is
            // known to have finished; with no preferences handle, the list is still emitted but
            // nothing is saved.
            sharedPreferences?.edit()?.putString(key, createStringFromList(lastList))?.apply();
            emitter?.onNext(lastList);
            emitter?.onComplete();
        }.subscribeOn(Schedulers.io())
    }

    private fun createListFromString(data: String): List<String> {
        return Gson().fromJson(data, object : TypeToken<List<String>>() {}.type)
    }

    private fun createStringFromList(data: List<String>): String {
        return Gson().toJson(data)
    }

    /**
     * Writes an empty JSON array rather than removing the key, so later reads parse it to an empty
     * list.
     */
    fun clearStringList(key: String) {
        sharedPreferences?.edit()?.putString(key, createStringFromList(emptyList()))?.apply();
    }

    fun getStringList(key: String): Observable<List<String>> {
        return Observable.create<List<String>> { emitter ->
            if (sharedPreferences != null) {
                // A missing key reads as an empty JSON array, so it parses to an empty list.
                emitter?.onNext(sharedPreferences?.getString(key, createStringFromList(emptyList()))?.run {
                    createListFromString(this)
                } ?: emptyList());
                emitter?.onComplete()
            } else {
                // Subscribers see this as a failure instead of an empty list.
                emitter?.onError(Exception("sp is null"))
                emitter?.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

}
