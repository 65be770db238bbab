/*
 * Declares the typed binding for the item_device_banner_content_account layout. It exposes the
 * layout's eight views as public final fields and holds the @Bindable DeviceBannerItemEntity in
 * mData. Its static helpers inflate or bind that layout through ViewDataBinding and return a
 * concrete subclass, which implements setData and updates the views. Callers supply the entity
 * through setData and read it back with getData.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;

public abstract class ItemDeviceBannerContentAccountBinding extends ViewDataBinding {

    @NonNull
     public final androidx.appcompat.widget.AppCompatButton butDevice;
      @NonNull
     public final androidx.appcompat.widget.AppCompatImageView ivImage;
      @NonNull
     public final android.widget.LinearLayout llTradeIn;
      @NonNull
     public final androidx.appcompat.widget.AppCompatTextView tvBonus;
      @NonNull
     public final androidx.appcompat.widget.AppCompatTextView tvDeviceDec;
      @NonNull
     public final androidx.appcompat.widget.AppCompatTextView tvDeviceTitle;
      @NonNull
     public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
      @NonNull
     public final androidx.appcompat.widget.AppCompatTextView tvTradeInText;

    @Bindable
     protected com.heytap.usercenter.data.enetity.DeviceBannerItemEntity mData;

    /**
     * The view references arrive already resolved: the subclass picks them out of the array built
     * by mapBindings. _localFieldCount sizes the table of observable slots the subclass tracks.
     */
    protected ItemDeviceBannerContentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton butDevice
        , androidx.appcompat.widget.AppCompatImageView ivImage
        , android.widget.LinearLayout llTradeIn
        , androidx.appcompat.widget.AppCompatTextView tvBonus
        , androidx.appcompat.widget.AppCompatTextView tvDeviceDec
        , androidx.appcompat.widget.AppCompatTextView tvDeviceTitle
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , androidx.appcompat.widget.AppCompatTextView tvTradeInText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butDevice = butDevice;
        this.ivImage = ivImage;
        this.llTradeIn = llTradeIn;
        this.tvBonus = tvBonus;
        this.tvDeviceDec = tvDeviceDec;
        this.tvDeviceTitle = tvDeviceTitle;
        this.tvDiscount = tvDiscount;
        this.tvTradeInText = tvTradeInText;
    }

    /**
     * The subclass stores the entity and schedules a rebind here; it does not update the views
     * right away.
     */
    public abstract void setData(@Nullable com.heytap.usercenter.data.enetity.DeviceBannerItemEntity data);

    @Nullable
    public com.heytap.usercenter.data.enetity.DeviceBannerItemEntity getData() {
        return mData;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil. attachToParent has
     * LayoutInflater's meaning, and parent, if given, also supplies layout params.
     */
    @NonNull
    public static ItemDeviceBannerContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBannerContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBannerContentAccountBinding>inflateInternal(inflater, R.layout.item_device_banner_content_account, parent, attachToParent, component);
    }
    @NonNull
    public static ItemDeviceBannerContentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view is created detached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBannerContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBannerContentAccountBinding>inflateInternal(inflater, R.layout.item_device_banner_content_account, null, false, component);
    }
    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * item_device_banner_content_account.
     */
    public static ItemDeviceBannerContentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBannerContentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDeviceBannerContentAccountBinding)bind(component, view, R.layout.item_device_banner_content_account);
    }
}
