/*
 * Bridges the newbie popup's events to reporting and navigation for one popup module; scroll and
 * dismiss events are ignored.
 */
package com.heytap.store.home.view.fragment

import com.heytap.store.businessbase.bean.action
import com.heytap.store.home.component.newbiedialog.NewBieWindow
import com.heytap.store.home.component.newbiedialog.NewBieWindowListener
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.util.NewBieReportUtils

/**
 * What HomeFragment's newbie popup does on its buttons: "use now" reports the click and runs the
 * popup module's action, close reports the close.
 */
class HomeFragmentListener(
    private val fragment: HomeFragment,
    private val newBieWindow: NewBieWindow,
    private val popupModule: HomepageModuleResponse
) : NewBieWindowListener {

    override fun onScroll(isUp: Boolean) {
    }

    override fun onDismiss() {
    }

    override fun onClick() {
        // Reported with false here and with true in onClose; a missing moduleId goes out as an
        // empty string.
        NewBieReportUtils.reportNewBieClickEvent(popupModule.moduleId ?: "", false)
        // The action runs only while the fragment has a context, but the popup closes either way.
        fragment.context?.let { popupModule.action.action(it).invoke() }
        newBieWindow.closeDia()
    }

    override fun onClose() {
        NewBieReportUtils.reportNewBieClickEvent(popupModule.moduleId ?: "", true)
    }
}
