package com.heytap.store.base.core.widget.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

/**
 * @Description: 文字控件属性的的绑定适配器。用于重新定义实现 TextView 属性的赋值操作。
 * 梳理了 {@link TextView} 相关的属性值，以及支持的赋值类型
 */
object TextBindingAdapter {

    /**
     * @Description: 绑定设置 TextView 的尺寸。
     *
     * @param [textSizeUnit] @AttrRes 文字尺寸的计量单位。支持的单位请参习：
     * [android.util.TypedValue.COMPLEX_UNIT_SP], [android.util.TypedValue.COMPLEX_UNIT_PX],
     * [android.util.TypedValue.COMPLEX_UNIT_DIP], [android.util.TypedValue.COMPLEX_UNIT_MM],
     * [android.util.TypedValue.COMPLEX_UNIT_PT], [android.util.TypedValue.COMPLEX_UNIT_PT],
     * [android.util.TypedValue.COMPLEX_UNIT_IN]
     * @param [textSize] 文字尺寸，对应 dimens.xml 中的文字尺寸。
     *
     * @see [android.widget.TextView.setTextSize]
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_text_size_unit",
        "android:bind_float_value_to_text_size"
    )
    /**
     * Both attributes are required; a null or negative unit falls back to SP, e.g. unit null and
     * size 14 gives 14sp.
     */
    fun TextView.bindTextSize(
        textSizeUnit: Int?,
        textSize: Float = 0f
    ) {
        setTextSize(
            if (textSizeUnit == null || textSizeUnit < 0) TypedValue.COMPLEX_UNIT_SP
            else textSizeUnit,
            textSize
        )
    }

    /**
     * @Description: 绑定设置 TextView 的尺寸。
     *
     * @param [textSizeUnit] @AttrRes 文字尺寸的计量单位。支持的单位请参习：参考 {@link #bindTextSize}
     * @param [textSizeRes] @DimenRes 文字尺寸，对应 dimens.xml 中的文字尺寸。
     *
     * @see [android.widget.TextView.setTextSize]
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_text_size_unit",
        "android:bind_font_res_to_text_size"
    )
    /**
     * A resource id of 0 means no resource and leaves the size unchanged.
     */
    fun TextView.bindTextSizeResource(
        textSizeUnit: Int?,
        @DimenRes textSizeRes: Int = 0
    ) {
        if (textSizeRes == 0) return
        // getDimension returns pixels, so the default unit is COMPLEX_UNIT_PX to apply the
        // dimension as-is.
        setTextSize(
            if (textSizeUnit == null || textSizeUnit < 0) TypedValue.COMPLEX_UNIT_PX
            else textSizeUnit,
            resources.getDimension(textSizeRes)
        )
    }

    /**
     * @Description: 绑定设置 TextView 显示的文字内容。
     *
     * @param [str] 文字内容
     *
     * @see [android.widget.TextView.setText]
     */
    @JvmStatic
    @BindingAdapter("android:bind_string_to_text")
    fun TextView.bindTextString(
        str: String?
    ) {
        // Null is shown as empty text rather than keeping the previous text.
        text = str ?: ""
    }

    /**
     * @Description: 绑定设置 TextView 显示的文字内容。
     *
     * @param [strRes] @StringRes 资源文件中的文字内容。
     *
     * @see [android.widget.TextView.setText]
     */
    @JvmStatic
    @BindingAdapter("android:bind_string_res_to_text")
    fun TextView.bindTextRes(
        strRes: Int
    ) {
        // Routed through bindTextString so the same empty-string handling applies.
        bindTextString(resources.getString(strRes))
    }

    /**
     * @Description: 绑定使用 html 格式设置 TextView 显示的文字内容。
     *
     * @param [htmlStr] 使用 html 格式的字符串
     *
     * @see [android.widget.TextView.setText]
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_html_string_to_text"
    )
    fun TextView.bindTextHtmlString(
        htmlStr: String?
    ) {
        // Null is treated as empty HTML; LEGACY mode separates block elements with blank lines.
        text = HtmlCompat.fromHtml(htmlStr ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * @Description: 为 android.widget.TextView 设置 Color 颜色值。
     *
     *  @param [color] 为 @ColorInt int、Int 化后的 HexColor
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_color_int_to_text"
    )
    /**
     * 0 is fully transparent, so an unset value makes the text invisible.
     */
    fun TextView.bindTextColorInt(color: Int = 0) {
        setTextColor(color)
    }

    /**
     * @Description: 为 android.widget.TextView 设置 Color 颜色值。
     *
     *  @param [color] @AnyType
     *  可以传入 16进制颜色值字符串，使用 @ColorInt 修饰的Int类型、
     *  Int 化后的 HexString
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_color_string_to_text"
    )
    fun TextView.bindTextColorString(color: Any?) {
        // Null does nothing; types other than String or Int are silently ignored.
        color?.apply {
            try {
                when (this) {
                    is String -> setTextColor(Color.parseColor(this))
                    is Int -> setTextColor(this)
                }
            } catch (e: Exception) {
                // An unparsable string such as a bad hex value is logged and the previous colour
                // is kept.
                e.printStackTrace()
            }
        }
    }

    /**
     * @Description: 为 android.widget.TextView 设置 Color 颜色值。
     *  @param [colorResId] @ColorRes int.
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_color_res_to_text_color"
    )
    /**
     * The default 0 is not a valid resource id, so an unset value is not skipped here.
     */
    fun TextView.bindTextColorResource(@ColorRes colorResId: Int = 0) {
        setTextColor(ResourcesCompat.getColorStateList(resources, colorResId, null))
    }

    /**
     * @Description:为 android.widget.TextView 设置 Drawable 图片素材。
     *
     * 不适用： switch 控件、checkbox 控件等
     *
     *
     *  @param [drawableLeft] Drawable 图片素材
     *  @param [drawableTop] Drawable 图片素材
     *  @param [drawableRight] Drawable 图片素材
     *  @param [drawableBottom] Drawable 图片素材
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_drawable_to_text_left",
        "android:bind_drawable_to_text_top",
        "android:bind_drawable_to_text_right",
        "android:bind_drawable_to_text_bottom",
        requireAll = false
    )
    /**
     * With requireAll false, any side not bound arrives as null and its drawable is cleared.
     */
    fun TextView.bindTextDrawable(
        drawableLeft: Drawable?,
        drawableTop: Drawable?,
        drawableRight: Drawable?,
        drawableBottom: Drawable?
    ) {
        setCompoundDrawablesWithIntrinsicBounds(
            drawableLeft, drawableTop, drawableRight, drawableBottom
        )
    }

    /**
     * @Description: 为 android.widget.TextView 设置 DrawableRes drawable 图片素材资源。
     *
     * 不适用： switch 控件、checkbox 控件等
     *
     *  @param [drawableLeftResId] @DrawableRes int.
     *  @param [drawableTopResId] @DrawableRes int.
     *  @param [drawableRightResId] @DrawableRes int.
     *  @param [drawableBottomResId] @DrawableRes int.
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_drawable_res_to_text_left",
        "android:bind_drawable_res_to_text_top",
        "android:bind_drawable_res_to_text_right",
        "android:bind_drawable_res_to_text_bottom",
        requireAll = false
    )
    fun TextView.bindTextDrawableResource(
        @DrawableRes drawableLeftResId: Int = 0,
        @DrawableRes drawableTopResId: Int = 0,
        @DrawableRes drawableRightResId: Int = 0,
        @DrawableRes drawableBottomResId: Int = 0
    ) {
        // A 0 id clears that side, so unbound sides lose any drawable set earlier.
        setCompoundDrawablesWithIntrinsicBounds(
            drawableLeftResId, drawableTopResId, drawableRightResId, drawableBottomResId
        )
    }

    /**
     * @Description: 根据是否显示密码的 Flag 设置 TextView 的密码是否可见状态。
     *
     * @param [isVisible] Boolean
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_password_is_visible_to_text"
    )
    fun TextView.bindTextPasswordVisible(isVisible: Boolean) {
        // Replaces the whole inputType, dropping any other class or flags set in XML.
        inputType =
            InputType.TYPE_CLASS_TEXT or
                    (if (isVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    else InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // 解决密码可见时，光标不在最后一位问题
        if (this is EditText) setSelection(selectionEnd)
    }

    /**
     * @Description: 为 android.widget.TextView 设置对应的字体类型。
     *
     * @param [toTypeface] 具体字体类型，取值：[android.graphics.Typeface.NORMAL],
     * [android.graphics.Typeface.BOLD] or [android.graphics.Typeface.ITALIC].
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_typeface_to_text"
    )
    /**
     * Null or negative leaves the typeface unchanged; the current typeface family is kept and only
     * the style changes.
     */
    fun TextView.bindTextTypeface(
        toTypeface: Int?
    ) {
        if (toTypeface == null || toTypeface < 0) return
        setTypeface(typeface, toTypeface)
    }

    /**
     * @Description: 为 android.widget.TextView 的 compound drawable 设置着色。
     *
     * @param [color] @ColorInt 着色颜色值。
     */
    @JvmStatic
    @BindingAdapter(
        "android:bind_drawable_tint_to_text"
    )
    fun TextView.bindDrawableTint(@ColorInt color: Int) {
        // Tints all four compound drawables with one colour; this property needs API 23 or higher.
        compoundDrawableTintList = ColorStateList.valueOf(color)
    }
}
