/*
 * Keeps the headline texts in step with the handler: the comments label shows the handler's
 * observable comment count and the sort text shows its sort name. Changes arrive by three routes:
 * setHandler, a change of the observed count, and invalidateAll. Each route sets one bit in
 * mDirtyFlags, and setHandler and invalidateAll also ask for a rebind. executeBindings then reads
 * and clears the bits under the lock and recomputes only the texts that depend on a set bit.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.ICommentsHeadLineHandler;

public class ThreadsDetailsItemCommentsHeadlineBindingImpl extends ThreadsDetailsItemCommentsHeadlineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the sort button needs an id lookup, and it lands in slot 3 of the bindings array. Slots
    // 0 to 2 hold the root, the label and the sort text.
    sViewsWithIds.put(R.id.button_sort, 3);
  }

  /**
   * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
   * narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1;

  public ThreadsDetailsItemCommentsHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ThreadsDetailsItemCommentsHeadlineBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.commentHeadline.setTag(null);
    this.commentsLabel.setTag(null);
    this.textSort.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and it lies inside both masks used in executeBindings, so
        // both texts are rewritten.
        mDirtyFlags = 0x4L;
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
    if (BR.handler == variableId) {
      setHandler((ICommentsHeadLineHandler) variable);
    }
    else  {
      // Unknown variable ids change nothing and are reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ICommentsHeadLineHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x2 marks a new handler, which may bring both a new count object and a new sort name.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerGetCommentCount((ObservableLong) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHandlerGetCommentCount(ObservableLong HandlerGetCommentCount,
      int fieldId) {
    // Only a whole-value change of the count marks bit 0x1. Any other field id returns false, so
    // no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a change that arrives while the
      // views are being set raises a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String commentsLabelText = null;
    long handlerGetCommentCountGet = 0;
    ICommentsHeadLineHandler handler = mHandler;
    String handlerGetSortName = null;
    ObservableLong handlerGetCommentCount = null;

    if ((dirtyFlags & 0x7L) != 0) {
          // read handler != null ? handler.getCommentCount() : null
          handlerGetCommentCount = ((handler) != (null)) ? handler.getCommentCount() : null;
          // Slot 0 now follows whichever count object the current handler returns. With a null
          // handler the registration gets null, the count stays 0, and the label is formatted with
          // 0.
          updateRegistration(0, handlerGetCommentCount);

          if (handlerGetCommentCount != null) {
            // read handler.getCommentCount().get()
            handlerGetCommentCountGet = handlerGetCommentCount.get();
          }

          // label text formatted with the comment count
          commentsLabelText = commentsLabel.getResources().getString(com.oplus.community.resources.R.string.nova_community_all_comments_label, handlerGetCommentCountGet);
    }
    // Example: the count goes from 5 to 6 and sets only bit 0x1. Since 0x1 & 0x7 is nonzero, the
    // label is rebuilt with 6; since 0x1 & 0x6 is zero, the sort text keeps its old value.
    if ((dirtyFlags & 0x6L) != 0) {
      if (handler != null) {
        // read handler.getSortName()
        handlerGetSortName = handler.getSortName();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.commentsLabel, commentsLabelText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.textSort, handlerGetSortName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): handler.commentCount
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
    flag mapping end*/
}
