/*
 * Abstract binding for the promotion message layout. It exposes seven views of that layout as
 * public final fields and one bindable NotificationIEntity variable. Each static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with R.layout.message_promotion_layout.
 * The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor and implements setData, which drives the rebind.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.message.NotificationIEntity;
import com.heytap.store.message.impl.R;

public abstract class MessagePromotionLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the subclass's mapped view array
     * and never changes afterwards.
     */
    @NonNull
    public final FrameLayout clCover;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMoreLine;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDec;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    protected NotificationIEntity mData;

    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from message_promotion_layout. The cast
        // holds only for views from that layout.
        return (com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding) bind(component, view, R.layout.message_promotion_layout);
    }

    @Deprecated
    @NonNull
    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the new view is also added to root.
        return (com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_promotion_layout, root, attachToRoot, component);
    }

    @NonNull
    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the inflated view stays detached and its
        // layout params are not resolved against any container.
        return (com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_promotion_layout, null, false, component);
    }

    protected MessagePromotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout clCover, AppCompatImageView ivCover, AppCompatImageView ivMoreLine, AppCompatTextView tvDate, AppCompatTextView tvDec, AppCompatTextView tvMore, AppCompatTextView tvTitle) {
        // The subclass passes 0 for _localFieldCount, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCover = clCover;
        this.ivCover = ivCover;
        this.ivMoreLine = ivMoreLine;
        this.tvDate = tvDate;
        this.tvDec = tvDec;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public NotificationIEntity getData() {
        // Returns null until setData has been called, and also after setData(null).
        return mData;
    }

    /**
     * The subclass stores the entity, marks the data bit dirty, notifies BR.data and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable NotificationIEntity data);
}
