package com.oplus.community.common.ui.adapter

/**
 * [StateViewHolder] listener.
 */
interface StateListener {
    /**
     * Handle the event of retry button click.
     */
    fun onRetryClick()
}
