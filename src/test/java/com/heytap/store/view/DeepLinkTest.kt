/*
 * Covers two kinds of link. An https shop link launched through AppLauncher must end on
 * MainActivity with the pager on the category tab. For each of five scheme actions, a VIEW intent
 * sent to SplashActivity must lead to a started intent carrying that action, and creating that
 * intent must give the expected activity class. The second test installs the StartIfNeeded shadow
 * so startActivityIfNeeded actually records a start under Robolectric.
 */
package com.heytap.store.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.heytap.store.AppLauncher
import com.heytap.store.bean.HomeTab
import com.heytap.store.config.BuildConfig
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.stub.StoreStubServer
import com.heytap.usercenter.CountryRegionActivity
import com.heytap.usercenter.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** A shop link opens the app through Splash and lands on its screen (the category tab of Main); a scheme link, its action's page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun categoryLinkOpensTheCategoryTab() {
        // an earlier start agreed to the privacy terms and chose the Indian store
        AppLauncher.agreePrivacyAndStore()
        // The id=12 query travels with the link, but the check only looks at which page the pager
        // shows.
        val screen = AppLauncher.launch(AppLauncher.deepLinkIntent("https://www.shop.example/in/store/category?id=12"))
        assertTrue(screen is MainActivity)
        assertEquals(HomeTab.CATEGORY.index, (screen as MainActivity).binding.mainViewPager2.currentItem)
    }

    /** Robolectric's task manager starts nothing for startActivityIfNeeded; a device starts the link's action (not on top here). */
    @Implements(Activity::class)
    class StartIfNeeded : ShadowActivity() {
        @Implementation
        protected fun startActivityIfNeeded(intent: Intent, requestCode: Int): Boolean {
            // Forwarding to startActivityForResult makes Robolectric record the intent, which the
            // test then reads with nextStartedActivity. Returning true reports the activity as
            // started.
            realActivity.startActivityForResult(intent, requestCode)
            return true
        }
    }

    @Test
    @Config(shadows = [StartIfNeeded::class])
    fun schemeLinksOpenTheirActionsPages() {
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val pages = mapOf("product" to ProductListActivity::class.java, "message" to MessageActivity::class.java,
            "settings" to SettingActivity::class.java, "country" to CountryRegionActivity::class.java, "splash" to SplashActivity::class.java)
        for ((name, page) in pages) {
            // the app's scheme with a certified action: Splash shows Main, then starts the action for its page
            val action = "com.heytap.store.action.$name"
            val link = Uri.parse("${BuildConfig.SCHEME_LABEL}://app?uri=$action&data=new")
            AppLauncher.create(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java))
            val started = ArrayList<Intent>()
            // Each pass settles for 100 ms and drains one recorded start into started. The wait
            // ends once any recorded intent has the expected action, so earlier starts such as
            // Main's are kept but skipped.
            assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); shadowOf(app).nextStartedActivity?.let { started.add(it) }; started.any { it.action == action } })
            // The started intent is created as an activity, and its class shows which page handles
            // that action.
            assertEquals(page, AppLauncher.create(started.first { it.action == action }).javaClass)
        }
    }
}
