/*
 * Declares the view fields and factory methods for the activity_message_notification layout, and a
 * concrete subclass supplies the views. Callers get an instance through inflate, which creates
 * views from the layout, or through bind, which wraps an already inflated view tree. The short
 * overloads pass the default component to the deprecated overloads that take it explicitly. The
 * bindable mView holds the notification activity; it can be written only through the abstract
 * setView.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.message.SaasNotificationActivity;

public abstract class ActivityMessageNotificationBinding extends ViewDataBinding
{
    /**
     * Null until setView runs; getView returns it unchanged.
     */
    @Bindable
    protected SaasNotificationActivity mView;
    /**
     * Each view field is final and assigned exactly once, in the constructor, from views that the
     * subclass pulls out of its bindings array.
     */
    @NonNull
    public final ConstraintLayout clMessageChannel;
    @NonNull
    public final ConstraintLayout clMessageType;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMessage;
    @NonNull
    public final Switch swMessageType;
    @NonNull
    public final Switch swPush;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvMessageChannelTitle;
    @NonNull
    public final AppCompatTextView tvMessageTypeDesc;
    @NonNull
    public final AppCompatTextView tvMessageTypeTitle;
    @NonNull
    public final AppCompatTextView tvPush;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameter order decides which view becomes which field, so a subclass must pass its
     * views in exactly this sequence.
     */
    protected ActivityMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMessageChannel, ConstraintLayout clMessageType, FrameLayout flBack, AppCompatImageView ivBack, AppCompatImageView ivMessage, Switch swMessageType, Switch swPush, AppCompatTextView tvDesc, AppCompatTextView tvMessageChannelTitle, AppCompatTextView tvMessageTypeDesc, AppCompatTextView tvMessageTypeTitle, AppCompatTextView tvPush, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMessageChannel = clMessageChannel;
        this.clMessageType = clMessageType;
        this.flBack = flBack;
        this.ivBack = ivBack;
        this.ivMessage = ivMessage;
        this.swMessageType = swMessageType;
        this.swPush = swPush;
        this.tvDesc = tvDesc;
        this.tvMessageChannelTitle = tvMessageChannelTitle;
        this.tvMessageTypeDesc = tvMessageTypeDesc;
        this.tvMessageTypeTitle = tvMessageTypeTitle;
        this.tvPush = tvPush;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract, so the concrete binding decides what storing the activity does; the implementation
     * shown only assigns mView.
     */
    public abstract void setView(@Nullable SaasNotificationActivity View);
    @Nullable
    public SaasNotificationActivity getView() {
        return mView;
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static ActivityMessageNotificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here; the layout id is what ties every factory in this class to
        // its layout file.
        return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, com.heytap.usercenter.R.layout.activity_message_notification, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, com.heytap.usercenter.R.layout.activity_message_notification, null, false, component);
    }
    @Deprecated
    public static ActivityMessageNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general binding result to this type.
        return (ActivityMessageNotificationBinding)bind(component, view, com.heytap.usercenter.R.layout.activity_message_notification);
    }
}
