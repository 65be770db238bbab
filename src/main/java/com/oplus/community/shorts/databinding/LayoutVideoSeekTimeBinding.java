/*
 * Gives typed access to the seek time layout's three text views: current position, separator, and
 * duration. It has no bindable variables. Callers get it from inflate or bind on
 * R.layout.layout_video_seek_time and then set the text views directly.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

/**
 * Exposes only view references. All content is written by the caller, not through binding
 * variables.
 */
public abstract class LayoutVideoSeekTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView seekTimeCurrent;

    @NonNull
    public final TextView seekTimeDuration;

    @NonNull
    public final TextView seekTimeSeparator;

    /**
     * The view references are stored once here and stay fixed for the life of the binding.
     */
    protected LayoutVideoSeekTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView seekTimeCurrent, TextView seekTimeDuration, TextView seekTimeSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekTimeCurrent = seekTimeCurrent;
        this.seekTimeDuration = seekTimeDuration;
        this.seekTimeSeparator = seekTimeSeparator;
    }

    @NonNull
    public static LayoutVideoSeekTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so most callers use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoSeekTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only to compute the layout parameters of the
        // inflated LinearLayout.
        return ViewDataBinding.<LayoutVideoSeekTimeBinding>inflateInternal(inflater, R.layout.layout_video_seek_time, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoSeekTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoSeekTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<LayoutVideoSeekTimeBinding>inflateInternal(inflater, R.layout.layout_video_seek_time, null, false, component);
    }

    public static LayoutVideoSeekTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoSeekTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a layout_video_seek_time inflation for the cast
        // to hold.
        return (LayoutVideoSeekTimeBinding)bind(component, view, R.layout.layout_video_seek_time);
    }
}
