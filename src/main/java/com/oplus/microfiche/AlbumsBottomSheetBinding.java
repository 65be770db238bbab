/*
 * Base binding for the album picker sheet. It exposes the title and album list views and inflates
 * or attaches the layout through ViewDataBinding, so the layout's implementation is returned. It
 * declares no bindable variables, so callers fill the title and the list themselves.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the albums_bottom_sheet layout: a title and the list of albums; no variables.
 */
public abstract class AlbumsBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView albumsList;
    @NonNull
    public final TextView albumsTitle;

    protected AlbumsBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView albumsList, TextView albumsTitle) {
        super(bindingComponent, view, localFieldCount);
        this.albumsList = albumsList;
        this.albumsTitle = albumsTitle;
    }

    @NonNull
    public static AlbumsBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Unlike the album row binding, only the default component is offered here; attachToParent
        // false leaves adding the root view to the caller.
        return (AlbumsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.albums_bottom_sheet, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumsBottomSheetBinding bind(@NonNull View view) {
        // The view must be the root of an albums_bottom_sheet layout, or the binding lookup fails.
        return (AlbumsBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.albums_bottom_sheet);
    }
}
