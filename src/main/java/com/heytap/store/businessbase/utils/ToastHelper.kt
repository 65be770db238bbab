/*
 * Shows short messages in two ways. The first adds a cached view directly to the WindowManager as
 * a non-focusable, untouchable overlay, and a Timer removes it after 1600 ms. The second wraps a
 * cached view in a platform Toast. Each public function inflates its layout once into a file-level
 * field, writes the text into tv_content, and builds the position before handing off. The overlay
 * path first detaches every cached view that is still attached and cancels the pending timer,
 * while the Toast path cancels the previous Toast. The @Synchronized functions lock on the file's
 * class, which serialises their access to the shared views, toast and timer.
 */
package com.heytap.store.businessbase.utils

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.R
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.SizeUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Inflated on first use and then reused for every top message; while it is added to a window its
 * parent is non-null, which showToastAnim relies on.
 */
private var addTopStyleView: View? = null

private var addCentralStyleView: View? = null

private var addShareCentralStyleView: View? = null

private var addBottomStyleView: View? = null

private var addCopyStyleView: View? = null

private var addCartStyleView: View? = null

private var baseStyleView: View? = null

/**
 * The last Toast shown; it is cancelled before the next one is created.
 */
private var toast: Toast? = null

/**
 * Holds the pending removal of the current overlay and is replaced on every overlay show.
 */
private var timer: Timer? = null

/**
 * Resolves the text through ResourcesHelper, not through the given context. The default yOffset is
 * read from dp_80 on each call.
 */
fun showTopToast(
    context: Context,
    @StringRes contentRes: Int,
    xOffset: Int = 0,
    yOffset: Int = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_80)
) {
    showTopToast(context, ResourcesHelper.getAppString(contentRes), xOffset, yOffset)
}

fun showCentralToast(
    context: Context,
    @StringRes contentRes: Int
) {
    showCentralToast(context, ResourcesHelper.getAppString(contentRes))
}

fun showBottomToast(
    context: Context,
    @StringRes contentRes: Int,
    xOffset: Int = 0,
    yOffset: Int = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_80)
) {
    showBottomToast(context, ResourcesHelper.getAppString(contentRes), xOffset, yOffset)
}

@Synchronized
fun showTopToast(
    context: Context,
    content: String,
    xOffset: Int = 0,
    yOffset: Int = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_80)
) {
    if (addTopStyleView == null) {
        addTopStyleView = LayoutInflater.from(context).inflate(R.layout.view_toast_top_bottom, null)
    }

    addTopStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content).text = content

    // No window type is set, so the default application type is used. If the context's
    // WindowManager rejects the view, showToastAnim logs the error instead of throwing.
    val toastParams = WindowManager.LayoutParams()
    toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.width = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.x = xOffset
    // With TOP gravity, y pushes the view down from the top edge.
    toastParams.y = yOffset
    toastParams.format = PixelFormat.TRANSLUCENT
    toastParams.windowAnimations = R.style.ToastAnim
    // NOT_FOCUSABLE keeps key input with the app window, NOT_TOUCHABLE lets touches pass through,
    // and KEEP_SCREEN_ON holds the screen on while the overlay shows.
    toastParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    toastParams.gravity = Gravity.TOP
    showToastAnim(context, addTopStyleView!!, toastParams)
}

@Synchronized
fun showCentralToast(
    context: Context,
    content: String
) {
    if (addCentralStyleView == null) {
        addCentralStyleView = LayoutInflater.from(context).inflate(R.layout.view_toast_central, null)
    }
    addCentralStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content).text = content

    val toastParams = WindowManager.LayoutParams()
    toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.width = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.format = PixelFormat.TRANSLUCENT
    toastParams.windowAnimations = R.style.ToastAnim
    toastParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // CENTER with no x or y set places the view at the exact centre.
    toastParams.gravity = Gravity.CENTER
    showToastAnim(context, addCentralStyleView!!, toastParams)
}

@Synchronized
fun showBottomToast(
    context: Context,
    content: String,
    xOffset: Int = 0,
    yOffset: Int = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_80)
) {
    if (addBottomStyleView == null) {
        addBottomStyleView = LayoutInflater.from(context).inflate(R.layout.view_toast_top_bottom, null)
    }
    addBottomStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content).text = content

    val toastParams = WindowManager.LayoutParams()
    toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    // Unlike the top variant, which shares this layout, the bottom overlay spans the full window
    // width.
    toastParams.width = WindowManager.LayoutParams.MATCH_PARENT
    toastParams.x = xOffset
    toastParams.y = yOffset
    toastParams.format = PixelFormat.TRANSLUCENT
    toastParams.windowAnimations = R.style.ToastAnim
    toastParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // With BOTTOM gravity, y lifts the view up from the bottom edge.
    toastParams.gravity = Gravity.BOTTOM
    showToastAnim(context, addBottomStyleView!!, toastParams)
}

@Synchronized
fun showToast(
    context: Context,
    @StringRes contentRes: Int
) {
    showToast(context, ResourcesHelper.getAppString(contentRes))
}

@Synchronized
fun showToast(
    context: Context,
    content: String
) {
    if (baseStyleView == null) {
        // Passing attachToRoot false returns the layout root itself rather than attaching it
        // anywhere.
        baseStyleView = LayoutInflater.from(context).inflate(R.layout.view_general_toast, null, false)
    }
    baseStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content).text = content

    // Goes through the Toast path, not the overlay, placed dp_100 above the bottom.
    showToast(context, baseStyleView!!, Gravity.BOTTOM, 0, ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_100))
}

/**
 * Uses the application context from ContextGetterUtils, so no activity is needed. Any exception is
 * printed and swallowed, so no message appears.
 */
fun showBottomCenterToast(tip: String){
    try {
        if (addCartStyleView==null) {
            addCartStyleView = LayoutInflater.from(ContextGetterUtils.getApp())
                .inflate(R.layout.view_notification_successfully_toast, null)
        }
        // The safe call means a layout without tv_content keeps its old text instead of throwing.
        addCartStyleView?.findViewById<AppCompatTextView>(R.id.tv_content)?.apply {
            text = tip
        }
        showToast(ContextGetterUtils.getApp(),addCartStyleView!!, Gravity.BOTTOM, 0,
            SizeUtils.dp2px(47f) +SizeUtils.dp2px(12f))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}



@Synchronized
private fun showToast(
    context: Context, view: View,
    gravity: Int,
    xOffset: Int,
    yOffset: Int
    ) {
    // Cancelling first makes a new message replace the old one instead of waiting behind it.
    toast?.cancel()
    val parent = view.parent
    // A View can have only one parent, so the reused view is detached from any ViewGroup before
    // being given to the new Toast.
    if (parent is ViewGroup) {
        parent.removeView(view)
    }
    toast = Toast(context).apply {
        setView(view)
    }
    toast?.setGravity(
        gravity,
        xOffset, yOffset
    )
    // LENGTH_LONG is only a hint; the platform decides how long the Toast stays.
    toast?.setDuration(Toast.LENGTH_LONG)
    toast?.show()
}


@Synchronized
fun showCopyLinkToast(context: Context, tip: String?) {
    if (addCopyStyleView == null) {
        addCopyStyleView =    LayoutInflater.from(context)
            .inflate(R.layout.view_toast_copy_success, null)
    }
    val tvView = addCopyStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content)
    // A null tip shows an empty line instead of failing.
    tvView.text = tip ?: ""

    val toastParams = WindowManager.LayoutParams()
    toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.width = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.format = PixelFormat.TRANSLUCENT
    toastParams.windowAnimations = R.style.ToastAnim
    toastParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    toastParams.gravity = Gravity.CENTER

    showToastAnim(context, addCopyStyleView!!, toastParams)
}

@Synchronized
fun showShareCentralToast(
    context: Context,
    content: String
) {
    if (addShareCentralStyleView == null) {
        addShareCentralStyleView =
            LayoutInflater.from(context).inflate(R.layout.view_share_toast_central, null)
    }
    addShareCentralStyleView!!.findViewById<AppCompatTextView>(R.id.tv_content).text = content

    val toastParams = WindowManager.LayoutParams()
    toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.width = WindowManager.LayoutParams.WRAP_CONTENT
    toastParams.format = PixelFormat.TRANSLUCENT
    toastParams.windowAnimations = R.style.ToastAnim
    toastParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    toastParams.gravity = Gravity.CENTER
    showToastAnim(context, addShareCentralStyleView!!, toastParams)
}

@Synchronized
private fun showToastAnim(
    context: Context?,
    toastView: View,
    layoutParams: WindowManager.LayoutParams
) {
    try {
        if (context != null) {
            val wdm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // A non-null parent means the view is still added to a window. Removing each one keeps
            // a single overlay on screen and avoids adding a view that is already attached.
            if (addTopStyleView?.parent != null) {
                wdm.removeView(addTopStyleView)
            }
            if (addCentralStyleView?.parent != null) {
                wdm.removeView(addCentralStyleView)
            }
            if (addShareCentralStyleView?.parent != null) {
                wdm.removeView(addShareCentralStyleView)
            }
            if (addBottomStyleView?.parent != null) {
                wdm.removeView(addBottomStyleView)
            }
            if (addCopyStyleView?.parent != null) {
                wdm.removeView(addCopyStyleView)
            }
            if (addCartStyleView?.parent != null){
                wdm.removeView(addCartStyleView)
            }
            // Cancelling the old Timer drops its removal task. Otherwise an earlier task could
            // remove the new overlay before its full 1600 ms.
            timer?.apply {
                cancel()
                timer = null
            }
            // A cancelled Timer cannot take new tasks, so a fresh one is created.
            timer = Timer()
            toastView?.run {
                try {
                    // The task is scheduled only after addView succeeds. A failed add is logged at
                    // 295 and leaves nothing to remove.
                    wdm.addView(this, layoutParams)
                    // Runs on the Timer's own thread 1600 ms later. The parent check makes it a
                    // no-op if a newer call already removed the view.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                if (this@run?.parent != null) {
                                    wdm.removeView(this@run)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 1600)
                } catch (e: RuntimeException) {
                    LogUtils.e("showToastAnim: ${e.message}")
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
