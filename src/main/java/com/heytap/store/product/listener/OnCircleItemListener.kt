/*
 * As a fun interface, it can be passed as a Kotlin lambda.
 */
package com.heytap.store.product.listener

/**
 * Tap on one circle of a category card's circle row (RcyCircleAdapter): position is the circle's index.
 */
fun interface OnCircleItemListener {
    fun onItemClick(position: Int)
}
