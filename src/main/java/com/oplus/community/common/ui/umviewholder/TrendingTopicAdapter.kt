/*
 * Feeds trending topics into a list-style view as data-bound rows that all share one action
 * handler. submitData replaces the whole list and redraws, and getView reuses a recycled row's
 * binding, which it finds through the view's tag.
 */
package com.oplus.community.common.ui.umviewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreTopicInfoBinding

class TrendingTopicAdapter(val context: Context, val handler: IThreadsActionHandler) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mTrendingTopics = ArrayList<TopicItem>()
    override fun getCount(): Int {
        return mTrendingTopics.size
    }

    override fun getItem(position: Int): Any {
        return mTrendingTopics[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries its holder in its tag; when there is no view or no holder, a new
        // row is inflated and tagged.
        val viewHolder = ((convertView?.tag) as? TrendingTopicViewHolder)
        var binding = viewHolder?.binding
        if (binding == null) {
            binding = LayoutExploreTopicInfoBinding.inflate(mInflater, parent, false)
            binding.handler = handler
            binding.root.tag = TrendingTopicViewHolder(binding)
        }
        // The topic is rebound on every call, so a reused row shows the item at this position.
        binding.topic = mTrendingTopics[position]
        return binding.root
    }

    fun submitData(topics: Collection<TopicItem>) {
        mTrendingTopics.clear()
        mTrendingTopics.addAll(topics)
        notifyDataSetChanged()
    }

    class TrendingTopicViewHolder(val binding: LayoutExploreTopicInfoBinding)
}
