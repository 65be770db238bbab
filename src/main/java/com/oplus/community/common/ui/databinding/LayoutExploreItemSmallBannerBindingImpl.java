/*
 * Fills the small banner views from the bound inputs and turns taps into handler calls. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and schedules a
 * rebind. executeBindings later takes and clears all bits at once, recomputes only the values
 * whose masks match, and writes them to the views. The entity's circle info is also observed, so
 * its own change notifications set a bit and refresh just the circle name. Three click listeners
 * are wired once and read the current handler, entity and position at tap time.
 */
package com.oplus.community.common.ui.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.entity.CircleInfoDTO;
import com.oplus.community.common.entity.ExploreSmallBannerDTO;
import com.oplus.community.common.entity.SlimUserInfo;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.model.entity.AttachmentInfoDTO;

public class LayoutExploreItemSmallBannerBindingImpl extends LayoutExploreItemSmallBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback31;

    public LayoutExploreItemSmallBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's seven bound views into an array, which the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutExploreItemSmallBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the observed circle info (slot 0 in
        // onFieldChange); index 0 is the root ConstraintLayout, then image, circle name, content,
        // avatar, user name and create time.
        super(bindingComponent, root, 1
            , (AvatarLayout) bindings[4]
            , (ImageFilterView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tags used to find these views during mapping.
        this.ifvUserAvatar.setTag(null);
        this.ivImage.setTag(null);
        this.layout_4.setTag(null);
        this.tvCircleName.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the click listeners that only bit
        // 0x20 wires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x20 alone falls inside every mask in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x20L;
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
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((ExploreSmallBannerDTO) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((IExploreBannerItemHandler) variable);
        }
        else if (BR.dateFormats == variableId) {
            setDateFormats((DateFormats) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position has no view of its own, so bit 0x2 is in none of the masks in
            // executeBindings; the rebind writes nothing, and taps read mPosition directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ExploreSmallBannerDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable IExploreBannerItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x2c, so a new handler rebinds just the avatar, which
            // receives it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setDateFormats(@Nullable DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized(this) {
            // Among the masks that write views, bit 0x10 falls only in 0x34, so only the create
            // time is reformatted.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCircleInfo((CircleInfoDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCircleInfo(CircleInfoDTO DataCircleInfo, int fieldId) {
        // Only a whole-object notification counts; a change reported for a single field of the
        // circle info returns false and refreshes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0x25, so just the circle name text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreSmallBannerDTO data = mData;
        IExploreBannerItemHandler handler = mHandler;
        DateFormats dateFormats = mDateFormats;
        SlimUserInfo dataConvertToSlimUserInfo = null;
        SpannableStringBuilder dataPollTitle = null;
        String dataAuthorName = null;
        String dataImageWap = null;
        AttachmentInfoDTO circleImage = null;
        AttachmentInfoDTO circleImageOverrideWidthGears = null;
        long dataThreadCtime = 0;
        CircleInfoDTO dataCircleInfo = null;
        String dataCircleInfoName = null;
        CharSequence dateFormatsFormatRecommendedDateTime = null;

        // 0x3d covers every bit except position; for example, after setData alone the flags are
        // 0x4, which matches 0x2c, 0x24, 0x34 and 0x25, so every value derived from the entity is
        // recomputed.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x2cL) != 0) {
                if (data != null) {
                    dataConvertToSlimUserInfo = data.convertToSlimUserInfo();
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (data != null) {
                    // The poll title is built with the root view's context.
                    dataPollTitle = data.getPollTitle(getRoot().getContext());
                    dataAuthorName = data.getAuthorName();
                    dataImageWap = data.getImageWap();
                }

                // This runs even when data is null, passing a null image string to circleImage;
                // the resize step is skipped only when circleImage returns null.
                circleImage = AttachmentInfoDTO.circleImage(dataImageWap);
                if (circleImage != null) {
                    circleImageOverrideWidthGears = circleImage.overrideWidthGears();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (data != null) {
                    dataThreadCtime = data.getThreadCtime();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    dataCircleInfo = data.getCircleInfo();
                }
                // Re-registers slot 0 on every pass matching 0x25, so observation follows
                // whichever circle info the entity now returns.
                updateRegistration(0, dataCircleInfo);

                if (dataCircleInfo != null) {
                    dataCircleInfoName = dataCircleInfo.getName();
                }
            }
        }
        // This check sits outside the outer block but still works, because 0x34 is a subset of
        // 0x3d and dataThreadCtime was already read. With a null entity the time is 0 and is still
        // formatted, while a null dateFormats leaves the text null.
        if ((dirtyFlags & 0x34L) != 0) {
            if (dateFormats != null) {
                dateFormatsFormatRecommendedDateTime = dateFormats.formatRecommendedDateTime(dataThreadCtime);
            }
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            // The avatar receives both the derived user info and the handler, which is why mask
            // 0x2c includes the handler bit 0x8.
            ViewBindingAdaptersKt.bindSlimUserInfo(this.ifvUserAvatar, dataConvertToSlimUserInfo, handler);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdaptersKt.loadImage(this.ivImage, circleImageOverrideWidthGears, null, null, null);
            TextViewBindingAdapter.setText(this.tvContent, dataPollTitle);
            TextViewBindingAdapter.setText(this.tvUserName, dataAuthorName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full invalidation; they need no rewiring because they
            // read the current fields when tapped.
            this.layout_4.setOnClickListener(mCallback31);
            this.tvCircleName.setOnClickListener(mCallback32);
            this.tvUserName.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvCircleName, dataCircleInfoName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, dateFormatsFormatRecommendedDateTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IExploreBannerItemHandler handler = mHandler;
        Integer position = mPosition;
        ExploreSmallBannerDTO data = mData;

        switch(sourceId) {
            case 1:
                // The card tap fires even with a null entity, while the circle and profile taps
                // below also require data.
                if (handler != null) {
                    handler.handleSmallBanner(data, position);
                }
                break;
            case 2:
                if (handler != null && data != null) {
                    handler.jumpToCirclePlaza(data.getCircleInfo(), position);
                }
                break;
            case 3:
                if (handler != null && data != null) {
                    handler.jumpToProfile(data.getAuthorId());
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): data.circleInfo
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): handler
        flag 4 (0x10L): dateFormats
        flag 5 (0x20L): null
    flag mapping end*/
}
