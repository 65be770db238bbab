/*
 * Implements NewBieBinding: the constructor maps the inflated tree into 21 slots, hands the named
 * views to the base class and clears their tags. Setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, copies values from mData into
 * text and visibility when the data bit or the initial bit is set, and applies fonts and click
 * listeners only when the initial bit is set. The three button listeners route through
 * _internalCallbackOnClick to mView.clickBack(), reading mView at click time. mDirtyFlags is
 * guarded by synchronizing on the instance.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.generated.callback.OnClickListener;

/**
 * Also serves as the target of the three OnClickListener objects, which call back with source ids
 * 1 to 3.
 */
public class NewBieBindingImpl extends NewBieBinding implements OnClickListener.Listener {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids of views that carry no binding expressions but still need a slot in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 15 to 20 follow slots 0 to 14, which hold the views located by their binding tags;
    // together they make the 21 slots mapped in the constructor.
    sViewsWithIds.put(R.id.ll_content, 15);
    sViewsWithIds.put(R.id.ll_newBieView_tv_touse2, 16);
    sViewsWithIds.put(R.id.ll_newBieView_tv_touse2_pad, 17);
    sViewsWithIds.put(R.id.ll_two_left, 18);
    sViewsWithIds.put(R.id.ll_two_right, 19);
    sViewsWithIds.put(R.id.new_bie_rcy, 20);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Container whose visibility follows showMoreViews; it is private, not exposed like the
   * base-class fields.
   */
  @NonNull
  private final LinearLayout mboundView13;
  /**
   * Shows data's desc and gets the SANS_TEXT_MEDIUM_500 font on the initial pass.
   */
  @NonNull
  private final TextView mboundView2;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback17;
  /**
   * Source id 1; attached to newBieViewTvTouse2 in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  /**
   * Source id 3; attached to newBieViewTvUseNow in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  public NewBieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 21-entry array, putting tagged views at their tag index
    // and the views in sViewsWithIds at their mapped index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private NewBieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // _localFieldCount is 0, so no observable fields are registered; this matches onFieldChange,
    // which always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (com.heytap.store.home.view.InterceptRecyclerView) bindings[20]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // The binding tags were only needed to locate views during mapBindings, so they are cleared
    // afterwards.
    this.forOne.setTag(null);
    this.forOnePad.setTag(null);
    this.forTwo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.newBieViewTvTotal.setTag(null);
    this.newBieViewTvTouse2.setTag(null);
    this.newBieViewTvTouse2Pad.setTag(null);
    this.newBieViewTvUseNow.setTag(null);
    this.newbieCompTvTitle.setTag(null);
    this.newbieviewTvOne.setTag(null);
    this.newbieviewTvOnePad.setTag(null);
    this.newbieviewTvTwoLeft.setTag(null);
    this.newbieviewTvTwoRight.setTag(null);
    // Stores this binding on the root view so that later lookups of the binding from that view
    // find this instance.
    setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 2);
    mCallback16 = new OnClickListener(this, 1);
    mCallback18 = new OnClickListener(this, 3);
    // Sets the initial flag so that the first executeBindings pass applies text, visibility, fonts
    // and listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 falls inside both masks tested in executeBindings (0x5 and
        // 0x4), so it alone triggers a full rebind and any pending data or view bit becomes
        // redundant.
        mDirtyFlags = 0x4L;
    }
    // Schedules a pass instead of binding right away, so several setter calls in a row share one
    // executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the view bit that no expression uses.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.data and BR.view; for any other id the state is left untouched and
    // false is returned.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((com.heytap.store.home.component.newbie.NewBieEntity) variable);
    }
    else if (BR.view == variableId) {
      setView((com.heytap.store.home.component.newbie.NewBieView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.newbie.NewBieEntity Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x1 falls inside mask 0x5 but not mask 0x4. Example: flags 0x1 give 0x1 & 0x5 = 0x1, so
      // text and visibility refresh, and 0x1 & 0x4 = 0, so fonts and listeners are skipped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setView(@Nullable com.heytap.store.home.component.newbie.NewBieView View) {
    this.mView = View;
    synchronized(this) {
      // Bit 0x2 matches neither mask in executeBindings. The click handler reads mView directly,
      // so a new view takes effect on the next click without any rebinding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0), so no field change ever needs a rebind.
    return false;
  }

  /**
   * sourceId is the id given to each OnClickListener: 1 for newBieViewTvTouse2, 2 for
   * newBieViewTvTouse2Pad, 3 for newBieViewTvUseNow.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.heytap.store.home.component.newbie.NewBieView View = mView;
        // view != null
        viewJavaLangObjectNull = (View) != (null);
        // A click before setView, or after setView(null), does nothing.
        if (viewJavaLangObjectNull) {


          View.clickBack();
        }
        break;
      }
      // The pad button triggers the same clickBack action as case 1.
      case 2: {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.heytap.store.home.component.newbie.NewBieView View = mView;
        // view != null
        viewJavaLangObjectNull = (View) != (null);
        if (viewJavaLangObjectNull) {


          View.clickBack();
        }
        break;
      }
      // newBieViewTvUseNow also ends in clickBack, so all three buttons share one action.
      case 3: {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.heytap.store.home.component.newbie.NewBieView View = mView;
        // view != null
        viewJavaLangObjectNull = (View) != (null);
        if (viewJavaLangObjectNull) {


          View.clickBack();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value starts as null, and that null is what reaches the views when mData is null.
    java.lang.Boolean showTwoView = null;
    java.lang.Boolean showMoreViews = null;
    java.lang.String desc = null;
    java.lang.String price = null;
    java.lang.Boolean showOneView = null;
    java.lang.Boolean showUseNow = null;
    java.lang.Boolean showOneViewPad = null;
    java.lang.String buttonText = null;
    java.lang.String itemOne = null;
    java.lang.String itemLeft = null;
    java.lang.String itemRight = null;
    java.lang.String title = null;
    // field
    com.heytap.store.home.component.newbie.NewBieEntity data = mData;

    // The getters run only when data changed or on the initial pass; otherwise the locals stay
    // null and are not used.
    if ((dirtyFlags & 0x5L) != 0) {



        if (data != null) {
            // read Data.showTwoView
            showTwoView = data.getShowTwoView();
            // read Data.showMoreViews
            showMoreViews = data.getShowMoreViews();
            // read Data.desc
            desc = data.getDesc();
            // read Data.price
            price = data.getPrice();
            // read Data.showOneView
            showOneView = data.getShowOneView();
            // read Data.showUseNow
            showUseNow = data.getShowUseNow();
            // read Data.showOneViewPad
            showOneViewPad = data.getShowOneViewPad();
            // read Data.buttonText
            buttonText = data.getButtonText();
            // read Data.itemOne
            itemOne = data.getItemOne();
            // read Data.itemLeft
            itemLeft = data.getItemLeft();
            // read Data.itemRight
            itemRight = data.getItemRight();
            // read Data.title
            title = data.getTitle();
        }
    }
    // buttonText feeds three text views and itemOne feeds two, so the phone and pad variants
    // always show the same strings.
    if ((dirtyFlags & 0x5L) != 0) {

        // Four containers and newBieViewTvUseNow change visibility through bindVisibleOrGone,
        // using the Boolean flags read above.
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.forOne, showOneView);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.forOnePad, showOneViewPad);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.forTwo, showTwoView);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView13, showMoreViews);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, desc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBieViewTvTotal, price);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBieViewTvTouse2, buttonText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBieViewTvTouse2Pad, buttonText);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.newBieViewTvUseNow, showUseNow);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newBieViewTvUseNow, buttonText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbieCompTvTitle, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbieviewTvOne, itemOne);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbieviewTvOnePad, itemOne);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbieviewTvTwoLeft, itemLeft);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newbieviewTvTwoRight, itemRight);
    }
    // Only the initial bit set by invalidateAll reaches this branch, so fonts and listeners are
    // applied once per invalidateAll, not on every setData.
    if ((dirtyFlags & 0x4L) != 0) {

        // The same SANS_TEXT_MEDIUM_500 font goes to every text view that shows data.
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView2, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newBieViewTvTotal, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newBieViewTvTouse2, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        this.newBieViewTvTouse2.setOnClickListener(mCallback16);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newBieViewTvTouse2Pad, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        // mCallback17 carries source id 2, which the switch above maps to clickBack.
        this.newBieViewTvTouse2Pad.setOnClickListener(mCallback17);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newBieViewTvUseNow, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        this.newBieViewTvUseNow.setOnClickListener(mCallback18);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newbieCompTvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newbieviewTvOne, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newbieviewTvOnePad, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newbieviewTvTwoLeft, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.newbieviewTvTwoRight, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): view
      flag 2 (0x4L): null
    flag mapping end*/
}
