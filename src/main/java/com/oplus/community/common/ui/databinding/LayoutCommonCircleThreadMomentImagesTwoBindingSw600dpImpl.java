/*
 * Binds a two-image moment layout for wide screens to a CircleArticle, a position and an action
 * handler. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits. It recomputes visibilities and reloads images
 * only when the article changes or everything is invalidated, and it attaches the three click
 * listeners only on a full invalidation. Clicks come back through _internalCallbackOnClick with
 * the source id given to each OnClickListener and are passed to the handler read at click time.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutCommonCircleThreadMomentImagesTwoBindingSw600dpImpl extends LayoutCommonCircleThreadMomentImagesTwoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The placeholder view carries no binding tag, so mapBindings finds it by resource ID and
        // stores it at index 5, which the constructor passes as the last superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Dirty bits are 0x1 for position, 0x2 for data, 0x4 for handler and 0x8 for full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommonCircleThreadMomentImagesTwoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 come from tagged views in the layout, and index 5 comes from
        // the ID lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadMomentImagesTwoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The tags that mapBindings used to locate the views are cleared now that the views are
        // held in fields.
        this.flagMotionPhoto1.setTag(null);
        this.flagMotionPhoto2.setTag(null);
        this.imageContainer.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets visibilities, images and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone already matches both masks tested in
                // executeBindings, so any pending variable bits add nothing.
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
        // Unknown variable ids return false, so the caller can tell this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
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

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x1 is in neither mask checked by executeBindings, so no view is redrawn. The new
        // position is still picked up when the container is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        // Bit 0x2 falls inside mask 0xa, so the next pass recomputes every visibility and reloads
        // both images.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        // Bit 0x4 triggers no view update. The handler is looked up only when a click arrives, so
        // replacing it needs no rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter called while this pass runs
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.CircleArticle data = mData;
        com.oplus.community.model.entity.AttachmentInfoDTO dataSecondImage = null;
        com.oplus.community.model.entity.AttachmentInfoDTO dataFirstImage = null;
        int dataHasDisplayImagesTwoForMomentViewVISIBLEViewGONE = 0;
        int dataSecondImageViewVISIBLEViewGONE = 0;
        int dataFirstImageViewVISIBLEViewGONE = 0;
        int dataSecondImageMotionPhotoViewVISIBLEViewGONE = 0;
        int dataFirstImageMotionPhotoViewVISIBLEViewGONE = 0;

        // Mask 0xa means data (0x2) or full invalidation (0x8). Example: after setData alone the
        // flags are 0x2, so this block and the view updates below run, but the listener block
        // (0x8) does not.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean dataHasDisplayImagesTwoForMoment = false;

            // With a null article every boolean stays false and both images stay null, so the
            // container and both image views end up GONE.
            if (data != null) {
                // read data.hasDisplayImagesTwoForMoment()
                dataHasDisplayImagesTwoForMoment = data.hasDisplayImagesTwoForMoment();
                // read data.secondImage
                dataSecondImage = data.getSecondImage();
                // read data.firstImage
                dataFirstImage = data.getFirstImage();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= dataHasDisplayImagesTwoForMoment ? 0x80L : 0x40L;
            }
            // read data.hasDisplayImagesTwoForMoment() ? View.VISIBLE : View.GONE
            dataHasDisplayImagesTwoForMomentViewVISIBLEViewGONE = ((dataHasDisplayImagesTwoForMoment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The motion-photo checks run even when an image is null. Their results alone decide
            // each small flag, independently of whether the image under it is shown.
            boolean dataSecondImageIsMotionPhoto = com.oplus.community.common.ui.utils.MotionPhotoUtils.INSTANCE.isMotionPhoto(dataSecondImage);
            boolean dataFirstImageIsMotionPhoto = com.oplus.community.common.ui.utils.MotionPhotoUtils.INSTANCE.isMotionPhoto(dataFirstImage);

            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= (dataSecondImage != null) ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= dataSecondImageIsMotionPhoto ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= (dataFirstImage != null) ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= dataFirstImageIsMotionPhoto ? 0x800L : 0x400L;
            }
            // read data.secondImage != null ? View.VISIBLE : View.GONE
            dataSecondImageViewVISIBLEViewGONE = ((dataSecondImage != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isMotionPhoto(data.secondImage) ? View.VISIBLE : View.GONE
            dataSecondImageMotionPhotoViewVISIBLEViewGONE = ((dataSecondImageIsMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.firstImage != null ? View.VISIBLE : View.GONE
            dataFirstImageViewVISIBLEViewGONE = ((dataFirstImage != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isMotionPhoto(data.firstImage) ? View.VISIBLE : View.GONE
            dataFirstImageMotionPhotoViewVISIBLEViewGONE = ((dataFirstImageIsMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // flagMotionPhoto1 follows the first image and flagMotionPhoto2 follows the second.
            this.flagMotionPhoto1.setVisibility(dataFirstImageMotionPhotoViewVISIBLEViewGONE);
            this.flagMotionPhoto2.setVisibility(dataSecondImageMotionPhotoViewVISIBLEViewGONE);
            this.imageContainer.setVisibility(dataHasDisplayImagesTwoForMomentViewVISIBLEViewGONE);
            this.imageOne.setVisibility(dataFirstImageViewVISIBLEViewGONE);
            // The image is reloaded every time this block runs, including when dataFirstImage is
            // null, and the last three arguments are passed as null.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.imageOne, dataFirstImage, null, null, null);
            this.imageTwo.setVisibility(dataSecondImageViewVISIBLEViewGONE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.imageTwo, dataSecondImage, null, null, null);
        }
        // Listeners are attached only on a full invalidation. Their targets never change and each
        // click reads the current fields, so later setter calls need not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageContainer.setOnClickListener(mCallback12);
            this.imageOne.setOnClickListener(mCallback13);
            this.imageTwo.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CircleArticle data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



                // A null handler makes the click do nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // data and position may be null here and are passed as they are.
                    handler.jumpToArticleDetailPage(data, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CircleArticle data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // The index (0 for imageOne, 1 for imageTwo) tells the handler which of the
                    // two images was tapped, alongside the view itself.
                    handler.viewLargerImage(data, imageOne, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CircleArticle data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.viewLargerImage(data, imageTwo, 1);
                }
                break;
            }
        }
    }
}
