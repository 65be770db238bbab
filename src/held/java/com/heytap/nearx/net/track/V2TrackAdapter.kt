/*
 * Sends collected pairs as a V2 event committed to the track context looked up by appId.
 */
package com.heytap.nearx.net.track

import com.heytap.common.Logger
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.event.TrackEvent

internal class V2TrackAdapter(private val logger: Logger) : TrackAdapter() {

    override fun track(appId: Int, categoryId: String, eventId: String) {
        logger.d("TrackAdapter", "V2TrackAdapter.track $data")
        // The event gets an empty first argument; categoryId goes unused here.
        val trackEvent = TrackEvent("", eventId)
        for ((k, v) in data) {
            trackEvent.add(k, v)
        }
        trackEvent.commit(TrackContext.get(appId))
    }

}
