/*
 * Concrete binding for the search bar widget, whose ConstraintLayout root is itself exposed as
 * searchBarLayout, with a search icon and a SearchWordView inside it. The constructor collects the
 * three views through the id table and hands them to the parent type. It then marks the binding
 * dirty and requests a rebind. No variables are bound, so executeBindings only clears the flag.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.component.search.SearchWordView;

public class WidgetSearchLayoutBindingImpl extends WidgetSearchLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon goes to slot 1 and the search word view to slot 2, which the constructor casts to
    // the matching types.
    sViewsWithIds.put(R.id.home_search_iv, 1);
    sViewsWithIds.put(R.id.tv_search, 2);
  }

  private long mDirtyFlags = -1;

  public WidgetSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root in slot 0 and the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WidgetSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed straight through as searchBarLayout, so this class keeps no
    // separate root field.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (SearchWordView) bindings[2]);
    // views
    this.searchBarLayout.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Schedules the first, empty binding pass that clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single dirty bit stays set until executeBindings resets it.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 is all a pass does here, and it ends hasPendingBindings returning true.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
