/*
 * Shows a LimitedTimeOfferModule as a countdown row. Seven observables on the module supply the
 * title, day, hour, minute and second texts, the day view's visibility, and the text of the more
 * button. setData and invalidateAll set the one dirty bit and ask for a rebind. executeBindings
 * takes and clears the bits under the lock, re-registers all seven observables in slots 0 to 6,
 * and rewrites every view. Observable changes mark the row dirty only when reported for BR._all.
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

public class LimitedTimeOfferItemBindingImpl extends LimitedTimeOfferItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 7);
    // These two views carry no binding expression. They are looked up by id into slots 7 and 8,
    // which the constructor passes on as the title container and the product list.
    sViewsWithIds.put(R.id.rc_product, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LimitedTimeOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the LinearLayout root, 1 to 6 are the bound text views, and 7 and 8 are the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LimitedTimeOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, one per observable registered in executeBindings. This count must grow
    // if another observable is bound.
    super(bindingComponent, root, 7
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags used to find these views during mapping are cleared once each view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    this.tvDay.setTag(null);
    this.tvHour.setTag(null);
    this.tvMinute.setTag(null);
    this.tvSecond.setTag(null);
    this.btnMore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.data is accepted. The cast throws ClassCastException if a different type is passed
    // under that id.
    if (BR.data == variableId) {
      setData((com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes dirty the row. A change reported with any other field id returns
    // false and schedules nothing here.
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
    com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule data = mData;
    if (dirtyFlags != 0) {
      // Each observable goes in a fixed slot: title 0, day 1, day visibility 2, hour 3, minute 4,
      // second 5, more text 6. A null data empties every slot, so the old module stops driving
      // this row.
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getDay() : null;
      updateRegistration(1, obs1);
      androidx.databinding.Observable obs2 = data != null ? data.isDayVisible() : null;
      updateRegistration(2, obs2);
      androidx.databinding.Observable obs3 = data != null ? data.getHour() : null;
      updateRegistration(3, obs3);
      androidx.databinding.Observable obs4 = data != null ? data.getMinute() : null;
      updateRegistration(4, obs4);
      androidx.databinding.Observable obs5 = data != null ? data.getSecond() : null;
      updateRegistration(5, obs5);
      androidx.databinding.Observable obs6 = data != null ? data.getMoreText() : null;
      updateRegistration(6, obs6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, (CharSequence) (data != null && data.getDay() != null ? data.getDay().get() : null));
      // The day view is visible only for a stored Boolean.TRUE. With data null, the observable
      // null, or a value of false or null, it is GONE. For example, isDayVisible holding false
      // hides tvDay while the hour, minute and second views keep their texts.
      this.tvDay.setVisibility(Boolean.TRUE.equals((data != null && data.isDayVisible() != null ? data.isDayVisible().get() : null)) ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, (CharSequence) (data != null && data.getHour() != null ? data.getHour().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, (CharSequence) (data != null && data.getMinute() != null ? data.getMinute().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, (CharSequence) (data != null && data.getSecond() != null ? data.getSecond().get() : null));
      // The more button gets only its label here; this binding attaches no click listener to it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMore, (CharSequence) (data != null && data.getMoreText() != null ? data.getMoreText().get() : null));
    }
  }

}
