/*
 * Binds the video preview item. Setters store a value, set its bit in mDirtyFlags under the object
 * lock and request a rebind; executeBindings takes and clears those bits and refreshes only what
 * changed: the transition name from the media URI and the cover through showMediaCover, plus the
 * two click listeners on a full rebind. Clicks on the image and on the second image view both
 * reach _internalCallbackOnClick, which tells them apart by source id and runs the immersion
 * handler or the media handler.
 */
package com.oplus.microfiche.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.microfiche.BR;
import com.oplus.microfiche.generated.callback.OnClickListener;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.internal.util.ViewBindingAdaptersKt;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class PreviewItemVideoBindingImpl extends PreviewItemVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all three views by tag; the constructor reads the root
     * from slot 0, the image from slot 1 and the second image from slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PreviewItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreviewItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it falls inside every mask executeBindings tests
                // (0x26, 0x22, 0x20), so assigning it refreshes all views.
                mDirtyFlags = 0x20L;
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
            setHandler((Function2<MediaItem, RecyclerView.ViewHolder, Unit>) variable);
        }
        else if (BR.media == variableId) {
            setMedia((MediaItem) variable);
        }
        else if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((GalleryViewModel) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((RecyclerView.ViewHolder) variable);
        }
        else if (BR.immersionHandler == variableId) {
            setImmersionHandler((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setGalleryViewModel(@Nullable GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bits 0x1 (handler), 0x8 (viewHolder) and 0x10 (immersionHandler) appear in no mask
            // of executeBindings. For example setViewHolder alone leaves 0x8, and 0x8 & 0x26, 0x8
            // & 0x22 and 0x8 & 0x20 are all zero, so the pass updates no view; the click callback
            // reads these fields when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setImmersionHandler(@Nullable Function0<Unit> ImmersionHandler) {
        this.mImmersionHandler = ImmersionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.immersionHandler);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step lets a setter that runs during the
            // pass mark the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MediaItem media = mMedia;
        GalleryViewModel galleryViewModel = mGalleryViewModel;
        java.lang.String transitionName = null;
        // watch out for bitwise flags.

        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                Uri mediaUri = null;
                if (media != null) {
                    mediaUri = media.uri;
                }
                // A null media item or URI leaves transitionName null, and that null is set on the
                // image.
                if (mediaUri != null) {
                    transitionName = mediaUri.toString();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Both callbacks are fixed at construction, so the listeners are attached only on a
            // full rebind.
            this.image.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // setTransitionName exists only from API level 21, so older devices skip it.
            if(getBuildSdkInt() >= 21) {

                this.image.setTransitionName(transitionName);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A galleryViewModel change alone (0x4) reaches here too, redrawing the cover with the
            // current media.
            ViewBindingAdaptersKt.showMediaCover(this.image, galleryViewModel, media);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                        // handler != null
                        boolean handlerJavaLangObjectNull = false;
                        // media
                        MediaItem media = mMedia;
                        // viewHolder
                        RecyclerView.ViewHolder viewHolder = mViewHolder;



                        handlerJavaLangObjectNull = (((mHandler) != (null)));
                        if (handlerJavaLangObjectNull) {



                            mHandler.invoke(media, viewHolder);
                        }
                break;
            }
            case 1: {
                        // immersionHandler != null
                        boolean immersionHandlerJavaLangObjectNull = false;



                        immersionHandlerJavaLangObjectNull = (((mImmersionHandler) != (null)));
                        // Nothing happens when no immersion handler is set; its Unit result is
                        // unused.
                        if (immersionHandlerJavaLangObjectNull) {

                            kotlin.Unit result = mImmersionHandler.invoke();
                        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): media
        flag 2 (0x4L): galleryViewModel
        flag 3 (0x8L): viewHolder
        flag 4 (0x10L): immersionHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
