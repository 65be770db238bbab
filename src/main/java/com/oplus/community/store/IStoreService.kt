/*
 * Declares the store operations callers go through: setup (initService, and initStore with the
 * Application), Activity-based navigation to home, orders, coupons or a deep link, login-state
 * syncing and event observing.
 */
package com.oplus.community.store

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment

/**
 * Store's service interface.
 */
public interface IStoreService {
    /**
     * Initialize the store service.
     */
    public fun initService()

    public fun getStoreHomeFragment(activity: Activity): Fragment?
    public fun jumpToStoreHome(activity: Activity)
    public fun jumpToStoreOrder(activity: Activity)
    public fun jumpToStoreCoupon(activity: Activity)
    /**
     * failCallback is nullable, so a caller may pass null when it needs no failure handling.
     */
    public fun jumpToDeepLinkInterpreter(activity: Activity, link: String, failCallback: (() -> Unit)?)
    public fun initStore(application: Application)
    public fun syncLoginStatus()

    public fun observeEvent()
}
