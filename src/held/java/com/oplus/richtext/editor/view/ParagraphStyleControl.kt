/*
 * Wires a toolbar's paragraph buttons (three alignment buttons, bullet, numbered list and divider)
 * found inside the given view group, and keeps their activated and enabled states in step with the
 * paragraph style. Clicks go to the matching handle method, which asks the listener to apply the
 * style. The handler updates the button states only if the listener did not return false. Public
 * setters let outside code push the current paragraph's style back into the buttons.
 */
package com.oplus.richtext.editor.view

import android.text.Layout
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.oplus.richtext.editor.R
import com.oplus.richtext.editor.styles.ArticleStylesFactory

class ParagraphStyleControl(
    val viewGroup: ViewGroup,
    var listener: ArticleRichToolbarListener? = null
) {

    /**
     * Holds the bullet, number and divider buttons; the alignment buttons live in the other layout
     * below.
     */
    lateinit var paragraphListStyleLayout: LinearLayout
    lateinit var paragraphStyleLayout: LinearLayout
    lateinit var paragraphStyleAlignLeftBtn: ImageButton
    lateinit var paragraphStyleAlignCenterBtn: ImageButton
    lateinit var paragraphStyleAlignRightBtn: ImageButton
    lateinit var paragraphStyleBulletBtn: ImageButton
    lateinit var paragraphStyleNumberBtn: ImageButton
    lateinit var dividerBtn: ImageButton

    /**
     * Views must be looked up before listeners are attached, since every lateinit button would
     * throw if read first.
     */
    init {
        initParagraphStyleView()
        initParagraphStyleListener()
    }

    private fun handleParagraphAlineLeft() {
        // Clicking the already active alignment does nothing, so the three alignment buttons
        // behave like a radio group.
        if (!paragraphStyleAlignLeftBtn.isActivated) {
            // Only an explicit false vetoes the change. With a null listener the safe call yields
            // null, null == false is false, and the button state still updates.
            if (listener?.onRichStyleClick(
                    ArticleStylesFactory.alignStyle,
                    Layout.Alignment.ALIGN_NORMAL
                ) == false
            ) {
                return
            }

            // The other two flags default to false, so this also deactivates the center and right
            // buttons.
            setParagraphStyleAlignActiveBtnState(isAlignLeft = true)
        }
    }

    private fun handleParagraphAlineCenter() {
        if (!paragraphStyleAlignCenterBtn.isActivated) {
            if (listener?.onRichStyleClick(
                    ArticleStylesFactory.alignStyle,
                    Layout.Alignment.ALIGN_CENTER
                ) == false
            ) {
                return
            }

            setParagraphStyleAlignActiveBtnState(isAlignCenter = true)
        }
    }

    private fun handleParagraphAlineRight() {
        if (!paragraphStyleAlignRightBtn.isActivated) {
            if (listener?.onRichStyleClick(
                    ArticleStylesFactory.alignStyle,
                    Layout.Alignment.ALIGN_OPPOSITE
                ) == false
            ) {
                return
            }

            setParagraphStyleAlignActiveBtnState(isAlignRight = true)

        }
    }

    private fun handleParagraphBullet() {
        // switch state
        val activated = !paragraphStyleBulletBtn.isActivated
        // The toggled value is sent before the button changes, so a refused click leaves the
        // button as it was.
        if (listener?.onRichStyleClick(ArticleStylesFactory.bulletStyle, activated) == false) {
            return
        }

        // Turning bullet on also clears number, since the list setter defaults the other flag to
        // false.
        setParagraphBulletBtnState(activated)
    }

    private fun handleParagraphNumber() {
        // switch state
        val activated = !paragraphStyleNumberBtn.isActivated
        if (listener?.onRichStyleClick(ArticleStylesFactory.numberStyle, activated) == false) {
            return
        }

        setParagraphNumberBtnState(activated)
    }

    //初始化段落样式按钮点击监听
    private fun initParagraphStyleListener() {
        paragraphStyleAlignLeftBtn.setOnClickListener {
            handleParagraphAlineLeft()
        }

        paragraphStyleAlignCenterBtn.setOnClickListener {
            handleParagraphAlineCenter()
        }

        paragraphStyleAlignRightBtn.setOnClickListener {
            handleParagraphAlineRight()
        }

        paragraphStyleBulletBtn.setOnClickListener {
            handleParagraphBullet()
        }

        paragraphStyleNumberBtn.setOnClickListener {
            handleParagraphNumber()
        }

        dividerBtn.setOnClickListener {
            // The divider has no toggle state, so the click is forwarded with nothing to update.
            listener?.onInsertDivider()
        }
    }

    private fun initParagraphStyleView() {
        paragraphListStyleLayout = viewGroup.findViewById(R.id.paragraph_list_style_layout)
        paragraphStyleLayout = viewGroup.findViewById(R.id.paragraph_style_layout)
        paragraphStyleAlignLeftBtn = paragraphStyleLayout.findViewById(R.id.btn_align_left)
        paragraphStyleAlignCenterBtn = paragraphStyleLayout.findViewById(R.id.btn_align_center)
        paragraphStyleAlignRightBtn = paragraphStyleLayout.findViewById(R.id.btn_align_right)
        paragraphStyleBulletBtn = paragraphListStyleLayout.findViewById(R.id.btn_align_bullet)
        paragraphStyleNumberBtn = paragraphListStyleLayout.findViewById(R.id.btn_align_number)
        dividerBtn = paragraphListStyleLayout.findViewById(R.id.btn_divider)
    }

    /**
     * Any flag left out is false, and all three false leaves no alignment shown.
     */
    fun setParagraphStyleAlignActiveBtnState(
        isAlignLeft: Boolean = false,
        isAlignCenter: Boolean = false,
        isAlignRight: Boolean = false
    ) {
        paragraphStyleAlignLeftBtn.isActivated = isAlignLeft
        paragraphStyleAlignCenterBtn.isActivated = isAlignCenter
        paragraphStyleAlignRightBtn.isActivated = isAlignRight
    }

    /**
     * Disabled buttons also stop the click handlers from firing, which blocks alignment changes
     * while a list is on.
     */
    private fun setParagraphStyleAlignEnableBtnState(
        isAlignLeft: Boolean = false,
        isAlignCenter: Boolean = false,
        isAlignRight: Boolean = false,
    ) {
        paragraphStyleAlignLeftBtn.isEnabled = isAlignLeft
        paragraphStyleAlignCenterBtn.isEnabled = isAlignCenter
        paragraphStyleAlignRightBtn.isEnabled = isAlignRight
    }

    private fun setParagraphStyleListBtnState(isBullet: Boolean = false, isNumber: Boolean = false) {
        paragraphStyleBulletBtn.isActivated = isBullet
        paragraphStyleNumberBtn.isActivated = isNumber
    }

    /**
     * When a list is on, every alignment button is cleared and disabled. When it is off, all three
     * are re-enabled and left becomes active, so an earlier center or right choice is not
     * restored.
     */
    private fun updateAlignBtnState(isChecked: Boolean) {
        if (isChecked) {
            setParagraphStyleAlignActiveBtnState(false, false, false)
            setParagraphStyleAlignEnableBtnState(false, false, false)
        } else {
            setParagraphStyleAlignActiveBtnState(true, false, false)
            setParagraphStyleAlignEnableBtnState(true, true, true)
        }
    }

    /**
     * For example, true makes bullet active, number inactive and all alignment buttons inactive
     * and disabled; false leaves both list buttons off and left active.
     */
    fun setParagraphBulletBtnState(isChecked: Boolean) {
        setParagraphStyleListBtnState(isBullet = isChecked)
        updateAlignBtnState(isChecked)
    }

    fun setParagraphNumberBtnState(isChecked: Boolean) {
        setParagraphStyleListBtnState(isNumber = isChecked)
        updateAlignBtnState(isChecked)
    }

    /**
     * Resets both list buttons to off and alignment to left with all three enabled.
     */
    fun setParagraphStyleListDefaultBtnState() {
        setParagraphStyleListBtnState(false, false)
        updateAlignBtnState(false)
    }
}
