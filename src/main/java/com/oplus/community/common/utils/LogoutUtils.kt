/*
 * logoutAndNotify logs out through the global presenter, clears stored user info, posts the logout
 * event and then runs its callback. handleSessionExpired shows the expiry toast before calling its
 * callback.
 */
package com.oplus.community.common.utils

import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.resources.R

suspend fun logoutAndNotify(block: (() -> Unit)?) {
    BaseApp.getInstance().globalPresenter.logout(2)
    UserInfoUtils.logout()
    LiveDataBus.get("event_user_login_out").post(Unit)
    block?.invoke()
}

fun handleSessionExpired(exception: UnauthorizedException, mainLock: (() -> Unit)?) {
    exception.showToast(R.string.community_login_session_expired)
    mainLock?.invoke()
}
