/*
 * Base class of the data binding for one album row. It holds the two views as fields and the three
 * bindable variables, while AlbumItemDataBindingImpl implements the setters and writes the views.
 * Rows are made through inflate or bind, which go through ViewDataBinding, so the layout's
 * implementation is returned and cast to this type.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.internal.entity.AlbumItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract binding for the list_item_album layout: one album row (cover and name), its selected state and a
 * click handler.
 */
public abstract class AlbumItemDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView albumCover;
    @NonNull
    public final TextView albumsName;
    /**
     * The variables are protected so the implementation can read them in executeBindings and when
     * the row is clicked.
     */
    @Bindable
    protected AlbumItem mAlbum;
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected Function1<AlbumItem, Unit> mHandler;

    /**
     * localFieldCount is the number of observable fields the binding watches.
     */
    protected AlbumItemDataBinding(Object bindingComponent, View view, int localFieldCount, ImageView albumCover, TextView albumsName) {
        super(bindingComponent, view, localFieldCount);
        this.albumCover = albumCover;
        this.albumsName = albumsName;
    }

    public abstract void setAlbum(@Nullable AlbumItem album);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setHandler(@Nullable Function1<AlbumItem, Unit> handler);

    /**
     * Only the album has a getter; selected and handler can only be set from outside.
     */
    @Nullable
    public AlbumItem getAlbum() {
        return this.mAlbum;
    }

    @NonNull
    public static AlbumItemDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent set for the app, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumItemDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, viewGroup only supplies the layout params, and the caller
        // adds the root view itself.
        return (AlbumItemDataBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_album, viewGroup, attachToParent, bindingComponent);
    }

    public static AlbumItemDataBinding bind(@NonNull View view) {
        // The view must be the root of a list_item_album layout.
        return (AlbumItemDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_album);
    }
}
