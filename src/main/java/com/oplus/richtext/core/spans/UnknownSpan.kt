/*
 * A placeholder character span that carries an unrecognised format, which may be null, with
 * priority zero. It can be cloned so the data stays attached to the copy.
 */
package com.oplus.richtext.core.spans

import com.oplus.richtext.core.entity.UnrecognizedFormat

/**
 *
 * 未知样式，占位作用
 *
 * @property format  未知样式信息
 */
class UnknownSpan(val format: UnrecognizedFormat?) : ICharacterSpan, Cloneable {

    
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // The clone is shallow, so the copy refers to the same format object.
        return super<Cloneable>.clone()
    }

    override val priority: Int = 0


    override fun cloneSpan(): Any = clone()
}
