/*
 * Adapts the host's StoreShortsModule to the CommunityShortsModule type by forwarding each
 * provider request unchanged to a single instance created along with this object.
 */
package com.oplus.community.shorts

import android.content.Context
import com.heytap.store.StoreShortsModule
import com.oplus.community.api.CommunityShortsModule
import com.oplus.community.api.provider.CommunityAnalyticsProvider
import com.oplus.community.api.provider.CommunityDataProvider
import com.oplus.community.api.provider.CommunityLoginProvider

/**
 * Written in the form of the KSP output for the host's @ShortsModule class (the store's
 * StoreShortsModule): ShortsKspUtils creates it by name and each call goes to the host's module.
 */
class GeneratedShortsModule : CommunityShortsModule() {

    private val module = StoreShortsModule()

    /**
     * A null from the host module is returned as is; no default provider is supplied here.
     */
    override fun registerLoginProvider(context: Context): CommunityLoginProvider? =
        module.registerLoginProvider(context)

    override fun registerDataProvider(): CommunityDataProvider? = module.registerDataProvider()

    override fun registerAnalyticsProvider(): CommunityAnalyticsProvider? = module.registerAnalyticsProvider()
}
