/*
 * Binds the image preview item by keeping a bit set of pending changes and applying them in one
 * pass. Each setter stores its value, sets its bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * those values feed: the transition name, the cover and the click listener. A click on the image
 * reaches _internalCallbackOnClick through mCallback4.
 */
package com.oplus.microfiche.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.motion.view.view.MotionPhotoView;
import com.oplus.microfiche.BR;
import com.oplus.microfiche.R;
import com.oplus.microfiche.generated.callback.OnClickListener;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.internal.util.ViewBindingAdaptersKt;
import com.oplus.microfiche.ui.CommunityBigImageView;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreviewItemImageBindingImpl extends PreviewItemImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the bindings array is filled by looking up the motion photo view's id; the
        // root and image take slots 0 and 1, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motionPhotoImage, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PreviewItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreviewItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommunityBigImageView) bindings[1]
            , (MotionPhotoView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 falls inside every mask tested in
                // executeBindings (0xb, 0x9, 0x8), so the next pass refreshes everything anyway.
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
        // An id this layout does not declare returns false; a value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.media == variableId) {
            setMedia((MediaItem) variable);
        }
        else if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((GalleryViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setGalleryViewModel(@Nullable GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    @Override
    public void setImmersionHandler(@Nullable Function0<Unit> ImmersionHandler) {
        // Bit 0x4 is in none of the masks executeBindings tests, so a new handler changes no view;
        // the click callback reads the field when a click happens.
        this.mImmersionHandler = ImmersionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Taking and clearing the bits in one locked step means a setter called during the
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItem media = mMedia;
        GalleryViewModel galleryViewModel = mGalleryViewModel;
        java.lang.String transitionName = null;
        // watch out for bitwise flags.

        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                Uri mediaUri = null;
                if (media != null) {
                    mediaUri = media.uri;
                }
                // A null media item or URI leaves transitionName null, which is then set on the
                // image.
                if (mediaUri != null) {
                    transitionName = mediaUri.toString();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.image.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setTransitionName exists only from API level 21, so older devices skip it.
            if(getBuildSdkInt() >= 21) {

                this.image.setTransitionName(transitionName);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdaptersKt.showMediaCover(this.image, galleryViewModel, media);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // immersionHandler != null
        boolean immersionHandlerJavaLangObjectNull = false;



        // The handler is read at click time and skipped when null; its Unit result is unused.
        immersionHandlerJavaLangObjectNull = (((mImmersionHandler) != (null)));
        if (immersionHandlerJavaLangObjectNull) {

            kotlin.Unit result = mImmersionHandler.invoke();

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): galleryViewModel
        flag 2 (0x4L): immersionHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
