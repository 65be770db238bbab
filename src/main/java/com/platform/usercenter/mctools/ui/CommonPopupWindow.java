/*
 * A PopupWindow that sizes itself to its content and reacts to touches outside it. Call
 * setContentView(int) first to inflate a layout. findViewById then searches that inflated view, so
 * calling it before a layout is set has no view to search.
 */
package com.platform.usercenter.mctools.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public class CommonPopupWindow extends PopupWindow {

    private Context mContext;

    private View mParentView;

    public CommonPopupWindow(Context context) {
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置PopupWindow的背景
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        // Not focusable, so the popup does not take input focus away from the window beneath it.
        setFocusable(false);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(@IdRes int viewId) {
        return mParentView.findViewById(viewId);
    }

    public CommonPopupWindow setContentView(@LayoutRes int layoutId) {
        // Inflated with no parent, so the layout's root is not attached to any container.
        View inflate = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(inflate);
        mParentView = inflate;
        return this;
    }
}
