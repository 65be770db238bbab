/*
 * Custom layout that inflates search_layout through data binding and runs the banner inside it
 * with a SearchItemAdapter. setTextColor does nothing until setData has created that adapter.
 */
package com.heytap.store.product.component.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.businessbase.utils.AccessibilityUtil
import com.heytap.store.product.R
import com.heytap.store.product.databinding.SearchLayoutBinding

class SearchWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var searchItemAdapter: SearchItemAdapter? = null

    private var binding: SearchLayoutBinding? = null

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_layout, this, true)
    }

    fun setData(pageName: String, searchList: List<String>) {
        // The adapter is created once, so later calls keep the first pageName for analytics.
        if (searchItemAdapter == null) searchItemAdapter = SearchItemAdapter(pageName, searchList)
        binding?.banner?.let {
            // The first call attaches the adapter, and later calls only swap its data through
            // setDatas.
            if (it.adapter == null){
                it.setAdapter(searchItemAdapter)
            }else{
                searchItemAdapter?.setDatas(searchList)
            }
            // With accessibility on, auto-loop is always off. Otherwise it loops only with two or
            // more hints, so a single hint never rotates.
            val isEnabled = AccessibilityUtil().isAccessibilityEnabled(it.context)
            if (isEnabled) {
                it.isAutoLoop(false)
            } else it.isAutoLoop(searchList.size > 1)
        }
    }

    fun setTextColor(color: Int) {
        searchItemAdapter?.setTextColor(color)
    }
}
