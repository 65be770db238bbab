/*
 * Poll option footer item that holds no data; its constructor is public, and both checks always
 * return true.
 */
package com.oplus.community.model.entity.item

class ThreadDetailsPollOptionFooter : BaseThreadItem() {

    companion object {
        fun generateInstance(): ThreadDetailsPollOptionFooter {
            return ThreadDetailsPollOptionFooter()
        }
    }

    override fun hasContent(): Boolean = true

    override fun isAvailableData(): Boolean = true

}
