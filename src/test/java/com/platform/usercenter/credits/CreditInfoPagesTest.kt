/*
 * Checks three credit information pages under Robolectric, with the SDK built before each test by
 * UCCreditAgent.Builder and a base dispatcher that answers region "IN". The instructions entry
 * reads its address from the config URLs cached through CreditSpHelper and starts
 * CreditMarketNewActivity with it. The sign-rule page must show rule text from the server and hide
 * its error view. The translucent page is started from a host activity, and its fragment's WebView
 * must load the URL it is given.
 */
package com.platform.usercenter.credits

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.stub.StoreStubServer
import com.platform.usercenter.credits.core.base.CreditWebExtFragment
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.credits.ui.SignRuleActivity
import com.platform.usercenter.credits.ui.TranslucentWebActivity
import com.platform.usercenter.credits.util.CreditSpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * C3: the instructions open in the credit market at their configured address; the sign-rule page shows the credit server's
 * rules; the translucent page loads the address its caller passes. Their pages are on the member web's host, which here is
 * the stand-in server's. (The loading-config page: AccountFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class CreditInfoPagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    // the member web's host: the stand-in server's (it sets heytap.sdk.host before the SDK starts)
    private val memberWeb = StoreStubServer.shared().baseUrl()

    @Before
    fun startSdk() {
        // Rebuilt for each test; the lambda supplies the host region.
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
    }

    @Test
    fun instructionsOpenInTheMarket() {
        val url = "${memberWeb}credit/instruction/index.html"
        // what the server's url config leaves in the cache
        CreditSpHelper.setLastConfigUrls(app, """{"creditInstructionsUrl":"$url"}""")
        // It is started from the application context, so the started intent is read from the
        // application's shadow.
        UCCreditAgent.startCreditInstructionsActivity(app, null)
        val market = shadowOf(app).nextStartedActivity
        assertEquals(CreditMarketNewActivity::class.java.name, market.component!!.className)
        assertEquals(url, market.getStringExtra("url"))
    }

    @Test
    fun signRulesShowTheServersRules() {
        val activity = Robolectric.buildActivity(SignRuleActivity::class.java).setup().get()
        val rules = activity.findViewById<TextView>(R.id.rule)
        // The rules arrive asynchronously; assertTrue fails if waitFor returns false.
        assertTrue(AppLauncher.waitFor { rules.text.startsWith("Sign in once a day to earn credits.") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_view).visibility)
    }

    @Test
    fun translucentPageLoadsTheAddressItIsGiven() {
        val url = "${memberWeb}credit/popup/index.html"
        // it starts without FLAG_ACTIVITY_NEW_TASK, so its caller passes an activity
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UCCreditAgent.startTranslucentWebActivity(host, Bundle().apply { putString("url", url) })
        // The intent is read from the host activity's shadow, because that activity started it.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(TranslucentWebActivity::class.java, intent).setup().get()
        // Lets the fragment attach and load its page before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_web_container) as CreditWebExtFragment
        assertEquals(url, shadowOf(fragment.getWebView(WebView::class.java)).lastLoadedUrl)
    }
}
