package com.oplus.community.threads

import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.heytap.store.stub.StoreStubServer
import com.google.gson.JsonParser
import com.oplus.community.common.BaseApp
import com.oplus.community.common.drawable.CampaignTagDrawable
import com.oplus.community.common.ui.adapter.CommonFooterAdapter
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadFailBinding
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadingBinding
import com.oplus.community.resources.R as Res
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemFeatureLabelBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemHeaderBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemImageBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTextBinding
import com.oplus.richtext.core.spans.EmoticonsSpan
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** T1: a poll thread opens from a community link; the signed-in reader votes and the poll shows the server's counts. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class ThreadDetailsTest {
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) AppLauncher.settle(100)
        assertTrue("signed in: ${BaseApp.instance.isLoggedIn}, rows: ${list?.adapter?.itemCount}, toast: ${ShadowToast.getTextOfLatestToast()}, " +
            "asked: ${StoreStubServer.shared().requests.filter { it.startsWith("/u") }}", done())
    }
    private var list: RecyclerView? = null
    private fun rows() = list!!.let { l -> (0 until l.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(l.getChildAt(it)) } }

    /** Signs the reader in and opens thread [tid] (601) from its community link. */
    private fun openThread(tid: Int = 601): ThreadsDetailsActivity =
        CommunityTestSdk.openThread(tid, signIn = true).also { list = it.findViewById(R.id.article_recycler_view) }

    /** Thread 601 as the stand-in server holds it now. */
    private fun held() = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url("${StoreStubServer.shared().baseUrl()}ugc/api/thread/v6/get?id=601").build()).execute().body!!.string()).asJsonObject.getAsJsonObject("data")

    @Test
    fun aPollThreadOpensFromALinkAndTakesTheReadersVote() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openThread()
        fun options() = rows().filterIsInstance<ThreadsDetailsItemPollOptionBinding>()
        fun footerTexts() = rows().filterIsInstance<ThreadsDetailsItemPollFooterInfoBinding>().lastOrNull()?.root?.let { it as ViewGroup }
            ?.let { footer -> (0 until footer.childCount).map { (footer.getChildAt(it) as TextView).text.toString() } }
        fun votes(n: Int) = app.resources.getQuantityString(Res.plurals.nova_community_total_votes, n, "$n")
        // before the vote: the poll's votes and time left, the options without their ratios
        until { BaseApp.instance.isLoggedIn && options().size == 2 && footerTexts()?.firstOrNull() == votes(4) }
        assertEquals(app.resources.getQuantityString(Res.plurals.nova_community_remaining_time_days, 3, 3), footerTexts()!![1])
        val green = options().single { it.text.text.toString() == "Green" }.apply { executePendingBindings() }
        assertEquals(View.GONE, green.showRatio.visibility)

        green.root.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // the server counted the vote: 4 of 5 for Green, 1 for Blue, ratios shown
        until { footerTexts()?.firstOrNull() == votes(5) }
        val byText = options().associateBy { it.text.text.toString() }
        assertEquals(View.VISIBLE, byText.getValue("Green").showRatio.visibility)
        assertEquals(800, byText.getValue("Green").progress.progress)
        assertEquals(200, byText.getValue("Blue").progress.progress)
    }

    @Test
    fun likeBookmarkAndFollowChangeTheServersThreadAndThePage() {
        val activity = openThread()
        val likes = activity.findViewById<TextView>(R.id.like_count)
        fun header() = rows().filterIsInstance<ThreadsDetailsItemHeaderBinding>().single()
        until { BaseApp.instance.isLoggedIn && likes.text.toString() == "2" && rows().any { it is ThreadsDetailsItemHeaderBinding } }

        // a like: the server holds it (2 → 3 likes), the page shows 3 and the lit button
        activity.findViewById<View>(R.id.button_like).performClick()
        until { held().get("praised").asBoolean && held().getAsJsonObject("threadStat").get("praiseCount").asInt == 3 }
        assertEquals("3", likes.text.toString())
        assertTrue(activity.findViewById<View>(R.id.button_like).isActivated)
        // a bookmark (another repository and row of the page): 1 bookmark
        activity.findViewById<View>(R.id.button_favorite).performClick()
        until { held().get("collected")?.asBoolean == true && activity.findViewById<TextView>(R.id.favorite_count).text.toString() == "1" }
        // following the author from the header row: the server's relation, the unfollow button shown
        header().btnFollow.performClick()
        until { held().getAsJsonObject("publishUserInfo").get("relation")?.asInt == 2 && header().btnUnfollow.visibility == View.VISIBLE }
        assertEquals(View.GONE, header().btnFollow.visibility)
    }

    /** Thread 604: its campaign tag, the emoticon in its text, its merged comment's tip, the quote menu of its inline image. */
    @Test
    fun aCampaignThreadShowsItsTagEmoticonMergedTipAndImageQuoteMenu() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = openThread(604)
        val started = mutableListOf<ActionMode>()
        val callback = activity.window.callback
        activity.window.callback = object : Window.Callback by callback {
            override fun onActionModeStarted(mode: ActionMode) { started += mode; callback.onActionModeStarted(mode) }
        }
        fun merged() = rows().filterIsInstance<ThreadsDetailsItemCommentsBinding>().firstOrNull()?.tvMerged
        until { rows().any { it is ThreadsDetailsItemImageBinding } && merged()?.visibility == View.VISIBLE }

        // the campaign tag: a prize draw in progress (the stand-in has no campaign status, so it stays in progress)
        val tag = rows().filterIsInstance<ThreadsDetailsItemFeatureLabelBinding>().single().ivCampaignFlag
        assertEquals(View.VISIBLE, tag.visibility)
        val drawn = mutableListOf<String>()
        (tag.background as CampaignTagDrawable).draw(object : Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) { drawn += text.substring(start, end) }
        })
        assertEquals(listOf(app.getString(Res.string.nova_community_campaign_prize_draw_tag_text)), drawn)
        // the emoticon code of the text is drawn as an emoticon span
        val text = rows().filterIsInstance<ThreadsDetailsItemTextBinding>().single { "night photo" in it.text.text }.text.text as Spanned
        assertEquals(1, text.getSpans(0, text.length, EmoticonsSpan::class.java).size)
        // the merged comment's tag shows its tip
        merged()!!.performClick()
        val tip = app.getString(Res.string.nova_community_comment_merged_discussion_tips)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        until { (shadowOf(activity.windowManager) as ShadowWindowManagerImpl).views.any { tip in texts(it) } }
        // a long-press on the inline image starts the quote menu, whose item the signed-in reader sees
        rows().filterIsInstance<ThreadsDetailsItemImageBinding>().single().image.performLongClick()
        assertTrue(started.single().menu.findItem(R.id.action_quote).isVisible)
    }

    /** The comments' footer, loading a page and then failing it, as the page does: the failed footer and its retry show. */
    @Test
    fun aFailedCommentPageShowsTheRetryFooter() {
        openThread()
        until { rows().any { it is ThreadsDetailsItemCommentsBinding } }
        val footer = (list!!.adapter as ConcatAdapter).adapters.filterIsInstance<CommonFooterAdapter>().single()
        footer.showLoading()
        list!!.scrollToPosition(list!!.adapter!!.itemCount - 1)
        until { rows().any { it is LayoutListFooterLoadingBinding } }
        footer.showFailed()
        until { rows().filterIsInstance<LayoutListFooterLoadFailBinding>().any { it.tryAgain.visibility == View.VISIBLE } }
    }
}
