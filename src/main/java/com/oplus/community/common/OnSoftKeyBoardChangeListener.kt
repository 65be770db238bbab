/*
 * Callback pair that receives the soft keyboard height when the keyboard shows or hides.
 */
package com.oplus.community.common

interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow(height: Int)

    fun keyBoardHide(height: Int)
}
