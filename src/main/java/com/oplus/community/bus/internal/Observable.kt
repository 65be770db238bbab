/*
 * Declares one bus channel's observe and post API. Each observe form comes with a LifecycleOwner
 * and without one, and the forms without an owner have nothing in this interface to end them but
 * removeObserver.
 */
package com.oplus.community.bus.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * One channel of the bus. Plain observers skip the value set before they registered; sticky ones
 * get it.
 */
interface Observable<T> {

    fun observe(owner: LifecycleOwner, observer: Observer<T>)

    fun observeForever(observer: Observer<T>)

    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>)

    fun observeStickyForever(observer: Observer<T>)

    /**
     * post and the two postDelay forms are the only ways to set a channel's value, which sticky
     * observers then receive.
     */
    fun post(value: T)

    fun postDelay(value: T, delayMillis: Long)

    /**
     * The owner-taking form ties the delayed post to a lifecycle; what happens when it ends is up
     * to the implementation.
     */
    fun postDelay(owner: LifecycleOwner, value: T, delayMillis: Long)

    fun removeObserver(observer: Observer<T>)
}
