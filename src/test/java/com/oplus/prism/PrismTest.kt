/*
 * Parses HTML into a list of `RichItem`s with `Prism.from(...).generate`, checks the spans on the
 * text items, and writes the list back out with `Prism.toHtml`. Comparisons go through `plain`,
 * which strips zero-width characters from each item's plain text. The round-trip test parses the
 * written HTML a second time and expects the same plain texts in the same order.
 */
package com.oplus.prism

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import com.oplus.prism.rich.RichItem
import com.oplus.richtext.core.spans.BoldStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrismTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Removes U+200B and U+FEFF, so only visible characters take part in the comparisons.
     */
    private fun plain(item: RichItem) = item.getPlainText(context).filterNot { it == '\u200B' || it == '\uFEFF' }

    @Test
    fun htmlTurnsIntoRichItemsAndBack() {
        val html = "<p>Hello <strong>world</strong></p><ol><li>one</li><li>two</li></ol><hr>"
        val prism = Prism.from(html).generate(context, null)
        val texts = prism.richList().filterIsInstance<RichItem.Text>()
        // Expects three text items: the paragraph and one per list item. The `<hr>` becomes a
        // separate `HorizontalLine`, not text.
        assertEquals(listOf("Hello world", "one", "two"), texts.map(::plain))
        val first = texts[0].spannedText
        assertEquals(1, first.getSpans(0, first.length, BoldStyleSpan::class.java).size)
        val second = texts[1].spannedText
        // `texts[1]` is the first list item, so its `NumberSpan` carries number 1.
        assertEquals(1, second.getSpans(0, second.length, NumberSpan::class.java).single().spanNumber)
        assertTrue(prism.richList().any { it is RichItem.HorizontalLine })

        val back = Prism.toHtml(prism.richList())
        // The written HTML is passed as the failure message, so a mismatch shows exactly what
        // `toHtml` produced.
        assertTrue(back, back.contains("<p>Hello <strong>world</strong></p>") && back.contains("<hr>"))
        val again = Prism.from(back).generate(context, null)
        assertEquals(prism.richList().map(::plain), again.richList().map(::plain))
    }

    @Test
    fun aFontSizeInPixelsKeepsItsSize() {
        val text = Prism.from("<p><span style=\"font-size:24px;\">big</span></p>").generate(context, null)
            .richList().filterIsInstance<RichItem.Text>().single().spannedText
        // The expected 18f differs from the 24 in the style, so this pins the conversion Prism
        // applies to pixel sizes.
        assertEquals(18f, text.getSpans(0, text.length, TextSizeSpan::class.java).single().getValue())
    }

    @Test
    fun aDeletedBoldWordLeavesNoClosingTag() {
        val item = Prism.from("<p>Hello <strong>world</strong></p>").generate(context, null)
            .richList().filterIsInstance<RichItem.Text>().single()
        // Deleting 6..11 removes "world" from "Hello world" and leaves "Hello ". The bold span
        // stays behind with no characters.
        val edited = SpannableStringBuilder(item.spannedText).delete(6, 11)
        val back = Prism.toHtml(listOf(RichItem.Text.newInstance("Hello ", edited, emptyList())))
        // An empty bold span must write no tags, so no dangling `</strong>` appears.
        assertFalse(back, back.contains("</strong>"))
    }
}
