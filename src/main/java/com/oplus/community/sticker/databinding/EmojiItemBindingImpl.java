/*
 * Shows a Sticker in the emoji TextView and turns taps on it into onCommitSticker calls. Setters
 * mark a dirty bit and request a rebind. executeBindings then redraws the sticker through
 * showSticker and, on a full rebind only, installs the single click listener made in the
 * constructor. That listener passes source id 1 back into _internalCallbackOnClick, which reads
 * the current sticker and handler at tap time, so a new handler takes effect without any rebind.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.BR;
import com.oplus.community.sticker.generated.callback.OnClickListener;
import com.oplus.community.sticker.ui.StickerHandler;
import com.oplus.community.sticker.ui.entity.Sticker;
import com.oplus.community.sticker.ui.utils.ViewBindingAdaptersKt;

/**
 * Dirty bits: 0x1 sticker, 0x2 handler, 0x4 full rebind.
 */
public class EmojiItemBindingImpl extends EmojiItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Built once and reused, so each full rebind installs the same listener instance.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public EmojiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root TextView is the only bound view, so one slot is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private EmojiItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.emoji.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.sticker == variableId) {
      setSticker((Sticker) variable);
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
  public void setSticker(@Nullable Sticker Sticker) {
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
    Sticker sticker = mSticker;
    // 0x5 covers a sticker change or a full rebind. Example: setHandler alone leaves the flags at
    // 0x2, which matches neither mask, so no view work is done.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdaptersKt.showSticker(this.emoji, sticker);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.emoji.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    Sticker sticker = mSticker;
    StickerHandler handler = mHandler;
    // A tap before both variables are set does nothing, so onCommitSticker never receives a null
    // sticker.
    if (handler != null && sticker != null) {
      handler.onCommitSticker(sticker);
    }
  }
}
