/*
 * Puts a new SplashFragment into the window's content view on first creation, with no layout of
 * its own; Hilt_SplashActivity injects the activity first.
 */
package com.oplus.community.screens

import android.os.Bundle
import com.oplus.community.screens.ui.SplashFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The splash page of route "splash/activity": [SplashFragment] shows the cached splash image and
 * moves on to the main page.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace keeps a single fragment in android.R.id.content, and commit runs
            // asynchronously, so the fragment attaches after onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashFragment.newInstance())
                .commit()
        }
    }
}
