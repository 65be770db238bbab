/*
 * Defines the actions a profile screen can trigger. Methods with empty default bodies are
 * optional, and the rest must be implemented.
 */
package com.oplus.community.common.ui.helper

import com.oplus.community.common.Config
import com.oplus.community.common.entity.CreditConfig
import com.oplus.community.common.entity.UserInfo

interface ProfileHandler {
    fun setHeaderTextColors(forceDarkMode: Boolean) {}

    fun humanReadableNumber(count: Long): String

    fun showFollowing()

    fun showFollowers()

    fun viewPosts()

    fun follow() {}

    fun unFollow() {}

    fun messagesTo(userInfo: UserInfo?) {}

    fun unblock() {}

    fun openMedalList(userInfo: UserInfo?)

    fun openPointMall() {}

    fun isEmpty(content: String?): Boolean {
        // Only null or the zero-length string counts as empty. Whitespace-only content does not.
        return content == null || content.isEmpty()
    }

    /**
     * 当且仅当后台配置了国家码且为外销应用时才显示积分中心入口
     */
    fun CreditConfig?.shouldShowPointCenterEntrance(): Boolean {
        // A null config or an empty countryCode returns false, whatever isExportApp returns.
        return (!this?.countryCode.isNullOrEmpty()) && Config.isExportApp()
    }
}
