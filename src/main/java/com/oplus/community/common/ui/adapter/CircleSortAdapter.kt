/*
 * Adapter for the sort choices: each ThreadsSortBean brings its own name, isSelect, isFirst and
 * isLast flags, which drive the tick and the vTop and vBottom views. The adapter never changes
 * isSelect itself, so the tick moves only when the caller supplies updated items.
 */
package com.oplus.community.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.ui.databinding.CircleSortItemSelectBinding

/**
 * The rows of the sort popup: the sort's name, a tick on the selected one; a tap picks the sort.
 */
class CircleSortAdapter(
    private val context: Context,
    private val onExpand: (ThreadsSortBean) -> Unit,
    private val onSortSelect: (ThreadsSortBean) -> Unit,
) : BaseContentAdapter<ThreadsSortBean, CircleSortAdapter.SortViewHolder>() {

    class SortViewHolder(val binding: CircleSortItemSelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder =
        SortViewHolder(CircleSortItemSelectBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun convert(holder: SortViewHolder, item: ThreadsSortBean) {
        with(holder.binding) {
            tvName.text = item.sortName
            ivDone.isVisible = item.isSelect
            vTop.isVisible = item.isFirst
            vBottom.isVisible = item.isLast
            clAction.setOnClickListener {
                // onExpand runs before onSortSelect; the listener is set again on every bind, so
                // it always captures the item currently bound.
                onExpand(item)
                onSortSelect(item)
            }
        }
    }
}
