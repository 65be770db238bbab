package com.oplus.community.common.ui.helper

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.ui.action.atpeople.AtPeopleResult
import com.oplus.community.common.ui.action.atpeople.RefererInfo

/**
 * Launches the AtPeopleResult contract and hands the chosen user to the latest callback.
 * registerUser must run while the fragment is being created, before insertUser is called, or the
 * launch silently does nothing.
 */
class InsertUserHelper {

    private var insertUser: ActivityResultLauncher<RefererInfo>? = null
    private var handleUser: ((SlimUserInfo) -> Unit)? = null

    /**
     * 跳转到添加成员界面
     */
    fun insertUser(refererInfo: RefererInfo, handleUser: ((SlimUserInfo) -> Unit)?) {
        this.handleUser = handleUser
        insertUser?.launch(refererInfo)
    }

    /**
     * 初始化 [ActivityResultLauncher]，用于处理 [SlimUserInfo]
     */
    fun registerUser(fragment: Fragment) {
        insertUser = fragment.registerForActivityResult(AtPeopleResult()) {
            // A null result, as when the user cancels, leaves the callback uncalled.
            it?.let { user -> handleUser?.invoke(user) }
        }
    }
}
