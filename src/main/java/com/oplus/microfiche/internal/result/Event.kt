/*
 * Once contentIfNotHandled has returned the content, hasBeenHandled stays true for good.
 * peekContent returns the content at any time without touching the flag.
 */
package com.oplus.microfiche.internal.result

/**
 * A LiveData value that is handed out once: [contentIfNotHandled] gives the content the first time
 * and null afterwards (so a configuration change does not repeat a one-shot action).
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
