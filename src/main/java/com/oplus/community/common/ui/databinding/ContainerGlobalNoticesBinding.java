/*
 * Declares the view fields and factory methods for the container_global_notices layout, which
 * holds two FrameLayouts. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or bind, which build the concrete
 * subclass. The two frames are assigned once, in the constructor, and never change afterwards.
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
 * Binding for R.layout.container_global_notices.
 */
public abstract class ContainerGlobalNoticesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flGlobalNoticesContainer;

  @NonNull
  public final android.widget.FrameLayout flNormalContainer;

  protected ContainerGlobalNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flGlobalNoticesContainer,
      android.widget.FrameLayout flNormalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass constructor supplies these views from the array mapBindings builds, so they are
    // non-null for the whole life of the binding.
    this.flGlobalNoticesContainer = flGlobalNoticesContainer;
    this.flNormalContainer = flNormalContainer;
  }

  @NonNull
  public static ContainerGlobalNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for its layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerGlobalNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerGlobalNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerGlobalNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding inflateInternal builds.
    return ViewDataBinding.<ContainerGlobalNoticesBinding>inflateInternal(inflater, R.layout.container_global_notices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContainerGlobalNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false leaves the view detached, and the caller must add
    // it somewhere itself.
    return ViewDataBinding.<ContainerGlobalNoticesBinding>inflateInternal(inflater, R.layout.container_global_notices, null, false, component);
  }

  @Deprecated
  public static ContainerGlobalNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from container_global_notices. A view from any other
    // layout does not yield this type.
    return (ContainerGlobalNoticesBinding)bind(component, view, R.layout.container_global_notices);
  }
}
