/*
 * Hosts MessageFragment in activity_container, with no app bar or loading view and a light status
 * bar. The companion builds the launch intent and starts the screen.
 */
package com.heytap.store.message.impl

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.message.fragment.MessageFragment
import com.heytap.store.message.impl.databinding.ActivityMessageBinding
import com.heytap.store.platform.tools.FragmentHelper

class MessageActivity : StoreBaseActivity<EmptyBaseVModel, ActivityMessageBinding>() {

    override val layoutId: Int = R.layout.activity_message

    /**
     * Evaluated once, giving the class's simple name, MessageActivity.
     */
    override val pageName: String by lazy { javaClass.simpleName }

    override val needAppBar: Boolean by lazy {
        false
    }

    override val needLoadingView: Boolean by lazy {
        false
    }

    override fun onCreateActivityFragment() {
        // Light mode turns the status-bar icons and text dark.
        BarUtils.setStatusBarLightMode(this, true)
        val messageMainFragment = MessageFragment()
        // The launching intent and the new fragment go to the report helper before the fragment is
        // added.
        ReportIntentUtil.reportPushMsgLandingPageFragment(intent,messageMainFragment)
        FragmentHelper.addFragment(
            supportFragmentManager,
            messageMainFragment,
            R.id.activity_container,
        )
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, MessageActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = intentFor(context)
            context.startActivity(intent)
        }
    }
}
