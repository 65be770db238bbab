package com.oplus.community.threads

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.user.UserService
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.CustomStartInitHelper
import com.oplus.community.common.net.ServiceCreator
import com.oplus.community.config.SDKGlobalPresenter
import com.oplus.community.config.SDKOpInConfig
import com.oplus.community.resources.R as Res
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** T1: a poll thread opens from a community link; the signed-in reader votes and the poll shows the server's counts. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class ThreadDetailsTest {
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) AppLauncher.settle(100)
        assertTrue("signed in: ${BaseApp.instance.isLoggedIn}, rows: ${list?.adapter?.itemCount}, toast: ${ShadowToast.getTextOfLatestToast()}, " +
            "asked: ${StoreStubServer.shared().requests.filter { it.startsWith("/u") }}", done())
    }
    private var list: RecyclerView? = null

    @Test
    fun aPollThreadOpensFromALinkAndTakesTheReadersVote() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gateway = StoreStubServer.shared().baseUrl().trimEnd('/')
        ServiceCreator::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // the community's presenter (it loads the signed-in user) made for the stand-in gateway
        val presenter by lazy { SDKGlobalPresenter() }
        BaseApp.newInstanceForSDK(CustomStartInitHelper(app), object : Config by SDKOpInConfig() {
            override val gatewayUrl = gateway
        }, null) { presenter }
        val user = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        user.login(app, "", "ACCOUNT")
        until { user.isLogin() }
        destination(Uri.parse("opluscommunity://links.example/app/thread?tid=601")) {
            launchMode = Intent.FLAG_ACTIVITY_NEW_TASK
        }!!.navigate(app)
        val activity = Robolectric.buildActivity(ThreadsDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.article_recycler_view).also { list = it }
        fun rows() = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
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
}
