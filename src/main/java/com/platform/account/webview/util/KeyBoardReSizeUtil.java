/*
 * Keeps the activity's content child as tall as the window's visible area, so it shrinks when part
 * of the window is covered, such as by a soft keyboard. init finds the first child of
 * android.R.id.content and registers a global layout listener. On each layout pass the listener
 * compares the visible height with the last one and, on a change, sets the child's layout height
 * and requests layout. release removes the listener and must follow init, which sets the child it
 * reads.
 */
package com.platform.account.webview.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.heytap.webpro.utils.NavigationBarUtil;
import com.platform.account.webview.api.AppContext;

import java.lang.ref.WeakReference;

public class KeyBoardReSizeUtil {

    /**
     * Held weakly so this helper does not keep the activity alive; once the activity is collected,
     * init and layout callbacks do nothing.
     */
    private WeakReference<Activity> mActivityRef;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public KeyBoardReSizeUtil(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    private ViewTreeObserver.OnGlobalLayoutListener listener = () -> possiblyResizeChildOfContent();

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible frame, which excludes any covered area.
        return (r.bottom - r.top);
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, which leaves the height at 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void possiblyResizeChildOfContent() {

        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            Activity activity = mActivityRef.get();
            int statusBarHeight = getStatusBarHeight(activity);
            // The status bar height is added back. For example, a visible frame from 80 to 1200
            // gives 1120, and an 80-pixel status bar makes it 1200.
            int realHeight = usableHeightNow + statusBarHeight;
            if (Version.hasS()) {
                // navigation bar type 2: add the navigation bar height
                if (NavigationBarUtil.getNavBarType(AppContext.getContext()) == 2) {
                    realHeight += BarUtils.getNavBarHeight();
                }
            }
            frameLayoutParams.height = realHeight;

            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }


    }

    public void init() {
        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }
        FrameLayout content = (FrameLayout) mActivityRef.get().findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        frameLayoutParams = (android.widget.FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public void release() {
        mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
