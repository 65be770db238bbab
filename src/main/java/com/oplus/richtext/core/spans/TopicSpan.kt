/*
 * A clickable topic span that draws in its own colour without an underline. On a click, when
 * isClick is true, spanAction takes precedence over clickAction. getText gives the topic name with
 * a trailing space, built once and then cached.
 */
package com.oplus.richtext.core.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.oplus.community.common.utils.RichLinkUtils

/**
 *
 * @property topic String
 * @property topicName String
 * @property color Int
 * @property clickAction Function1<String, Unit>?
 * @property priority Int
 * @property spanAction Function2<Context, ClickableSpan, Unit>?
 */
class TopicSpan @JvmOverloads constructor(
    var topic: String,
    var topicName: String,
    var color: Int = RichLinkUtils.generateLinkColor(),
    var clickAction: ((topicId: String) -> Unit)? = null,
    var isClick: Boolean = true,
    private val spanAction: ((context: Context, span: ClickableSpan) -> Unit)? = null
) : ClickableSpan(), ICharacterSpan, Cloneable {

        /**
         * Cache for getText; it is filled on first use and not rebuilt when topicName changes, and
         * clones copy its current value.
         */
        private var text: String? = null

    override fun onClick(widget: View) {
        if (isClick) {
            // When spanAction is set it receives the context and this span, and the early return
            // stops clickAction from also running.
            spanAction?.let {
                spanAction.invoke(widget.context, this)
                return
            }
            // clickAction receives the topic field, not topicName.
            clickAction?.invoke(topic)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link colour and underline first; both are then overridden.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override val priority: Int = 7

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    fun getText(): String {
        if (text == null) {
            // For example, topicName "news" gives "news " with one trailing space.
            text = "$topicName "
        }
        return text ?: ""
    }


    override fun cloneSpan(): Any = clone()
}
