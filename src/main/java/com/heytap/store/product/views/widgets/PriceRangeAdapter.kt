/*
 * Shows price ranges as single-choice chips. setDataList fills the list, and each holder binds its
 * range text, a checked or unchecked background, and its layout position in the item view's tag. A
 * click reads that tag and passes the position to the listener from setItemClickListener. The
 * adapter does not move the selection itself, so the caller must call setBeanChecked. checkedIndex
 * keeps the selected row so the old bean can be unchecked and getPriceRangeBean can return the
 * current choice.
 */
package com.heytap.store.product.views.widgets

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R

class PriceRangeAdapter : RecyclerView.Adapter<PriceRangeAdapter.PriceRangeViewHolder>() {

    private val priceRangeBeans: MutableList<PriceRangeBean> = mutableListOf()
    /**
     * -1 means nothing is selected; any value outside the list makes getPriceRangeBean return
     * null.
     */
    var checkedIndex = -1
        private set
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: PriceRangeViewHolder, position: Int) {
        if (position in 0 until itemCount) {
            holder.setContent(priceRangeBeans[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceRangeViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_price_range_item, parent, false)
        return PriceRangeViewHolder(view).apply {
            itemView.setOnClickListener(holderClickCallback)
        }
    }

    override fun getItemCount(): Int {
        return priceRangeBeans.size
    }

    fun getPriceRangeBean(): PriceRangeBean? {
        val count = itemCount
        return if (checkedIndex in 0 until count) {
            priceRangeBeans[checkedIndex]
        } else {
            null
        }
    }

    /**
     * Unchecks the bean at the old checkedIndex, checks the one at position, then rebinds both
     * rows so their backgrounds change; a position outside the list only clears the old choice but
     * is still saved as checkedIndex.
     */
    fun setBeanChecked(position: Int) {
        val count = itemCount
        // last time checked price range bean
        if (checkedIndex in 0 until count) {
            priceRangeBeans[checkedIndex].isChecked = false
        }
        // current time checked price range bean
        if (position in 0 until itemCount) {
            priceRangeBeans[position].isChecked = true
        }

        // notify changed
        notifyItemChanged(checkedIndex)
        notifyItemChanged(position)

        // save position
        checkedIndex = position
    }

    fun setDataList(list: List<PriceRangeBean>) {
        priceRangeBeans.clear()
        priceRangeBeans.addAll(list)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ((Int) -> Unit)) {
        itemClickListener = listener
    }

    /**
     * Built once per adapter and shared by every holder; a view whose tag is not an Int, for
     * example one never bound, triggers no callback.
     */
    private val holderClickCallback = View.OnClickListener {
        val itemTag = it.tag
        if (itemTag is Int) {
            itemClickListener?.invoke(itemTag)
        }
    }

    class PriceRangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val priceRangeTv = itemView as? TextView
        /**
         * Each drawable is loaded once per holder on first use and reused when the holder is
         * rebound.
         */
        private val UNCHECKED_BG by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_price_range_item_unchecked)
        }
        private val CHECKED_BG by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_price_range_item_checked)
        }

        fun setContent(priceRangeBean: PriceRangeBean) {
            priceRangeTv?.run {
                // Saves this row's position for holderClickCallback to read when the item is
                // tapped.
                itemView.tag = layoutPosition
                // With only lowPrice set, the one-price format is used; with both set, the
                // two-price format is used; any other case, including only highPrice, shows empty
                // text.
                text = when {
                    priceRangeBean.lowPrice != null && priceRangeBean.highPrice == null -> {
                        String.format(ResourcesUtils.getString(R.string.price_range_format_2), PriceUtils.formatPrice(priceRangeBean.lowPrice.toString()))
                    }
                    priceRangeBean.lowPrice != null && priceRangeBean.highPrice != null -> {
                        String.format(ResourcesUtils.getString(R.string.price_range_format_1),
                                PriceUtils.formatPrice(priceRangeBean.lowPrice.toString()),
                                PriceUtils.formatPrice(priceRangeBean.highPrice.toString()))
                    }
                    else -> ""
                }
                background = if (priceRangeBean.isChecked) CHECKED_BG else UNCHECKED_BG
            }
        }
    }

}
