/*
 * Opens a toolbar screen that shows the login panel shortly after the screen first resumes, then
 * finishes itself when the panel's callback fires. Up-navigation goes to the back dispatcher.
 */
package com.oplus.community.screens

import android.os.Bundle
import com.oplus.community.common.ui.setupToolBar
import com.oplus.community.common.ui.utils.LoginHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferLoginActivity : Hilt_TransferLoginActivity() {

    /**
     * This becomes true once the panel is scheduled, so later onResume calls do not open the panel
     * again.
     */
    private var isFirst: Boolean = false

    override fun getLayoutId(): Int {
        return com.oplus.community.common.ui.R.layout.activity_transfer_login
    }

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolBar(R.id.toolbar)
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            isFirst = true
            // Posting through the root view delays the panel by 100 ms after resume.
            mBinding?.root?.postDelayed({
                LoginHelper.showLoginPanel {
                    finish()
                }
            }, 100)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
