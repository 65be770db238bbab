/*
 * Stores and reads cached identifiers and account-related objects through EasyDataStore under
 * fixed keys. Each value has a matching update/get pair that uses the same key constant. The
 * string getters turn a missing value into an empty string, the open id getter returns null, and
 * the VIP membership getter falls back to a default object.
 */
package com.heytap.store.util.cache

import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.businessbase.response.OpenIdEntity
import com.heytap.store.entity.VipMemberShipCacheInfo

object DataCacheUtils {

    /**
     * Builds a per-tag key by adding the tag as a suffix; for example, tag "abc" gives
     * "product_list_data_abc".
     */
    private fun getTagProductKey(tagCode: String): String {
        return PRODUCT_LIST_DATA + "_" + tagCode
    }

    /**
     * Uses the same scheme per category: "home_brand_data_" followed by the category id.
     */
    private fun getHomeBrandKey(categoryId: String): String {
        return HOME_BRAND_DATA + "_" + categoryId
    }

    const val ACCOUNT_CACHE_DATA = "account_cache_data"
    const val HOME_BRAND_DATA = "home_brand_data"
    const val PRODUCT_LIST_DATA = "product_list_data"
    const val SUPPORT_MODULE_DATA = "support_module_data"
    const val UDID = "udid"
    const val DUID = "duid"
    const val STD_DUID = "std_duid"
    const val OUID = "ouid"
    const val openId = "OpenId"
    const val VIP_MEMBER_INFO = "vipMember_info"

    fun updateUdidCache(udid: String) {
        EasyDataStore.putObject(UDID, udid)
    }

    fun getUdidCache(): String {
        val cache = EasyDataStore.getObject(UDID, String::class.java)
        return cache ?: ""
    }

    fun updateDuidCache(duid: String) {
        EasyDataStore.putObject(DUID, duid)
    }

    fun getDuidCache(): String {
        val cache = EasyDataStore.getObject(DUID, String::class.java)
        return cache ?: ""
    }


    fun updateStdDuidCache(duid: String) {
        EasyDataStore.putObject(STD_DUID, duid)
    }

    fun getStdDuidCache(): String {
        val cache = EasyDataStore.getObject(STD_DUID, String::class.java)
        return cache ?: ""
    }

    fun updateOuidCache(ouid: String) {
        EasyDataStore.putObject(OUID, ouid)
    }

    fun getOuidCache(): String {
        val cache = EasyDataStore.getObject(OUID, String::class.java)
        return cache ?: ""
    }

    fun getOpenIdCache(): OpenIdEntity? {
        return EasyDataStore.getObject(openId, OpenIdEntity::class.java)
    }

    fun updateOpenIdCache(openIdEntity: OpenIdEntity) {
        EasyDataStore.putObject(openId, openIdEntity)
    }

    fun getVipMemberShipCache(): VipMemberShipCacheInfo? {
        // When nothing is stored, the elvis fallback returns a newly built default
        // VipMemberShipCacheInfo instead of null, so callers get an object even before the first
        // update.
        return EasyDataStore.getObject(VIP_MEMBER_INFO, VipMemberShipCacheInfo::class.java) ?: VipMemberShipCacheInfo()
    }

    fun updateVipMemberShipCache(data: VipMemberShipCacheInfo) {
        EasyDataStore.putObject(VIP_MEMBER_INFO, data)
    }
}
