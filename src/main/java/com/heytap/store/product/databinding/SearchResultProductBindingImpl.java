/*
 * Concrete binding for the search-result product item, with a ConstraintLayout root. The
 * constructor collects the root and ten views into an 11-slot array through the id table and hands
 * them to the parent type, which keeps them in public fields. It then marks the binding dirty and
 * requests a rebind. Because nothing is bound, executeBindings only clears the dirty flag.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public class SearchResultProductBindingImpl extends SearchResultProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are positions in the bindings array from mapBindings, for example product_title
    // goes to slot 5.
    sViewsWithIds.put(R.id.fl_imge, 1);
    sViewsWithIds.put(R.id.product_image, 2);
    sViewsWithIds.put(R.id.bg_out_stock, 3);
    sViewsWithIds.put(R.id.product_out_stock, 4);
    sViewsWithIds.put(R.id.product_title, 5);
    sViewsWithIds.put(R.id.product_desc, 6);
    sViewsWithIds.put(R.id.product_tags, 7);
    sViewsWithIds.put(R.id.product_colors, 8);
    sViewsWithIds.put(R.id.product_price, 9);
    sViewsWithIds.put(R.id.product_origin_price, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public SearchResultProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 covers slot 0 for the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SearchResultProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; for example,
    // bindings[3] (bg_out_stock) comes first as bgOutStock and bindings[5] (product_title) comes
    // last as productTitle.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (FrameLayout) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[5]);
    // views
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag marks it as handled by this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the single bit 0x1 makes hasPendingBindings return true until executeBindings
      // runs.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a rebind only resets the flag, which is what makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
