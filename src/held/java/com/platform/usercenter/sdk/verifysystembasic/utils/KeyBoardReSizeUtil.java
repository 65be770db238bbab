/*
 * Keeps an activity's content view sized to the visible window, so the soft keyboard does not
 * cover its bottom area. init takes the first child of the android.R.id.content frame, adds a
 * global-layout listener to it and keeps its FrameLayout params. On each layout pass, when the
 * visible height differs from the last one seen, the listener rewrites the child's height and
 * requests layout. The activity is held weakly, so once it is gone init and the listener return
 * without work; release uses the child found by init.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.BarUtils;
import com.platform.usercenter.tools.ui.DisplayUtil;

import java.lang.ref.WeakReference;

/**
 * @Description 适配软键盘弹出，底部安全区域被遮挡问题
 */
public class KeyBoardReSizeUtil {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private WeakReference<Activity> mActivityRef;

    public KeyBoardReSizeUtil(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    private ViewTreeObserver.OnGlobalLayoutListener listener = () -> possiblyResizeChildOfContent();


    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window left visible by system windows such as the keyboard, in
        // px.
        return (r.bottom - r.top);
    }

    /**
     * 通过资源标识获取status_bar_height尺寸
     *
     * @param context 上下文环境
     * @return statusBarHeight状态栏高
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, and the status bar height then
        // stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void possiblyResizeChildOfContent() {
        if (mActivityRef == null || mActivityRef.get() == null) return;
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height.
        if (usableHeightNow != usableHeightPrevious) {
            Activity activity = mActivityRef.get();
            int statusBarHeight = getStatusBarHeight(activity);
            // For example, a 2000px visible frame plus an 80px status bar gives 2080px; on Android
            // S and later the navigation bar height is added as well.
            int heightDifference = usableHeightNow + statusBarHeight;

            if (Version.hasS()) {
                heightDifference += BarUtils.getNavBarHeight();
            }
            frameLayoutParams.height = heightDifference;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    public void init() {
        if (mActivityRef == null || mActivityRef.get() == null) return;
        FrameLayout content = mActivityRef.get().findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        frameLayoutParams =
                (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 移除监听
     */
    public void release() {
        mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

}
