/*
 * Bar of sort, price and more-filter controls that inflates a data-bound layout and exposes
 * observable fields for that layout to bind to. actionSortClick, actionPriceCLick and
 * actionMoreClick pass clicks on to callbacks that the host assigns. The host pushes results back
 * through updateSortContent, updatePriceSortContent and updateSortArrowStatus, which write to the
 * bound views directly.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.base.widget.R
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.databinding.ItemFindFilterProductBinding

class FindFilterView @JvmOverloads constructor(
    context: Context,
    mAttrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, mAttrs, defStyleAttr) {

    companion object {
        const val SORT_ARROW_FOLD_ANGLE = 0f

        /**
         * When unfolded, the sort arrow is turned half a turn from its folded angle of 0 degrees.
         */
        const val SORT_ARROW_UNFOLD_ANGLE = -180f

        /**
         * Unfolding takes 300 ms and folding takes 200 ms.
         */
        const val SORT_ARROW_UNFOLD_DURATION = 300L

        const val SORT_ARROW_FOLD_DURATION = 200L
    }

    val isSorted = ObservableBoolean()//是否已经排序了
    val isSortVisible = ObservableBoolean()//默认排序是否可见
    val isPriceFiltered = ObservableBoolean()//是否已经过滤了价格
    val isPriceSortVisible = ObservableBoolean()//过滤价格是否可见
    val priceIconRes = ObservableInt()//价格图标资源

    val sort = ObservableField<String>()//排序文字
    val priceFilter = ObservableField<String>()//价格过滤文字
    val moreFilter = ObservableField<String>()//更多过滤文字
    val isContainMoreFilter = ObservableBoolean()//是否包含更多过滤选项
    val isMoreFilterSelected = ObservableBoolean()//更多过滤选项是否点击

    var backgroundColor =
        ObservableInt(ResourcesUtils.getColor(R.color.color_find_filter_background))//背景色，可变更
    /**
     * Looked up once on first use and may be null, which the init block handles with safe calls.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private var dataBinding: ItemFindFilterProductBinding

    private fun getSortArrowView() = dataBinding.ivSortArrow

    var sortCallback: ((View) -> Unit)? = null
    var priceCallback: ((View) -> Unit)? = null
    var moreFilterCallback: ((View) -> Unit)? = null

    init {
        // Attaches to this view, so the layout's children sit inside this LinearLayout.
        dataBinding = DataBindingUtil.inflate<ItemFindFilterProductBinding>(
            LayoutInflater.from(context),
            com.heytap.store.product.R.layout.item_find_filter_product, this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Giving the binding this view lets the layout's expressions read this view's observable
        // fields.
        dataBinding.data = this

        //默认状态
        isSorted.set(false)
        isPriceFiltered.set(false)
        priceIconRes.set(com.heytap.store.product.R.drawable.ic_price_filter)

        moreFilter.set(appService?.find?.filterMore)
        // With no more-filter options, actionMoreClick ignores taps until the host sets this to
        // true.
        isContainMoreFilter.set(false)


    }

    fun actionSortClick(mView: View) {
        sortCallback?.invoke(mView)
    }

    fun actionMoreClick(mView: View) {
        if (isContainMoreFilter.get()) {
            isMoreFilterSelected.set(true)
            // Passes this view's root view to the callback, not the view that was clicked.
            moreFilterCallback?.invoke(rootView)
        }
    }

    fun actionPriceCLick(mView: View) {
        priceCallback?.invoke(mView)
    }

    /**
     * 排序栏选项更新
     */
    fun updateSortContent(content: String?) {
        // Writes the text view directly and leaves the sort field unchanged.
        dataBinding.tvSort.setText(content)
    }

    //排序箭头动画
    fun updateSortArrowStatus(isFold: Boolean) {
        // Rotates from the current angle: isFold false turns the arrow to -180 degrees over 300
        // ms, and true turns it back to 0 over 200 ms.
        getSortArrowView()
            .animate()
            .rotation(if (isFold) SORT_ARROW_FOLD_ANGLE else SORT_ARROW_UNFOLD_ANGLE)
            .setInterpolator(AnimUtils.getChangeInterpolator())
            .setDuration(if (isFold) SORT_ARROW_FOLD_DURATION else SORT_ARROW_UNFOLD_DURATION)
            .start()
    }

    /**
     * 价格栏文字更新
     */
    fun updatePriceSortContent(content: String?) {
        // Null content is shown as empty text.
        dataBinding.tvPrice.setText(content?:"")

    }
}
