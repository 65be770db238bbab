/*
 * Shows at most one row that stands for the list's state: empty, failed, loading or no network, or
 * no row at all when hidden. The current state lives in type, which getItemViewType, getItemCount
 * and onCreateViewHolder all depend on. The count is 0 when hidden and 1 otherwise. The public
 * show and hide methods all go through changeType, which sends the matching insert, remove or
 * change notification. The empty, failed and no-network rows send taps to the listener's
 * onRetryClick, while the loading row takes no clicks.
 */
package com.oplus.community.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.databinding.LayoutListEmptyBinding
import com.oplus.community.common.ui.databinding.LayoutListFailedBinding
import com.oplus.community.common.ui.databinding.LayoutListLoadingBinding
import com.oplus.community.common.ui.databinding.LayoutListNoNetworkBinding
import com.oplus.community.common.ui.databinding.LayoutListNullBinding

class CommonStateAdapter(private val stateListener: StateListener?) :
    RecyclerView.Adapter<StateViewHolder>() {
    val TYPE_EMPTY = 1
    val TYPE_FAILED = 2
    val TYPE_LOADING = 3
    val TYPE_HIDE = 4
    val TYPE_NO_NETWORK = 5
    /**
     * The adapter starts hidden, so it reports no rows until a show method is called.
     */
    private var type = TYPE_HIDE


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TYPE_EMPTY -> {
                val holder =
                    EmptyViewHolder(LayoutListEmptyBinding.inflate(inflater, parent, false))
                // The empty row also triggers a retry when tapped, and the tap does nothing if no
                // listener was given.
                holder.binding.root.setOnClickListener {
                    stateListener?.onRetryClick()
                }
                return holder
            }

            TYPE_FAILED -> {
                val holder =
                    FailedViewHolder(LayoutListFailedBinding.inflate(inflater, parent, false))
                holder.binding.root.setOnClickListener {
                    stateListener?.onRetryClick()
                }
                return holder
            }

            TYPE_LOADING -> {
                return LoadingViewHolder(LayoutListLoadingBinding.inflate(inflater, parent, false))
            }

            TYPE_NO_NETWORK -> {
                val holder =
                    NoNetworkViewHolder(
                        LayoutListNoNetworkBinding.inflate(inflater, parent, false)
                    )
                holder.binding.root.setOnClickListener {
                    stateListener?.onRetryClick()
                }
                return holder
            }

            else -> {
                // Any view type not matched above, including TYPE_HIDE, falls back to the null
                // layout.
                return StateNullViewHolder(LayoutListNullBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * The state layouts carry no per-item data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {}
    override fun getItemViewType(position: Int): Int {
        // Every position reports the current state because the list holds at most one row.
        return type
    }

    /**
     * Switching between two visible states changes the single row, whose new view type brings a
     * new holder.
     */
    private fun changeType(newType: Int) {
        // Asking for the state already shown sends no notification, so calling showLoading twice
        // in a row does nothing the second time.
        if (newType != type) {
            val oldType = type
            // type is updated before notifying so that getItemCount and getItemViewType already
            // give the new answers when RecyclerView queries them.
            type = newType
            // Going from hidden to loading is an insert at 0 because the count goes from 0 to 1,
            // and the reverse is a removal.
            if (oldType == TYPE_HIDE) {
                notifyItemInserted(0)
            } else if (newType == TYPE_HIDE) {
                notifyItemRemoved(0)
            } else {
                notifyItemChanged(0)
            }
        }
    }

    fun hide() {
        changeType(TYPE_HIDE)
    }

    fun showEmpty() {
        changeType(TYPE_EMPTY)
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

    override fun getItemCount(): Int {
        // Hidden means zero rows; every other state means exactly one.
        return if (type == TYPE_HIDE) 0 else 1
    }


}
