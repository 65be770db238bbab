/*
 * Binds each HomeAdvantageResponse to a data-bound row, setting the title text and the icon image
 * from the media URL. All rows share one action, held in a field and set apart from the list,
 * while setDatas replaces the whole list at once.
 */
package com.heytap.store.home.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.action
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemAdvantagesItemBinding
import com.heytap.store.home.http.response.HomeAdvantageResponse

/**
 * The rows of the home "advantages" module: an icon and a title each; a tap runs the module's action.
 */
class HomeAdvantagesAdapter :
    BaseQuickAdapter<HomeAdvantageResponse, BaseDataBindingHolder<HomeItemAdvantagesItemBinding>>(R.layout.home_item_advantages_item) {

    private var action: ActionResponse? = null

    fun setDatas(list: List<HomeAdvantageResponse>?) {
        setList(list)
    }

    fun setAction(action: ActionResponse?) {
        this.action = action
    }

    override fun convert(holder: BaseDataBindingHolder<HomeItemAdvantagesItemBinding>, item: HomeAdvantageResponse) {
        holder.dataBinding?.apply {
            tvAdvantageTitle.text = item.mainTitle
            ImageBindingAdapter.bindSquareUrl(ivAdvantageIcon, item.media?.mediaUrl)
            // The field is read at tap time, so calling setAction after the rows are bound still
            // changes what a tap does.
            root.setOnClickListener { action.action(context).invoke() }
        }
    }
}
