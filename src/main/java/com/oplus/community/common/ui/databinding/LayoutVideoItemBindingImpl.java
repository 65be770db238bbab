/*
 * Implements the video item binding. The three setters record a dirty bit each and request a
 * rebind. executeBindings then reads the handler's video action listener and the article's video
 * attachment, and feeds them to two binding adapters. One adapter receives the root, the
 * attachment and the player; the other receives the player, the attachment, the owner and the
 * listener. There is no observable field, so only setter calls and invalidateAll produce new
 * bindings.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;

/**
 * Dirty bits are 0x1 for handler, 0x2 for owner, 0x4 for data and 0x8 for a full rebind.
 */
public class LayoutVideoItemBindingImpl extends LayoutVideoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: both slots, the root and the player, come from mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 is the root and slot 1 is the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.view.VideoPlayerView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the starting -1 with 0x8. That bit passes both masks, 0xc and 0xf,
                // so both adapters run.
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
        // Unknown ids return false and store nothing.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        // The handler is stored before its bit is raised, so the next pass reads it. The owner and
        // data setters follow the same order.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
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
        // The flags are copied and cleared under the lock, so a setter called during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        com.oplus.community.model.entity.CircleArticle data = mData;
        androidx.lifecycle.LifecycleOwner owner = mOwner;
        com.oplus.community.model.entity.AttachmentInfoDTO dataVideoAttachment = null;
        com.oplus.community.common.entity.video.IVideoActionListener actionListener = null;

        // Both values are read whenever any bit is set. Each stays null when its source is null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (handler != null) {
                    // read handler.videoActionListener
                    actionListener = handler.getVideoActionListener();
                }
                if (data != null) {
                    // read data.videoAttachment
                    dataVideoAttachment = data.getVideoAttachment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for data (0x4) or a full rebind (0x8). For example, setOwner alone gives
            // 0x2, and 0x2 & 0xc is 0, so this adapter is skipped while the player adapter below
            // still runs.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.bindVideoDirection(this.boundView0, dataVideoAttachment, this.videoView);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any change at all (0xf) hands the player the attachment, the owner and the listener
            // together.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.bindCustomVideo(this.videoView, dataVideoAttachment, owner, actionListener);
        }
    }
}
