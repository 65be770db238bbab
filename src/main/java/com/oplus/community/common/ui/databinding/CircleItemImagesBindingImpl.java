/*
 * Binds one article's image preview to up to three image slots, each with a motion-photo badge,
 * plus a text view that shows a hidden-image count. Setting the item or the handler ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits and clears them under
 * the lock, reads the article once, and pushes visibility, images and text to the views. Click
 * listeners are attached only on a full-refresh pass. Each click comes back through
 * _internalCallbackOnClick with a source id, and that id chooses the view and index passed to the
 * handler's viewLargerImage.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

/**
 * Implementing the callback Listener interface lets each OnClickListener object built in the
 * constructor send its click back to _internalCallbackOnClick, tagged with its own source id.
 */
public class CircleItemImagesBindingImpl extends CircleItemImagesBinding implements com.oplus.community.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views known only by id, mapBindings gets every one of
        // the nine views from the binding markers in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public CircleItemImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the array mapBindings fills, indices 0 to 8, which the private
        // constructor reads one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CircleItemImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices and parameter order differ, so each cast must stay paired with its own
        // index when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // The markers used to locate views are cleared once the views are mapped, and setRootTag
        // then links this binding to root.
        this.flagMotionPhoto1.setTag(null);
        this.flagMotionPhoto2.setTag(null);
        this.flagMotionPhoto3.setTag(null);
        this.imageContainer.setTag(null);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageThreeView.setTag(null);
        this.imageTwo.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding, which needs the 0x4 flag so that listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, and 0x4 is the bit tied to no variable. It
                // passes the 0x5 test, so all values are reread, and the 0x4 test, so listeners
                // are attached again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies the flags
            // and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type fails the cast
     * with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls inside the 0x5 mask, so a new item refreshes every view but does not attach
     * listeners again.
     */
    public void setItem(@Nullable com.oplus.community.model.entity.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings, so a handler change alone redraws nothing.
     * Clicks read mHandler when they happen, so the new handler still takes effect.
     */
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits and causes a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.AttachmentInfoDTO firstImage = null;
        com.oplus.community.model.entity.AttachmentInfoDTO secondImage = null;
        com.oplus.community.model.entity.AttachmentInfoDTO thirdImage = null;
        int imageCount = 0;
        boolean showMore = false;
        boolean hasImages = false;
        int hiddenCount = 0;
        boolean imageCountGt0 = false;
        boolean imageCountGt1 = false;
        boolean imageCountGt2 = false;
        boolean firstImageIsMotionPhoto = false;
        boolean secondImageIsMotionPhoto = false;
        boolean thirdImageIsMotionPhoto = false;
        java.lang.String hiddenCountText = null;
        int hiddenCountVisibility = 0;
        int imageContainerVisibility = 0;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int flagMotionPhoto1Visibility = 0;
        int flagMotionPhoto2Visibility = 0;
        int flagMotionPhoto3Visibility = 0;

        com.oplus.community.model.entity.CircleArticle item = mItem;

        // True when the item changed (0x1) or a full refresh was asked for (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the count at 0 and all images null, so every slot, the
                // container and the count text end up GONE.
                if (item != null) {
                    // read item.imageCount
                    imageCount = item.getImageCount();
                    // read item.showMore
                    showMore = item.isShowMore();
                    // read item.hasImages
                    hasImages = item.hasImages();
                    // read item.firstImage
                    firstImage = item.getFirstImage();
                    // read item.hiddenCount
                    hiddenCount = item.getHiddenCount();
                    // read item.thirdImage
                    thirdImage = item.getThirdImage();
                    // read item.secondImage
                    secondImage = item.getSecondImage();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(showMore) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasImages) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Each slot shows once the count passes its position. For example, imageCount 2
                // gives imageOne and imageTwo VISIBLE and imageThree GONE.
                imageCountGt1 = imageCount > 1;
                imageCountGt0 = imageCount > 0;
                imageCountGt2 = imageCount > 2;

                // 0 and 8 are View.VISIBLE and View.GONE.
                hiddenCountVisibility = showMore ? 0 : 8;
                imageContainerVisibility = hasImages ? 0 : 8;

                firstImageIsMotionPhoto = com.oplus.community.common.ui.utils.MotionPhotoUtils.INSTANCE.isMotionPhoto(firstImage);
                // The count text is formatted even when showMore is false; the view is only hidden
                // in that case.
                hiddenCountText = mboundView8.getResources().getString(R.string.hidden_count, java.lang.Integer.valueOf(hiddenCount));
                thirdImageIsMotionPhoto = com.oplus.community.common.ui.utils.MotionPhotoUtils.INSTANCE.isMotionPhoto(thirdImage);
                secondImageIsMotionPhoto = com.oplus.community.common.ui.utils.MotionPhotoUtils.INSTANCE.isMotionPhoto(secondImage);
                if((dirtyFlags & 0x5L) != 0) {
                    if(imageCountGt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(imageCountGt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(imageCountGt2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(firstImageIsMotionPhoto) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(thirdImageIsMotionPhoto) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(secondImageIsMotionPhoto) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // A badge's visibility depends only on isMotionPhoto for its image, not on whether
                // its slot is shown.
                imageTwoVisibility = imageCountGt1 ? 0 : 8;
                imageOneVisibility = imageCountGt0 ? 0 : 8;
                flagMotionPhoto3Visibility = thirdImageIsMotionPhoto ? 0 : 8;
                flagMotionPhoto1Visibility = firstImageIsMotionPhoto ? 0 : 8;
                imageThreeVisibility = imageCountGt2 ? 0 : 8;
                flagMotionPhoto2Visibility = secondImageIsMotionPhoto ? 0 : 8;
        }
        // Views are written only in the same cases as the reads above. Without this guard a
        // handler-only pass would push the default values and hide everything.
        if ((dirtyFlags & 0x5L) != 0) {
            this.flagMotionPhoto1.setVisibility(flagMotionPhoto1Visibility);
            this.flagMotionPhoto2.setVisibility(flagMotionPhoto2Visibility);
            this.flagMotionPhoto3.setVisibility(flagMotionPhoto3Visibility);
            this.imageContainer.setVisibility(imageContainerVisibility);
            this.imageOne.setVisibility(imageOneVisibility);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.imageOne, firstImage, null, null, null);
            this.imageThree.setVisibility(imageThreeVisibility);
            // imageThree's visibility is set, but the third image is loaded into imageThreeView,
            // the view the third click also passes on.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.imageThreeView, thirdImage, null, null, null);
            this.imageTwo.setVisibility(imageTwoVisibility);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.imageTwo, secondImage, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, hiddenCountText);
            this.mboundView8.setVisibility(hiddenCountVisibility);
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first binding and after a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageOne.setOnClickListener(this.mCallback9);
            this.imageThree.setOnClickListener(this.mCallback10);
            this.imageTwo.setOnClickListener(this.mCallback8);
        }
    }

    /**
     * Maps each source id to a view and a zero-based image index: 1 gives imageOne and 0, 2 gives
     * imageTwo and 1, 3 gives imageThreeView and 2. A null handler ignores the click, and a null
     * item is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                com.oplus.community.model.entity.CircleArticle item = mItem;
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



                if (handler != null) {
                    handler.viewLargerImage(item, this.imageTwo, 1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.oplus.community.model.entity.CircleArticle item = mItem;
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



                if (handler != null) {



                    handler.viewLargerImage(item, this.imageOne, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
                // item
                com.oplus.community.model.entity.CircleArticle item = mItem;



                if (handler != null) {
                    handler.viewLargerImage(item, this.imageThreeView, 2);
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
