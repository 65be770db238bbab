/*
 * data has two setters, the property's (renamed for Java) and setData, and both store the same
 * field.
 */
package com.heytap.store.platform.track

/**
 * One analytics report: its parameters ([data]: a Bundle or a map of them) or, for a user
 * property, a single string ([dataString]).
 */
class EventData<T> {
    /**
     * Renamed so that the property setter doesn't share setData's JVM signature.
     */
    @set:JvmName("setDataValue")
    var data: T? = null

    var dataString: String? = null

    fun setData(data: T?) {
        this.data = data
    }
}
