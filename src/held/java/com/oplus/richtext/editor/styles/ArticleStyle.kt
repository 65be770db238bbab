/*
 * Root of the editor styles: subclasses apply a value to a selection and report analytics text,
 * while this class finds and clears spans of the style's span type through a lazily built
 * SpanCollector.
 */
package com.oplus.richtext.editor.styles

import android.text.Spannable
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.editor.collector.SpanCollectMode
import com.oplus.richtext.editor.collector.SpanCollector
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText
import java.lang.reflect.ParameterizedType

abstract class ArticleStyle<V, C : IStyleSpan> {

    private var mSpanCollector: SpanCollector? = null

    abstract fun applyToSelection(editor: ArticleRichEditText, value: V): Boolean

    abstract fun analyticsValueFor(value: V?): String?

    /**
     * Get the selection the style applies to.
     */
    protected abstract fun getSelection(editor: ArticleRichEditText): Selection

    /**
     * Clear formatting in selection.
     */
    fun clearFormattingInSelection(editor: ArticleRichEditText) {
        val span = editor.text ?: return
        // A non-empty cursor selection clears the style's own range, which paragraph styles widen
        // to whole paragraphs; otherwise the whole text is cleared, matching spans in EXACT mode.
        val paragraphs =
            if (!Selection(editor).isEmpty) {
                getSelection(editor)
            } else {
                editor.text?.length?.let { Selection(0, it) } ?: Selection(0, 0)
            }
        val spans = getSpans(span, paragraphs, SpanCollectMode.EXACT)
        for (s in spans) {
            editor.text?.removeSpan(s)
        }
    }

    fun getSpans(
        str: Spannable,
        selection: Selection,
        mode: SpanCollectMode
    ): List<IStyleSpan> {
        // The span class is the last type argument of the concrete class's direct superclass, for
        // example StrikethroughSpan for ArticleStrikethroughStyle. It is read once per instance,
        // and a superclass without concrete type arguments would fail the casts.
        if (mSpanCollector == null) {
            val superclass = this::class.java.genericSuperclass
            val lastClassTypes =
                (superclass as ParameterizedType).actualTypeArguments.last() as Class<out IStyleSpan>

            mSpanCollector =
                newSpanCollector(lastClassTypes)
        }
        return mSpanCollector!!.getSpans(str, selection, mode = mode)
    }

    protected abstract fun newSpanCollector(spanClazz: Class<out IStyleSpan>): SpanCollector
}
