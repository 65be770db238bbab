/*
 * Paragraph span holding a fixed layout alignment, reported as both its alignment and its value;
 * clones are shallow copies.
 */
package com.oplus.richtext.core.spans

import android.text.Layout
import android.text.style.AlignmentSpan

class AlignSpan(private val align: Layout.Alignment) : AlignmentSpan.Standard(align), IParagraphSpan, Cloneable {
    override fun getAlignment(): Layout.Alignment = align
    override fun getValue(): Layout.Alignment = alignment

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    override fun cloneSpan(): Any = clone()
}
