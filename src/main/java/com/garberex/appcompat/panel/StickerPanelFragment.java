/*
 * Holds per-panel settings and listeners as plain fields that the owning dialog reads back through
 * the getters; the panel does not act on them itself. The hooks onAdd, onShow, onHide and
 * onAbandon are empty here, so a subclass overrides only the ones it needs, and each hook receives
 * the isShowOnFirstPanel flag.
 */
package com.garberex.appcompat.panel;

import android.view.View;

/**
 * A panel page of {@link StickerBottomSheetDialogFragment}: a COUI panel that also hands the dialog its drag, outside
 * touch, key and back listeners, and hears when it is added, shown, hidden and abandoned.
 */
public class StickerPanelFragment extends COUIPanelFragment {

    /** Runs once the panel's show/hide animation has ended. */
    public interface PanelFragmentAnimationListener {
        void onAnimationEnd();
    }

    /**
     * Starts false, and only setShowOnFirstPanel changes it.
     */
    private boolean showOnFirstPanel;
    private boolean isInTinyScreen;
    /**
     * All three listeners stay null until they are set, so code that reads them through the
     * getters must allow for null.
     */
    private COUIPanelDragListener dragPanelListener;
    private View.OnTouchListener outSideViewOnTouchListener;
    private StickerBottomSheetDialog.OnBackInvokedLocalListener onBackInvokedLocalListener;

    public boolean getShowOnFirstPanel() {
        return showOnFirstPanel;
    }

    public void setShowOnFirstPanel(boolean showOnFirstPanel) {
        this.showOnFirstPanel = showOnFirstPanel;
    }

    public boolean isInTinyScreen() {
        return isInTinyScreen;
    }

    public void setIsInTinyScreen(boolean isInTinyScreen) {
        this.isInTinyScreen = isInTinyScreen;
    }

    public COUIPanelDragListener getDragPanelListener() {
        return dragPanelListener;
    }

    public void setDragPanelListener(COUIPanelDragListener listener) {
        dragPanelListener = listener;
    }

    public View.OnTouchListener getOutSideViewOnTouchListener() {
        return outSideViewOnTouchListener;
    }

    public void setOutSideViewOnTouchListener(View.OnTouchListener listener) {
        outSideViewOnTouchListener = listener;
    }

    public StickerBottomSheetDialog.OnBackInvokedLocalListener getOnBackInvokedLocalListener() {
        return onBackInvokedLocalListener;
    }

    /** Back while this panel is shown goes to the listener; the dialog reads it when the panel is shown. */
    public void setOnBackInvokedLocalListener(StickerBottomSheetDialog.OnBackInvokedLocalListener listener) {
        onBackInvokedLocalListener = listener;
    }

    /** The dialog fragment switches panels without animations, so the listener runs at once. */
    public void setPanelFragmentAnimationListener(PanelFragmentAnimationListener listener) {
        // A null listener is ignored. Otherwise onAnimationEnd runs on the caller's thread before
        // this method returns, and the listener is not kept.
        if (listener != null) listener.onAnimationEnd();
    }

    public void onAdd(boolean isShowOnFirstPanel) {
    }

    public void onShow(boolean isShowOnFirstPanel) {
    }

    public void onHide(boolean isShowOnFirstPanel) {
    }

    public void onAbandon(boolean isShowOnFirstPanel) {
    }
}
