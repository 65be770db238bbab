/*
 * Composes a comment on thread 601 with a sticker and a link, then checks that it reaches the
 * thread's list and the server's comment query. The panel's sticker button shows a sticker panel
 * whose pager and tabs must both reach two pages before the second tab is picked. The first cell
 * of the shown grid then puts a StickerImageSpan into the input. The link button opens
 * AddLinkFragment, whose title and URL are confirmed with the IME done action, and send is pressed
 * once the link text is in and the button is enabled.
 */
package com.oplus.community.threads

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.heytap.store.stub.StoreStubServer
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.DialogCommentsBottomSheetPanelBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBinding
import com.oplus.community.sticker.databinding.StickerPanelBinding
import com.oplus.community.sticker.ui.StickerGridFragment
import com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragment
import com.oplus.community.threads.details.ui.fragment.AddLinkFragment
import com.oplus.richtext.core.spans.StickerImageSpan
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config as RoboConfig

/** T2/T4: on a thread page the comment panel's sticker panel lists the server's pack; its sticker and a link go into a comment that reaches the server and the list. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class CommentStickerTest {
    /**
     * Polls for up to 60 s, settling 100 ms per try; after the wait, a failure lists the shared
     * StoreStubServer's requests under /operate and the last eight log lines whose tag contains
     * Sticker or that carry a throwable.
     */
    private fun until(done: () -> Boolean) {
        val ok = AppLauncher.waitFor(60_000) { AppLauncher.settle(100); done() }
        assertTrue("asked: ${StoreStubServer.shared().requests.filter { it.startsWith("/operate") }}, " +
            "log: ${ShadowLog.getLogs().filter { it.tag.contains("Sticker") || it.throwable != null }.map { "${it.tag} ${it.msg} ${it.throwable}" }.takeLast(8)}", ok)
    }
    private fun RecyclerView.rows() = (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) }
    /**
     * Walks nested child managers too, since the panel and the link fragment are not direct
     * fragments of the activity.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aCommentWithAPickedStickerAndALinkReachesTheServerAndTheList() {
        val thread = CommunityTestSdk.openThread(601, signIn = true)
        val threadList = thread.findViewById<RecyclerView>(R.id.article_recycler_view)
        fun comments() = threadList.rows().filterIsInstance<ThreadsDetailsItemCommentsBinding>().map { it.commentContent.text.toString() }
        until { BaseApp.instance.isLoggedIn && comments().isNotEmpty() }

        thread.findViewById<android.view.View>(R.id.input_text).performClick()
        AppLauncher.settle(200)
        val panel = thread.supportFragmentManager.all().filterIsInstance<CommentPanelDialogFragment>().single()
        val input = DataBindingUtil.getBinding<DialogCommentsBottomSheetPanelBinding>((panel.contentView as ViewGroup).getChildAt(0))!!
        input.btnSwitchSticker.performClick()
        val stickers = DataBindingUtil.getBinding<StickerPanelBinding>(input.stickerPanelView.getChildAt(0))!!
        // Pages and tabs are awaited together so selecting tab 1 cannot race a pager that is not
        // yet filled.
        until { stickers.viewPager2.adapter!!.itemCount == 2 && stickers.tabLayout.tabCount == 2 }
        stickers.tabLayout.getTabAt(1)!!.select()
        // Of the grid fragments the pager holds, the one shown with at least one child is taken,
        // and isShown skips off-screen pages.
        fun grid() = panel.childFragmentManager.fragments.filterIsInstance<StickerGridFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(com.oplus.community.sticker.R.id.stickerGrid) }.firstOrNull { it.isShown && it.childCount > 0 }
        until { grid() != null }
        grid()!!.getChildAt(0).findViewById<android.view.View>(com.oplus.community.sticker.R.id.image_container).performClick()
        // The sticker counts as inserted once the input's text carries a StickerImageSpan.
        until { input.inputText.text!!.getSpans(0, input.inputText.length(), StickerImageSpan::class.java).isNotEmpty() }

        input.btnInsertLink.performClick()
        AppLauncher.settle(200)
        val link = panel.childFragmentManager.all().filterIsInstance<AddLinkFragment>().single().contentView!!
        link.findViewById<EditText>(R.id.title).setText("Colour guide")
        // IME_ACTION_DONE on the URL field confirms the link, seen when the title appears in the
        // input.
        link.findViewById<EditText>(R.id.url).apply { setText("https://links.example/colours") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        until { input.inputText.text.toString().contains("Colour guide") && input.buttonSend.isEnabled }
        input.buttonSend.performClick()

        until { comments().any { it.contains("Colour guide") } }
        val stored = OkHttpClient().newCall(Request.Builder().url("${Config.getInstance().gatewayUrl}/ugc/api/comment/v7/query/thread?tid=601&page=1&limit=20").build())
            .execute().body!!.string()
        // The stored comments must hold both the "3101" string and the link URL; the body doubles
        // as the failure message.
        assertTrue(stored, stored.contains("3101") && stored.contains("https://links.example/colours"))
    }
}
