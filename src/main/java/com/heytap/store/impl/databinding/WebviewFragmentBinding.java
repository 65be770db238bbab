/*
 * Declares the binding type for the webview_fragment layout, with final fields for its ten named
 * views and a bindable WebVModel. Subclasses must implement setData, and getData returns mData,
 * which stays null until a model is set. Static bind and inflate overloads resolve to
 * R.layout.webview_fragment, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.heytap.store.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.impl.R;
import com.heytap.store.impl.viewmodels.WebVModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WebviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flWeb;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView tvLeftTitle;

    @NonNull
    public final AppCompatTextView tvRightTitle;

    @Bindable
    protected WebVModel mData;

    /**
     * The subclass constructor passes the views in already cast, and each final field is set once
     * here.
     */
    protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerLine,
                                     FrameLayout flBack, FrameLayout flWeb, AppCompatImageView ivBack, LinearLayout llMain, ContentLoadingProgressBar progressBar,
                                     SmartRefreshLayout refreshLayout, ConstraintLayout titleBar, AppCompatTextView tvLeftTitle, AppCompatTextView tvRightTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.flBack = flBack;
        this.flWeb = flWeb;
        this.ivBack = ivBack;
        this.llMain = llMain;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRightTitle = tvRightTitle;
    }

    public abstract void setData(@Nullable WebVModel Data);

    @Nullable
    public WebVModel getData() {
        return mData;
    }

    public static WebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewFragmentBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // Binds an existing view against webview_fragment; the one-argument overload above
        // supplies the default component.
        return (WebviewFragmentBinding) bind(component, view, R.layout.webview_fragment);
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path lands here; attachToRoot only takes effect when root is non-null.
        return (WebviewFragmentBinding) inflateInternal(inflater,
                R.layout.webview_fragment, root, attachToRoot, component);
    }
}
