/*
 * Creates the view holder for the top-creators section, which holds two horizontal lists. Both
 * lists get the same item spacing once, at construction, so that recycling and rebinding the
 * holder never stacks extra decorations.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreKocBinding
import com.oplus.community.common.ui.widget.SpaceDecoration
import com.oplus.community.common.ui.widget.SpecialUserLayoutManager

class HomeItemKocViewHolder(
    parent: ViewGroup, handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutExploreKocBinding>(parent, R.layout.layout_explore_koc,handler) {
    init {
        // The spacing comes from SpecialUserLayoutManager's default for this context, converted to
        // whole pixels for SpaceDecoration.
        dataBinding?.rvTopCreators
            ?.addItemDecoration(
                SpaceDecoration(
                    SpecialUserLayoutManager.getDefaultItemSpacing(parent.context).toInt()
                )
            )
        // The active-ranking list uses the same spacing value, so both rows line up.
        dataBinding?.rvActiveRanking
            ?.addItemDecoration(
                SpaceDecoration(
                    SpecialUserLayoutManager.getDefaultItemSpacing(parent.context).toInt()
                )
            )
    }
}
