/*
 * Routes observer registration and value posting for one key through a LifecycleLiveData, always
 * on the main thread. Each caller's Observer is wrapped in an ObserverWrapper and recorded in
 * observerMap, so removeObserver can find the wrapper that liveData actually holds. Public methods
 * reach the main thread through runMain, and delayed posts are queued on mainHandler.
 * Lifecycle-bound registrations get two cleanup hooks: forgetOnDestroy drops the map entry when
 * the owner is destroyed, and removeOnDestroy uses reflection to find a LifecycleOwner in the
 * observer and detach the wrapper when that owner is destroyed.
 */
package com.oplus.community.bus.internal

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.BusLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.joor.Reflect

/**
 * Real event bus. All [liveData] operations must be on the main thread.
 */
internal class SingleLiveEvent<T>(key: String) : Observable<T> {

    /**
     * Main-looper handler used by runMain and by both postDelay overloads, so delayed runnables
     * also run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keeps the key so that each removal on it can report to LiveDataBus.
     */
    private var liveData = LifecycleLiveData<T>(key)

    /**
     * Maps each caller's observer to its registered wrapper. Registering the same observer again
     * replaces the entry, so only the newest wrapper is found by removeObserver.
     */
    private val observerMap = mutableMapOf<Observer<T>, ObserverWrapper<T>>()

    fun hasObservers(): Boolean {
        return liveData.hasObservers()
    }

    @MainThread
    private fun observeInternal(owner: LifecycleOwner, observer: Observer<T>) {
        // The flag is true once liveData.version is above -1; the sticky variants always pass
        // false instead.
        val observerWrapper = ObserverWrapper(observer, liveData.version > -1)
        observerMap[observer] = observerWrapper
        liveData.observe(owner, observerWrapper)
        // Both hooks compare the map entry by identity, so a newer wrapper for the same observer
        // is left in place.
        forgetOnDestroy(owner, observer, observerWrapper)
        removeOnDestroy(observerWrapper)
    }

    @MainThread
    private fun observeForeverInternal(observer: Observer<T>) {
        val observerWrapper = ObserverWrapper(observer, liveData.version > -1)
        observerMap[observer] = observerWrapper
        liveData.observeForever(observerWrapper)
    }

    @MainThread
    private fun observeStickyInternal(owner: LifecycleOwner, observer: Observer<T>) {
        val observeWrapper = ObserverWrapper(observer, false)
        observerMap[observer] = observeWrapper
        liveData.observe(owner, observeWrapper)
        forgetOnDestroy(owner, observer, observeWrapper)
        removeOnDestroy(observeWrapper)
    }

    @MainThread
    private fun observeStickyForeverInternal(observer: Observer<T>) {
        val observerWrapper = ObserverWrapper(observer, false)
        observerMap[observer] = observerWrapper
        liveData.observeForever(observerWrapper)
    }

    /**
     * liveData drops the wrapper when [owner] is destroyed; the map entry goes with it.
     */
    private fun forgetOnDestroy(owner: LifecycleOwner, observer: Observer<T>, observerWrapper: ObserverWrapper<T>) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && observerMap[observer] === observerWrapper) {
                observerMap.remove(observer)
            }
        })
    }

    @MainThread
    private fun postInternal(value: T) {
        liveData.value = value
    }

    @MainThread
    private fun removeObserverInternal(observer: Observer<T>) {
        // An observer with no map entry, such as one already forgotten on destroy, is passed to
        // liveData.removeObserver unchanged.
        val mObserver = if (observerMap.containsKey(observer)) {
            observerMap.remove(observer)!!
        } else {
            observer
        }
        liveData.removeObserver(mObserver)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        runMain {
            observeInternal(owner, observer)
        }
    }

    override fun observeForever(observer: Observer<T>) {
        runMain {
            observeForeverInternal(observer)
        }
    }

    override fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        runMain {
            observeStickyInternal(owner, observer)
        }
    }

    override fun observeStickyForever(observer: Observer<T>) {
        runMain {
            observeStickyForeverInternal(observer)
        }
    }

    override fun post(value: T) {
        runMain {
            postInternal(value)
        }
    }

    override fun postDelay(value: T, delayMillis: Long) {
        // After delayMillis the value is set whatever the state of any lifecycle.
        mainHandler.postDelayed(EventPoster(value), delayMillis)
    }

    override fun postDelay(owner: LifecycleOwner, value: T, delayMillis: Long) {
        // When the delay ends, the value is dropped unless the owner is at least STARTED.
        mainHandler.postDelayed(LifeEventPoster(value, owner), delayMillis)
    }

    override fun removeObserver(observer: Observer<T>) {
        runMain {
            removeObserverInternal(observer)
        }
    }

    /**
     * 使用了[Reflect]尝试获取[observerWrapper]内observer持有的[LifecycleOwner]，并通过其[Lifecycle]监听生命周期，
     * 在ON_DESTROY时将其移除，从而使有明确业务生命周期的observer不需要在自身层面解注册。
     *
     * 反射依赖于Kotlin编译闭包后的类结构，这并不稳定，因此这个功能的逻辑独立为一个函数，
     * 任何异常在被捕获后，不会造成任何副作用。
     */
    @Suppress("unchecked_cast")
    private fun removeOnDestroy(observerWrapper: ObserverWrapper<T>) {
        val observer: Observer<T> = observerWrapper.observer
        try {
            // Takes the first field whose type is a LifecycleOwner, such as an owner captured by a
            // lambda; with no such field, nothing is registered.
            val lifeOwner = Reflect.on(observer).fields().values
                .find { field -> LifecycleOwner::class.java.isAssignableFrom(field.type()) }?.get<LifecycleOwner>()
            if (lifeOwner != null) {
                val owner = lifeOwner as LifecycleOwner
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            if (observerMap[observer] === observerWrapper) {
                                observerMap.remove(observer)
                            }
                            // Unlike forgetOnDestroy, this also detaches the wrapper from liveData
                            // and then unregisters its own lifecycle observer.
                            liveData.removeObserver(observerWrapper)
                            owner.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        } catch (throwable: Exception) {
        }
    }

    private inner class EventPoster(val newValue: T) : Runnable {
        override fun run() {
            postInternal(newValue)
        }
    }

    private inner class LifeEventPoster(private val newValue: T, private val lifecycleOwner: LifecycleOwner?) : Runnable {
        override fun run() {
            lifecycleOwner?.lifecycle?.let {
                // Only STARTED or RESUMED pass; an owner that is merely CREATED or already
                // DESTROYED gets nothing.
                if (it.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    postInternal(newValue)
                }
            }
        }
    }

    /**
     * LiveData whose observers count as active from CREATED on, and whose every removal reports
     * the key to LiveDataBus.
     */
    class LifecycleLiveData<T>(private val key: String) : BusLiveData<T>() {

        // Observers are always treated as active from the CREATED state on.
        private fun lifecycleObserverAlwaysActive(): Boolean {
            return true
        }

        override fun observerActiveLevel(): Lifecycle.State {
            // Always CREATED, because lifecycleObserverAlwaysActive returns true; the STARTED
            // branch is never taken.
            return if (lifecycleObserverAlwaysActive()) {
                Lifecycle.State.CREATED
            } else {
                Lifecycle.State.STARTED
            }
        }

        override fun removeObserver(observer: Observer<in T>) {
            super.removeObserver(observer)
            // Runs on each removal, even when other observers of this key remain.
            LiveDataBus.removeEvent(key)
        }
    }

    private fun runMain(job: () -> Unit) {
        val myLooper = Looper.myLooper()
        // On the main thread, the job runs at once; from any other thread it is queued, so it
        // finishes after the caller has returned.
        if (myLooper == Looper.getMainLooper()) {
            job()
        } else {
            mainHandler.post {
                job()
            }
        }
    }
}
