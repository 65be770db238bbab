/*
 * Binds a CouponDialogVModule to the coupon dialog: its title, description and button text fill
 * three text views, and clicks on the claim button and the close icon call back into the model.
 * setData stores the model and marks the binding dirty. executeBindings then registers the model's
 * three observables, so that later changes trigger a rebind, and writes their current values. The
 * two click listeners route through _internalCallbackOnClick by source id.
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

public class CouponDialogBindingImpl extends CouponDialogBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two views sit in slots 5 and 6; slots 1 to 4 hold the bound views and slot 0 the root,
    // seven in all.
    sViewsWithIds.put(R.id.coupon_iv_rv_back, 5);
    sViewsWithIds.put(R.id.coupon_recyclerview, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public CouponDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CouponDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields watched, matching registrations 0 to 2 for title, desc
    // and button text.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    this.tvDesc.setTag(null);
    this.claimNow.setTag(null);
    this.close.setTag(null);
    setRootTag(root);
    // The ids 3 and 4 come back as sourceId in _internalCallbackOnClick: 3 for claimNow and 4 for
    // close.
    mCallback3 = new com.heytap.store.home.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.heytap.store.home.generated.callback.OnClickListener(this, 4);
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
    // Only BR.data is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.data == variableId) {
      setData((com.heytap.store.home.component.coupondialog.CouponDialogVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.coupondialog.CouponDialogVModule Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableField.set reports BR._all, so a new title, desc or button text marks the binding
    // dirty; any other field id returns false.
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
    // data is read once, so the registrations and the texts use the same model even if setData
    // runs meanwhile.
    com.heytap.store.home.component.coupondialog.CouponDialogVModule data = mData;
    if (dirtyFlags != 0) {
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      // Each registration replaces whatever observable was watched at that slot, so switching
      // models stops listening to the old one.
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getDesc() : null;
      updateRegistration(1, obs1);
      androidx.databinding.Observable obs2 = data != null ? data.getButtonText() : null;
      updateRegistration(2, obs2);
      // A null model or field sets the text to null, which clears the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, (CharSequence) (data != null && data.getDesc() != null ? data.getDesc().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claimNow, (CharSequence) (data != null && data.getButtonText() != null ? data.getButtonText().get() : null));
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Bit 1 is the only bit ever set, so the listeners are reattached on every rebind.
      this.claimNow.setOnClickListener(mCallback3);
      this.close.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // A null model makes either click do nothing.
    switch (sourceId) {
      case 3: {
        com.heytap.store.home.component.coupondialog.CouponDialogVModule data = mData;
        if (data != null) {
          data.actionGetCoupon(callbackArg_0.getContext());
        }
        break;
      }
      case 4: {
        com.heytap.store.home.component.coupondialog.CouponDialogVModule data = mData;
        if (data != null) {
          data.close();
        }
        break;
      }
    }
  }
}
