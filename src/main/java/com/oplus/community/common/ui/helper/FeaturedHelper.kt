/*
 * Toggles a COUIToolTips popup anchored to a view and restyles it after showing. A first call
 * builds, shows and stores the tooltip and sets isShow. A call made while isShow is true only
 * dismisses the tooltip. The dismiss listener is what clears isShow. After showing, the code walks
 * up from the tooltip's content text view: it stretches the text's container, replaces the arrow
 * image, recolors the text, hides the dismiss icon and swaps the panel background.
 */
package com.oplus.community.common.ui.helper

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.garberex.appcompat.tooltips.COUIToolTips
import com.oplus.community.common.utils.dp2px
import com.oplus.community.resources.R

class FeaturedHelper() {

    private var toolTips: COUIToolTips? = null

    var isShow: Boolean = false
        private set

    fun showToolTips(
        view: View
    ) {
        val context = view.context
        // isShow is not cleared here; it turns false only when the dismiss listener runs. The
        // early return skips all the restyling below.
        if (isShow) {
            toolTips?.dismissImmediately()
            return
        } else {
            val toolTip = COUIToolTips(context)
            // Keeps isShow in step with the tooltip even when it closes through the outside touch
            // enabled below.
            toolTip.setOnDismissListener {
                isShow = false
            }
            toolTip.isTouchable = true
            toolTip.isOutsideTouchable = true
            toolTip.update()
            toolTip.setContent(context.getString(R.string.nova_community_comment_feature_tips))
            toolTip.show(view)
            isShow = true
            toolTips = toolTip
        }

        // Restyling runs after show, once the tooltip's views exist. Each layoutParams cast
        // assumes MarginLayoutParams and throws if another type is found.
        val contentTv = toolTips?.contentTv
        val parentContent = contentTv?.parent as? ViewGroup
        parentContent?.let {
            (it.layoutParams as MarginLayoutParams).apply {
                width = MarginLayoutParams.MATCH_PARENT
                rightMargin = 0
                leftMargin = 0
                it.layoutParams = this
            }

        }

        // The panel sits two levels above the text view. The panel's own parent holds the arrow,
        // which is found as any ImageView child.
        val parentPanel = contentTv?.parent?.parent
        parentPanel?.let { panelView ->
            (panelView.parent as? ViewGroup)?.let { panel ->
                val childCount = panel.childCount
                for (i in 0 until childCount) {
                    val child = panel.getChildAt(i)
                    if (child is ImageView) {
                        child.background =
                            AppCompatResources.getDrawable(context, R.drawable.tool_tips_arrow_down)
                    }
                }

                toolTips?.contentTv?.let {
                    (it.layoutParams as MarginLayoutParams).apply {
                        width = MarginLayoutParams.MATCH_PARENT
                        rightMargin = context.dp2px(8f)
                        leftMargin = context.dp2px(8f)
                        it.layoutParams = this
                        it.setTextColor(context.getColor(R.color.color_text_secondary))
                    }
                }
                // Hiding the dismiss icon leaves outside touches and a second showToolTips call as
                // the ways to close the tooltip.
                toolTips?.dismissIv?.let {
                    it.isVisible = false
                }
            }
            (panelView as? ViewGroup)?.let {
                it.background =
                    AppCompatResources.getDrawable(context, R.drawable.custom_tool_tips_background)
                (it.layoutParams as MarginLayoutParams).apply {
                    // A negative 1dp bottom margin lets the panel reach 1dp past its usual bottom
                    // edge.
                    bottomMargin = -context.dp2px(1f)
                    it.layoutParams = this
                }
            }
        }
    }
}
