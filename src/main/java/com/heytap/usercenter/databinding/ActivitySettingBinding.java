/*
 * Declares nine view fields and factory methods for the activity_setting layout. inflate creates
 * the views from the layout, while bind wraps an existing view tree. The short overloads supply
 * the default component and forward to the deprecated overloads that take it explicitly. The bound
 * activity is stored in mView through the abstract setView and returned by getView.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.usercenter.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding
{
    /**
     * Null until setView is called; getView may therefore return null.
     */
    @Bindable
    protected SettingActivity mView;
    @NonNull
    public final ConstraintLayout clNotification;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMessageArrow;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final AppCompatTextView tvRightOne;
    /**
     * Typed as MaterialButton, though it is named like the text views; code using it gets the
     * button type.
     */
    @NonNull
    public final MaterialButton tvRightTwo;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvVersionRightOne;

    /**
     * Assigns each view exactly once, and the parameter order decides which supplied view becomes
     * which field.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clNotification, FrameLayout flBack, AppCompatImageView ivBack, AppCompatImageView ivMessageArrow, ConstraintLayout titleLayout, AppCompatTextView tvRightOne, MaterialButton tvRightTwo, AppCompatTextView tvTitle, AppCompatTextView tvVersionRightOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNotification = clNotification;
        this.flBack = flBack;
        this.ivBack = ivBack;
        this.ivMessageArrow = ivMessageArrow;
        this.titleLayout = titleLayout;
        this.tvRightOne = tvRightOne;
        this.tvRightTwo = tvRightTwo;
        this.tvTitle = tvTitle;
        this.tvVersionRightOne = tvVersionRightOne;
    }
    /**
     * A concrete subclass implements this and decides whether storing the activity triggers a
     * rebind.
     */
    public abstract void setView(@Nullable SettingActivity View);
    @Nullable
    public SettingActivity getView() {
        return mView;
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_setting view tree instead of creating new views.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, and the activity_setting id ties them all to that
        // layout.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.heytap.usercenter.R.layout.activity_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.heytap.usercenter.R.layout.activity_setting, null, false, component);
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's general result to this binding type.
        return (ActivitySettingBinding)bind(component, view, com.heytap.usercenter.R.layout.activity_setting);
    }
}
