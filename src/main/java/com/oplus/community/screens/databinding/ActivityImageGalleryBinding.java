/*
 * Declares the typed view holder for the activity_image_gallery layout: seven non-null view fields
 * set by the constructor, plus static bind and inflate entry points. The non-deprecated overloads
 * pass DataBindingUtil's default component to the deprecated ones. Those hand the fixed layout id
 * to ViewDataBinding.bind or inflateInternal, and the cast returns the binding that the library
 * builds.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.community.screens.R;

public abstract class ActivityImageGalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final COUICardView buttonMotionPhoto;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ImageButton saveToAlbum;

    @NonNull
    public final COUIButton showFullImage;

    @NonNull
    public final COUIToolbar toolbar;

    @NonNull
    public final COUIViewPager2 viewPager;

    /**
     * Binds a view that is already inflated; the view must be the root of activity_image_gallery,
     * since the two-argument bind passes that fixed layout id.
     */
    public static ActivityImageGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; with false, viewGroup,
     * which may be null, only supplies layout parameters.
     */
    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageGalleryBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityImageGalleryBinding) ViewDataBinding.bind(obj, view, R.layout.activity_image_gallery);
    }

    /**
     * Inflates with no parent and no attachment, by way of the two-argument deprecated overload.
     */
    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityImageGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_image_gallery, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as calling the four-argument overload with a null parent and attachToParent false.
        return (ActivityImageGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_image_gallery, null, false, obj);
    }

    /**
     * i is passed unchanged to ViewDataBinding as its count of locally observed fields; subclasses
     * must supply the views in the order of these parameters.
     */
    protected ActivityImageGalleryBinding(Object obj, View view, int i, AppBarLayout appBar, COUICardView buttonMotionPhoto, CoordinatorLayout container, ImageButton saveToAlbum, COUIButton showFullImage, COUIToolbar toolbar, COUIViewPager2 viewPager) {
        super(obj, view, i);
        this.appBar = appBar;
        this.buttonMotionPhoto = buttonMotionPhoto;
        this.container = container;
        this.saveToAlbum = saveToAlbum;
        this.showFullImage = showFullImage;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
