/*
 * Wraps either a joined circle or a view-all entry for a list, with a type code that selects
 * TYPE_CREATE_CIRCLE for the view-all item.
 */
package com.oplus.community.common.entity

data class CircleJoinedData(
    var circleJoinedDTO: CircleInfoDTO? = null,
    var isCircleViewAllItem: Boolean = false,
) {
    val type: Int
        get() {
            return if (isCircleViewAllItem) {
                TYPE_CREATE_CIRCLE
            } else {
                TYPE_NORMAL
            }
        }

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_CREATE_CIRCLE = 2
    }
}
