// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): the kit's bottom-sheet behavior,
// material's BottomSheetBehavior plus a drag listener, drag from anywhere on the sheet, and the keyboard-hiding flag.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class COUIBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private COUIPanelDragListener panelDragListener;
    private boolean globalDrag;
    private boolean canHideKeyboard = true;

    public COUIBottomSheetBehavior() {
        super();
        init();
    }

    public COUIBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (panelDragListener != null) panelDragListener.onDragStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setPanelDragListener(COUIPanelDragListener listener) {
        panelDragListener = listener;
    }

    /** Whether a drag that starts anywhere on the sheet (not only on the handle) moves it; material's always does. */
    public void setGlobalDrag(boolean globalDrag) {
        this.globalDrag = globalDrag;
    }

    public boolean isGlobalDrag() {
        return globalDrag;
    }

    public void setCanHideKeyboard(boolean canHideKeyboard) {
        this.canHideKeyboard = canHideKeyboard;
    }

    /** Whether the keyboard is hidden when the sheet starts settling after a drag. */
    public boolean isCanHideKeyboard() {
        return canHideKeyboard;
    }
}
