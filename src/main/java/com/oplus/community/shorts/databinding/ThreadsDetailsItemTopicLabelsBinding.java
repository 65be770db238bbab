/*
 * Declares the binding for a thread's topic-label row, built from layout
 * threads_details_item_topic_labels. It holds that layout's single TopicTextView and two bindable
 * variables, a ThreadDetailsItemUiModel and a RichArticleItemHandler. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The setters are abstract so the
 * implementing subclass can flag its pending changes; the getters return the stored fields.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.TopicTextView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemTopicLabelsBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor; the implementation feeds this view its topic list.
   */
  @NonNull
  public final TopicTextView topicLabels;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  protected ThreadsDetailsItemTopicLabelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopicTextView topicLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicLabels = topicLabels;
  }

  /**
   * Abstract so the implementation can mark the change and request a rebind; a plain field write
   * would leave the labels stale.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemTopicLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; with attachToRoot true
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemTopicLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemTopicLabelsBinding>inflateInternal(inflater, R.layout.threads_details_item_topic_labels, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemTopicLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload it reaches passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemTopicLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemTopicLabelsBinding>inflateInternal(inflater, R.layout.threads_details_item_topic_labels, null, false, component);
  }

  public static ThreadsDetailsItemTopicLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemTopicLabelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating one; the result is cast
    // to this type.
    return (ThreadsDetailsItemTopicLabelsBinding)bind(component, view, R.layout.threads_details_item_topic_labels);
  }
}
