/*
 * Binds each ItemProductModel to a CategoryProductItemNewBinding row in a category product list.
 * convert first writes display state into the model's observable fields, using strings from
 * AppService. It then picks either a status label or up to two action buttons, restores and
 * overrides text colours, and sets the tag icon. Finally it hands the model to data binding. When
 * no background image is set, initCircleData fills a horizontal circle list whose clicks feed
 * getCoverUrl back into item.coverUrl. initialTextColors is shared by all rows and records each
 * TextView's first colours so reused rows can be restored.
 */
package com.heytap.store.product.views.adapters

import com.heytap.store.product.listener.OnCircleItemListener
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.bean.ActionResponse.Companion.createActionCallback
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.category.TagType
import com.heytap.store.product.databinding.CategoryProductItemNewBinding
import com.heytap.store.product.entity.RcyCircleListItemEntity
import com.heytap.store.product.viewmodels.category.ItemProductModel
import java.util.WeakHashMap

class AsyncCategoryProductAdapter : AsyncBaseQuickAdapter<ItemProductModel>(R.layout.category_product_item_new) {

    /**
     * Resolved from the router on first access and then reused; every localized label below comes
     * from it, so a null service leaves those labels null.
     */
    val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    /**
     * Weak keys let the map drop TextViews that are no longer referenced anywhere else, while each
     * live view keeps the colours it had when first bound.
     */
    private val initialTextColors = WeakHashMap<TextView, ColorStateList>()

    /**
     * The order of steps matters: status or buttons first, then colour restore before the
     * background-image override, then the tag, and the data is bound last.
     */
    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: ItemProductModel) {
        val binding = viewDataBinding as? CategoryProductItemNewBinding
        if (item.isNewProduct) {
            item.newString.set(appService?.general?.productNewTag)
        }
        // For example, price 100 with originPrice 120 shows the crossed-out price, while equal
        // values hide it; a status label below also hides it.
        item.originPriceVisible.set(item.price != item.originPrice)
        item.priceDisplayVisible.set(!item.priceDisplay.get().isNullOrEmpty())
        // comingSoon takes precedence when both flags are true. When neither is set,
        // comingSoonString keeps its previous value, but tvComingSoon is hidden below.
        if (item.comingSoon.get()) {
            item.comingSoonString.set(appService?.localStringUtilGeneral?.comingSoon)
            binding?.tvComingSoon?.setTextColor(ResourcesHelper.getAppColor(R.color.color_2EC84E))
        } else if (item.outStock.get()) {
            item.comingSoonString.set(appService?.localStringUtilGeneral?.outStock)
            binding?.tvComingSoon?.setTextColor(ResourcesHelper.getAppColor(R.color.color_8C000000))
        }
        // isShow first means a status label is shown; in the else branch it is reused to mean at
        // least one button is shown.
        var isShow = item.comingSoon.get() || item.outStock.get()
        if (isShow){
            item.originPriceVisible.set(false)
            item.priceDisplayVisible.set(false)
            binding?.tvComingSoon?.visibility = View.VISIBLE
            binding?.llButton?.visibility = View.GONE
        } else {
            binding?.tvComingSoon?.visibility = View.GONE
            var mainActionUri = item.mainAction?.uri
            // An action counts only when it has a non-blank uri, so an action whose uri is "  " is
            // treated like a missing one.
            var mainShow = (item.mainAction != null && !mainActionUri.isNullOrBlank())
            var subActionUri = item.subAction?.uri
            var subShow = (item.subAction != null && !subActionUri.isNullOrBlank())
            isShow = mainShow ||subShow
            //判断有没有按钮需要展示
            binding?.llButton?.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow){
                setLearnMoreAndBuy(binding, item)
            }
        }

        // The localized template is formatted with the display price as its argument, giving
        // screen readers a labelled price.
        binding?.tvOriginPrice?.contentDescription =String.format(appService?.localString?.originalPrice?:"",item.originPriceDisplay.get())
        binding?.tvPrice?.contentDescription = String.format(appService?.localString?.currentPrice?:"",item.priceDisplay.get())

        // A new delegate object is installed on every bind, replacing whatever the recycled view
        // had before.
        binding?.itemCategoryProduct?.accessibilityDelegate = object : View.AccessibilityDelegate() {

            // hintText exists only from API 26. On older devices the hint is skipped, and no
            // hint is announced.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = appService?.localString?.nextPage
                }
            }

        }
        binding?.itemCategoryProduct?.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves; for a row being removed it can be RecyclerView.NO_POSITION.
            itemClickCallBack?.invoke(this, viewHolder.adapterPosition)
        }
        // A recycled row first gets back the layout's text colours, which a background image
        // below may change.
        binding?.let { b ->
            listOf<TextView>(b.tvTag, b.tvPrice, b.tvOriginPrice).forEach {
                // getOrPut stores a view's colours only on its first bind, before any override;
                // later binds reuse that stored value. tvName and tvDesc are not in this list;
                // tvDesc is set in both branches below.
                it.setTextColor(initialTextColors.getOrPut(it) { it.textColors })
            }
        }
        // With a background image, the cover becomes INVISIBLE so it keeps its space, and light
        // text colours are used; without one, the circle selector drives the cover.
        if (!item.bgUrl.get().isNullOrEmpty()) {
            binding?.ivCover?.visibility = View.INVISIBLE
            binding?.ivBg?.visibility = View.VISIBLE
            binding?.tvTag?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
            binding?.tvName?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2FFFFFF))
            binding?.tvDesc?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
            binding?.tvPrice?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2FFFFFF))
            binding?.tvOriginPrice?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
        }else{
            binding?.tvDesc?.setTextColor(item.subTitleTextColor)
            initCircleData(binding, item)
        }
        binding?.apply {
            // This runs after the background branch, so a model-supplied name colour overrides the
            // light one.
            item.nameTextColor?.toInt()?.let {
                tvName.setTextColor(it)
            }
            // Each of the three known tag types gets an icon, with the light variant used when a
            // background image is present; any other type is made INVISIBLE, so its space stays
            // reserved.
            tvTag.visibility = View.VISIBLE
            if (item.tagType == TagType.Gift.type) {
                tvTag.visibility = View.VISIBLE
                if (item.bgUrl.get().isNullOrEmpty()) {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_grey_gift), null, null, null)
                } else {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_grey_gift_light), null, null, null)
                }
                // The 4dp gap between icon and text is converted to pixels for the current screen
                // density.
                tvTag.compoundDrawablePadding = SizeUtils.dp2px(4F)
            } else if (item.tagType == TagType.DISCOUNT.type) {
                tvTag.visibility = View.VISIBLE
                if (item.bgUrl.get().isNullOrEmpty()) {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_gray_discount), null, null, null)
                } else {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_gray_discount_light), null, null, null)
                }
                tvTag.compoundDrawablePadding = SizeUtils.dp2px(4F)
            } else if (item.tagType == TagType.DEDUCTRATIO.type) {
                tvTag.visibility = View.VISIBLE

                if (item.bgUrl.get().isNullOrEmpty()) {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_gray_integral), null, null, null)
                } else {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_gray_integral_light), null, null, null)
                }
                tvTag.compoundDrawablePadding = SizeUtils.dp2px(4F)
            } else {
                tvTag.visibility = View.INVISIBLE
            }
        }
        binding?.data = item
        // Executing bindings while the item view is mid-layout is deferred with post to the next
        // message; otherwise the bindings run at once, so the views match the model before
        // drawing.
        if (viewHolder.itemView.isInLayout) {
            viewHolder.itemView.post {
                binding?.executePendingBindings()
            }
        } else {
            binding?.executePendingBindings()
        }
    }

    /**
     * Only a GradientDrawable background is recoloured, with a 0dp stroke; other drawable types
     * keep their look. The click runs the model's subAction.
     */
    private fun setBuyNowButton(buyNowText: AppCompatTextView?, product: ItemProductModel, text: String?) {
        buyNowText?.let {
            it.background?.let { itBD ->
                if (itBD is GradientDrawable) {
                    product.subButtonBackgroundColor?.toInt()
                        ?.let { buyBackgroundColor -> itBD.setColor(buyBackgroundColor) }
                    itBD.setStroke(SizeUtils.dp2px(.0f), Color.parseColor("#FFDCDCDC"))
                }}
            product.subButtonTextColor?.toInt()?.let {
                    buyNowText.setTextColor(it)
            }
            buyNowText.text = text
            buyNowText.setOnClickListener {
                createActionCallback(product.subAction, context).invoke()
            }
        }
    }

    /**
     * The four cases work out as follows. Main and sub present: learn more plus tvBuy with "buy".
     * Main only: learn more alone. Sub only: tvBuyNow with "buy now". Neither: tvBuy visible,
     * though convert calls this only when one action exists.
     */
    private fun setLearnMoreAndBuy(binding: CategoryProductItemNewBinding?, model: ItemProductModel) {
        binding?.tvLearnMore?.visibility = if (model.mainAction == null || model.mainAction?.uri.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if(model.mainAction == null || model.mainAction?.uri.isNullOrBlank()){
            //learn more没有跳转，显示buy now按钮
            binding?.tvBuyNow?.let { itView ->
                itView.visibility = if (model.subAction==null|| model.subAction?.uri.isNullOrBlank()) {
                    binding?.tvBuy?.visibility = View.VISIBLE
                    View.GONE
                } else {
                    setBuyNowButton(binding?.tvBuyNow, model, appService?.localStringUtilGeneral?.buyNow)
                    binding?.tvBuy?.visibility = View.GONE
                    View.VISIBLE
                }
            }
        }else{
            setLearnMoreButton(binding?.tvLearnMore, model)
            binding?.tvBuy?.visibility = if (model.subAction==null|| model.subAction?.uri.isNullOrBlank()) {
                 View.GONE
            } else {
                setBuyNowButton(binding?.tvBuy, model,appService?.localStringUtilGeneral?.buy)
                View.VISIBLE
            }
            binding?.tvBuyNow?.visibility = View.GONE
        }
    }

    /**
     * Recolours a GradientDrawable background with a 1dp grey stroke, uses the learn-more label,
     * and runs the model's mainAction on click.
     */
    private fun setLearnMoreButton(view: AppCompatTextView?, model: ItemProductModel) {
        view?.let {
            it.background?.let { itBD ->
                if (itBD is GradientDrawable) {
                    model.mainButtonBackgroundColor?.toInt()
                        ?.let { bgColor -> itBD.setColor(bgColor) }
                    itBD.setStroke(SizeUtils.dp2px(1F), Color.parseColor("#FFDCDCDC"))
                }
            }
            model.mainButtonTextColor?.toInt()?.let { textColor -> it.setTextColor(textColor) }
            it.text = appService?.localStringUtilGeneral?.learnMore
            it.setOnClickListener {
                createActionCallback(model.mainAction, context).invoke()
            }
        }
    }

    /**
     * Set by the host; convert invokes it with this adapter and the clicked row's position.
     */
    var itemClickCallBack: ((AsyncCategoryProductAdapter, Int) -> Unit)? = null

    /**
     * A new layout manager and RcyCircleAdapter are created on each bind. The first entry starts
     * selected, and tapping an entry sets item.coverUrl to that position's image.
     */
    private fun initCircleData(binding: CategoryProductItemNewBinding?, item: ItemProductModel) {
        var beans = ArrayList<RcyCircleListItemEntity>()
        binding?.rcyCircle?.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
            val adapter = RcyCircleAdapter(context)
            item.categoryCircleList?.forEachIndexed { index, itBean ->
                beans.add(RcyCircleListItemEntity()
                        .apply {
                            isSelect = index == 0
                            url = itBean.circleBg
                            optLabel = itBean.optLabel
                            onCircleItemListener = OnCircleItemListener { position ->
                                item.coverUrl.set(getCoverUrl(item, position))
                            }
                        })
            }
            // Entries are handed to the adapter only when the first entry's circleBg is non-blank;
            // otherwise the circle list stays empty.
            item.categoryCircleList?.getOrNull(0)?.circleBg?.let { itBg ->
                if (itBg.isNotBlank()) {
                    adapter.setData(beans)
                }
            }
            this.adapter = adapter
            // The cover starts from entry 0, matching the pre-selected first circle.
            item.coverUrl.set(getCoverUrl(item, 0))
        }
    }

    /**
     * Returns the entry's iMageBg, falling back to defaultBg only when iMageBg is blank but not
     * null. For example, position 2 in a two-entry list has no entry and yields null.
     */
    fun getCoverUrl(item: ItemProductModel, position: Int): String? {
        var iMageBg = item.categoryCircleList?.getOrNull(position)?.iMageBg
        if (iMageBg != null && iMageBg.isBlank()) {
            iMageBg = item.categoryCircleList?.getOrNull(position)?.defaultBg
            return iMageBg
        } else {
            return iMageBg
        }
    }

    /**
     * Replaces the whole list through setList; the lint suppression covers the full-list refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    public fun setData(data:List<ItemProductModel>) {
        setList(data)
    }

}
