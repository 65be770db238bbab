/*
 * Abstract binding for the moment images layout. It holds the image container and two bindings for
 * included layouts, one for more images and one for two, along with bindable position, data and
 * handler. Static factories inflate or bind the layout, and the subclass setters store the
 * variables that the getters return.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadMomentImagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Each of these is a binding of its own for an included layout, so the views inside it are
   * reached through that binding rather than as fields here.
   */
  @NonNull
  public final LayoutCommonCircleThreadMomentImagesMoreBinding vImagesMore;

  @NonNull
  public final LayoutCommonCircleThreadMomentImagesTwoBinding vImagesTwo;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CircleArticle mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * The container and the included bindings are handed in already resolved, so they are final for
   * the life of this binding.
   */
  protected LayoutCommonCircleThreadMomentImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout imageContainer,
      LayoutCommonCircleThreadMomentImagesMoreBinding vImagesMore,
      LayoutCommonCircleThreadMomentImagesTwoBinding vImagesTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.vImagesMore = vImagesMore;
    this.vImagesTwo = vImagesTwo;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable CircleArticle data);

  @Nullable
  public CircleArticle getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutCommonCircleThreadMomentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated overload that takes a component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCircleThreadMomentImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadMomentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the images layout into root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<LayoutCommonCircleThreadMomentImagesBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadMomentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutCommonCircleThreadMomentImagesBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images, null, false, component);
  }

  public static LayoutCommonCircleThreadMomentImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonCircleThreadMomentImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the images
    // layout.
    return (LayoutCommonCircleThreadMomentImagesBinding)bind(component, view, R.layout.layout_common_circle_thread_moment_images);
  }
}
