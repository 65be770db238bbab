/*
 * Concrete binding for a lantern item whose root LinearLayout llMain is the only view it captures.
 * One variable, a HomeLanternVModule, can be set directly through setData or by id through
 * setVariable. Each set raises the single dirty bit, notifies observers of BR.data and schedules a
 * rebind. executeBindings then consumes the bit and reads mData, but writes nothing to the views.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class HomeItemLanternItemBindingImpl extends HomeItemLanternItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are mapped, so the bindings array holds only the root, in slot 0.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public HomeItemLanternItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 covers only the root, which the parent receives as llMain.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HomeItemLanternItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]);
    // Clears the layout's marker tag on llMain, then records this binding on the root so bind()
    // can find it.
    this.llMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locked with the same monitor that executeBindings uses, so the bit is not lost while a
      // pass is running.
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
    // Only BR.data is accepted. Any other id returns false so that callers can tell nothing was
    // applied. A value of the wrong type fails the cast with a ClassCastException.
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.HomeLanternVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.HomeLanternVModule Data) {
    // Stores the value before the bit is raised, so a pass scheduled afterwards reads the new
    // data; null is accepted.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the data property are notified before the rebind is queued.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the field once, so the whole pass works on one value even if setData runs at the same
    // time.
    com.heytap.store.home.viewmodels.HomeLanternVModule data = mData;
    if (dirtyFlags != 0) {
    }
  }

}
