/*
 * Draws a Previewable into the preview ImageView. setSticker and setVariable mark bit 0x1, and
 * invalidateAll sets bit 0x2 for a full rebind; each of them requests a rebind. executeBindings
 * takes and clears the bits under the lock and calls previewSticker when either is set. The layout
 * has two bound views, the FrameLayout root and the ImageView inside it, and both have their
 * lookup tags cleared after mapping.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.BR;
import com.oplus.community.sticker.ui.entity.Previewable;
import com.oplus.community.sticker.ui.utils.ViewBindingAdaptersKt;

public class LayoutStickerPreviewBindingImpl extends LayoutStickerPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll narrows them to 0x2, so the first pass
   * draws whatever sticker is held, even null.
   */
  private long mDirtyFlags = -1L;

  public LayoutStickerPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root FrameLayout at index 0 and the ImageView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutStickerPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.sticker == variableId) {
      setSticker((Previewable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSticker(@Nullable Previewable Sticker) {
    this.mSticker = Sticker;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sticker);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Previewable sticker = mSticker;
    // Example: setSticker(p) leaves the flags at 0x1, 0x1 & 0x3 is non-zero, and previewSticker
    // receives p; a null sticker is passed on as well.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdaptersKt.previewSticker(this.imageView, sticker);
    }
  }
}
