/*
 * Holds one background color for a range of characters and returns it from getValue. attachTo uses
 * the IStyleSpan default, and cloneSpan returns a copy made by Object.clone.
 */
package com.oplus.richtext.core.spans.background

import android.text.Editable

import com.oplus.richtext.core.spans.ICharacterSpan
import com.oplus.richtext.core.spans.IStyleSpan

/**
 * Text Background Color Span
 *
 */
class TextBackgroundColorSpan(
    private val color: Int = DEFAULT_BACKGROUND_COLOR
) : ICharacterSpan, IStyleSpan, Cloneable {

    override val priority: Int = 4

    companion object {
        const val DEFAULT_BACKGROUND_COLOR = -0x7f000fb7
    }

    override fun getValue(): Any {
        return color
    }

    override fun attachTo(editable: Editable, start: Int, end: Int) {
        super<IStyleSpan>.attachTo(editable, start, end)
    }

    /**
     * Made public so cloneSpan can call it. The copy shares only immutable Int fields with the
     * original.
     */
    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    override fun cloneSpan(): Any {
        return this.clone()
    }
}
