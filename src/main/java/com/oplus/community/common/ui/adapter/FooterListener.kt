/*
 * Declares a single onRetryClick callback for a footer retry action.
 */
package com.oplus.community.common.ui.adapter

interface FooterListener {
    fun onRetryClick()
}
