package com.oplus.richtext.core.spans

/**
 *
 * 下划线
 *
 */
class UnderlineSpan : android.text.style.UnderlineSpan(), ICharacterSpan, Cloneable {
    /**
     * Priority 3, shared with StrikethroughSpan.
     */
    override fun getPriority(): Int {
        return priority
    }

    public override fun clone(): Any {
        return super<android.text.style.UnderlineSpan>.clone()
    }

    private val priority: Int = 3

}
