/*
 * Maps the sticker_panel views for a layout that has several root views. mapBindings walks all the
 * roots and finds views with ids through sViewsWithIds and tagged views by their index. With no
 * variables, executeBindings only clears the dirty flag that invalidateAll sets, so
 * hasPendingBindings turns false after the first pass.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oplus.community.sticker.R;

public class StickerPanelBindingImpl extends StickerPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tab layout and the delete button are found by id and placed in slots 2 and 3; slots 0
    // and 1 hold the ViewPager2 and the inner ConstraintLayout.
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.tv_delete_sticker, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public StickerPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Four slots cover the two views found by id and the two tagged ones.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private StickerPanelBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // The first root is passed as the binding's root view.
    super(bindingComponent, roots[0], 0
        , (TabLayout) bindings[2]
        , (ImageButton) bindings[3]
        , (ViewPager2) bindings[0]
        );
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.viewPager2.setTag(null);
    // Records this binding on every root, not only the first.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag is all that hasPendingBindings checks, so this keeps the binding pending
        // until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is drawn here; clearing the flag is all that ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
