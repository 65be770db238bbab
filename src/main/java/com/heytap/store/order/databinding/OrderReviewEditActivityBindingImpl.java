/*
 * Concrete binding for the review-editing screen. mapBindings walks the root once into a
 * three-slot array; the list and button go to the base class, and the root LinearLayout is kept as
 * mboundView0. The layout has no variables, so the dirty flag only records whether a binding pass
 * is still pending.
 */
package com.heytap.store.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.heytap.store.order.R;

public class OrderReviewEditActivityBindingImpl extends OrderReviewEditActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the two ids take 1 and 2 and the array built below has 3 entries.
    sViewsWithIds.put(R.id.order_review_list, 1);
    sViewsWithIds.put(R.id.order_review_submit_bt, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll lowers it to 1.
   */
  private long mDirtyFlags = -1;

  public OrderReviewEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderReviewEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] and bindings[2] follow the ids registered above, so the list comes first and the
    // button second.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (AppCompatButton) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Mark pending, then schedule the pass that clears it.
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
    // Any variable id is accepted and ignored, because the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass only clears the pending mark.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
