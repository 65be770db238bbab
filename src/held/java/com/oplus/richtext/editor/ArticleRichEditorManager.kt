/*
 * Connects one rich edit text, one toolbar and one outer listener. The toolbar reports taps to
 * this object. Insert and panel actions go on to the listener, and style clicks are applied to the
 * edit text. Selection changes and paragraph flushes from the edit text come back through
 * callbacks installed in registerEditText and reach RichTextSelectionChangeHelper together with
 * the toolbar. Any call that goes through a still-null field does nothing, so both register
 * methods must run before the toolbar follows the text.
 */
package com.oplus.richtext.editor

import android.util.SparseBooleanArray
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.editor.styles.ArticleAlignStyle
import com.oplus.richtext.editor.styles.ArticleCharacterStyle
import com.oplus.richtext.editor.styles.ArticleStyle
import com.oplus.richtext.editor.utils.RichTextFlushParagraphStyleHelper
import com.oplus.richtext.editor.utils.RichTextSelectionChangeHelper
import com.oplus.richtext.editor.view.ArticleRichEditText
import com.oplus.richtext.editor.view.ArticleRichEditTextListener
import com.oplus.richtext.editor.view.ArticleRichListener
import com.oplus.richtext.editor.view.ArticleRichToolBar
import com.oplus.richtext.editor.view.ArticleRichToolbarListener

/**
 * screenName and threadCategory are used only as analytics parameters in onRichStyleClick.
 */
class ArticleRichEditorManager(private val screenName: String, private val threadCategory: String) :
    ArticleRichToolbarListener, ArticleRichEditTextListener {

    companion object {
        const val TAG = "ArticleRichEditorManager"
    }

    /**
     * Set by registerEditText and used as the target of style application.
     */
    var richEditText: ArticleRichEditText? = null
    /**
     * Passed as is to the selection helper on every selection change.
     */
    var richToolbar: ArticleRichToolBar? = null
    /**
     * Replaced on each registerRichToolbar call, so calling it without a listener argument clears
     * the previous listener.
     */
    var richListener: ArticleRichListener? = null

    /**
     * 展开功能面板
     */
    override fun displayFeatureMore() {
        richListener?.openFeatureExtends()
    }

    override fun flushParagraphStyles(
        editText: ArticleRichEditText, deletedSpanCharArray: SparseBooleanArray
    ) {
        // Hands the helper a callback into onSelectionChanged, so the helper can ask for a toolbar
        // refresh for a range.
        RichTextFlushParagraphStyleHelper.flushParagraphStyles(
            editText, deletedSpanCharArray
        ) { articleEditText, start, end ->
            onSelectionChanged(articleEditText, start, end)
        }
    }

    override fun onEditFontPre() {
        richListener?.onEditFontPre()
    }

    /**
     * 根据选中文字的隐藏与否，动态切换删除、取消删除对应的icon
     * @return true：删除 false：取消删除
     */
    override fun onHiddenOrUnhiddenContent(): Boolean = richListener?.hiddenOrUnhiddenContent() ?: false

    /**
     * 插入分割线回调
     */
    override fun onInsertDivider() {
        richListener?.insertDivider()
    }

    /**
     * 插入/编辑链接
     */
    override fun onInsertLink() {
        richListener?.insertLink()
    }

    /**
     * 插入视频/图片
     */
    override fun onInsertMedia() {
        richListener?.insertMedia(false)
    }

    /**
     * 插入表情
     */
    override fun onInsertSticker() {
        richListener?.insertSticker()
    }

    /**
     * 插入#话题#
     */
    override fun onInsertTopic() {
        richListener?.insertTopic()
    }

    /**
     * 插入用户
     */
    override fun onInsertUser() {
        richListener?.insertUser()
    }

    override fun <V, C : IStyleSpan> onRichStyleClick(style: ArticleStyle<V, C>, value: V): Boolean {
        // The event is logged before the style is applied, so a click is counted even when
        // applyStyle rejects it or no edit text is registered.
        LogEventUtils.logEvent(
            "logEventRichEditorPublishNewThreads",
            "screen_name" to screenName,
            "thread_category" to threadCategory,
            "action" to style.analyticsValueFor(value),
        )
        // A false result from applyStyle ends the click here. A null edit text makes the
        // comparison false and falls through. Every path returns true.
        if (richEditText?.applyStyle(style, value) == false) return true

        // 应用字符或对齐样式后，关闭文本操作菜单并重新设置选中区间
        val isCharStyle = (style as? ArticleCharacterStyle) != null ||
                (style as? ArticleAlignStyle) != null
        // Only character and alignment styles stop the action mode; other style kinds leave it as
        // it is.
        if (isCharStyle) {
            richEditText?.let { editText ->
                editText.notifySelectionChangeEnabled = false
                // The range is read before stopTextContextActionMode and set again after it, with
                // notifySelectionChangeEnabled cleared meanwhile. A selection of 4..9 ends up
                // selected as 4..9 again.
                val selectionStart = editText.selectionStart
                val selectionEnd = editText.selectionEnd
                editText.stopTextContextActionMode()
                editText.setSelection(selectionStart, selectionEnd)
                editText.notifySelectionChangeEnabled = true
            }
        }
        return true
    }

    /**
     * Hands the default-font-size flag, the toolbar and the text to the helper, which updates the
     * toolbar buttons for start..end.
     */
    override fun onSelectionChanged(editText: ArticleRichEditText, start: Int, end: Int) {
        val isSetDefaultFontSize = editText.isSetDefaultFontSize
        RichTextSelectionChangeHelper.updatePanelBtnSelectedAndSpanScope(
            isSetDefaultFontSize, richToolbar, editText.text, start, end
        )
    }

    fun registerEditText(editText: ArticleRichEditText?) {
        // Clears the callback on the previously registered edit text so it stops reporting here;
        // passing null only detaches the old one.
        richEditText?.onCustomSelectionChanged = null
        richEditText = editText
        // The lambda parameter shadows the argument, so callbacks carry whichever view reported.
        editText?.onCustomSelectionChanged =
            { editText, start, end ->
                onSelectionChanged(
                    editText, start, end
                )
            }
        richEditText?.flushParagraphStyles = { editText, deletedSpanCharArray ->
                flushParagraphStyles(editText, deletedSpanCharArray)
            }
    }

    fun registerRichToolbar(
        isInMultiWindowMode: Boolean,
        richToolbar: ArticleRichToolBar?,
        listener: ArticleRichListener? = null,
    ) {
        richListener = listener
        this.richToolbar = richToolbar
        // Positions the toolbar for the window mode before making this manager its action
        // listener.
        richToolbar?.initTranslationY(isInMultiWindowMode)
        richToolbar?.setActionToolBarListener(this)
    }

}
