/*
 * Resizes a full-screen activity's first content child so that it ends where the visible window
 * frame ends, above the keyboard.
 */
package com.platform.usercenter.mctools.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** Keyboard helpers for full-screen web pages. */
public class KeyboardUtils {
    /** Android bug 5497: in full screen the content is not resized for the keyboard, so resize it by hand. */
    public static void fixAndroidBug5497(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        // Runs after every layout pass. r.bottom is where the visible frame ends, e.g. 1500 with a
        // 900-pixel keyboard on a 2400-pixel screen; the height is set only when it differs, so
        // the layout this triggers finds them equal and stops.
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int height = r.bottom;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (height > 0 && lp.height != height) {
                lp.height = height;
                child.requestLayout();
            }
        });
    }
}
