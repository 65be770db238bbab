/*
 * A single shared registry that maps string keys to LiveData channels. Each channel is created on
 * first request as a BusMutableLiveData, so new observers skip values sent earlier. Callers get
 * the instance through get, fetch a channel with with and drop it with remove. The methods that
 * touch the map are synchronized on the instance.
 */
package com.platform.account.webview.util

import androidx.lifecycle.MutableLiveData

class LiveEventBus private constructor() {

    /**
     * 私有静态内部类，达到懒加载目的，Java默认是线程安全
     */
    private object SingletonHolder{
        val LIVE_DATA_BUS = LiveEventBus()
    }

    /**
     * 获得对象的方法，方法用@JvmStatic修饰，这样构建java调用可以当静态方法
     */
    companion object {
        @JvmStatic
        fun get(): LiveEventBus{
            return LiveEventBus.SingletonHolder.LIVE_DATA_BUS
        }
    }

    /**
     * 存放订阅者
     */
    private val bus: MutableMap<String, MutableLiveData<Any>>

    init {
        bus = HashMap()
    }


    /**
     * 根据key, 获取MutableLiveData对象
     *
     * @param key   订阅者
     * @param type  订阅者泛型
     */
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): MutableLiveData<T>? {
        if (!bus.containsKey(key)) {
            bus[key] = BusMutableLiveData()
        }
        // The type argument is never used and the cast is unchecked, so callers can share one key
        // while asking for different types.
        return bus[key] as MutableLiveData<T>?
    }


    /**
     * 订阅者
     * 根据key, 获取MutableLiveData对象
     *
     * @param key 订阅者
     */
    @Synchronized
    fun with(key: String): MutableLiveData<Any>? {
        return with(key, Any::class.java)
    }

    @Synchronized
    fun remove(key: String?): MutableLiveData<*>? {
        return bus.remove(key)
    }


}
