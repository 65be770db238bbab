/*
 * Implements the home banner binding by sending the banner list data and the action handler to a
 * single binding adapter call on the banner frame layout. Each setter records its change as a bit
 * in mDirtyFlags (1 for the handler, 2 for the data) and requests a rebind. invalidateAll sets bit
 * 4, and the constructor calls it so the first pass always loads the banner. executeBindings
 * snapshots and clears the bits, and if any of the three is set it passes both current values to
 * loadBannerData together.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.BannerListBean;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.ExploreBannerFrameLayout;

public class LayoutHomeBannerItemBindingImpl extends LayoutHomeBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager and the indicator are found by id into slots 1 and 2; slot 0 of the three-slot
    // array is the root frame layout, which is cast to ebLayout.
    sViewsWithIds.put(R.id.vp_banner, 1);
    sViewsWithIds.put(R.id.banner_indicator, 2);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with 4.
   */
  private long mDirtyFlags = -1L;

  public LayoutHomeBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHomeBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 ,(COUIPageIndicator) bindings[2], (ExploreBannerFrameLayout) bindings[0], (ViewPager2) bindings[1]);
    this.ebLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment leaves only the invalidate-all bit, which the 7 mask in executeBindings
      // still catches.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((IThreadsActionHandler) variable);
    } else if (BR.data == variableId) {
      setData((BannerListBean) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable IThreadsActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 1 stands for the handler; OR-ing keeps any data or invalidate bit that is already
      // pending.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  public void setData(@Nullable BannerListBean data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.data);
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
      // The flags are taken and zeroed under the lock, so a setter that runs during this pass
      // marks a new change for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IThreadsActionHandler handler = mHandler;
    BannerListBean data = mData;
    // Both values always reach the adapter together. Example: setHandler alone leaves the flags at
    // 1, and 1 & 7 is non-zero, so the banner is reloaded with the existing data as well; null
    // values are passed through unchanged.
    if ((dirtyFlags & 7L) != 0) {
      ViewBindingAdaptersKt.loadBannerData(this.ebLayout, data, handler);
    }
  }
}
