/*
 * Binds the view_user_info layout to a UserInfoView. It keeps typed, non-null references to eleven
 * of the layout's views and a getter for the bound data object. The short inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand R.layout.view_user_info to ViewDataBinding.inflateInternal or bind, so every entry point
 * resolves to the same layout. A concrete subclass supplies the views through the protected
 * constructor and implements setData.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.view.UserInfoView;

public abstract class ViewUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clyUserInfo;

  @NonNull
  public final AppCompatImageView icVipArrow;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final RelativeLayout vipLevelBackground;

  @NonNull
  public final AppCompatTextView vipLevelCenter;

  @NonNull
  public final AppCompatTextView vipLevelIcon;

  @NonNull
  public final AppCompatTextView vipLevelJoin;

  @Bindable
  protected UserInfoView mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch; the
   * view arguments are stored unchanged in the final fields.
   */
  protected ViewUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clyUserInfo, AppCompatImageView icVipArrow, AppCompatImageView ivAvatar,
      AppCompatTextView tvFriend, AppCompatTextView tvSignIn, AppCompatTextView tvUserInfo,
      AppCompatTextView tvUserName, RelativeLayout vipLevelBackground,
      AppCompatTextView vipLevelCenter, AppCompatTextView vipLevelIcon,
      AppCompatTextView vipLevelJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clyUserInfo = clyUserInfo;
    this.icVipArrow = icVipArrow;
    this.ivAvatar = ivAvatar;
    this.tvFriend = tvFriend;
    this.tvSignIn = tvSignIn;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.vipLevelBackground = vipLevelBackground;
    this.vipLevelCenter = vipLevelCenter;
    this.vipLevelIcon = vipLevelIcon;
    this.vipLevelJoin = vipLevelJoin;
  }

  /**
   * Implementations must record the object in mData and schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setData(@Nullable UserInfoView data);

  @Nullable
  public UserInfoView getData() {
    return mData;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters it supplies apply to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from view_user_info, since the deprecated overload binds
   * against that layout id.
   */
  public static ViewUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, null, false, component);
  }

  @Deprecated
  public static ViewUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base binding type, so the cast narrows it to this class.
    return (ViewUserInfoBinding)bind(component, view, R.layout.view_user_info);
  }
}
