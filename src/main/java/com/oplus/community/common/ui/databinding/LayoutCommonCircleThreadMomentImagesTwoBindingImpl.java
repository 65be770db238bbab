/*
 * Binds up to two article images into a container that is itself the root view. The setters record
 * a dirty bit and request a rebind. executeBindings then uses the data to show the container, show
 * each image only when it exists, load both images and set each motion-photo badge. A full rebind
 * also attaches the three click listeners and clips the container to its background. Clicks are
 * forwarded to the handler read at click time, and the dirty bits are 1 position, 2 data, 4
 * handler and 8 full rebind.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.MotionPhotoUtils;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.CircleArticle;

public class LayoutCommonCircleThreadMomentImagesTwoBindingImpl extends LayoutCommonCircleThreadMomentImagesTwoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source id 2 opens imageOne as index 0, and source id 3 opens imageTwo as index 1.
     */
    @Nullable
    private final View.OnClickListener mCallbackOne;
    @Nullable
    private final View.OnClickListener mCallbackTwo;
    /**
     * Source id 1 is attached to the root container and opens the detail page.
     */
    @Nullable
    private final View.OnClickListener mCallbackContainer;

    public LayoutCommonCircleThreadMomentImagesTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five views: index 0 is the root container, 1 and 3 are the images, and 2 and 4
        // are their motion-photo badges.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCommonCircleThreadMomentImagesTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // placeholder is passed as null because none of the five mapped views fills it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , null
        );
        // Clears the tag of each mapped view now that every view is held in a field.
        this.flagMotionPhoto1.setTag(null);
        this.flagMotionPhoto2.setTag(null);
        this.imageContainer.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackOne = new OnClickListener(this, 2);
        mCallbackTwo = new OnClickListener(this, 3);
        mCallbackContainer = new OnClickListener(this, 1);
        // This runs last, after every final field is assigned, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone passes both the 0xa and 0x8 checks, so the next pass redoes every view
            // and reattaches the listeners and the clipping.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.data == variableId) {
            setData((CircleArticle) variable);
        } else if (BR.handler == variableId) {
            setHandler((IThreadsActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is read only on a click, and bit 1 matches no mask in executeBindings.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 passes the 0xa check, so new data recomputes every visibility and reloads both
            // images.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        // No executeBindings mask includes bit 4, so a new handler refreshes no view and is used
        // only when a click fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are watched, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleArticle data = mData;
        // The visibility defaults of 0, which equals View.VISIBLE, never reach a view, because the
        // views are only set under the same 0xa mask that overwrites them.
        int imageContainerVisibility = 0;
        AttachmentInfoDTO secondImage = null;
        boolean hasDisplayImagesTwo = false;
        int flagMotionPhoto1Visibility = 0;
        int flagMotionPhoto2Visibility = 0;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        AttachmentInfoDTO firstImage = null;
        boolean hasFirstImage = false;
        boolean hasSecondImage = false;
        boolean isMotionPhoto1 = false;
        boolean isMotionPhoto2 = false;
        MotionPhotoUtils motionPhotoUtils = null;

        // For example, data whose hasDisplayImagesTwoForMoment is true, with a first image and no
        // second image, shows the container and imageOne and hides imageTwo, while each badge
        // follows isMotionPhoto for its image.
        if((dirtyFlags & 0xaL) != 0) {
                // With null data, both images stay null and hasDisplayImagesTwo stays false, so
                // the container and both images end up GONE and loadImage receives null.
                if(data != null) {
                    // read data.hasDisplayImagesTwoForMoment()
                    hasDisplayImagesTwo = data.hasDisplayImagesTwoForMoment();
                    // read data.secondImage
                    secondImage = data.getSecondImage();
                    // read data.firstImage
                    firstImage = data.getFirstImage();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasDisplayImagesTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read data.hasDisplayImagesTwoForMoment() ? View.VISIBLE : View.GONE
            imageContainerVisibility = ((hasDisplayImagesTwo) ? (View.VISIBLE) : (View.GONE));
            // read data.secondImage != null
            hasSecondImage = (secondImage) != (null);
            // read MotionPhotoUtils.INSTANCE
            motionPhotoUtils = MotionPhotoUtils.INSTANCE;
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getSecondImage())
            isMotionPhoto2 = motionPhotoUtils.isMotionPhoto(secondImage);
            // read data.firstImage != null
            hasFirstImage = (firstImage) != (null);
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getFirstImage())
            isMotionPhoto1 = motionPhotoUtils.isMotionPhoto(firstImage);
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSecondImage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isMotionPhoto2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasFirstImage) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isMotionPhoto1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read data.secondImage != null ? View.VISIBLE : View.GONE
            imageTwoVisibility = ((hasSecondImage) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getSecondImage()) ? View.VISIBLE : View.GONE
            flagMotionPhoto2Visibility = ((isMotionPhoto2) ? (View.VISIBLE) : (View.GONE));
            // read data.firstImage != null ? View.VISIBLE : View.GONE
            imageOneVisibility = ((hasFirstImage) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getFirstImage()) ? View.VISIBLE : View.GONE
            flagMotionPhoto1Visibility = ((isMotionPhoto1) ? (View.VISIBLE) : (View.GONE));
        }
        // Each image's visibility is set before its load, and loadImage runs even when that image
        // is null and hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            this.flagMotionPhoto1.setVisibility(flagMotionPhoto1Visibility);
            this.flagMotionPhoto2.setVisibility(flagMotionPhoto2Visibility);
            this.imageContainer.setVisibility(imageContainerVisibility);
            this.imageOne.setVisibility(imageOneVisibility);
            ViewBindingAdaptersKt.loadImage(this.imageOne, firstImage, null, null, null);
            this.imageTwo.setVisibility(imageTwoVisibility);
            ViewBindingAdaptersKt.loadImage(this.imageTwo, secondImage, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // imageOne and imageTwo have their own listeners, so the container's detail-page
            // listener handles the clicks that the images do not take.
            this.imageContainer.setOnClickListener(mCallbackContainer);
            // This depends on no variable, so it is applied once per full rebind together with the
            // listeners.
            ViewBindingAdaptersKt.clipToBackground(this.imageContainer, true);
            this.imageOne.setOnClickListener(mCallbackOne);
            this.imageTwo.setOnClickListener(mCallbackTwo);
        }
    }

    /**
     * Fields are read when the click fires, so a handler or position set after binding takes
     * effect at once, and with no handler the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        Integer position = mPosition;
        CircleArticle data = mData;
        IThreadsActionHandler handler = mHandler;


        // The ids match the constructor: 1 opens the detail page, and 2 and 3 open the larger
        // image at index 0 or 1. Data and position are passed on as they are, possibly null.
        switch(sourceId) {
            case 1: {
                if (handler != null) {
                    handler.jumpToArticleDetailPage(data,position);
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.viewLargerImage(data, imageOne,0);
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.viewLargerImage(data, imageTwo,1);
                }
                break;
            }
        }
    }
}
