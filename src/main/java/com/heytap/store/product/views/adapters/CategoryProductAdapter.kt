/*
 * Binds each ItemProductModel into a category_product_item data-binding row. For each row, convert
 * first derives display fields on the model: the new tag, the price and coming-soon visibility,
 * and the tag type picked by initTagVModels. It then styles the views for background-image items,
 * sets click and accessibility behaviour, assigns binding.data, flushes the binding and preloads
 * the detail URL. The two WeakHashMaps are shared across binds; they keep each view's first-seen
 * visibility and text color so a row bound again can be restored before new styling is applied.
 * setFooterView adds a footer only when the list already has data.
 */
package com.heytap.store.product.views.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.category.TagType
import com.heytap.store.product.databinding.CategoryProductItemBinding
import com.heytap.store.product.viewmodels.category.ItemProductModel
import java.util.WeakHashMap

class CategoryProductAdapter : AsyncBaseQuickAdapter<ItemProductModel>(R.layout.category_product_item) {
    /**
     * Looked up once on first use and possibly null, so every localized string below falls back
     * through safe calls to null or "".
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Keyed weakly by view, so entries disappear once their views are garbage collected.
     */
    private val initialVisibilities = WeakHashMap<View, Int>()
    private val initialTextColors = WeakHashMap<TextView, ColorStateList>()

    /**
     * On a view's first bind, getOrPut stores its current value, which is the layout default, and
     * writes that same value back. Later binds restore the stored value, so a row that had bgUrl
     * styling (hidden cover, light text) returns to the defaults for an item without bgUrl. This
     * must run before the bgUrl branch in convert.
     */
    private fun resetImageStyle(binding: CategoryProductItemBinding) {
        listOf<View>(binding.ivCover, binding.ivBg).forEach {
            it.visibility = initialVisibilities.getOrPut(it) { it.visibility }
        }
        listOf<TextView>(binding.tvTag, binding.tvName, binding.tvDesc, binding.tvPrice, binding.tvOriginPrice).forEach {
            it.setTextColor(initialTextColors.getOrPut(it) { it.textColors })
        }
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: ItemProductModel
    ) {
        // If the cast fails, every view step is skipped, but the model fields are still updated.
        var binding = viewDataBinding as? CategoryProductItemBinding
        if (item.isNewProduct) {
            // Only set for new products; otherwise newString keeps whatever value it already had.
            item.newString.set(appService?.getLocalString()?.productNewTag)
        }
        // Example: price "199" and originPrice "299" shows the origin price. This is overridden to
        // false below for coming-soon or out-of-stock items.
        item.originPriceVisible.set(item.price != item.originPrice)

        // 设置是否显示文案
        item.priceDisplayVisible.set(!item.priceDisplay.get().isNullOrEmpty())

        // comingSoon wins over outStock when both are true. When neither is true, comingSoonString
        // is left unchanged, but tvComingSoon is hidden further down.
        if (item.comingSoon.get()) {
            item.comingSoonString.set(
                appService?.getLocalStringUtilGeneral()?.comingSoon
            )
            binding?.tvComingSoon?.setTextColor(
                ResourcesHelper.getAppColor(R.color.color_2EC84E)
            )
        } else if (item.outStock.get()) {
            item.comingSoonString.set(
                appService?.getLocalStringUtilGeneral()?.outStock
            )
            binding?.tvComingSoon?.setTextColor(
                ResourcesHelper.getAppColor(R.color.color_8C000000)
            )
        }

        // Must run before the tag branch, because it fills in the tagType that the branch checks.
        initTagVModels(item)
        if (item.comingSoon.get() || item.outStock.get()) {
            item.originPriceVisible.set(false)
            item.priceDisplayVisible.set(false)
            binding?.tvComingSoon?.visibility = View.VISIBLE

        } else {
            binding?.tvComingSoon?.visibility = View.GONE
        }

        // 图片设置
        binding?.let { resetImageStyle(it) }
        // INVISIBLE keeps the cover's space in the layout while the background image shows, and
        // the text switches to light colors.
        if (!item.bgUrl.get().isNullOrEmpty()) {
            binding?.ivCover?.visibility = View.INVISIBLE
            binding?.ivBg?.visibility = View.VISIBLE
            binding?.tvTag?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
            binding?.tvName?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2FFFFFF))
            binding?.tvDesc?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
            binding?.tvPrice?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2FFFFFF))
            binding?.tvOriginPrice?.setTextColor(ResourcesHelper.getAppColor(R.color.color_BFFFFFFF))
        }
        // 标签设置
        if (item.tagType == TagType.Gift.type) {
            // Each tag type picks the "_light" icon variant when a background image is present,
            // and the plain one otherwise.
            binding?.tvTag?.visibility = View.VISIBLE
            if (!item.bgUrl.get().isNullOrEmpty()) {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_grey_gift_light
                    ), null, null, null
                )
            } else {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_grey_gift
                    ), null, null, null
                )
            }
            // 4 dp is converted to pixels for the icon-to-text gap.
            binding?.tvTag?.setCompoundDrawablePadding(SizeUtils.dp2px(4f))
        } else if (item.tagType == TagType.DISCOUNT.type) {
            binding?.tvTag?.visibility = View.VISIBLE
            if (!item.bgUrl.get().isNullOrEmpty()) {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_gray_discount_light
                    ), null, null, null
                )
            } else {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_gray_discount
                    ), null, null, null
                )
            }
            binding?.tvTag?.setCompoundDrawablePadding(SizeUtils.dp2px(4f))
        } else if (item.tagType == TagType.DEDUCTRATIO.type) {
            binding?.tvTag?.visibility = View.VISIBLE
            if (!item.bgUrl.get().isNullOrEmpty()) {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_gray_integral_light
                    ), null, null, null
                )
            } else {
                binding?.tvTag?.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_gray_integral
                    ), null, null, null
                )
            }
            binding?.tvTag?.setCompoundDrawablePadding(SizeUtils.dp2px(4f))
        } else {
            // INVISIBLE rather than GONE, so the row keeps the tag line's height when no tag
            // applies.
            binding?.tvTag?.visibility = View.INVISIBLE
        }

        // 点击事件
        binding?.clMain?.setOnClickListener {
            // A null detail URL is passed as an empty string.
            appService?.startCommonWebActivity(
                context, item.productDetailUrl.get() ?: ""
            )
            // 埋点
            item.logClickExpose()
        }

        // 为了让ic能播报原价和现价，需要设置一下
        binding?.tvOriginPrice?.contentDescription =
            java.lang.String.format(
                appService?.getLocalString()?.originalPrice ?: "", item.originPriceDisplay.get()
            )
        // Formats the localized template with the display price. If the template is missing,
        // format("") gives an empty description.
        binding?.tvPrice?.contentDescription =
            java.lang.String.format(
                appService?.getLocalString()?.currentPrice ?: "", item.priceDisplay.get()
            )

        // A new delegate is set on every bind. The hint is only set on API 26 and later, checked
        // again at runtime because the annotation does not guard the call.
        binding?.clMain?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = appService?.getLocalString()?.nextPage
                }
            }
        }
        // Assigned only after every model field above is final; executePendingBindings applies
        // them now instead of on the next frame, so the view matches this item immediately.
        binding?.data = item
        binding?.executePendingBindings()
        // Runs on every bind of the row, so the same URL may be submitted repeatedly.
        WebViewManager.preloadUrls(arrayListOf(item.productDetailUrl.get() ?: ""))
    }

    /**
     * Only delegates to the base class.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ItemProductModel>) {
        // Replaces the whole list instead of appending to it.
        setList(data)
    }

    fun setFooterView() {
        try {
            // Inflated without a parent, so the layout's root layout params are not applied from a
            // parent.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.footer_view_layout, null) as View
            // With an empty list no footer is attached; any exception is printed and otherwise
            // ignored.
            if (data.size > 0) {
                setFooterView(view)
                val textView = view.findViewById<TextView>(R.id.content)
                textView.text = appService?.getLocalStringUtilGeneral()?.bottomLine
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in priority order and the first match wins. Example: haveGift false, tag empty,
     * discount blank and deductRatio "5" gives tagType DEDUCTRATIO and tagString "5".
     */
    private fun initTagVModels(itemProductModel: ItemProductModel) {
        // 首先判断是否haveGift
        when {
            (itemProductModel.haveGift) -> {
                itemProductModel.tagString = appService?.localStringUtilGeneral?.gift
                itemProductModel.tagType = TagType.Gift.type
            }

            // A non-empty tag reuses the Gift type, so it shows the gift icon.
            itemProductModel.tag.isNotEmpty() -> {
                itemProductModel.tagString = itemProductModel.tag
                itemProductModel.tagType = TagType.Gift.type
            }

            (!itemProductModel.discount.isNullOrBlank()) -> {
                itemProductModel.tagString = itemProductModel.discount
                itemProductModel.tagType = TagType.DISCOUNT.type
            }

            (!itemProductModel.deductRatio.isNullOrBlank() && itemProductModel.deductRatio != "null") -> {
                // The literal text "null" is treated like a missing value.
                itemProductModel.tagString = itemProductModel.deductRatio
                itemProductModel.tagType = TagType.DEDUCTRATIO.type
            }

            else -> {
                // Both fields are cleared, so convert's final else hides tvTag.
                itemProductModel.tagString = ""
                itemProductModel.tagType = ""
            }
        }
    }
}
