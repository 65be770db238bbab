/*
 * Shows product tags as a horizontal scrolling row. init installs a horizontal LinearLayoutManager
 * and a ProductTagAdapter that this view owns, so callers only pass tags through setData, which
 * forwards them to the adapter's setList.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.product.entity.ProductTag
import com.heytap.store.product.views.adapters.ProductTagAdapter

class ProductTagListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    private var tagAdapter = ProductTagAdapter()

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = tagAdapter
    }

    fun setData(tags: List<ProductTag>) {
        tagAdapter.setList(tags)
    }
}
