/*
 * Checks which activity a navigation to "splash/activity" starts, depending on whether a splash
 * record sits in DataStore. The startup and router content providers are installed by hand and
 * "main/activity" is mapped onto FragmentActivity. Navigation then runs from a plain
 * FragmentActivity, and its shadow is read for what was started. The record is then written and
 * the navigation repeated, and this time nothing may start.
 */
package com.oplus.community.screens

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.heytap.store.AppLauncher
import com.oplus.community.datastore.DataStore
import com.therouter.InnerTheRouterContentProvider
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start-up's SplashInitializer (manifest, startup provider): "splash/activity", where the site choice goes on, is sent
 * to "main/activity" while no splash image is cached, and stays the splash page once one is. Neither path has a route in
 * this app (nothing opens the community SplashActivity); the test gives "main/activity" a target to see the choice.
 */
@RunWith(RobolectricTestRunner::class)
class SplashPathTest {

    @Test
    fun theSplashPathGoesToMainUntilASplashImageIsCached() {
        // the manifest's providers, started as the system starts them (Robolectric installs none)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.heytap.store.androidx-startup")
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.heytap.store.therouter.TheRouteContentProvider")
        // Mapping "main/activity" onto FragmentActivity gives the first navigation a class name
        // the assertion can compare.
        addRouteItem(RouteItem("main/activity", FragmentActivity::class.java.name, "", ""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        TheRouter.build("splash/activity").navigation(activity)
        var started: Intent? = null
        // Navigation may finish asynchronously, so the shadow is polled for up to 60 s; the also
        // block keeps the intent found, because nextStartedActivity removes it from the queue.
        AppLauncher.waitFor(60_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(FragmentActivity::class.java.name, started?.component?.className)

        // the splash info SplashManager stores once its worker has downloaded an image
        DataStore.putSync("key_splash_info", """{"url":"https://img.example.com/s.png","filePath":"/splash/splash_ab","sha1":"ab"}""")
        // The record was written with putSync, so it is present before this navigation runs.
        TheRouter.build("splash/activity").navigation(activity)
        // Settling first gives a delayed start time to appear, so the empty queue checked next is
        // meaningful.
        AppLauncher.settle(1_000)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
