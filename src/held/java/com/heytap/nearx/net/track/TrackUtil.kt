/*
 * Probes which tracking libraries are usable; any throwable, such as a missing class, becomes
 * false so the factory falls through.
 */
package com.heytap.nearx.net.track

import android.content.Context
import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.statistics.NearMeStatistics
import com.oplus.nearx.track.TrackApi

object TrackUtil {

    /**
     * Turning this off makes hasV3 report false without touching the library.
     */
    var enableV3 = true

    fun hasV1(context: Context): Boolean {
        return try {
            NearMeStatistics.isSwitchOn(context)
        } catch (t: Throwable) {
            false
        }
    }

    fun hasV2(): Boolean {
        return try {
            NearxTrackHelper.hasInit
        } catch (t: Throwable) {
            false
        }
    }


    fun hasV3(): Boolean {
        return try {
            if (!enableV3) {
                return false
            }
            TrackApi.getInstance(20214L)
            true
        } catch (t: Throwable) {
            false
        }
    }

    fun initTrackV3() {
        val config =  TrackApi.Config.Builder("YOUR_APP_ID","YOUR_APP_SECRET").build()
        // Initializes the same instance that hasV3 probes and V3TrackAdapter sends through.
        TrackApi.getInstance(20214L).init(config)
    }

}
