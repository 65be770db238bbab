/*
 * The constructor builds a two-column grid of the four ranges and wires up the tap handler; the
 * caller registers the re-run with setPriceFilterOperation. Each tap either clears or replaces the
 * chosen range, then runs that operation and closes the sheet.
 */
package com.heytap.store.product.views.widgets

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The search result's custom filter: a sheet of price ranges (PriceRangeAdapter). Choosing one sets
 * [priceRangeBean] and tells the filter bar, which re-runs the active sort with it; choosing it again clears it.
 */
class CustomPopupWindow(anchor: View) : PopupWindow(anchor.context) {

    var priceRangeBean: PriceRangeBean? = null
        private set

    private var priceFilterOperation: (() -> Unit)? = null
    private val priceRangeAdapter = PriceRangeAdapter()

    init {
        val list = RecyclerView(anchor.context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = priceRangeAdapter
        }
        // the bands of the store's price scale; the last one is open-ended
        priceRangeAdapter.setDataList(listOf(PriceRangeBean(0.0, 10000.0), PriceRangeBean(10000.0, 20000.0),
            PriceRangeBean(20000.0, 40000.0), PriceRangeBean(40000.0, null)))
        priceRangeAdapter.setItemClickListener { position ->
            if (position == priceRangeAdapter.checkedIndex) {
                reset()
            } else {
                priceRangeAdapter.setBeanChecked(position)
                priceRangeBean = priceRangeAdapter.getPriceRangeBean()
            }
            // Runs after priceRangeBean has changed, so the re-run sort sees the new range, or
            // none.
            priceFilterOperation?.invoke()
            dismiss()
        }
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A touch outside closes the sheet, and being focusable lets the back key close it too.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
    }

    fun setPriceFilterOperation(operation: () -> Unit) {
        priceFilterOperation = operation
    }

    /** No price range chosen. */
    fun reset() {
        // Unchecks the chosen bean before letting go of it.
        priceRangeBean?.isChecked = false
        priceRangeBean = null
        // -1 is an index that no row has.
        priceRangeAdapter.setBeanChecked(-1)
    }
}
