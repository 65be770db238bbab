/*
 * A PopupWindow preset to wrap its content, with a background set and outside touches enabled, and
 * without focus. setContentView(int) inflates a layout with the stored context, keeps its root and
 * returns the window for chaining. findViewById searches that root with an unchecked cast to the
 * caller's type, so it needs setContentView(int) to have been called first.
 */
package com.platform.usercenter.support.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

public class CommonPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * 传入PopupWindow的View
     */
    private View mParentView;

    public CommonPopupWindow(Context context) {
        super();
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable is set so that outside touches dismiss the window.
        setBackgroundDrawable(new ColorDrawable());
        //设置可触摸弹出框以外的区域
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(false);
    }



    /**
     * @param rid PopupWindow布局文件
     */
    public CommonPopupWindow setContentView(@LayoutRes int rid) {
        mParentView = LayoutInflater.from(mContext).inflate(rid, null);
        setContentView(mParentView);
        return this;
    }

    public final <T extends View> T findViewById(int id) {
        return (T) mParentView.findViewById(id);
    }
}
