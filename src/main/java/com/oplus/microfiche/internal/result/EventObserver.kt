/*
 * Lifecycle observer that passes each event's not-yet-handled content to a callback.
 */
package com.oplus.microfiche.internal.result

import androidx.lifecycle.Observer

internal class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<Event<out T>> {
    override fun onChanged(value: Event<out T>) {
        // Null content is skipped, so the callback never receives null.
        value.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}
