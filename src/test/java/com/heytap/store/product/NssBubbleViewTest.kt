/*
 * Runs the category tab as a signed-in user against StoreStubServer, waits for the survey bubble,
 * opens the survey dialog from it and then closes the dialog. The bubble and the saving both
 * depend on asynchronous requests, so each wait settles the main looper for 100 ms per poll.
 * server.requests records the request paths. It shows that the saved answer was fetched before the
 * bubble appeared and updated after the dialog closed.
 */
package com.heytap.store.product

import android.view.View
import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.product.views.fragments.category.CategoryFragments
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.store.widget.WebViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * P4: when the store's survey files list the category page, the category tab shows the survey bubble (a signed-in user's
 * saved answer is asked first); a tap opens the survey, and closing the (Hotjar) survey saves it and hides the bubble.
 */
@RunWith(RobolectricTestRunner::class)
class NssBubbleViewTest {

    @Test
    fun categoryPageShowsTheSurveyAndSavesTheAnswer() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        // Agreement and sign-in both happen before Main is created, so the category page can fetch
        // the signed-in user's saved setting.
        assertTrue(AppLauncher.signIn())

        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.CATEGORY.index)) as MainActivity
        val bubble = main.supportFragmentManager.fragments.filterIsInstance<CategoryFragments>().single().binding!!.nssBubble
        // Settling inside the condition advances the main looper on every poll.
        assertTrue(waitFor { AppLauncher.settle(100); bubble.visibility == View.VISIBLE })
        assertTrue("/api/rest/mall/personal/setting/fetch" in server.requests)

        bubble.performClick()
        // The !! fails the test if no WebViewDialog was shown.
        val survey = AppLauncher.shownDialog(WebViewDialog::class.java)!!
        survey.findViewById<View>(com.heytap.store.R.id.close).performClick()
        assertTrue(waitFor { AppLauncher.settle(100); "/api/rest/mall/personal/setting/update" in server.requests })
        // Once the update request has been sent, the bubble is hidden.
        assertEquals(View.GONE, bubble.visibility)
    }
}
