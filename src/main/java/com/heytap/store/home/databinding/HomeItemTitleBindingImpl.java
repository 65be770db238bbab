/*
 * Binds a TitleVModule to a title row. The module's title and action-text observables fill two
 * text views, and a click on tvMore is passed to the module's actionClickMore. setData and
 * invalidateAll both set the single dirty bit and request a rebind. executeBindings then clears
 * the bits under the lock, re-registers both observables, and rewrites both texts and the click
 * listener. A change in a registered observable reaches onFieldChange, which marks the row dirty
 * only when the change is reported for BR._all.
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

public class HomeItemTitleBindingImpl extends HomeItemTitleBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Built once in the constructor with source id 2. _internalCallbackOnClick switches on that same
   * id, so the two numbers must stay equal.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public HomeItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: slot 0 holds the root layout, and slots 1 and 2 hold the two text
    // views handed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    this.tvMore.setTag(null);
    setRootTag(root);
    mCallback2 = new com.heytap.store.home.generated.callback.OnClickListener(this, 2);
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
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.TitleVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.TitleVModule Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.heytap.store.home.viewmodels.TitleVModule data = mData;
    if (dirtyFlags != 0) {
      // Registration slots 0 and 1 track the title and action-text observables. Passing null when
      // data is absent drops the earlier registration, so an old module no longer triggers
      // rebinds.
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getActionText() : null;
      updateRegistration(1, obs1);
      // If data or its observable is null, the view is given null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, (CharSequence) (data != null && data.getActionText() != null ? data.getActionText().get() : null));
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The listener is attached even when data is null, because the click handler checks mData at
      // the moment of the click.
      this.tvMore.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 2: {
        com.heytap.store.home.viewmodels.TitleVModule data = mData;
        if (data != null) {
          // mData is read when the click happens, so a module swapped in after binding receives
          // the click. With no module, the click is ignored.
          data.actionClickMore();
        }
        break;
      }
    }
  }
}
