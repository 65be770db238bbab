/*
 * A strike-through character span with priority 3, the same value as UnderlineSpan, that can copy
 * itself as a shallow clone.
 */
package com.oplus.richtext.core.spans

/**
 *
 * 删除线
 *
 */
class StrikethroughSpan : android.text.style.StrikethroughSpan(), ICharacterSpan, Cloneable {

    override val priority: Int = 3

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    

    override fun cloneSpan(): Any = clone()
}
