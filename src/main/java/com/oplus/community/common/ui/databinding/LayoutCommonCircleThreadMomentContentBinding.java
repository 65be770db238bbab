/*
 * Abstract binding for the moment content layout. It exposes the summary TextView and the
 * TopicTextView, plus three bindable variables that the subclass turns into view updates. Callers
 * get an instance from the static inflate or bind factories and then set position, data and
 * handler; the getters return whatever was last stored.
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
import com.oplus.community.common.ui.widget.TopicTextView;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadMomentContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView summary;

  @NonNull
  public final TopicTextView topicTags;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CircleArticle mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * The views are handed in after they have been looked up, so the fields can be final and
   * declared non-null for the life of the binding.
   */
  protected LayoutCommonCircleThreadMomentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView summary, TopicTextView topicTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
    this.topicTags = topicTags;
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
  public static LayoutCommonCircleThreadMomentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience overloads supply the default binding component and delegate to the overloads
    // that take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCircleThreadMomentContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadMomentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource id ties this binding class to one layout, and inflateInternal inflates
    // that layout and returns its binding.
    return ViewDataBinding.<LayoutCommonCircleThreadMomentContentBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadMomentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the inflated root gets no layout params from
    // a container.
    return ViewDataBinding.<LayoutCommonCircleThreadMomentContentBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_content, null, false, component);
  }

  public static LayoutCommonCircleThreadMomentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonCircleThreadMomentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (LayoutCommonCircleThreadMomentContentBinding)bind(component, view, R.layout.layout_common_circle_thread_moment_content);
  }
}
