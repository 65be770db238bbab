/*
 * Collects the string keys for HTTP parameters and fields, covering areas such as device details,
 * signing, paging, location and topics, so every caller spells each key the same way. It holds
 * only compile-time constants, and each use is inlined at its call site.
 */
package com.heytap.store.base.core.http

/**
 * 定义常用的字段的key
 */
object ParameterKey {

    /**
     * TOKEN
     */
    const val ACCESS_TOKEN = "access_token"

    /**
     * 地区
     */
    const val REGION = "region"

    const val CHARSET = "charset"


    const val CLIENT_ID = "client_id"

    const val ANDROID_VERSION = "androidVersion"

    const val DEVICE_MODE = "deviceMode"
    const val ROM_VERSION = "romVersion"

    const val DEVICE_TYPE = "deviceType"

    const val LANG = "lang"


    /**
     * 参与者ID
     */
    const val USER_ID = "userId"
    const val APP = "app"

    const val MODULE_KEY = "moduleKey"

    const val COUNTRY_CODE = "countryCode"

    const val VERSION = "version"
    const val PACKAGE_NAME = "packageName"

    const val STORE_TYPE = "storeType"
    const val DEVICE_ID = "deviceId"

    /**
     * These are three distinct IMEI-related keys, and each has its own literal.
     */
    const val IMEI = "imei"
    const val IMEI_SIGN = "imeiSignature"
    const val IMEI_WITH_SIGNATURE = "imeiWithSignature"
    const val ONE_PLUS_PHONE = "oneplusPhone"

    /**
     * Spelling is not uniform. Keys such as access_token, client_id, biz_content and sign_type use
     * snake_case while most others use camelCase, so each literal must be used exactly as written.
     */
    const val SIGN = "sign"
    const val BIZ_CONTENT = "biz_content"


    const val SIGN_TYPE = "sign_type"
    const val METHOD = "method"
    const val CURRENT_TIME = "currentTime"
    const val CLIENT = "client"
    const val DEVICE_STRING = "deviceString"

    const val STORE_VIEW_CODE = "storeViewCode"
    const val LAST_INDEX = "lastIndex"
    const val PAGE_SIZE = "pageSize"

    const val CATEGORY_ID = "categoryId"

    const val FILTER_GROUP_QUERY = "filterGroupQuery"
    /**
     * TOKEN ("token") and ACCESS_TOKEN ("access_token") are separate keys with different literals
     * and cannot stand in for each other.
     */
    const val TOKEN = "token"
    const val DEVICE_NAME = "deviceName"
    const val USER_NAME = "userName"

    const val ID = "id"
    const val LAT = "lat"
    const val LNG = "lng"

    const val STATUS = "status"

    const val SETTLE_CHANNEL = "settleChannel"


    const val LAST_TOPIC_ID = "lastTopicId"

    const val ACTIVITY_ID = "activityId"
    const val LAST_MESSAGE_ID = "lastMessageId"
    const val TOPIC_MODULE_TYPE = "topicModuleType"
    const val ACTIVITY_TYPE = "activityType"
    const val RECEIVE_MESSAGE = "receiveMessage"

    const val TOPIC_ID = "topicId"
    const val TOPIC_CONTENT_URL = "topicContentUrl"
    const val VIEW_COUNT = "viewCount"
    const val THUMBS_UP_COUNT = "thumbsUpCount"
    const val MESSAGE_IDS = "messageIds"

    const val THEME_MODE = "themeMode"

    /**
     * The literal is all lower case, even though the constant name PIN_CODE reads as two words.
     */
    const val PIN_CODE = "pincode"

}
