/*
 * Binds home product cards in an async quick adapter. For each item, convert sets the item's
 * visibility flags and status text, restores default colours on the recycled views, and then
 * restyles them for a background image. It then binds the model and flushes the bindings at once.
 * Restoring colours has to run before the background branch, otherwise light text from one item
 * would carry over to the next. onViewAttachedToWindow passes each shown item and its position to
 * an optional callback.
 */
package com.heytap.store.home.component.product

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeProductItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import java.util.WeakHashMap

class AsyncHomeProductAdapter(
    private val isShowDiscountTag: Boolean = true
) : AsyncBaseQuickAdapter<ItemProductModel>(R.layout.home_product_item) {

    /**
     * Runs each time a card's view is attached, with its model and adapter position; when it is
     * null, nothing is reported.
     */
    var viewAttachedToWindowCallBack: ((item: ItemProductModel, position: Int) -> Unit)? = null

    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Weak keys let text views from discarded holders be collected. The first colour recorded for
     * each view serves as its layout default.
     */
    private val initialTextColors = WeakHashMap<TextView, ColorStateList>()

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: ItemProductModel
    ) {
        // For any other binding type this stays null, so view changes are skipped while the model
        // flags are still updated.
        var mViewDataBinding = if (viewDataBinding is HomeProductItemBinding) {
            viewDataBinding
        } else {
            null
        }
        // The price is shown only when priceDisplay is non-empty; the status branch below can
        // still hide it.
        item.priceDisplayVisible.set(!(item.priceDisplay.get().isNullOrEmpty()))
        // Coming soon takes priority, so if both flags are true the coming-soon text and green
        // colour win.
        if (item.comingSoon.get()) {
            item.comingSoonString.set(appService?.localStringUtilGeneral?.comingSoon)
            mViewDataBinding?.tvComingSoon?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_2EC84E
                )
            )
        } else if (item.outStock.get()) {
            item.comingSoonString.set(appService?.localStringUtilGeneral?.outStock)
            mViewDataBinding?.tvComingSoon?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_8C000000
                )
            )
        }
        // Either status hides both prices and shows the status label; otherwise the label is
        // removed with GONE.
        if (item.comingSoon.get() || item.outStock.get()) {
            item.originPriceVisible.set(false)
            item.priceDisplayVisible.set(false)
            mViewDataBinding?.tvComingSoon?.visibility = View.VISIBLE
        } else {
            mViewDataBinding?.tvComingSoon?.visibility = View.GONE
        }
        // A recycled card first gets back the layout's text colours and cover, which a background
        // image below switches to light colours and hides.
        mViewDataBinding?.let { b ->
            listOf<TextView>(b.tvName, b.tvDesc, b.tvPrice, b.tvOriginPrice).forEach {
                // getOrPut records the colour only on the first call for a view, before anything
                // changes it, so later binds restore that default.
                it.setTextColor(initialTextColors.getOrPut(it) { it.textColors })
            }
            b.ivCover.visibility = View.VISIBLE
        }
        // With a background image, the cover is hidden but keeps its space (INVISIBLE) and the
        // four texts switch to light colours.
        if (!item.bgUrl.get().isNullOrEmpty()) {
            mViewDataBinding?.ivCover?.visibility = View.INVISIBLE
            mViewDataBinding?.ivBg?.visibility = View.VISIBLE
            mViewDataBinding?.tvName?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_F2FFFFFF
                )
            )
            mViewDataBinding?.tvDesc?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_BFFFFFFF
                )
            )
            mViewDataBinding?.tvPrice?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_F2FFFFFF
                )
            )
            mViewDataBinding?.tvOriginPrice?.setTextColor(
                ResourcesHelper.getAppColor(
                    R.color.color_BFFFFFFF
                )
            )
        }
        mViewDataBinding?.setData(item)

        //添加角标
        if (isShowDiscountTag) {
            if (!item.tagDiscount.get().isNullOrEmpty()) {
                mViewDataBinding?.tvDiscountTag?.visibility = View.VISIBLE
            } else {
                mViewDataBinding?.tvDiscountTag?.visibility = View.INVISIBLE
            }
        } else {
            mViewDataBinding?.tvDiscountTag?.visibility = View.GONE
        }
        // Applies the bound values now rather than on the next frame.
        mViewDataBinding?.executePendingBindings()

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 or lie past the end of the data; getOrNull then returns null
        // and the callback is skipped.
        val model = data.getOrNull(holder.adapterPosition) ?: return
        viewAttachedToWindowCallBack?.invoke(model, holder.adapterPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ItemProductModel>) {
        // Replaces the whole list through setList.
        setList(data)
    }
}
