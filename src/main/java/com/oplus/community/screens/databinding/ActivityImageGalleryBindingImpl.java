/*
 * Concrete binding for activity_image_gallery, which has no layout variables. The constructor maps
 * the tagged root and the id-mapped views into an array, passes the seven views to the parent,
 * then marks itself dirty. executeBindings only clears the dirty flag because no expressions are
 * bound, and setVariable accepts any id.
 */
package com.oplus.community.screens.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.community.screens.R;

public class ActivityImageGalleryBindingImpl extends ActivityImageGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is found
        // by its tag rather than by an id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 1);
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.app_bar, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.buttonMotionPhoto, 5);
        sparseIntArray.put(R.id.showFullImage, 6);
        sparseIntArray.put(R.id.saveToAlbum, 7);
    }

    public ActivityImageGalleryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the array size: the root plus the seven id-mapped views in slots 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityImageGalleryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The array slots match the static map; for example, slot 3 holds app_bar and slot 1 holds
        // viewPager.
        super(dataBindingComponent, view, 0, (AppBarLayout) bindings[3], (COUICardView) bindings[5], (CoordinatorLayout) bindings[2], (ImageButton) bindings[7], (COUIButton) bindings[6], (COUIToolbar) bindings[4], (COUIViewPager2) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // The root's layout tag is cleared once it has been mapped, and setRootTag then ties the
        // root view to this binding.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id even though nothing is stored, so a caller setting a
        // variable never sees a rejection.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
