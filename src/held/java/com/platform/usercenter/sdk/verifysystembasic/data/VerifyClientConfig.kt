/*
 * Carries the settings given to the verification SDK: chained Builder setters, each returning the
 * same Builder, collect values, and create() hands the Builder to the private constructor, which
 * copies each value into read-only properties once.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

import android.content.Context

import com.platform.usercenter.basic.annotation.Keep

/**
 * @Desc 三方厂商接入验证SDK的配置信息
 **/
@Keep
class VerifyClientConfig private constructor(builder: Builder) {

    val mContext: Context = builder.mContext
    val isDebug: Boolean = builder.mIsDebug
    val serverUrl: String = builder.mServerUrl
    val staticUrl: String? = builder.mStaticUrl
    val mCurBrand: String? = builder.mCurBrand
    val mOpenSdk = builder.mOpenSdk

    class Builder(context: Context) {
        /**
         * Only the application context is kept, so the config never holds on to an Activity passed
         * in as context.
         */
        internal var mContext: Context = context.applicationContext

        var mIsDebug: Boolean = false
        var mOpenSdk: Boolean = false
            private set
        lateinit var mServerUrl: String
        var mStaticUrl: String? = null
        var mCurBrand: String? = null

        fun isDebug(isDebug: Boolean): Builder {
            this.mIsDebug = isDebug
            return this
        }
        fun isOpenSdk(isOpenSdk: Boolean): Builder {
            this.mOpenSdk = isOpenSdk
            return this
        }

        fun serverUrl(serverUrl: String): Builder {
            this.mServerUrl = serverUrl
            return this
        }

        fun staticUrl(staticUrl: String): Builder {
            this.mStaticUrl = staticUrl
            return this
        }

        fun brand(brand: String): Builder {
            this.mCurBrand = brand
            return this
        }

        /**
         * Fails with UninitializedPropertyAccessException unless serverUrl() was called first,
         * since the constructor reads the lateinit mServerUrl.
         */
        fun create(): VerifyClientConfig {
            return VerifyClientConfig(this)
        }

    }
}
