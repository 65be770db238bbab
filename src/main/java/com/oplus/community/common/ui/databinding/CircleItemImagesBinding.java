/*
 * Serves as the abstract base for the image strip of a CircleArticle row: it holds the bound
 * views, up to three images with motion-photo flags, and the handler and item variables. The
 * concrete subclass supplies setHandler and setItem and writes the views. The static inflate and
 * bind methods build an instance from the circle_item_images layout, with the short forms passing
 * the default binding component.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleItemImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagMotionPhoto1;

  @NonNull
  public final ImageView flagMotionPhoto2;

  @NonNull
  public final ImageView flagMotionPhoto3;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final FrameLayout imageThree;

  @NonNull
  public final ImageView imageThreeView;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Set only by the subclass setters; the getters return whatever was last stored, and either may
   * be null.
   */
  @Bindable
  protected IThreadsActionHandler mHandler;

  @Bindable
  protected CircleArticle mItem;

  /**
   * The subclass passes the views it has matched from the layout; _localFieldCount is the number
   * of observable slots it uses.
   */
  protected CircleItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagMotionPhoto1, ImageView flagMotionPhoto2, ImageView flagMotionPhoto3,
      ConstraintLayout imageContainer, ImageView imageOne, FrameLayout imageThree,
      ImageView imageThreeView, ImageView imageTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagMotionPhoto1 = flagMotionPhoto1;
    this.flagMotionPhoto2 = flagMotionPhoto2;
    this.flagMotionPhoto3 = flagMotionPhoto3;
    this.imageContainer = imageContainer;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageThreeView = imageThreeView;
    this.imageTwo = imageTwo;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable CircleArticle item);

  @Nullable
  public CircleArticle getItem() {
    return mItem;
  }

  @NonNull
  public static CircleItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from circle_item_images, because the layout id decides which
   * binding is built.
   */
  public static CircleItemImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<CircleItemImagesBinding>inflateInternal(inflater, R.layout.circle_item_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CircleItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleItemImagesBinding>inflateInternal(inflater, R.layout.circle_item_images, null, false, component);
  }

  @Deprecated
  public static CircleItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id resolves to a subclass of this type.
    return (CircleItemImagesBinding)bind(component, view, R.layout.circle_item_images);
  }
}
