package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;

/**
 * Data binding base for the message notification tip bar, holding its text, button and close icon.
 */
public abstract class UserCenterMessageNotificationTipBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnEnableNowUserCenter;
    @NonNull
    public final AppCompatImageView ivTipCloseUserCenter;
    @NonNull
    public final AppCompatTextView tvTipTextUserCenter;
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return A new instance of the binding.
     */
    @NonNull
    public static UserCenterMessageNotificationTipBarBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        // Uses the app-wide default binding component, so custom adapters registered there apply.
        return UserCenterMessageNotificationTipBarBinding.inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param bindingComponent The data binding component to be associated with the work.
     * @return A new instance of the binding.
     */
    @Deprecated
    @NonNull
    public static UserCenterMessageNotificationTipBarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent
    ) {
        // Inflated with no parent and not attached; the caller adds the root to a container
        // itself.
        return (UserCenterMessageNotificationTipBarBinding) ViewDataBinding.inflateInternal(
                        inflater, R.layout.user_center_message_notification_tip_bar,
                            null,
                        false,
                        bindingComponent
                    );
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The root ViewGroup that this view is to be added to.
     * @param bindingComponent The data binding component to be associated with the work.
     * @return A new instance of the binding.
     */
    @Deprecated
    @NonNull
    public static UserCenterMessageNotificationTipBarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        // When attachToRoot is true the view is added to root during inflation, so root must then
        // be non-null.
        return (UserCenterMessageNotificationTipBarBinding) ViewDataBinding.inflateInternal(
                        inflater, R.layout.user_center_message_notification_tip_bar,
                            root, attachToRoot,
                        bindingComponent
                    );
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The root ViewGroup that this view is to be added to.
     * @param attachToRoot a boolean value of whether to attach the view to root.
     * @return A new instance of the binding.
     */
    @NonNull
    public static UserCenterMessageNotificationTipBarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Same as the four-argument form but with the default binding component.
        return UserCenterMessageNotificationTipBarBinding.inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }
    /**
     * Binds the given view into the layout.
     *
     * @param view A view with the layout for a binding.
     * @param bindingComponent The data binding component to be associated with the work.
     * @return A new instance of the binding.
     */
    @Deprecated
    public static UserCenterMessageNotificationTipBarBinding bind(
        @NonNull View view,
        @Nullable Object bindingComponent
    ) {
        // The view must have been inflated from the tip bar layout; the layout id selects the
        // binding class to create.
        return (UserCenterMessageNotificationTipBarBinding) ViewDataBinding.bind(
                        bindingComponent, view, R.layout.user_center_message_notification_tip_bar
                    );
    }
    /**
     * Binds the given view into the layout.
     *
     * @param view A view with the layout for a binding.
     * @return A new instance of the binding.
     */
    public static UserCenterMessageNotificationTipBarBinding bind(@NonNull View view) {
        // Binds an already inflated tip bar using the default component.
        return UserCenterMessageNotificationTipBarBinding.bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }
    /**
     * Binding constructor for the layout.
     */
    protected UserCenterMessageNotificationTipBarBinding(
        Object bindingComponent,
        android.view.View root,
        int localFieldCount,
        androidx.appcompat.widget.AppCompatTextView btnEnableNowUserCenter,
        androidx.appcompat.widget.AppCompatImageView ivTipCloseUserCenter,
        androidx.appcompat.widget.AppCompatTextView tvTipTextUserCenter
    ) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.btnEnableNowUserCenter = btnEnableNowUserCenter;
        this.ivTipCloseUserCenter = ivTipCloseUserCenter;
        this.tvTipTextUserCenter = tvTipTextUserCenter;
    }
}
