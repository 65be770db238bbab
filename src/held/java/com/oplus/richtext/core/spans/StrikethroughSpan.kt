package com.oplus.richtext.core.spans

/**
 *
 * 删除线
 *
 */
class StrikethroughSpan : android.text.style.StrikethroughSpan(), ICharacterSpan, Cloneable {

    /**
     * Returns 3, the same priority that UnderlineSpan uses.
     */
    override fun getPriority(): Int {
        return priority
    }

    public override fun clone(): Any {
        return super<android.text.style.StrikethroughSpan>.clone()
    }

    /**
     * Declared after the methods, but it is set at construction, so getPriority never sees 0.
     */
    private val priority: Int = 3

}
