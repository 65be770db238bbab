/*
 * Binds the activity_message layout, whose only exposed view is a FrameLayout container. The
 * static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with that
 * layout id. The overloads without a component argument fetch the default binding component from
 * DataBindingUtil and pass it on. ActivityMessageBindingImpl extends this class and does the
 * actual view lookup.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass maps into slot 0, which is the
   * layout's root.
   */
  @NonNull
  public final FrameLayout activityContainer;

  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainer = activityContainer;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root, and root also supplies the
    // layout params.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_message, since bind looks up the binding for
    // that layout id.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
