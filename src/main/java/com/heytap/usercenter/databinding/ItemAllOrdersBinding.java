/*
 * Exposes typed, non-null references to the views of the all-orders item layout, together with one
 * bindable ItemAllOrdersVModel. The views are an order card, status, time, shipping and info
 * texts, a pay button, two view-more texts, two arrows, a divider and a nested RecyclerView. Every
 * inflate and bind variant ends in the data binding library with R.layout.item_all_orders. The
 * library returns a concrete subclass that passes the located views to the protected constructor
 * and implements setData. Code that fills this item reads the views through these fields and
 * supplies the model through setData.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.viewmodel.ItemAllOrdersVModel;

public abstract class ItemAllOrdersBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btPayNow;

    @NonNull
    public final ConstraintLayout clyOrderCard;

    @NonNull
    public final AppCompatImageView ivActionArrow;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final LinearLayout llRoot;

    /**
     * This RecyclerView sits inside the item, so it shows nothing until it is given its own
     * adapter and layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderRecycler;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvOrderStatus;

    @NonNull
    public final AppCompatTextView tvOrderTime;

    @NonNull
    public final AppCompatTextView tvShippingTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvViewMore;

    @NonNull
    public final AppCompatTextView tvViewMore2;

    /**
     * Typed as a plain View, so only general View methods are available on it.
     */
    @NonNull
    public final View vAccountMenuBottomDivider;

    @Bindable
    protected ItemAllOrdersVModel mData;

    /**
     * Fourteen view references are assigned once. A subclass must pass them in exactly this order:
     * several share a type, so a swapped pair would still compile and bind the wrong view.
     */
    protected ItemAllOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btPayNow, ConstraintLayout clyOrderCard,
        AppCompatImageView ivActionArrow, AppCompatImageView ivArrow, LinearLayout llRoot,
        androidx.recyclerview.widget.RecyclerView orderRecycler, AppCompatTextView tvInfo,
        AppCompatTextView tvOrderStatus, AppCompatTextView tvOrderTime,
        AppCompatTextView tvShippingTime, AppCompatTextView tvTitle, AppCompatTextView tvViewMore,
        AppCompatTextView tvViewMore2, View vAccountMenuBottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPayNow = btPayNow;
        this.clyOrderCard = clyOrderCard;
        this.ivActionArrow = ivActionArrow;
        this.ivArrow = ivArrow;
        this.llRoot = llRoot;
        this.orderRecycler = orderRecycler;
        this.tvInfo = tvInfo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvShippingTime = tvShippingTime;
        this.tvTitle = tvTitle;
        this.tvViewMore = tvViewMore;
        this.tvViewMore2 = tvViewMore2;
        this.vAccountMenuBottomDivider = vAccountMenuBottomDivider;
    }

    /**
     * Abstract, so the concrete binding decides how the model's values reach the views.
     */
    public abstract void setData(@Nullable ItemAllOrdersVModel data);

    @Nullable
    public ItemAllOrdersVModel getData() {
        return mData;
    }

    /**
     * Uses the default component. Passing attachToRoot true adds the inflated view to root at
     * once, while false only borrows root's layout parameters.
     */
    @NonNull
    public static ItemAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent given, the view is inflated detached and without parent layout parameters.
     */
    @NonNull
    public static ItemAllOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static ItemAllOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component in place of the default one.
     */
    @Deprecated
    @NonNull
    public static ItemAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAllOrdersBinding>inflateInternal(inflater, R.layout.item_all_orders, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAllOrdersBinding>inflateInternal(inflater, R.layout.item_all_orders, null, false, component);
    }

    @Deprecated
    public static ItemAllOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the item_all_orders layout.
        return (ItemAllOrdersBinding)bind(component, view, R.layout.item_all_orders);
    }
}
