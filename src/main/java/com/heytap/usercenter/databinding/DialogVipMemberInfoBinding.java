/*
 * Declares the views and the data variable for the dialog_vip_member_info layout, plus static
 * entry points that create a binding for it. inflate builds the views from that layout, and bind
 * attaches to a view already inflated from it. The deprecated overloads take an explicit binding
 * component; the others pass the library default. A concrete subclass supplies setData and the
 * binding logic.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel;

public abstract class DialogVipMemberInfoBinding extends ViewDataBinding {

    /**
     * Current model; written by the subclass's setData and returned by getData, and it may be
     * null.
     */
    @Bindable
    protected VipMemberInfoDialogVModel mData;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vipBackgroundId;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the view arguments
     * come from the subclass's bindings array.
     */
    protected DialogVipMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivVip
        , androidx.constraintlayout.widget.ConstraintLayout vipBackgroundId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivVip = ivVip;
        this.vipBackgroundId = vipBackgroundId;
    }

    public abstract void setData(@Nullable VipMemberInfoDialogVModel data);

    @Nullable
    public VipMemberInfoDialogVModel getData() {
        return mData;
    }

    @NonNull
    public static DialogVipMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVipMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVipMemberInfoBinding)ViewDataBinding.inflateInternal(inflater, com.heytap.usercenter.R.layout.dialog_vip_member_info, root, attachToRoot, component);
    }
    /**
     * Builds the views with no parent and without attaching them.
     */
    @NonNull
    public static DialogVipMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVipMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogVipMemberInfoBinding)ViewDataBinding.inflateInternal(inflater, com.heytap.usercenter.R.layout.dialog_vip_member_info, null, false, component);
    }
    /**
     * The view must come from this layout; the cast assumes the binding found for it is of this
     * type.
     */
    public static DialogVipMemberInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogVipMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVipMemberInfoBinding)ViewDataBinding.bind(component, view, com.heytap.usercenter.R.layout.dialog_vip_member_info);
    }
}
