/*
 * Passes a Quotable to the quote parameter of BaseThreadItem instead of keeping its own field;
 * built through generateInstance, and both checks always return true.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.Quotable

class ThreadDetailsQuoteAuthorItem private constructor(quote: Quotable) :
    BaseThreadItem(quote = quote) {

    companion object {
        fun generateInstance(quote: Quotable):ThreadDetailsQuoteAuthorItem{
            return ThreadDetailsQuoteAuthorItem(quote)
        }
    }

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
