/*
 * Binds the home fragment layout to a HomeViewModel and hosts the included search bar binding. Two
 * observables on the model drive the gift banner's visibility and text. Tapping the gift text
 * calls the model's login action with the tapped view. Invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are all passed on to the included search bar, so the pair
 * behaves as one unit.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class HomeFragmentLayoutBindingImpl extends HomeFragmentLayoutBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen layout entries; the root at index 0 includes widget_search_layout, whose binding
    // goes into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"widget_search_layout"}, new int[] {4}, new int[] {R.layout.widget_search_layout});
    // These ids have no expression but are exposed as fields, so they are mapped by id to slots 5
    // to 15; slots 1 to 3 are the tagged gift views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewpager_home_fragment, 5);
    sViewsWithIds.put(R.id.fly_skeleton, 6);
    sViewsWithIds.put(R.id.ll_search, 7);
    sViewsWithIds.put(R.id.status_bar, 8);
    sViewsWithIds.put(R.id.cl_search, 9);
    sViewsWithIds.put(R.id.iv_home_logo, 10);
    sViewsWithIds.put(R.id.iv_logo, 11);
    sViewsWithIds.put(R.id.iv_cart_bg, 12);
    sViewsWithIds.put(R.id.iv_cart_dot, 13);
    sViewsWithIds.put(R.id.msg, 14);
    sViewsWithIds.put(R.id.home_slide_notice, 15);
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public HomeFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HomeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields match the gift visibility and gift text registrations; the root FrameLayout
    // in slot 0 is passed as flMain.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (com.heytap.store.home.component.slideNotice.SlideNoticeView) bindings[15]
        , (com.heytap.store.product.databinding.WidgetSearchLayoutBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.heytap.store.businessbase.view.MsgButtonView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    // Marks the search bar binding as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.includeCategorySearchBar);
    this.flMain.setTag(null);
    this.llyGift.setTag(null);
    this.llyGiftText.setTag(null);
    this.tvGift.setTag(null);
    setRootTag(root);
    mCallback2 = new com.heytap.store.home.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child as well makes both bindings run every expression on the next pass.
    includeCategorySearchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only in the search bar still counts, so a caller waiting on pending bindings
    // covers both bindings.
    if (includeCategorySearchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.HomeViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding means any lifecycle-aware observation inside the search bar uses the same owner
    // as this binding.
    includeCategorySearchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.heytap.store.home.viewmodels.HomeViewModel data = mData;
    if (dirtyFlags != 0) {
      androidx.databinding.Observable obs0 = data != null ? data.getGiftVisible() : null;
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getGiftText() : null;
      updateRegistration(1, obs1);
      // A null model, null observable or null value counts as false and hides the gift row.
      this.llyGift.setVisibility(Boolean.TRUE.equals((data != null && data.getGiftVisible() != null ? data.getGiftVisible().get() : null)) ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGift, (CharSequence) (data != null && data.getGiftText() != null ? data.getGiftText().get() : null));
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The listener is attached only when bit 0x1 is set, which the constructor's invalidateAll
      // ensures on the first pass.
      this.llyGiftText.setOnClickListener(mCallback2);
    }
    // Runs after this binding's own updates, so the search bar is refreshed in the same pass.
    executeBindingsOn(includeCategorySearchBar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 2: {
        com.heytap.store.home.viewmodels.HomeViewModel data = mData;
        if (data != null) {
          // The clicked view is passed on to the model; nothing happens while no model is set.
          data.toLoginIn(callbackArg_0);
        }
        break;
      }
    }
  }
}
