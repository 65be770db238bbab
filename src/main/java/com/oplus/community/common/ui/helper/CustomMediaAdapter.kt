/*
 * Backs a list-style view with media names. It keeps its own mutable copy of the SelectMediaInfo
 * list, and it inflates or reuses one bound row per item, with larger padding on the first and
 * last rows. setData replaces the contents and refreshes the view.
 */
package com.oplus.community.common.ui.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.oplus.community.common.ui.databinding.LayoutCustomMediaNameItemBinding
import com.oplus.community.common.utils.dp2px
import com.oplus.community.model.entity.SelectMediaInfo

class CustomMediaAdapter(private val context: Context, selectMediasList: List<SelectMediaInfo>): BaseAdapter(){

    private val topPadding = context.dp2px(32f)
    private val bottomPadding = context.dp2px(24f)
    private val padding = context.dp2px(16f)

    /**
     * Copies the constructor list, so later changes to the caller's list do not reach the adapter.
     * An empty input leaves the copy empty.
     */
    private val selectMediasList = mutableListOf<SelectMediaInfo>().apply {
        if (selectMediasList.isNotEmpty()){
            clear()
            addAll(selectMediasList)
        }
    }

    class CustomMediaViewHolder(val binding: LayoutCustomMediaNameItemBinding)

    override fun getCount() = selectMediasList.size

    override fun getItem(position: Int) = selectMediasList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row carries its holder in its root tag, so its binding is reused instead of
        // inflating a new row.
        val holder = convertView?.tag as? CustomMediaViewHolder
        val binding = holder?.binding ?: LayoutCustomMediaNameItemBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        ).apply {
            root.tag = CustomMediaViewHolder(this)
        }
        // Outer rows get extra padding. With three items, row 0 has 32dp top and 16dp bottom, and
        // row 2 has 16dp top and 24dp bottom. A single row gets 32dp top and 24dp bottom.
        binding.tvMediaName.setPadding(
            0, if (position == 0) topPadding else padding,
            0, if (position == selectMediasList.size - 1) bottomPadding else padding
        )
        binding.tvMediaName.text = getItem(position).name
        return binding.root
    }

    /**
     * 设置媒体列表数据
     */
    fun setData(mediaList: List<SelectMediaInfo>?) {
        // Null or empty input is ignored, so the old items stay shown and this method never
        // empties the list.
        if (!mediaList.isNullOrEmpty()){
            selectMediasList.clear()
            selectMediasList.addAll(mediaList)
            notifyDataSetChanged()
        }
    }
}
