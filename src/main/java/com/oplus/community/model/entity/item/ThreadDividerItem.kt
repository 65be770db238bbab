/*
 * Divider item that may carry LiInfo entries, null by default; it always counts as content but
 * never as available data.
 */
package com.oplus.community.model.entity.item

class ThreadDividerItem private constructor(val liInfos: List<LiInfo>?) :
    BaseThreadItem() {


    companion object {
        fun generateInstance(liInfos: List<LiInfo>? = null): ThreadDividerItem {
            return ThreadDividerItem(liInfos)
        }
    }

    override fun hasContent(): Boolean = true

    override fun isAvailableData(): Boolean = false

}
