/*
 * Declares the view holder for the camera-permission dialog layout: a button, a close icon and a
 * content text, kept as final fields that a subclass constructor fills. All the static inflate and
 * bind methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_camera_permissions. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The framework picks the concrete instance, so callers
 * only see this abstract type.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.businessbase.R;

public abstract class DialogCameraPermissionsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btn;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatTextView tvContent;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; it is passed
     * straight to ViewDataBinding.
     */
    protected DialogCameraPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, AppCompatImageView ivClose, AppCompatTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
    }
    @NonNull
    public static DialogCameraPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCameraPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view is not
        // added to it.
        return (DialogCameraPermissionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_camera_permissions, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCameraPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCameraPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return (DialogCameraPermissionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_camera_permissions, null, false, component);
    }
    public static DialogCameraPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCameraPermissionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from dialog_camera_permissions instead of inflating a new
        // one.
        return (DialogCameraPermissionsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_camera_permissions);
    }
}
