/*
 * Keeps a stack of WebProFragment pages in one activity's R.id.webpro_activity_decor container. On
 * a fresh start, onInitInstanceState builds the root page from intent extras and adds it under the
 * fixed tag "@webext_root_tag". Later pages come in through push, each under a timestamp tag that
 * also names its back-stack entry. top uses that entry name to find the newest page, or falls back
 * to the root. onBackPressed and pop act on that stack, and popping the root finishes the
 * activity.
 */
package com.heytap.webpro.core

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.heytap.webpro.R

internal class StyleFragmentManager constructor(private val activity: FragmentActivity) {
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * The tag doubles as the back-stack entry name, which is how top() maps an entry back to its
     * fragment.
     */
    private fun generateTag() = SystemClock.uptimeMillis().toString()

    /**
     * Returns false when no page is found or the top page's goBack returns false, so the caller
     * can fall back to default back handling.
     */
    fun onBackPressed(): Boolean = top()?.goBack() ?: false

    fun onInitInstanceState(savedInstanceState: Bundle?, webViewSaveState: Boolean) {
        val fragment = activity.intent.getSerializableExtra("\$webext_fragment") as? Class<out WebProFragment>
        // Only on a fresh creation: after recreation the fragment manager restores the root
        // itself, so adding it again would duplicate it.
        if (savedInstanceState == null && fragment != null) {
            val uri = activity.intent.getParcelableExtra<Parcelable>("\$webext_uri") as? Uri
            if (uri != null) {
                WebProFragment.Builder()
                    .setUri(uri)
                    .addBundle(activity.intent.getBundleExtra("\$webext_ext_bundle"))
                    .build(activity, fragment)
                    .apply {
                        if (!webViewSaveState) {
                            setWebViewSaveInstanceState(false)
                        }
                    }
                    .let {
                        // The root is added without addToBackStack, so backStackEntryCount counts
                        // only pushed pages and the root is never popped by the back stack.
                        fragmentManager.beginTransaction()
                            .add(R.id.webpro_activity_decor, it, "@webext_root_tag")
                            .commitAllowingStateLoss()
                    }
            }
        }
    }

    fun pop(fragment: WebProFragment) {
        // The root has no back-stack entry, so closing it means closing the whole activity.
        if (fragment.tag == "@webext_root_tag") {
            activity.finish()
        } else {
            // Synchronously removes the newest back-stack entry, which is the most recently pushed
            // page.
            fragmentManager.popBackStackImmediate()
        }
    }

    fun push(fragment: WebProFragment) {
        val tag = generateTag()
        fragmentManager.beginTransaction()
            .add(R.id.webpro_activity_decor, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun top(): WebProFragment? {
        val backStackEntryCount = fragmentManager.backStackEntryCount

        // With an empty back stack only the root can be showing; this yields null if no root was
        // ever added.
        if (backStackEntryCount <= 0) return fragmentManager.findFragmentByTag("@webext_root_tag") as WebProFragment?

        return fragmentManager.getBackStackEntryAt(backStackEntryCount - 1)?.name?.let {
            fragmentManager.findFragmentByTag(it) as WebProFragment?
        }
    }
}
