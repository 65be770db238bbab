package com.platform.usercenter.credits

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.heytap.webpro.score.DomainScoreEntity
import com.heytap.webpro.score.WebProScoreManager
import com.platform.usercenter.credits.core.base.CreditWebExtFragment
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.credits.ui.SignRuleActivity
import com.platform.usercenter.credits.ui.TranslucentWebActivity
import com.platform.usercenter.credits.util.CreditSpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * C3: the instructions open in the credit market at their configured address; the sign-rule page reports a failed fetch;
 * the translucent page loads the address its caller passes. (The loading-config page: VipMemberInfoDialogTest.)
 */
@RunWith(RobolectricTestRunner::class)
class CreditInfoPagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startSdk() {
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
    }

    @Test
    fun instructionsOpenInTheMarket() {
        val url = "https://credit.example.com/credit/instruction/index.html"
        // what the server's url config leaves in the cache, and the white list it names
        CreditSpHelper.setLastConfigUrls(app, """{"creditInstructionsUrl":"$url"}""")
        WebProScoreManager.getInstance().addDomainScoreList(listOf(DomainScoreEntity().apply { this.url = "example.com"; score = 100 }))
        UCCreditAgent.startCreditInstructionsActivity(app, null)
        val market = shadowOf(app).nextStartedActivity
        assertEquals(CreditMarketNewActivity::class.java.name, market.component!!.className)
        assertEquals(url, market.getStringExtra("url"))
    }

    @Test
    fun signRulesThatCannotBeFetchedShowTheError() {
        val activity = Robolectric.buildActivity(SignRuleActivity::class.java).setup().get()
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getLatestToast() != null) break
            Thread.sleep(100)
        }
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_view).visibility)
    }

    @Test
    fun translucentPageLoadsTheAddressItIsGiven() {
        val url = "https://credit.example.com/credit/popup/index.html"
        WebProScoreManager.getInstance().addDomainScoreList(listOf(DomainScoreEntity().apply { this.url = "example.com"; score = 100 }))
        // it starts without FLAG_ACTIVITY_NEW_TASK, so its caller passes an activity
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UCCreditAgent.startTranslucentWebActivity(host, Bundle().apply { putString("url", url) })
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(TranslucentWebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_web_container) as CreditWebExtFragment
        assertEquals(url, shadowOf(fragment.getWebView(WebView::class.java)).lastLoadedUrl)
    }
}
