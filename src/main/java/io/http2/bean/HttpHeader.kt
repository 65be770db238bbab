/*
 * Collects request header names and fixed header values; the private constructor leaves the two
 * nested objects as the only way in.
 */
package io.http2.bean

/**
 * description: HTTP HEADER 相关
 */
class HttpHeader private constructor() {

    object HeaderKey {

        /**
         * 请求来源
         */
        const val FROM = "from"

        /**
         * APP custom user agent
         */
        const val USER_AGENT = "User-Agent"
        /**
         * 用户TOKEN
         */
        const val TOKEN = "Authorization"

        /**
         * APP 版本
         */
        const val APP_VERSION = "App-Version"

        /**
         * 版本 iOS android
         */
        const val VERSION = "version"

        /**
         * 商店名称
         */
        const val STOREVIEW_CODE = "StoreView-Code"

        /**
         * Header name for the device type; no matching value is defined here.
         */
        const val DEVICE_TYPE = "Device-Type"

        /**
         * Header name that pairs with SETTLE_CHANNEL_VALUE below.
         */
        const val SETTLE_CHANNEL = "Settle-Channel"

        /**
         * 渠道
         */
        const val CHANNEL = "Channel"

    }

    object HeaderValue {
        /**
         * app版本标识
         */
        const val APP = "app"
        /**
         * android版本标识
         */
        const val ANDROID = "android"

        /**
         * settleChannel打包成app的渠道类型
         */
        const val SETTLE_CHANNEL_VALUE = "2"
    }
}
