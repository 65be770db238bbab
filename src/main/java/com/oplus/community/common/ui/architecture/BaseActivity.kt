package com.oplus.community.common.ui.architecture

import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import com.therouter.TheRouter

/**
 * Base class for [Activity]
 *
 * Provide [generateViewDataBinding], [beforeInitView] and [afterInitView] methods for extension
 * of activity's view initialization.
 */
abstract class BaseActivity : DataBindingActivity() {

    /**
     * Empty hooks so subclasses only override what they need.
     */
    override fun afterInitView(savedInstanceState: Bundle?) {}
    override fun beforeInitView() {}

    /**
     * Has [standalone] true if [BaseActivity] is used standalone which has
     * no host activity.
     */
    protected var standalone: Boolean = false

    /**
     * According [isGoToMainActivity] true is will go to [MainActivity].
     */
    protected var isGoToMainActivity = true

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-standalone screen that is the root of its task, for example one opened from a
        // link, sends back presses to the main screen instead of closing the app.
        if (!standalone && isGoToMainActivity && isTaskRoot && !isMainActivity()) {
            // The callback is registered after super.onCreate and replaces the default back
            // behaviour for the whole life of the activity.
            onBackPressedDispatcher.addCallback {
                TheRouter.build("main/activity").navigation(this@BaseActivity)
                // Finishes after the navigation so the user lands on the main screen rather than
                // an empty task.
                finishAfterTransition()
            }
        }
    }

    /**
     * The main activity overrides this to true so it never redirects to itself.
     */
    open fun isMainActivity() = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
    }

    private companion object {
        private const val TAG = "BaseActivity"
    }
}
