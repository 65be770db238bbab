/*
 * Binds one album row through dirty bits. Each setter stores its variable, sets one bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and updates only
 * the views those bits affect. Bit 1 is the album, 2 is selected, 4 is the handler and 8 is a full
 * rebind. Clicks on the root go through an OnClickListener with source id 1 into
 * _internalCallbackOnClick, which reads the current handler and album.
 */
package com.oplus.microfiche;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.generated.callback.OnClickListener;
import com.oplus.microfiche.internal.entity.AlbumItem;
import com.oplus.microfiche.ui.gallery.MediaGridFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementation for list_item_album: the root row (clicks call mHandler with the album, selected state),
 * the cover loaded from the album's cover uri and the album's name.
 */
public class AlbumItemDataBindingImpl extends AlbumItemDataBinding implements OnClickListener.Listener {
    /**
     * With no id table, mapBindings finds all three views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public AlbumItemDataBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the number of bound views: index 0 is the root row, 1 the cover and 2 the name,
        // matching the casts below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AlbumItemDataBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // The tags used to find the views are cleared once the views are mapped.
        this.albumCover.setTag(null);
        this.albumsName.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // One listener serves the row for its whole life; its 1 is the source id passed back to
        // _internalCallbackOnClick.
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The fields are read at click time, so a handler or album set after binding takes effect
        // without a rebind; nothing happens if either is null.
        Function1<AlbumItem, Unit> handler = this.mHandler;
        AlbumItem album = this.mAlbum;
        if (handler != null && album != null) {
            handler.invoke(album);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because it is part of the masks 9 and 10 as well.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet run for some change.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic code that holds only a ViewDataBinding can set the variables by BR id; an
        // unknown id returns false.
        if (BR.album == variableId) {
            setAlbum((AlbumItem) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.handler == variableId) {
            setHandler((Function1) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAlbum(@Nullable AlbumItem album) {
        this.mAlbum = album;
        // The field is written before the bit is set. The lock makes setting the bit atomic with
        // executeBindings taking and clearing the flags, so a change that arrives during a bind is
        // kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable Function1<AlbumItem, Unit> handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 4 is set, but no view depends on it alone: the click listener reads mHandler
            // when the row is clicked.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock; a setter that runs after this sets
            // new bits and asks for another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumItem album = this.mAlbum;
        // Mask 9 means the album (1) or a full rebind (8); with a null album, the cover and name
        // keep what they showed.
        if ((dirtyFlags & 9) != 0 && album != null) {
            MediaGridFragmentKt.loadMediaThumbnail(this.albumCover, album.getCoverUri());
            this.albumsName.setText(album.getAlbumName());
        }
        if ((dirtyFlags & 10) != 0) {
            // Mask 10 means selected (2) or a full rebind; a null selected counts as false.
            this.mboundView0.setSelected(Boolean.TRUE.equals(this.mSelected));
        }
        if ((dirtyFlags & 8) != 0) {
            // Set on every full rebind; the listener object itself never changes.
            this.mboundView0.setOnClickListener(this.mCallback);
        }
    }
}
