/*
 * Pages through notices in a loop. Once two or more notices are set, the adapter reports
 * Int.MAX_VALUE items and maps every position back onto the stored list with a modulo. setData
 * replaces the list, and centerPageIndex gives a start position far from both ends of the range.
 * Each view holder passes clicks on the content and on the close button to the optional handler.
 */
package com.oplus.community.common.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.IGlobalNoticeHandler
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.LayoutGlobalNoticeItemBinding

/**
 * The adapter of global notice.
 */
class GlobalNoticeAdapter(private val handler: IGlobalNoticeHandler?) :
    RecyclerView.Adapter<GlobalNoticeAdapter.GlobalNoticeViewHolder>() {

    private val globalNoticeList = arrayListOf<GlobalNoticeInfo>()

    override fun onBindViewHolder(holder: GlobalNoticeViewHolder, position: Int) {
        // Positions past the end of the list wrap around; with 3 notices, position 7 shows notice
        // 1.
        val realPosition = position % globalNoticeList.size
        holder.bindTo(globalNoticeList[realPosition], handler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalNoticeViewHolder {
        val binding = DataBindingUtil.inflate<LayoutGlobalNoticeItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_global_notice_item, parent, false
        )
        return GlobalNoticeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A single notice is shown once with no looping, while two or more report Int.MAX_VALUE so
        // scrolling seems endless.
        return if (globalNoticeList.size < 2) globalNoticeList.size else Int.MAX_VALUE
    }

    fun getData(position: Int): GlobalNoticeInfo? {
        return globalNoticeList.getOrNull(position % globalNoticeList.size)
    }

    val currentData: List<GlobalNoticeInfo> get() = globalNoticeList

    val centerPageIndex: Int get() {
        // Rounds the middle of the range down to a multiple of the list size, so the start page
        // shows the first notice with room to scroll both ways; with 3 notices, 1073741823 % 3 is
        // 0, which gives 1073741823, and that maps to index 0.
        return if (globalNoticeList.size < 2) 0 else HALF_MAX_INT - HALF_MAX_INT % globalNoticeList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<GlobalNoticeInfo>?) {
        // A null or empty list is ignored, so the previous notices stay shown.
        if (list.isNullOrEmpty()) return
        globalNoticeList.clear()
        globalNoticeList.addAll(list)
        notifyDataSetChanged()
    }

    inner class GlobalNoticeViewHolder(val binding: LayoutGlobalNoticeItemBinding) :
        ViewHolder(binding.root) {
        fun bindTo(noticeInfo: GlobalNoticeInfo, handler: IGlobalNoticeHandler?) {
            binding.noticeInfo = noticeInfo
            binding.tvNoticeContent.isSelected = true

            // Listeners are reset on each bind so a reused holder reports the notice it now shows;
            // with a null handler, clicks do nothing.
            binding.tvNoticeContent.setOnClickListener {
                handler?.clickNotice(noticeInfo)
            }
            binding.ivNoticeClose.setOnClickListener {
                handler?.closeNotice(noticeInfo)
            }
        }
    }

    companion object {
        private const val HALF_MAX_INT = Int.MAX_VALUE / 2
    }
}
