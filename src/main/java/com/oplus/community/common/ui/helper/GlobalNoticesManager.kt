/*
 * Filters the app-wide notice list for the current page and shows the result in a
 * GlobalNoticesHelper built on a container. addGlobalNotices stores the page-state supplier, the
 * container and the display callback, builds the helper, renders once, and then subscribes to
 * LiveDataBus events under the given lifecycle owner. Those events either ask the presenter to
 * reload notices or re-run the filter. The optional local-state event can also hide the whole
 * container for some pages. The container, supplier and callback fields are shared between the
 * first render and every later event.
 */
package com.oplus.community.common.ui.helper

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.PageType

/**
 * 全局通知工具类
 */
class GlobalNoticesManager {

    /**
     * The page-state supplier returns one of these objects, and generateAvailableNotices chooses
     * its filter by comparing against them.
     */
    sealed class NoticesState(var type: Int) {
        data object UnHomePage : NoticesState(1)
        data object HomePage : NoticesState(2)
    }

    private var globalNoticesHelper: GlobalNoticesHelper? = null
    /**
     * Read on every render, so the filter always uses the page state as it is at render time, not
     * as it was at setup.
     */
    private var getCurrentNoticesState: (() -> NoticesState)? = null
    private var displayStateCallback: ((hasDisplay: Boolean) -> Unit)? = null
    private var globalNoticesContainer: ViewGroup? = null

    /**
     * 添加全局通知
     */
    fun addGlobalNotices(
        container: ViewGroup?,
        owner: LifecycleOwner,
        hasGlobalNoticesStateEvent: Boolean = false,
        getCurrentNoticesState: (() -> NoticesState)? = null,
        displayStateCallback: ((hasDisplay: Boolean) -> Unit)? = null
    ) {
        // A null container returns before anything is stored, so no helper is built and no
        // observers are added.
        if (container == null) return
        // These fields must be set before initGlobalNoticeHelper, because it renders immediately
        // and that render reads the supplier and the callback.
        this.getCurrentNoticesState = getCurrentNoticesState
        this.globalNoticesContainer = container
        this.displayStateCallback = displayStateCallback
        initGlobalNoticeHelper(container)
        initObserver(owner, hasGlobalNoticesStateEvent)
    }

    /**
     * 将所有的通知数据进行过滤，筛选出满足过滤条件的通知
     */
    private fun generateAvailableNotices(): List<GlobalNoticeInfo> {
        val noticesList = BaseApp.getGlobalPresenter().getGlobalNoticeList()
        val finalNoticesList: MutableList<GlobalNoticeInfo> = mutableListOf()
        // Null when no supplier was passed, which sends the filter to the final branch.
        val currentState = getCurrentNoticesState?.invoke()
        // A notice flagged only isHomePage passes when the state is HomePage and is dropped when
        // it is UnHomePage. A notice flagged isAllPage passes in every branch.
        if (currentState == NoticesState.UnHomePage) {
            noticesList.forEach {
                if (it.isAllPage || it.isUmHomePage) {
                    finalNoticesList.add(it)
                }
            }
        } else if (currentState == NoticesState.HomePage) {
            noticesList.forEach {
                if (it.isAllPage || it.isHomePage) {
                    finalNoticesList.add(it)
                }
            }
        } else {
            // With no supplier, only notices flagged isAllPage are kept.
            noticesList.forEach {
                if (it.isAllPage) {
                    finalNoticesList.add(it)
                }
            }
        }
        return finalNoticesList
    }

    /**
     * 获取通知的可见性，用来控制通知栏是否显示
     */
    private fun hasDisplayGlobalNotices(state: PageType): Boolean {
        // Any PageType outside these four kinds keeps the notices visible. For example, a Profile
        // page while logged out returns false, and a Circles page returns true whatever the login
        // state.
        var hasDisplay = true
        if (state.isHomePage() || state.isCirclesPage()) {
            hasDisplay = true
        } else if (state.isSocialPage() || state.isProfilePage()) {
            hasDisplay = BaseApp.instance.isLoggedIn
        }
        return hasDisplay
    }

    private fun initGlobalNoticeHelper(globalNoticesContainer: ViewGroup) {
        globalNoticesHelper = GlobalNoticesHelper()
        globalNoticesHelper?.initData(globalNoticesContainer)
        setGlobalNotices()
    }

    /**
     * 观察数据变化
     */
    private fun initObserver(viewLifecycleOwner: LifecycleOwner, observeGlobalState: Boolean) {
        // 获取通知
        LiveDataBus.get("event_load_global_notices").observe(viewLifecycleOwner) {
            // This only starts a query. The list is rendered again only when the display event
            // arrives.
            BaseApp.getGlobalPresenter().queryGlobalNotices()
        }
        // 全局通知展示
        LiveDataBus.get("event_display_global_notices", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                // The Boolean payload is ignored. Every emission re-filters the presenter's
                // current list and pushes it into the helper.
                setGlobalNotices()
            }
        if (observeGlobalState) {
            LiveDataBus.get("event_global_notices_local_state").observe(viewLifecycleOwner) {
                if (it is PageType) {
                    val hasDisplay = hasDisplayGlobalNotices(it)
                    // This hides or shows the whole container. When it is hidden, the refresh is
                    // skipped, so the list is rebuilt the next time the container becomes visible.
                    globalNoticesContainer?.isVisible = hasDisplay
                    if (hasDisplay) setGlobalNotices()
                }
            }
        }
    }

    /**
     * 根据描述生成实际要显示的通知
     */
    private fun setGlobalNotices() {
        val finalNoticesList = generateAvailableNotices()
        globalNoticesHelper?.setData(finalNoticesList)
        // Reports whether at least one notice passed the filter, even if the container is
        // currently hidden.
        displayStateCallback?.invoke(finalNoticesList.isNotEmpty())
    }

    /*
       释放数据
    */
    fun releaseData() {
        // Only stops the helper's pending task. The stored container, callbacks and bus observers
        // are left in place.
        globalNoticesHelper?.removeTaskRunnable()
    }
}
