/*
 * Binds a search-result screen whose FrameLayout root holds two ViewStubs, one for results and one
 * for no results. The constructor finds the views through the id table, wraps each stub in a
 * ViewStubProxy, marks the binding dirty and asks for a rebind. executeBindings then clears the
 * dirty flag and runs the pending bindings of whichever stubs have been inflated. No variables or
 * observed fields are bound here.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.heytap.store.product.R;

public class SearchResultFragmentBindingImpl extends SearchResultFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array, and slot 0 is the root, so the table needs an
    // array of size 3, as passed at the constructor.
    sViewsWithIds.put(R.id.no_result_view_stub, 1);
    sViewsWithIds.put(R.id.has_result_view_stub, 2);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  public SearchResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (has_result_view_stub) becomes the first proxy and slot 1 (no_result_view_stub) the
    // second, so swapping the table values would swap the stubs.
    super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[2]),
        new ViewStubProxy((ViewStub) bindings[1]));
    // Registering this binding as the container lets the proxy build the stub's own binding when
    // the stub inflates, which is what getBinding() later returns.
    this.hasResultViewStub.setContainingBinding(this);
    // views
    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the tag marks the root as already bound, so mapBindings does not pick it up again.
    this.rootLayout.setTag(null);
    this.noResultViewStub.setContainingBinding(this);
    setRootTag(root);
    // Leaves the dirty flag set, so the first frame after construction runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit this binding uses, so setting it means "rebind everything".
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // the stubs only hold a binding once they have been inflated
    if (hasResultViewStub.getBinding() != null) {
      // Runs the pending bindings of the child binding now, so the inflated layout is refreshed in
      // the same pass as this one.
      executeBindingsOn(hasResultViewStub.getBinding());
    }
    if (noResultViewStub.getBinding() != null) {
      executeBindingsOn(noResultViewStub.getBinding());
    }
  }
}
