/*
 * Turns a LinearLayout into the toolbar for an article editor, forwarding button clicks to an
 * ArticleRichToolbarListener and switching between the soft keyboard and a rich-text formatting
 * panel. Child views are looked up and click handlers attached after inflation, but the formatting
 * controls are only built once setActionToolBarListener runs, so the set...BtnState methods depend
 * on that call. Whether the panel is open is read from the selected state of the font button, and
 * isInTitleForFocus is shared state recording whether the title or the content box has focus.
 * Host-supplied lambdas show the keyboard, report whether it is up, and receive panel open/close
 * changes.
 */
package com.oplus.richtext.editor.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.oplus.richtext.editor.R

class ArticleRichToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IArticleToolbar, View.OnClickListener {

    lateinit var menuInsertMoreBtn: ImageView
    lateinit var menuInsertStickerBtn: ImageView
    lateinit var topicListRv: RecyclerView

    /**
     * Invoked after the panel closes so the host can bring the keyboard back; if null, nothing is
     * requested.
     */
    var triggerShowSoftInput: (() -> Unit)? = null

    /**
     * Asked whether the keyboard is up; a null lambda, or one returning false, takes the same path
     * as a hidden keyboard.
     */
    var hasDisplaySoftInput: (() -> Boolean)? = null

    /**
     * Told the new panel state by setSwitchBtnState, but not by direct calls to
     * setCurrentRichTextPanelDisplayState.
     */
    var getRichTextPanelDisplayStateCallBack: ((Boolean) -> Unit)? = null

    /**
     * Reentrancy guard for handleSwitchRichTextPanel; it is cleared at the end of that same call,
     * so pending delayed posts do not keep it set.
     */
    private var switchingRichTextPanel = false

    private lateinit var topicLayout: LinearLayout
    private lateinit var addTopic: Button

    private lateinit var richTextToolBarLayout: LinearLayout
    private lateinit var menuFontBtn: ImageView
    private lateinit var menuInsertMediaBtn: ImageView
    private lateinit var menuInsertLinkBtn: ImageView
    private lateinit var menuInsertUserBtn: ImageView
    private lateinit var richTextPanelLayout: ScrollView

    private lateinit var fontSizeControl: FontSizeControl
    private lateinit var fontStyleControl: FontStyleControl
    private lateinit var paragraphStyleControl: ParagraphStyleControl
    private lateinit var fontColorControl: FontColorControl
    /**
     * Handed to each control in initControl; clearing this field later does not change the value
     * those constructors already received.
     */
    private var listener: ArticleRichToolbarListener? = null

    /**
     * Whether the host is in multi-window mode, set by [initTranslationY]
     */
    private var isInMultiWindowMode: Boolean = false

    // Whether the title text box currently holds the focus
    private var isInTitleForFocus = true

    /**
     * Uses this view's window token with flags 0; if the InputMethodManager lookup returns null
     * the hide is skipped.
     */
    private fun hideSoftInputForView() {
        val imm = context.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(this.windowToken, 0)
    }


    /**
     * Controls are not built here because they need the listener, which arrives later through
     * setActionToolBarListener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        initListener()
    }

    private fun initViews() {
        topicLayout = findViewById(R.id.layout_topic_selector)
        topicListRv = findViewById(com.oplus.community.common.ui.R.id.topic_list)
        addTopic = findViewById(com.oplus.community.common.ui.R.id.add_topic)
        richTextToolBarLayout = findViewById(R.id.article_rich_navigation_tool_bar)
        menuFontBtn = findViewById(R.id.iv_edit_font)
        menuInsertMediaBtn = findViewById(R.id.iv_insert_media)
        menuInsertStickerBtn = findViewById(R.id.iv_insert_sticker)
        menuInsertLinkBtn = findViewById(R.id.iv_insert_link)
        menuInsertUserBtn = findViewById(R.id.iv_insert_user)
        menuInsertMoreBtn = findViewById(R.id.iv_more)
        richTextPanelLayout = findViewById(R.id.article_rich_navigation_tool_layout)
    }

    /**
     * Every call creates fresh control instances bound to the current listener, so setting a new
     * listener rebuilds all four.
     */
    private fun initControl() {
        fontSizeControl = FontSizeControl(richTextPanelLayout, listener)
        fontStyleControl = FontStyleControl(richTextPanelLayout, listener)
        paragraphStyleControl = ParagraphStyleControl(richTextPanelLayout, listener)
        fontColorControl = FontColorControl(richTextPanelLayout, listener)
    }

    private fun initListener() {
        addTopic.setOnClickListener(this)
        menuFontBtn.setOnClickListener(this)
        menuInsertMediaBtn.setOnClickListener(this)
        menuInsertStickerBtn.setOnClickListener(this)
        menuInsertLinkBtn.setOnClickListener(this)
        menuInsertUserBtn.setOnClickListener(this)
        menuInsertMoreBtn.setOnClickListener(this)
    }

    /**
     * Must run before any set...BtnState call, otherwise the lateinit controls throw
     * UninitializedPropertyAccessException.
     */
    override fun setActionToolBarListener(listener: ArticleRichToolbarListener) {
        this.listener = listener
        initControl()
    }

    override fun removeActionToolBarListener() {
        listener = null
    }

    override fun setFontStyleBtnState(
        isItalic: Boolean, isBold: Boolean, isUnderline: Boolean, isStrikethrough: Boolean,
    ) {
        fontStyleControl.setFontStyleBtnState(isItalic, isBold, isUnderline, isStrikethrough)
    }

    override fun setParagraphStyleBtnState(
        isBullet: Boolean, isNumber: Boolean, alignment: Layout.Alignment?,
    ) {
        // Bullet wins over number: with both true only the bullet button is set.
        when {
            isBullet -> paragraphStyleControl.setParagraphBulletBtnState(true)
            isNumber -> paragraphStyleControl.setParagraphNumberBtnState(true)
            else -> paragraphStyleControl.setParagraphStyleListDefaultBtnState()
        }
        // Alignment is reflected only for non-list paragraphs; isBullet true with ALIGN_CENTER
        // leaves the alignment buttons untouched.
        if (!isBullet && !isNumber) {
            when (alignment) {
                // ALIGN_NORMAL maps to left and ALIGN_OPPOSITE to right; null calls the method
                // with its defaults instead.
                Layout.Alignment.ALIGN_NORMAL -> paragraphStyleControl.setParagraphStyleAlignActiveBtnState(
                    left = true
                )

                Layout.Alignment.ALIGN_CENTER -> paragraphStyleControl.setParagraphStyleAlignActiveBtnState(
                    center = true
                )

                Layout.Alignment.ALIGN_OPPOSITE -> paragraphStyleControl.setParagraphStyleAlignActiveBtnState(
                    right = true
                )

                else -> paragraphStyleControl.setParagraphStyleAlignActiveBtnState()
            }
        }
    }

    override fun setFontSizeBtnState(size: Float, isBlank: Boolean) {
        fontSizeControl.setFontSizeBtnState(size, isBlank)
    }

    override fun setFontColorBtnState(
        isColorOne: Boolean,
        isColorTwo: Boolean,
        isColorThree: Boolean,
        isColorFour: Boolean,
        isColorFive: Boolean,
        isColorSix: Boolean,
    ) {
        fontColorControl.setFontColorBtnState(
            isColorOne, isColorTwo, isColorThree, isColorFour, isColorFive, isColorSix
        )
    }

    override fun setMenuLinkBtnState(enable: Boolean) {
        // Sets the activated state rather than enabled, so the button stays clickable either way.
        menuInsertLinkBtn.isActivated = enable
    }

    override fun onClick(v: View) {
        when (v.id) {
            // onEditFontPre fires before the toggle, so the listener sees the panel state as it
            // was before the click.
            R.id.iv_edit_font -> {
                listener?.onEditFontPre()
                handleSwitchRichTextPanel()
            }

            R.id.iv_insert_media -> {
                listener?.onInsertMedia()
            }

            R.id.iv_insert_sticker -> {
                listener?.onInsertSticker()
            }

            R.id.iv_insert_link -> {
                listener?.onInsertLink()
            }

            R.id.iv_insert_user -> {
                listener?.onInsertUser()
            }

            R.id.iv_more -> {
                listener?.displayFeatureMore()
            }

            // This id comes from the common UI module's R, matching how addTopic was looked up.
            com.oplus.community.common.ui.R.id.add_topic -> {
                listener?.onInsertTopic()
            }
        }
    }

    fun isDisplayActionToolBarPanel(): Boolean = isDisplayForRichTextPanel()

    /**
     * Updates the font button first, so the callback runs when isDisplayForRichTextPanel already
     * reports the new state.
     */
    private fun setSwitchBtnState(displayRichTextPanel: Boolean) {
        setCurrentRichTextPanelDisplayState(displayRichTextPanel)
        getRichTextPanelDisplayStateCallBack?.invoke(displayRichTextPanel)
    }

    fun setCurrentRichTextPanelDisplayState(isDisplay: Boolean) {
        menuFontBtn.isSelected = isDisplay
    }

    /**
     * Records the mode and hides both the toolbar row and the panel.
     */
    fun initTranslationY(isInMultiWindowMode: Boolean) {
        this.isInMultiWindowMode = isInMultiWindowMode
        setRichTextToolUiState(false, false, null)
    }

    fun handleSwitchRichTextPanel() {
        if (switchingRichTextPanel) {
            return
        }

        switchingRichTextPanel = true

        // Closing: the toolbar row stays visible only if content has focus, then the keyboard is
        // requested.
        if (isDisplayForRichTextPanel()) {
            setSwitchBtnState(false)
            setRichTextToolUiState(!isInTitleForFocus, false, null)
            triggerShowSoftInput?.invoke()
        } else {
            setSwitchBtnState(true)
            // Opening: the keyboard is hidden first; the rows then appear after 100 ms in
            // multi-window mode, after 200 ms when the keyboard was up, and at once otherwise.
            if (isInMultiWindowMode) {
                hideSoftInputForView()
                postDelayed({ setRichTextToolUiState(true, true, null) }, 100)
            } else {
                if (hasDisplaySoftInput?.invoke() == true) {
                    hideSoftInputForView()
                    postDelayed({ setRichTextToolUiState(true, true, null) }, 200)
                } else {
                    hideSoftInputForView()
                    setRichTextToolUiState(true, true, null)
                }
            }
        }
        // Reset synchronously, so a second click arriving before a delayed post runs is not
        // blocked.
        switchingRichTextPanel = false
    }

    /**
     * @param isTitle whether the title text box has gained the focus
     */
    fun updateRichTextToolUiState(
        isTitle: Boolean,
        displayRichTextToolBarCallback: ((Boolean) -> Unit)? = null,
    ) {
        // Every branch returns early when focus stays on the same box, which also leaves
        // isInTitleForFocus unchanged.
        if (isInMultiWindowMode) {
            if (isTitle) {
                if (isInTitleForFocus) return
                // Moving to the title closes the panel and hides the toolbar row; moving to
                // content shows the row and reports true to the callback.
                setSwitchBtnState(false)
                hideRichTextToolbarForTitle()
            } else {
                if (!isInTitleForFocus) return
                showRichTextToolbarForContent(displayRichTextToolBarCallback)
            }
        } else {
            // With the panel open, moving to content changes nothing visible; only the focus flag
            // is updated at the end.
            if (isDisplayForRichTextPanel()) {
                if (isTitle) {
                    if (isInTitleForFocus) return
                    setSwitchBtnState(false)
                    hideRichTextToolbarForTitle()
                    // Unlike the multi-window path, the keyboard is requested again after the
                    // panel closes.
                    triggerShowSoftInput?.invoke()
                } else {
                    if (!isInTitleForFocus) return
                }
            } else {
                // Keyboard up and panel closed: the toolbar row follows focus, shown for content
                // and hidden for the title.
                if (hasDisplaySoftInput?.invoke() == true) {
                    if (isTitle) {
                        if (isInTitleForFocus) return
                        hideRichTextToolbarForTitle()
                    } else {
                        if (!isInTitleForFocus) return
                        showRichTextToolbarForContent(displayRichTextToolBarCallback)
                    }
                } else {
                    // Neither keyboard nor panel shown: the row is set from isTitle directly, with
                    // no same-focus early return.
                    setRichTextToolUiState(!isTitle, false, null)
                }
            }
        }
        // Reached only when no early return fired, e.g. title to content after the row was shown.
        isInTitleForFocus = isTitle
    }

    fun collapseManualRichTextTool(
        isCollapseManual: Boolean, modifyBottomMargin: (() -> Unit)? = null
    ) {
        // 收起 富文本编辑面板，从 Manual 状态到 Normal 状态
        if (!isDisplayForRichTextPanel()) return
        // The keyboard is hidden whenever the panel was open, but the rows are reset only when
        // isCollapseManual is true outside multi-window mode, after 100 ms.
        hideSoftInputForView()
        if (isCollapseManual && !isInMultiWindowMode) {
            postDelayed({
                setRichTextToolUiState(
                    !isInTitleForFocus, false, null
                )
                modifyBottomMargin?.invoke()
            }, 100)
        }
        // Runs before the delayed post, so by the time it fires isDisplayForRichTextPanel already
        // returns false.
        setSwitchBtnState(false)
    }

    /**
     * @param displayRichTextToolBarCallback is applied to inform outer if displayed RichTextToolBar
     */
    private fun showRichTextToolbarForContent(displayRichTextToolBarCallback: ((Boolean) -> Unit)? = null) {
        // Shows only the toolbar row, keeping the panel hidden; the callback receives true.
        setRichTextToolUiState(true, false, displayRichTextToolBarCallback)
    }

    private fun hideRichTextToolbarForTitle() {
        setRichTextToolUiState(false, false, null)
    }

    private fun setRichTextToolUiState(
        isDisplayToolBar: Boolean,
        isDisplayPanel: Boolean,
        displayRichTextToolBarCallback: ((Boolean) -> Unit)? = null,
    ) {
        // GONE rather than INVISIBLE, so a hidden row takes no layout space.
        richTextToolBarLayout.visibility = if (isDisplayToolBar) View.VISIBLE else View.GONE
        richTextPanelLayout.visibility = if (isDisplayPanel) View.VISIBLE else View.GONE
        displayRichTextToolBarCallback?.invoke(isDisplayToolBar)
    }

    /**
     * Reads the font button's selected flag, not the panel's visibility; the two can differ while
     * a delayed post is pending.
     */
    private fun isDisplayForRichTextPanel() = menuFontBtn.isSelected
}
