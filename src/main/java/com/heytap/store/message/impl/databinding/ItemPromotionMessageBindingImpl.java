/*
 * Concrete binding for item_promotion_message with no expressions. It maps the root view, which is
 * itself the PromotionItemView, and keeps one dirty bit. invalidateAll, called from the
 * constructor, sets that bit and requests a rebind. executeBindings only clears it, so after the
 * first pass hasPendingBindings reports false until the next invalidateAll.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPromotionMessageBindingImpl extends ItemPromotionMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starting at -1 marks the binding pending before the constructor finishes.
   */
  private long mDirtyFlags = -1;

  public ItemPromotionMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot and no id table, so the root PromotionItemView is bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemPromotionMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.heytap.store.message.component.message.PromotionItemView) bindings[0]
        );
    // Clears the layout tag, then setRootTag records this binding on the root so later bind calls
    // return it.
    this.promotionView.setTag(null);
    setRootTag(root);
    // Sets the bit and schedules the first binding pass, which has nothing to apply.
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
