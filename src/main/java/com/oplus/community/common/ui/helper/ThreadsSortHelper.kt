/*
 * Keeps the thread-list sort order for one page kind and shows a drop-down popup for choosing a
 * new one. The chosen sort type is saved in DataStore under a key built from the page kind and,
 * for some kinds, an id. At construction the sort list is built from the page kind and global
 * settings, and the stored type (default 0) selects the current bean. A pick in the popup goes to
 * selectSortTypeCallback; the caller can pass it to getThreadsListForSwitchSort, which saves it,
 * runs the load hooks and sets isSelectArticleList until resetSwitchSortState clears it. Instances
 * come only from the companion factories, since the constructor is private.
 */
package com.oplus.community.common.ui.helper

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.oplus.community.common.entity.PageKinds
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.adapter.CircleSortAdapter
import com.oplus.community.common.ui.databinding.LayoutSortDialogBinding
import com.oplus.community.common.ui.umviewholder.ThreadsSortUiModel
import com.oplus.community.common.ui.utils.ArticleListSortUtils
import com.oplus.community.datastore.DataStore

class ThreadsSortHelper private constructor(
    private val pageKinds: PageKinds,
    private var id: String? = null,
    private var newGlobalSettingInfo: GlobalSettingInfo? = null
) {
    /**
     * Built once per helper, and the same bean objects are mutated by resetSortBeanList and shown
     * by every popup, so selection flags carry over between openings.
     */
    private var sortBeanList = ArticleListSortUtils.generateSortList(pageKinds, newGlobalSettingInfo)
    /**
     * Nullable, so getSortType falls back to the caller's default whenever no bean is set.
     */
    var currentThreadsSortBean: ThreadsSortBean? = null
        private set
    /**
     * Set when an item is picked so the dismiss listener can tell a selection apart from other
     * dismissals; the listener clears it again.
     */
    private var isSelect = false
    /**
     * True from a sort switch in getThreadsListForSwitchSort until resetSwitchSortState is called.
     */
    var isSelectArticleList = false
        private set

    init {
        initCurrentCircleSortBean()
    }

    /**
     * Each page kind has its own key, and the two normal-circle kinds append the id so every
     * circle keeps its own sort; a null id is concatenated as the text "null", and unlisted kinds
     * all share "other".
     */
    private fun getSortKey(): String {
        return when (pageKinds) {
            PageKinds.CirclePlazaAll -> "key_circle_article_list_switch_all"
            PageKinds.CirclePlazaNormal -> "key_circle_article_list_switch_normal_" + id
            PageKinds.CircleMine -> "key_article_list_switch_joined_circles"
            PageKinds.CircleLocal -> "key_article_list_switch_feeds"
            PageKinds.CircleNormal -> "key_article_list_switch_discover_" + id
            PageKinds.TopicCenter -> "key_topic_center_list_sort_type"
            PageKinds.TopicDetails -> "key_topic_detail_sort_type"
            PageKinds.Explore -> "key_explore_sort_type"
            else -> "other"
        }
    }

    private fun initCurrentCircleSortBean() {
        // With nothing stored yet, sort type 0 is passed to getCurrentSortType.
        val sortType = DataStore.get(getSortKey(), 0)
        currentThreadsSortBean = ArticleListSortUtils.getCurrentSortType(pageKinds, sortBeanList, sortType)
    }

    // 重置排序列表的选中状态、上下箭头状态
    private fun resetSortBeanList(sortBean: ThreadsSortBean?, hasArrowUp: Boolean = true) {
        sortBeanList.forEach {
            // Only items whose sortType matches the given bean are selected; a null bean clears
            // every selection. With hasArrowUp false, isExpandUp is left untouched.
            val select = sortBean != null && it.sortType == sortBean.sortType
            it.isSelect = select
            if (hasArrowUp)
                it.isExpandUp = select
        }
    }

    private fun saveSortType(sortType: ThreadsSortBean) {
        DataStore.put(getSortKey(), sortType.sortType)
    }

    // 获取当前排序类型
    fun getSortType(defaultSortType: Int): Int {
        return currentThreadsSortBean?.sortType ?: defaultSortType
    }

    //PopupWindow切换排序后获取帖子列表数据
    fun getThreadsListForSwitchSort(
        selectSortType: ThreadsSortBean,
        sortUiModel: ThreadsSortUiModel? = null,
        loadThreadsListPre: (() -> Unit)? = null,
        loadThreadsList: (() -> Unit)? = null,
    ) {
        //更新排序item UI模型
        sortUiModel?.modifyData(selectSortType)
        //记录查询的排序类型
        saveSortType(selectSortType)
        //请求列表前处理Container帖子列表状态
        loadThreadsListPre?.invoke()
        // Set after loadThreadsListPre and before loadThreadsList, so the pre-hook still sees the
        // old sort through getSortType and the loader sees the new one.
        isSelectArticleList = true
        currentThreadsSortBean = selectSortType
        //加载帖子列表
        loadThreadsList?.invoke()

    }

    //重置排序切换状态
    fun resetSwitchSortState() {
        isSelectArticleList = false
    }

    //展示帖子列表排序弹窗
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showSortDialog(
        view: View,
        currentSortType: ThreadsSortBean, // 展开前的排序类型
        isDisplayMask: Boolean = true,
        selectSortTypeCallback: (ThreadsSortBean) -> Unit, // 选中排序类型回调
        updateSortUi: () -> Unit, // 更新排序UI
        dismissCallback: () -> Unit // 销毁popupwindow后回调
    ) {
        val context = view.context
        // A new PopupWindow and binding are created on every call; nothing keeps a reference after
        // dismissal.
        val mPopWindow = PopupWindow(context)
        val binding = LayoutSortDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // The mask is optional, but a tap on it dismisses without a pick, so dismissCallback runs.
        binding.vMask.isVisible = isDisplayMask
        binding.vMask.setOnClickListener {
            mPopWindow.dismiss()
        }
        //创建LinearLayoutManager
        val layoutManager = LinearLayoutManager(context)
        //为RecyclerView设置布局管理器
        binding.rvSortList.layoutManager = layoutManager
        // Marks the sort in effect before opening as selected before the adapter gets the list.
        resetSortBeanList(currentSortType, false)
        //为RecyclerView设置适配器
        val adapter = CircleSortAdapter(
            context,
            onExpand = { resetSortBeanList(it, false) },
            onSortSelect = {
                isSelect = true
                if (currentSortType.sortType != it.sortType) {
                    // Picking a different sort clears its up-arrow and hands it to the caller;
                    // picking the same sort only refreshes the sort UI, and either way the popup
                    // closes.
                    it.isExpandUp = false
                    selectSortTypeCallback.invoke(it)
                } else {
                    updateSortUi.invoke()
                }
                mPopWindow.dismiss()
            }
        )
        adapter.setDiffNewData(sortBeanList)
        binding.rvSortList.adapter = adapter
        // isSelect is consumed here: dismissals caused by a pick skip dismissCallback, while mask
        // taps, outside touches and other dismissals invoke it.
        mPopWindow.setOnDismissListener {
            if (isSelect) {
                isSelect = false
            } else {
                dismissCallback.invoke()
            }
        }
        mPopWindow.contentView = binding.root
        mPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable with a set background lets back presses and touches
        // outside close the popup.
        mPopWindow.isFocusable = true
        mPopWindow.isTouchable = true
        mPopWindow.isOutsideTouchable = true
        mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width with clipping off, so the drop-down is not held to the screen bounds.
        mPopWindow.isClippingEnabled = false
        mPopWindow.elevation = 0f
        mPopWindow.exitTransition = null
        mPopWindow.enterTransition = null
        mPopWindow.animationStyle = com.oplus.community.common.ui.R.style.CustomPopupWindowAnima
        mPopWindow.showAsDropDown(view)
    }


    companion object {

        /**
         * Only the Explore factory passes global settings to the sort list; the normal-circle
         * factories take an id for the storage key.
         */
        fun generateExploreType(newGlobalSettingInfo: GlobalSettingInfo? = null): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.Explore, newGlobalSettingInfo = newGlobalSettingInfo)
        }

        fun generateCircleLocalType(): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.CircleLocal)
        }

        fun generateCircleMineType(): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.CircleMine)
        }

        fun generateCircleNormalType(id: String?): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.CircleNormal, id = id)
        }

        fun generateCirclePlazaAllType(): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.CirclePlazaAll)
        }

        fun generateCirclePlazaNormalType(id: String?): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.CirclePlazaNormal, id = id)
        }

        fun generateTopicCenterType(): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.TopicCenter)
        }

        fun generateTopicDetailType(): ThreadsSortHelper {
            return ThreadsSortHelper(pageKinds = PageKinds.TopicDetails)
        }
    }
}
