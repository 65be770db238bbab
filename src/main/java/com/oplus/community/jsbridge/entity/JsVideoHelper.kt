/*
 * Shows a WebView's custom video view fullscreen and then returns to the page. initVideoParams
 * must run first, because the show, hide and generate methods read its lateinit fields.
 * showFullScreenForVideo wraps the view in a black holder on the decor view, stores the view and
 * callback, saves the system UI flags and hides the bars. hideFullScreenForVideo detaches the
 * holder, notifies the callback, shows the WebView and brings back the bars and the saved flags.
 * currentVideoLayout being non-null is what marks a video as fullscreen for both paths.
 */
package com.oplus.community.jsbridge.entity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

/**
 * The helper class for video js bridge. It wraps the video of the webview into a fullscreen
 * container on top of the activity's decor view and restores the webview afterwards.
 */
class JsVideoHelper {

    /**
     * Non-null only between a successful show and the next hide; both public entry points check it
     * first.
     */
    private var currentVideoLayout: View? = null
    private var fullscreenContainer: FrameLayout? = null
    /**
     * Decor view flags saved on entry and written back on exit; a second show is refused while one
     * is active, so these flags are not replaced mid-session.
     */
    private var currentSystemUiOptions = 0
    private var showVideoLayoutCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * One params object serves both for the video inside the holder and for the holder inside the
     * decor view, filling the parent each time.
     */
    private val fullScreenParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    private lateinit var webView: WebView
    private lateinit var context: FragmentActivity

    fun initVideoParams(activity: FragmentActivity, webView: WebView) {
        this.context = activity
        this.webView = webView
    }

    private fun hideStatusBar(window: Window?, view: View?) {
        window ?: return
        view ?: return
        val insetsController = WindowInsetsControllerCompat(
            window,
            view,
        )
        insetsController.hide(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.navigationBars(),
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }

    private fun showStatusBar(window: Window?, view: View?) {
        window ?: return
        view ?: return
        val insetsController = WindowInsetsControllerCompat(
            window,
            view,
        )
        insetsController.show(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.navigationBars(),
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI(window: Window?) {
        // Falls back to 0 without a window or decor view, so a later restore would then clear
        // every flag.
        currentSystemUiOptions = (window?.decorView?.systemUiVisibility ?: 0)

        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    @Suppress("DEPRECATION")
    private fun showSystemUI(window: Window?) {
        window?.decorView?.systemUiVisibility = currentSystemUiOptions
    }

    fun showFullScreenForVideo(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        view ?: return
        // A second request while a video is shown is declined by reporting the new view as hidden
        // at once; `?: Unit` keeps the early return typed Unit when callback is null.
        if (currentVideoLayout != null) return callback?.onCustomViewHidden() ?: Unit
        // Closes any soft keyboard so it does not sit over the fullscreen video.
        context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        fullscreenContainer = FullScreenHolder(context).apply {
            addView(view, fullScreenParams)
        }

        (context.window.decorView as? FrameLayout)?.addView(fullscreenContainer, fullScreenParams)
        currentVideoLayout = view
        showVideoLayoutCallback = callback

        // hideSystemUI runs before status bar hiding, so the saved flags are those in effect
        // before fullscreen and hold none of its changes.
        hideSystemUI(context.window)

        hideStatusBar(context.window, view)
    }

    fun hideFullScreenForVideo() {
        // Does nothing when no video is fullscreen, so extra calls have no effect.
        currentVideoLayout ?: return

        (context.window.decorView as? FrameLayout)?.apply {
            removeView(fullscreenContainer)
        }
        fullscreenContainer = null
        currentVideoLayout = null
        // Tells the web content that the custom view has been dismissed.
        showVideoLayoutCallback?.onCustomViewHidden()
        webView.visibility = View.VISIBLE

        // Bars are shown before the saved flags are written back, so those saved flags are the
        // last UI state applied.
        showStatusBar(context.window, webView)
        showSystemUI(context.window)
    }

    fun generateVideoFrameLayout(): View = FrameLayout(context).apply {
        // -1 is MATCH_PARENT, so the frame fills its parent in both directions.
        this.layoutParams = ViewGroup.LayoutParams(-1, -1)
    }

    /** Black fullscreen container that consumes all touch events. */
    class FullScreenHolder(context: Context) : FrameLayout(context) {
        init {
            setBackgroundColor(context.resources.getColor(android.R.color.black))
        }

        /**
         * Returning true claims every touch the video does not take, so it never reaches the page
         * beneath.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean = true
    }
}
