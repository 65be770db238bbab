/*
 * Null-tolerant helpers for collection checks, plus factory methods exposed as static members for
 * Java callers; each factory returns a new, empty, mutable instance on every call.
 */
package com.platform.usercenter.mctools.datastructure

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import kotlin.jvm.JvmStatic

object CollectionsUtils {

    @JvmStatic
    fun <T> isNullOrEmpty(list: Collection<T>?): Boolean {
        return list == null || list.isEmpty()
    }

    @JvmStatic
    fun <T> size(list: Collection<T>?): Int {
        // A null collection counts as size 0, matching isNullOrEmpty treating null as empty.
        return list?.size ?: 0
    }

    @JvmStatic
    fun <E> newArrayList(): ArrayList<E> {
        return ArrayList()
    }

    @JvmStatic
    fun <K, V> newHashMap(): HashMap<K, V> {
        return HashMap()
    }

    @JvmStatic
    fun <E> newHashSet(): HashSet<E> {
        return HashSet()
    }
}
