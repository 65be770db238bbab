package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.view.ItemTradeInAndBindDeviceView;

/**
 * Base binding for the trade-in and bound device list item; views are exposed as final fields and
 * the model is held in mData.
 */
public abstract class ItemTradeInAndBindDeviceAccountBinding extends ViewDataBinding {

    /**
     * The bindable view model.
     */
    @Bindable
    protected ItemTradeInAndBindDeviceView mData;

        /**
         * Banner and indicator are found by id rather than by binding tag, so no expressions
         * target them.
         */
        @NonNull
    public final com.youth.banner.Banner bannerDevice;
    @NonNull
    public final com.youth.banner.indicator.CircleIndicator bannerIndicator;
        @NonNull
    public final LinearLayout btnMore;
        @NonNull
    public final ConstraintLayout clTitle;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * localFieldCount is the number of observable fields the subclass watches for changes.
     */
    protected ItemTradeInAndBindDeviceAccountBinding(Object bindingComponent, View root, int localFieldCount, com.youth.banner.Banner bannerDevice, com.youth.banner.indicator.CircleIndicator bannerIndicator, LinearLayout btnMore, ConstraintLayout clTitle, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bannerDevice = bannerDevice;
        this.bannerIndicator = bannerIndicator;
        this.btnMore = btnMore;
        this.clTitle = clTitle;
        this.tvTitle = tvTitle;
    }


    /**
     * Inflates the view for the generated binding class with {@code inflater}, {@code parent}, and
     * always creates new views.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent An optional parent view which this inflated layout will be added to as the
     *               root.
     * @param attachToParent true to attach the inflated hierarchy to the parent view group, false
     *                       to only inflate the binding layout.
     * @return The newly created view hierarchy for the generated binding class.
     */
    @NonNull
    public static ItemTradeInAndBindDeviceAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the global default component; passing a component directly is deprecated below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view for the generated binding class with {@code inflater}, {@code parent}, and
     * {@code component} used to bind views, creating the new views.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent An optional parent view which this inflated layout will be added to as the
     *               root.
     * @param attachToParent true to attach the inflated hierarchy to the parent view group, false
     *                       to only inflate the binding layout.
     * @param component The binding component to use to create the binding object.
     * @return The newly created view hierarchy for the generated binding class.
     */
    @Deprecated
    @NonNull
    public static ItemTradeInAndBindDeviceAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent,
                                                         @Nullable Object component) {
        // parent is used for layout params; with attachToParent true the inflated root is also
        // added to it.
        return ViewDataBinding.<ItemTradeInAndBindDeviceAccountBinding>inflateInternal(inflater,
                R.layout.item_trade_in_and_bind_device_account, parent, attachToParent, component);
    }

    /**
     * Inflates the view for the generated binding class with {@code inflater}, creating the new
     * views bound to the root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created view hierarchy for the generated binding class.
     */
    @NonNull
    public static ItemTradeInAndBindDeviceAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so root layout params from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view for the generated binding class with {@code inflater}, and
     * {@code component} used to bind views, creating the new views bound to the root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param component The binding component to use to create the binding object.
     * @return The newly created view hierarchy for the generated binding class.
     */
    @Deprecated
    @NonNull
    public static ItemTradeInAndBindDeviceAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // No parent and no attach, so the caller must add the root to a view group itself.
        return ViewDataBinding.<ItemTradeInAndBindDeviceAccountBinding>inflateInternal(inflater,
                R.layout.item_trade_in_and_bind_device_account, null, false, component);
    }

    /**
     * Binds the passed view to the generated binding class.
     *
     * @param view The view to bind.
     * @return The newly-created binding class.
     */
    public static ItemTradeInAndBindDeviceAccountBinding bind(@NonNull View view) {
        // The view must be the root of item_trade_in_and_bind_device_account, or binding fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the passed view to the generated binding class, with {@code component} used to bind
     * the view.
     *
     * @param view The view to bind.
     * @param component The binding component to use to create the binding object.
     * @return The newly-created binding class.
     */
    @Deprecated
    public static ItemTradeInAndBindDeviceAccountBinding bind( @NonNull View view,
                                                               @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (ItemTradeInAndBindDeviceAccountBinding)bind(component, view, R.layout.item_trade_in_and_bind_device_account);
    }

    /**
     * Gets the data.
     *
     * @return The data.
     */
    @Nullable
    public ItemTradeInAndBindDeviceView getData() {
        // Returns null until setData has been called.
        return mData;
    }

    /**
     * Sets the data.
     *
     * @param data The data.
     */
    public abstract void setData(@Nullable ItemTradeInAndBindDeviceView data);

}
