/*
 * Base class for host modules that supply login, data and analytics providers. Each register
 * method returns null unless it is overridden, so a subclass overrides only the providers it
 * offers.
 */
package com.oplus.community.api

import android.content.Context
import com.oplus.community.api.provider.CommunityAnalyticsProvider
import com.oplus.community.api.provider.CommunityDataProvider
import com.oplus.community.api.provider.CommunityLoginProvider

abstract class CommunityShortsModule {

    open fun registerLoginProvider(context: Context) : CommunityLoginProvider? = null

    open fun registerDataProvider(): CommunityDataProvider? = null

    open fun registerAnalyticsProvider(): CommunityAnalyticsProvider? = null

}
