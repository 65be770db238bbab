/*
 * Declares the views and three bindable variables of the more-images layout: article data, action
 * handler and list position. Static factories either inflate the layout or bind an existing view,
 * and all of them fall back to the default binding component. Setters are abstract so an
 * implementation can record which variable changed and schedule a rebind. The getters return the
 * last stored value.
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

public abstract class LayoutCommonCircleThreadMomentImagesMoreBinding extends ViewDataBinding {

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
     * Nullable because the layout may lack this view; the implementation in this package always
     * passes null.
     */
    @Nullable
    public final com.oplus.community.common.ui.widget.SquareNineView singleImage;
  // variables
  @Bindable
  protected CircleArticle mData;
  @Bindable
  protected IThreadsActionHandler mHandler;
  @Bindable
  protected Integer mPosition;

  /**
   * Receives each view already looked up by the implementation; the local field count goes
   * straight to the base class.
   */
  protected LayoutCommonCircleThreadMomentImagesMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flagMotionPhoto1, ImageView flagMotionPhoto2,
      ImageView flagMotionPhoto3, ConstraintLayout imageContainer, ImageView imageOne,
      FrameLayout imageThree, ImageView imageThreeView, ImageView imageTwo,
      com.oplus.community.common.ui.widget.SquareNineView singleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagMotionPhoto1 = flagMotionPhoto1;
    this.flagMotionPhoto2 = flagMotionPhoto2;
    this.flagMotionPhoto3 = flagMotionPhoto3;
    this.imageContainer = imageContainer;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageThreeView = imageThreeView;
    this.imageTwo = imageTwo;
    this.singleImage = singleImage;
  }

  /**
   * An implementation must store the value and mark it dirty so the views update on the next
   * binding pass.
   */
  public abstract void setData(@Nullable CircleArticle Data);

  @Nullable
  public CircleArticle getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler Handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload.
   */
  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to this layout, or the cast of the returned binding fails.
   */
  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, which is cast to this type.
    return ((LayoutCommonCircleThreadMomentImagesMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images_more, null, false, component)
        );
  }

  @Deprecated
  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((LayoutCommonCircleThreadMomentImagesMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images_more, root, attachToRoot, component)
        );
  }

  @Deprecated
  @NonNull
  public static LayoutCommonCircleThreadMomentImagesMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout id on the given view, cast to this type.
    return (LayoutCommonCircleThreadMomentImagesMoreBinding)bind(component, view, R.layout.layout_common_circle_thread_moment_images_more);
  }
}
