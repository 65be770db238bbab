/*
 * Chainable rounding and border settings. cornersRadii is stored as top-left, top-right,
 * bottom-left, bottom-right, and GlideEngine reorders it for Glide.
 */
package com.heytap.store.platform.imageloader

open class RoundParams {

    var cornersRadii: FloatArray? = null

    var borderWidth = 0f

    var borderColor = 0

    var isRoundAsCircle = false

    /**
     * One radius fills all four corners; for example, 8f gives [8, 8, 8, 8].
     */
    fun setCornersRadius(radius: Float): RoundParams {
        return setCornersRadius(
            radius, radius, radius,
            radius
        )
    }

    fun setBorderColor_2(borderColor: Int): RoundParams {
        this.borderColor = borderColor
        return this
    }

    fun setBorderWidth_2(borderWidth: Float): RoundParams {
        this.borderWidth = borderWidth
        return this
    }

    fun setCornersRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) =
        this.apply {
            cornersRadii = floatArrayOf(topLeft, topRight, bottomLeft, bottomRight)
        }

    fun setRoundAsCircle_2(roundAsCircle: Boolean) = this.apply {
        isRoundAsCircle = roundAsCircle
    }
}
