/*
 * Each call commits its own transaction allowing state loss, so it may run after
 * onSaveInstanceState, but the change can be lost when state is restored.
 */
package com.heytap.store.businessbase.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Show, hide and add fragments of one container (a screen that switches between its pages).
 */
object FragmentUtils {

    fun hideFragment(fm: FragmentManager, fragment: Fragment) {
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    fun showFragment(fm: FragmentManager, fragment: Fragment) {
        fm.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    fun addFragment(fm: FragmentManager, @IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        // The class name serves as both tag and back-stack name, so two fragments of one class
        // share a tag.
        val transaction = fm.beginTransaction().add(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
        // Runs the commit now, so the fragment is attached by the time this returns.
        fm.executePendingTransactions()
    }
}
