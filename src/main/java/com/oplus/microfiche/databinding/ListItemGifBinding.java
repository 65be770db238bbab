/*
 * Declares the views and bindable variables of the GIF grid cell: a checkable button, a thumbnail
 * image, the media item, a click handler, the gallery view model and the cell's view holder.
 * Getters return the protected fields directly. Every setter is abstract, so the concrete binding
 * both stores the value and schedules a rebind. All the static inflate and bind overloads target
 * R.layout.list_item_gif, and those without a component use the default one.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.widget.CheckableButton;

public abstract class ListItemGifBinding extends ViewDataBinding {

    @NonNull
    public final CheckableButton checkable;
    @NonNull
    public final ImageView thumbnail;
    @Bindable
    protected com.oplus.microfiche.internal.entity.MediaItem mMedia;
    /**
     * Called with the media item and the view holder when the cell is clicked. The MediaViewHolder
     * field is passed as its second argument, so that type is a RecyclerView.ViewHolder.
     */
    @Bindable
    protected kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, RecyclerView.ViewHolder,
            kotlin.Unit> mHandler;
    @Bindable
    protected com.oplus.microfiche.ui.gallery.GalleryViewModel mGalleryViewModel;
    @Bindable
    protected com.oplus.microfiche.ui.gallery.MediaViewHolder mViewHolder;

    /**
     * _localFieldCount is the number of observed fields, and the concrete subclass passes 0.
     */
    protected ListItemGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckableButton checkable, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkable = checkable;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public static ListItemGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with a null root and false it
        // stays detached.
        return ViewDataBinding.<ListItemGifBinding>inflateInternal(inflater, R.layout.list_item_gif, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemGifBinding>inflateInternal(inflater, R.layout.list_item_gif, null, false, component);
    }

    public static ListItemGifBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemGifBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemGifBinding) bind(component, view, R.layout.list_item_gif);
    }

    @Nullable
    public com.oplus.microfiche.internal.entity.MediaItem getMedia() {
        return mMedia;
    }

    /**
     * Only writing the field would leave the views stale, which is why the subclass also sets a
     * dirty bit and requests a rebind.
     */
    public abstract void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media);

    @Nullable
    public kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem, RecyclerView.ViewHolder,
            kotlin.Unit> getHandler() {
        return mHandler;
    }

    public abstract void setHandler(
            @Nullable kotlin.jvm.functions.Function2<com.oplus.microfiche.internal.entity.MediaItem,
                    RecyclerView.ViewHolder, kotlin.Unit> Handler);

    @Nullable
    public com.oplus.microfiche.ui.gallery.GalleryViewModel getGalleryViewModel() {
        return mGalleryViewModel;
    }

    /**
     * The view model decides whether the checkable button shows. The subclass reads it only when
     * this setter runs or all bindings are invalidated.
     */
    public abstract void setGalleryViewModel(
            @Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel);

    @Nullable
    public com.oplus.microfiche.ui.gallery.MediaViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * This is stored for the click handler only and drives no view.
     */
    public abstract void setViewHolder(
            @Nullable com.oplus.microfiche.ui.gallery.MediaViewHolder ViewHolder);

}
