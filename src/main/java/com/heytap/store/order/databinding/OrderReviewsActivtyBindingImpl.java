/*
 * Concrete binding for order_reviews_activty. mapBindings walks the root once and puts each
 * id-mapped view into a four-slot array, which the constructor casts and passes to the parent's
 * fields. The layout declares no variables, so a rebind just clears the dirty flag.
 */
package com.heytap.store.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.order.R;
import com.heytap.store.order.views.widgets.AmountTabView;

public class OrderReviewsActivtyBindingImpl extends OrderReviewsActivtyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and slots 1 to 3 follow this table: the un-reviewed tab is bindings[1],
    // the reviewed tab bindings[2] and the container bindings[3].
    sViewsWithIds.put(R.id.order_un_reviewed_tab, 1);
    sViewsWithIds.put(R.id.order_reviewed_tab, 2);
    sViewsWithIds.put(R.id.order_reviews_container, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public OrderReviewsActivtyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OrderReviewsActivtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: reviewed tab, then container,
    // then un-reviewed tab.
    super(bindingComponent, root, 0,
        (AmountTabView) bindings[2],
        (FrameLayout) bindings[3],
        (AmountTabView) bindings[1]
        );
    // The root must be a LinearLayout, or this cast throws.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
