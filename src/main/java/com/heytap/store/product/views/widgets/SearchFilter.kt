/*
 * Builds a search-results filter bar with three tabs (relevance, price and custom) and turns taps
 * on them into sort calls on an IFilterController. The relevance tab opens a RelevancePopup, and
 * the state picked there comes back through updateRelevanceFilterState. The price tab cycles a
 * local state through updatePriceFilterState. The custom tab opens a CustomPopupWindow, whose
 * callback re-runs the active sort with the new price range. Relevance sorting and price sorting
 * exclude each other, and every sort call passes the custom popup's current price range.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R

class SearchFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    private lateinit var relevanceFilter: LinearLayout
    private lateinit var relevanceFilterTv: TextView
    private lateinit var relevanceFilterIv: ImageView

    private lateinit var priceFilter: LinearLayout
    private lateinit var priceFilterTv: TextView
    private lateinit var priceFilterIv: ImageView

    private lateinit var customFilter: LinearLayout
    private lateinit var customFilterTv: TextView
    private lateinit var customFilterIv: ImageView

    /**
     * Receives all sort calls; every call goes through ?., so while this is null the views and
     * states still change but nothing is sorted.
     */
    private var filterController: IFilterController? = null

    /**
     * Holds one of the companion PRICE_ constants and starts at PRICE_DEFAULT, which means no
     * price sort is active.
     */
    private var currentPriceFilterState = PRICE_DEFAULT

    /**
     * Created on first use, which is in init; the popup reports the chosen sort state back to
     * updateRelevanceFilterState and resets the arrow when it is dismissed.
     */
    private val relevanceFilterPopupWindow by lazy {
        RelevancePopup(this).apply {
            setSortOperation {
                updateRelevanceFilterState(it)
            }
            setDismissCallback {
                rotateIconView(false)
            }
        }
    }

    /**
     * Handed to the custom popup when that popup is built, so reassigning this field afterwards
     * would not reach a popup that already exists.
     */
    private var customPopupWindowClick: (() -> Unit) = {
        reactCustomFilterLayoutClick()
    }
    /**
     * Its priceRangeBean is the price range passed to every sort call, so reading it here also
     * creates the popup.
     */
    private val customPopupWindow by lazy {
        CustomPopupWindow(this).apply {
            setPriceFilterOperation(customPopupWindowClick)
        }
    }

    /**
     * The highlight and default colours are shared by all three tabs, and each is resolved once on
     * first use.
     */
    private val highLightTextColor by lazy {
        ResourcesUtils.getColor(R.color.search_deep_green_color)
    }
    private val defaultTextColor by lazy {
        ResourcesUtils.getColor(R.color.search_black_color)
    }

    private val defaultRelevanceIc by lazy {
        ResourcesUtils.getDrawable(R.drawable.ic_arrow_down)
    }
    private val highLightRelevanceIc by lazy {
        ResourcesUtils.getDrawable(R.drawable.ic_arrow_down_high_light)
    }

    init {
        // Inflated with attachToRoot false and then added explicitly below.
        val view =
            LayoutInflater.from(context).inflate(R.layout.search_result_filter_layout, this, false)

        //find popularFilter views
        relevanceFilter = view.findViewById(R.id.popular_filter)
        relevanceFilterTv = view.findViewById(R.id.popular_filter_tv)
        relevanceFilterIv = view.findViewById(R.id.popular_filter_iv)

        //find priceFilter views
        priceFilter = view.findViewById(R.id.price_filter)
        priceFilterTv = view.findViewById(R.id.price_filter_tv)
        priceFilterIv = view.findViewById(R.id.price_filter_iv)

        //find customFilter views
        customFilter = view.findViewById(R.id.custom_filter)
        customFilterTv = view.findViewById(R.id.custom_filter_tv)
        customFilterIv = view.findViewById(R.id.custom_filter_iv)

        addView(view)
        // Must run after the findViewById assignments, because the listeners read the lateinit
        // views and would throw if those were not yet set.
        setListener()

        //默认点击相关度进行后的操作
        relevanceFilterPopupWindow.moveToState(RelevancePopup.RELEVANCE_CHECKED)
    }

    /**
     * priceFilterOnClick-priceFilter点击状态更改
     */
    private fun changePriceFilterStateWhenClicked() {
        // Cycles 0 → 1 → 2 → 1 → 2, so a tap never returns the state to PRICE_DEFAULT; only a
        // relevance selection resets it.
        when (currentPriceFilterState) {
            PRICE_DEFAULT -> currentPriceFilterState = PRICE_LOW_TO_HIGH
            PRICE_LOW_TO_HIGH -> currentPriceFilterState = PRICE_HIGH_TO_LOW
            PRICE_HIGH_TO_LOW -> currentPriceFilterState = PRICE_LOW_TO_HIGH
        }
        // Applies the new state, which sorts by price and clears the relevance selection.
        updatePriceFilterState(currentPriceFilterState)
    }

    /**
     * customFilterClick-customFilter点击事件
     */
    private fun customFilterClick() {
        // A second tap dismisses the popup; otherwise it opens centred at the bottom of this bar.
        when (customPopupWindow.isShowing) {
            true -> customPopupWindow.dismiss()
            false -> customPopupWindow.showAtLocation(this, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * filterByRelevance-相关度相关过滤
     */

    private fun filterByRelevance() {
        // Reads the popup's own current state rather than taking a parameter, and NONE_CHECKED
        // sends no call to the controller.
        when (relevanceFilterPopupWindow.currentState) {
            RelevancePopup.NONE_CHECKED -> {}
            RelevancePopup.RELEVANCE_CHECKED -> filterController?.sortByRelevance(customPopupWindow.priceRangeBean)
            RelevancePopup.SORT_NEW_CHECKED -> filterController?.sortByNew(customPopupWindow.priceRangeBean)
            RelevancePopup.SORT_DISCOUNT_CHECKED -> filterController?.sortByDiscount(customPopupWindow.priceRangeBean)
        }
    }


    /**
     * filterBySortPrice-排序过滤
     */
    private fun filterBySortPrice(isReverse: Boolean? = null) {
        // An explicit isReverse takes priority; with null the direction is derived from
        // currentPriceFilterState.
        val isReverseSort: Boolean
        if (isReverse != null) {
            isReverseSort = isReverse
        } else {
            isReverseSort = when (currentPriceFilterState) {
                // PRICE_DEFAULT means no price sort is active, so the method returns without
                // calling the controller.
                PRICE_DEFAULT -> return
                PRICE_LOW_TO_HIGH -> false
                PRICE_HIGH_TO_LOW -> true
                else -> {
                    return
                }
            }
        }
        filterController?.sortByPrice(isReverseSort, customPopupWindow.priceRangeBean)
    }

    /**
     * reactCustomFilterLayoutClick-customFilter的回调
     */
    private fun reactCustomFilterLayoutClick() {
        //根据是否设置了价格区间更新自定义筛选的高亮状态
        val currentPriceRange = customPopupWindow.priceRangeBean
        // Highlights the custom tab when either bound is set: a null range or both prices null
        // gives the default look, while lowPrice 100 with highPrice null is highlighted.
        if (currentPriceRange?.lowPrice == null && currentPriceRange?.highPrice == null) {
            customFilterTv.setTextColor(defaultTextColor)
            customFilterIv.setImageResource(R.drawable.ic_custom_filter_default)
        } else {
            customFilterTv.setTextColor(highLightTextColor)
            customFilterIv.setImageResource(R.drawable.ic_custom_filter_selected)
        }

        //不同状态下进行排序过滤
        if (relevanceFilterPopupWindow.currentState != RelevancePopup.NONE_CHECKED) {
            // An active relevance sort takes precedence and is re-run with the new range, so the
            // price branch below is skipped.
            filterByRelevance()
            return
        }
        // When neither a relevance sort nor a price sort is active, changing the range triggers no
        // sort.
        if (currentPriceFilterState != PRICE_DEFAULT) {
            filterBySortPrice()
        }

    }


    /**
     * relevanceFilterClick-相关度的点击事件
     */
    private fun relevanceFilterClick() {
        //是否是显示状态
        when (relevanceFilterPopupWindow.isShowing) {
            // Closes the popup and returns the arrow to its upright position.
            true -> {
                relevanceFilterPopupWindow.dismiss()
                rotateIconView(false)
            }
            // Drops the popup below the relevance tab and flips the arrow.
            false -> {
                relevanceFilterPopupWindow.showAsDropDown(relevanceFilter)
                rotateIconView(true)
            }
        }
    }

    /**
     * rotateIconView-相关度图标的旋转
     * <p>显示时旋转 -180°，消失时回正</p>
     */
    private fun rotateIconView(isDown: Boolean) {
        // For example, isDown true gives -180, which turns the arrow upside down while the popup
        // is open.
        val angle = if (isDown) {
            -180f
        } else {
            0f
        }
        // rotation() animates to an absolute angle, so repeated calls with the same flag do not
        // add up.
        relevanceFilterIv
            .animate()
            .rotation(angle)
            .setInterpolator(AnimUtils.getChangeInterpolator())
            .setDuration(400)
            .start()
    }

    /**
     * setCustomFilterClickListener-customFilter的监听
     */
    private fun setCustomFilterClickListener() {
        customFilter.setOnClickListener {
            customFilterClick()
        }
    }

    /**
     * setListener-设置所有点击监听
     */
    private fun setListener() {
        setPopularFilterOnClickListener()
        setPriceFilterOnClickListener()
        setCustomFilterClickListener()
    }

    /**
     * setPopularFilterOnClickListener-相关度点击监听
     */
    private fun setPopularFilterOnClickListener() {
        relevanceFilter.setOnClickListener {
            relevanceFilterClick()
        }
    }

    /**
     * setPriceFilterOnClickListener-价格点击监听
     */
    private fun setPriceFilterOnClickListener() {
        priceFilter.setOnClickListener {
            changePriceFilterStateWhenClicked()
        }
    }

    /**
     * updatePriceFilterState-根据channelState进行状态变换
     */
    private fun updatePriceFilterState(channelState: Int) {
        // Setting PRICE_DEFAULT restores the default views and sends no sort; the two ordered
        // states highlight the tab and sort in that direction.
        when (channelState) {
            PRICE_DEFAULT -> {
                //PRICE_DEFAULT
                currentPriceFilterState = PRICE_DEFAULT
                priceFilterTv.text = context.getString(R.string.price_filter_default_text)
                priceFilterTv.setTextColor(defaultTextColor)
                priceFilterIv.setImageResource(R.drawable.ic_price_filter_default)
            }
            PRICE_LOW_TO_HIGH -> {
                //PRICE_LOW_TO_HIGH
                priceFilterTv.text = context.getString(R.string.price_filter_low_high_text)
                priceFilterTv.setTextColor(highLightTextColor)
                priceFilterIv.setImageResource(R.drawable.ic_price_filter_low_high)
                // Passes the direction explicitly, so this sort does not depend on
                // currentPriceFilterState.
                filterBySortPrice(false)
                // Clears the relevance selection, so relevance and price are never both shown as
                // active.
                relevanceFilterPopupWindow.moveToState(RelevancePopup.NONE_CHECKED)
            }
            PRICE_HIGH_TO_LOW -> {
                //PRICE_HIGH_TO_LOW
                priceFilterTv.text = context.getString(R.string.price_filter_high_low_text)
                priceFilterTv.setTextColor(highLightTextColor)
                priceFilterIv.setImageResource(R.drawable.ic_price_filter_high_low)
                filterBySortPrice(true)
                relevanceFilterPopupWindow.moveToState(RelevancePopup.NONE_CHECKED)
            }
        }
    }

    /**
     * updateRelevanceFilterState-根据相关度的回调而改变组件的状态
     */
    private fun updateRelevanceFilterState(channelState: Int) {
        // Called with each state chosen in the relevance popup: NONE_CHECKED restores the default
        // look, and the three sort states highlight the tab.
        when (channelState) {
            RelevancePopup.NONE_CHECKED -> {
                //NONE
                relevanceFilterTv.setTextColor(defaultTextColor)
                relevanceFilterIv.setImageDrawable(defaultRelevanceIc)
            }
            RelevancePopup.RELEVANCE_CHECKED, RelevancePopup.SORT_NEW_CHECKED, RelevancePopup.SORT_DISCOUNT_CHECKED -> {
                //RELEVANCE,NEW,DISCOUNT
                relevanceFilterTv.setTextColor(highLightTextColor)
                relevanceFilterIv.setImageDrawable(highLightRelevanceIc)
                // Resetting price to 0 updates its state and views; state 0 does not call
                // filterBySortPrice.
                updatePriceFilterState(PRICE_DEFAULT)
            }
        }
        // The tab text always comes from the popup, whatever state was passed in.
        relevanceFilterTv.text = relevanceFilterPopupWindow.getCurrentStateText()
        // Sorts by the popup's state, so NONE_CHECKED leads to no controller call.
        filterByRelevance()
    }

    /**
     * moveToState-相关度切换到默认状态
     */
    fun moveToState() {
        // Clears the relevance selection only; the price state and the custom range stay as they
        // are.
        relevanceFilterPopupWindow?.let {
            it.moveToState(RelevancePopup.NONE_CHECKED)
        }
    }

    /**
     * reset
     */
    fun reset() {
        // Clears the relevance selection and the custom popup's state.
        relevanceFilterPopupWindow.moveToState(RelevancePopup.NONE_CHECKED)
        customPopupWindow.reset()
    }

    /**
     * setFilterController-设置过滤控制器
     */
    fun setFilterController(filterController: IFilterController?) {
        // May be null, in which case tapping the tabs only updates the views.
        this.filterController = filterController
    }

    companion object {
        /**
         * The price tab states are 0 for no price sort, 1 for ascending and 2 for descending.
         */
        private const val PRICE_DEFAULT = 0
        private const val PRICE_LOW_TO_HIGH = 1
        private const val PRICE_HIGH_TO_LOW = 2
    }
}
