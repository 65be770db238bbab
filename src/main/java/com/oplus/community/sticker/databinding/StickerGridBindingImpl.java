/*
 * Wires the sticker grid's retry button to StickerPackHandler.onReloadStickerPack. The constructor
 * maps the layout's views into an eight-slot array and hands them to the base class, then creates
 * one click listener with source id 1. executeBindings installs that listener on a full rebind
 * only. setHandler still marks a bit and requests a rebind, but no view depends on that bit.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.sticker.BR;
import com.oplus.community.sticker.R;
import com.oplus.community.sticker.generated.callback.OnClickListener;
import com.oplus.community.sticker.ui.StickerPackHandler;

/**
 * Dirty bits: 0x1 handler, 0x2 full rebind. The retry button reads mHandler at click time.
 */
public class StickerGridBindingImpl extends StickerGridBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions are located by id and stored at these array
    // indexes; index 0 is the root and index 1 is the retry button, which is found through its
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.downloading, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.progressText, 4);
    sViewsWithIds.put(R.id.downloading_error, 5);
    sViewsWithIds.put(R.id.textViewFailed, 6);
    sViewsWithIds.put(R.id.stickerGrid, 7);
  }

  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public StickerGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indexes 0 to 7 as assigned above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private StickerGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the base constructor's alphabetical parameters, so each view
    // is picked by its index.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[6]
        );
    this.buttonRetry.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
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
    if (BR.handler == variableId) {
      setHandler((StickerPackHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable StickerPackHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // Example: setHandler leaves the flags at 0x1, which this test ignores, so swapping handlers
    // costs no view work.
    if ((dirtyFlags & 0x2L) != 0) {
      this.buttonRetry.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    StickerPackHandler handler = mHandler;
    // A tap before any handler is set does nothing.
    if (handler != null) {
      handler.onReloadStickerPack();
    }
  }
}
