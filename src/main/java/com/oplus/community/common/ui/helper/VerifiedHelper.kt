/*
 * Shows a verification tip bubble anchored to a view and toggles it on repeated calls. After
 * showing, it walks up the tooltip's view tree from its content text view and restyles it: the
 * text container is stretched to full width, arrow images get a downward drawable, the text gets
 * 8dp side margins and a secondary color, the dismiss icon is hidden, and the bubble gets a custom
 * background. Each step depends on a fixed nesting depth above the text view, and a safe cast that
 * misses skips that step.
 */
package com.oplus.community.common.ui.helper

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewParent
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.garberex.appcompat.tooltips.COUIToolTips
import com.oplus.community.common.utils.dp2px
import com.oplus.community.resources.R

class VerifiedHelper {
    var isShow: Boolean = false
        private set
    private var toolTips: COUIToolTips? = null

    fun showToolTips(
        view: View
    ) {
        val context = view.context
        // Toggle: a call while the tooltip is marked shown only dismisses it, and the listener set
        // below clears isShow.
        if (isShow) {
            toolTips?.dismissImmediately()
            return
        }
        val helper = COUIToolTips(context).apply {
            setOnDismissListener { isShow = false }
            isTouchable = true
            isOutsideTouchable = true
            update()
            setContent(context.getString(R.string.nova_community_comment_verify_tips))
            show(view)
        }
        isShow = true
        toolTips = helper


        // 1.修改ToolTips宽度
        val textView = helper.contentTv
        // Level one: the text view's direct parent, made full width with no side margins.
        var parent: ViewParent? = textView?.parent
        (parent as? ViewGroup)?.run {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.rightMargin = 0
            layoutParams.leftMargin = 0
            this.layoutParams = layoutParams
        }

        // 2.修改箭头ui样式
        parent = parent?.parent
        (parent?.parent as? ViewGroup)?.run {
            // parent now holds the text view's grandparent; the grandparent's own parent is
            // scanned, and each ImageView child gets the arrow drawable.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                (child as? ImageView)?.background =
                    AppCompatResources.getDrawable(context, R.drawable.tool_tips_arrow_down)
            }
            toolTips?.contentTv?.run {
                val layoutParams = layoutParams as MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Unlike its container, the text keeps 8dp of margin on each side inside the
                // full-width bubble.
                layoutParams.rightMargin = context.dp2px(8f)
                layoutParams.leftMargin = context.dp2px(8f)
                this.layoutParams = layoutParams
                setTextColor(context.getColor(R.color.color_text_secondary))
            }
            toolTips?.dismissIv?.isVisible = false
        }

        // 3.修改气泡框颜色
        (parent as? ViewGroup)?.run {
            background =
                AppCompatResources.getDrawable(context, R.drawable.custom_tool_tips_background)
            val layoutParams = layoutParams as MarginLayoutParams
            // The bubble level (the grandparent) gets a negative bottom margin of 1dp, so it
            // reaches 1dp past its normal lower edge.
            layoutParams.bottomMargin = -context.dp2px(1f)
            this.layoutParams = layoutParams
        }
    }

}
