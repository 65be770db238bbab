/*
 * Wraps a CircleMyListBean as the Circle row type. Equality depends only on whether the two
 * circleList values are equal under ==. Any other fields of the bean play no part in equals.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.CircleMyListBean

class CircleUiModel(data: CircleMyListBean) : HomeThreadsPageUiModel<CircleMyListBean>(HomeItemUiType.Circle, data) {
    private fun isSameContent(circleData: CircleMyListBean): Boolean {
        return data.circleList == circleData.circleList
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other is CircleUiModel -> isSameContent(other.data)
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
