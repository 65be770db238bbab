/*
 * Shows a drop-down popup with three sort rows (relevance, newest, discount) and marks the chosen
 * row with a highlight color and a visible icon. The constructor inflates the layout, installs it
 * at full width and half the screen height, and wires each row to updateState. Selecting a row
 * unchecks the previous one, stores currentState, passes the state constant to the sort callback
 * and dismisses the popup. Show and dismiss both animate, and isAnimalRunning rejects new show or
 * dismiss calls until the current animation ends.
 */
package com.heytap.store.product.views.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.product.R

/**
 * The parent is passed to PopupWindow as its initial content view, so contentView.context reads
 * the parent's context until setUpPopView replaces it.
 */
class RelevancePopup(parent: ViewGroup) : PopupWindow(parent) {

    private lateinit var popView: View
    private lateinit var rootView: LinearLayout
    private lateinit var relevanceArea: ConstraintLayout
    private lateinit var relevanceTv: TextView
    private lateinit var relevanceIv: ImageView
    private lateinit var sortNewArea: ConstraintLayout
    private lateinit var sortNewTv: TextView
    private lateinit var sortNewIv: ImageView
    private lateinit var sortDiscountArea: ConstraintLayout
    private lateinit var sortDiscountTv: TextView
    private lateinit var sortDiscountIv: ImageView
    /**
     * Resolved lazily on first highlight, which happens after popView is already the content view.
     */
    private val highLightTextColor by lazy {
        ContextCompat.getColor(contentView.context, R.color.search_deep_green_color)
    }
    private val defaultTextColor by lazy {
        ContextCompat.getColor(contentView.context, R.color.search_black_color)
    }
    private var sortOperation: ((state: Int) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Holds one of the companion constants and starts at NONE_CHECKED, so no row is highlighted at
     * first.
     */
    var currentState = NONE_CHECKED
        private set
    /**
     * The AnimUtils start and end callbacks set this to true and then back to false around every
     * open and close animation.
     */
    var isAnimalRunning = false

    /**
     * The order matters: the views must be inflated before setUpPopView installs popView and
     * before click listeners are attached.
     */
    init {
        initView()
        setUpPopView()
        setOnClickListener()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // contentView is still the constructor's parent here, so the inflation uses the parent's
        // context.
        popView = LayoutInflater.from(contentView.context)
            .inflate(R.layout.search_relevance_filter_dialog_layout, null)
        rootView = popView.findViewById(R.id.bg_layout)
        relevanceArea = popView.findViewById(R.id.relevance_area)
        relevanceTv = popView.findViewById(R.id.tv_relevance)
        relevanceIv = popView.findViewById(R.id.iv_relevance)
        sortNewArea = popView.findViewById(R.id.sort_new_area)
        sortNewTv = popView.findViewById(R.id.tv_sort_new)
        sortNewIv = popView.findViewById(R.id.iv_sort_new)
        sortDiscountArea = popView.findViewById(R.id.sort_discount_area)
        sortDiscountTv = popView.findViewById(R.id.tv_sort_discount)
        sortDiscountIv = popView.findViewById(R.id.iv_sort_discount)
    }

    /**
     * Example: with currentState 1 and state 3, the relevance row goes back to the default color
     * with its icon gone, the discount row is highlighted, currentState becomes 3, the callback
     * receives 3 and the popup closes.
     */
    private fun setAreaChecked(state: Int) {
        setAreaUnchecked(currentState)
        when (state) {
            RELEVANCE_CHECKED -> {
                relevanceTv.setTextColor(highLightTextColor)
                relevanceIv.visibility = View.VISIBLE
            }

            SORT_NEW_CHECKED -> {
                sortNewTv.setTextColor(highLightTextColor)
                sortNewIv.visibility = View.VISIBLE
            }

            SORT_DISCOUNT_CHECKED -> {
                sortDiscountTv.setTextColor(highLightTextColor)
                sortDiscountIv.visibility = View.VISIBLE
            }
        }
        currentState = state
        sortOperation?.invoke(state)
        dismiss()
    }

    /**
     * NONE_CHECKED or any unknown value matches no branch and leaves every row unchanged.
     */
    private fun setAreaUnchecked(state: Int) {
        when (state) {
            RELEVANCE_CHECKED -> {
                relevanceTv.setTextColor(defaultTextColor)
                relevanceIv.visibility = View.GONE
            }

            SORT_NEW_CHECKED -> {
                sortNewTv.setTextColor(defaultTextColor)
                sortNewIv.visibility = View.GONE
            }

            SORT_DISCOUNT_CHECKED -> {
                sortDiscountTv.setTextColor(defaultTextColor)
                sortDiscountIv.visibility = View.GONE
            }
        }
    }

    private fun setOnClickListener() {
        relevanceArea.setOnClickListener {
            updateState(RELEVANCE_CHECKED)
        }
        sortNewArea.setOnClickListener {
            updateState(SORT_NEW_CHECKED)
        }
        sortDiscountArea.setOnClickListener {
            updateState(SORT_DISCOUNT_CHECKED)
        }
        // Taps on the background outside the rows close the popup.
        rootView.setOnClickListener { dismiss() }
    }

    private fun setUpPopView() {
        contentView = popView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Popup takes half of the screen height
        height = (DeviceUtils.getScreenHeight() * 0.5).toInt()
        isFocusable = true
    }

    fun setSortOperation(operation: (state: Int) -> Unit) {
        sortOperation = operation
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * This goes through setAreaChecked even when the state is unchanged, so the callback and
     * dismiss still run.
     */
    fun updateState(newState: Int) {
        setAreaChecked(newState)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // Does nothing while an animation is running or the popup is already open.
        if (isAnimalRunning || isShowing) {
            return
        }
        super.showAsDropDown(anchor, xoff, yoff)
        AnimUtils.createDropDownAnim(
            true, contentView, rootView,
            { isAnimalRunning = true },
            { isAnimalRunning = false }
        )
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (isAnimalRunning || isShowing) {
            return
        }
        super.showAtLocation(parent, gravity, x, y)
        AnimUtils.createDropDownAnim(true, contentView, rootView, {
            isAnimalRunning = true
        }, {
            isAnimalRunning = false
        })
    }

    override fun dismiss() {
        // dismissCallback fires when the closing animation starts, before the window is removed.
        if (isAnimalRunning || !isShowing) {
            return
        }
        dismissCallback?.invoke()
        AnimUtils.createDropDownAnim(false, contentView, rootView, {
            isAnimalRunning = true
        }, {
            // isAnimalRunning is still true at this point, so calling the overridden dismiss would
            // return early. superDismiss removes the window directly.
            superDismiss()
            isAnimalRunning = false
        })
    }

    private fun superDismiss() {
        super.dismiss()
    }

    /**
     * NONE_CHECKED falls into the else branch and returns the relevance row's text.
     */
    fun getCurrentStateText(): String {
        return when (currentState) {
            SORT_NEW_CHECKED -> {
                return sortNewTv.text.toString()
            }

            SORT_DISCOUNT_CHECKED -> {
                return sortDiscountTv.text.toString()
            }

            else -> {
                return relevanceTv.text.toString()
            }
        }
    }

    /**
     * For NONE_CHECKED, only the current row is cleared and nothing is dismissed. For any other
     * new state, setAreaChecked already stores it, invokes the callback and calls dismiss, so the
     * callback then runs a second time below.
     */
    fun moveToState(state: Int) {
        if (currentState == state) return
        when (state) {
            NONE_CHECKED -> setAreaUnchecked(currentState)
            else -> setAreaChecked(state)
        }
        currentState = state
        sortOperation?.invoke(state)
    }

    /**
     * These values are what sortOperation receives and what currentState holds.
     */
    companion object {
        const val NONE_CHECKED = 0
        const val RELEVANCE_CHECKED = 1
        const val SORT_NEW_CHECKED = 2
        const val SORT_DISCOUNT_CHECKED = 3
    }
}
