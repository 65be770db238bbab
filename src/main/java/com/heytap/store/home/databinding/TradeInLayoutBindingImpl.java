/*
 * Wires a TradeInLayoutBinding with no variables or observed fields. The constructor maps one
 * binding slot, the TradeInView at index 0, clears its tag, tags the root and invalidates. Because
 * nothing is bound, executeBindings only clears mDirtyFlags, so hasPendingBindings reports true
 * from construction until the first pass.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TradeInLayoutBindingImpl extends TradeInLayoutBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TradeInLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) 
  {
    // One binding slot and no id map, so the single view is found by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TradeInLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable slots, which is why onFieldChange never has a field to handle.
    super(bindingComponent, root, 0
        , (com.heytap.store.home.component.tradeIn.TradeInView) bindings[0]
        );
    this.tradeIn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // There is no variable, so every id, known or not, is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
