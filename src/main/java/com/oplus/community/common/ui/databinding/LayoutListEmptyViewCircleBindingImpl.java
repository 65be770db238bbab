/*
 * Concrete binding for layout_list_empty_view_circle that maps one int load state onto the
 * visibility of six views. setLoadState stores the value, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits and, when either
 * is set, compares the state with 0 to 4 and writes VISIBLE or GONE to all six views in one pass.
 * No click listeners or other variables are bound.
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
import com.oplus.community.common.ui.R;

public class LayoutListEmptyViewCircleBindingImpl extends LayoutListEmptyViewCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These five views are matched by id, not binding tag, and the numbers 7 to 11 are their slots
    // in the array built by mapBindings.
    sViewsWithIds.put(R.id.retry_view, 7);
    sViewsWithIds.put(R.id.loading_view, 8);
    sViewsWithIds.put(R.id.textView, 9);
    sViewsWithIds.put(R.id.no_login_view, 10);
    sViewsWithIds.put(R.id.tv_go_login, 11);
  }
  /**
   * Slot 0 is the root FrameLayout, and slots 2 and 5 are inner LinearLayouts whose visibility the
   * load state drives.
   */
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final LinearLayout mboundView5;

  private long mDirtyFlags = -1L;
  public LayoutListEmptyViewCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, 0 to 11, where the tagged views take 0 to 6 and the id-matched ones take 7 to
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutListEmptyViewCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (CircularProgressIndicator) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[6]
        );
    // Clearing the tags that marked bound views leaves view tags free for app code once mapping is
    // done.
    this.emptyView.setTag(null);
    this.failedView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.noNetworkView.setTag(null);
    this.unLoginLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask, so the first pass applies the default state 0:
      // failedView and the slot-2 layout start VISIBLE and the rest GONE.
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

  /**
   * Any id besides loadState returns false, so a caller setting a variable this layout lacks can
   * detect it.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loadState == variableId) {
      setLoadState((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setLoadState(int loadState) {
    this.mLoadState = loadState;
    // The bit is set under the lock executeBindings uses, so a value set during a pass marks the
    // next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      // Taking and zeroing the flags together means any later setLoadState schedules a complete
      // new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int loadState = mLoadState;
    int loadStateInt1ViewVISIBLEViewGONE = 0;
    int loadStateInt4ViewVISIBLEViewGONE = 0;
    boolean loadStateInt4 = false;
    int loadStateInt2ViewVISIBLEViewGONE = 0;
    boolean loadStateInt3 = false;
    boolean loadStateInt2 = false;
    int loadStateInt0ViewVISIBLEViewGONE = 0;
    boolean loadStateInt0 = false;
    boolean loadStateInt1 = false;
    int loadStateInt3ViewVISIBLEViewGONE = 0;

    // Both bits lead to the same work, and every visibility is recomputed from mLoadState with no
    // partial update.
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        // read loadState == 4
        loadStateInt4 = (loadState) == (4);
        // read loadState == 2
        loadStateInt2 = (loadState) == (2);
        // read loadState == 0
        loadStateInt0 = (loadState) == (0);
        // read loadState == 1
        loadStateInt1 = (loadState) == (1);
        // read loadState == 3
        loadStateInt3 = (loadState) == (3);
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(loadStateInt4) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(loadStateInt2) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(loadStateInt0) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(loadStateInt3) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(loadStateInt1) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }

        // read loadState == 4 ? View.VISIBLE : View.GONE
        loadStateInt4ViewVISIBLEViewGONE = ((loadStateInt4) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 2 ? View.VISIBLE : View.GONE
        loadStateInt2ViewVISIBLEViewGONE = ((loadStateInt2) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 3 ? View.VISIBLE : View.GONE
        loadStateInt3ViewVISIBLEViewGONE = ((loadStateInt3) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 0 ? View.VISIBLE : View.GONE
        loadStateInt0ViewVISIBLEViewGONE = ((loadStateInt0) ? (View.VISIBLE) : (View.GONE));
        // read loadState == 1 ? View.VISIBLE : View.GONE
        loadStateInt1ViewVISIBLEViewGONE = ((loadStateInt1) ? (View.VISIBLE) : (View.GONE));
    }
    int loadStateInt0ViewVISIBLEViewGONEloadStateInt3ViewVISIBLEViewGONE = 0;
    boolean loadStateInt0OrLoadStateInt3 = false;
    if ((dirtyFlags & 0x3L) != 0) {

        if ((dirtyFlags & 0x3L) != 0) {
            // The slot-2 layout is shared by states 0 and 3. For example, loadState 3 makes
            // loadStateInt3 true, so that layout and noNetworkView become VISIBLE while
            // failedView, shown only for 0, stays GONE.
            loadStateInt0OrLoadStateInt3 = ((loadStateInt0) || (loadStateInt3));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(loadStateInt0OrLoadStateInt3) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }

        loadStateInt0ViewVISIBLEViewGONEloadStateInt3ViewVISIBLEViewGONE = ((loadStateInt0OrLoadStateInt3) ? (View.VISIBLE) : (View.GONE));
    }
    // Full mapping: 0 shows failedView plus the slot-2 layout, 1 emptyView, 2 the slot-5 layout, 3
    // noNetworkView plus the slot-2 layout, and 4 unLoginLayout. Any other value leaves all six
    // GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyView.setVisibility(loadStateInt1ViewVISIBLEViewGONE);
      this.failedView.setVisibility(loadStateInt0ViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(loadStateInt0ViewVISIBLEViewGONEloadStateInt3ViewVISIBLEViewGONE);
      this.mboundView5.setVisibility(loadStateInt2ViewVISIBLEViewGONE);
      this.noNetworkView.setVisibility(loadStateInt3ViewVISIBLEViewGONE);
      this.unLoginLayout.setVisibility(loadStateInt4ViewVISIBLEViewGONE);
    }
  }
}
