/*
 * Concrete popular-user card binding with the same dirty bitmask scheme as the banner: 0x1
 * handler, 0x2 position, 0x4 data, 0x8 full invalidation. Setters store their value, set their
 * bit, notify and request a rebind. executeBindings refreshes the name, signature, sort label,
 * name click and avatar whenever data or invalidation bits are set, and attaches the click
 * listener only on full invalidation. A tap on the inner layout reads the handler, position and
 * data current at that moment and calls handlePopular.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garberex.appcompat.button.COUILoadingButton;
import com.garberex.appcompat.cardview.COUICardView;
import com.oplus.community.common.entity.ExplorePopularDTO;
import com.oplus.community.common.entity.SlimUserInfo;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.DatabindingAdapterKt;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;

public class LayoutExploreItemPopularBindingImpl extends LayoutExploreItemPopularBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These views have ids but no expressions, so mapBindings stores them at the given slots (6,
    // 7, 8) for the constructor to read.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 6);
    sViewsWithIds.put(R.id.btn_unfollow, 7);
    sViewsWithIds.put(R.id.btn_follow, 8);
  }
  @NonNull
  private final COUICardView mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  @Nullable
  private final View.OnClickListener mCallback47;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutExploreItemPopularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the card root, 1 the inner layout, 2 the avatar, 3 the sort label, 4 the
    // name, 5 the content, and 6 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutExploreItemPopularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor: follow takes slot 8 and unfollow slot
    // 7, matching the id table above.
    super(bindingComponent, root, 0
        , (Barrier) bindings[6]
        , (COUILoadingButton) bindings[8]
        , (COUILoadingButton) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (AvatarLayout) bindings[2]
        );
    this.mboundView0 = (COUICardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvPopularContent.setTag(null);
    this.tvSort.setTag(null);
    this.tvUserName.setTag(null);
    this.vUserAvatar.setTag(null);
    setRootTag(root);
    // Created once with source id 1; it is attached to mboundView1, the inner layout, not the card
    // root.
    mCallback47 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, which the 0xc mask also covers, so the first pass fills every view and
        // attaches the listener.
        mDirtyFlags = 0x8L;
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
      setHandler((IExploreBannerItemHandler) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.data == variableId) {
      setData((ExplorePopularDTO) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandler(@Nullable IExploreBannerItemHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // Bit 0x1 is never tested in executeBindings; the handler is read only at click time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        // Bit 0x2 is also never tested; the position matters only when the click callback runs.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable ExplorePopularDTO Data) {
    this.mData = Data;
    synchronized(this) {
        // 0x4 is the bit the 0xc mask checks, so changing data refreshes every text and avatar
        // view.
        mDirtyFlags |= 0x4L;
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
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock, so a setter running during the pass sets its bit for
        // the next pass instead of losing it.
        mDirtyFlags = 0;
    }
        String dataNickName = null;
        String dataGetSignature = null;
        SlimUserInfo dataConvertToSlimUserInfo = null;
        ExplorePopularDTO data = mData;

        // With data null, the name, signature and user info stay null and are passed that way to
        // the setters and adapters below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    dataNickName = data.getNickName();
                    // Converted once and shared by the name-click adapter and the avatar adapter.
                    dataConvertToSlimUserInfo = data.convertToSlimUserInfo();
                    dataGetSignature = data.getSignature();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set; later setData calls do not reattach the listener.
            this.mboundView1.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvPopularContent, dataGetSignature);
            // Receives the whole data object, which may be null, instead of a single extracted
            // field.
            ViewBindingAdaptersKt.bindActiveRankSort(this.tvSort, data);
            TextViewBindingAdapter.setText(this.tvUserName, dataNickName);
            DatabindingAdapterKt.onNameClick(this.tvUserName, dataConvertToSlimUserInfo);
            ViewBindingAdaptersKt.bindSlimUserInfo(this.vUserAvatar, dataConvertToSlimUserInfo, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IExploreBannerItemHandler handler = mHandler;
        Integer position = mPosition;
        ExplorePopularDTO data = mData;

        if (handler != null) {
            // Without a handler the tap is ignored; data and position are passed as read and may
            // be null.
            handler.handlePopular(data, position);
        }
    }
}
