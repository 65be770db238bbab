/*
 * Shows each string of the list in one text cell, sized and styled by device type: on pads a fixed
 * 195 by 80 dp cell with the pad background, otherwise a cell a third as wide as the screen less
 * 36 dp.
 */
package com.heytap.store.home.component.newbie

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter
import com.heytap.store.home.R
import com.heytap.store.home.databinding.NewBieAdapterItemBinding
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils

class NewBieAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<NewBieAdapterItemBinding>>(R.layout.new_bie_adapter_item) {

    override fun convert(holder: BaseDataBindingHolder<NewBieAdapterItemBinding>, item: String) {
        val dataBinding = holder.dataBinding
        // If the holder has no binding, every safe call here is skipped and the cell keeps its old
        // state.
        dataBinding?.newbieviewTvItemValue?.text = item

        if (SplitUtils.isPad){
            dataBinding?.newbieviewTvItemValue?.let {
                ViewBindingAdapter.bindSizeDimension(it, SizeUtils.dp2px(195f), SizeUtils.dp2px(80f))
            }
            dataBinding?.newbieviewTvItemValue?.background = ResourcesUtils.getDrawable(R.drawable.new_bie_three_pad)
        } else{
            dataBinding?.newbieviewTvItemValue?.let {
                // Integer math runs left to right. With a 1080 px screen and 36 dp at 108 px, the
                // width is 972 / 3 = 324 and the height is 972 * 66 / 3 / 110 = 194, which is
                // about 66/110 of the width.
                ViewBindingAdapter.bindSizeDimension(it, (DeviceUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 3, (DeviceUtils.getScreenWidth() - SizeUtils.dp2px(36f)) * 66 / 3 / 110)
            }
            dataBinding?.newbieviewTvItemValue?.background = ResourcesUtils.getDrawable(R.drawable.new_bie_three)
        }
        // Applies the binding now, so a reused holder shows this item before it is drawn.
        dataBinding?.executePendingBindings()
    }

}
