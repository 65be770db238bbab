/*
 * Declares the binding for the title-and-content layout: one summary text view and two bindable
 * values, an article and a highlight switch. The static inflate and bind helpers give a binding
 * for R.layout.circle_item_title_and_content. The setters are left abstract, so the concrete class
 * decides how a change schedules a rebind.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleItemTitleAndContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView summary;
    /**
     * Protected so the concrete class can read the current article when it binds; getItem returns
     * whatever was last set, possibly null.
     */
    @Bindable
    protected CircleArticle mItem;
    /**
     * Plain boolean, so it defaults to false until setApplyHighlight is called.
     */
    @Bindable
    protected boolean mApplyHighlight;
    /**
     * _localFieldCount is how many observable fields the concrete class watches.
     */
    protected CircleItemTitleAndContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView summary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summary = summary;
    }
    public abstract void setItem(@Nullable CircleArticle Item);
    @Nullable
    public CircleArticle getItem() {
        return mItem;
    }
    public abstract void setApplyHighlight(boolean ApplyHighlight);
    public boolean getApplyHighlight() {
        return mApplyHighlight;
    }
    @NonNull
    public static CircleItemTitleAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CircleItemTitleAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it.
        return ViewDataBinding.<CircleItemTitleAndContentBinding>inflateInternal(inflater, R.layout.circle_item_title_and_content, parent, attachToParent, component);
    }
    @NonNull
    public static CircleItemTitleAndContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CircleItemTitleAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CircleItemTitleAndContentBinding>inflateInternal(inflater, R.layout.circle_item_title_and_content, null, false, component);
    }
    /**
     * For a view already inflated from this layout; the cast assumes the layout id matches.
     */
    public static CircleItemTitleAndContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CircleItemTitleAndContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CircleItemTitleAndContentBinding)bind(component, view, R.layout.circle_item_title_and_content);
    }
}
