/*
 * Callback pair for the app's foreground-to-background and background-to-foreground transitions.
 */
package com.zallanex.fpsviewer.background

interface BackgroundCallback {
    fun onFore2background()
    fun onBack2foreground()
}
