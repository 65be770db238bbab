/*
 * Both callbacks default to no-ops, so an implementer overrides only the outcome it needs.
 */
package com.heytap.store.platform.imageloader

import android.graphics.drawable.Drawable

/** Outcome of one image request. */
interface RequestListener {
    fun onReady(resource: Drawable?) {}
    fun onFailure(throwable: Throwable?) {}
}
