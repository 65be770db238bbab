/*
 * Marks a checkbox list as one group span: both addItem overloads return the given item unchanged
 * and store nothing, and clone makes a shallow copy.
 */
package com.oplus.richtext.core.spans

import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan

class CheckboxGroupSpan : IGroupSpan<CheckBoxSpan>, Cloneable {


    override fun addItem(index: Int, item: CheckBoxSpan): CheckBoxSpan {
        return item
    }

    override fun addItem(item: CheckBoxSpan): CheckBoxSpan {
        return item
    }

    override var listLevel: Int = 1

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()

}
