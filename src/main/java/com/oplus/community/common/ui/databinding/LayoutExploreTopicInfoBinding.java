/*
 * Declares the typed view holder for the explore topic-info row. It keeps final references to the
 * seven views of layout_explore_topic_info and holds two bindable variables, a click handler and a
 * topic item, which a subclass pushes into those views. Callers obtain an instance through inflate
 * or bind, and every overload ends in the ViewDataBinding helpers with this layout's resource id.
 * The setters are abstract, so a subclass can mark state dirty and schedule a rebind instead of
 * only storing the value.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.TopicItem;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;

public abstract class LayoutExploreTopicInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowEnd;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ImageView middleDot;

  @NonNull
  public final TextView threadCount;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView visitedCount;

  @Bindable
  protected IThreadsActionHandler mHandler;

  @Bindable
  protected TopicItem mTopic;

  /**
   * The subclass passes the views in the order its bindings array resolves them, and
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected LayoutExploreTopicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowEnd, Barrier barrierTitle, ImageView middleDot, TextView threadCount,
      ImageView topicIcon, TextView topicTitle, TextView visitedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowEnd = arrowEnd;
    this.barrierTitle = barrierTitle;
    this.middleDot = middleDot;
    this.threadCount = threadCount;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
    this.visitedCount = visitedCount;
  }

  /**
   * An implementation must store the value in mHandler so that getHandler reflects it. Null is
   * accepted.
   */
  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * An implementation must store the value in mTopic so that getTopic reflects it. Null is
   * accepted.
   */
  public abstract void setTopic(@Nullable TopicItem topic);

  @Nullable
  public TopicItem getTopic() {
    return mTopic;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static LayoutExploreTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExploreTopicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_explore_topic_info and returns the binding for its root, typed through the
    // type parameter as this class.
    return ViewDataBinding.<LayoutExploreTopicInfoBinding>inflateInternal(inflater, R.layout.layout_explore_topic_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreTopicInfoBinding>inflateInternal(inflater, R.layout.layout_explore_topic_info, null, false, component);
  }

  @Deprecated
  public static LayoutExploreTopicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (LayoutExploreTopicInfoBinding)bind(component, view, R.layout.layout_explore_topic_info);
  }
}
