/*
 * A one-shot wrapper: the first getContentIfNotHandled call flips hasBeenHandled, which only this
 * class can set, while peekContent ignores the flag.
 */
package com.oplus.community.common.nav

/**
 * Wraps a value sent through LiveData that is to be handled once (a navigation, a toast).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content and marks it handled, or null when it was handled before. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag is set before the content is returned, so every later call gets null, from
            // any observer.
            hasBeenHandled = true
            content
        }
    }

    /** Returns the content, handled or not. */
    fun peekContent(): T = content
}
