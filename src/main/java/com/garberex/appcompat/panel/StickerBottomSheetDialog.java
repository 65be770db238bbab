/*
 * Fits material's BottomSheetDialog to the options its host sets. Size options are kept in fields
 * and reach the sheet's layout params through applySize(), which each setter calls and onStart()
 * calls again, because the sheet view exists only once the dialog is built. onStart() also
 * reattaches the outside-touch listener and picks the opening state. A sheet callback lets
 * DialogCollapsedCallback refuse the collapsed state, and an insets listener reports keyboard
 * visibility.
 */
package com.garberex.appcompat.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet of {@link StickerBottomSheetDialogFragment}, on material's BottomSheetDialog: size (width, height,
 * prefer width, max height, match screen), peek and collapse options, back and outside-touch listeners of the shown
 * panel, and a "cover-up" view (the sticker panel) that stands where the soft keyboard would be.
 */
public class StickerBottomSheetDialog extends BottomSheetDialog {

    /**
     * When set, this replaces the default back handling entirely; see onBackPressed().
     */
    public interface OnBackInvokedLocalListener {
        void onBackInvokedLocal();
    }

    /** Told of the sheet's show and dismiss animations; the sheet animates through material, so nothing calls it. */
    public interface BottomSheetDialogAnimatorListener {
    }

    /** Asked when the sheet settles collapsed; true keeps it expanded. */
    public interface DialogCollapsedCallback {
        boolean onDialogCollapsed();
    }

    /** Restores the panel's padding when the keyboard goes; the window resizes itself here, so the dialog has none. */
    public interface AdjustResizeHelper {
        void recoveryScrollingParentViewPaddingBottom(View view);

        void setIgnoreHideKeyboardAnim(boolean ignore);
    }

    /**
     * Marks a size as not set: applySize() then leaves that dimension of the layout params as it
     * is.
     */
    private static final int UNSET = -1;

    private int width = UNSET;
    private int height = UNSET;
    private int preferWidth = UNSET;
    private boolean matchScreen;
    private boolean showInMaxHeight;
    private boolean firstShowCollapsed;
    private boolean canPullUp = true;
    private int peekHeight;
    private View anchorView;
    private COUIDraggableVerticalLinearLayout dragableLinearLayout;
    private OnBackInvokedLocalListener onBackInvokedLocalListener;
    private View.OnTouchListener outSideViewTouchListener;
    private DialogCollapsedCallback dialogCollapsedCallback;
    private View coverUpView;
    private ImeVisibilityCallback imeVisibilityCallback;
    /**
     * Used in dismiss(): when executeNavColorAnimAfterDismiss is on, the owner activity's
     * navigation bar takes this color at once.
     */
    private boolean executeNavColorAnimAfterDismiss;
    private int finalNavColorAfterDismiss;

    public StickerBottomSheetDialog(@NonNull Context context, int theme, float physicsFrequency, float physicsDampingRatio) {
        super(context, theme);
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Runs each time the sheet settles collapsed; a true answer sends it straight back
                // to expanded, so the sheet never rests collapsed while the callback says so.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && dialogCollapsedCallback != null
                        && dialogCollapsedCallback.onDialogCollapsed()) {
                    getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizes are applied again here because setters called before show find no sheet view and
        // return early.
        applySize();
        // Attached here as well, for a listener that was set before the outside view existed.
        View outside = findViewById(com.google.android.material.R.id.touch_outside);
        if (outside != null && outSideViewTouchListener != null) {
            outside.setOnTouchListener(outSideViewTouchListener);
        }
        // Opens collapsed only when asked to and a positive peek height was set; for example,
        // firstShowCollapsed with peekHeight 0 opens expanded.
        getBehavior().setState(firstShowCollapsed && peekHeight > 0
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    private FrameLayout sheet() {
        return findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    private void applySize() {
        FrameLayout sheet = sheet();
        if (sheet == null) return;
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        if (matchScreen) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (preferWidth != UNSET) {
            lp.width = preferWidth;
        } else if (width != UNSET) {
            lp.width = width;
        }
        // The height cap is read for the current configuration on every call, so a call after a
        // rotation picks up the new cap.
        int maxHeight = COUIPanelMultiWindowUtils.getPanelMaxHeight(getContext(), getContext().getResources().getConfiguration());
        if (showInMaxHeight) {
            lp.height = maxHeight;
        } else if (height != UNSET) {
            // A set height is clamped to the cap: height 2000 with a cap of 1500 gives 1500.
            lp.height = Math.min(height, maxHeight);
        }
        sheet.setLayoutParams(lp);
    }

    /**
     * Takes the same path for either value of withAnim.
     */
    public void dismiss(boolean withAnim) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Needs an owner activity; without one, the navigation bar color is left alone. The color
        // changes at once, with no animation.
        if (executeNavColorAnimAfterDismiss && getOwnerActivity() != null) {
            getOwnerActivity().getWindow().setNavigationBarColor(finalNavColorAfterDismiss);
        }
    }

    /** Whether the host's navigation bar takes {@link #setFinalNavColorAfterDismiss}'s color when the sheet goes. */
    public void setExecuteNavColorAnimAfterDismiss(boolean execute) {
        executeNavColorAnimAfterDismiss = execute;
    }

    public void setFinalNavColorAfterDismiss(int color) {
        finalNavColorAfterDismiss = color;
    }

    /**
     * Each size setter stores its value and applies it at once, so it also resizes a sheet that is
     * already showing.
     */
    public void setWidth(int width) {
        this.width = width;
        applySize();
    }

    public void setHeight(int height) {
        this.height = height;
        applySize();
    }

    public void setPreferWidth(int preferWidth) {
        this.preferWidth = preferWidth;
        applySize();
    }

    /**
     * Falls back to width if that is set; otherwise applySize changes no width, and the sheet
     * keeps the width it had.
     */
    public void delPreferWidth() {
        preferWidth = UNSET;
        applySize();
    }

    public void setMatchScreen(boolean matchScreen) {
        this.matchScreen = matchScreen;
        applySize();
    }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) {
        this.showInMaxHeight = showInMaxHeight;
        applySize();
    }

    public void updateLayoutWhileConfigChange(Configuration newConfig) {
        applySize();
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        // Zero or below is stored but not passed on, so the behavior keeps its earlier peek and
        // onStart opens the sheet expanded.
        if (peekHeight > 0) getBehavior().setPeekHeight(peekHeight);
    }

    /**
     * With skipCollapsed on, a sheet being hidden after it was expanded skips the collapsed state.
     */
    public void setSkipCollapsed(boolean skipCollapsed) {
        getBehavior().setSkipCollapsed(skipCollapsed);
    }

    public void setFirstShowCollapsed(boolean firstShowCollapsed) {
        this.firstShowCollapsed = firstShowCollapsed;
    }

    /** Whether the sheet may be dragged up past its first height; a sheet that may not shows expanded at once. */
    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
        // Clears firstShowCollapsed, so a later setFirstShowCollapsed(true) turns it back on; call
        // order matters.
        if (!canPullUp) firstShowCollapsed = false;
    }

    public void setDialogCollapsedCallback(DialogCollapsedCallback callback) {
        dialogCollapsedCallback = callback;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /** A panel anchored to a view follows it only on large screens; this sheet always sits at the bottom. */
    public boolean updateFollowHandPanelLocation() {
        return false;
    }

    /** The layout of the panel now shown, whose drag handle moves the sheet. */
    public void setDragableLinearLayout(COUIDraggableVerticalLinearLayout layout, boolean animate) {
        dragableLinearLayout = layout;
    }

    public AdjustResizeHelper getAdjustResizeHelper() {
        return null;
    }

    public void setOnBackInvokedLocalListener(OnBackInvokedLocalListener listener) {
        onBackInvokedLocalListener = listener;
    }

    @Override
    public void onBackPressed() {
        // A set listener fully replaces the default, which cancels the dialog, so the listener
        // must dismiss the sheet itself if it should go.
        if (onBackInvokedLocalListener != null) {
            onBackInvokedLocalListener.onBackInvokedLocal();
        } else {
            super.onBackPressed();
        }
    }

    public void setOutSideViewTouchListener(View.OnTouchListener listener) {
        outSideViewTouchListener = listener;
        View outside = findViewById(com.google.android.material.R.id.touch_outside);
        // Attached now if the view exists, else in onStart(); a null listener leaves any earlier
        // listener on the view.
        if (outside != null && listener != null) outside.setOnTouchListener(listener);
    }

    /** A short nudge of the sheet, telling the user that it can't be dismissed now. */
    public void doFeedbackAnimation() {
        FrameLayout sheet = sheet();
        if (sheet == null) return;
        // Negative moves the sheet up by 8 dp: at density 3 it rises 24 px and comes back, taking
        // 200 ms in all.
        float nudge = -8 * getContext().getResources().getDisplayMetrics().density;
        sheet.animate().translationY(nudge).setDuration(100)
                .withEndAction(() -> sheet.animate().translationY(0f).setDuration(100).start()).start();
    }

    /**
     * The cover-up view stands in for the keyboard; the callback hears when the keyboard shows or hides.
     */
    void setSoftInputCoverUpView(View view, ImeVisibilityCallback callback) {
        coverUpView = view;
        imeVisibilityCallback = callback;
        // With no window yet, the view and callback are kept, but no insets listener is installed.
        if (getWindow() == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            if (imeVisibilityCallback != null) {
                // Called on every insets dispatch, not only on changes, so the callback may hear
                // the same visibility more than once.
                imeVisibilityCallback.onVisibilityChanged(insets.isVisible(WindowInsetsCompat.Type.ime()));
            }
            // Passing the insets on keeps the decor view's normal insets handling.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    public void showSoftInputCoverUpView() {
        if (coverUpView != null) coverUpView.setVisibility(View.VISIBLE);
    }

    public void hideSoftInputCoverUpView(boolean hasHideKeyboardAnim) {
        // GONE also frees the view's space in the layout; hasHideKeyboardAnim makes no difference.
        if (coverUpView != null) coverUpView.setVisibility(View.GONE);
    }

    // Options of the kit's sheet that material's sheet has no counterpart for (tiny screens, sub-expansion, animator
    // and insets hooks, frame rate, handle panels, config callbacks, a hidden drag view): taken and not acted on.

    public void setIsInTinyScreen(boolean isInTinyScreen, boolean isFullScreenInTinyScreen) {
    }

    public void setDisableSubExpand(boolean disableSubExpand) {
    }

    public void setBottomSheetDialogAnimatorListener(BottomSheetDialogAnimatorListener listener) {
    }

    public void setShouldRegisterWindowInsetsListener(boolean register) {
    }

    public void setShowInDialogFragment(boolean showInDialogFragment) {
    }

    public void setHandlePanel(boolean handlePanel) {
    }

    public void setFrameRate(boolean frameRate) {
    }

    public void setRegisterConfigurationChangeCallBack(boolean register) {
    }

    public void setHideDragViewHeight(int hideHeight) {
    }
}
