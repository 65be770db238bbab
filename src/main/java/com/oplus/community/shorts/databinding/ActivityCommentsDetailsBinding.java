/*
 * Gives typed access to the activity_comments_details layout, whose one exposed view is a
 * FrameLayout named container. Callers obtain an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by wrapping an already inflated view with bind. Both
 * routes end in ViewDataBinding, which builds the concrete subclass and passes the mapped views to
 * the protected constructor.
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

public abstract class ActivityCommentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityCommentsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The superclass keeps the component and root, and the local field count sizes its table of
    // observed objects; the subclass passes zero, so nothing is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component, so the
    // deprecated variants matter only when a specific component must be passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsDetailsBinding>inflateInternal(inflater, R.layout.activity_comments_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and not attached, so the caller must add the root
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsDetailsBinding>inflateInternal(inflater, R.layout.activity_comments_details, null, false, component);
  }

  public static ActivityCommentsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind picks the binding class from the layout id given here, so the cast holds only for a
    // view inflated from activity_comments_details.
    return (ActivityCommentsDetailsBinding)bind(component, view, R.layout.activity_comments_details);
  }
}
