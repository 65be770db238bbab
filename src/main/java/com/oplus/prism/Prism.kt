/*
 * Turns an HTML string into a list of rich items and can render them back as plain text or HTML. A
 * Builder collects the join-text flag and the click action for spans. Its generate call parses the
 * HTML with Jsoup and walks the body with an ArticleBodyVisitor. The resulting object keeps both
 * the items and the source HTML. The companion starts a Builder and converts an item list back to
 * HTML through HtmlWriter.
 */
package com.oplus.prism

import android.content.Context
import android.text.style.ClickableSpan
import com.oplus.prism.internal.ArticleBodyVisitor
import com.oplus.prism.internal.style.FilterCharacterStyleState
import com.oplus.prism.internal.util.HtmlWriter
import com.oplus.prism.rich.RichItem
import org.jsoup.Jsoup
import org.jsoup.select.NodeTraversor

class Prism private constructor(
    private val html: String,
    private val richList: List<RichItem>,
) {
    class Builder(private val html: String) {
        private var mIsJoinText: Boolean = false

        private var mSpanAction: ((Context, ClickableSpan) -> Unit)? = null

        fun generate(
            context: Context,
            filterStyleState: FilterCharacterStyleState?
        ): Prism {
            val visitor = ArticleBodyVisitor(
                context, mIsJoinText, filterStyleState, mSpanAction
            )
            // The visitor collects state during the walk, so getResult is only read after traverse
            // returns. Only the body subtree is visited.
            NodeTraversor.traverse(visitor, Jsoup.parse(html).body())
            return Prism(html, visitor.getResult())
        }

        fun setJoinText(join: Boolean): Builder {
            mIsJoinText = join;
            return this;
        }

        fun setSpanAction(block: ((Context, ClickableSpan) -> Unit)): Builder {
            mSpanAction = block
            return this
        }
    }

    fun richList(): List<RichItem> = richList

    fun source(): String = html

    fun text(context: Context, nobr: Boolean = false): String {
        // The empty case returns early because reduce throws on an empty list.
        if (richList.isEmpty()) {
            return ""
        }
        val list = richList.map {
            it.getPlainText(context)
        }

        // The first lambda parameter is the running result and the second is the next item. With
        // nobr, for example, ["a\nb", "c"] gives "ab c": newlines are stripped from both sides and
        // the parts are joined by a space. Without nobr the same list gives "a\nb\nc".
        return list.reduce { s, acc ->
            if (nobr) {
                s.replace("[\r\n]".toRegex(), "") +
                        " " +
                        acc.replace("[\r\n]".toRegex(), "")
            } else {
                s + "\n" + acc
            }
        }
    }

    companion object {
        fun from(html: String) = Builder(html)

        fun toHtml(richList: List<RichItem>): String {
            return HtmlWriter.richItemsToHtml(richList)
        }
    }
}
