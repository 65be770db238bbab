/*
 * Turns a Spanned rich text into an HTML string in three passes: tag-like runs are cut out into a
 * new SpannableStringBuilder, bare web URLs in that copy get a NormalURLSpan, and the copy is then
 * walked by paragraph-span boundaries and, inside each, by character-span boundaries. Each
 * paragraph range is wrapped in the prefix and suffix that PrefixAndSuffixSerializerUtils writes
 * for its IParagraphSpan array, and each character run in those for its priority-sorted
 * ICharacterSpan array. Run text has special characters dropped, is HTML-escaped, and has newlines
 * turned into <br> or removed inside list items. New spans go only to the copy, never to the
 * caller's Spanned.
 */
package com.oplus.richtext.core.parser

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.oplus.community.common.utils.CommonPatterns
import com.oplus.community.common.utils.toHttps
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.ICharacterSpan
import com.oplus.richtext.core.spans.IParagraphSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.utils.Constants
import com.oplus.richtext.core.utils.PrefixAndSuffixSerializerUtils
import org.jsoup.nodes.Entities
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * <p>
 *     Html 序列化器实现类。
 *     <p>
 *         <b>核心逻辑：</b>提供{@link #serialize(Spanned)}接口，将{@link Spanned}富文本对象序列化为对应的Html文本。
 *         <b>序列化实现思路：</b>
 *         <ol>
 *             优先序列化段落结构（目前只有{@link IParagraphSpan}）,次之序列化字符格式（目前ItalicSpan和BoldSpan等）
 *             <li>将一个指定的{@link Spanned}对象的Span边界分割成多个组，每个组：
 *                 <ul>可能包含段落Span{@link IParagraphSpan}或者不包含，每个组最多只包含一段段落Span。</ul>
 *                 <ul>一定包含多个字符Span{@link ICharacterSpan}，都是和当前组段落Span覆盖区域相同的字符Span。</ul>
 *             </li>
 *             <li>优先调用段落Span，再调用字符Span，将该组改组对象的前缀和后缀拼接到{@link StringBuilder}，对应关系如下：
 *                 <ul>（若段落Span存在）段落Span的前缀拼接到{@link StringBuilder}，并在该段后序列化其中的字符内容</ul>
 *                 <ul>（若段落Span存在）段落Span分组结束后拼接段落Span的后缀到{@link StringBuilder}</ul>
 *                 <ul>字符Span前后缀拼接到{@link StringBuilder}尾部</ul>
 *             </li>
 *         </ol>
 *     </p>
 * </p>
 */
internal object HtmlSerializer {

    /**
     * 匹配需要移除的标签
     */
    private val pattern: Pattern =
        Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")

    /**
     * 移除文本中匹配[pattern]的标签内容，若结果为空则保留原始文本
     */
    private fun filter(spanned: Spanned): Spanned {
        // Collects the text between matches; when a piece is Spanned its spans come along on
        // append. Example: "a<b>c</b>" keeps "a" and "c", giving "ac".
        val spannedBuildHelper = SpannableStringBuilder()
        val matcher = pattern.matcher(spanned)
        var startIndex = 0
        var endIndex: Int
        while (matcher.find()) {
            matcher.start().also {
                endIndex = it
            }
            if (startIndex < endIndex) {
                spannedBuildHelper.append(spanned.subSequence(startIndex, endIndex))
            }
            matcher.end().also {
                startIndex = it
            }
        }
        // Keeps the tail after the last match, or the whole text when nothing matched.
        if (startIndex < spanned.length) {
            spannedBuildHelper.append(spanned.subSequence(startIndex, spanned.length))
        }
        val result: CharSequence = spannedBuildHelper.toString()
        // When every character sat inside tags, e.g. the text is only "<p>", the original
        // characters are kept as plain text without spans.
        if (result.isEmpty() && spanned.toString().isNotEmpty()) {
            spannedBuildHelper.append(spanned.toString())
        }
        return spannedBuildHelper
    }


    /**
     * 移除特殊字符并对文本进行Html转义
     */
    private fun filterSpecialStyleChar(originText: String): String {
        val builder = StringBuilder()
        for (i in originText.indices) {
            val char = originText[i]
            if (!Constants.SPECIAL_CHARS.contains(char)) {
                builder.append(char)
            }
        }
        // Escaping runs after special characters are removed and before any <br> is inserted by
        // the caller, so inserted tags stay literal.
        return Entities.escape(builder.toString())
    }

    /**
     * 处理特殊空白字符与换行符的组合
     */
    private fun filterSpecialLineBreakChar(originText: String): String =
        originText.replace("\u200a\u200a", "", true)
            .replace("\u200a\n", "<br>", true)
            .replace("\u2009\n", "", true)

    /**
     * 判断匹配内容的前一个字符是否为"@"
     */
    @Suppress("SameParameterValue")
    private fun isEmailFormat(start: Int, spanned: Spanned): Boolean {
        // Example: a match starting at index 5 checks the single character at 4; a match at 0 has
        // no predecessor and gives false.
        val prePosition = start - 1
        return if (prePosition >= 0) spanned.subSequence(prePosition, start).toString() == "@"
        else false
    }

    /**
     * 判断当前区域内是否包含[NumberSpan] 或 [BulletSpan]
     */
    private fun isLiSpan(text: CharSequence, startIndex: Int, endIndex: Int): Boolean {
        // Only Spanned text can carry list spans; any NumberSpan or BulletSpan overlapping the
        // range counts.
        if (text is Spanned) {
            val numberSpans = text.getSpans(startIndex, endIndex, NumberSpan::class.java)
            if (numberSpans.isNotEmpty()) return true
            val bulletSpans = text.getSpans(startIndex, endIndex, BulletSpan::class.java)
            if (bulletSpans.isNotEmpty()) return true
        }
        return false
    }

    /**
     * 自动补全无标签的Url为 <a/> 结构
     */
    private fun autoAddUrlSpan(spanned: Spanned) {
        // Links are set on the given text in place; serialize passes the filtered copy, which is a
        // SpannableStringBuilder, so the Spannable cast below succeeds there.
        val matcher: Matcher = CommonPatterns.WEB_URL.matcher(spanned)
        while (matcher.find()) {
            val end = matcher.end()
            val start = matcher.start()
            val text = matcher.group()
            // 判断当前区间是否已存在 URLSpan 或 AtPeopleSpan，避免重复设置Span
            val urlSpans = spanned.getSpans(start, end, URLSpan::class.java)
            val atSpans = spanned.getSpans(start, end, AtPeopleSpan::class.java)
            // A match overlapping an existing link or mention, or directly preceded by '@', is
            // left unchanged.
            if (urlSpans.isNotEmpty() || atSpans.isNotEmpty() || isEmailFormat(start, spanned)) {
                continue
            }
            (spanned as? Spannable)?.let {
                // 文本以rtsp开头时不添加链接
                if (!spanned.startsWith("rtsp", ignoreCase = true)) {
                    val https = text.toHttps()
                    // EXCLUSIVE_INCLUSIVE lets the link grow with text inserted at its end but not
                    // at its start.
                    it.setSpan(
                        NormalURLSpan(text, https), start, end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * 序列化区间内的文本内容
     */
    private fun withinCharacter(
        out: StringBuilder,
        text: CharSequence,
        start: Int,
        end: Int
    ) {
        // Order matters: special characters go first, then escaping, then the hair-space and
        // thin-space newline pairs, and only then plain newlines, so a U+200A newline pair becomes
        // one <br> and a U+2009 newline pair vanishes before the generic rule sees them.
        var specialHandled = text.subSequence(start, end).toString()
        specialHandled = filterSpecialStyleChar(specialHandled)
        // 处理不正常的换行标记
        specialHandled = filterSpecialLineBreakChar(specialHandled)
        // Inside a numbered or bulleted range newlines are dropped; elsewhere each remaining one
        // becomes <br>.
        if (isLiSpan(text, start, end)) {
            // 如果是 列表，去掉换行符
            out.append(specialHandled.replace("\n", "", true))
        } else {
            // 将特殊换行处理后，将"\n"处理为"<br>"结构
            out.append(specialHandled.replace("\n", "<br>", true))
        }
    }

    /**
     * 字符Span处理逻辑
     */
    private fun withinParagraph(
        out: StringBuilder,
        spanned: Spanned,
        paragraphStartIndex: Int,
        paragraphEndIndex: Int
    ) {
        // Splits the paragraph range at every start or end of an ICharacterSpan, so each run has
        // one fixed set of character spans.
        var characterStartIndex = paragraphStartIndex
        var characterEndIndex: Int
        while (characterStartIndex < paragraphEndIndex) {
            characterEndIndex = spanned.nextSpanTransition(
                characterStartIndex,
                paragraphEndIndex,
                ICharacterSpan::class.java
            )
            // 内容处理：非字符Span时直接拼接上字符内容
            val content = spanned.subSequence(characterStartIndex, characterEndIndex)
            val filterContent = StringBuilder()
            for (char in content) {
                if (!Constants.SPECIAL_CHARS.contains(char)) filterContent.append(char)
            }
            // 判断区间内容是否均为特殊字符，若为true则过滤掉本次循环
            if (filterContent.isEmpty()) {
                characterStartIndex = characterEndIndex
                continue
            }
            // 字符Span单个标签内拼接
            val atPeopleSpans =
                spanned.getSpans(characterStartIndex, characterEndIndex, ICharacterSpan::class.java)
            // Ascending priority, e.g. BoldStyleSpan (1) before AtPeopleSpan (7), fixes the order
            // in which the helper writes tags.
            atPeopleSpans.sortWith { o1, o2 -> o1.priority - o2.priority }
            // The helper returns a triple: a prefix and a suffix that become null when blank after
            // trimming, and a flag under which the run's own text is not written.
            val result = PrefixAndSuffixSerializerUtils.addPrefixForCharacter(out, atPeopleSpans, spanned)
            val enableMention = result.third
            val prefix = result.first.trim().takeIf { it.isNotEmpty() }
            val suffix = result.second.toString().trim().takeIf { it.isNotEmpty() }
            PrefixAndSuffixSerializerUtils.addPrefixForCharacterSpan(prefix, suffix, out)
            // 标记为true时不再拼接区间文本
            if (!enableMention) {
                withinCharacter(out, spanned, characterStartIndex, characterEndIndex)
            }
            // Suffix calls mirror the prefix calls in reverse order, so the tags close around the
            // run.
            PrefixAndSuffixSerializerUtils.addSuffixForCharacterSpan(prefix, suffix, out)
            PrefixAndSuffixSerializerUtils.addSuffixForCharacter(out, atPeopleSpans, spanned)
            // 区间更新
            characterStartIndex = characterEndIndex
        }
    }

    /**
     * 序列化整个段落
     */
    private fun withinGroup(out: StringBuilder, spanned: Spanned) {
        // Empty text produces no output; a range with no paragraph span still passes an empty
        // array to the prefix and suffix helpers.
        var paragraphStartIndex = 0
        var paragraphEndIndex: Int
        while (paragraphStartIndex < spanned.length) {
            // 字符遍历先遍历段落Span边界，再遍历字符Span
            paragraphEndIndex =
                spanned.nextSpanTransition(
                    paragraphStartIndex,
                    spanned.length,
                    IParagraphSpan::class.java
                )
            val paragraphSpan =
                spanned.getSpans(paragraphStartIndex, paragraphEndIndex, IParagraphSpan::class.java)
            PrefixAndSuffixSerializerUtils.addPrefixForParagraph(out, paragraphSpan)
            withinParagraph(out, spanned, paragraphStartIndex, paragraphEndIndex)
            PrefixAndSuffixSerializerUtils.addSuffixForParagraph(out, paragraphSpan)
            // 区间更新
            paragraphStartIndex = paragraphEndIndex
        }
    }

    fun serialize(spanned: Spanned): String {
        // Tags are stripped before URL detection, so text that was inside a removed tag is never
        // linked.
        val filterHtml = filter(spanned)
        autoAddUrlSpan(filterHtml)
        val out = StringBuilder()
        // 以段落分组
        withinGroup(out, filterHtml)
        return out.toString()
    }

}
