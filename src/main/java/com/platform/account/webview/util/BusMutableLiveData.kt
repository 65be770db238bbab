/*
 * Extends MutableLiveData so that an observer added through observe with a lifecycle owner does
 * not receive the value set before it subscribed. After the normal registration, hook uses
 * reflection on LiveData's private fields to copy the data's current version into the new
 * observer's wrapper. LiveData then treats the stored value as already seen. If reflection fails,
 * the error is only logged and the observer keeps the default behaviour, so it still gets the
 * stored value.
 */
package com.platform.account.webview.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class BusMutableLiveData<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "BusMutableLiveData"
    }

    /**
     * 将新订阅者的版本号同步为当前数据版本，避免收到订阅之前发送的数据
     */
    private fun hook(observer: Observer<in T>) {
        //get wrapper's version
        val classLiveData = LiveData::class.java
        val fieldObservers = classLiveData.getDeclaredField("mObservers")
        fieldObservers.isAccessible = true

        val objectObservers = fieldObservers.get(this)
        val classObservers: Class<*> = objectObservers.javaClass
        val methodGet = classObservers.getDeclaredMethod("get", Any::class.java)
        methodGet.isAccessible = true

        //get the wrapper entry of this observer
        val objectWrapperEntry = methodGet.invoke(objectObservers, observer)
        var objectWrapper: Any? = null
        if (objectWrapperEntry is Map.Entry<*, *>) {
            objectWrapper = objectWrapperEntry.value
        }
        if (objectWrapper == null) {
            throw NullPointerException("Wrapper can not be null!")
        }
        // The stored entry value is a subclass of the wrapper type, and mLastVersion is declared
        // on that wrapper type, so the superclass is read.
        val classObserverWrapper: Class<*> = objectWrapper.javaClass.superclass
        val fieldLastVersion = classObserverWrapper.getDeclaredField("mLastVersion")
        fieldLastVersion.isAccessible = true

        //set wrapper's version
        val fieldVersion = classLiveData.getDeclaredField("mVersion")
        fieldVersion.isAccessible = true
        val objectVersion = fieldVersion[this]
        // LiveData skips an observer whose last version is at least the data version. For example,
        // with mVersion 3 the new observer is notified only from the next setValue onward.
        fieldLastVersion[objectWrapper] = objectVersion
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This must run before hook, because the wrapper exists in mObservers only after
        // super.observe has added it.
        super.observe(owner, observer)
        try {
            hook(observer)
        } catch (e: Exception) {
            AccountLogUtil.e(TAG, "catch=" + e.message)
        }
    }
}
