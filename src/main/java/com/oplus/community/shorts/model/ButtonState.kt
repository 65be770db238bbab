package com.oplus.community.shorts.model

/**
 * Data class to represent the data of the button.
 *
 * @param activated whether the button is activated.
 * @param count the count of the button.
 */
data class ButtonState(val activated: Boolean, val count: Long)
