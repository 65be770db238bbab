/*
 * An underline character span with priority 3 that can copy itself as a shallow clone.
 */
package com.oplus.richtext.core.spans

/**
 *
 * 下划线
 *
 */
class UnderlineSpan : android.text.style.UnderlineSpan(), ICharacterSpan, Cloneable {
    override val priority: Int = 3

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    

    override fun cloneSpan(): Any = clone()
}
