/*
 * Declares the binding for the YouTube video item layout. It exposes a YouTubePlayerView and three
 * bindable values: the article, the action handler and a lifecycle owner. The setters are abstract
 * and left to an implementing subclass, while each getter returns the last value stored, which is
 * null until set. The static inflate and bind overloads all resolve to layout_video_item_youtube,
 * substituting the default binding component when none is passed.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class LayoutVideoItemYoutubeBinding extends ViewDataBinding {

    /**
     * The player view taken from the inflated layout. It is assigned once in the constructor.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    @Bindable
    protected CircleArticle mData;
    @Bindable
    protected IThreadsActionHandler mHandler;
    @Bindable
    protected LifecycleOwner mOwner;

    /**
     * The local field count goes to the superclass unchanged, and the subclass passes in the view
     * it located.
     */
    protected LayoutVideoItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YouTubePlayerView youtubePlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * An implementation is expected to store the value, then mark it dirty and request a rebind.
     */
    public abstract void setData(@Nullable CircleArticle data);
    @Nullable
    public CircleArticle getData() {
        return mData;
    }

    public abstract void setHandler(@Nullable IThreadsActionHandler handler);
    @Nullable
    public IThreadsActionHandler getHandler() {
        return mHandler;
    }

    /**
     * The owner is kept alongside the data and handler for the implementing class to use when
     * binding the player.
     */
    public abstract void setOwner(@Nullable LifecycleOwner owner);
    @Nullable
    public LifecycleOwner getOwner() {
        return mOwner;
    }

    /**
     * With attachToRoot true the layout is added to root, and the binding is returned in both
     * cases.
     */
    @NonNull
    public static LayoutVideoItemYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload inflates without a parent and without attaching.
     */
    @NonNull
    @Deprecated
    public static LayoutVideoItemYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutVideoItemYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutVideoItemYoutubeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_item_youtube, root, attachToRoot, component);
    }

    /**
     * Binds an existing layout_video_item_youtube view, using the default component.
     */
    public static LayoutVideoItemYoutubeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutVideoItemYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVideoItemYoutubeBinding)bind(component, view, R.layout.layout_video_item_youtube);
    }
}
