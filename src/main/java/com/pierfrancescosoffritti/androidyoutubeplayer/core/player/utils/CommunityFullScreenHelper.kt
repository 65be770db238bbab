/*
 * Moves a player view out of its layout and into the activity's decor view to show it full screen,
 * and later puts it back. enterFullScreen and exitFullScreen return early if the state already
 * matches, swap the view, then notify listeners and update the button. Entering saves the parent,
 * index, size and layout params, and leaves a placeholder YouTubePlayerView in the old slot. The
 * parent is pushed onto a stack shared by every helper, and exiting pops the last entry. Entering
 * also hides the system bars and forces landscape, and exiting restores them.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.getActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashSet
import java.util.LinkedList

/**
 * Player view full screen helper.
 */
class CommunityFullScreenHelper(private val targetView: View) {
    protected var gobackFullscreenTime: Long = 0
    /**
     * Only enterFullScreen and exitFullScreen change this, and each sets it before the view is
     * swapped.
     */
    var isFullScreen: Boolean = false
        private set
    protected var gotoFullscreenTime: Long = 0
    protected var context: Context? = null
    /**
     * blockWidth, blockHeight, blockLayoutParams and blockIndex are captured in gotoFullscreen,
     * and gotoNormalScreen reuses the index and params to reinsert the view.
     */
    protected var blockWidth: Int = 0
    protected var blockHeight: Int = 0
    protected var blockLayoutParams: LayoutParams? = null
    protected var blockIndex: Int = 0
    /**
     * When set, its selected state follows isFullScreen after each switch.
     */
    var fullScreenButton: ImageView? = null

    /**
     * Registered full screen listeners.
     */
    private val fullScreenListeners: MutableSet<YouTubePlayerFullScreenListener> =
        LinkedHashSet<YouTubePlayerFullScreenListener>()

    /**
     * Puts a placeholder player view where the target view was.
     */
    private fun cloneYoutubeView(vg: ViewGroup) {
        try {
            // The placeholder takes the target's id and its last measured size as a minimum size,
            // so the old slot keeps its dimensions.
            val iv: View = YouTubePlayerView(vg.context)
            iv.id = targetView.id
            iv.minimumWidth = blockWidth
            iv.minimumHeight = blockHeight
            // gotoNormalScreen later removes whatever child sits at blockIndex, so the parent's
            // children must not shift while in full screen.
            vg.addView(iv, blockIndex, blockLayoutParams)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    /**
     * Switch to full screen.
     */
    private fun gotoFullscreen() {
        // Hides any open soft keyboard before the layout changes.
        val im = targetView.context.getSystemService(InputMethodManager::class.java)
        if (im != null) {
            im.hideSoftInputFromWindow(targetView.windowToken, 0)
        }
        val activity = targetView.context.getActivity()
        gotoFullscreenTime = System.currentTimeMillis()
        // The cast throws if the target has no ViewGroup parent, so the view must be attached
        // before entering full screen.
        val vg = targetView.parent as ViewGroup
        context = vg.context
        blockLayoutParams = targetView.layoutParams
        blockIndex = vg.indexOfChild(targetView)
        blockWidth = targetView.width
        blockHeight = targetView.height
        // The view is detached first because a view can have only one parent.
        vg.removeView(targetView)
        this.cloneYoutubeView(vg)

        // Pushed last, so the matching exit pops this same parent.
        containerList.add(WeakReference(vg))

        // The cast throws if no Activity is found, so full screen needs an Activity-backed
        // context.
        val decor =
            (activity?.window?.decorView) as ViewGroup
        val params: FrameLayout.LayoutParams?
        params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // MATCH_PARENT inside the decor view makes the player cover the whole window.
        targetView.setLayoutParams(params)

        decor.addView(targetView, params)
        val windowInsetsController =
            WindowInsetsControllerCompat(activity!!.window, targetView)
        // Hide the system bars
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        hideStatusBar(activity.window)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // hideSystemUI saves the current flags before replacing them.
        hideSystemUI(activity.window)
    }

    /**
     * Return to normal screen.
     */
    private fun gotoNormalScreen() {
        gobackFullscreenTime = System.currentTimeMillis()
        val activity = targetView.context.getActivity()
        if (activity != null) {
            val decor: ViewGroup? =
                activity.window.decorView as ViewGroup
            // The view is detached from the decor view before it goes back to its old parent.
            decor!!.removeView(targetView)

            // LinkedList.last throws NoSuchElementException if the stack is empty.
            val el = containerList.last
            val vg = el.get()
            // If the parent has already been collected, the view is not reattached, but the entry
            // is still popped below.
            if (vg != null) {
                // Removes the placeholder, then puts the target back at the same index with its
                // saved params.
                vg.removeViewAt(blockIndex)
                vg.addView(targetView, blockIndex, blockLayoutParams)
            }
            containerList.removeLast()
            val windowInsetsController = WindowInsetsControllerCompat(
                activity.window,
                targetView
            )
            // Show the system bars again
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
            showStatusBar(activity.window)
            // Sets portrait on exit; the orientation from before entering is not saved.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            showSystemUI(activity.window)
        }
    }

    private fun hideStatusBar(window: Window?) {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun showStatusBar(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Holds the decor view's systemUiVisibility from just before the last hideSystemUI call.
     */
    private var currentSystemUiOptions = 0

    private fun hideSystemUI(window: Window?) {
        // Without a window, 0 is stored and then restored on exit.
        currentSystemUiOptions = window?.decorView?.systemUiVisibility ?: 0
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun showSystemUI(window: Window?) {
        window?.decorView?.systemUiVisibility = currentSystemUiOptions
    }


    /**
     * Register full screen change listener.
     *
     * @param fullScreenListener full screen change listener
     * @return true if the listener was not registered yet
     */
    fun addFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener): Boolean {
        // Because the set is a LinkedHashSet, a duplicate is ignored and listeners are notified in
        // the order they were added.
        return this.fullScreenListeners.add(fullScreenListener)
    }

    /**
     * Switch to full screen display.
     */
    fun enterFullScreen() {
        if (this.isFullScreen) {
            return
        }

        // The flag is set before the view swap, so the state reads as full screen while listeners
        // are called.
        this.isFullScreen = true
        this.gotoFullscreen()
        val iterator = this.fullScreenListeners.iterator()

        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onYouTubePlayerEnterFullScreen()
        }
        if (fullScreenButton != null) fullScreenButton!!.isSelected = true
    }

    /**
     * Exit full screen display.
     */
    fun exitFullScreen() {
        if (!this.isFullScreen) {
            return
        }

        this.isFullScreen = false
        this.gotoNormalScreen()
        for (listener in this.fullScreenListeners) {
            listener.onYouTubePlayerExitFullScreen()
        }
        if (fullScreenButton != null) fullScreenButton!!.isSelected = false
    }

    /**
     * Remove this full-screen change listener.
     *
     * @param fullScreenListener full screen change listener
     * @return Is there any original value in fullScreenListeners
     */
    fun removeFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener): Boolean {
        // Returns false if the listener was never registered.
        return this.fullScreenListeners.remove(fullScreenListener)
    }

    /**
     * Switch full screen state.
     */
    fun toggleFullScreen() {
        // The choice depends only on isFullScreen, so a second toggle undoes the first.
        if (this.isFullScreen) this.exitFullScreen()
        else this.enterFullScreen()
    }

    companion object {
        /**
         * This stack is shared by every helper instance: each enter pushes one entry and each exit
         * pops the newest, so nested full screens unwind in reverse order. Weak references let the
         * parents be garbage collected.
         */
        var containerList: LinkedList<WeakReference<ViewGroup>> = LinkedList()
    }
}
