/*
 * Receives soft input animation events: visibility changes, a bottom margin that defaults to 0,
 * and the end offset.
 */
package com.oplus.community.common.ui.inputmethod

interface AnimListener {

    /**
     *  状态监听
     */
    fun getSoftInputState(isShow: Boolean)

    /**
     * 底部的Margin
     */
    fun onBottomMargin(): Int {
        return 0
    }

    fun onEnd(offset: Int)

}
