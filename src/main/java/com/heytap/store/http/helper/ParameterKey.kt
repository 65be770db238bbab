/*
 * Lists the wire names of request parameters as compile-time constants, so the request builders
 * share one spelling. Auth and envelope fields use snake_case, such as client_id, biz_content and
 * sign_type. Business and device fields use camelCase. Some names share a value: MESSAGE_TYPE_ID
 * and MESSAGE_TYPEID are both messageTypeId, so either one produces the same key.
 */
package com.heytap.store.http.helper

object ParameterKey {

    const val ACCESS_TOKEN: String = "access_token"
    const val CLIENT_ID: String = "client_id"
    /**
     * HttpParameterHelper sets this only when a user is logged in.
     */
    const val TOKEN: String = "token"
    /**
     * createRequestBody puts the JSON of the common and business fields under this key, next to
     * METHOD.
     */
    const val BIZ_CONTENT: String = "biz_content"
    const val METHOD: String = "method"
    const val SIGN_TYPE: String = "sign_type"
    const val SIGN: String = "sign"

    const val CHARSET: String = "charset"

    const val APP_VERSION: String = "appVersion"

    const val COUNTRY_CODE: String = "countryCode"
    const val LAST_MESSAGE_ID: String = "lastMessageId"
    const val PAGE_SIZE: String = "pageSize"
    const val MESSAGE_ID: String = "messageId"
    const val RECEIVE_MESSAGE: String = "receiveMessage"
    /**
     * HttpParameterHelper sends an empty string here until privacy consent is given.
     */
    const val DEVICE_ID: String = "deviceId"
    const val MESSAGE_TYPE_ID: String = "messageTypeId"

    const val LAT: String = "lat"
    const val LNG: String = "lng"


    const val MESSAGE_TYPEID: String = "messageTypeId"

    const val MESSAGE_IDS: String = "messageIds"
    const val COST_TOKEN: String = "costToken"

    const val TYPE: String = "type"
    const val CURRENT_PAGE: String = "currentPage"
    const val ISVIRTUALCASH: String = "isVirtualCash"
    const val CLIENTVALUE: String = "clientValue"
    const val ORDERNO: String = "orderNo"
    const val CARTITEMS: String = "cartItems"
    const val INVITE = "invite"
    const val IMEI_SIGN = "imeiSignature"
    const val CHANNEL = "channel"

    const val USER_ID = "userId"
    const val CURRENT_TIME = "currentTime"

    const val STORE_TYPE = "storeType"

    const val TOPIC_MODULE_TYPE = "topicModuleType"
    const val TOPIC_ID = "topicId"
    const val LAST_TOPIC_ID = "lastTopicId"
    const val LAST_INDEX = "lastIndex"
    const val ORDERFROM = "orderFrom"
    const val CATEGORY_ID = "categoryId"
    const val ID = "id"

    /**
     * HttpParameterHelper fills STORE_CODE and STORE_VIEW_CODE with the same region value.
     */
    const val STORE_CODE = "storeCode"
    const val STORE_NAME = "storeName"
    const val STORE_VIEW_CODE = "storeViewCode"
    const val DEVICE_TYPE = "deviceType"
    const val DEVICE_NAME = "deviceName"
    /**
     * DEVICE_MODE carries the model from the utilcode library. DEVICE_MODEL and DEVICE_STRING
     * carry the platform DeviceUtils device model.
     */
    const val DEVICE_MODE = "deviceMode"
    const val LANG = "lang"
    const val VERSION = "version"
    const val ROM_VERSION = "romVersion"
    const val ANDROID_VERSION = "androidVersion"
    const val ONE_PLUS_PHONE = "oneplusPhone"
    const val PACKAGE_NAME = "packageName"
    const val THEME_MODE = "themeMode"
    const val DUID = "duid"
    const val OUID = "ouid"
    const val DEVICE_MODEL = "deviceModel"
    const val DEVICE_STRING = "deviceString"
    const val V: String = "v"
    const val CONFIG_MODULE = "configModule"

}
