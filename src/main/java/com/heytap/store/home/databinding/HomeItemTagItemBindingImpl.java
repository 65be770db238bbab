/*
 * Concrete binding for a tag chip. The root flMain and the text view tvTag are captured through
 * binding tags rather than ids. One HomeTagVModule variable can be set through setData or through
 * setVariable with BR.data. Either path raises the single dirty bit, notifies BR.data observers
 * and queues a rebind. The rebind pass copies mData and writes its tag name into tvTag.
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

public class HomeItemTagItemBindingImpl extends HomeItemTagItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map: both captured views are found by their binding tags, which is why both tags are
    // cleared below.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public HomeItemTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root flMain at 0 and tvTag at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeItemTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.flMain.setTag(null);
    // tvTag carries a binding tag because its text comes from an expression; clearing it prevents
    // a later scan from treating the view as unprocessed.
    this.tvTag.setTag(null);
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
    boolean variableSet = true;
    // Only BR.data is recognised, and other ids return false. A value that is not a HomeTagVModule
    // throws a ClassCastException at the cast.
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.HomeTagVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.HomeTagVModule Data) {
    // Stored before the bit is raised, so the scheduled pass reads this value; null is allowed and
    // clears the text.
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
    // Copies mData once so the pass uses a single value even if setData runs at the same time.
    com.heytap.store.home.viewmodels.HomeTagVModule data = mData;
    if (dirtyFlags != 0) {
      // Runs on any nonzero flags. With null data the text becomes null; otherwise data.getTag()
      // must be non-null, because getTagName() is called on it directly. The adapter skips the
      // write when the new text equals the current one, so setting a tag with the same name twice
      // changes nothing the second time.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, (CharSequence) (data != null ? data.getTag().getTagName() : null));
    }
  }

}
