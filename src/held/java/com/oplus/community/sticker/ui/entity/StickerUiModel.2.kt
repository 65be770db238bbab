package com.oplus.community.sticker.ui.entity

import com.oplus.community.sticker.ui.utils.showTitle

/**
 * Returns null only when the pack has no stickers and no title is shown; a titled pack always
 * yields at least its heading.
 */
internal fun StickerPack.toUiModel(): List<StickerUiModel>? {
    return (stickers?.map(StickerUiModel::StickerModel)?.takeIf(List<StickerUiModel>::isNotEmpty)
        ?.let { list -> if (showTitle) listOf(StickerUiModel.StickerGroupHeading(name)) + list else list })
        ?: if (showTitle) listOf(StickerUiModel.StickerGroupHeading(name)) else null
}

internal fun List<Sticker>.toUiModel(): List<StickerUiModel> = map(StickerUiModel::StickerModel)
