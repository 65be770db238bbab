/*
 * The adapter keeps its own copy of the words, filled by setDataList, and builds each chip as a
 * plain TextView in code. A tap reports that chip's bound word and its current adapter position to
 * the callback set with setOnItemClick. With no callback set, taps do nothing.
 */
package com.heytap.store.product.views.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.product.R

/** The search history: one chip per searched word; a tap hands the word and its position to the callback. */
class SearchedWordAdapter : RecyclerView.Adapter<SearchedWordAdapter.WordViewHolder>() {

    private val words = mutableListOf<String>()
    private var onItemClick: ((String, Int) -> Unit)? = null

    class WordViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setDataList(list: List<String>) {
        /**
         * Copies the given list, so later changes to the caller's list don't reach the adapter
         * until the next call.
         */
        words.clear()
        words.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(callback: (String, Int) -> Unit) {
        onItemClick = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val textView = TextView(parent.context).apply {
            setBackgroundResource(R.drawable.bg_home_search_entrance)
            val h = SizeUtils.dp2px(12f)
            val v = SizeUtils.dp2px(6f)
            setPadding(h, v, h, v)
            maxLines = 1
        }
        return WordViewHolder(textView)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val word = words[position]
        holder.textView.text = word
        // The word is the one bound here, but the position is read at tap time; it is -1 if the
        // row has since left the adapter.
        holder.textView.setOnClickListener { onItemClick?.invoke(word, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = words.size

    companion object {
        /** Gaps between the chips of the wrapping history rows. */
        fun getItemDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
            }
        }
    }
}
