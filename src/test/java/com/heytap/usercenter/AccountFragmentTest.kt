/*
 * Two tests on the ME tab of MainActivity. The first reads AccountFragment's binding to check the
 * server's menu rows and userInfoView's isLogin and userName before, during and after a session.
 * The second signs in first, clicks the VIP level entry and follows the recorded starts from
 * LoadingConfigUrlActivity to CreditMarketNewActivity. It then checks the member page's URL and
 * calls its HeytapJsApi bridge. The @After sign-out keeps the shared account from carrying over
 * into later tests.
 */
package com.heytap.usercenter

import android.content.Intent
import android.webkit.WebView
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.credits.ui.LoadingConfigUrlActivity
import com.platform.usercenter.mws.view.MwsWebExtFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * U1, U7: Main's ME tab shows the Me page with the server's menu rows, signed out, signed in, and signed out again.
 * U1, C5: signed in, its member entry opens the member page at the credit server's link, whose vip.* calls are answered.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun meTabShowsTheMePageSignedOutAndSignedIn() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index)) as MainActivity
        AppLauncher.settle(3000)
        // single() fails if the tab holds no AccountFragment or more than one.
        val page = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        val binding = page.binding!!
        // the menu's order rows (orders card, reviews, coupons) come from the server
        assertTrue(binding.rvAccount.adapter!!.itemCount >= 3)
        assertEquals(false, binding.userInfoView.isLogin.get())

        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(app, "", "ACCOUNT")
        AppLauncher.settle(3000)
        assertEquals(true, binding.userInfoView.isLogin.get())
        assertEquals(SystemAccountApp.USER_NAME, binding.userInfoView.userName.get())

        // signing out in the account app: the app's logout callback turns the page back to signed out
        SystemAccountApp.logout()
        AppLauncher.settle(3000)
        assertEquals(false, binding.userInfoView.isLogin.get())
    }

    @Test
    fun memberEntryOpensTheMemberPage() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppLauncher.signIn())
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index)) as MainActivity
        AppLauncher.settle(3000)
        val info = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single().binding!!.userInfoView
        info.binding.vipLevelCenter.performClick()
        var started: Intent? = null
        // startedOne clears started, then settles in 100 ms steps and drains recorded starts up to
        // the first whose component is cls. Any starts before that match are dropped. started is
        // captured by the local function, so the caller reads the intent after a true result.
        fun startedOne(cls: Class<*>): Boolean {
            started = null
            return AppLauncher.waitFor { AppLauncher.settle(100); started = started
                ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; started != null }
        }

        // no member link cached yet: the loading page asks the credit server's config for it, then opens it
        assertTrue(startedOne(LoadingConfigUrlActivity::class.java))
        val loading = AppLauncher.create(started!!)
        // isFinishing is checked only after the member page's start is seen, so the loading page
        // must already have closed itself by then.
        assertTrue(startedOne(CreditMarketNewActivity::class.java) && loading.isFinishing)
        val member = AppLauncher.create(started!!) as CreditMarketNewActivity
        AppLauncher.settle(1000)
        val webView = member.supportFragmentManager.fragments.filterIsInstance<MwsWebExtFragment>().single().getWebView(WebView::class.java)
        // The expected URL is baseUrl followed directly by member/index.html, so it only matches
        // if baseUrl ends with a slash.
        assertEquals("${server.baseUrl()}member/index.html", shadowOf(webView).lastLoadedUrl)

        // the page calls vip.getFromPkgInfo as a page does: answered, as the executor asks, only for a listed domain (the member web's)
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        // callNativeApi is not accessible from the test, so it is invoked by reflection with the
        // API name, its JSON arguments and the callback id m1.
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "vip.getFromPkgInfo", "{}", "m1")
        // The answer comes back as evaluated JavaScript. The wait ends once a script mentioning
        // "m1" has run, and that script must also contain the app's package name.
        assertTrue(AppLauncher.waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("\"m1\"") == true })
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, app.packageName in shadowOf(webView).lastEvaluatedJavascript)
    }
}
