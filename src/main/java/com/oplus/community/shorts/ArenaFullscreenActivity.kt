/*
 * Sets up the short-video screen. The feed fragment is placed once, and a collector on a stored
 * flag keeps a guide fragment added over it exactly while the flag is true. The base context is
 * replaced in attachBaseContext, before anything else reads it.
 */
package com.oplus.community.shorts

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.datastore.DataStore
import com.oplus.community.shorts.common.Constants
import com.oplus.community.shorts.ui.fragment.ArenaFullscreenFragment
import com.oplus.community.shorts.ui.fragment.GuideFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The short-video feed (Destination.Page.VIDEO_FEED): hosts ArenaFullscreenFragment, which shares
 * its view models through activityViewModels(), and the swipe guide on top of it until the guide has been seen once.
 */
@AndroidEntryPoint
class ArenaFullscreenActivity : Hilt_ArenaFullscreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arena_fullscreen)
        // After recreation the fragment manager restores the feed fragment itself, so replacing it
        // again would throw the restored one away.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                replace(R.id.container, ArenaFullscreenFragment())
            }
        }
        lifecycleScope.launch {
            // Defaults to true, so the guide shows until the flag is stored as false. The tag
            // lookup makes repeated values harmless: true followed by true adds only one guide,
            // and on recreation the restored guide is found instead of a second one being added.
            DataStore.getFlow(Constants.KEY_DISPLAY_GUIDE_PAGE, true).collect { showGuide ->
                val guide = supportFragmentManager.findFragmentByTag(GuideFragment.TAG)
                supportFragmentManager.commitNow {
                    if (showGuide && guide == null) add(R.id.container, GuideFragment(), GuideFragment.TAG)
                    if (!showGuide && guide != null) remove(guide)
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase.getContextForStoreSDK())
    }
}
