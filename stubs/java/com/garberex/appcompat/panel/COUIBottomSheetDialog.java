// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): the bottom-sheet dialog, over
// material's BottomSheetDialog. Only the members the app calls.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class COUIBottomSheetDialog extends BottomSheetDialog {

    /** Sees touches outside the sheet; returning true consumes them (the sheet then stays). */
    public interface OnTouchOutsideViewListener {
        boolean onTouchOutsideView(DialogInterface dialog, MotionEvent event);
    }

    private OnTouchOutsideViewListener outsideViewTouchListener;

    public COUIBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOutSideViewTouchListener(OnTouchOutsideViewListener listener) {
        outsideViewTouchListener = listener;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Material's sheet cancels on a click of its outside view; the listener may consume the touch first.
        View outside = findViewById(com.google.android.material.R.id.touch_outside);
        if (outside != null) {
            outside.setOnTouchListener((v, event) -> outsideViewTouchListener != null
                    && outsideViewTouchListener.onTouchOutsideView(this, event));
        }
    }

    /** Dismisses at once; the stand-in has no collapse animation, so both forms close the sheet. */
    public void dismiss(boolean withAnim) {
        dismiss();
    }

    public void setDraggable(boolean draggable) {
        getBehavior().setDraggable(draggable);
    }

    public void setNavColor(int color) {
        Window window = getWindow();
        if (window != null) window.setNavigationBarColor(color);
    }

    public void setPanelBackgroundTintColor(int color) {
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) sheet.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The sheet follows window size changes on its own (material re-lays it out). */
    public void setFollowWindowChange(boolean follow) {
    }
}
