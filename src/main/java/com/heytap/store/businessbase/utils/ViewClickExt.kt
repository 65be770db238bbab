/*
 * Debounces clicks by keeping the time of each accepted click in a view tag.
 */
package com.heytap.store.businessbase.utils

import android.os.SystemClock
import android.view.View
import com.heytap.store.businessbase.R

/**
 * 带防抖的单击扩展，两次点击间隔小于 intervalMs（默认 600ms）时忽略后一次
 */
fun View.setOnSingleClickListener(intervalMs: Long = 600L, block: (View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // An untagged view reads 0, so the first click always passes.
        val last = getTag(R.id.tag_last_click_timestamp) as? Long ?: 0L
        // If a click is accepted at 10000 ms, one at 10400 is dropped. Dropped clicks leave the
        // stamp unchanged, so a click at 10650 runs.
        if (now - last < intervalMs) return@setOnClickListener
        // elapsedRealtime is unaffected by wall-clock changes.
        setTag(R.id.tag_last_click_timestamp, now)
        block(it)
    }
}
