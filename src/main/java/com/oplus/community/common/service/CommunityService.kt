/*
 * Declares platform checks and Bundle processing; the account-app and US-user checks default to
 * false.
 */
package com.oplus.community.common.service

import android.os.Bundle

interface CommunityService {
    fun isWebLogin(): Boolean

    fun isColorOs(): Boolean

    fun process(data: Bundle)
    fun isHasAccountApp(): Boolean = false

    fun isUserOfUS(): Boolean = false
}
