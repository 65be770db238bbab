/*
 * Provides a footer of at most one row: the item count is 0 when hidden and 1 otherwise. The
 * current type also serves as the view type, so each state inflates its own layout. Every show and
 * hide call goes through changeType, which picks the matching insert, remove or change
 * notification. The retry buttons in the failed and no-network rows call footerListener.
 */
package com.oplus.community.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadEndBinding
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadFailBinding
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadNoNetworkBinding
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadingBinding
import com.oplus.community.common.ui.databinding.LayoutListNullBinding

class CommonFooterAdapter(private val footerListener: FooterListener?) :
    RecyclerView.Adapter<FooterViewHolder>() {
    /**
     * These values double as the view types passed to onCreateViewHolder.
     */
    private val TYPE_LOADING = 1
    private val TYPE_FAILED = 2
    private val TYPE_END = 3
    private val TYPE_NO_NETWORK = 4
    private val TYPE_HIDE = 5

    /**
     * Starting hidden means the footer adds no row until a show method is called.
     */
    private var type = TYPE_HIDE//默认隐藏

    override fun getItemCount(): Int {
        return if (type == TYPE_HIDE) {
            0
        } else 1//是否显示末尾
    }

    /**
     * The position is ignored because the only possible row is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * TYPE_HIDE is never inflated because a hidden footer has no rows. Any other unmatched type
     * falls through to NullViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_END) {
            return LoadEndViewHolder(LayoutListFooterLoadEndBinding.inflate(layoutInflater, parent, false))
        }

        if (viewType == TYPE_FAILED) {
            val viewHolder  = LoadFailViewHolder(LayoutListFooterLoadFailBinding.inflate(layoutInflater, parent, false))
            // The retry listener is wired once when the holder is created, since onBindViewHolder
            // does nothing.
            viewHolder.binding.tryAgain.setOnClickListener { footerListener?.onRetryClick() }
            return viewHolder
        }

        if(viewType == TYPE_LOADING) {

            return LoadMoreViewHolder(
                LayoutListFooterLoadingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        if(viewType == TYPE_NO_NETWORK) {
            val viewHolder = LoadNoNetworkViewHolder(LayoutListFooterLoadNoNetworkBinding.inflate(layoutInflater,parent,false))
            viewHolder.binding.tryAgain.setOnClickListener { footerListener?.onRetryClick() }
            return viewHolder
        }

        return NullViewHolder(LayoutListNullBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * The footer layouts hold no data from the adapter, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        //无需处理
    }

    private fun changeType(newType: Int) {
        if (newType == type) {
            return
        }
        // Show-to-hide and hide-to-show map to a remove or an insert at 0. Switching between two
        // visible types changes row 0, whose new view type brings a new view holder.
        val oldType = type
        // Type is updated before notifying because RecyclerView reads getItemCount and
        // getItemViewType while it applies the notification. For example, going from LOADING to
        // FAILED must already report FAILED.
        type = newType
        if (oldType == TYPE_HIDE) {//之前是隐藏的，现在需要显示
            notifyItemInserted(0)
            return
        }
        if (newType == TYPE_HIDE) {//之前不是隐藏的，现在需要隐藏
            notifyItemRemoved(0)
            return
        }
        notifyItemChanged(0)
    }

    fun hide() {
        changeType(TYPE_HIDE)
    }

    fun showEnd() {
        changeType(TYPE_END)
    }

    fun showFailed() {
        changeType(TYPE_FAILED)
    }

    fun showLoading() {
        changeType(TYPE_LOADING)
    }

    fun showNoNetwork() {
        changeType(TYPE_NO_NETWORK)
    }
}
