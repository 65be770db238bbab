/*
 * Caches the category config, per-category page responses and per-category series lists in
 * EasyDataStore. Each key is scoped by the store view code from AppService, so different store
 * views keep separate entries. Every read and write runs inside doAsync, and getters hand their
 * result to a callback instead of returning it.
 */
package com.heytap.store.product.helper

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.http.response.category.CategoryPageResponse
import com.heytap.store.product.http.response.category.CategoryResponseBean

object CategoryCacheHelper {

    /**
     * With no AppService the template inserts the text null, giving keys such as
     * category_all_cache_null_ followed by the category code.
     */
    private fun allKey(categoryCode: String) = "category_all_cache_${appService?.getStoreViewCode()}_$categoryCode"
    private fun getConfigKey() = "category_config_cache_${appService?.getStoreViewCode()}"
    private fun seriesKey(categoryCode: String) = "category_series_cache_${appService?.getStoreViewCode()}_$categoryCode"

    /**
     * Resolved through the router on first key build and reused afterwards; stays null if the
     * router returns no service.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * The callback receives null when nothing is stored under the config key.
     */
    fun getCategoryConfig(callback: (CategoryConfigResponse?) -> Unit) {
        doAsync { 
            val allData = EasyDataStore.getObject(getConfigKey(), CategoryConfigResponse::class.java)
            callback(allData)
        }
    }

    fun getAllProducts(categoryCode: String, callback: (CategoryPageResponse?) -> Unit) {
        doAsync {
            val allData = EasyDataStore.getObject(allKey(categoryCode), CategoryPageResponse::class.java)
            callback(allData)
        }
    }

    fun getSeriesProducts(categoryCode: String, callback: (List<CategoryResponseBean>) -> Unit) {
        doAsync { 
            // A null read becomes an empty list, so this callback never receives null.
            val allData = EasyDataStore.getListObject<CategoryResponseBean>(seriesKey(categoryCode), object : TypeToken<List<CategoryResponseBean>>() {}.type) ?: emptyList()
            callback(allData)
        }
    }

    /**
     * Null removes the stored config rather than writing a null value.
     */
    fun setCategoryConfig(data: CategoryConfigResponse?) {
        doAsync { 
            if (data == null) {
                EasyDataStore.removeObject(getConfigKey())
            } else {
                EasyDataStore.putObject(getConfigKey(), data)
            }
        }
    }

    /**
     * Null removes this category's cached page, keeping a stale one from being read later.
     */
    fun setAllProducts(categoryCode: String, response: CategoryPageResponse?) {
        doAsync { 
            if (response == null) {
                EasyDataStore.removeObject(allKey(categoryCode))
            } else {
                EasyDataStore.putObject(allKey(categoryCode), response)
            }
        }
    }

    fun setSeriesProducts(categoryCode: String, list: List<CategoryResponseBean>) {
        doAsync { 
            // Copied into an ArrayList before storing; there is no removal path, so an empty list
            // is stored as an empty entry.
            EasyDataStore.putObject(seriesKey(categoryCode), ArrayList(list))
        }
    }

}
