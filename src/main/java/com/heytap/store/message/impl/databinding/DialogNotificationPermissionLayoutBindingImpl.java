/*
 * Concrete binding for the notification permission dialog layout. A static table maps four view
 * ids to slots 1 to 4 of the array that mapBindings fills, and slot 0 is the root FrameLayout. The
 * constructor hands those slots to the parent in its parameter order. With no variables, the dirty
 * flag only tracks the first pass: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears it.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public class DialogNotificationPermissionLayoutBindingImpl extends DialogNotificationPermissionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the private constructor: 1 is the close image, 2 the
    // tip image, 3 the tip text and 4 the open button.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.iv_tip, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.bt_open, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Starting at -1 marks everything pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public DialogNotificationPermissionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogNotificationPermissionLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so bindings[4] comes first as the button even
    // though it is the last slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // The root is kept only in this private field, since the parent has no public field for it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

}
