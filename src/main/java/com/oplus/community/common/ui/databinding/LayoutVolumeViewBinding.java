/*
 * Abstract binding for the volume view layout: it exposes no views by id and one bindable state,
 * written through the subclass's setState and read back through getState. The static factories
 * inflate the layout or wrap an existing root, all through the library's inflateInternal or bind
 * with this layout id.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.layout_volume_view.
 */
public abstract class LayoutVolumeViewBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so an unset state reads as null; it holds the last value passed to setState.
   */
  @Bindable
  protected java.lang.Integer mState;

  protected LayoutVolumeViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete subclass controls what setting the state does; getState returns the
   * field unchanged.
   */
  public abstract void setState(@Nullable java.lang.Integer state);

  @Nullable
  public java.lang.Integer getState() {
    return mState;
  }

  @NonNull
  public static LayoutVolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVolumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout.
   */
  public static LayoutVolumeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take the component explicitly; the plain ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static LayoutVolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVolumeViewBinding>inflateInternal(inflater, R.layout.layout_volume_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVolumeViewBinding>inflateInternal(inflater, R.layout.layout_volume_view, null, false, component);
  }

  @Deprecated
  public static LayoutVolumeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVolumeViewBinding)bind(component, view, R.layout.layout_volume_view);
  }
}
