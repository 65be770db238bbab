/*
 * As a fun interface, callers can pass a lambda taking the view and the position.
 */
package com.heytap.store.product.listener

import android.view.View

/** A tap on one row of the category title strip or the filter lists. */
fun interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
