/*
 * Groups a numbered list that begins at startNumber; both addItem overloads return the item
 * unchanged without storing it, and listLevel starts at 1.
 */
package com.oplus.richtext.core.spans

class NumberGroupSpan(
    val startNumber: Int
) : IGroupSpan<NumberSpan>, Cloneable {

    override fun addItem(index: Int, item: NumberSpan): NumberSpan {
        return item
    }

    override fun addItem(item: NumberSpan): NumberSpan {
        return item
    }

    override var listLevel: Int = 1

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
