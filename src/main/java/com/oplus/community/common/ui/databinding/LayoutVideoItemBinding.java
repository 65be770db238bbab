/*
 * Declares the binding for the video item layout. It exposes the VideoPlayerView and holds three
 * bindable values: the article, the action handler and a lifecycle owner. Their setters are
 * abstract, so a subclass decides how a stored value turns into view updates. Every static inflate
 * and bind overload ends in inflateInternal or bind with layout_video_item, using the default
 * binding component when none is given.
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
import com.oplus.community.common.ui.view.VideoPlayerView;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutVideoItemBinding extends ViewDataBinding {

    /**
     * The player view taken from the inflated layout. It is fixed for the lifetime of the binding.
     */
    @NonNull
    public final VideoPlayerView videoView;

    @Bindable
    protected CircleArticle mData;
    @Bindable
    protected IThreadsActionHandler mHandler;
    @Bindable
    protected LifecycleOwner mOwner;

    /**
     * _localFieldCount is passed straight to the superclass, and the subclass supplies the view it
     * has already located.
     */
    protected LayoutVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoPlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    /**
     * A subclass implements each setter so it can record a dirty bit and schedule a rebind. The
     * paired getter returns the last stored value, which is null until set.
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

    public abstract void setOwner(@Nullable LifecycleOwner owner);
    @Nullable
    public LifecycleOwner getOwner() {
        return mOwner;
    }

    /**
     * With attachToRoot true the new layout is added to root; either way the binding for it is
     * returned.
     */
    @NonNull
    public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload inflates with no parent and without attaching.
     */
    @NonNull
    @Deprecated
    public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutVideoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_item, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated layout_video_item view, using the default component.
     */
    public static LayoutVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVideoItemBinding)bind(component, view, R.layout.layout_video_item);
    }
}
