/*
 * Block-level layout styles, either paragraph or division, each with an optional start, center or
 * end alignment.
 */
package com.oplus.prism.internal.style

sealed class LayoutStyle(val alignment: Alignment? = null) : Style {

    override val multiple: Boolean = true

    // 段落
    class Paragraph(
        alignment: Alignment? = null
    ) : LayoutStyle(alignment = alignment)

    class Division(
        alignment: Alignment? = null
    ) : LayoutStyle(alignment = alignment)

    enum class Alignment {
        START, CENTER, END
    }

}
