/*
 * Declares the binding for the deleted-article item: one TextView named content plus two bindable
 * variables, a CircleArticle and an IThreadsActionHandler. The setters are abstract, so the
 * concrete subclass decides how each change marks the binding dirty, while the getters just return
 * the stored fields. Static factories inflate R.layout.layout_delete_article_item or bind an
 * existing view from it. The overloads that lack a component fall back to DataBindingUtil's
 * default component.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutDeleteArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Written through setData in the subclass and read by executeBindings to decide whether content
   * is visible.
   */
  @Bindable
  protected CircleArticle mData;

  /**
   * Stored by setHandler and returned by getHandler; executeBindings does not read it.
   */
  @Bindable
  protected IThreadsActionHandler mHandler;

  protected LayoutDeleteArticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Abstract so that the concrete binding decides which dirty bits and notifications a change
   * triggers.
   */
  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * The concrete version sets the data dirty bit, notifies BR.data and requests a rebind, so the
   * visibility of content follows the new article.
   */
  public abstract void setData(@Nullable CircleArticle data);

  @Nullable
  public CircleArticle getData() {
    return mData;
  }

  /**
   * The view must come from layout_delete_article_item for the cast in the two-argument bind to
   * hold.
   */
  public static LayoutDeleteArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeleteArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeleteArticleItemBinding)bind(component, view, R.layout.layout_delete_article_item);
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDeleteArticleItemBinding)inflateInternal(inflater, R.layout.layout_delete_article_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutDeleteArticleItemBinding)inflateInternal(inflater, R.layout.layout_delete_article_item, null, false, component);
  }
}
