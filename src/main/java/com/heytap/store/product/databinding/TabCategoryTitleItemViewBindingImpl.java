/*
 * Binds the tab category title item, a ConstraintLayout root with one AppCompatTextView, and gives
 * the text view a fixed font. The constructor maps the two views, marks the binding dirty and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock, then applies
 * the font via FontBindingAdapter when bit 0x1 was set. Each invalidateAll call therefore
 * re-applies the font on the next pass.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;

public class TabCategoryTitleItemViewBindingImpl extends TabCategoryTitleItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, both views are found only through their binding tags from the layout.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public TabCategoryTitleItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: slot 0 is the root, slot 1 the tagged text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabCategoryTitleItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    // views
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clearing the text view's tag marks it as already found, just as for the root.
    this.textview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit read in executeBindings, and it guards the font assignment.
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
    // Copies the flags locally so a concurrent invalidateAll during binding sets a fresh bit for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Sets the font to OppoFont.SANS_TEXT_MEDIUM_500 on the text view through
      // FontBindingAdapter.bindOppoFont, for example on the first pass after construction.
      FontBindingAdapter.bindOppoFont(this.textview, OppoFont.SANS_TEXT_MEDIUM_500);
    }
  }
}
