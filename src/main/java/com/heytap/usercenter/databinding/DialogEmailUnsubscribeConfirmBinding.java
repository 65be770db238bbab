/*
 * Abstract binding base for the email-unsubscribe confirmation dialog layout. It holds fixed
 * references to the layout's two buttons, content container, close icon, button row and two text
 * views, plus the bound EmailUnsubscribeConfirmDialog. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with dialog_email_unsubscribe_confirm, and bind goes through
 * ViewDataBinding.bind with the same layout; each result is cast to this type.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.usercenter.R;
import com.heytap.usercenter.message.EmailUnsubscribeConfirmDialog;

public abstract class DialogEmailUnsubscribeConfirmBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnStaySubscribed;
    @NonNull
    public final MaterialButton btnUnsubscribe;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * getDialog returns whatever is stored here, which is null until something assigns it.
     */
    @Bindable
    protected EmailUnsubscribeConfirmDialog mDialog;
    protected DialogEmailUnsubscribeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnStaySubscribed, MaterialButton btnUnsubscribe,
        ConstraintLayout clContent, AppCompatImageView ivClose, LinearLayout llButtons,
        AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        // _localFieldCount goes straight to ViewDataBinding; the view references are set once here
        // and cannot change later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStaySubscribed = btnStaySubscribed;
        this.btnUnsubscribe = btnUnsubscribe;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.llButtons = llButtons;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    /**
     * Concrete bindings decide how storing a new dialog triggers a rebind.
     */
    public abstract void setDialog(@Nullable EmailUnsubscribeConfirmDialog Dialog);

    @Nullable
    public EmailUnsubscribeConfirmDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogEmailUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fill it in with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEmailUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEmailUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The single-inflater form passes a null parent and attachToRoot false, so the inflated
        // root is not added to any ViewGroup.
        return ViewDataBinding.<DialogEmailUnsubscribeConfirmBinding>inflateInternal(
                inflater, R.layout.dialog_email_unsubscribe_confirm, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogEmailUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogEmailUnsubscribeConfirmBinding>inflateInternal(
                inflater, R.layout.dialog_email_unsubscribe_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static DialogEmailUnsubscribeConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEmailUnsubscribeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to come from the dialog_email_unsubscribe_confirm layout,
        // because the result is cast to this binding type.
        return (DialogEmailUnsubscribeConfirmBinding)bind(component, view, R.layout.dialog_email_unsubscribe_confirm);
    }
}
