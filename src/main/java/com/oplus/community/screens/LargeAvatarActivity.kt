/*
 * Shows a user's avatar at large size. The user is read from the launching intent in
 * beforeInitView, then given to the data-bound layout in afterInitView after the toolbar is set
 * up, and toolbar up-navigation goes to the back dispatcher.
 */
package com.oplus.community.screens

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.entity.LiteUser
import com.oplus.community.common.ui.setupToolBar
import com.oplus.community.screens.databinding.ActivityLargeAvatarBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LargeAvatarActivity: Hilt_LargeAvatarActivity() {

    private var mUserInfo: LiteUser? = null

    override fun beforeInitView() {
        // This stays null when the extra is absent, and the binding then receives null.
        mUserInfo = intent.getParcelableExtra<LiteUser>("key_user_info")
    }

    override fun afterInitView(
        savedInstanceState: Bundle?
    ) {
        setupToolBar(R.id.toolbar)
        (mBinding as? ActivityLargeAvatarBinding)?.userInfo = mUserInfo
    }

    override fun getLayoutId(): Int = R.layout.activity_large_avatar

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
