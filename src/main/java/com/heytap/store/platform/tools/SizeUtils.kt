/*
 * Converts with the density of the application's display metrics.
 */
package com.heytap.store.platform.tools

object SizeUtils {
    /** dp to px, rounded to the nearest pixel. */
    fun dp2px(dpValue: Float): Int {
        val scale = ResourcesUtils.getResources().displayMetrics.density
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
