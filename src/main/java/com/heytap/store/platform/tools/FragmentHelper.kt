/*
 * Adds the fragment under the optional tag; the commit is scheduled rather than run at once, and
 * is allowed after state is saved, when it may be lost.
 */
package com.heytap.store.platform.tools

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
