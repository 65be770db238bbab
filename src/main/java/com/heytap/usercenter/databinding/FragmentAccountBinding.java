/*
 * Holds typed references to the views of the account fragment layout and one bindable
 * SystemUIUtils variable. The views are an app bar, a collapsing title, a refresh layout, the
 * account RecyclerView, a user info view, a skeleton frame and an included notification tip bar
 * binding. Every static inflate and bind method ends in the data binding library with
 * R.layout.fragment_account. The library returns a concrete subclass, which fills these fields
 * through the protected constructor and implements setUtil to trigger a rebind.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.store.platform.tools.SystemUIUtils;
import com.heytap.usercenter.R;
import com.heytap.usercenter.view.AccountTopMeView;
import com.heytap.usercenter.view.UserInfoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout cltTitle;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final FrameLayout flSkeleton;

    @NonNull
    public final AccountTopMeView llTopMe;

    /**
     * This is a nested binding object for the included tip bar layout, not a view, so reach that
     * layout's own views through its fields.
     */
    @NonNull
    public final UserCenterMessageNotificationTipBarBinding notificationTipBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAccount;

    @NonNull
    public final UserInfoView userInfoView;

    /**
     * This class never assigns it, so getUtil returns null until setUtil in a subclass stores a
     * value, and null is allowed there too.
     */
    @Bindable
    protected SystemUIUtils mUtil;

    /**
     * Only a subclass calls this. _localFieldCount tells the base class how many observable fields
     * it tracks, and each view argument must be the instance located in the inflated layout,
     * because these final fields are set once here.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CollapsingToolbarLayout cltTitle, FrameLayout flLayout,
        FrameLayout flSkeleton, AccountTopMeView llTopMe,
        UserCenterMessageNotificationTipBarBinding notificationTipBar,
        SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvAccount,
        UserInfoView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cltTitle = cltTitle;
        this.flLayout = flLayout;
        this.flSkeleton = flSkeleton;
        this.llTopMe = llTopMe;
        this.notificationTipBar = notificationTipBar;
        this.refreshLayout = refreshLayout;
        this.rvAccount = rvAccount;
        this.userInfoView = userInfoView;
    }

    public abstract void setUtil(@Nullable SystemUIUtils util);

    @Nullable
    public SystemUIUtils getUtil() {
        return mUtil;
    }

    /**
     * Uses the library's default component. With attachToRoot false, root only supplies layout
     * parameters and the view comes back unattached.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from the fragment layout instead of inflating a new
     * one.
     */
    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated overload lets a caller pass its own binding component; the
        // non-deprecated overloads route here with the default component.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    /**
     * The library hands back a general binding, which is cast to this type here.
     */
    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
    }
}
