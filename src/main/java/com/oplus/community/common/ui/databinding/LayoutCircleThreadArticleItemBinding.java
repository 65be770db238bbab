/*
 * Data-binding base for the article item layout. It exposes three included sub-bindings (header,
 * summary and footer) and four bindable variables: handler, dateFormats, position and data. Static
 * factories inflate or bind layout_circle_thread_article_item into this type. The setters are
 * abstract. The concrete subclass forwards each variable into the included bindings and wires the
 * root click to the handler.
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

import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCircleThreadArticleItemBinding extends ViewDataBinding {
  /**
   * Included layout binding; the concrete subclass gives it data, handler and position.
   */
  @NonNull
  public final LayoutCommonCircleThreadCommentAndLikeBinding itemFooter;

  @NonNull
  public final LayoutCommonCircleThreadHeaderBinding itemHeader;

  /**
   * Included article content binding; it receives the same three variables as the footer.
   */
  @NonNull
  public final LayoutCommonCircleThreadArticleContentBinding itemSummary;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * Only itemHeader receives this value.
   */
  @Bindable
  protected DateFormats mDateFormats;

  /**
   * A boxed Integer that may be null. It is passed unchanged to the children and to
   * jumpToArticleDetailPage.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CircleArticle mData;

  /**
   * The concrete subclass passes 3 local fields, one per included binding, so changes inside them
   * are reported through onFieldChange.
   */
  protected LayoutCircleThreadArticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonCircleThreadCommentAndLikeBinding itemFooter,
      LayoutCommonCircleThreadHeaderBinding itemHeader,
      LayoutCommonCircleThreadArticleContentBinding itemSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFooter = itemFooter;
    this.itemHeader = itemHeader;
    this.itemSummary = itemSummary;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setDateFormats(@Nullable DateFormats dateFormats);

  @Nullable
  public DateFormats getDateFormats() {
    return mDateFormats;
  }

  /**
   * Implementations must mark the value dirty and request a rebind so it reaches the included
   * bindings.
   */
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

  @NonNull
  public static LayoutCircleThreadArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCircleThreadArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCircleThreadArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding already holds the three included bindings, taken from the inflated view
    // tree.
    return ViewDataBinding.<LayoutCircleThreadArticleItemBinding>inflateInternal(inflater, R.layout.layout_circle_thread_article_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCircleThreadArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCircleThreadArticleItemBinding>inflateInternal(inflater, R.layout.layout_circle_thread_article_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, returning its binding instead of inflating
   * again.
   */
  public static LayoutCircleThreadArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircleThreadArticleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCircleThreadArticleItemBinding)bind(component, view, R.layout.layout_circle_thread_article_item);
  }
}
