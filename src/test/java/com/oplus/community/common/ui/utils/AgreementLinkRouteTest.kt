/*
 * Checks that agreement links reach WebBrowser through TheRouter once its content provider has
 * been set up by hand. The first test clicks a UrlAgreementSpan built from a URL and expects a
 * WebBrowser intent with that url and key_is_agreement true. The second launches
 * TransferLoginActivity and takes the only UrlAgreementSpan from the dialog shown, checking its
 * label. It clicks the span and expects a policyNotice URL, not a userAgreement one. Both read the
 * intent through startedActivity, which polls because navigation completes only after the route
 * map has loaded.
 */
package com.oplus.community.common.ui.utils

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.heytap.store.AppLauncher
import com.oplus.community.common.ui.widget.UrlAgreementSpan
import com.oplus.community.jsbridge.WebBrowser
import com.oplus.community.screens.TransferLoginActivity
import com.therouter.InnerTheRouterContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An agreement link goes through TheRouter's "web_browser/activity" route (assets route map) to the community browser in agreement mode. */
@RunWith(RobolectricTestRunner::class)
class AgreementLinkRouteTest {

    @Test
    fun agreementLinkOpensTheBrowser() {
        // the manifest's TheRouter provider, started as the system starts it (Robolectric installs no manifest providers)
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.heytap.store.therouter.TheRouteContentProvider")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://communityin.vendor.example/agreement"
        // A bare TextView of the activity is enough as the click target. The resulting start is
        // recorded on that activity, which startedActivity reads.
        UrlAgreementSpan(url).onClick(TextView(activity))

        val intent = startedActivity(activity)
        assertEquals(WebBrowser::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        // false is the default, so this fails if the extra is missing as well as when it is false.
        assertTrue(intent.getBooleanExtra("key_is_agreement", false))
    }

    @Test
    fun thePolicyLinkOfTheAgreementDialogOpensThePrivacyPolicy() {
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.heytap.store.therouter.TheRouteContentProvider")
        // Sign-in before the user agreement is accepted shows the agreement dialog first (LoginHelper).
        val activity = AppLauncher.launch(AppLauncher.activityIntent(TransferLoginActivity::class.java.name), hops = 0, settleMs = 500)
        // !! fails the test at once if no AlertDialog is showing.
        val dialog = AppLauncher.shownDialog(AlertDialog::class.java)!!
        // The message is the first child of AppCompat's custom panel. Its text is a Spanned
        // carrying the link spans.
        val text = dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as TextView
        val shown = text.text as Spanned
        // its one link, <policy> of policy_content_tips, as the screen draws it
        val link = shown.getSpans(0, shown.length, UrlAgreementSpan::class.java).single()
        // The span's start and end cut out the linked words, so this checks the label the user
        // sees, not the URL behind it.
        assertEquals("User Agreement and Privacy Policy", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())
        link.onClick(text)

        val page = startedActivity(activity)
        assertEquals(WebBrowser::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        // The url is passed as the message so a failure prints it. The second check rules out the
        // agreement page being opened instead of the policy.
        assertTrue(url, url.contains("viewFile?type=policyNotice&"))
        assertFalse(url, url.contains("type=userAgreement"))
    }

    private fun startedActivity(activity: Activity): Intent {
        for (i in 0 until 1200) { // the route map loads on TheRouter's own thread; the navigation waits for it
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // Each turn sleeps 50 ms and idles the main looper, so 1200 turns wait about 60
            // seconds. nextStartedActivity is null until a start is recorded, and continue then
            // tries again.
            return shadowOf(activity).nextStartedActivity ?: continue
        }
        // Reached only when no start was recorded in any turn.
        throw AssertionError("no activity started")
    }
}
