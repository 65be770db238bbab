/*
 * Lets callers record that the guide page was displayed.
 */
package com.oplus.community.shorts.datasource

interface GuideRepository {
    fun setHaveDisplayedGuide()
}
