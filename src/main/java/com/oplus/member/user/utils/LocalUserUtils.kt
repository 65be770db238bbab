/*
 * Tells whether account info is absent: null, or all four checked fields empty, counts as empty.
 */
package com.oplus.member.user.utils

import com.platform.usercenter.account.ams.ipc.AcAccountInfo

object LocalUserUtils {
    @JvmStatic
    fun isAccountInfoEmpty(accountInfo: AcAccountInfo?): Boolean {
        if (accountInfo == null) {
            return true
        }
        // One non-empty field among userName, accountName, ssoid or avatarUrl makes the info
        // non-empty.
        return accountInfo.userName.isEmpty()
                && accountInfo.accountName.isEmpty()
                && accountInfo.ssoid.isEmpty()
                && accountInfo.avatarUrl.isEmpty()
    }

    fun emptyAccountInfo(): AcAccountInfo {
        // Built from four empty strings.
        return AcAccountInfo("", "", "", "")
    }
}
