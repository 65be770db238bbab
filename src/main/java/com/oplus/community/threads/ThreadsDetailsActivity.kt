/*
 * Hosts ThreadsDetailsFragment in the container of activity_threads_details and passes it no
 * arguments. Instead, the launch intent's thread id, SPU id and entry name go into an
 * activity-scoped ThreadsDetailsViewModel. The overridden base hooks pick the layout, container
 * and fragment class. initData runs before super.beforeInitView, so the view model holds the
 * intent values before the base setup continues. On destroy the soft keyboard is hidden, and the
 * base context is wrapped by getContextForStoreSDK.
 */
package com.oplus.community.threads

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.KEY_THREAD_ID
import com.oplus.community.common.utils.SoftInputUtils
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.shorts.R
import com.oplus.community.threads.details.ui.fragment.ThreadsDetailsFragment
import com.oplus.community.threads.details.ui.viewmodel.ThreadsDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThreadsDetailsActivity : Hilt_ThreadsDetailsActivity() {
    private val threadsDetailsViewModel: ThreadsDetailsViewModel by viewModels()

    override fun hasDisplayGlobalNotices(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_threads_details
    }

    override fun getBundle(): Bundle? {
        return null
    }

    override fun getContainerId(): Int {
        return R.id.container
    }

    override fun getFragmentClass(): Class<ThreadsDetailsFragment> {
        return ThreadsDetailsFragment::class.java
    }

    override fun beforeInitView() {
        // Must come before the base step so the view model is already filled when that step
        // proceeds.
        initData()
        super.beforeInitView()
    }

    /**
     * The shorts-specific thread id extra wins over KEY_THREAD_ID, and -1 is stored when neither
     * extra is present.
     */
    private fun initData() {
        BaseApp.getInstance().globalPresenter.loadStartData()
        // the "circle/article" route (LinkUtils' thread links, RouterUtils) gives the id as KEY_THREAD_ID
        threadsDetailsViewModel.threadsId =
            intent.getLongExtra("com.oplus.community.shorts.Extras.KEY_THREAD_ID", intent.getLongExtra(KEY_THREAD_ID, -1L))
        // spuId becomes null when the extra is absent, while entryName below keeps its existing
        // value in that case.
        threadsDetailsViewModel.spuId = intent.getStringExtra("com.oplus.community.shorts.Extras.KEY_SPU_ID")
        intent.getStringExtra("com.oplus.community.shorts.Extras.KEY_Entry_Name")?.let {
            threadsDetailsViewModel.entryName = it
        }
    }

    override fun onDestroy() {
        val view = window.decorView
        // Hides the keyboard through the decor view before the base teardown runs.
        SoftInputUtils.hideSoftInputForView(view)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(getContextForStoreSDK(newBase))
    }
}
