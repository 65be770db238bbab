/*
 * Implements the tab item binding with two dirty bits: 0x1 marks a new entity and 0x2 marks a full
 * invalidation. setEntity sets 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes a copy of the flags and clears them under the lock, then reads the title
 * and picture URL from the entity. Either bit refreshes the image and the text, while only 0x2
 * reapplies the fixed regular font to the title.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.categorynavigation.CategoryNavigationEntity;
import com.heytap.store.message.impl.BR;

public class CustomNavigationTabItemBindingImpl extends CustomNavigationTabItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits set means hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public CustomNavigationTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CustomNavigationTabItemBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (android.widget.ImageView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.tabImg.setTag(null);
    this.tabTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting inside the lock means a setEntity that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityTitle = null;
    java.lang.String entityPicTitleUrl = null;
    // Read once into a local, so the whole pass uses one entity even if mEntity is replaced
    // meanwhile.
    com.heytap.store.message.component.categorynavigation.CategoryNavigationEntity entity = mEntity;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entity both strings stay null and are passed on to the adapters as null.
        if (entity != null) {
          // read entity.title
          entityTitle = entity.getTitle();
          // read entity.picTitleUrl
          entityPicTitleUrl = entity.getPicTitleUrl();
        }
    }
    // After only setEntity the flags are 0x1, and 0x1 & 0x3 is nonzero, so the image and title
    // update.
    if ((dirtyFlags & 0x3L) != 0) {

      com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.tabImg, entityPicTitleUrl, null, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitle, entityTitle);
    }
    // Example: with flags 0x1, 0x1 & 0x2 is 0, so the font is left alone. With flags 0x2 from
    // invalidateAll, both this test and the ones above pass, so font, image and title are all set.
    if ((dirtyFlags & 0x2L) != 0) {

        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tabTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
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
      // 2 rather than 3 still satisfies the 0x3 tests, so a full invalidation runs every branch.
      mDirtyFlags = 2L;
    }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the entity id is accepted. For any other id nothing is stored, and false tells the
    // caller the variable is unknown to this layout.
    if (BR.entity == variableId) {
      setEntity((com.heytap.store.message.component.categorynavigation.CategoryNavigationEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable CategoryNavigationEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll, so a full rebind still happens if both
      // calls come before the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the entity property are told first, then the view update is scheduled.
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

}
