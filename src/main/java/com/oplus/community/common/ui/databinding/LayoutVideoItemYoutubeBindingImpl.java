/*
 * Concrete binding for the video item: mapBindings turns the inflated tree into a two-slot array,
 * with the root ConstraintLayout in slot 0 and the player view in slot 1, and slot 1 goes to the
 * parent's field. The setters only store their values and executeBindings only clears mDirtyFlags,
 * so handler, owner and data never reach a view through this binding.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

/**
 * Binds no expression: the holder's YoutubePlayerHelper drives the player, so the variables are only stored.
 */
public class LayoutVideoItemYoutubeBindingImpl extends LayoutVideoItemYoutubeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the player view's id at slot 1; the size of 2 given to mapBindings covers it plus
        // the root at slot 0.
        sViewsWithIds.put(R.id.youtube_player_view, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Starts at -1L so the binding counts as pending until its first executeBindings; any nonzero
     * value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public LayoutVideoItemYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVideoItemYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library used to find the root, then setRootTag stores this binding on
        // the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Ids other than these three return false, telling a generic caller that the layout has no
        // such variable.
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
    }
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner Owner) {
        this.mOwner = Owner;
    }
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
