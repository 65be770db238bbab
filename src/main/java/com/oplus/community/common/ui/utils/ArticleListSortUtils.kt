/*
 * Builds the sort options for each kind of article list page and picks the active one.
 * generateSortList turns a page kind into labelled sort codes and marks the first one selected.
 * getCurrentSortType finds the bean for a saved code, falls back to a default for that page, and
 * sets isSelect on the result. Both methods go through one dispatch over PageKinds.
 */
package com.oplus.community.common.ui.utils

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.PageKinds
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.entity.getExploreSortSwitchDTO
import com.oplus.community.common.net.entity.getGlobalSettingInfo
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R

object ArticleListSortUtils {

    /**
     * Runs only the callback that matches pageKinds, and a null callback does nothing. Mine,
     * normal and plaza-normal circles share one branch; local and plaza-all circles share another.
     */
    private fun commonHandleCallback(
        pageKinds: PageKinds,
        circleCallback: (() -> Unit)? = null,
        circleSpecialCallback: (() -> Unit)? = null,
        topicCenterCallback: (() -> Unit)? = null,
        topicDetailCallback: (() -> Unit)? = null,
        exploreCallback: (() -> Unit)? = null,
    ) {
        when (pageKinds) {
            PageKinds.CircleMine, PageKinds.CircleNormal,
            PageKinds.CirclePlazaNormal,
            -> circleCallback?.invoke()

            PageKinds.CircleLocal, PageKinds.CirclePlazaAll ->
                circleSpecialCallback?.invoke()

            PageKinds.TopicCenter -> topicCenterCallback?.invoke()

            PageKinds.TopicDetails -> topicDetailCallback?.invoke()

            PageKinds.Explore -> exploreCallback?.invoke()
        }
    }

    /**
     * Tries sortType first and then defaultSortType, and returns null if neither is in the list.
     * For example, codes [3, 2] with sortType 1 and default 2 give the code-2 bean.
     */
    private fun findCurrentSortType(
        sortBeanList: List<ThreadsSortBean>,
        sortType: Int,
        defaultSortType: Int,
    ): ThreadsSortBean? {
        val default = sortBeanList.find {
            it.sortType == sortType
        }
        return default ?: sortBeanList.find {
            it.sortType == defaultSortType
        }
    }

    /**
     * Plaza pages ignore the saved sort type and resolve to the fixed default of their branch.
     */
    private fun hasDefaultSortType(pageKinds: PageKinds): Boolean {
        return pageKinds == PageKinds.CirclePlazaAll || pageKinds == PageKinds.CirclePlazaNormal
    }

    /**
     * Keeps input order, so only index 0 is selected and only the last index gets true as the
     * final argument. One item gets both, and empty input gives an empty list.
     */
    private fun modifySortList(sortList: List<Pair<String, Int>>): List<ThreadsSortBean> {
        val result: MutableList<ThreadsSortBean> = mutableListOf()
        val size = sortList.size - 1
        sortList.forEachIndexed { index, item ->
            val select = index == 0
            val bean = ThreadsSortBean(
                item.first, item.second, false,
                false, select, index == size
            )
            result.add(bean)
        }
        return result
    }

    /**
     * Codes paired with labels: 1 recommend, 2 newly posted (default in topic center, week in
     * explore), 3 newly active (day in explore), 4 newest.
     */
    fun generateSortList(
        pageKinds: PageKinds,
        newGlobalSettingInfo: GlobalSettingInfo? = null,
    ): List<ThreadsSortBean> {
        val normalRecommendRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_recommend)
        val newPostRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_newly_post)
        val defaultRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_default)
        val newActivityRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_newly_activity)
        val dateRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_day)
        val weekRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_week)
        val newestRes =
            BaseApp.instance.getNormalString(R.string.nova_community_sort_by_newest)
        val tempSortList: MutableList<Pair<String, Int>> = mutableListOf()

        // Each branch adds pairs in display order. Explore prefers newGlobalSettingInfo over the
        // stored setting, and it adds an option only when its switch is true, so missing settings
        // give an empty list.
        commonHandleCallback(
            pageKinds,
            circleCallback = {
                tempSortList.add(newActivityRes to 3)
                tempSortList.add(newPostRes to 2)
            },
            circleSpecialCallback = {
                tempSortList.add(normalRecommendRes to 1)
                tempSortList.add(newPostRes to 2)
                tempSortList.add(newActivityRes to 3)
            },
            topicCenterCallback = {
                tempSortList.add(normalRecommendRes to 1)
                tempSortList.add(defaultRes to 2)
            },
            topicDetailCallback = {
                tempSortList.add(newPostRes to 2)
                tempSortList.add(newActivityRes to 3)
            },
            exploreCallback = {
                val info = newGlobalSettingInfo ?: getGlobalSettingInfo()
                val sortBean = info?.getExploreSortSwitchDTO()

                if (sortBean?.recommended == true) {
                    tempSortList.add(normalRecommendRes to 1)
                }
                if (sortBean?.day == true) {
                    // Day is added before week but has code 3 against week's 2, so display order
                    // differs from code order.
                    tempSortList.add(dateRes to 3)
                }
                if (sortBean?.week == true) {
                    tempSortList.add(weekRes to 2)
                }
                if (sortBean?.newest == true) {
                    tempSortList.add(newestRes to 4)
                }
            },
        )

        return modifySortList(tempSortList)
    }

    /**
     * The returned bean is an element of the caller's list, so setting isSelect changes that list;
     * isSelect on the other beans is not cleared.
     */
    fun getCurrentSortType(
        pageKinds: PageKinds,
        sortBeanList: List<ThreadsSortBean>,
        sortType: Int,
    ): ThreadsSortBean? {
        // Returning early here also keeps sortBeanList[0] in range in the Explore branch below.
        if (sortBeanList.isEmpty()) {
            return null
        }
        var currentBean: ThreadsSortBean? = null
        try {
            // For example, CircleNormal with saved code 3 and list [3, 2] gives the code-3 bean,
            // while CirclePlazaNormal gives code 2. Explore falls back to its first option.
            commonHandleCallback(
                pageKinds,
                circleCallback = {
                    currentBean = findCurrentSortType(
                        sortBeanList,
                        if (hasDefaultSortType(pageKinds)) 2 else sortType, 2
                    )
                },
                circleSpecialCallback = {
                    currentBean = findCurrentSortType(
                        sortBeanList,
                        if (hasDefaultSortType(pageKinds)) 1 else sortType, 1
                    )
                },
                topicCenterCallback = {
                    currentBean = findCurrentSortType(sortBeanList, sortType, 1)
                },
                topicDetailCallback = {
                    currentBean = findCurrentSortType(sortBeanList, sortType, 2)
                },
                exploreCallback = {
                    currentBean = findCurrentSortType(sortBeanList, sortType, sortBeanList[0].sortType)
                },
            )
        } catch (e: Exception) {
            // An exception is only logged, and the method then returns whatever currentBean holds,
            // which may be null.
            LogUtils.e("", "getCurrentCircleSortBean error", e)
        }
        currentBean?.isSelect = true
        return currentBean
    }
}
