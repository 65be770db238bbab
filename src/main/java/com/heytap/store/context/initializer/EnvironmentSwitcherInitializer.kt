/*
 * Reads a module list from the asset, picks each module's checked environment and writes its
 * values into BuildConfig's writable fields, which other code reads later. A module that is
 * missing or has nothing checked leaves its fields as built, and an empty asset changes nothing.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.config.BuildConfig
import com.ixlalor.environment.bean.EnvironmentBean
import com.ixlalor.environment.bean.ModuleBean
import com.ixlalor.environment.utils.JsonUtils

/**
 * Applies the checked environment of the store module, listed in the asset [ENVIRONMENT_FILE], to the
 * shared BuildConfig: gateway URL, OAuth client, account app id and signing key; and the checked URL of
 * the discover and nss modules to the discover page and the survey files' base. Registered before
 * the HTTP initializer, which reads the gateway URL once. The checked environment of the community
 * module, where listed, names the community SDK's gateway (no trailing "/"), which the app's start
 * hands to the SDK's config.
 */
class EnvironmentSwitcherInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {
        val json = JsonUtils.getJson(application, ENVIRONMENT_FILE)
        if (json.isEmpty()) return
        // The TypeToken keeps the element type that List loses at runtime, so Gson builds
        // ModuleBean items.
        val modules: List<ModuleBean> = Gson().fromJson(json, object : TypeToken<List<ModuleBean>>() {}.type)
        checked(modules, COMMUNITY_MODULE)?.let { BuildConfig.COMMUNITY_GATEWAY_URL = it.url }
        checked(modules, DISCOVER_MODULE)?.let { BuildConfig.DISCOVER_URL = it.url }
        checked(modules, NSS_MODULE)?.let { BuildConfig.NSS_JSON_BASE_URL = it.url }
        // The three optional modules are applied before this line, so they take effect even when
        // there is no store module and the method returns here.
        val environment = checked(modules, STORE_MODULE) ?: return
        BuildConfig.ALITA_GATEWAY_URL = environment.url
        BuildConfig.CLIENT_ID = environment.clientId
        BuildConfig.CLIENT_SE = environment.clientSecret
        BuildConfig.ACCOUNT_APP_ID = environment.accountId
        BuildConfig.API_SIGN_PRIVATE_KEY = environment.alitaPrivateKey
        BuildConfig.IS_PRODUCTION_RELEASE = environment.isRelease
    }

    /**
     * The first module with the alias counts, then its first checked environment; with two
     * checked, the earlier one wins.
     */
    private fun checked(modules: List<ModuleBean>, alias: String): EnvironmentBean? =
        modules.firstOrNull { it.alias == alias }?.environments?.firstOrNull { it.checked }

    companion object : ApplicationInitializerCreator<EnvironmentSwitcherInitializer> {
        /**
         * The asset file name, then the module aliases as they appear in the JSON's alias fields.
         */
        const val ENVIRONMENT_FILE = "environment.json"
        const val STORE_MODULE = "store"
        const val COMMUNITY_MODULE = "community"
        const val DISCOVER_MODULE = "discover"
        const val NSS_MODULE = "nss"

        override fun createInitializer(parameter: Map<String, Any?>) = EnvironmentSwitcherInitializer()
    }
}
