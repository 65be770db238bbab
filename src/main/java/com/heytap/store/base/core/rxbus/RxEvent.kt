/*
 * Holds an event name as first and its payload as second.
 */
package com.heytap.store.base.core.rxbus

import androidx.core.util.Pair

class RxEvent(eventName: String, eventData: Any) : Pair<String, Any>(eventName, eventData)
