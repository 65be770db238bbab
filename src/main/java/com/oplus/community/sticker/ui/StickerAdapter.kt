/*
 * Shows a sticker pack in a grid, optionally headed by a recent-stickers section. submitStickers
 * stores the pack and the untrimmed recents, builds rows with getStickerUiModelList and hands them
 * to ListAdapter, which diffs them by the models' own rules. updateRecent changes the cap on
 * recents and resubmits from the stored state. Each row's layoutId is its view type, and every
 * bound row gets this adapter as its handler, so commits go to block and previews open a balloon.
 */
package com.oplus.community.sticker.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.oplus.community.sticker.R
import com.oplus.community.sticker.databinding.LayoutStickerPreviewBinding
import com.oplus.community.sticker.ui.entity.Previewable
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.community.sticker.ui.entity.StickerUiModel
import com.oplus.community.sticker.ui.entity.toUiModel
import com.oplus.community.sticker.BR
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class StickerAdapter (
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val block: ((Sticker) -> Unit)? = null
) : ListAdapter<StickerUiModel, StickerViewHolder>(diffCallback), StickerHandler {
    /**
     * Caps how many recent stickers are shown; stays 16 until updateRecent sets it.
     */
    private var mSpanCount = 16
    /**
     * The pack and recents are kept so updateRecent can rebuild the list without the caller.
     */
    private var mStickerPack: StickerPack? = null
    private var mRecently: List<Sticker>? = null

    /**
     * A new balloon is built for each preview and tied to lifecycleOwner.
     */
    private fun buildTooltip(sticker: Previewable): Balloon {
        val inflater = LayoutInflater.from(context)
        val popupStickerBinding = LayoutStickerPreviewBinding.inflate(inflater).apply {
            this.sticker = sticker
        }
        val builder = Balloon.Builder(context)
            .setLifecycleOwner(lifecycleOwner)
            .setLayout(popupStickerBinding)
            .setWidthResource(R.dimen.sticker_preview_popup_width)
            .setHeightResource(R.dimen.sticker_preview_popup_height)
            .setMarginHorizontal(3)
            .setBackgroundColorResource(R.color.sticker_popup_background_color)
            .setElevation(3)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setArrowSize(12)
            .setArrowTopPadding(6)
            .setCornerRadius(8f)
        return builder.build()
    }

    /**
     * With non-empty recents the result is a "recently" heading, the recent stickers, an "all"
     * heading, then the pack's rows. Empty recents count as none, so no headings appear. A null
     * pack yields null even when recents exist.
     */
    private fun getStickerUiModelList(stickerPack: StickerPack?, recently: List<Sticker>?): List<StickerUiModel>? {
        var recentList: MutableList<StickerUiModel>? = null
        val recent =  recently?.ifEmpty { null }
        recent?.let {
            recentList = mutableListOf<StickerUiModel>()
            recentList?.add(StickerUiModel.EmojiGroupHeading(com.oplus.community.resources.R.string.nova_community_sticker_recently))
            recentList?.addAll(it.toUiModel())
            recentList?.add(StickerUiModel.EmojiGroupHeading(com.oplus.community.resources.R.string.nova_community_sticker_all))
        }
        var stickerList: List<StickerUiModel>? = stickerPack?.toUiModel()?.let {
            if(recentList != null){
                (recentList ?: emptyList()) + it
            }else{
                it
            }
        }
        return stickerList
    }

    fun submitStickers(stickerPack: StickerPack, recently: List<Sticker>? = null) {
        this.mStickerPack = stickerPack
        this.mRecently = recently
        // Only the list passed on is trimmed. With a cap of 8 and 20 recents, 8 are shown, while
        // all 20 stay in mRecently for a larger cap later.
        submitList(getStickerUiModelList(stickerPack, recently?.take(mSpanCount)))
    }

    fun createSpanSizeLookup(layoutManager: GridLayoutManager): GridLayoutManager.SpanSizeLookup {
        return object: GridLayoutManager.SpanSizeLookup(){
            /**
             * Rows whose displayFullRow is true span every column; all others take one cell.
             */
            override fun getSpanSize(position: Int): Int = if(getItem(position).displayFullRow) layoutManager.spanCount else 1
        }
    }

    /**
     * Re-submits the recent stickers, limited to [spanCount] items.
     */

    fun updateRecent(spanCount: Int) {
        mSpanCount = spanCount
        // Resubmits only when recents are non-empty and a pack was submitted; otherwise the new
        // count takes effect on the next submitStickers.
        mRecently?.let { recent ->
            if(recent.isNotEmpty()){
                mStickerPack?.let {
                    submitStickers(it, mRecently)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly.
        return getItem(position).layoutId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val binding = holder.binding
        getItem(position).bindVariables(binding)
        // Setting handler gives every row's layout a way to call onCommitSticker and
        // onPreviewSticker on this adapter.
        binding.setVariable(BR.handler, this)
        // Applies the bindings now, so a recycled view doesn't keep its old item's content until
        // the next frame.
        binding.executePendingBindings()
    }

    override fun onCommitSticker(sticker: Sticker) {
        // With no block given, committing a sticker does nothing.
        block?.invoke(sticker)
    }

    override fun onPreviewSticker(view: View, sticker: Previewable): Boolean {
        buildTooltip(sticker).showAlignTop(view)
        // Returning true reports the event as handled.
        return true
    }

    companion object {
        /**
         * Rows compare through the models' own identity and content rules.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<StickerUiModel>() {
            override fun areItemsTheSame(oldItem: StickerUiModel, newItem: StickerUiModel): Boolean =
                oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: StickerUiModel, newItem: StickerUiModel): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }
}
