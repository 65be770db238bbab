/*
 * Hosts SiteSelectionFragment, with no arguments, in the container of its own layout through the
 * base class's fragment-hosting overrides.
 */
package com.oplus.community.screens

import android.os.Bundle
import com.oplus.community.screens.ui.SiteSelectionFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SiteSelectionActivity : Hilt_SiteSelectionActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_site_selection
    }

    override fun getContainerId(): Int = R.id.container

    override fun getFragmentClass(): Class<SiteSelectionFragment> = SiteSelectionFragment::class.java

    override fun getBundle(): Bundle? = null

    /**
     * The flag is assigned before super.onCreate, so it already holds false when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 不跳转到主页
        isGoToMainActivity = false
        super.onCreate(savedInstanceState)
    }
}
