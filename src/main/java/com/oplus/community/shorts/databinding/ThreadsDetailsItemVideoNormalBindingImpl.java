/*
 * Concrete binding for the normal video item. It hands the item's media, and the handler's
 * lifecycle owner and video action listener, to the VideoPlayerView through bindCustomVideo.
 * setHandler and setData store their value, set bit 0x1 or 0x2 in the dirty mask and request a
 * rebind, and setVariable routes the handler and data ids to them. executeBindings takes and
 * clears the mask under the binding's own lock, then reads all three values and binds them
 * whenever any bit is set.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;

public class ThreadsDetailsItemVideoNormalBindingImpl extends ThreadsDetailsItemVideoNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThreadsDetailsItemVideoNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root ConstraintLayout at index 0 and the player at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemVideoNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.view.VideoPlayerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags stops the views from being taken as already bound if bind() is called
        // again.
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all is bit 0x4; the handler sets 0x1 and the data sets 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, because the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are matched against BR. Any other id changes nothing and returns false, which tells
        // the caller this layout has no such variable.
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data as changed. A handler bit set earlier stays set, so one pass
            // can cover both setters.
            mDirtyFlags |= 0x2L;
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
            // The flags are swapped out under the lock, so a set during this pass schedules
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied to locals once, so the whole pass works from the same pair of
        // values.
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = null;
        com.oplus.community.common.entity.video.IVideoActionListener videoActionListener = null;
        com.oplus.community.model.entity.AttachmentInfoDTO dataMedia = null;

        // Any change passes all three values again; a null handler or null data sends nulls for
        // the values taken from it.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: after setHandler(h) alone the flags are 0x1, and 0x1 & 0x7 is nonzero.
                // The owner and listener then come from h, and the media is still read from the
                // current data.
                if (handler != null) {
                    // read handler.lifecycleOwner
                    lifecycleOwner = handler.getLifecycleOwner();
                    // read handler.videoActionListener
                    videoActionListener = handler.getVideoActionListener();
                }


                if (data != null) {
                    // read data.media
                    dataMedia = data.getMedia();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // bindCustomVideo receives the media first, then the lifecycle owner and the listener,
            // and any of them may be null.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.bindCustomVideo(this.videoView, dataMedia, lifecycleOwner, videoActionListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
