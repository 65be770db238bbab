/*
 * Follows a reply from the thread page to the server. Thread 601 opens signed in, and the first
 * comment's full-view link starts CommentsDetailsActivity, built here by hand from the intent the
 * thread started. There, a reply is sent from the comment panel, reached through the detail
 * fragment's bottom sheet. It must then show in the reply list and in the gateway's reply query
 * for comment 7001.
 */
package com.oplus.community.threads

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentsDetailsItemReplyBinding
import com.oplus.community.shorts.databinding.DialogCommentsBottomSheetPanelBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsHeadlineBinding
import com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragment
import com.oplus.community.threads.details.ui.fragment.CommentsDetailsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** T2: from a thread opened by link, a comment's detail; a reply written in the panel reaches the server and shows in the list. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class CommentReplyTest {
    /**
     * Tries at most 100 times, settling 200 ms before each check, so it gives up after about 20 s
     * of settling; any() stops at the first true check.
     */
    private fun until(done: () -> Boolean) = assertTrue((1..100).any { AppLauncher.settle(200); done() })
    private fun RecyclerView.rows() = (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) }

    @Test
    fun aReplyWrittenInThePanelReachesTheServerAndTheList() {
        val thread = CommunityTestSdk.openThread(601, signIn = true)
        val threadList = thread.findViewById<RecyclerView>(R.id.article_recycler_view)
        // A comment row must be present because the detail link is on one.
        until { BaseApp.instance.isLoggedIn && threadList.rows().any { it is ThreadsDetailsItemCommentsBinding } }
        assertTrue(threadList.rows().any { it is ThreadsDetailsItemCommentsHeadlineBinding }) // "all comments" with its sort button
        threadList.rows().filterIsInstance<ThreadsDetailsItemCommentsBinding>().first().viewFullComment.performClick()

        val details = Robolectric.buildActivity(CommentsDetailsActivity::class.java, shadowOf(thread).nextStartedActivity).setup().get()
        // The detail is hosted by exactly one CommentsDetailsFragment, whose child manager holds
        // the bottom sheet.
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<CommentsDetailsFragment>().single()
        val list = details.findViewById<RecyclerView>(R.id.comment_recycler_view)
        fun replies() = list.rows().filterIsInstance<CommentsDetailsItemReplyBinding>().map { it.commentContent.text.toString() }
        // The existing reply must load before writing, so the later count of two means exactly one
        // new reply.
        until { replies().any { it.contains("Blue is nicer.") } }

        details.findViewById<android.view.View>(R.id.input_text).performClick()
        AppLauncher.settle(200)
        // Here the panel sits in a bottom sheet found by tag in the detail fragment, not among the
        // activity's own fragments as on the thread page.
        val sheet = fragment.childFragmentManager.findFragmentByTag("tag_comment_bottom_sheet")!!
        val panel = sheet.childFragmentManager.fragments.filterIsInstance<CommentPanelDialogFragment>().single()
        val input = DataBindingUtil.getBinding<DialogCommentsBottomSheetPanelBinding>((panel.contentView as ViewGroup).getChildAt(0))!!
        input.inputText.setText("Green for me")
        // The send button is enabled only after the text change is processed, so it is waited for
        // rather than clicked at once.
        until { input.buttonSend.isEnabled }
        input.buttonSend.performClick()

        until { replies().size == 2 && replies().any { it.contains("Green for me") } }
        // The reply query goes straight to the gateway with a new OkHttpClient to see what the
        // server stored; the body doubles as the failure message.
        val stored = OkHttpClient().newCall(Request.Builder().url("${Config.getInstance().gatewayUrl}/ugc/api/comment/v7/query/reply?parentCid=7001&page=1&limit=20").build())
            .execute().body!!.string()
        assertTrue(stored, stored.contains("Green for me"))
    }
}
