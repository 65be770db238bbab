/*
 * Binds a media item to a candidate tile made of a frame, a shaped thumbnail and a text label, and
 * turns clicks on the frame into a call to a supplied handler. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose inputs changed. Bit 0x10 means a full refresh;
 * invalidateAll sets it from the constructor, so the first pass fills every view and installs the
 * click listener. The handler and view holder are read only when a click arrives, so changing
 * either one alone updates no view.
 */
package com.oplus.microfiche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.resources.R;
import com.oplus.microfiche.BR;

public class ItemCandidateMediaBindingImpl extends ItemCandidateMediaBinding implements com.oplus.microfiche.generated.callback.OnClickListener.Listener {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 handler, 0x2 media, 0x4 view holder, 0x8 selected, 0x10 full refresh. The initial
     * -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCandidateMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root frame, 1 the thumbnail and 2 the label. No includes or
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCandidateMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared because from here on the views are reached through these fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Clicks on this listener come back to _internalCallbackOnClick below with id 1. It is
        // attached to the root frame during the first full refresh.
        mCallback1 = new com.oplus.microfiche.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them, which is enough because every
                // mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 or 0x4 that touches no view.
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
            setHandler((kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit>) variable);
        } else if (BR.media == variableId) {
            setMedia((com.oplus.microfiche.internal.entity.MediaItem) variable);
        } else if (BR.viewHolder == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        } else if (BR.selected == variableId) {
            // The Boolean is unboxed on its way into setSelected, so this variable must be
            // non-null.
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks executeBindings tests. The new handler takes effect
            // because the click callback reads mHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x8 alone matches only the 0x18 mask. For example, toggling selection redoes the
            // stroke width and leaves the thumbnail, label and description untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change inside a media item
        // triggers no rebind until setMedia is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // media
        com.oplus.microfiche.internal.entity.MediaItem media = mMedia;
        // selected
        boolean selected = mSelected;
        // media.isGifImage()
        boolean mediaIsGifImage = false;

        java.lang.String mediaDisplayName = null;
        java.lang.String mboundView1AndroidContentResStringMediaDisplayName = null;
        android.net.Uri mediaUri = null;
        float selectedViewDimensionStrokeWidthNormalSelectedViewDimensionStrokeWidthSelected = 0;
        int mediaGifImageVISIBLEGONE = 0;

        // 0x12 means the media changed or a full refresh is due. A null media leaves the uri and
        // name null and the gif flag false, which hides the label.
        if ((dirtyFlags & 0x12L) != 0) {
                if (media != null) {
                    // read media.uri
                    mediaUri = media.uri;
                    // read media.isGifImage()
                    mediaIsGifImage = media.isGifImage();
                    // read media.displayName
                    mediaDisplayName = media.displayName;
                }

                // read media.isGifImage() ? View.VISIBLE : View.GONE
                mediaGifImageVISIBLEGONE = ((mediaIsGifImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The description is formatted with the display name, which is null when no media
                // is set.
                mboundView1AndroidContentResStringMediaDisplayName = mboundView1.getResources().getString(R.string.nova_community_description_media_name, mediaDisplayName);
        }
        // 0x18 means the selection changed or a full refresh is due. This picks the selected or
        // the normal stroke-width dimension, read in pixels.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read selected ? @dimen/candidate_media_stroke_width_selected : @dimen/candidate_media_stroke_width_normal
                    selectedViewDimensionStrokeWidthNormalSelectedViewDimensionStrokeWidthSelected = ((selected) ? (mboundView1.getResources().getDimension(com.oplus.microfiche.R.dimen.candidate_media_stroke_width_selected)) : (mboundView1.getResources().getDimension(com.oplus.microfiche.R.dimen.candidate_media_stroke_width_normal)));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(mboundView1AndroidContentResStringMediaDisplayName);
            }
            // The thumbnail is loaded from the uri alone, so a null media passes a null uri.
            com.oplus.microfiche.ui.gallery.MediaGridFragmentKt.loadMediaThumbnail(this.mboundView1, mediaUri);
            this.mboundView2.setVisibility(mediaGifImageVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.mboundView1.setStrokeWidth(selectedViewDimensionStrokeWidthNormalSelectedViewDimensionStrokeWidthSelected);
        }
    }
        // Listener Stub Implementation
        @Override
        public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // handler
        kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> handler = mHandler;
        // invoke handler.invoke(...)
        if (handler != null) {
            // Media and view holder are read at click time, so the handler gets the values current
            // then, not those of the last rebind.
            handler.invoke(mMedia, mViewHolder);
        }

    }
}
