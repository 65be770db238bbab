/*
 * Walks the chain of ContextWrapper base contexts until it finds an Activity, and returns null for
 * a null context or a chain without an Activity.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }

    return null
}
