/*
 * A generic RecyclerView adapter over a mutable list. Subclasses build holders in
 * onCreateDefViewHolder and fill them in convert, and the payload form of convert handles partial
 * updates. setList replaces everything with a full refresh, while setDiffNewData diffs the new
 * list against a snapshot of the old one and sends only the changes. isHide makes the count zero
 * without dropping the data.
 */
package com.oplus.community.common.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the community list adapters: holds the items, binds each through [convert], swaps lists by
 * [setDiffNewData] (diffed with [diffCallback] when one is set) and can be hidden while a full-screen
 * state shows instead of the content.
 */
abstract class BaseContentAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int = -1,
    data: MutableList<T>? = null,
) : RecyclerView.Adapter<VH>() {

    /**
     * setList and setDiffNewData replace the whole list; assigning or changing it directly sends
     * no notify call.
     */
    var data: MutableList<T> = data ?: mutableListOf()

    var diffCallback: DiffUtil.ItemCallback<T>? = null
        /**
         * The JvmName stops this setter from clashing on the JVM with the setDiffCallback function
         * below.
         */
        @JvmName("assignDiffCallback") set

    /** While true the adapter shows no rows; its items are kept. */
    protected var isHide = false

    /** Items are the same row, and unchanged, when they are equal (the item class's equals). */
    protected val customDiffCallback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        // Equality stands in for identity, so an edited item reads as a removal plus an insertion
        // rather than a change; this class never wires it in, so a subclass opts in by assigning
        // it to diffCallback.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>) {
        diffCallback = callback
    }

    abstract fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, item: T)

    /**
     * Does nothing by default, so a subclass that sends payloads must override it, or those rows
     * are not redrawn.
     */
    open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    fun getItem(position: Int): T = data[position]

    /** The item's position in the list, -1 when it is absent. */
    fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    /**
     * Hiding only reports zero rows; data keeps its items for show to bring back.
     */
    override fun getItemCount(): Int = if (isHide) 0 else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateDefViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, getItem(position), payloads)
        }
    }

    /** Replaces the items without diffing. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        data = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    /** Replaces the items and tells the list only what changed, by [diffCallback]. */
    fun setDiffNewData(list: List<T>?) {
        // With no diff callback, this falls back to a full replace with notifyDataSetChanged.
        val callback = diffCallback ?: return setList(list)
        // While hidden, the RecyclerView shows zero rows, so diff updates against the full old
        // list wouldn't match it; the list is replaced outright instead.
        if (isHide) return setList(list)
        val oldList = data.toList()
        val newList = list?.toMutableList() ?: mutableListOf()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                callback.areItemsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                callback.areContentsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
                callback.getChangePayload(oldList[oldItemPosition]!!, newList[newItemPosition]!!)
        })
        // data is swapped before dispatching, so counts and binds asked for during the dispatch
        // already see the new list.
        data = newList
        result.dispatchUpdatesTo(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun show() {
        if (isHide) {
            isHide = false
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun hide() {
        if (!isHide) {
            isHide = true
            notifyDataSetChanged()
        }
    }
}
