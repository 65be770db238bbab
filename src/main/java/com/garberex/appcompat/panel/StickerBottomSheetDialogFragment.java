/*
 * Hosts a stack of StickerPanelFragment panels inside a StickerBottomSheetDialog and forwards the
 * settings held in its fields (size, peek height, dragging, collapse behaviour, preferred width)
 * to that dialog. The lifecycle order matters. show() makes sure a main panel exists,
 * onCreateDialog builds and configures the dialog (restoring saved flags first), onCreateView
 * inflates the container layout, and onViewCreated finds first_panel_container and commits the
 * main panel into it. replacePanelFragment pushes a new panel over the current one, and
 * backToFirstPanel returns to the previous panel in child-fragment order, removing the abandoned
 * panel once its animation finishes. After each switch, setPanelListener points the dialog's drag,
 * outside-touch, key and back listeners at the panel that is now current.
 */
package com.garberex.appcompat.panel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.support.panel.R;

/**
 * 底部面板对话框碎片展示面板
 *
 */
public class StickerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Sentinel for the two physics fields when the no-argument constructor is used; it is passed
     * to the dialog constructor unchanged. Float.MIN_VALUE is the smallest positive float, not a
     * negative number.
     */
    private static final float PHYSICS_UNSET = Float.MIN_VALUE;
    private static final String TAG = "StickerBottomSheetDialogFragment";
    /**
     * Bundle keys written in onSaveInstanceState. The panel height and width keys are read back in
     * onViewCreated; the rest are read in onCreateDialog.
     */
    private static final String SAVE_PANEL_HEIGHT_KEY = "SAVE_PANEL_HEIGHT_KEY";
    private static final String SAVE_PANEL_WIDTH_KEY = "SAVE_PANEL_WIDTH_KEY";
    private static final String SAVE_DRAGGABLE_KEY = "SAVE_DRAGGABLE_KEY";
    private static final String SAVE_PEEK_HEIGHT_KEY = "SAVE_PEEK_HEIGHT_KEY";
    private static final String SAVE_SKIP_COLLAPSED_KEY = "SAVE_SKIP_COLLAPSED_KEY";
    private static final String SAVE_FIRST_SHOW_COLLAPSED_KEY = "SAVE_FIRST_SHOW_COLLAPSED_KEY";
    private static final String SAVE_CAN_PULL_UP_KEY_DRAGGABLE_KEY = "SAVE_CAN_PULL_UP_KEY_DRAGGABLE_KEY";
    private static final String SAVE_SHOW_IN_MAX_HEIGHT_KEY = "SAVE_SHOW_IN_MAX_HEIGHT_KEY";
    private static final String SAVE_IS_IN_TINY_SCREEN_PANEL_KEY = "SAVE_IS_IN_TINY_SCREEN_PANEL_KEY";
    private static final String SAVE_REGISTER_CONFIGURATION_KEY = "SAVE_REGISTER_CONFIGURATION_KEY";
    private static final String SAVE_IS_HANDLE_PANEL_KEY = "SAVE_IS_HANDLE_PANEL_KEY";
    private static final String SAVE_HAS_SET_PEEK_HEIGHT_KEY = "SAVE_HAS_SET_PEEK_HEIGHT_KEY";
    private static final String SAVE_HAS_SET_SKIP_COLLAPSED_KEY = "SAVE_HAS_SET_SKIP_COLLAPSED_KEY";
    /**
     * Marks that no preferred width was requested. show, both dismiss overloads and onCreateDialog
     * test against it before touching the dialog's preferred width.
     */
    private static final int UNSET_WIDTH = -1;
    private static final String SAVE_FRAME_RATE_KEY = "SAVE_FRAME_RATE_KEY";
    /**
     * Only stored and returned by its accessor pair; nothing else in this class reads it.
     */
    @Deprecated
    private long mAlphaAnimDuration = 100L;
    /**
     * Stored, and forwarded to the dialog only if one is attached when the setter runs.
     */
    @Deprecated
    @ColorInt
    private int mFinalNavColorAfterDismiss;
    @Deprecated
    private boolean mIsExecuteNavColorAnimAfterDismiss;
    private OnDismissListener mOnDismissListener;
    /**
     * A value of 0 means no fixed size. Non-zero values are applied by initBottomSheetDialogSize,
     * and a non-zero height makes setUpViewHeight stretch the container to MATCH_PARENT.
     */
    private int mPanelHeight;
    private int mPanelWidth;
    private boolean mIsGestureNavigation;
    /**
     * True while a restored instance is being set up, so that initFragment does not commit the
     * main panel again. The runnable posted by initFragment resets it to false.
     */
    private boolean mIsSavedInstanceState = false;
    /**
     * Stays 0 unless set. For a handle panel, onCreateDialog replaces it with a dimension resource
     * unless setPeekHeight was called.
     */
    private int mPeekHeight = 0;
    /**
     * Defaults to true. For a handle panel, onCreateDialog turns it to false unless
     * setSkipCollapsed was called.
     */
    private boolean mSkipCollapsed = true;
    private boolean mFirstShowCollapsed = false;
    private boolean mIsMatchScreen = false;
    private boolean mIsDraggable = true;
    private boolean mCanPullUp = true;
    private boolean mIsShowInMaxHeight = false;
    private boolean mIsInTinyScreen;
    private boolean mIsFullScreenInTinyScreen;
    private boolean mRegisterConfigurationChangeCallBack = true;
    private boolean mIsHandlePanel;
    /**
     * The panel currently on screen. preShowPanel and backToFirstPanel reassign it only inside
     * posted runnables, so right after their transactions it still refers to the outgoing panel.
     */
    private StickerPanelFragment mCurrentPanelFragment;
    private StickerBottomSheetDialog mBottomSheetDialog;
    /**
     * Both physics values are absent from the saved bundle, so an instance recreated by the
     * framework passes PHYSICS_UNSET to the dialog.
     */
    private float mPhysicsFrequency = PHYSICS_UNSET;
    private float mPhysicsDampingRatio = PHYSICS_UNSET;
    /**
     * Last known panel height, used by onConfigurationChanged to resize the dialog; a value of 0
     * skips that resize.
     */
    private int mCurrentPanelHeight;
    private ViewGroup mPanelContainer;
    private InputMethodManager mInputMethodManager;
    private View mOutSideView;
    private View mDialogFragmentView;
    private BottomSheetBehavior<FrameLayout> mBehavior;
    /**
     * Remembered so that onCreateDialog can apply it to a dialog created after show().
     */
    private View mAnchorView = null;
    private StickerBottomSheetDialog.BottomSheetDialogAnimatorListener mBottomSheetDialogAnimatorListener =
            null;
    private boolean mDisableSubExpand = false;
    private boolean mShouldRegisterWindowInsetsListener = true;
    /**
     * Preferred dialog width, or UNSET_WIDTH. The dismiss methods delete it from the dialog, and
     * show re-applies it to a reused dialog.
     */
    private int mPreferWidth = UNSET_WIDTH;
    // 标签变量，是否手动设置过peekHeight的标签
    private boolean mHasSetPeekHeight = false;
    // 标签变量，是否手动设置过skipCollapsed的标签
    private boolean mHasSetSkipCollapsed = false;
    /**
     * Stored here and pushed to the dialog at creation or immediately if the dialog already
     * exists.
     */
    private int mHideDragViewHeight = 0;
    /**
     * Applied only in onCreateDialog and only when the behavior is a COUIBottomSheetBehavior, so
     * changing it afterwards does not affect an existing dialog.
     */
    private boolean mGlobalDrag;
    /**
     * Saved and restored with the instance state, then passed to the dialog's setFrameRate.
     */
    private boolean mFrameRate = true;


    /**
     * The framework recreates fragments through the public no-argument constructor; in that case
     * the physics fields remain PHYSICS_UNSET.
     */
    public StickerBottomSheetDialogFragment() {
    }

    /**
     * @param physicsFrequency    物理动画频率
     * @param physicsDampingRatio 物理动画阻尼比
     */
    public StickerBottomSheetDialogFragment(float physicsFrequency, float physicsDampingRatio) {
        // Held until onCreateDialog passes both values to the StickerBottomSheetDialog
        // constructor.
        this.mPhysicsFrequency = physicsFrequency;
        this.mPhysicsDampingRatio = physicsDampingRatio;
    }

    @Override
    public void dismiss() {
        // Before the dialog has been created, falls back to the superclass dismiss and logs any
        // exception instead of throwing it.
        if (mBottomSheetDialog == null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            // Dismisses through the dialog itself, then deletes the preferred width from it so a
            // later show starts clean until show re-applies mPreferWidth.
            mBottomSheetDialog.dismiss();
            if (mPreferWidth != UNSET_WIDTH) {
                mBottomSheetDialog.delPreferWidth();
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Delegates with a null anchor, which onCreateDialog treats as no anchor.
        show(manager, tag, null);
    }

    /**
     * 显示 BottomSheetDialogFragment
     *
     * @param manager
     * @param tag
     * @param anchorView 锚定元素
     */
    public void show(@NonNull FragmentManager manager, @Nullable String tag, View anchorView) {
        // Ignores a second show while the fragment is already added, so the dialog and panels are
        // not set up twice.
        if (isAdded()) {
            return;
        }
        // A reused dialog had its preferred width deleted on dismiss, so it is set again here.
        if (mPreferWidth != UNSET_WIDTH && mBottomSheetDialog != null) {
            mBottomSheetDialog.setPreferWidth(mPreferWidth);
        }
        // Guarantees initFragment has a main panel to commit; a plain StickerPanelFragment is used
        // when none was supplied through setMainPanelFragment.
        if (mCurrentPanelFragment == null) {
            mCurrentPanelFragment = new StickerPanelFragment();
        }
        // The tiny-screen flag has to reach the panel before its view is created, because
        // initFragment commits the panel during onViewCreated.
        mCurrentPanelFragment.setIsInTinyScreen(mIsInTinyScreen);
        mAnchorView = anchorView;
        super.show(manager, tag);
    }

    /**
     * Same fallback as dismiss(), but passes withAnim on to the dialog.
     */
    public void dismiss(boolean withAnim) {
        if (mBottomSheetDialog == null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            mBottomSheetDialog.dismiss(withAnim);
            if (mPreferWidth != UNSET_WIDTH) {
                mBottomSheetDialog.delPreferWidth();
            }
        }
    }


    /**
     * Returns 0 when the fragment or its view is missing. setPanelFragment calls it from a posted
     * runnable so that the view height has been measured.
     */
    private int getFragmentHeight(Fragment fragment) {
        if (fragment == null || fragment.getView() == null) {
            return 0;
        } else {
            return fragment.getView().getHeight();
        }
    }

    /**
     * Hides the keyboard for the window that contentView belongs to, with flag 0. Does nothing
     * when there is no InputMethodManager or it reports inactive.
     */
    private void hideKeyboard(View contentView) {
        if (mInputMethodManager != null && (mInputMethodManager.isActive())) {
            mInputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }
    }

    /**
     * Requires mBottomSheetDialog to be non-null. A value of 0 leaves that dimension to the
     * dialog. A fixed height is also recorded as the current panel height, so
     * onConfigurationChanged can clamp it later.
     */
    private void initBottomSheetDialogSize() {
        if (mPanelWidth != 0) {
            mBottomSheetDialog.setWidth(mPanelWidth);
        }
        if (mPanelHeight != 0) {
            mBottomSheetDialog.setHeight(mPanelHeight);
            setCurrentPanelHeight(mPanelHeight);
        }
    }

    /**
     * commitNow inserts the main panel synchronously, so its view exists before onAdd and
     * setUpViewHeight run. After recreation the commit is skipped, and only the callbacks and
     * height setup are repeated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initFragment() {
        if (mCurrentPanelFragment != null) {
            if (!mIsSavedInstanceState) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.first_panel_container, mCurrentPanelFragment)
                        .commitNow();
            }
            mCurrentPanelFragment.setShowOnFirstPanel(true);
            mCurrentPanelFragment.onAdd(true);
            setUpViewHeight(mPanelContainer, mIsShowInMaxHeight);
        }
        // Posted so that the dialog's view hierarchy, including touch_outside, can be looked up
        // and the panel's draggable layout is ready before onShow.
        mPanelContainer.post(
                () -> {
                    if (mCurrentPanelFragment == null) {
                        return;
                    }

                    mOutSideView = mBottomSheetDialog.findViewById(R.id.touch_outside);
                    if (mOutSideView != null) {
                        // Returns true for every event, so touches outside never reach views
                        // underneath; the dialog dismisses on ACTION_UP only, not on ACTION_DOWN.
                        mOutSideView.setOnTouchListener(
                                (v, event) -> {
                                    if (event != null) {
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            mBottomSheetDialog.dismiss();
                                        }
                                    }
                                    return true;
                                });
                    }
                    // Reset so that a later setup without saved state commits the main panel
                    // again.
                    mIsSavedInstanceState = false;
                    setPanelListener(mCurrentPanelFragment);
                    // 主面板显示之前设置其LinearLayout
                    mBottomSheetDialog.setDragableLinearLayout(
                            mCurrentPanelFragment.getDraggableLinearLayout(), false);
                    mCurrentPanelFragment.onShow(true);
                });
    }

    /**
     * Uses two transactions, both committed asynchronously. The first adds the panel, hidden
     * behind the current one, only if it is not already present. The second hides the current
     * panel, shows the new one and records a back-stack entry. The swap of mCurrentPanelFragment
     * waits for a posted runnable.
     */
    private void preShowPanel(StickerPanelFragment panel) {
        // Show panel
        if (!getChildFragmentManager().getFragments().contains(panel) && !panel.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            com.support.appcompat.R.anim.coui_open_slide_enter,
                            com.support.appcompat.R.anim.coui_open_slide_exit,
                            com.support.appcompat.R.anim.coui_close_slide_enter,
                            com.support.appcompat.R.anim.coui_close_slide_exit)
                    .hide(mCurrentPanelFragment)
                    .add(R.id.first_panel_container, panel)
                    .commit();
            // Passing false tells the panel it is not the first panel.
            panel.onAdd(false);
        }

        // Only this transaction is added to the back stack, so popping it hides the new panel and
        // shows the previous one again.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        com.support.appcompat.R.anim.coui_open_slide_enter,
                        com.support.appcompat.R.anim.coui_open_slide_exit,
                        com.support.appcompat.R.anim.coui_close_slide_enter,
                        com.support.appcompat.R.anim.coui_close_slide_exit)
                .hide(mCurrentPanelFragment)
                .show(panel)
                .addToBackStack(null)
                .commit();
        // 关闭软键盘提前把面板高度设成面板的高度
        if (mBottomSheetDialog.getAdjustResizeHelper() != null) {
            // mCurrentPanelFragment is still the outgoing panel here, so the bottom padding is
            // restored on its draggable layout before the keyboard closes.
            mBottomSheetDialog
                    .getAdjustResizeHelper()
                    .recoveryScrollingParentViewPaddingBottom(
                            mCurrentPanelFragment.getDraggableLinearLayout());
        }

        // Runs on a later main-thread pass. The outgoing panel is told it is hiding (with its own
        // first-panel flag), then the new panel becomes current, hands its draggable layout to the
        // dialog, is shown and takes over the dialog listeners.
        mPanelContainer.post(
                () -> {
                    // 新面板显示之前设置其LinearLayout
                    mCurrentPanelFragment.onHide(mCurrentPanelFragment.getShowOnFirstPanel());
                    mCurrentPanelFragment = panel;
                    mBottomSheetDialog.setDragableLinearLayout(
                            mCurrentPanelFragment.getDraggableLinearLayout(), true);

                    mCurrentPanelFragment.onShow(false);
                    setPanelListener(mCurrentPanelFragment);
                });
    }

    /**
     * Like the three setters that follow, this is a no-op until the dialog exists.
     */
    private void setDialogOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setOnKeyListener(onKeyListener);
        }
    }

    private void setOnBackInvokedLocalListener(
            StickerBottomSheetDialog.OnBackInvokedLocalListener onBackInvokedLocalListener) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setOnBackInvokedLocalListener(onBackInvokedLocalListener);
        }
    }

    private void setOnTouchOutSideViewListener(View.OnTouchListener onTouchListener) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setOutSideViewTouchListener(onTouchListener);
        }
    }

    private void setPanelDragListener(COUIPanelDragListener listener) {
        if (mBottomSheetDialog == null) {
            return;
        }
        // Only COUIBottomSheetBehavior supports a panel drag listener; other behaviors leave the
        // listener unset.
        BottomSheetBehavior behavior = mBottomSheetDialog.getBehavior();
        if (behavior instanceof COUIBottomSheetBehavior) {
            ((COUIBottomSheetBehavior) mBottomSheetDialog.getBehavior()).setPanelDragListener(listener);
        }
    }

    /**
     * A null panel leaves the previously installed listeners in place.
     */
    private void setPanelListener(StickerPanelFragment panel) {
        if (panel != null) {
            setPanelDragListener(panel.getDragPanelListener());
            setOnTouchOutSideViewListener(panel.getOutSideViewOnTouchListener());
            setDialogOnKeyListener(panel.getDialogOnKeyListener());
            setOnBackInvokedLocalListener(panel.getOnBackInvokedLocalListener());
        }
    }

    /**
     * Defaults to WRAP_CONTENT and switches to MATCH_PARENT for max-height mode or a fixed height.
     * For example, with mPanelHeight = 800 the container fills the 800-pixel dialog instead of
     * wrapping its content.
     */
    private void setUpViewHeight(View view, boolean isShowInMaxHeight) {
        if (view != null) {
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 设置panel的高度
            if (isShowInMaxHeight || mPanelHeight != 0) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Steps back one level in the child-fragment list rather than jumping to index 0. For example,
     * with [main, A, B] and B current, A is shown. Cancelling is disabled during the switch and
     * re-enabled by a runnable posted after the switch runnable, and posts on the same view run in
     * order.
     */
    public void backToFirstPanel() {
        if (mCurrentPanelFragment != null) {
            setCancelable(false);
            // 产品定义隐藏键盘
            hideKeyboard(mDialogFragmentView);
            int currentFragmentIndex =
                    getChildFragmentManager().getFragments().indexOf(mCurrentPanelFragment);
            final StickerPanelFragment abandonFragment = mCurrentPanelFragment;
            // An index of 0 (the main panel) or -1 (not found) skips the transaction, so only the
            // keyboard and padding work happens.
            if (currentFragmentIndex > 0) {
                StickerPanelFragment frontFragment =
                        (StickerPanelFragment)
                                getChildFragmentManager()
                                        .getFragments()
                                        .get(currentFragmentIndex - 1);
                // commitNow applies show and hide synchronously, so the list index used in the
                // posted runnable still points to the same fragment.
                getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                com.support.appcompat.R.anim.coui_close_slide_enter,
                                com.support.appcompat.R.anim.coui_close_slide_exit)
                        .show(frontFragment)
                        .hide(mCurrentPanelFragment)
                        .commitNow();
            }

            if (mBottomSheetDialog.getAdjustResizeHelper() != null) {
                // 关闭软键盘提前把面板高度设成面板的高度
                mBottomSheetDialog
                        .getAdjustResizeHelper()
                        .recoveryScrollingParentViewPaddingBottom(
                                mCurrentPanelFragment.getDraggableLinearLayout());
            }

            // 主面板显示之前设置其LinearLayout
            mPanelContainer.post(
                    () -> {
                        // Re-reads the fragment list by the index captured earlier and makes that
                        // fragment current, mirroring the swap done in preShowPanel.
                        if (currentFragmentIndex > 0) {
                            mCurrentPanelFragment.onHide(false);
                            mCurrentPanelFragment =
                                    (StickerPanelFragment)
                                            getChildFragmentManager()
                                                    .getFragments()
                                                    .get(currentFragmentIndex - 1);
                            mBottomSheetDialog
                                    .setDragableLinearLayout(
                                            mCurrentPanelFragment.getDraggableLinearLayout(), true);
                            mCurrentPanelFragment.onShow(mCurrentPanelFragment.getShowOnFirstPanel());
                            setPanelListener(mCurrentPanelFragment);

                            // The abandoned panel is removed only after the new current panel
                            // reports its animation finished. The isAdded check avoids removing it
                            // twice, and commitAllowingStateLoss lets the removal run even after
                            // state has been saved.
                            mCurrentPanelFragment.setPanelFragmentAnimationListener(() -> {
                                if (abandonFragment.isAdded()) {
                                    abandonFragment.onAbandon(false);
                                    getChildFragmentManager()
                                            .beginTransaction()
                                            .remove(abandonFragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    });
            mPanelContainer.post(() -> setCancelable(true));
        }
    }

    /**
     * Clears the preferred width both here and on a live dialog, so later show and onCreateDialog
     * calls no longer apply one.
     */
    public void delPreferWidth() {
        mPreferWidth = UNSET_WIDTH;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.delPreferWidth();
        }
        Log.d(TAG, "delPreferWidth");
    }

    /**
     * 触发面板的反馈动画
     */
    public void doFeedbackAnimation() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.doFeedbackAnimation();
        }
    }

    @Deprecated
    public long getAlphaAnimDuration() {
        return mAlphaAnimDuration;
    }

    public StickerBottomSheetDialog getBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    public int getCurrentPanelHeight() {
        return mCurrentPanelHeight;
    }

    public boolean getIsHandlePanel() {
        return mIsHandlePanel;
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void hideSoftInputCoverUpView(boolean hasHideKeyboardAnim) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.hideSoftInputCoverUpView(hasHideKeyboardAnim);
        }
    }

    public boolean isFirstShowCollapsed() {
        return mFirstShowCollapsed;
    }

    public boolean isSkipCollapsed() {
        return mSkipCollapsed;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clamps the last known panel height to the maximum for the new configuration. For
        // example, a current height of 1200 with a maximum of 900 sets the dialog to 900.
        if (mBottomSheetDialog != null && mCurrentPanelHeight != 0 && getContext() != null) {
            int maxHeight = COUIPanelMultiWindowUtils.getPanelMaxHeight(getContext(), newConfig);
            mBottomSheetDialog.setHeight(Math.min(mCurrentPanelHeight, maxHeight));
            mBottomSheetDialog.updateLayoutWhileConfigChange(newConfig);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restores the flags with defaults equal to the field initializers; panel height and width
        // are restored later in onViewCreated.
        if (savedInstanceState != null) {
            mIsSavedInstanceState = true;
            mIsInTinyScreen =
                    savedInstanceState.getBoolean(SAVE_IS_IN_TINY_SCREEN_PANEL_KEY, false);
            mIsDraggable = savedInstanceState.getBoolean(SAVE_DRAGGABLE_KEY, true);
            mPeekHeight = savedInstanceState.getInt(SAVE_PEEK_HEIGHT_KEY, 0);
            mSkipCollapsed = savedInstanceState.getBoolean(SAVE_SKIP_COLLAPSED_KEY, true);
            mFirstShowCollapsed = savedInstanceState.getBoolean(SAVE_FIRST_SHOW_COLLAPSED_KEY, false);
            mCanPullUp = savedInstanceState.getBoolean(SAVE_CAN_PULL_UP_KEY_DRAGGABLE_KEY, true);
            mIsShowInMaxHeight =
                    savedInstanceState.getBoolean(SAVE_SHOW_IN_MAX_HEIGHT_KEY, false);
            mRegisterConfigurationChangeCallBack =
                    savedInstanceState.getBoolean(SAVE_REGISTER_CONFIGURATION_KEY, true);
            mIsHandlePanel = savedInstanceState.getBoolean(SAVE_IS_HANDLE_PANEL_KEY, false);
            mHasSetPeekHeight = savedInstanceState.getBoolean(SAVE_HAS_SET_PEEK_HEIGHT_KEY, false);
            mHasSetSkipCollapsed = savedInstanceState.getBoolean(SAVE_HAS_SET_SKIP_COLLAPSED_KEY, false);
            mFrameRate = savedInstanceState.getBoolean(SAVE_FRAME_RATE_KEY, true);
        }
        // Gesture navigation selects a different default peek-height dimension for handle panels.
        mIsGestureNavigation = COUINavigationBarUtil.isGestureNavigation(requireContext());
        // Handle panels get a default peek height and may rest in the collapsed state, but only
        // where the caller did not set these values explicitly, as tracked by the mHasSet flags.
        if (mIsHandlePanel) {
            if (!mHasSetPeekHeight) {
                if (mIsGestureNavigation) {
                    mPeekHeight =
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(R.dimen.coui_panel_default_peek_height_in_gesture);
                } else {
                    mPeekHeight =
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(R.dimen.coui_panel_default_peek_height);
                }
            }
            if (!mHasSetSkipCollapsed) {
                mSkipCollapsed = false;
            }
        }
        // The dialog uses a themed context. Anchor, tiny-screen mode, sub-expand and the animator
        // listener are applied only at creation time.
        if (getActivity() != null) {
            Context context =
                    new ContextThemeWrapper(
                            getActivity(), com.oplus.community.resources.R.style.Theme_Community_DayNight);
            mBottomSheetDialog =
                    new StickerBottomSheetDialog(
                            context, R.style.DefaultBottomSheetDialog, mPhysicsFrequency, mPhysicsDampingRatio);
            final StickerBottomSheetDialog d = mBottomSheetDialog;
            if (mAnchorView != null) {
                d.setAnchorView(mAnchorView);
            }
            mBottomSheetDialog.setIsInTinyScreen(mIsInTinyScreen, mIsFullScreenInTinyScreen);
            mBottomSheetDialog.setDisableSubExpand(mDisableSubExpand);
            mBottomSheetDialog.setBottomSheetDialogAnimatorListener(mBottomSheetDialogAnimatorListener);
        }
        // The remaining settings are pushed on every creation, so values changed by setters before
        // show take effect here.
        mBottomSheetDialog.setShouldRegisterWindowInsetsListener(mShouldRegisterWindowInsetsListener);
        mBottomSheetDialog.setShowInDialogFragment(true);
        mBottomSheetDialog.setPeekHeight(mPeekHeight);
        mBottomSheetDialog.setHandlePanel(mIsHandlePanel);
        mBottomSheetDialog.setSkipCollapsed(mSkipCollapsed);
        mBottomSheetDialog.setFirstShowCollapsed(mFirstShowCollapsed);
        mBottomSheetDialog.setCanPullUp(mCanPullUp);
        mBottomSheetDialog.setIsShowInMaxHeight(mIsShowInMaxHeight);
        mBottomSheetDialog.setFrameRate(mFrameRate);
        /* Dialog显示之前设置是否注册配置变化回调 */
        mBottomSheetDialog.setRegisterConfigurationChangeCallBack(mRegisterConfigurationChangeCallBack);
        mBottomSheetDialog.setHideDragViewHeight(mHideDragViewHeight);
        if (mPreferWidth != UNSET_WIDTH) {
            mBottomSheetDialog.setPreferWidth(mPreferWidth);
        }
        // Applies the fixed width and height after the other settings.
        initBottomSheetDialogSize();
        mBehavior = mBottomSheetDialog.getBehavior();
        mBehavior.setDraggable(mIsDraggable);
        // Global drag applies only to COUIBottomSheetBehavior.
        if (mBehavior instanceof COUIBottomSheetBehavior) {
            ((COUIBottomSheetBehavior) mBehavior).setGlobalDrag(mGlobalDrag);
        }
        return mBottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout is chosen once, when the view is created, so setIsShowInMaxHeight must be
        // called before show to change it.
        if (mIsShowInMaxHeight) {
            mDialogFragmentView =
                    View.inflate(getActivity(), R.layout.coui_bottom_sheet_dialog_max_height, null);
        } else {
            mDialogFragmentView =
                    View.inflate(getActivity(), R.layout.coui_bottom_sheet_dialog, null);
        }
        return mDialogFragmentView;
    }

    @Override
    public void onDestroyView() {
        // Lets the current panel abandon itself, removes the dialog listeners that point at
        // panels, and then notifies the dismiss listener, but only when a dialog exists.
        super.onDestroyView();
        if (mCurrentPanelFragment != null) {
            mCurrentPanelFragment.onAbandon(mCurrentPanelFragment.getShowOnFirstPanel());
        }
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setOnKeyListener(null);
            mBottomSheetDialog.setOnBackInvokedLocalListener(null);
            mBottomSheetDialog.setOutSideViewTouchListener(null);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        }
        if (mBehavior instanceof COUIBottomSheetBehavior) {
            ((COUIBottomSheetBehavior) mBehavior).setPanelDragListener(null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes every restored flag plus the panel size; the physics values and the anchor view
        // are not saved.
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_PANEL_HEIGHT_KEY, mPanelHeight);
        outState.putInt(SAVE_PANEL_WIDTH_KEY, mPanelWidth);
        outState.putBoolean(SAVE_DRAGGABLE_KEY, mIsDraggable);
        outState.putInt(SAVE_PEEK_HEIGHT_KEY, mPeekHeight);
        outState.putBoolean(SAVE_SKIP_COLLAPSED_KEY, mSkipCollapsed);
        outState.putBoolean(SAVE_FIRST_SHOW_COLLAPSED_KEY, mFirstShowCollapsed);
        outState.putBoolean(SAVE_CAN_PULL_UP_KEY_DRAGGABLE_KEY, mCanPullUp);
        outState.putBoolean(SAVE_SHOW_IN_MAX_HEIGHT_KEY, mIsShowInMaxHeight);
        outState.putBoolean(SAVE_IS_IN_TINY_SCREEN_PANEL_KEY, mIsInTinyScreen);
        outState.putBoolean(SAVE_REGISTER_CONFIGURATION_KEY, mRegisterConfigurationChangeCallBack);
        outState.putBoolean(SAVE_IS_HANDLE_PANEL_KEY, mIsHandlePanel);
        outState.putBoolean(SAVE_HAS_SET_PEEK_HEIGHT_KEY, mHasSetPeekHeight);
        outState.putBoolean(SAVE_HAS_SET_SKIP_COLLAPSED_KEY, mHasSetSkipCollapsed);
        outState.putBoolean(SAVE_FRAME_RATE_KEY, mFrameRate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hide and keyboard callback is registered only for COUIBottomSheetBehavior.
        if (mBehavior instanceof COUIBottomSheetBehavior) {
            mBehavior.addBottomSheetCallback(
                    new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            // Dragging the sheet to the hidden state dismisses the whole dialog,
                            // allowing state loss so this works after state has been saved.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                // 面板进入隐藏状态时关闭整个对话框
                                dismissAllowingStateLoss();
                            }

                            // Hides the keyboard while the sheet settles, if the behavior allows
                            // it.
                            if (newState == BottomSheetBehavior.STATE_SETTLING
                                    && ((COUIBottomSheetBehavior) mBehavior).isCanHideKeyboard()) {
                                hideKeyboard(mDialogFragmentView);
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            mInputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        mPanelContainer = mDialogFragmentView.findViewById(R.id.first_panel_container);
        if (mPanelContainer == null) {
            return;
        }
        if (savedInstanceState != null) {
            mIsSavedInstanceState = true;
            mPanelHeight = savedInstanceState.getInt(SAVE_PANEL_HEIGHT_KEY, 0);
            mPanelWidth = savedInstanceState.getInt(SAVE_PANEL_WIDTH_KEY, 0);
            initBottomSheetDialogSize();
        }
        initFragment();
    }

    /**
     * Ignored for a null fragment or before the view exists. The keyboard is hidden without its
     * animation before the new panel is pushed.
     */
    public void replacePanelFragment(StickerPanelFragment fragment) {
        if (fragment == null || mPanelContainer == null) {
            return;
        }
        if (mBottomSheetDialog.getAdjustResizeHelper() != null) {
            mBottomSheetDialog
                    .getAdjustResizeHelper()
                    .setIgnoreHideKeyboardAnim(true);
        }
        hideKeyboard(mDialogFragmentView);
        preShowPanel(fragment);
    }

    @Deprecated
    public void setAlphaAnimDuration(long alphaAnimDuration) {
        this.mAlphaAnimDuration = alphaAnimDuration;
    }

    /**
     * Passing null clears the stored anchor but leaves any anchor already set on a live dialog.
     */
    public void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        if (mBottomSheetDialog != null && mAnchorView != null) {
            mBottomSheetDialog.setAnchorView(anchorView);
        }
    }

    public void setBottomSheetDialogAnimatorListener(
            StickerBottomSheetDialog.BottomSheetDialogAnimatorListener mBottomSheetDialogAnimatorListener) {
        this.mBottomSheetDialogAnimatorListener = mBottomSheetDialogAnimatorListener;
    }

    /**
     * Stored for the next dialog creation and applied immediately to a live dialog.
     */
    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setCanPullUp(canPullUp);
        }
    }

    /**
     * Package-private; it is also called by initBottomSheetDialogSize when a fixed height is
     * applied.
     */
    void setCurrentPanelHeight(int panelHeight) {
        mCurrentPanelHeight = panelHeight;
    }

    /**
     * Read only in onCreateDialog, so it must be set before show.
     */
    public void setDisableSubExpand(boolean disableSubExpand) {
        mDisableSubExpand = disableSubExpand;
    }

    /**
     * Skips the update when the value is unchanged; otherwise it updates the behavior once
     * onCreateDialog has created it.
     */
    public void setDraggable(boolean draggable) {
        if (mIsDraggable != draggable) {
            mIsDraggable = draggable;
            if (mBehavior != null) {
                mBehavior.setDraggable(draggable);
            }
        }
    }

    @Deprecated
    public void setExecuteNavColorAnimAfterDismiss(boolean
                                                           isExecuteNavColorAnimAfterDismiss) {
        mIsExecuteNavColorAnimAfterDismiss = isExecuteNavColorAnimAfterDismiss;
        // Reaches the dialog through getDialog, so it applies only while a
        // StickerBottomSheetDialog is attached.
        if (getDialog() instanceof StickerBottomSheetDialog) {
            ((StickerBottomSheetDialog) getDialog())
                    .setExecuteNavColorAnimAfterDismiss(isExecuteNavColorAnimAfterDismiss);
        }
    }

    @Deprecated
    public void setFinalNavColorAfterDismiss(@ColorInt int finalColor) {
        mFinalNavColorAfterDismiss = finalColor;
        if (getDialog() instanceof StickerBottomSheetDialog) {
            ((StickerBottomSheetDialog) getDialog())
                    .setFinalNavColorAfterDismiss(finalColor);
        }
    }

    /**
     * Read only at dialog creation.
     */
    public void setFirstShowCollapsed(boolean firstShowCollapsed) {
        this.mFirstShowCollapsed = firstShowCollapsed;
    }

    public void setFrameRate(boolean frameRate) {
        mFrameRate = frameRate;
    }

    /**
     * 使用全局的拖动，不限于拖动视图
     *
     * @param globalDrag
     */
    public void setGlobalDrag(boolean globalDrag) {
        this.mGlobalDrag = globalDrag;
    }

    /**
     * Updates the dialog size and the container's layout height when each of them exists;
     * otherwise the height is applied at creation.
     */
    public void setHeight(int height) {
        mPanelHeight = height;
        if (mBottomSheetDialog != null) {
            initBottomSheetDialogSize();
        }
        if (mCurrentPanelFragment != null) {
            setUpViewHeight(mPanelContainer, mIsShowInMaxHeight);
        }
    }

    /**
     * 设置拖动栏隐藏时的高度
     *
     * @param hideHeight 拖动栏隐藏横线的高度
     */
    public void setHideDragViewHeight(int hideHeight) {
        this.mHideDragViewHeight = hideHeight;
        if (null != mBottomSheetDialog) {
            mBottomSheetDialog.setHideDragViewHeight(hideHeight);
        }
    }

    public void setIsHandlePanel(boolean isHandlePanel) {
        mIsHandlePanel = isHandlePanel;
    }

    /**
     * @param isInTinyScreen
     * @param isFullScreenInTinyScreen 小屏下是否全屏显示
     */
    public void setIsInTinyScreen(boolean isInTinyScreen, boolean isFullScreenInTinyScreen) {
        // Tiny-screen mode forces max-height mode. Passing false does not turn max-height mode
        // back off.
        mIsInTinyScreen = isInTinyScreen;
        mIsFullScreenInTinyScreen = isFullScreenInTinyScreen;
        if (isInTinyScreen) {
            setIsShowInMaxHeight(true);
        }
    }

    public void setIsMatchScreen(boolean isMatchScreen) {
        mIsMatchScreen = isMatchScreen;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setMatchScreen(isMatchScreen);
        }
    }

    /**
     * Affects onCreateView's layout choice and setUpViewHeight, so it must be called before show.
     */
    public void setIsShowInMaxHeight(boolean isShowInMaxHeight) {
        mIsShowInMaxHeight = isShowInMaxHeight;
    }

    public void setMainPanelFragment(
            StickerPanelFragment fragment) {
        mCurrentPanelFragment = fragment;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Requires the dialog and container to exist. The panel height is read in a posted runnable,
     * after the view has been laid out.
     */
    void setPanelFragment(
            StickerPanelFragment fragment, Boolean firstPanel) {
        mCurrentPanelFragment = fragment;
        // 面板显示之前设置其LinearLayout
        mBottomSheetDialog.setDragableLinearLayout(fragment.getDraggableLinearLayout(), true);
        mPanelContainer.post(
                () -> mCurrentPanelHeight = getFragmentHeight(fragment));

        setUpViewHeight(mPanelContainer, mIsShowInMaxHeight);
    }

    /**
     * Marks the peek height as explicitly set, so the handle-panel default in onCreateDialog does
     * not overwrite it.
     */
    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        mHasSetPeekHeight = true;
    }

    /**
     * 设置Dialog的首选宽度.
     *
     * @param preferWidth 首选宽度
     */
    public void setPreferWidth(int preferWidth) {
        // Stored only; show and onCreateDialog push it to the dialog.
        this.mPreferWidth = preferWidth;
        Log.d(TAG, "setPreferWidth =\uff1a" + mPreferWidth);
    }

    /**
     * 设置是否注册 WindowInsets 监听器，该方法需在 show 方法之前调用.
     *
     * @param shouldRegisterWindowInsetsListener false 不注册，true 注册
     */
    public void setShouldRegisterWindowInsetsListener(
            boolean shouldRegisterWindowInsetsListener) {
        // Read in onCreateDialog, which is why it must be set before show.
        mShouldRegisterWindowInsetsListener = shouldRegisterWindowInsetsListener;
    }

    /**
     * Marks the value as explicitly set, so the handle-panel default does not override it.
     */
    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
        mHasSetSkipCollapsed = true;
    }

    /**
     * Forwarded only when a dialog exists; otherwise the call has no effect.
     */
    public void setSoftInputCoverUpView(
            View confirmView,
            ImeVisibilityCallback imeVisibilityCallback
    ) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setSoftInputCoverUpView(confirmView, imeVisibilityCallback);
        }
    }

    /**
     * Updates a live dialog through initBottomSheetDialogSize; otherwise the width is applied at
     * creation.
     */
    public void setWidth(int width) {
        mPanelWidth = width;
        if (mBottomSheetDialog != null) {
            initBottomSheetDialogSize();
        }
    }

    /**
     * 显示通过 {@link #setSoftInputCoverUpView} 设置的视图
     */
    public void showSoftInputCoverUpView() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.showSoftInputCoverUpView();
        }
    }

    /**
     * 更新跟手面板的位置
     */
    public boolean updateFollowHandPanelLocation() {
        // Returns false when no dialog exists; otherwise returns the dialog's own result.
        if (mBottomSheetDialog == null) {
            return false;
        }
        return mBottomSheetDialog.updateFollowHandPanelLocation();
    }

    /**
     * Called from onDestroyView when a dialog exists, not from the dialog's own dismiss callback.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
