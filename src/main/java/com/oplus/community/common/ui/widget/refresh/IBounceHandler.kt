/*
 * Contract asking whether a given view can be dragged or pulled.
 */
package com.oplus.community.common.ui.widget.refresh

import android.view.View

interface IBounceHandler {
    fun canChildDrag(v: View): Boolean
    fun canChildPull(v: View): Boolean
}
