/*
 * Poll option header item that holds no data; its constructor is public, and both checks always
 * return true.
 */
package com.oplus.community.model.entity.item

class ThreadDetailsPollOptionHeader : BaseThreadItem() {

    companion object {
        fun generateInstance(): ThreadDetailsPollOptionHeader {
            return ThreadDetailsPollOptionHeader()
        }
    }

    override fun hasContent(): Boolean = true

    override fun isAvailableData(): Boolean = true

}
