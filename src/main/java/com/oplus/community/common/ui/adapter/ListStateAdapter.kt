/*
 * Shows one status row in a list, for loading, empty or error, driven by the show methods and
 * hide. The data is at most one integer code, and convert pushes it into the binding's loadState.
 * The row's retry button calls the optional retry lambda.
 */
package com.oplus.community.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.oplus.community.common.ui.databinding.LayoutListEmptyViewBinding
import com.oplus.community.common.utils.dp2px

// Load states shown by the layout: 0 = error, 1 = empty, 2 = loading.
class ListStateAdapter(private var retry: (() -> Unit)? = null) : BaseContentAdapter<Int, ListStateViewHolder>(), StateFeature {
    init {
        // Items are bare state codes, so identity and content use the same test, and a change of
        // state counts as a new item.
        diffCallback = object : DiffUtil.ItemCallback<Int>() {
            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun convert(holder: ListStateViewHolder, item: Int) {
        holder.binding.loadState = item
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ListStateViewHolder {
        return LayoutListEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Overrides the inflated layout to wrap its content, with 50 dp of margin above and 20
            // dp below.
            it.frameLayout.layoutParams =
                (it.frameLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.setMargins(
                        0,
                        it.frameLayout.context.dp2px(50f),
                        0,
                        it.frameLayout.context.dp2px(20f)
                    )
                }
            // Starts in the loading state until convert sets the real code.
            it.loadState = 2
            // When retry is null, the click does nothing.
            it.onRetry = View.OnClickListener {
                retry?.invoke()
            }
        }.let { binding ->
            ListStateViewHolder(binding)
        }
    }

    /**
     * Hiding sets the flag and submits an empty list, so no state row is shown; each show method
     * clears the flag and submits a list holding only its own code.
     */
    override fun hide() {
        isHide = true
        setDiffNewData(ArrayList())
    }

    fun showEmpty() {
        if (isHide) {
            isHide = false
        }
        setDiffNewData(mutableListOf(1))
    }

    fun showError() {
        if (isHide) {
            isHide = false
        }
        setDiffNewData(mutableListOf(0))
    }

    fun showLoading() {
        if (isHide) {
            isHide = false
        }
        setDiffNewData(mutableListOf(2))
    }
}
