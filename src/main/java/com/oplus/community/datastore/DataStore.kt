/*
 * Wraps Jetpack DataStore Preferences behind plain string names. Each get, put or remove call
 * first turns the name into a typed Preferences.Key through getKey, which picks the type from the
 * runtime class of the value or default passed in, and then hands that key to
 * PreferencesRepository. Keys are cached in a shared map, so the type chosen on the first call for
 * a name sticks for later calls. The encrypted string variants wrap put and get with
 * EncryptUtilNew, and initWorkaround passes a Context to DataStoreModuleApp.initialize.
 */
package com.oplus.community.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import com.oplus.community.logger.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Preferences的便捷调用类
 */
object DataStore {

    private const val TAG = "DataStore"
    /**
     * Caches keys by name for the object's lifetime in a plain mutable map with no locking; once a
     * name is stored here, every later call for it reuses that key whatever type the new value
     * has.
     */
    private var map = mutableMapOf<String, Preferences.Key<*>>()

    //带默认值获取
    fun <T> get(key: String, defValue: T): T {
        // getKey returns null only for an uncached name whose value is outside String, Long, Int,
        // Double, Float and Boolean (a null default, a List), and then defValue is returned
        // without reading.
        val k = getKey(key, defValue)
        return if (k != null) {
            PreferencesRepository.readSyncData(k, defValue)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
            defValue
        }
    }

    fun <T> getFlow(key: String, defValue: T): Flow<T> {
        val k = getKey(key, defValue)
        return if (k != null) {
            PreferencesRepository.readData(k, defValue)
        } else {
            // For an unsupported type the flow emits defValue once and completes, so collectors
            // never see later writes.
            flow {
                emit(defValue)
            }
        }
    }

    //获取Preferences.Key
    fun <T> getKey(key: String, value: T): Preferences.Key<T>? {
        var k = map[key]
        @Suppress("UNCHECKED_CAST")
        if (k != null) return k as Preferences.Key<T>
        // The first call for a name decides its stored type: get("n", 0) caches an Int key, and a
        // later put("n", 5L) reuses that Int key through the unchecked cast above.
        k = if (value is String) {
            stringPreferencesKey(key)
        } else if (value is Long) {
            longPreferencesKey(key)
        } else if (value is Int) {
            intPreferencesKey(key)
        } else if (value is Double) {
            doublePreferencesKey(key)
        } else if (value is Float) {
            floatPreferencesKey(key)
        } else if (value is Boolean) {
            booleanPreferencesKey(key)
        } else {
            null
        }
        // Only supported types are cached, so an unsupported call leaves the name free for a later
        // typed call.
        if (k != null) map[key] = k
        @Suppress("UNCHECKED_CAST")
        return k as? Preferences.Key<T>
    }

    fun getStringEncrypt(context: Context, key: String, defValue: String): String {
        val value = get(key, defValue)
        // Decryption runs only when the read value differs from defValue; a missing key and a
        // stored string equal to defValue both come back unchanged.
        return if (value != defValue) {
            EncryptUtilNew.instance.decryptData(context, value)
        } else {
            value
        }
    }

    /**
     * Same rule as getStringEncrypt, but it decrypts with EncryptUtil.decryptString, which takes
     * no Context.
     */
    internal fun getStringEncryptOld(key: String, defValue: String): String {
        val value = get(key, defValue)
        return if (value != defValue) {
            EncryptUtil.instance.decryptString(value)
        } else {
            value
        }
    }

    //初始化
    fun initWorkaround(context: Context) {
        DataStoreModuleApp.initialize(context)
    }

    //带callback保存
    fun <T> put(key: String, value: T, callback: (() -> Unit)? = null) {
        // The callback goes to PreferencesRepository.putData; for an unsupported type it is
        // dropped and never called.
        val k = getKey(key, value)
        if (k != null) {
            PreferencesRepository.putData(k, value, callback)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun putStringEncrypt(context: Context, key: String, value: String) {
        // Only the encrypted form is stored, so it must be read back through getStringEncrypt, not
        // get.
        put(key, EncryptUtilNew.instance.encryptData(context, value))
    }

    fun putStringEncryptSync(context: Context, key: String, value: String) {
        // Same as putStringEncrypt but writes through putSync.
        putSync(key, EncryptUtilNew.instance.encryptData(context, value))
    }

    //同步存储
    fun <T> putSync(key: String, value: T) {
        val k = getKey(key, value)
        if (k != null) {
            PreferencesRepository.putSyncData(k, value)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeBoolean(key: String) {
        // Each remove method passes a throwaway value only to pick the key type, e.g. false gives
        // a Boolean key and Int.MIN_VALUE an Int key; if the name is already cached, the cached
        // key is removed instead.
        val k = getKey(key, false)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeDouble(key: String) {
        val k = getKey(key, Double.MIN_VALUE)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeFloat(key: String) {
        val k = getKey(key, Float.MIN_VALUE)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeInt(key: String) {
        val k = getKey(key, Int.MIN_VALUE)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeLong(key: String) {
        val k = getKey(key, Long.MIN_VALUE)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    fun removeString(key: String) {
        // The name itself serves as the String value, so an uncached name always gets a String
        // key.
        val k = getKey(key, key)
        if (k != null) {
            PreferencesRepository.removeData(k)
        } else {
            LogUtils.e(TAG, "key = $key, unsupported type")
        }
    }

    //Key set
    const val KEY_UUID = "key_uuid"
    /**
     * Each constant's string is the stored preference name, so renaming one leaves values saved
     * under the old name unread, and each name should keep one value type across calls.
     */
    const val KEY_E_ID = "key_e_id"
    const val KEY_AGREED_USER_AGREEMENT = "key_agreed_user_agreement_v2"
    const val KEY_AGREED_USER_AGREEMENT_VERSION = "key_agreed_user_agreement_version"
    const val KEY_AGREED_WALLPAPER_AGREEMENT = "key_agreed_wallpaper_agreement"
    const val KEY_AGREED_BASIC_FUNCTION = "key_agreed_basic_function_v2"
    const val KEY_AGREEMENT_REPORTED_TYPE = "key_agreement_reported_type"
    const val KEY_SITE_SELECTION = "key_site_selection"
    const val KEY_ACCOUNT_TOKEN = "account_token"
    const val KEY_ACCOUNT_OLD_TOKEN = "account_old_token"
    const val KEY_ALREADY_LOGGED = "already_logged"
    const val KEY_RECENTLY_SENT_EMOJIS = "key_recently_sent_emojis"
    const val KEY_HIDE_RECOMMENDED_USER_LIST = "key_hide_recommended_user_list"
    const val KEY_SOFT_KEYBOARD_HEIGHT = "key_soft_keyboard_height"
    const val KEY_SEARCH_HISTORY = "key_search_history"
    const val KEY_CIRCLE_CATEGORIES = "key_circle_categories"
    const val KEY_SEARCH_FILTER_PARAMS = "key_search_filter_params"
    const val KEY_CLOSE_GLOBAL_NOTICE = "key_close_global_notice"
    const val KEY_CIRCLE_ARTICLE_LIST_SWITCH_ALL = "key_circle_article_list_switch_all"
    const val KEY_CIRCLE_ARTICLE_LIST_SWITCH_NORMAL = "key_circle_article_list_switch_normal"
    const val KEY_ARTICLE_LIST_SWITCH_FEEDS = "key_article_list_switch_feeds"
    const val KEY_ARTICLE_LIST_SWITCH_JOINED_CIRCLES = "key_article_list_switch_joined_circles"
    const val KEY_ARTICLE_LIST_SWITCH_DISCOVER = "key_article_list_switch_discover"
    const val KEY_SHOW_NOTIFICATION_PERMISSION_RATIONALE =
        "key_show_notification_permission_rationale"
    const val KEY_FIRST_DISPLAY_MINE_CIRCLES = "key_first_display_mine_circles"
    const val KEY_EXPLORE_SORT_TYPE = "key_explore_sort_type"
    const val KEY_SKIP_VERSION = "key_skip_version"
    const val KEY_APP_VERSION_INFO = "key_app_version_info"
    const val KEY_SERVER_LINK = "key_server_link"
    const val KEY_IS_DEBUG = "key_is_debug"
    const val KEY_CHECK_IN_TIPS = "key_check_in_tips"
    const val KEY_GLOBAL_SETTING_INFO = "global_setting_info"
    const val KEY_SPLASH_INFO = "key_splash_info"
    const val KEY_PUBLISHER_FEATURE_MORE_TIPS = "key_publisher_feature_more_tips"
    const val KEY_PUBLISHER_POLL_SELECT_COVER = "key_publisher_poll_select_cover"
    const val KEY_PUBLISHER_MOMENT_SHOW_UPLOAD_MEDIAS_TIPS =
        "key_publisher_moment_show_upload_medias_tips"
    const val KEY_SOCIAL_NOTIF_TURNED_OFF_TIME = "key_social_notif_turned_off_time"
    const val KEY_COMMENT_SWITCH = "key_comment_switch"
    const val KEY_TOPIC_CENTER_LIST_SORT_TYPE = "key_topic_center_list_sort_type"
    const val KEY_TOPIC_DETAIL_SORT_TYPE = "key_topic_detail_sort_type"
    const val KEY_TOPIC_SEARCH_HISTORY = "key_topic_search_history"
    const val KEY_ADD_WATER_MARK = "key_add_water_mark"
    const val KEY_ANALYTICS_COLLECTION = "key_analytics_collection"
    const val KEY_TEST_DOMAIN = "key_test_domain"
    const val KEY_TEST_TOKEN = "key_test_token"
    const val KEY_TEST_PRIVACY_AGREEMENT_URL = "key_test_privacy_agreement_url"
    const val KEY_TEST_H5_DOMAIN = "key_test_h5_domain"
}
