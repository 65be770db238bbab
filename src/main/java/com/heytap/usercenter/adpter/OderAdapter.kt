/*
 * Shows a list of order items: setDatas replaces the adapter's own copy of the list and redraws
 * every row, and each row's item_order binding gets the ItemOderVModel at its position.
 */
package com.heytap.usercenter.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.usercenter.databinding.ItemOrderBinding
import com.heytap.usercenter.viewmodel.ItemOderVModel

/** The product rows of the Me page's order card: one item_order per ItemOderVModel. */
class OderAdapter : RecyclerView.Adapter<OderAdapter.OrderHolder>() {

    private val datas = ArrayList<ItemOderVModel>()

    class OrderHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies into datas rather than keeping the caller's list, so later changes to that list
     * appear only after another setDatas call.
     */
    fun setDatas(list: List<ItemOderVModel>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = datas.size

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        holder.binding.data = datas[position]
        holder.binding.executePendingBindings()
    }
}
