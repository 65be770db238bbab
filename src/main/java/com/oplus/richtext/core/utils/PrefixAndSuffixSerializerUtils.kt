/*
 * Writes the HTML tags around runs of styled text for the rich text serializer. Paragraph spans
 * open and close alignment divs. Character spans write strong, i, a and img tags directly and also
 * collect a class string and a style string, which addPrefixForCharacterSpan and
 * addSuffixForCharacterSpan then wrap in one span element. Each prefix call needs a matching
 * suffix call with the same arguments so that the tags nest and balance. Attribute values taken
 * from spans pass through encodeAttr.
 */
package com.oplus.richtext.core.utils

import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.BoldStyleSpan
import com.oplus.richtext.core.spans.FileSpan
import com.oplus.richtext.core.spans.ICharacterSpan
import com.oplus.richtext.core.spans.IParagraphSpan
import com.oplus.richtext.core.spans.ItalicStyleSpan
import com.oplus.richtext.core.spans.StickerImageSpan
import com.oplus.richtext.core.spans.StrikethroughSpan
import com.oplus.richtext.core.spans.TextForegroundColorSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.spans.TopicSpan
import com.oplus.richtext.core.spans.UnderlineSpan
import com.oplus.richtext.core.spans.UnknownSpan
import com.oplus.richtext.core.spans.background.TextBackgroundColorSpan

object PrefixAndSuffixSerializerUtils {

    fun addPrefixForParagraph(out: StringBuilder, styles: Array<IParagraphSpan>) {
        styles.forEach {
            when (it) {
                is AlignSpan -> {
                    // ALIGN_NORMAL is written as left and ALIGN_OPPOSITE as right, whatever the
                    // layout direction.
                    when (it.alignment) {
                        Layout.Alignment.ALIGN_NORMAL -> {
                            out.append("<div style=\"text-align: left\">")
                        }
                        Layout.Alignment.ALIGN_OPPOSITE -> {
                            out.append("<div style=\"text-align: right\">")
                        }

                        Layout.Alignment.ALIGN_CENTER -> {
                            out.append("<div style=\"text-align: center\">")
                        }
                        else -> {}
                    }
                }

                else -> { }
            }
        }
    }
    /**
     * Writes one closing div for each AlignSpan, matching the divs opened by
     * addPrefixForParagraph.
     */
    fun addSuffixForParagraph(out: StringBuilder, styles: Array<IParagraphSpan>) {
        styles.forEachIndexed { index, it ->
            when (it) {
                is AlignSpan -> {
                    out.append("</div>")
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
    /**
     * Returns the class string, the style text and whether a sticker image was written. The checks
     * are separate ifs, so a span that matches several types adds output for each of them. The
     * strong, i, a and img tags go straight into out, while the class and style parts are only
     * collected for the caller.
     */
    fun addPrefixForCharacter(out: StringBuilder, styles: Array<ICharacterSpan>, text: Spanned):
    Triple<String, StringBuilder, Boolean> {
        var isStickerTag = false
        var realAttr = ""
        //保存style属性对应的样式
        val realStyle = StringBuilder()
        styles.forEach {
            //跳过起止位置相同的span
            if (text.getSpanStart(it) != text.getSpanEnd(it)) {
                if (it is UnknownSpan) {
                    // Each UnknownSpan adds its format values, followed by a space, to the class
                    // string.
                    realAttr += it.format?.values?.let { value ->
                        return@let "$value "
                    }.orEmpty()
                }
                if (it is BoldStyleSpan) {
                    out.append("<strong>")
                }
                if (it is ItalicStyleSpan) {
                    out.append("<i>")
                }
                if (it is UnderlineSpan) {
                    // 这里把属性写到了一起所以要做一下拼接
                    addTextDecoration(realStyle, "underline")
                }
                // Underline and strike-through share one declaration. With both present, realStyle
                // goes from "text-decoration:underline;" to "text-decoration:line-through
                // underline;".
                if (it is StrikethroughSpan) {
                    addTextDecoration(realStyle, "line-through")
                }
                if (it is TextForegroundColorSpan) {
                    // 正常的颜色我们不把他写到format里
                    if (!it.isNormal) {
                        it.realColor?.let { color ->
                            realStyle.append("color:$color;")
                        }
                    }
                }
                // For example, a value of 18f is written as "font-size:24px;", and any unknown
                // value falls back to 18px.
                if (it is TextSizeSpan) {
                    realStyle.append(
                        "font-size:${
                        TextSizeConverterUtils.multipleToPxForTextSize(
                            it.getValue()
                        )
                        }px;"
                    )
                }
                // The contains check stops the highlight class from being added twice when several
                // background spans are present.
                if (it is TextBackgroundColorSpan && !realAttr.contains("text-highlight-active")) {
                    realAttr += "text-highlight-active "
                }
                if (it is URLSpan) {
                    out.append("<a data-type=\"link\" data-value =\"${encodeAttr(it.url)}\">")
                }
                if (it is AtPeopleSpan) {

                    out.append("<a data-type=\"@\" data-value =\"${encodeAttr(it.userId)}\">")
                }
                // The sticker is written as a self-closing img tag, so addSuffixForCharacter
                // writes nothing for it.
                if (it is StickerImageSpan) {
                    out.append(generateStickerImageFormat(it))
                    isStickerTag = true

                }
                if (it is TopicSpan) {
                    out.append("<a data-type=\"topic\" data-value =\"${encodeAttr(it.topic)}\">")
                }
                if (it is FileSpan) {
                    out.append("<a data-type=\"file\" data-value =\"${encodeAttr(it.fileUrl)}\">")
                }
            }
        }
        return Triple(realAttr, realStyle, isStickerTag)
    }
    /**
     * Closing tags are written in the reverse order of the list, so for [Bold, Italic] the output
     * is "</i></strong>". The caller must pass the same list that was given to
     * addPrefixForCharacter, with the same text, so the spans it skipped are skipped here too.
     */
    fun addSuffixForCharacter(out: StringBuilder, styles: Array<ICharacterSpan>, text: Spanned) {
        // 后缀按前缀的逆序闭合
        styles.reversed().filter { text.getSpanStart(it) != text.getSpanEnd(it) }.forEach {
            // Only strong, i and a tags need closing here. The style and class parts are closed by
            // addSuffixForCharacterSpan.
            when (it) {
                is AtPeopleSpan -> {
                    out.append("</a>")
                }
                is URLSpan -> {
                    out.append("</a>")
                }
                is BoldStyleSpan -> {
                    out.append("</strong>")
                }
                is ItalicStyleSpan -> {
                    out.append("</i>")
                }
                is TopicSpan -> {
                    out.append("</a>")
                }
                is FileSpan -> {
                    out.append("</a>")
                }
                else -> { }
            }
        }
    }
    /**
     * Writes an opening span only when there is a class or a style, and leaves out a part that is
     * null. For example, a null class with the style "color:#fff;" gives <span
     * style="color:#fff;">.
     */
    fun addPrefixForCharacterSpan(realAttr:String?,realStyle:String?,out:StringBuilder) {
        if (!realAttr.isNullOrEmpty() || !realStyle.isNullOrEmpty()) {
            out.append("<span")
            realAttr?.let {
                out.append(" class=\"${encodeAttr(it)}\"")
            }
            realStyle?.let {
                out.append(" style=\"${encodeAttr(it)}\"")
            }
            out.append(">")
        }
    }
    fun addSuffixForCharacterSpan(
        realAttr: String?,
        realStyle: String?,
        out: StringBuilder
    ) {
        // Uses the same test as the prefix, so a closing span is written exactly when an opening
        // one was.
        if (!realAttr.isNullOrEmpty() || !realStyle.isNullOrEmpty()) {
            out.append("</span>")
        }
    }
    /**
     * 给style添加text-decoration的属性
     *
     */
    private fun addTextDecoration(style: StringBuilder, decor: String) {
        //下划线 删除线 都用这个属性,格式:text-decoration:underline;
        val index = style.indexOf("text-decoration:")
        // An existing declaration gets the new value inserted right after its colon, which keeps a
        // single text-decoration entry for all decoration lines.
        if (index != -1) {
            style.insert(index + "text-decoration:".length, "$decor ")
        } else {
            style.append("text-decoration:$decor;")
        }
    }
    private fun generateStickerImageFormat(span: StickerImageSpan): String {
        // The src attribute is written only when isConvertToLocalUrl is true.
        return if (span.isConvertToLocalUrl) {
            "<img data-type=\"sticker_self\" data-value=\"${encodeAttr(span.stickerId)}\" src=\"${encodeAttr(span.url)}\" />"
        } else {
            "<img data-type=\"sticker_self\" data-value=\"${encodeAttr(span.stickerId)}\" />"
        }
    }

    /**
     * A null value is written as the text "null". htmlEncode escapes &, <, >, double quotes and
     * apostrophes so that the value stays inside the quoted attribute.
     */
    private fun encodeAttr(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }
}
