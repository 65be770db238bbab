/*
 * Declares the view references and the model slot for the coupon_dialog layout, together with the
 * static entry points that create a binding for it. The inflate overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent and end in inflateInternal, which inflates
 * R.layout.coupon_dialog and returns the binding. bind does the same for a view that is already
 * inflated. setData is left to the subclass, which must store mData for getData to return it.
 */
package com.heytap.store.home.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.heytap.store.home.component.coupondialog.CouponDialogVModule;

public abstract class CouponDialogBinding extends ViewDataBinding {

    @Bindable
    protected CouponDialogVModule mData;

    @NonNull
    public final TextView claimNow;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView couponIvRvBack;

    @NonNull
    public final RecyclerView couponRecyclerview;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observables that the subclass tracks; the view arguments
     * come from the inflated layout and stay fixed for the binding's life.
     */
    protected CouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView claimNow, ImageView close, ImageView couponIvRvBack,
      RecyclerView couponRecyclerview, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimNow = claimNow;
        this.close = close;
        this.couponIvRvBack = couponIvRvBack;
        this.couponRecyclerview = couponRecyclerview;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable CouponDialogVModule data);

    /**
     * Returns null until setData has been called with a model.
     */
    @Nullable
    public CouponDialogVModule getData() {
        return mData;
    }

    @NonNull
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CouponDialogBinding>inflateInternal(inflater, R.layout.coupon_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CouponDialogBinding>inflateInternal(inflater, R.layout.coupon_dialog, null, false, component);
    }

    /**
     * Binds a view already inflated from coupon_dialog, using the default component.
     */
    public static CouponDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CouponDialogBinding)bind(component, view, R.layout.coupon_dialog);
    }
}
