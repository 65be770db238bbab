/*
 * Builds one signer configuration on first use and reuses it for every request. The country code
 * is not fixed in that configuration: it is read at each signing from the store that AppService
 * reports, so a later store switch is picked up.
 */
package com.heytap.store.businessbase.helper

import android.content.Context
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.SecKitWhiteBoxSignHelper

/**
 * Signature headers of the shop's signed requests (product prices...), made by the platform's white-box signer for the
 * current store's country.
 */
object SecKitHelper {

    private val config by lazy {
        SecKitWhiteBoxSignHelper.Config.Builder("", "", "", "")
            .setCountryCodeProvider(object : SecKitWhiteBoxSignHelper.CountryCodeProvider {
                override val countryCode: String?
                    get() = HTAliasRouter.getInstance().getService(AppService::class.java)?.getCurrentStore()?.countryCode
            }).build()
    }

    fun getSecKitCommonSignHeaders(context: Context, httpMethod: String, url: String, body: String): Map<String, String> =
        SecKitWhiteBoxSignHelper.getCommonSignHeaders(context, config, httpMethod, url, body)
}
