/*
 * Checks two outcomes of vip.recover, sent twice through the page bridge of one
 * CreditMarketNewActivity. A disabled package, com.example.member, is installed first. The call
 * that names it with a snack-bar guide link must show a toast naming the package and answer 5501.
 * A call that names a package which is not installed must answer 5404. The main looper is idled
 * after each call, so its answer has been evaluated in the WebView before it is checked.
 */
package com.platform.usercenter.mws

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.platform.usercenter.credits.UCCreditAgent
import com.platform.usercenter.credits.UcBaseDispatcher
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.mws.view.MwsWebExtFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** vip.recover: a turned-off app with the page's guide link waits on the user (5501); a missing one fails. */
@RunWith(RobolectricTestRunner::class)
class RecoveryExecutorTest {

    @Test
    fun recoverGuidesToTheLinkOrFails() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.member"
            // enabled = false leaves the package installed but turned off, which is the state the
            // first call expects.
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.member"; enabled = false }
        })
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
        val intent = Intent(app, CreditMarketNewActivity::class.java)
            .putExtras(Bundle().apply { putString("url", "https://member.example.com/home.html") })
        val activity = Robolectric.buildActivity(CreditMarketNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<MwsWebExtFragment>().single()
            .getWebView(WebView::class.java)
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        val call = bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }

        call.invoke(bridge, "vip.recover", """{"type":"SNACK_BAR_GUIDE","pkg":"com.example.member","snackBarLinkUrl":"https://member.example.com/guide"}""", "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("com.example.member"))
        // lastEvaluatedJavascript keeps only the latest script, so each check has to follow its
        // own call.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("5501"))

        // No type or link is sent here; only the package that is not installed is named.
        call.invoke(bridge, "vip.recover", """{"pkg":"com.example.absent"}""", "2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("5404"))
        // Neither failing answer may finish the page's activity.
        assertEquals(false, activity.isFinishing)
    }
}
