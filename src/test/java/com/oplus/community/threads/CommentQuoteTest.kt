/*
 * Opens thread 602 as a signed-in reader and waits until the first comment row shows a quote that
 * holds the thread's text. It then taps that quote and waits until the quote dialog shows the
 * quoted text and the author. Last, it recreates the activity and waits until the new activity's
 * fragment tree holds the dialog with a view. Each wait goes through `until`, and every lookup is
 * read again on each check, because rows and fragments are rebuilt as the page loads.
 */
package com.oplus.community.threads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.common.BaseApp
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBinding
import com.oplus.community.threads.details.ui.dialog.CommentQuoteDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** T2: on thread 602 a comment quoting the thread's text shows its quote; tapping the quote opens the quote dialog with the quoted text and author,
 * which a rotation makes again. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class CommentQuoteTest {
    /**
     * Polls `done` for up to 60 000 ms, letting the app settle 100 ms between checks. `what()`
     * runs once, after the wait ends, so the failure message shows the final state.
     */
    private fun until(what: () -> String, done: () -> Boolean) =
        assertTrue(what(), AppLauncher.waitFor(60_000) { AppLauncher.settle(100); done() })
    /**
     * Reads only the children the list has attached, so rows scrolled off screen are missed.
     * `mapNotNull` drops views that carry no data binding.
     */
    private fun RecyclerView.rows() = (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) }
    /**
     * Walks depth-first through each fragment's child fragment manager, so a dialog hosted under a
     * nested fragment is found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    /**
     * Collects the text of every `TextView` in depth-first order. A null or non-text view gives an
     * empty list, so a dialog with no view yet fails the check without throwing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tappingACommentsQuoteOpensTheQuoteDialog() {
        val thread = CommunityTestSdk.openThread(602, signIn = true)
        val list = thread.findViewById<RecyclerView>(R.id.article_recycler_view)
        fun quote() = list.rows().filterIsInstance<ThreadsDetailsItemCommentsBinding>().firstOrNull()?.quoteGroup
        until({ "rows: ${list.rows().map { it.javaClass.simpleName }}" }) {
            // `quote()` is looked up again on each call because the row can be rebound between
            // checks. The `!!` is reached only after the visibility test has found the quote
            // group.
            BaseApp.instance.isLoggedIn && quote()?.root?.visibility == View.VISIBLE && quote()!!.quote.text.contains("Vote in the poll.")
        }
        quote()!!.root.performClick()

        fun dialog() = thread.supportFragmentManager.all().filterIsInstance<CommentQuoteDialogFragment>().firstOrNull()?.view
        // The quoted text needs only a substring match, but the author must equal one whole text
        // exactly.
        until({ "dialog: ${texts(dialog())}" }) { texts(dialog()).let { t -> t.any { it.contains("Vote in the poll.") } && "Designer" in t } }

        // a rotation with the dialog open: the recreated activity's fragment manager makes the dialog again
        thread.recreate()
        // After `recreate`, `currentActivity` can still be the old instance for a while, so the
        // checks compare identity with `thread`.
        fun again() = BaseApp.instance.currentActivity as ThreadsDetailsActivity
        until({ "recreated: ${again() !== thread}, ${again().supportFragmentManager.all().map { "${it.javaClass.simpleName} ${it.view}" }}" }) {
            // A dialog fragment with a non-null view shows that the recreated activity rebuilt the
            // dialog, not just its record.
            again() !== thread && again().supportFragmentManager.all().any { it is CommentQuoteDialogFragment && it.view != null }
        }
    }
}
