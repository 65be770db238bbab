/*
 * Provides helpers for the signed-in user. isOwner compares an id against the logged-in user.
 * logout clears stored flags, the app session, the analytics identity, cookies and the account
 * token. removeAgreementStatus resets stored agreement answers, but only on domestic builds.
 */
package com.oplus.community.common.utils

import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.datastore.DataStore
import com.therouter.TheRouter

object UserInfoUtils {
    fun isOwner(userId: Long?): Boolean {
        // A null id is never the owner, even when no user is logged in and loginUser is null.
        return userId != null && BaseApp.instance.loginUser?.id == userId
    }

    suspend fun logout() {
        DataStore.removeBoolean("key_social_notif_turned_off_time")
        DataStore.removeBoolean("already_logged")
        DataStore.removeString("key_comment_switch")
        DataStore.removeString("key_e_id")
        BaseApp.instance.logout()
        AnalyticsHelper.setUserId(null, null)
        AnalyticsHelper.setUserProperty("Uid", null)
        ServiceCreatorHelper.cleanCookie()
        OPRequestUtils.removeAccountToken()
        // The last logout step asks the router to run the clean_images action.
        TheRouter.build("splash://action/clean_images").action()
    }

    fun removeAgreementStatus() {
        // Outside the domestic build, the agreement keys are left in place.
        if (Config.isDomesticApp()) {
            DataStore.removeBoolean("key_agreed_user_agreement_v2")
            DataStore.removeBoolean("key_agreed_basic_function_v2")
            DataStore.removeBoolean("key_agreement_reported_type")
            DataStore.removeInt("key_agreed_user_agreement_version")
        }
    }
}
