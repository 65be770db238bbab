/*
 * Callback a host implements to receive clicks on the blank page's button.
 */
package com.oplus.community.common.ui.fragment

import android.view.View

interface BlankButtonClickHandler {
    fun onClick(v: View)
}
