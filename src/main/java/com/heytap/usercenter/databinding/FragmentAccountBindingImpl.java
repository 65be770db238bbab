/*
 * Implements the account fragment binding by mapping the inflated layout's views into the base
 * class fields and tracking changes in a dirty-flag bitmask. On each rebind it applies the util's
 * status bar height as a margin on the skeleton frame. The included tip bar binding is kept in
 * step: invalidation, pending-binding checks, the lifecycle owner and rebinding are each forwarded
 * to it. setUtil and tip bar changes set bits in mDirtyFlags under the object's lock.
 * executeBindings then takes and clears those bits and acts only on the ones it needs.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0 is the root, whose include puts the tip bar binding
        // at slot 2. Slot 1, the skeleton, has no id entry below, so it is found by its tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"user_center_message_notification_tip_bar"},
            new int[] {2},
            new int[] {R.layout.user_center_message_notification_tip_bar});
        // Views that are reached only by id go into slots 3 through 9, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.clt_title, 4);
        sViewsWithIds.put(R.id.user_info_view, 5);
        sViewsWithIds.put(R.id.ll_top_me, 6);
        sViewsWithIds.put(R.id.fl_layout, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.rv_account, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included tip bar is field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.heytap.usercenter.view.AccountTopMeView) bindings[6]
            , (com.heytap.usercenter.databinding.UserCenterMessageNotificationTipBarBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.heytap.usercenter.view.UserInfoView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.flSkeleton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.notificationTipBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, leaving only the invalidate-all bit
                // 0x4, which executeBindings handles like a util change.
                mDirtyFlags = 0x4L;
        }
        notificationTipBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the tip bar counts as pending here too.
        if (notificationTipBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than util returns false, so a caller can tell the value was not
        // accepted.
        if (BR.util == variableId) {
            setUtil((com.heytap.store.platform.tools.SystemUIUtils) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUtil(@Nullable com.heytap.store.platform.tools.SystemUIUtils Util) {
        // The field is stored before the flag is set, so a rebind that sees bit 0x2 reads the new
        // value.
        this.mUtil = Util;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.util);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notificationTipBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationTipBar((com.heytap.usercenter.databinding.UserCenterMessageNotificationTipBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationTipBar(com.heytap.usercenter.databinding.UserCenterMessageNotificationTipBarBinding NotificationTipBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // bind queues a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int UtilStatusBarHeight = 0;
        com.heytap.store.platform.tools.SystemUIUtils util = mUtil;

        // 0x6 covers a util change (0x2) and invalidate-all (0x4). A tip bar change alone gives
        // 0x1 & 0x6 = 0, so the margin is untouched and only the included binding rebinds. A null
        // util leaves the height at 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (util != null) {
                    // read util.statusBarHeight
                    UtilStatusBarHeight = util.getStatusBarHeight();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the height as the second argument and null for the other three.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindMargin(this.flSkeleton, null, UtilStatusBarHeight, null, null);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(notificationTipBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationTipBar
        flag 1 (0x2L): util
        flag 2 (0x4L): null
    flag mapping end*/
}
