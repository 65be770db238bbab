/*
 * Bullet group span holding only a list level, starting at 1; both addItem overloads return the
 * item unchanged without storing it.
 */
package com.oplus.richtext.core.spans

class BulletGroupSpan : IGroupSpan<BulletSpan>, Cloneable {
    override var listLevel = 1

    override fun addItem(index: Int, item: BulletSpan): BulletSpan {
        return item
    }

    override fun addItem(item: BulletSpan): BulletSpan {
        return item
    }

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    override fun cloneSpan(): Any = clone()
}
