/*
 * Draws one sticker cell and forwards taps on it. setSticker and setHandler store their values and
 * set bits in mDirtyFlags under the object lock: 0x1 for the sticker, 0x2 for the handler and 0x4
 * for a full refresh. executeBindings takes and clears those bits and then updates the views. Two
 * listener objects, created once in the constructor, call back into this class with their source
 * ids. The callbacks read mSticker and mHandler at the moment of the tap, so a handler change
 * needs no view work.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.sticker.BR;
import com.oplus.community.sticker.generated.callback.OnClickListener;
import com.oplus.community.sticker.generated.callback.OnLongClickListener;
import com.oplus.community.sticker.ui.StickerHandler;
import com.oplus.community.sticker.ui.entity.Previewable;
import com.oplus.community.sticker.ui.entity.Sticker;
import com.oplus.community.sticker.ui.utils.ViewBindingAdaptersKt;

public class StickerItemBindingImpl extends StickerItemBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Long-press listener created with source id 2; it calls _internalCallbackOnLongClick.
   */
  @Nullable
  private final View.OnLongClickListener mCallback3;
  /**
   * Click listener created with source id 1; it calls _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public StickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four view slots: 0 is the root ConstraintLayout, 1 the image container, 2 the image and 3
    // the title, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StickerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.image.setTag(null);
    this.imageContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnLongClickListener(this, 2);
    mCallback2 = new OnClickListener(this, 1);
    // Comes after both listeners are created, because the first binding pass attaches them to the
    // container.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to 0x4, the only bit that re-attaches listeners, and it also meets the
        // 0x5 mask for the image and title.
        mDirtyFlags = 0x4L;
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
    // Returns false for any id other than sticker or handler.
    if (BR.sticker == variableId) {
      setSticker((Previewable) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((StickerHandler) variable);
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
  public void setHandler(@Nullable StickerHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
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
    String getStickerName = null;
    Sticker stickerSticker = null;

    // Only the sticker bit (0x1) or the full-refresh bit (0x4) redraws; setHandler alone leaves
    // the flags at 0x2, and 0x2 & 0x5 is zero.
    if ((dirtyFlags & 0x5L) != 0) {

                if (sticker != null) {
                    getStickerName = sticker.getName();
                }

                // The cast requires the bound Previewable to be a Sticker or null; any other
                // implementation throws ClassCastException here.
                stickerSticker = (Sticker) sticker;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // On the first pass with no sticker set, showSticker receives null and the title is given
        // null text.
        ViewBindingAdaptersKt.showSticker(this.image, stickerSticker);
        TextViewBindingAdapter.setText(this.title, getStickerName);
    }
    // Runs only on a full refresh, so listeners and background clipping are applied once per
    // invalidateAll rather than on every sticker change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.imageContainer.setOnClickListener(mCallback2);
        this.imageContainer.setOnLongClickListener(mCallback3);
        com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.clipToBackground(this.imageContainer, true);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // sticker
    Previewable sticker = mSticker;
    // handler
    StickerHandler handler = mHandler;



    // A tap with no handler does nothing; with a handler, the current sticker is passed even when
    // it is null.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {


      handler.onCommitSticker(sticker);
    }
  }
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // sticker
    Previewable sticker = mSticker;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    StickerHandler handler = mHandler;
    // handler.onPreviewSticker(callbackArg_0,sticker)
    boolean handlerOnPreviewStickerCallbackArg0Sticker = false;



    // The returned value tells the view whether the long press was consumed; with no handler the
    // method returns false and the press counts as unhandled.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {



        handlerOnPreviewStickerCallbackArg0Sticker = handler.onPreviewSticker(callbackArg_0, sticker);
        return handlerOnPreviewStickerCallbackArg0Sticker;
    }
    return false;
  }
}
