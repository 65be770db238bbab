/*
 * Prepares, for tests, the community SDK that the app's start has already initialized. It has
 * StoreStubServer running, gives the active network the internet capability, and can sign in. It
 * can also open a thread page through the SDK's navigation, building the activity whose start
 * Robolectric recorded.
 */
package com.heytap.store

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.heytap.store.stub.StoreStubServer
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.common.Config
import com.oplus.community.threads.ThreadsDetailsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The community SDK the app's start installed, with what Robolectric's host lacks: an online network and the sign-in. */
object CommunityTestSdk {

    /**
     * Runs the stand-in server, gives the device's network the internet capability (see [online]) and, with [signIn],
     * signs in through the store's user service. Answers the community gateway the app's start gave the SDK.
     */
    fun start(signIn: Boolean = false): String {
        // Called for its side effect of having the server running before any request is made.
        StoreStubServer.shared()
        online()
        if (signIn) check(AppLauncher.signIn()) { "not signed in" }
        return Config.getInstance().gatewayUrl
    }

    /** [start]s, then opens thread [tid] from its community link, as a store page's link opens it. */
    fun openThread(tid: Int, signIn: Boolean = false): ThreadsDetailsActivity {
        start(signIn)
        val app = RuntimeEnvironment.getApplication()
        destination(Uri.parse("opluscommunity://links.example/app/thread?tid=$tid")) {
            launchMode = Intent.FLAG_ACTIVITY_NEW_TASK
        }!!.navigate(app)
        // Robolectric does not run the started intent itself; it is taken from the shadow
        // application's queue, and the activity is built from it and set up by hand.
        return Robolectric.buildActivity(ThreadsDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Robolectric's default network lacks the internet capability a device's network has. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Replaces the capabilities of whichever network is active with a fresh set that holds
        // only INTERNET.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }
}
