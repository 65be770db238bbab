/*
 * Shows a list of sort options below an anchor with a slide-and-fade animation, and reports the
 * tapped option through callback. Options become entities whose id is their list index; that index
 * is both what the adapter marks as selected and what callback receives. Showing resets
 * isReadyDismiss and starts the enter animation. Dismissing takes two steps: the first call starts
 * the exit animation, and the real dismissal happens on a second call posted after that animation
 * ends.
 */
package com.heytap.store.product.views.popupWindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.widget.R
import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.businessbase.widgets.popup.StoreBasePopupWindow
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.databinding.WindowFindFilterProductBinding
import com.heytap.store.product.entity.FilterOptionEntity
import com.heytap.store.product.http.response.product.FindFilterOptionResponse
import com.heytap.store.product.views.adapters.FindFilterOptionAdapter

/**
 * 排序过滤窗口
 */
class SortFilterWindow(
    context: Context,
    private val options: List<FindFilterOptionResponse>?,
    private var selectedId: Int,
    private val callback: ((FindFilterOptionResponse, Int) -> Unit)?
) : StoreBasePopupWindow<WindowFindFilterProductBinding>(context) {
    override var windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
    override var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Never changed, so isHeightMatchParent always reports false.
     */
    private var isHeightMatchParent = false
    private val layoutResId: Int by lazy {
        com.heytap.store.product.R.layout.window_find_filter_product
    }
    private var adapter: FindFilterOptionAdapter? = null
    /**
     * False until the first dismiss call of a showing; true means the exit animation has started
     * and the next dismiss really closes the window.
     */
    private var isReadyDismiss = false

    /**
     * Stores the id first, then takes the normal show path.
     */
    fun showAsDropDown(anchor: View, selectedId: Int) {
        this.selectedId = selectedId
        showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        // Reset after showing so that each new showing plays the exit animation again on its first
        // dismiss.
        isReadyDismiss = false
        showWindow()
    }

    private fun createData(): List<FilterOptionEntity> {
        val result = mutableListOf<FilterOptionEntity>()
        // Null options give an empty list. For example, options [A, B] become ids 0 and 1, and a
        // missing code or name becomes "".
        options?.forEachIndexed { index, findFilterOptionResponse ->
            result.add(
                FilterOptionEntity(
                    id = index,
                    optCode = findFilterOptionResponse.optCode ?: "",
                    optName = findFilterOptionResponse.optName ?: "",
                    isSelected = false
                )
            )
        }
        // adapter is assigned in initOptionItem before createData runs, so the selection lands on
        // the adapter that is about to receive this list.
        if (result.isNotEmpty()) {
            adapter?.setCurrentSelectItem(selectedId)
        }
        return result
    }

    override fun getLayoutId(): Int = layoutResId

    override fun initView() {
        super.initView()
        initOptionItem()
    }

    private fun getContentContainer(): LinearLayout {
        return binding.llContent
    }

    private fun hideWindow() {
        // Slides the content up by dp_100 and fades it to alpha 0 over HIDE_DURATION.
        getContentContainer().animate().translationYBy(0f)
            .translationYBy(-ResourcesUtils.getDimension(R.dimen.dp_100))
            .alpha(0f)
            .setDuration(HIDE_DURATION)
            .setInterpolator(AnimUtils.getExitInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // After the exit animation, it waits 50 ms and calls dismiss again;
                    // isReadyDismiss is now true, so super.dismiss runs.
                    postDelayed(50L) {
                        dismiss()
                    }

                }
            }).start()
    }

    private fun initOptionItem() {
        binding.data = this
        adapter = FindFilterOptionAdapter()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter?.setList(createData())
        // Tapping the second item selects id 1 and starts the exit animation. The callback then
        // gets the response and 1 right away, before the window is gone.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = (adapter.data[position] as FilterOptionEntity)
            this@SortFilterWindow.adapter?.setCurrentSelectItem(data.id)
            adapter.notifyDataSetChanged()
            dismiss()
            callback?.invoke(data.toFindFilterOptionResponse(), data.id)
        }
    }

    /**
     * Ends at translationY 0 and alpha 1 over SHOW_DURATION. setListener(null) removes the hide
     * listener, so the end of this animation does not trigger a dismissal.
     */
    private fun showWindow() {
        getContentContainer().animate().translationYBy(-ResourcesUtils.getDimension(R.dimen.dp_100))
            .translationY(0f)
            .alpha(1f)
            .setDuration(SHOW_DURATION)
            .setInterpolator(AnimUtils.getEnterInterpolator())
            .setListener(null)
            .start()
    }

    // the accessors of windowWidth/windowHeight (decompiled as get/set overrides) are the overriding properties above
    // override fun getWindowWidth(): Int = windowWidth
    //
    // override fun setWindowWidth(windowWidth: Int) {
    //     this.windowWidth = windowWidth
    // }
    //
    // override fun getWindowHeight(): Int = windowHeight
    //
    // override fun setWindowHeight(windowHeight: Int) {
    //     this.windowHeight = windowHeight
    // }

    override fun isHeightMatchParent(): Boolean = isHeightMatchParent

    /**
     * Goes through the animated two-step dismiss, not an instant close.
     */
    fun actionOutsideClick() {
        dismiss()
    }

    fun resetSelected() {
        // -1 matches no entity, since ids are list indices starting at 0.
        adapter?.setCurrentSelectItem(-1)
    }

    override fun dismiss() {
        // Second call: the exit animation has already run, so the window really closes.
        if (isReadyDismiss) {
            super.dismiss()
            return
        }
        isReadyDismiss = true
        hideWindow()
    }

    companion object {
        const val HIDE_DURATION = 300L
        const val SHOW_DURATION = 400L
    }
}
