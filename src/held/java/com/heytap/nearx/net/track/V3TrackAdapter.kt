/*
 * Sends collected pairs through the V3 library as a JSON object under categoryId and eventId.
 */
package com.heytap.nearx.net.track

import com.heytap.common.Logger
import com.oplus.nearx.track.TrackApi
import org.json.JSONException

internal class V3TrackAdapter(private val logger: Logger) : TrackAdapter() {

    @Throws(JSONException::class)
    override fun track(appId: Int, categoryId: String, eventId: String) {
        logger.d("TrackAdapter", "V3TrackAdapter.track $data")
        // Nulls cannot reach here, since add drops them.
        val param = toJSONObject(data)
        TrackApi.getInstance(20214L).track(categoryId, eventId, param)
    }

}
