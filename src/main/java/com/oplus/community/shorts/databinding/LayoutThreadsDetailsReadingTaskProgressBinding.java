/*
 * Holds the close button, horizontal progress bar and progress text of
 * layout_threads_details_reading_task_progress. Callers get it through inflate, which creates the
 * views and the binding together from that layout id, or through bind, which wraps a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default one.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;

/**
 * Base binding for the reading-task progress bar of the thread details. It has no variables, only view references.
 */
public abstract class LayoutThreadsDetailsReadingTaskProgressBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final COUIHorizontalProgressBar progress;

    @NonNull
    public final TextView progressText;

    protected LayoutThreadsDetailsReadingTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonClose
        , COUIHorizontalProgressBar progress
        , TextView progressText
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.progress = progress;
        this.progressText = progressText;
    }

    @NonNull
    public static LayoutThreadsDetailsReadingTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutThreadsDetailsReadingTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps default layout params until the caller adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutThreadsDetailsReadingTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutThreadsDetailsReadingTaskProgressBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutThreadsDetailsReadingTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class mapped to this layout
        // id.
        return (LayoutThreadsDetailsReadingTaskProgressBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress, root, attachToRoot, component);
    }
    public static LayoutThreadsDetailsReadingTaskProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutThreadsDetailsReadingTaskProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of a view inflated from this layout; any other view makes the
        // call fail.
        return (LayoutThreadsDetailsReadingTaskProgressBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress);
    }
}
