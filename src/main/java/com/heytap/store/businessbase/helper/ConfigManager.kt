/*
 * Keeps the app's configuration as a shared map of strings and answers typed lookups from it.
 * setCommonConfig replaces the whole map, storing strings as they are and any other value as JSON,
 * so getters called before it find no key and fall back to null, 0 or false. Page sizes come from
 * one JSON entry keyed by region, with the region chosen from the dispatcher's app type. A second
 * map, with its own loaded flag, holds the values served to rn.
 */
package com.heytap.store.businessbase.helper

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.utils.NumberConvertUtil
import com.heytap.store.platform.tools.GsonUtils

object ConfigManager {

    //分页相关
    private fun getPageSizeConfigResponse(key: String): PageSizeConfigResponse? {
        // A missing key becomes an empty string, so an absent and an empty entry both give null
        // here.
        val commonConfig = getCommonConfig(key) ?: ""
        if (commonConfig.isEmpty()) return null
        val contentMap: LinkedHashMap<String, PageSizeConfigResponse>? = Gsons.fromJson(commonConfig,
                object : TypeToken<LinkedHashMap<String, PageSizeConfigResponse>>() {}.type)
        // Unknown app types fall back to the "in" entry; for example SAAS reads "saas", and if the
        // map lacks that key the result is null and both page size getters return 0.
        return when (Dispatcher.get().appType) {
            IDispatcher.INDIA -> contentMap?.get("in")
            IDispatcher.SAAS -> contentMap?.get("saas")
            IDispatcher.AP -> contentMap?.get("ap")
            else -> contentMap?.get("in")
        }
    }

    //商品分类列表页每页展示的数据大小
    fun getCategoryPageSize(key: String): Int = getPageSizeConfigResponse(key)?.categoryPageSize ?: 0

    //商品列表每页展示数据大小
    fun getStorePageSize(key: String): Int = getPageSizeConfigResponse(key)?.storePageSize ?: 0

    //通知栏延时时间
    fun getNotificationDelayTime(key: String) = NumberConvertUtil.toLong(commonConfigMap[key] ?: "")

    //事件上报间隔时间
    fun getReportDelayTime(key: String) = NumberConvertUtil.toLong(commonConfigMap[key] ?: "")

    //上报数据时值为空需要剔除的key列表，解析失败返回null
    fun getReportDataEmptyFilterList(key: String): List<String>? {
        var emptyFilterJson = commonConfigMap[key] ?: ""
        // A blank value returns null just like a parse failure, so callers cannot tell the two
        // apart.
        if (emptyFilterJson.isBlank()) return null
        else return try {
            Gsons.fromJson(emptyFilterJson, object : TypeToken<List<String>>() {}.type)
        } catch (ex: Exception) {
            null
        }
    }

    //上报时按事件过滤字段的配置，key为事件名，value为需要过滤的字段列表，解析失败返回null
    fun getReportFieldFilterMap(key: String): Map<String, List<String>>? {
        var fieldFilterJson = commonConfigMap[key] ?: ""
        if (fieldFilterJson.isBlank()) return null
        else return try {
            Gsons.fromJson(fieldFilterJson, object : TypeToken<LinkedHashMap<String, List<String>>>() {}.type)
        } catch (ex: Exception) {
            null
        }
    }

    //NPS位置百分比
    fun getNpsLocationPercentage(key: String) = NumberConvertUtil.toDouble(commonConfigMap[key] ?: "")

    //NPS在搜索结果中的位置
    fun getNpsSearchResultLocation(key: String) = NumberConvertUtil.toInt(commonConfigMap[key] ?: "")

    //订单详情步骤条开关是否关闭
    fun getOrderStepCodeSwitchClose(key: String?): Boolean =
            if (!key.isNullOrEmpty()) NumberConvertUtil.toBoolean(commonConfigMap[key]) else false

    //h5 webView实例是否预创建
    fun getWebViewPreSwitch(key: String?): Boolean =
            if (!key.isNullOrEmpty()) NumberConvertUtil.toBoolean(commonConfigMap[key]) else false

    //rn接入关闭本地化语言
    fun getCloseLocalStringSwitch(key: String?): Boolean =
            if (!key.isNullOrEmpty()) NumberConvertUtil.toBoolean(commonConfigMap[key]) else false

    //通用配置参数map
    var commonConfigMap: MutableMap<String, String> = mutableMapOf()

    // 供rn取值
    @Volatile
    var rnConfigMap: MutableMap<String, String> = mutableMapOf()

    //隐私条约是否点击过
    var isClickPrivacy = false

    //标识网络配置是否已设置到rn配置
    @Volatile
    var rnConfigLoaded = false

    //获取通用配置
    fun getCommonConfig(key: String?): String? {
        // Keys are non-null strings, so a null key finds no entry and returns null.
        return commonConfigMap[key]
    }

    //非字符串的值转为json保存
    fun setCommonConfig(config: Map<String, Any?>) {
        // Clearing first drops keys that are absent from the new config instead of keeping stale
        // values.
        commonConfigMap.clear()
        config.forEach { entry ->
            commonConfigMap[entry.key] = entry.value as? String ?: GsonUtils.toJson(entry.value)
        }
    }

    // 设置rn配置
    fun setRnConfig(config: Map<String, Any?>, isNet: Boolean) {
        // As with the common map, the previous rn values are dropped before the new ones are
        // written.
        rnConfigMap.clear()
        config.forEach { entry ->
            rnConfigMap[entry.key] = if (entry.value is String) entry.value as String
            else GsonUtils.toJson(entry.value)
        }
        // Only config from the network sets the flag, and nothing here clears it again.
        if (isNet) {
            rnConfigLoaded = true
        }
    }
}
