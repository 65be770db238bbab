package com.heytap.store

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.heytap.store.stub.StoreStubServer
import com.oplus.community.common.Config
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
        StoreStubServer.shared()
        online()
        if (signIn) check(AppLauncher.signIn()) { "not signed in" }
        return Config.getInstance().gatewayUrl
    }

    /** Robolectric's default network lacks the internet capability a device's network has. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }
}
