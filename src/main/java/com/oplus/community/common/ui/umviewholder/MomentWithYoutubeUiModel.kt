/*
 * Reuses MomentUiModel comparisons but reports the MomentWithYoutube item type.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.model.entity.CircleArticle

class MomentWithYoutubeUiModel(
    data: CircleArticle
) : MomentUiModel(HomeItemUiType.MomentWithYoutube, data)
