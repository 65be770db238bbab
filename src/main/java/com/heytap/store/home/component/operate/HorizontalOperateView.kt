/*
 * Inflates the horizontal_operate_item data-binding layout into this ConstraintLayout during
 * construction. It shows a HorizontalOperateVModule by passing it to the binding, and the layout's
 * bindings supply all of the content.
 */
package com.heytap.store.home.component.operate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HorizontalOperateItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class HorizontalOperateView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: HorizontalOperateItemBinding? = null

    /**
     * Resolved through HTAliasRouter on its first access rather than at construction.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // With attachToParent set to true, the inflated layout is added as a child of this view at
        // once.
        binding =
            DataBindingUtil.inflate<HorizontalOperateItemBinding?>(
                LayoutInflater.from(context),
                R.layout.horizontal_operate_item,
                this,
                true
            )
        initView()
    }

    private fun initView() {

    }

    fun setData(horizontalOperateVModule: HorizontalOperateVModule) {
        // Does nothing if inflation produced no binding.
        binding?.setData(horizontalOperateVModule)
    }

}
