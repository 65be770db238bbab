/*
 * Sizes an ImageView's layout params from attachment dimensions. setImagePrams first works out a
 * target width from the screen width minus margins. It then uses network attachment info when
 * present, and local source dimensions otherwise. The height is scaled to keep the source aspect
 * ratio.
 */
package com.oplus.community.common.ui.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.getScreenWidth
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.LocalAttachmentInfo
import com.oplus.community.model.entity.getDesHeight
import com.oplus.community.resources.R

object ImageParamsUtils {

    private const val TAG = "ImageParamsUtils"

    private fun calculateImageWidth(
        isReduceImage: Boolean,// reduce the image width to 80% if true
        isPollOption: Boolean,
        space: Int,
        view: View
    ): Int {
        val context = view.context

        // A space of zero or less falls back to the shared horizontal margin dimension.
        var marginWidth = if (space <= 0) {
            context.resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin)
        } else {
            space
        }

        // two side margin + two side padding
        marginWidth *= 2
        if (isPollOption) {
            val cornerPadding = view.context.dp2px(12f)
            // Poll options also subtract four 12dp corner paddings on top of the doubled margin.
            marginWidth += (cornerPadding * 4)
        }
        val reduceRatio = if (isReduceImage) {
            0.8f
        } else {
            1f
        }
        // Example: a 1080px screen with a 48px margin and reduction gives (1080 - 96) * 0.8 = 787.
        return ((context.getScreenWidth() - marginWidth) * reduceRatio).toInt()
    }

    private fun setImageParamsForLocal(
        destWidth: Int,
        imageView: ImageView,
        localAttachmentInfo: LocalAttachmentInfo?
    ) {
        val destHeight = try {
            localAttachmentInfo!!.let {
                val width: Int
                val height: Int
                if (destWidth == it.sourceWidth) {
                    width = destWidth
                    height = it.sourceHeight
                } else {
                    width = destWidth
                    // Keeps the source aspect ratio: a 2000x1000 source drawn at width 984 gets
                    // height 492.
                    height = (width.toFloat() / it.sourceWidth * it.sourceHeight).toInt()
                }
                return@let height
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "setImageParamsForLocal error", e)
            // A null attachment throws from !! and lands here. The height of 0 then selects the
            // fallback params below.
            0
        }

        if (destWidth > 0 && destHeight > 0) {
            imageView.layoutParams.apply {
                width = destWidth
                height = destHeight
            }
        } else {
            // Without a usable size, the view fills the parent's width and wraps its content
            // height.
            imageView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun setImageParamsForNet(
        destWidth: Int,
        imageView: ImageView,
        attachmentInfoDTO: AttachmentInfoDTO?
    ){
        val destHeight = attachmentInfoDTO?.getDesHeight(destWidth)
        imageView.layoutParams.apply {
            // When getDesHeight yields null, the existing layout params are left unchanged.
            if (destHeight != null) {
                width = destWidth
                height = destHeight
            }
        }
    }

    fun setImagePrams(
        isReduceImage: Boolean,// reduce the image width to 80% if true
        isPollOption: Boolean,
        imageView: ImageView,
        attachmentUiModel: AttachmentUiModel?,
        space: Int = 0
    ){
        val destWidth = calculateImageWidth(isReduceImage, isPollOption, space, imageView)
        // Local dimensions are used only when there is no network attachment info.
        if (attachmentUiModel?.netAttachmentInfo == null) {
            setImageParamsForLocal(destWidth, imageView, attachmentUiModel?.localAttachmentInfo)
        } else {
            setImageParamsForNet(destWidth, imageView, attachmentUiModel.netAttachmentInfo)
        }
    }
}
