/*
 * Declares the view holder for a two-button confirmation dialog: a title, scrollable content, left
 * and right buttons and a close icon, plus the @Bindable model field mData. The subclass's setData
 * stores the model and schedules a rebind; getData just returns the stored field. The static
 * inflate and bind overloads either create or wrap the dialog_general_left_right_confirm layout.
 * They use DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.viewmodel.DialogGeneralLeftRightConfirmVModel;

public abstract class DialogGeneralLeftRightConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnLeft;
    @NonNull
    public final AppCompatButton btnRight;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ScrollView slContent;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Kept here so getData works for any subclass. It is null until setData runs, and the
     * subclass's click handlers read it at click time.
     */
    @Bindable
    protected DialogGeneralLeftRightConfirmVModel mData;
    /**
     * The six views arrive already resolved from the inflated layout; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected DialogGeneralLeftRightConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnLeft, AppCompatButton btnRight, AppCompatImageView ivClose, ScrollView slContent, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivClose = ivClose;
        this.slContent = slContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    public abstract void setData(@Nullable DialogGeneralLeftRightConfirmVModel data);
    @Nullable
    public DialogGeneralLeftRightConfirmVModel getData() {
        return mData;
    }
    @NonNull
    public static DialogGeneralLeftRightConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogGeneralLeftRightConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still lends its layout parameters to the inflated
        // dialog root.
        return (DialogGeneralLeftRightConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_general_left_right_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGeneralLeftRightConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogGeneralLeftRightConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters until it is added
        // somewhere.
        return (DialogGeneralLeftRightConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_general_left_right_confirm, null, false, component);
    }
    public static DialogGeneralLeftRightConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGeneralLeftRightConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an already inflated dialog view rather than creating a new one.
        return (DialogGeneralLeftRightConfirmBinding)ViewDataBinding.bind(component, view, R.layout.dialog_general_left_right_confirm);
    }
}
