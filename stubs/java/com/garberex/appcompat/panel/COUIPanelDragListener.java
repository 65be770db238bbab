// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): told of the drag states of a
// panel's bottom sheet (BottomSheetBehavior.STATE_*).
package com.garberex.appcompat.panel;

public interface COUIPanelDragListener {
    void onDragStateChanged(int newState);
}
