/*
 * Implements the home small-banner binding by giving the banner set and the action handler to one
 * binding adapter on the RecyclerView. The setters mark bit 1 (handler) or bit 2 (data) in
 * mDirtyFlags and request a rebind. invalidateAll sets bit 4 and is called from the constructor,
 * so the list is loaded on the first pass. executeBindings clears the bits under a lock and calls
 * loadSmallBannerData with both current values whenever any bit was set.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.ExploreSmallBannerSet;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;

public class LayoutHomeSmallBannerItemBindingImpl extends LayoutHomeSmallBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the text view is looked up by id, in slot 2; the root layout in slot 0 and the
    // RecyclerView in slot 1 are located through their layout tags.
    sViewsWithIds.put(R.id.tv_recommended, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutHomeSmallBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHomeSmallBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 ,(RecyclerView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags used to locate these two views during mapping are cleared once the views are
    // stored; the text view is found by id, so its tag is left as is.
    this.mboundView0.setTag(null);
    this.rvSmallBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 4 leaves only the invalidate-all bit, which is enough to pass the
      // 7 mask on the next pass.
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
      setData((ExploreSmallBannerSet) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable IThreadsActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 1 is the handler; OR-ing preserves a pending data or invalidate bit.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  public void setData(@Nullable ExploreSmallBannerSet data) {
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
      // The snapshot and reset happen together under the lock, so a change made during binding is
      // not cleared before it is applied.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IThreadsActionHandler handler = mHandler;
    ExploreSmallBannerSet data = mData;
    // Example: setData then setHandler before a pass gives flags 2 | 1 = 3, and 3 & 7 is non-zero,
    // so the adapter runs once with both new values; null data or a null handler is passed through
    // as it is.
    if ((dirtyFlags & 7L) != 0) {
      ViewBindingAdaptersKt.loadSmallBannerData(this.rvSmallBanner, data, handler);
    }
  }
}
