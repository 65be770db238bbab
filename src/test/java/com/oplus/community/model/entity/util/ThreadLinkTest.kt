/*
 * Checks two ways a tapped link is routed. An opluscommunity thread link navigates to
 * ThreadsDetailsActivity, whose text holds a NormalURLSpan that opens another thread. A thread URL
 * without a tid opens WebBrowser with that URL. Before each test the TheRouter provider is set up
 * and CommunityTestSdk is started. Started activities are read from the application's shadow
 * through started() and built by hand from their intents; the h2000dp qualifier gives a screen
 * 2000dp tall.
 */
package com.oplus.community.model.entity.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.jsbridge.WebBrowser
import com.oplus.community.threads.ThreadsDetailsActivity
import com.oplus.richtext.core.spans.NormalURLSpan
import com.therouter.InnerTheRouterContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** SH6: links tapped in the app go through LinkUtils' path handlers and TheRouter's routes (assets route map). */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class ThreadLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        // the manifest's TheRouter provider, started as the system starts it (Robolectric installs no manifest providers)
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.heytap.store.therouter.TheRouteContentProvider")
        CommunityTestSdk.start()
    }

    /**
     * Depth-first walk of the view tree. Subclasses of TextView are collected too, and views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity started (the route map loads on TheRouter's own thread; a navigation waits for it). */
    private fun started(): Intent {
        var next: Intent? = null
        // next keeps the first intent found, since each read of nextStartedActivity takes it away.
        // A false from waitFor fails the assert.
        assertTrue(AppLauncher.waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null })
        return next!!
    }

    @Test
    fun aThreadLinkInAThreadsTextOpensTheLinkedThread() {
        // destination resolves the URI to a route, and !! fails if none matches.
        // FLAG_ACTIVITY_NEW_TASK is set because navigate starts from the application context, not
        // from an activity.
        destination(Uri.parse("opluscommunity://links.example/app/thread?tid=602")) { launchMode = Intent.FLAG_ACTIVITY_NEW_TASK }!!.navigate(app)
        val thread = Robolectric.buildActivity(ThreadsDetailsActivity::class.java, started()).setup().get()
        fun link() = textViews(thread.window.decorView).firstNotNullOfOrNull { view ->
            (view.text as? Spanned)?.getSpans(0, view.text.length, NormalURLSpan::class.java)?.firstOrNull()?.let { view to it }
        }
        // The thread's text appears only after it loads, so the test polls for the first TextView
        // whose text carries a NormalURLSpan.
        assertTrue(AppLauncher.waitFor { link() != null })
        val (view, span) = link()!!
        span.onClick(view)

        val next = started()
        assertEquals(ThreadsDetailsActivity::class.java.name, next.component?.className)
        // Built from the new intent, so the screen opens the thread the link pointed to.
        val linked = Robolectric.buildActivity(ThreadsDetailsActivity::class.java, next).setup().get()
        // the linked thread is the stand-in server's poll 601
        assertTrue(AppLauncher.waitFor { textViews(linked.window.decorView).any { it.text.toString() == "Green" } })
    }

    @Test
    fun aThreadLinkWithoutAThreadIdOpensAsAWebPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://communityin.vendor.example/thread"
        // The URL has no tid, so there is no thread to open, and the link goes to WebBrowser with
        // the same URL.
        NormalURLSpan(url).onClick(TextView(activity))

        val next = started()
        assertEquals(WebBrowser::class.java.name, next.component?.className)
        assertEquals(url, next.getStringExtra("url"))
    }
}
