/*
 * Declares the typed binding for activity_large_avatar: a toolbar, the avatar ImageView and one
 * bindable LiteUser variable, whose setter the subclass implements. The static bind and inflate
 * overloads route to ViewDataBinding with this layout id. They use DataBindingUtil's default
 * component unless one is given.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.entity.LiteUser;
import com.oplus.community.screens.R;

public abstract class ActivityLargeAvatarBinding extends ViewDataBinding {
    @NonNull
    public final COUIToolbar toolbar;

    @NonNull
    public final ImageView userAvatar;

    /**
     * Marked bindable so it has a BR.userInfo id, which setVariable and notifyPropertyChanged use
     * to refer to it.
     */
    @Bindable
    protected LiteUser mUserInfo;

    /**
     * The implementation stores the user and schedules a rebind; null is allowed and results in a
     * null avatar URL.
     */
    public abstract void setUserInfo(@Nullable LiteUser liteUser);

    @Nullable
    public LiteUser getUserInfo() {
        return this.mUserInfo;
    }

    /**
     * The view must be the root of activity_large_avatar, because the two-argument bind passes
     * that fixed layout id.
     */
    public static ActivityLargeAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLargeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLargeAvatarBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityLargeAvatarBinding) ViewDataBinding.bind(obj, view, R.layout.activity_large_avatar);
    }

    /**
     * Inflates without a parent; use the three-argument form to take layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityLargeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLargeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityLargeAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_large_avatar, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityLargeAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLargeAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_large_avatar, null, false, obj);
    }

    /**
     * i is handed to ViewDataBinding unchanged; both views must be non-null, to match the NonNull
     * fields.
     */
    protected ActivityLargeAvatarBinding(Object obj, View view, int i, COUIToolbar toolbar, ImageView userAvatar) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.userAvatar = userAvatar;
    }
}
