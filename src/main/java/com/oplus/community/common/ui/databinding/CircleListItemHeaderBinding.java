/*
 * Declares the binding for the list header layout: the avatar, user name, publish time, tag text,
 * pin icon and feature icon. It holds three bindable values: an article, date formats and an
 * action handler. The static inflate and bind helpers give a binding for
 * R.layout.circle_list_item_header, and the abstract setters leave rebinding to the concrete
 * class.
 */
package com.oplus.community.common.ui.databinding;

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

import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleListItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFeature;
    @NonNull
    public final TextView publishTime;
    @NonNull
    public final ImageView pushPin;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final AvatarLayout userAvatar;
    @NonNull
    public final TextView userName;
    /**
     * The three values are protected so the concrete class can read them while binding; each
     * getter returns the last value set, possibly null.
     */
    @Bindable
    protected CircleArticle mItem;
    @Bindable
    protected DateFormats mDateFormats;
    @Bindable
    protected IThreadsActionHandler mHandler;
    /**
     * The concrete class passes in the views it found in the layout. They are stored as final
     * fields so callers can reach them directly.
     */
    protected CircleListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFeature
        , TextView publishTime
        , ImageView pushPin
        , TextView tvTag
        , AvatarLayout userAvatar
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFeature = ivFeature;
        this.publishTime = publishTime;
        this.pushPin = pushPin;
        this.tvTag = tvTag;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }
    /**
     * Subclasses are expected to store the value and schedule a rebind; the getter only returns
     * the stored field.
     */
    public abstract void setItem(@Nullable CircleArticle Item);
    @Nullable
    public CircleArticle getItem() {
        return mItem;
    }
    public abstract void setDateFormats(@Nullable DateFormats DateFormats);
    @Nullable
    public DateFormats getDateFormats() {
        return mDateFormats;
    }
    public abstract void setHandler(@Nullable IThreadsActionHandler Handler);
    @Nullable
    public IThreadsActionHandler getHandler() {
        return mHandler;
    }
    /**
     * Uses the DataBindingUtil default component. With attachToParent true, the inflated root is
     * added to parent.
     */
    @NonNull
    public static CircleListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CircleListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates circle_list_item_header and returns its binding, cast to this
        // type.
        return ViewDataBinding.<CircleListItemHeaderBinding>inflateInternal(inflater, R.layout.circle_list_item_header, parent, attachToParent, component);
    }
    @NonNull
    public static CircleListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    @Deprecated
    @NonNull
    public static CircleListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CircleListItemHeaderBinding>inflateInternal(inflater, R.layout.circle_list_item_header, null, false, component);
    }
    /**
     * Binds an existing view, which must come from this layout for the cast to hold.
     */
    public static CircleListItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CircleListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CircleListItemHeaderBinding)bind(component, view, R.layout.circle_list_item_header);
    }
}
