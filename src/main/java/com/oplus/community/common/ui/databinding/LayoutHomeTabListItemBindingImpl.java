/*
 * Implements the home tab list binding, whose layout root is the tab RecyclerView itself.
 * setHandler and setData set bits 1 and 2 in mDirtyFlags and request a rebind. invalidateAll,
 * called from the constructor, sets bit 4 so the first pass always loads the tabs. executeBindings
 * snapshots and clears the bits under a lock, and when any of the three is set it calls
 * loadExploreTabsData with the current data and handler together.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.ExploreTabUiModelSet;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;

public class LayoutHomeTabListItemBindingImpl extends LayoutHomeTabListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id, because the layout's only bound view, the RecyclerView, is also
   * its root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public LayoutHomeTabListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough: slot 0 holds the root RecyclerView, which the private constructor casts
    // to rvTab.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutHomeTabListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 ,(RecyclerView) bindings[0]);
    this.rvTab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR leaves just the invalidate-all bit, which the 7 mask in
      // executeBindings matches.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((IThreadsActionHandler) variable);
    } else if (BR.data == variableId) {
      setData((ExploreTabUiModelSet) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable IThreadsActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 1 is the handler; OR-ing keeps any data or invalidate bit already waiting.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  public void setData(@Nullable ExploreTabUiModelSet data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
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
      // Reading and zeroing under the lock means a setter running during this pass leaves its bit
      // for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IThreadsActionHandler handler = mHandler;
    ExploreTabUiModelSet data = mData;
    // Example: setData alone gives flags 2, and 2 & 7 is non-zero, so the tabs reload with the
    // current handler as well; a null set or handler is passed to the adapter unchanged.
    if ((dirtyFlags & 7L) != 0) {
      ViewBindingAdaptersKt.loadExploreTabsData(this.rvTab, data, handler);
    }
  }
}
