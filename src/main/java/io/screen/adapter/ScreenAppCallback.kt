/*
 * Passes each configuration change this component receives to the supplied callback, while
 * low-memory notifications are accepted and ignored.
 */
package io.screen.adapter

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ScreenAppCallback(
    private val callback: (Configuration) -> Unit
) : ComponentCallbacks {

    override fun onLowMemory() = Unit

    override fun onConfigurationChanged(newConfig: Configuration) =
        callback(newConfig)
}
