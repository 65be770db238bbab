/*
 * Starts the account SDK from BuildConfig's account values and the current country. initialize
 * only calls initAccount, which builds a fresh config each time, so a later call picks up a
 * changed country.
 */
package com.heytap.store.context.initializer

import android.app.Application
import android.content.Context
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.config.BuildConfig
import com.heytap.store.util.RegionHelper
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig

/**
 * Sets up the account SDK for the current store: the open-account manager with this app's account
 * id and the store's country. RegionHelper runs
 * [initAccount] again when the store changes.
 */
class AccountSdkInitializer : ApplicationInitializer {

    override fun initialize(application: Application) {
        initAccount(application)
    }

    fun initAccount(context: Context) {
        AcAccountManager.init(context, getAcOpenAccountConfig())
    }

    /**
     * The values are read when this is called, so an ACCOUNT_APP_ID that
     * EnvironmentSwitcherInitializer writes is used only if that initializer ran first.
     */
    fun getAcOpenAccountConfig(): AcOpenAccountConfig =
        AcOpenAccountConfig.Builder()
            .setAppId(BuildConfig.ACCOUNT_APP_ID)
            .setAppKey(BuildConfig.ACCOUNT_APP_K)
            .setBrand(AcOpenAccountConfig.Brand.BRAND_OTHER)
            .setCountry(RegionHelper.get().currentCountryCode)
            .create()

    companion object : ApplicationInitializerCreator<AccountSdkInitializer> {
        // The parameter map is ignored; each call makes a new initializer.
        override fun createInitializer(parameter: Map<String, Any?>) = AccountSdkInitializer()
    }
}
