/*
 * Wraps a fixed fragment as a function that returns that same fragment on every call.
 */
package com.oplus.community.threads.details.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider6(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
