/*
 * A foreground colour character span that also keeps the colour and a flag marking ordinary black,
 * white or grey colours. getValue returns both as a pair. realColor maps the colour through
 * FontColorUtils for serialisation.
 */
package com.oplus.richtext.core.spans

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.oplus.community.common.utils.ColorUtils
import com.oplus.richtext.core.utils.FontColorUtils

/**
 *
 * 文字颜色ForegroundColorSpan
 *
 * @property isNormal Boolean 是否为普通颜色（黑白灰）
 */
class TextForegroundColorSpan constructor(
    @ColorInt var color: Int,
    var isNormal: Boolean = false
) : ForegroundColorSpan(color), ICharacterSpan, Cloneable {

    override val priority: Int = 4

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    /**
     * Returns the mutable color property, which is the value passed to the base span at
     * construction unless it is changed later.
     */
    override fun getValue(): Any {
        return Pair(this.color, this.isNormal)
    }

    /**
     * 获取用于序列化存储的真实色值
     */
    val realColor: String?
        get() = FontColorUtils.getRealColorForSerial(ColorUtils.valueOf(color))


    override fun cloneSpan(): Any = clone()
}
