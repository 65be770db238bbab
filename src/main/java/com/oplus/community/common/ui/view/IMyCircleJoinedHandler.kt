/*
 * Navigation callbacks for joined circles, plus a shared formatter for the article count label.
 */
package com.oplus.community.common.ui.view

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.resources.R

interface IMyCircleJoinedHandler {

    fun jumpToCirclePlazaPage(circleJoin: CircleInfoDTO, position: Int)

    fun jumpToCirclePlazaPage(circleId: Long)

    fun jumpToMyJoinCirclePage()

    fun convertCountFormat(count: Int): String {
        // Negative counts are clamped to 0, so they use the zero plural form.
        val safeCount = if (count < 0) 0 else count
        // A count of 100 or more shows "99+ " before a non-plural label; for example, 250 gives
        // that text, while 5 picks the plural form for 5.
        return if (safeCount >= 100) {
            "99+ " + BaseApp.instance.getNormalString(R.string.home_my_circle_articles_counts_text)
        } else {
            BaseApp.instance.getQuantityString(
                R.plurals.home_my_circle_articles_count,
                safeCount,
                safeCount
            )
        }
    }
}
