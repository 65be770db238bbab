/*
 * Binds the activity_threads_details layout and exposes its lone FrameLayout as container.
 * Instances are made either by inflating the layout through the inflate overloads or by wrapping
 * an inflated view through bind. ViewDataBinding performs the work in both cases, constructing the
 * concrete subclass and handing the mapped FrameLayout to the protected constructor below.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

public abstract class ActivityThreadsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityThreadsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The local field count sizes the superclass's list of observed objects; zero, as the subclass
    // passes, means no observers are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; the deprecated forms only differ by
    // letting the caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadsDetailsBinding>inflateInternal(inflater, R.layout.activity_threads_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadsDetailsBinding>inflateInternal(inflater, R.layout.activity_threads_details, null, false, component);
  }

  public static ActivityThreadsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThreadsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding type from this layout id, so a view from any other layout breaks
    // the cast.
    return (ActivityThreadsDetailsBinding)bind(component, view, R.layout.activity_threads_details);
  }
}
