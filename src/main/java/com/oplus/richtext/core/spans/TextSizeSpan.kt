/*
 * A character span that sets the text size in dip. The float proportion is truncated for the base
 * span, so 15.7 becomes size 15. realValue converts that integer size to pixels when dip is true.
 */
package com.oplus.richtext.core.spans

import android.text.style.AbsoluteSizeSpan
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.dp2px

/**
 *
 * 设置文本大小
 *
 * @param proportion Float 文字大小
 */
class TextSizeSpan(private var proportion: Float) :
    AbsoluteSizeSpan(proportion.toInt(), true), ICharacterSpan, Cloneable {

    
    override val priority: Int = 5

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    /**
     * Returns the untruncated float, for example 15.7 rather than the base span's 15.
     */
    override fun getValue(): Float {
        return proportion
    }

    /**
     * 获取真实值，dip需要转为fix，确保前后对应的是相同大小
     */
    val realValue: Float
        get() = if (dip) BaseApp.instance.realApplication.dp2px(this.size.toFloat()).toFloat() else this.size.toFloat()

    override fun cloneSpan(): Any = clone()
}
