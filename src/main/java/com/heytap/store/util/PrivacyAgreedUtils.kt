/*
 * Reads and writes one persisted boolean under IS_PRIVACY_AGREED through EasyDataStore, using a
 * single instance that get() creates lazily. The value reads false until setPrivacyAgreed stores
 * true, and clearPrivacyAgreed sets it back to false.
 */
package com.heytap.store.util

import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.businessbase.ConstantKey

/**
 * Whether the user agreed to the privacy terms on the splash screen; until then the app sends no
 * analytics and does not start the SDKs that need consent.
 */
class PrivacyAgreedUtils private constructor() {

    fun checkPrivacyAgreed(): Boolean = EasyDataStore.getBooleanData(ConstantKey.Key.IS_PRIVACY_AGREED, false)

    fun setPrivacyAgreed() = EasyDataStore.putBooleanData(ConstantKey.Key.IS_PRIVACY_AGREED, true)

    fun clearPrivacyAgreed() = EasyDataStore.putBooleanData(ConstantKey.Key.IS_PRIVACY_AGREED, false)

    companion object {
        private val instance by lazy { PrivacyAgreedUtils() }

        @JvmStatic
        fun get(): PrivacyAgreedUtils = instance
    }
}
