/*
 * Binds the notify-me success dialog to a NotifyMeSuccessVModel and fills the title, description
 * and button texts from three observables. setData or a whole-object notification sets bit 0x1
 * under the lock and requests a rebind. executeBindings then takes and clears the flags and points
 * observable slots 0 to 2 at the model's current title, description and button text. It then
 * copies their values into the views. The success image is only located by id and is never bound.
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

public class DialogNotifyMeSuccessBindingImpl extends DialogNotifyMeSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_success has no expression, so it is found by id and placed in slot 4; slots 1 to 3 are
    // the tagged text views and slot 0 is the root.
    sViewsWithIds.put(R.id.iv_success, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogNotifyMeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogNotifyMeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three observables registered in executeBindings: title in 0,
    // description in 1, button text in 2.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSuccessTitle.setTag(null);
    this.tvSuccessDes.setTag(null);
    this.tvSuccessButton.setTag(null);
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
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.NotifyMeSuccessVModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.NotifyMeSuccessVModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only BR._all marks the flags; a change reported under a single field id returns false
    // without scheduling work.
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
    com.heytap.store.home.viewmodels.NotifyMeSuccessVModel data = mData;
    if (dirtyFlags != 0) {
      // Each registration replaces whatever the slot watched before, so swapping the model or one
      // of its observables moves the listener. A null model registers null in all three slots.
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getDes() : null;
      updateRegistration(1, obs1);
      androidx.databinding.Observable obs2 = data != null ? data.getSureButtonText() : null;
      updateRegistration(2, obs2);
      // A null model or a null observable yields null, so each view gets null text when its source
      // is missing.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccessTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccessDes, (CharSequence) (data != null && data.getDes() != null ? data.getDes().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccessButton, (CharSequence) (data != null && data.getSureButtonText() != null ? data.getSureButtonText().get() : null));
    }
  }

}
