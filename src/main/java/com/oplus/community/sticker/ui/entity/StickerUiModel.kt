/*
 * Turns stickers and sticker packs into rows for a data-bound grid list. Each StickerUiModel
 * variant supplies its item layout, whether it spans a full row, the identity and content checks a
 * list diff needs, and the binding variables it sets. The toUiModel extensions map stickers to
 * StickerModel rows and, for a pack, may put a heading with the pack name in front.
 */
package com.oplus.community.sticker.ui.entity

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.oplus.community.sticker.R
import com.oplus.community.sticker.BR
import com.oplus.community.sticker.ui.utils.showTitle

sealed class StickerUiModel {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val displayFullRow: Boolean

    abstract fun areItemsTheSame(otherItem: StickerUiModel): Boolean

    abstract fun areContentsTheSame(otherItem: StickerUiModel): Boolean

    /**
     * Does nothing by default; each variant sets the variable its own layout expects.
     */
    open fun bindVariables(binding: ViewDataBinding) {
    }

    data class StickerModel(val data: Sticker) : StickerUiModel() {
        override val layoutId: Int = data.layoutId
        /**
         * The setter is private, so sticker rows never span a full row.
         */
        override var displayFullRow: Boolean = false
            private set

        /**
         * Identity needs the same runtime Sticker class as well as the same id, so stickers of
         * different subclasses that share an id count as different items.
         */
        override fun areItemsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is StickerModel && otherItem.data::class.java == data::class.java && otherItem.data.id == data.id
        }

        override fun areContentsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is StickerModel && otherItem.data == data
        }

        override fun bindVariables(binding: ViewDataBinding) {
            binding.setVariable(BR.sticker, data)
        }
    }

    /**
     * The title serves as both identity and content, so a renamed pack shows up as one heading
     * removed and a new one added.
     */
    data class StickerGroupHeading(private val title: String) : StickerUiModel() {

        override val layoutId: Int = R.layout.sticker_grid_label
        override val displayFullRow: Boolean = true

        override fun areItemsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is StickerGroupHeading && otherItem.title == title
        }

        override fun areContentsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is StickerGroupHeading && otherItem.title == title
        }

        override fun bindVariables(binding: ViewDataBinding) {
            binding.setVariable(BR.label, title)
        }
    }

    data class EmojiGroupHeading(@StringRes val data: Int) : StickerUiModel() {
        override val layoutId: Int = R.layout.emoji_grid_label
        override val displayFullRow: Boolean = true

        override fun areItemsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is EmojiGroupHeading && otherItem.data == data
        }

        override fun areContentsTheSame(otherItem: StickerUiModel): Boolean {
            return otherItem is EmojiGroupHeading && otherItem.data == data
        }

        override fun bindVariables(binding: ViewDataBinding) {
            // The string resource is resolved at bind time from the bound view's context.
            binding.setVariable(BR.label, binding.root.context.getString(data))
        }
    }
}

/**
 * A non-empty sticker list gives one row per sticker, preceded by a heading with the pack name
 * when showTitle is true. A null or empty list gives just that heading, or null when showTitle is
 * false. For three stickers with showTitle on, the result has four rows.
 */
internal fun StickerPack.toUiModel(): List<StickerUiModel>? {
    return (stickers?.map(StickerUiModel::StickerModel)?.takeIf(List<StickerUiModel>::isNotEmpty)
        ?.let { list -> if (showTitle) listOf(StickerUiModel.StickerGroupHeading(name)) + list else list })
        ?: if (showTitle) listOf(StickerUiModel.StickerGroupHeading(name)) else null
}

internal fun List<Sticker>.toUiModel(): List<StickerUiModel> = map(StickerUiModel::StickerModel)
