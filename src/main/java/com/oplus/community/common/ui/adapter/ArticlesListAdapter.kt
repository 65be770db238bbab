/*
 * Article list adapter built on the shared home UI adapter, taking a threads action handler and a
 * lifecycle owner. Each item is bound through the holder's base bind, and then
 * modifyEmptyViewHeight runs for that item.
 */
package com.oplus.community.common.ui.adapter

import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.ui.base.BaseHomeUiAdapter
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel

class ArticlesListAdapter(handler: IThreadsActionHandler, owner: LifecycleOwner) :
    BaseHomeUiAdapter(handler, owner) {

    override fun convert(holder: HomeUiModelBaseViewHolder<*>, item: HomeThreadsPageUiModel<*>) {
        holder.onBaseBindView(item)
        modifyEmptyViewHeight(item, holder)
    }
}
