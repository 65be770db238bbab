/*
 * Binds the message-notification settings layout, activity_india_message_notification, to an
 * IndiaMessageNotificationActivity. It holds 22 views as final fields: a push row, an email row
 * and a third messaging row, each with a container, an icon, text views and a Switch, plus
 * dividers, the back frame and the title. A concrete subclass implements setView, which sets
 * mView. All static inflate and bind factories resolve to the same layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.message.IndiaMessageNotificationActivity;

public abstract class ActivityIndiaMessageNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmailOption;

  @NonNull
  public final ConstraintLayout clNotificationPush;

  @NonNull
  public final ConstraintLayout clWhatsappOption;

  /**
   * The dividers are typed as plain View, so only generic View calls such as setVisibility apply
   * to them.
   */
  @NonNull
  public final View emailDividingLine;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivNotificationPush;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View pushDividingLine;

  /**
   * The three Switch fields are plain widgets; nothing in this class binds their checked state, so
   * it must be read and set directly through these fields.
   */
  @NonNull
  public final Switch swEmail;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final Switch swWhatsapp;

  @NonNull
  public final AppCompatTextView tvEmailDesc;

  @NonNull
  public final AppCompatTextView tvEmailSubDesc;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final AppCompatTextView tvPush;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhatsappDesc;

  @NonNull
  public final AppCompatTextView tvWhatsappSubDesc;

  @NonNull
  public final AppCompatTextView tvWhatsappTitle;

  /**
   * Null until setView is called; getView returns it as is, so callers must handle null.
   */
  @Bindable
  protected IndiaMessageNotificationActivity mView;

  /**
   * The views arrive already resolved from the subclass's mapped array; this constructor only
   * stores them and forwards _localFieldCount to ViewDataBinding.
   */
  protected ActivityIndiaMessageNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmailOption, ConstraintLayout clNotificationPush,
      ConstraintLayout clWhatsappOption, View emailDividingLine, FrameLayout flBack,
      AppCompatImageView ivBack, AppCompatImageView ivEmail, AppCompatImageView ivNotificationPush,
      AppCompatImageView ivWhatsapp, LinearLayout llMain, View pushDividingLine, Switch swEmail,
      Switch swPush, Switch swWhatsapp, AppCompatTextView tvEmailDesc,
      AppCompatTextView tvEmailSubDesc, AppCompatTextView tvEmailTitle, AppCompatTextView tvPush,
      AppCompatTextView tvTitle, AppCompatTextView tvWhatsappDesc,
      AppCompatTextView tvWhatsappSubDesc, AppCompatTextView tvWhatsappTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmailOption = clEmailOption;
    this.clNotificationPush = clNotificationPush;
    this.clWhatsappOption = clWhatsappOption;
    this.emailDividingLine = emailDividingLine;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivNotificationPush = ivNotificationPush;
    this.ivWhatsapp = ivWhatsapp;
    this.llMain = llMain;
    this.pushDividingLine = pushDividingLine;
    this.swEmail = swEmail;
    this.swPush = swPush;
    this.swWhatsapp = swWhatsapp;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailSubDesc = tvEmailSubDesc;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPush = tvPush;
    this.tvTitle = tvTitle;
    this.tvWhatsappDesc = tvWhatsappDesc;
    this.tvWhatsappSubDesc = tvWhatsappSubDesc;
    this.tvWhatsappTitle = tvWhatsappTitle;
  }

  /**
   * Abstract; the concrete subclass decides how the activity is stored in mView and applied to the
   * views.
   */
  public abstract void setView(@Nullable IndiaMessageNotificationActivity view);

  @Nullable
  public IndiaMessageNotificationActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityIndiaMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndiaMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root, for instance
    // with setContentView.
    return ViewDataBinding.<ActivityIndiaMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_india_message_notification, null, false, component);
  }

  @NonNull
  public static ActivityIndiaMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndiaMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; when attachToRoot is true the
    // inflated view is also added to root.
    return ViewDataBinding.<ActivityIndiaMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_india_message_notification, root, attachToRoot, component);
  }

  public static ActivityIndiaMessageNotificationBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndiaMessageNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns this layout's binding type for
    // activity_india_message_notification.
    return (ActivityIndiaMessageNotificationBinding)bind(component, view, R.layout.activity_india_message_notification);
  }
}
