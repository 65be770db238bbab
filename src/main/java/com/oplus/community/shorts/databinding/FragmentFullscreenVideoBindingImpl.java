/*
 * Binds the fullscreen video layout: it maps the root ConstraintLayout, player view, app bar,
 * toolbar and one included seek-time layout into fields, and keeps a dirty bitmask that the data
 * binding framework checks before rebinding. The layout declares no variables, so a rebind only
 * clears the mask and runs the included seek-time binding's pending work.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;

public class FragmentFullscreenVideoBindingImpl extends FragmentFullscreenVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a whole-object change in the included seek-time binding and bit 0x2 a full
     * invalidation; starting at -1, with every bit set, keeps the binding dirty until the
     * constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 5 to match the slots mapBindings fills; the include sits under the root, slot 0,
        // and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_video_seek_time"}
                , new int[]{1}
                , new int[]{R.layout.layout_video_seek_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public FragmentFullscreenVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFullscreenVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, the one case
        // onFieldChange handles.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (PlayerView) bindings[2], (MaterialToolbar) bindings[4], (LayoutVideoSeekTimeBinding) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child routes its change notifications to onFieldChange as local field 0.
        setContainedBinding(this.videoSeekTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier 0x1 bit, since a full rebind covers
            // it.
            mDirtyFlags = 2L;
        }
        videoSeekTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoSeekTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoSeekTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoSeekTime((LayoutVideoSeekTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoSeekTime(LayoutVideoSeekTimeBinding VideoSeekTime, int fieldId) {
        // Only BR._all sets bit 0x1 and asks for a rebind; other field ids from the child return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the child runs, so a change arriving mid-pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(videoSeekTime);
    }
}
