/*
 * Concrete title-row binding that keeps a bit set of pending changes and, when executeBindings
 * runs, copies the model's text into articleTitle. Bit 0x2 marks a new data object and 0x4 a full
 * invalidation; either one makes the text be re-read. A handler change sets no bit, since no view
 * reads the handler. The constructor maps the root, tags it and calls invalidateAll, so the first
 * pass binds everything. All flag reads and writes happen under the instance lock.
 */
package com.oplus.community.shorts.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemTitleBindingImpl extends ThreadsDetailsItemTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1;

  public ThreadsDetailsItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects one view with no includes or id table; index 0 becomes articleTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ThreadsDetailsItemTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]
        );
    this.articleTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the 0x4 left by invalidateAll before the
      // first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The BR id selects the setter; an unknown id returns false so the caller learns this layout
    // has no such variable.
    if (BR.handler == variableId) {
      setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
    }
    else if (BR.data == variableId) {
      setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ThreadDetailsItemUiModel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps bits already pending, so setting data after invalidateAll still leaves 0x4 set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable RichArticleItemHandler Handler) {
    // Only stored: no bit is set and no rebind requested, because executeBindings never reads
    // mHandler.
    this.mHandler = Handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets bits for the
      // next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Spanned dataText = null;
    com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;

    // 0x6 matches a data change (0x2) or full invalidation (0x4); after setData alone dirtyFlags
    // is 0x2, and 0x2 & 0x6 = 0x2, so the text is read.
    if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With null data, dataText stays null and null is still handed to the adapter rather than
        // the update being skipped.
        TextViewBindingAdapter.setText(this.articleTitle, dataText);
    }
  }
}
