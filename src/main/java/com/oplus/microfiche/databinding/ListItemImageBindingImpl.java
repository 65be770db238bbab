/*
 * Implements the image-cell binding. Setters record a bit in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. Clicks on the cell root go through mCallback5 to _internalCallbackOnClick, which reads
 * the handler, media and view holder current at click time. Bit 0x10 marks a full refresh;
 * invalidateAll sets it from the constructor, so the first pass binds every view.
 */
package com.oplus.microfiche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.microfiche.BR;

public class ListItemImageBindingImpl extends ListItemImageBinding implements com.oplus.microfiche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
  }
  /**
   * Built once in the constructor; it reports source id 1 and is attached to the root only during
   * a full-refresh pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @NonNull
  private final com.oplus.microfiche.internal.widget.SquareFrameLayout mboundView0;

    public ListItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the layout's four views; as the casts show, the array holds the root
        // at 0, the thumbnail at 1, the motion-photo flag at 2 and the check button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oplus.microfiche.internal.widget.CheckableButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, leaving the tags free
        // afterwards.
        this.checkable.setTag(null);
        this.flagMotionPhoto.setTag(null);
        this.mboundView0 = (com.oplus.microfiche.internal.widget.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.oplus.microfiche.generated.callback.OnClickListener(this, 1);
        // Must run last: it sets the full-refresh bit after every field is assigned, so the first
        // executeBindings covers all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x10 lies inside the 0x12, 0x14 and 0x16
                // masks, so this bit alone drives every branch of executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.handler == variableId) {
            setHandler((kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit>) variable);
        }
        else if (BR.media == variableId) {
            setMedia((com.oplus.microfiche.internal.entity.MediaItem) variable);
        }
        else if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((com.oplus.microfiche.ui.gallery.GalleryViewModel) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.oplus.microfiche.ui.gallery.MediaViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handler bit 0x1 and view-holder bit 0x8 are never tested in executeBindings. Both values are
     * read only when a click arrives, so a new one takes effect without any view update.
     */
    public void setHandler(@Nullable kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Media bit 0x2 falls in the 0x16 and 0x12 masks. A new item reruns the three adapters and
     * reloads the thumbnail but leaves the check button's visibility alone.
     */
    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in the 0x16 and 0x14 masks. A new view model recomputes visibility and reruns
     * the three adapters but does not reload the thumbnail.
     */
    public void setGalleryViewModel(@Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable com.oplus.microfiche.ui.gallery.MediaViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.microfiche.internal.entity.MediaItem media = mMedia;
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;
        java.lang.String mediaUriToString = null;
        boolean galleryViewModelIsSingleChoiceMode = false;
        int checkableVisibility = 0;
        android.net.Uri mediaUri = null;

        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // read media.uri
                mediaUri = (media != null) ? media.uri : null;
                // read media.uri.toString()
                mediaUriToString = (mediaUri != null) ? mediaUri.toString() : null;
            }
            if((dirtyFlags & 0x14L) != 0) {
                // read galleryViewModel.isSingleChoiceMode
                galleryViewModelIsSingleChoiceMode = (galleryViewModel != null) ? galleryViewModel.isSingleChoiceMode() : false;
                dirtyFlags |= galleryViewModelIsSingleChoiceMode ? 0x40L : 0x20L;
                // the check button is hidden in single choice mode
                if (galleryViewModelIsSingleChoiceMode) {
                    checkableVisibility = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkable.setVisibility(checkableVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs when media, the view model or a full refresh is pending. Each adapter gets both
            // current values, either of which may be null.
            com.oplus.microfiche.ui.GalleryActivityKt.bindMediaCheckable(this.checkable, galleryViewModel, media);
            com.oplus.microfiche.internal.util.ViewBindingAdaptersKt.bindMotionPhotoFlag(this.flagMotionPhoto, galleryViewModel, media);
            com.oplus.microfiche.ui.GalleryActivityKt.bindMasking(this.mboundView0, galleryViewModel, media);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // setTransitionName exists only from API 21. A null media or uri sets a null
            // transition name.
            if (getBuildSdkInt() >= 21) {
                this.thumbnail.setTransitionName(mediaUriToString);
            }
            com.oplus.microfiche.ui.gallery.MediaGridFragmentKt.loadMediaThumbnail(this.thumbnail, media);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> handler = mHandler;
        // media
        com.oplus.microfiche.internal.entity.MediaItem media = mMedia;
        // viewHolder
        com.oplus.microfiche.ui.gallery.MediaViewHolder viewHolder = mViewHolder;
        // handler.invoke(media, viewHolder)
        if (handler != null) {
            // Passes the media and view holder set at this moment, and either may be null. With no
            // handler the click does nothing, and sourceId is unused because only one listener
            // exists.
            handler.invoke(media, viewHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): media
        flag 2 (0x4L): galleryViewModel
        flag 3 (0x8L): viewHolder
        flag 4 (0x10L): null
        flag 5 (0x20L): galleryViewModel.isSingleChoiceMode() == false
        flag 6 (0x40L): galleryViewModel.isSingleChoiceMode() == true
    flag mapping end*/
}
