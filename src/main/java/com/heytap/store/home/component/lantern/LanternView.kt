/*
 * Shows lantern entries in a grid inside an inflated layout, where TWO-style entries take a full
 * row and the others sit two per row. Each setData call installs a fresh, non-scrolling,
 * two-column layout manager whose span lookup reads the given list. The adapter is created once
 * and then reused.
 */
package com.heytap.store.home.component.lantern

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.LanternViewBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList

class LanternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LanternViewBinding? = null
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lantern_view, this, true)
    }

    fun setData(lanterns: ArrayList<LanternModel>?) {
        val layoutManager = object : GridLayoutManager(binding?.rvLantern?.context, 2) {
            override fun canScrollVertically(): Boolean = false
        }
        // The adapter survives later calls, so only the first call creates it.
        if (binding?.rvLantern?.adapter == null) {
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.rvLantern?.adapter = LanternsAdapter()
        }
        // For styles TWO, other, other, the rows are one full-width entry and then two half-width
        // ones; the lookup reads the list passed to this call.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = lanterns?.get(position)
                return if (item?.styleType?.get() == StyleType.TWO.type) 2
                else 1
            }
        }
        binding?.rvLantern?.layoutManager = layoutManager
        (binding?.rvLantern?.adapter as LanternsAdapter).setDatas(lanterns)
    }
}
