/*
 * Hosts a list of ArticleRichEditText rows and finds the row whose own position property matches a
 * given index, using only attached children. If no attached row matches, it scrolls and then
 * searches again after the next layout pass. When the view gets shorter, a custom layout manager,
 * itself the view's layout manager, brings the focused editor's cursor area back on screen, always
 * with an immediate scroll. It can also block all child touches behind a listener and report new
 * heights to a callback.
 */
package com.oplus.richtext.editor.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.background.TextBackgroundRender
import com.oplus.richtext.editor.view.widget.RichLinearLayoutManager

class ArticleRichRecyclerView : RecyclerView {
    /**
     * While non-null, every touch interception is taken over: showInterceptDialog runs and
     * children do not receive the gesture.
     */
    var mInterceptListener: InterceptListener? = null
    /**
     * Invoked from onSizeChanged with the new height, but only when the width is over 300 px and
     * the height is non-zero.
     */
    var notifyHeightChange: ((newHeight: Int) -> Unit)? = null
    var notifyForecastHeightChange: ((newHeight: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle)

    /**
     * Get the EditText on the specified location, scrollToPosition if editText not on screen.
     * @param position the position to find.
     * @param callBack need to use callback to return data, because the position of some data on the screen may not be obtained.
     */
    fun getEditTextForPosition(
        position: Int,
        callBack: FindEditTextCallBack,
    ) {
        // Fast path: the row is already laid out on screen, so the callback runs at once.
        val editText = getEditTextForPositionOnScreen(position)

        if (editText != null) {
            callBack.find(editText)
            return
        }

        // The target row may not be attached until layout finishes, so the search is repeated in a
        // one-shot global-layout listener, which removes itself first. If the row is still missing
        // after that pass, the callback is never called.
        scrollToPosition(position)
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val editText = getEditTextForPositionOnScreen(position)
                    if (editText != null) {
                        callBack.find(editText)
                    }
                }
            },
        )
    }

    /**
     * Get the ArticleRichEditText on the specified location.
     * @param position the position to find.
     * @return If can get the ArticleRichEditText return the EditText, otherwise return null.
     */
    fun getEditTextForPositionOnScreen(position: Int): ArticleRichEditText? {
        // Matches on the editor's own position field, not the adapter position, and returns the
        // first attached match.
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ArticleRichEditText) {
                if (child.position == position) {
                    LogUtils.d(
                        TAG,
                        "getEditTextForPositionOnScreen $position, editText position is ${child.position}",
                    )
                    return child
                }
            }
        }

        LogUtils.d(TAG, "getEditTextForPositionOnScreen $position null")

        return null
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (mInterceptListener != null) {
            // Returning true claims the gesture for this view.
            mInterceptListener!!.showInterceptDialog()
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        LogUtils.d(TAG, "onSizeChanged: From [$oldw, $oldh] -> [$w, $h]")
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, a size of 1080x0 is skipped, and so is 200x900 because its width is not
        // over 300.
        if (w > 300 && h != 0) {
            notifyHeightChange?.invoke(h)
        }

        // When the height shrinks, for example from 2000 to 1200, the focused editor's cursor rect
        // is requested again after a 50 ms delay so the new size has been applied first.
        if (h < oldh) {
            val view = localLayoutManager.focusedChild
            if (view is ArticleRichEditText) {
                val r = Rect()
                view.getFocusedRect(r)
                postDelayed({
                    requestChildRectangleOnScreen(view, r, true)
                }, 50)
            }
        }
    }

    var localLayoutManager: RichLinearLayoutManager =
        object : RichLinearLayoutManager(context) {
            // A single Rect is reused by every requestChildRectangleOnScreen call.
            val focusedRect = Rect()

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ): Boolean {
                if (child is EditText && child.hasFocus()) {
                    child.getFocusedRect(focusedRect)
                    // This measures the parent's height, not the EditText's. If the focused rect
                    // fits, for example a 60 px cursor rect in a 1200 px parent, the requested
                    // rect is replaced by the cursor rect; otherwise the original rect stays.
                    val editTextHeight = parent.bottom - parent.top
                    if (editTextHeight > focusedRect.height()) {
                        rect.set(focusedRect)
                        LogUtils.d(
                            TAG,
                            "requestChildRectangleOnScreen: change  $rect",
                        )
                    }
                }
                // immediate is always forced to true, whatever the caller passed.
                return super.requestChildRectangleOnScreen(parent, child, rect, true, focusedChildVisible)
            }
        }

    init {
        // Runs after the property initializers above it, so localLayoutManager is already built
        // here.
        layoutManager = localLayoutManager
    }

    companion object {
        const val TAG = "ArticleRichRecyclerView"
    }

    interface FindEditTextCallBack {
        fun find(richEditText: ArticleRichEditText)
    }

    fun resetTextBackgroundRender() {
        // Clear the cached background render state of every visible editor
        val childCount = this.childCount
        // Only attached editors are reset, and editors whose text is null are skipped.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ArticleRichEditText) {
                val content = child.text
                if (content != null) {
                    TextBackgroundRender.reset(content)
                }
            }
        }
    }

    fun scrollToPositionWithOffset(
        position: Int,
        offset: Int = Int.MIN_VALUE,
    ) {
        LogUtils.d(
            TAG,
            "scrollToPositionWithOffset: position $position, offset $offset",
        )
        // The offset, including the Int.MIN_VALUE default, is passed unchanged to the custom
        // layout manager.
        localLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    fun setInterceptListener(listener: InterceptListener?) {
        // Passing null turns touch interception off again.
        this.mInterceptListener = listener
    }

    interface InterceptListener {
        fun showInterceptDialog()
    }
}
