/*
 * Prompt item with a public constructor: always content, never available data.
 */
package com.oplus.community.model.entity.item

class ThreadHiddenContentPromptItem : BaseThreadItem() {

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return false
    }
}
