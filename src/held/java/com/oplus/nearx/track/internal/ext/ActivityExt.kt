/*
 * Gives an Activity a screen name and screen properties, read from TrackScreen when the Activity
 * implements it.
 */
package com.oplus.nearx.track.internal.ext

import android.app.Activity
import com.oplus.nearx.visulization_assist.TrackScreen
import com.oplus.nearx.visulization_assist.TrackSerializable

fun Activity.name(): String {
    if (this is TrackScreen) {
        return this.getScreenName()
    }
    // Otherwise the runtime class's fully qualified name is used.
    return this.javaClass.name
}

fun Activity.screenProperties(): TrackSerializable? {
    if (this is TrackScreen) {
        return this.getScreenProperties()
    }
    return null
}
