/*
 * Immutable pair of event group and event id with value equality.
 */
package com.oplus.nearx.track.internal.model

data class TrackEvent(val eventGroup: String, val eventId: String)
