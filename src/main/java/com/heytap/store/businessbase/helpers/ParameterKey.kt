/*
 * Collects the string keys used to name request parameters, grouped by the header comments into
 * user, base, webview, visitor and imeiSign sets. As const vals, they are inlined into each caller
 * at compile time, so a changed value only takes effect where callers are rebuilt.
 */
package com.heytap.store.businessbase.helpers

object ParameterKey {

    /**
     * user部分
     */
    const val USER_ID = "userId"
    const val TOKEN = "token"
    const val COST_TOKEN = "costToken"
    const val RECEIVE_MESSAGE = "receiveMessage"
    const val INVITE = "invite"


    /**
     * 基础部分
     */
    const val METHOD = "method"
    /**
     * HttpParameterHelper.createRequestBody stores the method name under METHOD and the serialized
     * business parameters under BIZ_CONTENT, so these two keys name the parts of every body it
     * builds.
     */
    const val BIZ_CONTENT = "biz_content"

    const val CLIENT_ID = "client_id"
    /**
     * ParameterValue.SIGN_TYPE holds a matching value for this key, RSA2.
     */
    const val SIGN_TYPE = "sign_type"
    const val ACCESS_TOKEN = "access_token"
    const val SIGN = "sign"
    const val CHARSET = "charset"
    const val COUNTRY_CODE = "countryCode"
    const val PACKAGE_NAME = "packageName"
    const val DEVICE_TYPE = "deviceType"
    const val DEVICE_ID = "deviceId"

    const val VERSION = "version"
    const val ID = "id"
    const val APP_VERSION = "appVersion"
    const val ANDROID_VERSION = "androidVersion"
    const val LANG = "lang"
    const val ROM_VERSION = "romVersion"
    const val DEVICE_NAME = "deviceName"
    const val PAGE_SIZE = "pageSize"
    const val CURRENT_PAGE = "currentPage"
    const val CLIENTVALUE = "clientValue"
    const val LAT = "lat"
    const val LNG = "lng"
    const val OUID = "ouid"
    const val DUID = "duid"
    const val CURRENT_TIME = "currentTime"
    const val SCENE = "scene"
    const val THEME_MODE = "themeMode"
    const val DEVICE_MODE = "deviceMode"
    const val DEVICE_STRING = "deviceString"
    const val V = "v"
    const val TYPE = "type"
    const val STORE_TYPE = "storeType"
    const val MESSAGE_IDS = "messageIds"
    const val LAST_MESSAGE_ID = "lastMessageId"
    const val MESSAGE_ID = "messageId"
    const val MESSAGE_TYPEID = "messageTypeId"

    const val TOPIC_ID = "topicId"
    const val CATEGORY_ID = "categoryId"
    const val LAST_TOPIC_ID = "lastTopicId"
    const val CONFIG_KEY = "configKey"
    const val CONFIG_MODULE = "configModule"
    const val CARTITEMS = "cartItems"
    const val LAST_INDEX = "lastIndex"
    /**
     * Holds the same string as TYPE, so putting both into one map leaves a single "type" entry,
     * with the later put winning.
     */
    const val ORDER_TYPE = "type"
    const val FILTER_TIME_OUT_CANCEL_ORDER = "filterTimeOutCancelOrder"
    const val ORDERNO = "orderNo"

    /**
     * webview协议扩展参数
     */
    const val STORE_VIEW_CODE ="storeViewCode"
    /**
     * Has the same value as MESSAGE_TYPEID above, so either constant addresses the same parameter.
     */
    const val MESSAGE_TYPE_ID ="messageTypeId"

    /**
     * visitor协议扩展参数
     */
    const val ACTIVITY_CODE = "activityCode"
    const val TOPIC_MODULE_TYPE = "topicModuleType"

    /**
     * imeiSign扩展参数
     */
    const val IMEI_SIGN = "imeiSignature"
    const val ONE_PLUS_PHONE = "oneplusPhone"

    const val ORDERFROM = "orderFrom"
    const val ISVIRTUALCASH = "isVirtualCash"
}
