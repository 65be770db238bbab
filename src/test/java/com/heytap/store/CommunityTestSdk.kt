package com.heytap.store

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.heytap.store.stub.StoreStubServer
import com.heytap.user.UserService
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.CustomStartInitHelper
import com.oplus.community.common.net.ServiceCreator
import com.oplus.community.config.SDKGlobalPresenter
import com.oplus.community.config.SDKOpInConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The community SDK for tests: started again on the stand-in gateway, the device online. */
object CommunityTestSdk {

    /**
     * Starts the community SDK again with the stand-in server as its gateway and a fresh [SDKGlobalPresenter] (it loads
     * the signed-in user), marks the device online (Robolectric's default network lacks the internet capability) and,
     * with [signIn], signs in through the store's [UserService]. Answers the gateway URL (no trailing "/").
     */
    fun start(signIn: Boolean = false): String {
        val app = RuntimeEnvironment.getApplication()
        val gateway = StoreStubServer.shared().baseUrl().trimEnd('/')
        val presenter by lazy { SDKGlobalPresenter() }
        ServiceCreator::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        BaseApp.newInstanceForSDK(CustomStartInitHelper(app), object : Config by SDKOpInConfig() {
            override val gatewayUrl = gateway
        }, null) { presenter }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        if (signIn) check(AppLauncher.signIn()) { "not signed in" }
        return gateway
    }
}
