/*
 * Caches home-page data in EasyDataStore: the tab list, per-category module lists in an old and a
 * new format, the latest notice dialog, and per-user upload flags. Tab and category keys include
 * the current store view code from AppService, so each store view keeps separate entries. Readers
 * fall back to empty lists or an empty response when nothing is cached.
 */
package com.heytap.store.home

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity
import com.heytap.store.home.http.response.GuideConfig
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.GsonUtils

object DataCacheHelper {

    /** 首页Tab数据缓存key */
    private const val STORE_TAB_DATA = "store_tab_data"

    /** 首页分类数据缓存key */
    private const val STORE_CATEGORY_DATA = "home_category_data"

    /** 首页分类数据缓存新key */
    private const val NEW_STORE_CATEGORY_DATA = "home_category_data_new"

    /**
     * The router lookup is deferred until a key is first built, and the result is reused after
     * that.
     */
    private val appServiceLazy = lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * If the service cannot be found, this is null and keys contain the text "null" in place of
     * the view code.
     */
    private val appService: AppService? by appServiceLazy

    private fun getNewStoreCategoryKey(categoryId: String): String {
        // For example, view code "cn" and categoryId "12" give "home_category_data_new_cn_12".
        return "${NEW_STORE_CATEGORY_DATA}_${appService?.currentStoreViewCode}_${categoryId}"
    }

    private fun getStoreCategoryKey(categoryId: String): String {
        return "${STORE_CATEGORY_DATA}_${appService?.currentStoreViewCode}_${categoryId}"
    }

    private fun getStoreTabKey() = "${STORE_TAB_DATA}_${appService?.currentStoreViewCode}"


    fun clearOldCache(categoryId: String){
        // This overwrites the old-format entry with an empty list on a background thread instead
        // of deleting it, so getHomeCategoryCache then returns an empty list.
        doAsync {
            EasyDataStore.putObject(getStoreCategoryKey(categoryId), emptyList<HomepageCategoryResponse>())
        }
    }


    fun getHomeTabCache(): List<HomepageCategoryResponse>{
        // A TypeToken keeps the List element type, which erasure would otherwise lose when
        // deserialising.
        return EasyDataStore.getListObject<HomepageCategoryResponse>(getStoreTabKey(), object :
            TypeToken<List<HomepageCategoryResponse>>() {}.type) ?: emptyList()
    }

    fun getHomeCategoryCache(categoryId: String):List<HomepageModuleResponse>{
       return EasyDataStore.getListObject<HomepageModuleResponse>(getStoreCategoryKey(categoryId), object :
            TypeToken<List<HomepageModuleResponse>>() {}.type) ?: emptyList()
    }

    fun getNewHomeCategoryCache(categoryId: String): HomePageResponse{
        // It falls back to a response with an empty module list, so callers never receive null.
        return EasyDataStore.getObject(getNewStoreCategoryKey(categoryId),HomePageResponse::class.java) ?: HomePageResponse(ArrayList())
    }

    fun updateHomeTabData(modules:List<HomepageCategoryResponse>){
        EasyDataStore.putObject(getStoreTabKey(), modules)
    }

    fun updateHomeCategoryData(categoryId:String,homePageResponse: HomePageResponse){
        val categoryKey = getNewStoreCategoryKey(categoryId)
        // A null or empty module list is not written, so the last non-empty cache survives an
        // empty response.
        homePageResponse.homepageModuleResponse?.let { list ->
            if (list.isNotEmpty()){
                EasyDataStore.putObject(categoryKey, homePageResponse)
            }
        }
    }




    private const val NOTICE_DIALOG_INFO_CACHE = "home_notice_dialog_info"

    fun putNoticeDialogInfoCache(guideId: String?,config: GuideConfig){
        // Only one dialog is kept, and each call replaces it. The third argument is always null
        // and the sixth always false.
        EasyDataStore.putStringData(NOTICE_DIALOG_INFO_CACHE, GsonUtils.toJson(MessageDialogEntity(config.imageUrl, config.text,null, config.ctaText, config.showGapDay,false, guideId)))
    }

    fun getNoticeDialogInfo():MessageDialogEntity?{
        return try {
            // Any exception from reading or parsing yields null instead of propagating.
            Gsons.fromJson(EasyDataStore.getStringData(NOTICE_DIALOG_INFO_CACHE), MessageDialogEntity::class.java)
        }catch (e: Exception){
            null
        }
    }



    fun getUploadUserRecord(userId:String):Boolean{
        // The raw userId is the store key, with no prefix, and it reads false until
        // setUploadUserRecord has run for that id.
        return EasyDataStore.getBooleanData(userId, false)
    }

    fun setUploadUserRecord(userId:String){
        EasyDataStore.putBooleanData(userId, true)
    }


}
