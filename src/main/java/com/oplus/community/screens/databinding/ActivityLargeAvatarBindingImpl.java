/*
 * Binds a LiteUser's large avatar URL into the avatar ImageView. setUserInfo stores the user, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then reloads the image only when either
 * bit was set.
 */
package com.oplus.community.screens.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.entity.LiteUser;
import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.screens.BR;
import com.oplus.community.screens.R;

public class ActivityLargeAvatarBindingImpl extends ActivityLargeAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the toolbar needs an id entry; the avatar has a binding expression, so it sits in
        // slot 1 and is found by its tag.
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ActivityLargeAvatarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 slots: the root at 0, the avatar at 1 and the toolbar at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLargeAvatarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (COUIToolbar) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than BR.userInfo returns false, so the caller knows the variable was not
        // set here.
        if (BR.userInfo != i) {
            return false;
        }
        setUserInfo((LiteUser) obj);
        return true;
    }

    @Override
    public void setUserInfo(@Nullable LiteUser liteUser) {
        // The field is written before the flag is set, so the rebind reads the new user.
        this.mUserInfo = liteUser;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String largeAvatarUrl;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiteUser liteUser = this.mUserInfo;
        // Mask 3 covers bit 1 (the user changed) and bit 2 (invalidateAll). For example, after
        // construction the flags are 2, so changed is 2 and the avatar loads; after
        // executeBindings, with no new user, the flags are 0 and nothing is reloaded.
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            // A null user and a user without an avatar both give a null URL, which is still passed
            // on so the view is updated.
            UserInfo.Avatar avatar = liteUser != null ? liteUser.getAvatar() : null;
            if (avatar != null) {
                largeAvatarUrl = avatar.getLarge();
            } else {
                largeAvatarUrl = null;
            }
        } else {
            largeAvatarUrl = null;
        }
        if (changed != 0) {
            ViewBindingAdaptersKt.imageUrl(this.userAvatar, largeAvatarUrl, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
