/*
 * Binds the coupon item layout to a HomeStoreCouponVModule and pushes the model's observable title
 * into tvCouponTitle. setData or a whole-object notification sets the single dirty bit under the
 * object's lock and asks for a rebind. executeBindings then takes and clears the flags,
 * re-registers a listener on the current title observable and writes its text. Every path that
 * marks or consumes work shares the flags field under that lock.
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

public class CouponItemBindingImpl extends CouponItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps rc_coupon to slot 2 of the array filled by mapBindings, because no expression targets it
   * and it can only be found by id; slots 0 and 1 hold the root and the title.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rc_coupon, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll narrows the value to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public CouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.heytap.store.home.view.InterceptRecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCouponTitle.setTag(null);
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
      setData((com.heytap.store.home.component.coupon.HomeStoreCouponVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.coupon.HomeStoreCouponVModule Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object notification marks the binding dirty; any other field id returns false
    // and leaves the flags as they were.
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
    com.heytap.store.home.component.coupon.HomeStoreCouponVModule data = mData;
    if (dirtyFlags != 0) {
      // Registering slot 0 against the current title moves the listener when the model or its
      // title object changes. A null observable drops the old registration.
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      updateRegistration(0, obs0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
    }
  }

}
