/*
 * A stateless paragraph-level marker span whose copies are shallow clones.
 */
package com.oplus.richtext.core.spans

class PLabelSpan : IParagraphSpan, Cloneable {

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }


    override fun cloneSpan(): Any = clone()
}
