/*
 * Declares the typed view holder for the explore trending-topic card. It keeps final references to
 * the title, a view flipper that cycles topics, the card container and a view-all label, and holds
 * three bindable variables: the topic set, a click handler and a position. The abstract setters
 * leave it to the subclass to decide which of these trigger a rebind, and each getter returns the
 * last stored value. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * layout_explore_trending_topic.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.cardview.COUICardView;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.ExploreTrendingTopicSet;

public abstract class LayoutExploreTrendingTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final AdapterViewFlipper topicFlipper;

  @NonNull
  public final COUICardView trendingTopic;

  @NonNull
  public final TextView viewAll;

  @Bindable
  protected ExploreTrendingTopicSet mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  @Bindable
  protected Integer mPosition;

  /**
   * The subclass passes the views in the order its bindings array resolves them, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected LayoutExploreTrendingTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, AdapterViewFlipper topicFlipper,
      COUICardView trendingTopic, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.topicFlipper = topicFlipper;
    this.trendingTopic = trendingTopic;
    this.viewAll = viewAll;
  }

  /**
   * An implementation must store the value in mData so that getData reflects it.
   */
  public abstract void setData(@Nullable ExploreTrendingTopicSet data);

  @Nullable
  public ExploreTrendingTopicSet getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * In the shown subclass the position is only stored. No dirty bit is set, so setting the
   * position alone refreshes no view.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutExploreTrendingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. With attachToRoot true, the card is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreTrendingTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExploreTrendingTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreTrendingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_explore_trending_topic and returns the binding for its root, typed through
    // the type parameter.
    return ViewDataBinding.<LayoutExploreTrendingTopicBinding>inflateInternal(inflater, R.layout.layout_explore_trending_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreTrendingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreTrendingTopicBinding>inflateInternal(inflater, R.layout.layout_explore_trending_topic, null, false, component);
  }

  @Deprecated
  public static LayoutExploreTrendingTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (LayoutExploreTrendingTopicBinding)bind(component, view, R.layout.layout_explore_trending_topic);
  }
}
