/*
 * Binds a CircleArticle's images into a frame that holds a single-image view, a multi-image
 * container, a hidden-count label and three motion-photo badges. The position, data and handler
 * setters store their value, set a dirty bit and request a rebind. executeBindings later reads and
 * clears those bits and refreshes only the views that depend on them. Click listeners are attached
 * on a full rebind and route through _internalCallbackOnClick, which forwards to the handler using
 * the values held at click time. Dirty bits are 1 for position, 2 for data, 4 for handler and 8
 * for a full rebind.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.MotionPhotoUtils;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.CircleArticle;

/**
 * The class is also the click listener for its own four callbacks, and each callback carries a
 * source id that _internalCallbackOnClick switches on.
 */
public class LayoutCommonCircleThreadMomentImagesMoreBindingSw600dpImpl extends LayoutCommonCircleThreadMomentImagesMoreBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are declared, so all eleven views come from the
     * mapped bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at first, so any mask check passes until the constructor's invalidateAll
     * replaces the value with the full-rebind bit 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Source id 1 is attached to rootFrame and opens the article detail page.
     */
    @Nullable
    private final View.OnClickListener mCallbackDetail;
    @Nullable
    private final View.OnClickListener mCallbackThree;
    @Nullable
    private final View.OnClickListener mCallbackOne;
    @Nullable
    private final View.OnClickListener mCallbackTwo;
    /**
     * This is bindings[10]; it shows the formatted hidden count only while the article reports
     * isShowMore.
     */
    @NonNull
    private final TextView hiddenCountView;

    public LayoutCommonCircleThreadMomentImagesMoreBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 11 views into an array by index, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutCommonCircleThreadMomentImagesMoreBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the layout: 0 is the root frame, 1 the single image, 2 the
        // multi-image container and 10 the hidden-count label, and the rest go to the superclass
        // in its parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (SquareNineView) bindings[1]
        );
        // Clears the tag of each mapped view now that every view is held in a field.
        this.flagMotionPhoto1.setTag(null);
        this.flagMotionPhoto2.setTag(null);
        this.flagMotionPhoto3.setTag(null);
        this.imageContainer.setTag(null);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageThreeView.setTag(null);
        this.imageTwo.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.hiddenCountView = (TextView) bindings[10];
        this.hiddenCountView.setTag(null);
        this.singleImage.setTag(null);
        // Lets the root view be mapped back to this binding object.
        setRootTag(root);
        // listeners
        mCallbackDetail = new OnClickListener(this, 1);
        mCallbackThree = new OnClickListener(this, 4);
        mCallbackOne = new OnClickListener(this, 2);
        mCallbackTwo = new OnClickListener(this, 3);
        // This must come after the final fields are assigned, because it schedules the first
        // executeBindings, which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of ORing into them, because bit 8 alone passes the
            // 0xa, 0x8 and 0xe checks, so the next pass redoes every view and reattaches the
            // listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit set by a setter or by invalidateAll is still waiting
            // for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout, and a value of the wrong type makes the cast throw ClassCastException.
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
        // Bit 1 is in no executeBindings mask, so a new position refreshes no view and is only
        // read when a click fires.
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
            // Bit 2 passes the 0xa and 0xe checks, so new data recomputes every visibility, the
            // hidden-count text and all image loads.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 4 only passes the 0xe check, so a new handler reruns loadFirstCircleImage on the
            // single image and touches nothing else.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are watched, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so every view in this pass sees the same data and handler.
        CircleArticle data = mData;
        IThreadsActionHandler handler = mHandler;
        // These defaults matter little, even though 0 equals View.VISIBLE, because each one is
        // overwritten whenever the 0xa block runs and the views are only set under that same mask.
        int flagMotionPhoto1Visibility = 0;
        int flagMotionPhoto2Visibility = 0;
        int flagMotionPhoto3Visibility = 0;
        int imageContainerVisibility = 0;
        int singleImageVisibility = 0;
        int rootFrameVisibility = 0;
        int hiddenCountVisibility = 0;
        String hiddenCountText = null;
        AttachmentInfoDTO firstImage = null;
        AttachmentInfoDTO secondImage = null;
        AttachmentInfoDTO thirdImage = null;
        boolean hasDisplayImagesMore = false;
        boolean showMore = false;
        int imageCount = 0;
        int hiddenCount = 0;
        boolean imageCountGreaterThan1 = false;
        boolean imageCountEqual1 = false;
        MotionPhotoUtils motionPhotoUtils = null;
        boolean isMotionPhoto1 = false;
        boolean isMotionPhoto2 = false;
        boolean isMotionPhoto3 = false;

        // On a data change or full rebind, everything derived from the article is recomputed. For
        // example, imageCount 3 with showMore true gives imageContainer VISIBLE, singleImage GONE
        // and hiddenCountView VISIBLE with the count text. imageCount 1 swaps the two image views,
        // and imageCount 0 hides both.
        if ((dirtyFlags & 0xaL) != 0) {

            // With null data every value keeps its default: count 0, null images and all flags
            // false. As a result, rootFrame and every other view below end up GONE, and loadImage
            // receives null.
            if (data != null) {
                // read data.hasDisplayImagesMoreForMoment()
                hasDisplayImagesMore = data.hasDisplayImagesMoreForMoment();
                // read data.imageCount
                imageCount = data.getImageCount();
                // read data.hiddenCount
                hiddenCount = data.getHiddenCount();
                // read data.thirdImage
                thirdImage = data.getThirdImage();
                // read data.isShowMore()
                showMore = data.isShowMore();
                // read data.secondImage
                secondImage = data.getSecondImage();
                // read data.firstImage
                firstImage = data.getFirstImage();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasDisplayImagesMore) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showMore) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read data.hasDisplayImagesMoreForMoment() ? View.VISIBLE : View.GONE
            rootFrameVisibility = ((hasDisplayImagesMore) ? (View.VISIBLE) : (View.GONE));
            // read data.imageCount > 1
            imageCountGreaterThan1 = ((imageCount) > (1));
            // read data.imageCount == 1
            imageCountEqual1 = ((imageCount) == (1));
            // read the formatted hidden count text
            hiddenCountText = hiddenCountView.getResources().getString(R.string.hidden_count, Integer.valueOf(hiddenCount));
            // read MotionPhotoUtils.INSTANCE
            motionPhotoUtils = MotionPhotoUtils.INSTANCE;
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getThirdImage())
            isMotionPhoto3 = motionPhotoUtils.isMotionPhoto(thirdImage);
            // read data.isShowMore() ? View.VISIBLE : View.GONE
            hiddenCountVisibility = ((showMore) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getSecondImage())
            isMotionPhoto2 = motionPhotoUtils.isMotionPhoto(secondImage);
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getFirstImage())
            isMotionPhoto1 = motionPhotoUtils.isMotionPhoto(firstImage);
            if((dirtyFlags & 0xaL) != 0) {
                if(imageCountGreaterThan1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(imageCountEqual1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isMotionPhoto3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isMotionPhoto2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isMotionPhoto1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read data.imageCount > 1 ? View.VISIBLE : View.GONE
            imageContainerVisibility = ((imageCountGreaterThan1) ? (View.VISIBLE) : (View.GONE));
            // read data.imageCount == 1 ? View.VISIBLE : View.GONE
            singleImageVisibility = ((imageCountEqual1) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getThirdImage()) ? View.VISIBLE : View.GONE
            flagMotionPhoto3Visibility = ((isMotionPhoto3) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getSecondImage()) ? View.VISIBLE : View.GONE
            flagMotionPhoto2Visibility = ((isMotionPhoto2) ? (View.VISIBLE) : (View.GONE));
            // read MotionPhotoUtils.INSTANCE.isMotionPhoto(data.getFirstImage()) ? View.VISIBLE : View.GONE
            flagMotionPhoto1Visibility = ((isMotionPhoto1) ? (View.VISIBLE) : (View.GONE));
        }
        // This applies the values computed above under the same mask, so views are touched only
        // when those values were just recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.flagMotionPhoto1.setVisibility(flagMotionPhoto1Visibility);
            this.flagMotionPhoto2.setVisibility(flagMotionPhoto2Visibility);
            this.flagMotionPhoto3.setVisibility(flagMotionPhoto3Visibility);
            this.imageContainer.setVisibility(imageContainerVisibility);
            // The first three images are loaded into imageOne, imageTwo and imageThreeView
            // whatever imageCount is, and the container's visibility decides whether they are
            // seen.
            ViewBindingAdaptersKt.loadImage(this.imageOne, firstImage, null, null, null);
            ViewBindingAdaptersKt.loadImage(this.imageThreeView, thirdImage, null, null, null);
            ViewBindingAdaptersKt.loadImage(this.imageTwo, secondImage, null, null, null);
            this.rootFrame.setVisibility(rootFrameVisibility);
            TextViewBindingAdapter.setText(this.hiddenCountView, hiddenCountText);
            this.hiddenCountView.setVisibility(hiddenCountVisibility);
            this.singleImage.setVisibility(singleImageVisibility);
        }
        // Only a full rebind attaches the listeners, and since no setter raises bit 8 this happens
        // after construction and after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageOne.setOnClickListener(mCallbackOne);
            // The fourth listener sits on the imageThree frame, yet its click reports
            // imageThreeView with index 2.
            this.imageThree.setOnClickListener(mCallbackThree);
            this.imageTwo.setOnClickListener(mCallbackTwo);
            this.rootFrame.setOnClickListener(mCallbackDetail);
        }
        // loadFirstCircleImage receives both data and handler, so it reruns when either one
        // changes or on a full rebind, even while singleImage is hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.loadFirstCircleImage(this.singleImage, data, handler);
        }
    }

    /**
     * Fields are read at click time, so a handler or position set after the last binding pass is
     * used without waiting for a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        Integer position = mPosition;
        CircleArticle data = mData;
        IThreadsActionHandler handler = mHandler;


        // The ids match the constructor: 1 opens the detail page and 2 to 4 open the larger image
        // at index 0, 1 or 2. Data and position are passed on as they are, possibly null, and with
        // no handler the click does nothing.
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
            case 4: {
                if (handler != null) {
                    handler.viewLargerImage(data, imageThreeView,2);
                }
                break;
            }
        }
    }
}
