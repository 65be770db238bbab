/*
 * Binds a media item to a square GIF grid cell: the thumbnail image, a checkable button and a
 * masking state on the root. Clicks on the root are passed to a supplied handler. Setters store a
 * value, set one bit in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, copies the fields into locals and redoes only the work whose inputs changed. The first
 * pass comes from invalidateAll in the constructor, which sets bit 0x10; every mask includes 0x10,
 * so that pass fills all views and attaches the click listener.
 */
package com.oplus.microfiche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.resources.R;
import com.oplus.microfiche.BR;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.internal.widget.CheckableButton;
import com.oplus.microfiche.internal.widget.SquareFrameLayout;

public class ListItemGifBindingImpl extends ListItemGifBinding implements com.oplus.microfiche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final SquareFrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * Bits: 0x1 handler, 0x2 media, 0x4 gallery view model, 0x8 view holder, 0x10 full refresh.
     * The handler and view holder bits match no mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemGifBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemGifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root frame, 1 the thumbnail and 2 the checkable button. The base class
        // keeps slots 1 and 2 as public fields, so their tags are cleared through those fields.
        super(bindingComponent, root, 0
                , (CheckableButton) bindings[2]
                , (ImageView) bindings[1]
        );
        this.checkable.setTag(null);
        this.mboundView0 = (SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Root clicks are routed to _internalCallbackOnClick with id 1.
        mCallback8 = new com.oplus.microfiche.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the bits rather than OR-ing them is enough because 0x10 is part of every
            // mask, so a full refresh redoes every step.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler(
                    (kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem,
                            androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit>) variable);
        } else if (BR.media == variableId) {
            setMedia((com.oplus.microfiche.internal.entity.MediaItem) variable);
        } else if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((com.oplus.microfiche.ui.gallery.GalleryViewModel) variable);
        } else if (BR.viewHolder == variableId) {
            // The variable is cast to MediaViewHolder, so any other view holder type fails with a
            // ClassCastException.
            setViewHolder((com.oplus.microfiche.ui.gallery.MediaViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(
            @Nullable kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem,
                    androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized (this) {
            // Worked case: a lone setMedia leaves 0x2. That hits the masks 0x16 and 0x12 but not
            // 0x14. Description, transition name, thumbnail, checkable state and masking are
            // redone, while the checkable's visibility is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    public void setGalleryViewModel(
            @Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized (this) {
            // Bit 0x4 hits the masks 0x16 and 0x14. It refreshes the checkable's visibility and
            // state and the masking, but not the thumbnail.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewHolder(
            @Nullable com.oplus.microfiche.ui.gallery.MediaViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. A change of single-choice mode inside the view model reaches the
        // button's visibility only when the view model is set again or a full refresh runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // media
        MediaItem media = mMedia;
        // galleryViewModel.isSingleChoiceMode()
        boolean galleryViewModelIsSingleChoiceMode = false;
        // mediaUri
        android.net.Uri mediaUri = null;
        // media.displayName
        String mediaDisplayName = null;
        // galleryViewModel
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;
        String mediaUriJavaLangString = null;
        int galleryViewModelSingleChoiceModeGONEVISIBLE = 0;
        String thumbnailAndroidContentResStringMediaDisplayName = null;

        // 0x16 means the media changed, the view model changed or a full refresh is due. The inner
        // checks split the work into media-derived values (0x12) and view-model-derived values
        // (0x14).
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (media != null) {
                    // read media.uri
                    mediaUri = media.uri;
                    // read media.displayName
                    mediaDisplayName = media.displayName;
                }

                // A missing media or uri leaves the string null, which becomes a null transition
                // name.
                if (mediaUri != null) {
                    // read mediaUri.toString()
                    mediaUriJavaLangString = mediaUri.toString();
                }
                thumbnailAndroidContentResStringMediaDisplayName = this.thumbnail.getResources()
                        .getString(R.string.nova_community_description_media_name, mediaDisplayName);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // A null view model counts as not single-choice, so the button stays VISIBLE.
                if (galleryViewModel != null) {
                    // read galleryViewModel.isSingleChoiceMode()
                    galleryViewModelIsSingleChoiceMode = galleryViewModel.isSingleChoiceMode();
                }

                // read galleryViewModel.isSingleChoiceMode() ? View.GONE : View.VISIBLE
                galleryViewModelSingleChoiceModeGONEVISIBLE = ((galleryViewModelIsSingleChoiceMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.checkable.setVisibility(galleryViewModelSingleChoiceModeGONEVISIBLE);
        }
        // Both helpers receive the view model and the media together, so they rerun when either
        // changes, and either argument may be null.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            com.oplus.microfiche.ui.GalleryActivityKt.bindMediaCheckable(this.checkable, galleryViewModel, media);
            com.oplus.microfiche.ui.GalleryActivityKt.bindMasking(this.mboundView0, galleryViewModel, media);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.thumbnail.setContentDescription(thumbnailAndroidContentResStringMediaDisplayName);
            }
            if (getBuildSdkInt() >= 21) {
                // Transition names exist only from API 21 on; each cell's name is the string form
                // of its media uri.
                this.thumbnail.setTransitionName(mediaUriJavaLangString);
            }
            // Unlike the description, which uses only the display name, this call gets the whole
            // media item, even when it is null.
            com.oplus.microfiche.ui.gallery.MediaGridFragmentKt.loadMediaThumbnail(this.thumbnail, media);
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
            // Media and view holder are read when the click happens, so the handler sees the
            // current values even if no rebind has run since they were set.
            handler.invoke(mMedia, mViewHolder);
        }

    }
}
