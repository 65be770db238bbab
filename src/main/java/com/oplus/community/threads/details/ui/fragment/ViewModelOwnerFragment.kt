/*
 * Returns the same wrapped fragment on every call, giving a lazy producer of that fragment.
 */
package com.oplus.community.threads.details.ui.fragment

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFragment(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
