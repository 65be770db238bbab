/*
 * Declares the typed binding for the poll_option_dialog_content layout: one TextView plus two
 * bindable variables, a poll state and a poll option. The concrete subclass supplies the setters,
 * and the getters return the stored fields. The static inflate methods create and bind the
 * layout's views, with or without a parent, and bind wraps a view that was already inflated. The
 * overloads that take no component pass the default binding component.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.model.entity.PollOption;
import com.oplus.community.model.entity.PollState;
import com.oplus.community.shorts.R;

public abstract class PollOptionDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected PollState mPollState;

  @Bindable
  protected PollOption mPollOption;

  protected PollOptionDialogContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setPollState(@Nullable PollState pollState);

  @Nullable
  public PollState getPollState() {
    return mPollState;
  }

  public abstract void setPollOption(@Nullable PollOption pollOption);

  @Nullable
  public PollOption getPollOption() {
    return mPollOption;
  }

  @NonNull
  public static PollOptionDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets root supply layout parameters without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollOptionDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollOptionDialogContentBinding>inflateInternal(inflater, R.layout.poll_option_dialog_content, root, attachToRoot, component);
  }

  @NonNull
  public static PollOptionDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollOptionDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters declared on the layout's root element are not
    // applied.
    return ViewDataBinding.<PollOptionDialogContentBinding>inflateInternal(inflater, R.layout.poll_option_dialog_content, null, false, component);
  }

  public static PollOptionDialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollOptionDialogContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build, so the cast assumes
    // view is the root of this layout.
    return (PollOptionDialogContentBinding)bind(component, view, R.layout.poll_option_dialog_content);
  }
}
