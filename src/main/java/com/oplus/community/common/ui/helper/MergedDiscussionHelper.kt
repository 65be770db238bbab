/*
 * Toggles an explanatory tooltip anchored to a view. isShow tracks whether it is open, and the
 * dismiss listener resets it. On opening, the tooltip's internal views are restyled by walking up
 * from its content text view: the text is stretched full width, the arrow images get a down-arrow
 * drawable, the close icon is hidden, and the container gets a custom background.
 */
package com.oplus.community.common.ui.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import com.garberex.appcompat.tooltips.COUIToolTips
import com.oplus.community.common.utils.dp2px
import com.oplus.community.resources.R

class MergedDiscussionHelper {
    var isShow = false
        private set

    private var toolTips: COUIToolTips? = null

    fun showToolTips(view: View) {
        val context = view.context
        // A second call while the tooltip is open closes it. The dismiss listener then sets isShow
        // back to false.
        if (isShow) {
            toolTips?.dismissImmediately()
        } else {
            toolTips = COUIToolTips(context).apply {
                setOnDismissListener {
                    isShow = false
                }
                isTouchable = true
                isOutsideTouchable = true
                update()
                setContent(context.getString(R.string.nova_community_comment_merged_discussion_tips))
                show(view)
            }
            // Set only after show(), and reset only by the dismiss listener.
            isShow = true

            val contentTvView = toolTips?.contentTv
            // The content text view's parent is stretched to full width with its side margins
            // removed.
            val contentLinearLayout = contentTvView?.parent as? ViewGroup
            contentLinearLayout?.let {
                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    rightMargin = 0
                    leftMargin = 0
                }
            }
            val tipContainerView = contentTvView?.parent?.parent
            if (tipContainerView != null) {
                // The parent one level above the container holds the arrow ImageViews, and every
                // ImageView child receives the down-arrow drawable.
                val tipLinearLayout = tipContainerView.parent as? ViewGroup
                if (tipLinearLayout != null) {
                    tipLinearLayout.children.forEach { childView ->
                        (childView as? ImageView)?.apply {
                            background = AppCompatResources.getDrawable(context, R.drawable.tool_tips_arrow_down)
                        }
                    }

                    toolTips?.contentTv?.let { contentTv ->
                        contentTv.layoutParams =
                            (contentTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                // Restores an 8dp side inset on the text itself, since its parent
                                // now spans the full width.
                                rightMargin = context.dp2px(8F)
                                leftMargin = context.dp2px(8F)
                            }
                        contentTv.setTextColor(context.getColor(R.color.color_text_secondary))
                    }

                    toolTips?.dismissIv?.visibility = View.GONE
                }

                // 设置背景色
                (tipContainerView as? ViewGroup)?.apply {
                    background =
                        AppCompatResources.getDrawable(context, R.drawable.custom_tool_tips_background)
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The negative 1dp bottom margin makes the container overlap the view
                        // below it by 1dp.
                        bottomMargin = -context.dp2px(1F)
                    }
                }
            }
        }
    }
}
