/*
 * Sets the whole activity window's transparency through a Context extension, next to two
 * status-bar text helpers.
 */
package com.heytap.store.businessbase.utils

import android.app.Activity
import android.content.Context

    fun setStatusBarTextWhite(activity: Activity) {

    }

    fun setStatusBarTextBlack(activity: Activity) {


    }

    /**
     * Contexts that are not an Activity are ignored.
     */
    fun Context.setActivityAlpha(alpha: Float){
        (this as? android.app.Activity)?.let { activity ->
            val lp = activity.window.attributes
            // Window alpha runs from 0.0, fully transparent, to 1.0, opaque.
            lp.alpha = alpha
            // Assigning the attributes back is what applies the change to the window.
            activity.window.attributes = lp
        }
    }
