package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.view.ItemTradeInView;

/**
 * Base binding for the trade-in item; the model lives in mData and the five views are exposed as
 * final fields.
 */
public abstract class ItemTradeInBinding extends ViewDataBinding {

    /**
     * The bindable view model.
     */
    @Bindable
    protected ItemTradeInView mData;

        @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
        @NonNull
    public final LinearLayout llTradeIn;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBonus;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTradeInText;

    /**
     * Subclasses pass the count of observables they watch as localFieldCount.
     */
    protected ItemTradeInBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView ivImage, LinearLayout llTradeIn, androidx.appcompat.widget.AppCompatTextView tvBonus, androidx.appcompat.widget.AppCompatTextView tvDiscount, androidx.appcompat.widget.AppCompatTextView tvTradeInText) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.llTradeIn = llTradeIn;
        this.tvBonus = tvBonus;
        this.tvDiscount = tvDiscount;
        this.tvTradeInText = tvTradeInText;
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
    public static ItemTradeInBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component from DataBindingUtil.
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
    public static ItemTradeInBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent,
                                                         @Nullable Object component) {
        // parent provides layout params; attachToParent adds the root to it as well.
        return ViewDataBinding.<ItemTradeInBinding>inflateInternal(inflater,
                R.layout.item_trade_in, parent, attachToParent, component);
    }

    /**
     * Inflates the view for the generated binding class with {@code inflater}, creating the new
     * views bound to the root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created view hierarchy for the generated binding class.
     */
    @NonNull
    public static ItemTradeInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so XML layout params on the root are dropped.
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
    public static ItemTradeInBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // The caller must attach the returned root to a view group itself.
        return ViewDataBinding.<ItemTradeInBinding>inflateInternal(inflater,
                R.layout.item_trade_in, null, false, component);
    }

    /**
     * Binds the passed view to the generated binding class.
     *
     * @param view The view to bind.
     * @return The newly-created binding class.
     */
    public static ItemTradeInBinding bind(@NonNull View view) {
        // The view must be the root of item_trade_in.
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
    public static ItemTradeInBinding bind( @NonNull View view,
                                                               @Nullable Object component) {
        // The cast holds because item_trade_in maps to this binding type.
        return (ItemTradeInBinding)bind(component, view, R.layout.item_trade_in);
    }

    /**
     * Gets the data.
     *
     * @return The data.
     */
    @Nullable
    public ItemTradeInView getData() {
        // Null until setData is called.
        return mData;
    }

    /**
     * Sets the data.
     *
     * @param data The data.
     */
    public abstract void setData(@Nullable ItemTradeInView data);

}
