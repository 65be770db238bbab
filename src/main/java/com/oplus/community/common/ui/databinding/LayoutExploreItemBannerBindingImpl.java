/*
 * Concrete banner binding that tracks pending work in a bitmask: 0x1 handler, 0x2 position, 0x4
 * data, 0x8 full invalidation. Each setter stores its value, sets its bit, notifies the property
 * change and requests a rebind. executeBindings snapshots and clears the mask under the lock,
 * reloads the image when data changed and attaches the click listener only on full invalidation.
 * Clicks read the current fields at click time, so a new handler or position takes effect without
 * updating the view.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.ExploreBannerData;

public class LayoutExploreItemBannerBindingImpl extends LayoutExploreItemBannerBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback43;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutExploreItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root ConstraintLayout and index 1 is the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutExploreItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageFilterView) bindings[1]
        );
    this.ifvImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback43 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xc mask, so a full invalidation both reloads the image and
        // attaches the click listener.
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
      setData((ExploreBannerData) variable);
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
        // executeBindings never tests bit 0x1, so this bit only marks the binding as pending.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        // executeBindings never tests bit 0x2 either; the position is read only when a click
        // arrives.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable ExploreBannerData Data) {
    this.mData = Data;
    synchronized(this) {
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
        // Copying and clearing inside the lock means a setter running during the pass sets its bit
        // for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        String dataGetImageUrl = null;
        AttachmentInfoDTO bindImageThrough = null;
        ExploreBannerData data = mData;
        AttachmentInfoDTO circleImage = null;

        // 0xc is data (0x4) plus invalidation (0x8). After setData alone the flags are 0x4, and
        // 0x4 & 0xc = 0x4, so the image reloads. After setPosition alone the flags are 0x2, and
        // 0x2 & 0xc = 0, so nothing changes.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    dataGetImageUrl = data.getImageUrl();
                }
                // Called even when data is null, in which case the URL passed is null.
                circleImage = AttachmentInfoDTO.circleImage(dataGetImageUrl);
            if(circleImage != null) {
                // The image is loaded from the overrideWidthGears result; if circleImage returned
                // null, loadImage gets null.
                bindImageThrough = circleImage.overrideWidthGears();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ifvImage.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdaptersKt.loadImage(this.ifvImage, bindImageThrough, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IExploreBannerItemHandler handler = mHandler;
        Integer position = mPosition;
        ExploreBannerData data = mData;

        // With no handler the click is dropped; data and position are passed as they are, possibly
        // null.
        if (handler != null) {
            handler.handleBanner(data, position);
        }
    }
}
