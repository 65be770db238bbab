/*
 * Holds the divider row's views and its two variables without binding any values to them. The
 * root, symbol view and divider are located once in the constructor. Because no observable field
 * is registered, setting data or handler only stores the value, and a rebind pass just clears the
 * dirty flags.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemDividerBindingImpl extends ThreadsDetailsItemDividerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.liSymbol, 1);
    // Both child views are found by id into slots 1 and 2, and slot 0 is the root container.
    sViewsWithIds.put(R.id.v_divider, 2);
  }

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ThreadsDetailsItemDividerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ThreadsDetailsItemDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing here is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (LiSymbolView) bindings[1]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This bit keeps hasPendingBindings true until the first executeBindings clears it.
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
    // Returns false, changing nothing, for any id other than handler and data.
    if (BR.handler == variableId) {
      setHandler((RichArticleItemHandler) variable);
    }
    else if (BR.data == variableId) {
      setData((ThreadDetailsItemUiModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ThreadDetailsItemUiModel Data) {
    // Only stores the model: no flag is set and no rebind is requested, so the views are not
    // touched.
    this.mData = Data;
  }

  @Override
  public void setHandler(@Nullable RichArticleItemHandler Handler) {
    this.mHandler = Handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing in this layout is bound; only clear the dirty flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
