/*
 * Lets an implementer build a state View, which may be null, with the visibility callback doing
 * nothing by default.
 */
package com.heytap.store.base.core.state

import android.content.Context
import android.view.View

interface StateViewService {
    fun createStateView(context: Context): View?

    fun onStateViewVisibleChanged(isVisible: Boolean) {
        //不需要做任何事情
    }
}
