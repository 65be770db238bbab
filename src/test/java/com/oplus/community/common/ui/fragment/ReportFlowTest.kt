/*
 * Drives the report panel end to end. Article 1001 is set on a CommonViewModel, and a
 * CommunityBottomSheetDialogFragment hosting ReportFragment is shown. The test then waits for
 * ReportTypesFragment's list to fill. It binds and taps the first reason row and waits for
 * ReportSubmitFragment to appear among ReportFragment's children. Then it types a reason, submits,
 * and expects the success toast. Every wait goes through waitFor, so a step that never completes
 * fails with the latest toast text in its message.
 */
package com.oplus.community.common.ui.fragment

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.data.viewmodel.CommonViewModel
import com.oplus.community.screens.LargeAvatarActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** CC2: the report panel as a thread page opens it: an article's reasons come from the server, one is picked, the report is sent. */
@RunWith(RobolectricTestRunner::class)
class ReportFlowTest {

    /**
     * AppLauncher.waitFor returns false when done never turns true in its time. The failure then
     * carries the latest toast, or null, so the message shows what the screen last reported.
     */
    private fun waitFor(done: () -> Boolean) {
        if (!AppLauncher.waitFor(done = done)) throw AssertionError("timed out, toast: " + ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anArticleIsReportedWithAReasonFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CommunityTestSdk.start()
        // A Hilt community screen hosts the panel: the thread page shows it on SDKCommonViewModel.onReportClick, which no menu
        // of the first commit raises.
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java).setup().get()
        // The id is set on the activity-scoped CommonViewModel before the sheet is shown, so the
        // report target is in place when the panel starts.
        ViewModelProvider(activity)[CommonViewModel::class.java].gotoArticleReport(1001)
        val sheet = CommunityBottomSheetDialogFragment().apply { setMainPanelFragment(ReportFragment()) }
        sheet.show(activity.supportFragmentManager, "report")
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that the sheet hosts exactly one child and that ReportFragment
        // starts with only ReportTypesFragment.
        val report = sheet.childFragmentManager.fragments.single() as ReportFragment
        val types = report.childFragmentManager.fragments.single() as ReportTypesFragment
        val list = types.requireView().findViewById<RecyclerView>(R.id.report_type_recyclerView)
        // The adapter fills only after the reasons arrive, so the test polls instead of idling
        // once. A null adapter counts as 0 items.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as ReportTypesAdapter
        assertEquals(listOf("Other"), adapter.data.map { it.name })
        // The row, as the list binds it, is tapped.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0); it.dataBinding.executePendingBindings() }
        // The holder is created and bound by hand, with pending data bindings executed, so its
        // click listener is attached without waiting for the list to lay out the row. The click
        // should push ReportSubmitFragment into ReportFragment.
        row.itemView.performClick()

        // A fragment counts only once its view exists, because the field and button below are
        // found through requireView.
        waitFor { report.childFragmentManager.fragments.any { it is ReportSubmitFragment && it.view != null } }
        val submit = report.childFragmentManager.fragments.first { it is ReportSubmitFragment }.requireView()
        submit.findViewById<EditText>(R.id.report_reason).setText("spam links")
        submit.findViewById<Button>(R.id.submit).performClick()
        // A null toast text means nothing has been shown yet. The first toast after the submit is
        // then compared with the success string.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.oplus.community.resources.R.string.nova_community_submitted_successfully), ShadowToast.getTextOfLatestToast())
    }
}
