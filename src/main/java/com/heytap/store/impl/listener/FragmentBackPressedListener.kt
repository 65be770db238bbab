/*
 * Lets a fragment claim a back press before its host handles it.
 */
package com.heytap.store.impl.listener

interface FragmentBackPressedListener {
    fun onBack(): Boolean    // return true if you handled, false if you did NOT
}
