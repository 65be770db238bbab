package com.oplus.richtext.core.spans

/**
 * The span mark begin or end of a div block started with `<div align=>`.
 */
class DivLabelSpan : IParagraphSpan, Cloneable {

    /**
     * Shallow copy through Object.clone, so the copy shares no state beyond the span's own fields.
     */
    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
