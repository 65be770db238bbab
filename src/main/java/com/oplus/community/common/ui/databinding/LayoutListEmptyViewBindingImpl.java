/*
 * Concrete binding for layout_list_empty_view that turns an int load state into child visibility
 * and routes clicks to a retry listener. Setters store the variable, set a dirty bit (0x1
 * listener, 0x2 load state, 0x4 full invalidate) and request a rebind. executeBindings later takes
 * and clears the bits and touches only the views those bits affect. Click listeners are attached
 * once, on a full invalidate, and forward through _internalCallbackOnClick, which reads mOnRetry
 * when the click happens.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.ExtensionsKt;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutListEmptyViewBindingImpl extends LayoutListEmptyViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These views are matched by id rather than by binding tag; 4 and 5 are their slots in the
    // bindings array.
    sViewsWithIds.put(R.id.loading_view, 4);
    sViewsWithIds.put(R.id.textView, 5);
  }
  @NonNull
  private final LinearLayout mboundView3;
  @Nullable
  private final View.OnClickListener mCallback29;
  @Nullable
  private final View.OnClickListener mCallback30;

  private long mDirtyFlags = -1L;
  public LayoutListEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 frameLayout, 1 emptyView, 2 failedView, 3 the privately kept LinearLayout, and
    // 4 and 5 the id-matched views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[0]
        , (CircularProgressIndicator) bindings[4]
        , (TextView) bindings[5]
        );
    this.emptyView.setTag(null);
    this.failedView.setTag(null);
    this.frameLayout.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, telling an emptyView
    // click from a failedView click.
    mCallback29 = new OnClickListener(this, 1);
    mCallback30 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 attaches the click listeners and, being inside the 0x6 mask, also recomputes
      // visibility from the current mLoadState.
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

  /**
   * Any id other than onRetry or loadState returns false, so a caller can detect a variable this
   * layout does not have.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onRetry == variableId) {
      setOnRetry((View.OnClickListener) variable);
    }
    else if (BR.loadState == variableId) {
      setLoadState((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOnRetry(@Nullable View.OnClickListener OnRetry) {
    this.mOnRetry = OnRetry;
    // The bit is set under the lock executeBindings also uses, so a change made while a pass runs
    // is kept for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onRetry);
    super.requestRebind();
  }
  public void setLoadState(int loadState) {
    this.mLoadState = loadState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyPropertyChanged informs observers of this binding, then requestRebind schedules
    // executeBindings to apply the stored value.
    notifyPropertyChanged(BR.loadState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing together means bits set after this point start a fresh pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int loadState = mLoadState;
    int loadStateInt1ViewVISIBLEViewGONE = 0;
    int loadStateInt2ViewVISIBLEViewGONE = 0;
    int loadStateInt0ViewVISIBLEViewGONE = 0;
    boolean loadStateInt2 = false;
    boolean loadStateInt1 = false;
    boolean loadStateInt0 = false;

    // Mask 0x6 covers a load state change and a full invalidate; a listener-only change (0x1)
    // skips all visibility work.
    if ((dirtyFlags & 0x6L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
        // read loadState == 1
        loadStateInt1 = (loadState) == (1);
        // read loadState == 2
        loadStateInt2 = (loadState) == (2);
        // read loadState == 0
        loadStateInt0 = (loadState) == (0);
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if(loadStateInt1) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if(loadStateInt2) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if(loadStateInt0) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // read loadState == 1 ? View.VISIBLE : View.GONE
        loadStateInt1ViewVISIBLEViewGONE = ((loadStateInt1) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 2 ? View.VISIBLE : View.GONE
        loadStateInt2ViewVISIBLEViewGONE = ((loadStateInt2) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 0 ? View.VISIBLE : View.GONE
        loadStateInt0ViewVISIBLEViewGONE = ((loadStateInt0) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.emptyView.setOnClickListener(mCallback29);
      this.failedView.setOnClickListener(mCallback30);
    }
    // The three conditions exclude each other. For example, loadState 0 shows only failedView, 1
    // only emptyView and 2 only the slot-3 layout, while a value such as 5 leaves all three GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      this.emptyView.setVisibility(loadStateInt1ViewVISIBLEViewGONE);
      this.failedView.setVisibility(loadStateInt0ViewVISIBLEViewGONE);
      this.mboundView3.setVisibility(loadStateInt2ViewVISIBLEViewGONE);
    }
  }

  // Both the empty and the failed view forward clicks to the retry listener.
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // mOnRetry is read here rather than captured at attach time, so calling setOnRetry after
        // the first bind still changes what a click reaches.
        ExtensionsKt.callOnClick(callbackArg_0, mOnRetry);
        break;
      }
      case 2: {
        ExtensionsKt.callOnClick(callbackArg_0, mOnRetry);
        break;
      }
    }
  }
}
