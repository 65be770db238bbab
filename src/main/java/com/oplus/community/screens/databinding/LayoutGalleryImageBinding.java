/*
 * Typed access to the two image views of a gallery page and its single bindable variable, uiModel.
 * The subclass implements setUiModel, storing the value in mUiModel and scheduling a rebind, and
 * getUiModel reads that field back. inflate and bind both use DataBindingUtil's default component.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.motion.view.view.MotionPhotoView;
import com.oplus.community.screens.GalleryItemUiModel;
import com.oplus.community.screens.R;
import com.oplus.microfiche.ui.CommunityBigImageView;

/**
 * Views of layout_gallery_image (the large image and the motion-photo view of one gallery page) plus the
 * uiModel variable of the page.
 */
public abstract class LayoutGalleryImageBinding extends ViewDataBinding {
    @NonNull
    public final CommunityBigImageView bigImageView;

    @NonNull
    public final MotionPhotoView motionPhotoImage;

    @Bindable
    protected GalleryItemUiModel mUiModel;

    protected LayoutGalleryImageBinding(Object bindingComponent, View view, int localFieldCount,
            CommunityBigImageView bigImageView, MotionPhotoView motionPhotoImage) {
        super(bindingComponent, view, localFieldCount);
        this.bigImageView = bigImageView;
        this.motionPhotoImage = motionPhotoImage;
    }

    public abstract void setUiModel(@Nullable GalleryItemUiModel uiModel);

    @Nullable
    public GalleryItemUiModel getUiModel() {
        // Returns null until setUiModel has been called, or after it was called with null.
        return this.mUiModel;
    }

    @NonNull
    public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates layout_gallery_image and builds its binding; with attachToParent true the root
        // is added to viewGroup.
        return (LayoutGalleryImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_gallery_image,
                viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGalleryImageBinding bind(@NonNull View view) {
        return (LayoutGalleryImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_gallery_image);
    }
}
