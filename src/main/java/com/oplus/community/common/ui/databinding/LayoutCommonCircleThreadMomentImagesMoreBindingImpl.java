/*
 * Shows up to three thumbnails of an article, each with a motion-photo badge, plus a hidden-count
 * label, all driven by one CircleArticle. Setters mark bits in a dirty mask and request a rebind.
 * executeBindings updates visibility, images and label text only when data changed or everything
 * was invalidated. Handler and position are never pushed into views. Instead, four click listeners
 * created in the constructor and attached on a full pass read mHandler, mPosition and mData at
 * click time, then open the article detail page or the large-image viewer with the clicked image's
 * index.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.utils.MotionPhotoUtils;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.model.entity.AttachmentInfoDTO;

/**
 * Implementing this listener interface lets all four click listeners funnel into
 * _internalCallbackOnClick with their source id.
 */
public class LayoutCommonCircleThreadMomentImagesMoreBindingImpl extends LayoutCommonCircleThreadMomentImagesMoreBinding implements com.oplus.community.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id map; all nine views are found by slot index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutCommonCircleThreadMomentImagesMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, imageOne 1 and its badge 2, imageTwo 3 and badge 4, the third-image
        // frame 5 with its inner view 6, badge 7, and the hidden-count label 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadMomentImagesMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero locally observed fields, so onFieldChange has nothing to handle; singleImage is
        // null because this layout supplies no such view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.oplus.community.common.ui.widget.SquareNineView) null
            );
        this.flagMotionPhoto1.setTag(null);
        this.flagMotionPhoto2.setTag(null);
        this.flagMotionPhoto3.setTag(null);
        this.imageContainer.setTag(null);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageThreeView.setTag(null);
        this.imageTwo.setTag(null);
        // The label has no public field and is kept here privately.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 4 stand for container, first, second and third image clicks; each field
        // number is one higher than its id, so mCallback2 carries id 1.
        mCallback2 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 2);
        // Narrows the all-ones initial mask to the full-rebind bit 0x8 and schedules the first
        // pass, which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies both masks tested in executeBindings, 0xa and 0x8.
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
        // Unknown ids return false; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is tested by no view-update mask; a new position only takes effect when a
            // click reads mPosition.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is the data part of mask 0xa and triggers the full view refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 likewise triggers no view update, because clicks read mHandler directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every id reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.CircleArticle data = mData;
        int flagMotionPhoto1Visibility = 0;
        int flagMotionPhoto2Visibility = 0;
        int flagMotionPhoto3Visibility = 0;
        int imageContainerVisibility = 0;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int mboundView8Visibility = 0;
        java.lang.String hiddenCountText = null;
        AttachmentInfoDTO dataFirstImage = null;
        AttachmentInfoDTO dataSecondImage = null;
        AttachmentInfoDTO dataThirdImage = null;

        // Runs when data (0x2) or a full rebind (0x8) is pending; null data leaves all three
        // images null and every boolean false, so the container and images hide and the label
        // hides with its text formatted from 0.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean dataHasDisplayImagesMoreForMoment = false;
            int dataHiddenCount = 0;
            boolean dataIsShowMore = false;

            if (data != null) {
                dataHasDisplayImagesMoreForMoment = data.hasDisplayImagesMoreForMoment();
                dataHiddenCount = data.getHiddenCount();
                dataThirdImage = data.getThirdImage();
                dataIsShowMore = data.isShowMore();
                dataSecondImage = data.getSecondImage();
                dataFirstImage = data.getFirstImage();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataHasDisplayImagesMoreForMoment) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsShowMore) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Container visibility follows hasDisplayImagesMoreForMoment alone, independent of
                // which images exist.
                imageContainerVisibility = ((dataHasDisplayImagesMoreForMoment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The label text is always formatted from the hidden count, even when isShowMore
                // keeps the label hidden.
                hiddenCountText = mboundView8.getResources().getString(R.string.hidden_count, java.lang.Integer.valueOf(dataHiddenCount));
                // Each badge follows isMotionPhoto of its own image, separately from whether that
                // image slot is shown.
                MotionPhotoUtils motionPhotoUtils = MotionPhotoUtils.INSTANCE;
                boolean thirdIsMotionPhoto = motionPhotoUtils.isMotionPhoto(dataThirdImage);
                boolean hasThirdImage = (dataThirdImage != null);
                mboundView8Visibility = ((dataIsShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean hasSecondImage = (dataSecondImage != null);
                boolean secondIsMotionPhoto = motionPhotoUtils.isMotionPhoto(dataSecondImage);
                boolean hasFirstImage = (dataFirstImage != null);
                boolean firstIsMotionPhoto = motionPhotoUtils.isMotionPhoto(dataFirstImage);
            if((dirtyFlags & 0xaL) != 0) {
                if(thirdIsMotionPhoto) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasThirdImage) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSecondImage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(secondIsMotionPhoto) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasFirstImage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(firstIsMotionPhoto) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // Example: an article with first and second images, no third and isShowMore false
                // gives imageOne and imageTwo VISIBLE, the third frame GONE and the label GONE,
                // with badges set per image by isMotionPhoto.
                flagMotionPhoto3Visibility = ((thirdIsMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageThreeVisibility = ((hasThirdImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageTwoVisibility = ((hasSecondImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                flagMotionPhoto2Visibility = ((secondIsMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageOneVisibility = ((hasFirstImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                flagMotionPhoto1Visibility = ((firstIsMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.flagMotionPhoto1.setVisibility(flagMotionPhoto1Visibility);
            this.flagMotionPhoto2.setVisibility(flagMotionPhoto2Visibility);
            this.flagMotionPhoto3.setVisibility(flagMotionPhoto3Visibility);
            this.imageContainer.setVisibility(imageContainerVisibility);
            this.imageOne.setVisibility(imageOneVisibility);
            ViewBindingAdaptersKt.loadImage(this.imageOne, dataFirstImage, null, null, null);
            // Visibility is set on the frame while the picture loads into its inner view, the same
            // view the third-image click passes on.
            this.imageThree.setVisibility(imageThreeVisibility);
            ViewBindingAdaptersKt.loadImage(this.imageThreeView, dataThirdImage, null, null, null);
            this.imageTwo.setVisibility(imageTwoVisibility);
            ViewBindingAdaptersKt.loadImage(this.imageTwo, dataSecondImage, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView8, hiddenCountText);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // Only a full invalidation (0x8) attaches listeners and background clipping, that is,
        // after construction or an explicit invalidateAll; data changes alone do not redo this.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageContainer.setOnClickListener(mCallback2);
            ViewBindingAdaptersKt.clipToBackground(this.imageContainer, true);
            this.imageOne.setOnClickListener(mCallback3);
            this.imageThree.setOnClickListener(mCallback5);
            // imageTwo gets id 3 and the third frame gets id 4, although the frame's click reports
            // the inner imageThreeView.
            this.imageTwo.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed when each listener was created; an unmatched id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
                java.lang.Integer position = mPosition;
                com.oplus.community.model.entity.CircleArticle data = mData;

                // A null handler makes the click do nothing.
                if (handler != null) {
                    // Id 1, the container click, opens the detail page with the current data and
                    // position; position is passed as stored, possibly null.
                    handler.jumpToArticleDetailPage(data, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
                com.oplus.community.model.entity.CircleArticle data = mData;

                if (handler != null) {
                    // Ids 2 to 4 open the large-image viewer with the clicked image view and its
                    // zero-based index 0, 1 or 2.
                    handler.viewLargerImage(data, imageOne, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
                com.oplus.community.model.entity.CircleArticle data = mData;

                if (handler != null) {
                    handler.viewLargerImage(data, imageTwo, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
                com.oplus.community.model.entity.CircleArticle data = mData;

                if (handler != null) {
                    handler.viewLargerImage(data, imageThreeView, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
        flag 4 (0x10L): isMotionPhoto(data.getSecondImage()) ? visible : gone
        flag 5 (0x20L): isMotionPhoto(data.getSecondImage()) ? visible : gone
        flag 6 (0x40L): isMotionPhoto(data.getThirdImage()) ? visible : gone
        flag 7 (0x80L): isMotionPhoto(data.getThirdImage()) ? visible : gone
        flag 8 (0x100L): data.isShowMore() ? visible : gone
        flag 9 (0x200L): data.isShowMore() ? visible : gone
        flag 10 (0x400L): data.getSecondImage() != null ? visible : gone
        flag 11 (0x800L): data.getSecondImage() != null ? visible : gone
        flag 12 (0x1000L): data.getThirdImage() != null ? visible : gone
        flag 13 (0x2000L): data.getThirdImage() != null ? visible : gone
        flag 14 (0x4000L): isMotionPhoto(data.getFirstImage()) ? visible : gone
        flag 15 (0x8000L): isMotionPhoto(data.getFirstImage()) ? visible : gone
        flag 16 (0x10000L): data.getFirstImage() != null ? visible : gone
        flag 17 (0x20000L): data.getFirstImage() != null ? visible : gone
        flag 18 (0x40000L): data.hasDisplayImagesMoreForMoment() ? visible : gone
        flag 19 (0x80000L): data.hasDisplayImagesMoreForMoment() ? visible : gone
    flag mapping end*/
}
