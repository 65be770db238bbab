/*
 * Wires a back-press callback into an activity's OnBackPressedDispatcher and decides what a back
 * press does. Construction registers the helper as a lifecycle observer. onCreate then adds
 * pressedCallback to the dispatcher, and setEnabled switches interception on or off. While it is
 * enabled, a back press either finishes the activity or goes to enableBackTwiceCallback.
 */
package com.platform.usercenter.support.base

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcherHelper(
    var activity: FragmentActivity,
    var interceptor: Boolean = false,
    var enableBackTwiceCallback: ((OnBackPressedDispatcherHelper) -> Boolean)? = null
) : DefaultLifecycleObserver {
    /**
     * Declared before the init block so it already exists if addObserver dispatches onCreate at
     * once for an activity that is already created. It starts enabled only when interceptor is
     * true.
     */
    val pressedCallback = object : OnBackPressedCallback(interceptor) {
        override fun handleOnBackPressed() {
            handleActivityOnBackPressed()
        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * With no enableBackTwiceCallback the activity is finished. Otherwise the callback receives
     * this helper and alone decides what happens.
     */
    private fun handleActivityOnBackPressed() {
        when (enableBackTwiceCallback) {
            null -> activity.finish()
            else -> enableBackTwiceCallback?.invoke(this)
        }
    }

    /**
     * Only an AppCompatActivity owner gets the callback. Registering it with the activity as
     * LifecycleOwner lets the dispatcher drop it on destroy. setEnabled re-applies the current
     * interceptor, which may have changed after construction.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        (owner as? AppCompatActivity)?.let {
            it.onBackPressedDispatcher.addCallback(it, pressedCallback)
            setEnabled(interceptor)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * An enabled callback takes the back press. A disabled one lets the press go to the next
     * callback or to default handling.
     */
    fun setEnabled(interceptor: Boolean) {
        pressedCallback.isEnabled = interceptor
    }

    companion object {
        @JvmStatic
        fun injected(
            activity: FragmentActivity,
            interceptor: Boolean = false,
            callback: ((OnBackPressedDispatcherHelper) -> Boolean)? = null
        ) = OnBackPressedDispatcherHelper(activity, interceptor, callback)
    }
}
