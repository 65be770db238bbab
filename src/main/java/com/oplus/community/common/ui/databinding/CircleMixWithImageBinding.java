/*
 * Declares the binding contract for the circle_mix_with_image layout. It exposes the title,
 * content and image views and two bindable values, a highlight switch and the article. The static
 * inflate and bind helpers hand layout inflation or lookup to ViewDataBinding with the layout id.
 * A concrete subclass implements the setters and the binding logic.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleMixWithImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageFilterView threadImage;

  @NonNull
  public final TextView title;

  /**
   * Defaults to false until setApplyHighlight is called.
   */
  @Bindable
  protected boolean mApplyHighlight;

  @Bindable
  protected CircleArticle mItem;

  /**
   * Only stores the view references. Callers receive them already resolved from the layout.
   */
  protected CircleMixWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageFilterView threadImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.threadImage = threadImage;
    this.title = title;
  }

  /**
   * Implementations must store the value and schedule a rebind so the texts are highlighted again.
   */
  public abstract void setApplyHighlight(boolean applyHighlight);

  public boolean getApplyHighlight() {
    return mApplyHighlight;
  }

  public abstract void setItem(@Nullable CircleArticle item);

  @Nullable
  public CircleArticle getItem() {
    return mItem;
  }

  @NonNull
  public static CircleMixWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleMixWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleMixWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates circle_mix_with_image under the optional parent and returns its binding.
    return ViewDataBinding.<CircleMixWithImageBinding>inflateInternal(inflater, R.layout.circle_mix_with_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CircleMixWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<CircleMixWithImageBinding>inflateInternal(inflater, R.layout.circle_mix_with_image, null, false, component);
  }

  public static CircleMixWithImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleMixWithImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of circle_mix_with_image for the cast to this type to hold.
    return (CircleMixWithImageBinding)bind(component, view, R.layout.circle_mix_with_image);
  }
}
