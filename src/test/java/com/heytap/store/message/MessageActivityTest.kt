/*
 * Goes from Main's home tab to the message centre and marks a message read. It signs in through
 * UserService, reads the unread count from IMessageService, and clicks the home message button
 * once it has a listener. It collects started intents until MessageActivity's appears, then
 * creates that activity. It finds the MessageListFragment for category 1 and waits for its "Order
 * shipped" item. It checks the pager page count and that the other category's message is absent.
 * Finally it taps the item and checks the read colour and the server's lower unread count.
 */
package com.heytap.store.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.message.component.message.PromotionItemView
import com.heytap.store.message.data.MessageCategoryResponse
import com.heytap.store.message.fragment.MessageListFragment
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.message.impl.R
import com.heytap.store.message.service.IMessageService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * M1 from Main: signed in, the home tab's message button opens the centre (router "/message/messageService") with one page per
 * server category; the first category's page lists just that category's messages, and tapping an unread one shows it read and
 * lowers the server's unread count (as `IMessageService.obsMessageRead` reads it).
 */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Test
    fun homeOpensTheCentreThatListsACategoryAndMarksRead() {
        AppLauncher.agreePrivacyAndStore()
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
        val user = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        user.login(main, "", "HOME")
        // isLogin() answers true before any sign-in; the login status turns true once the account is in
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); user.loginStatus().value == true })
        val service = HTAliasRouter.getInstance().getService(IMessageService::class.java)!!
        // Each call subscribes anew and waits until the first emission sets n. It returns null if
        // nothing is emitted before the wait ends, and the !! on before then fails.
        val unread = { var n: Int? = null; service.obsMessageRead().subscribe { n = it.newMessageCount }; AppLauncher.waitFor { n != null }; n }
        val before = unread()!!

        // the home page binds its buttons once its content shows
        val msg = { main.findViewById<View>(com.heytap.store.home.R.id.msg)?.takeIf { it.hasOnClickListeners() } }
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); msg() != null })
        msg()!!.performClick()
        val started = mutableListOf<Intent>()
        val opened = { started.firstOrNull { it.component?.className == MessageActivity::class.java.name } }
        // Each round drains every intent started so far into started, since other activities may
        // be started before MessageActivity. The list also feeds the failure message below.
        val shown = AppLauncher.waitFor { AppLauncher.settle(100); started += generateSequence { shadowOf(main).nextStartedActivity }; opened() != null }
        assertTrue("started: $started, signed in: ${SystemAccountApp.isSignedIn()}", shown)
        val centre = AppLauncher.create(opened()!!) as MessageActivity
        val pager = { centre.findViewById<ViewPager2>(R.id.message_viewpager2) }
        val page = {
            centre.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageListFragment>()
                .firstOrNull { it.arguments?.getParcelable<MessageCategoryResponse>(MessageListFragment.MESSAGE_CATEGORY_RESPONSE)?.categoryId == 1 }
        }
        val title = { page()?.view?.let { findText(it, "Order shipped") } }
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); title() != null })
        // Two pages means one page per category the server returns.
        assertEquals(2, pager().adapter!!.itemCount)
        // The page's dumped text must not hold the other category's message.
        assertFalse(AppLauncher.dump(page()!!.view!!).contains("Up to 30% off"))

        // Walks up from the title's parent to the enclosing PromotionItemView, which takes the
        // tap. first throws if there is no such ancestor.
        generateSequence(title()!!.parent as View) { it.parent as? View }.first { it is PromotionItemView }.performClick()
        assertEquals(app.getColor(com.heytap.store.businessbase.R.color.color_4D000000), title()!!.currentTextColor)
        // Example: with before at 3, this polls until the server reports 2.
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); unread() == before - 1 })
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. It returns the
     * first one in child order, or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
