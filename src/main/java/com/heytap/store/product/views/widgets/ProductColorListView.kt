/*
 * Shows product colors as a horizontal scrolling row. init installs a horizontal
 * LinearLayoutManager and a ProductColorPickerAdapter that this view owns, so callers only pass
 * entities through setData, which hands the list to the adapter's setList.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.product.entity.ProductColorPickerEntity
import com.heytap.store.product.views.adapters.ProductColorPickerAdapter

class ProductColorListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    private var colorAdapter = ProductColorPickerAdapter()

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = colorAdapter
    }

    fun setData(colors: List<ProductColorPickerEntity>) {
        colorAdapter.setList(colors)
    }
}
