/*
 * Holds typed references to the topic selector's COUIButton addTopic and its RecyclerView
 * topicList. It provides static factories that inflate R.layout.layout_editor_topic_selector or
 * attach to an existing view from it. Each factory without a component argument calls its
 * deprecated twin with DataBindingUtil's default component, and that twin forwards to
 * ViewDataBinding.bind or inflateInternal and casts the result. The root LinearLayout is not
 * exposed here; only the concrete subclass keeps it.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.community.common.ui.R;

public abstract class LayoutEditorTopicSelectorBinding extends ViewDataBinding {
  @NonNull
  public final COUIButton addTopic;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Both views are assigned once here and stay fixed for the life of the binding.
   */
  protected LayoutEditorTopicSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, COUIButton addTopic, RecyclerView topicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTopic = addTopic;
    this.topicList = topicList;
  }

  /**
   * The view must have been inflated from layout_editor_topic_selector for the cast in the
   * two-argument bind to hold.
   */
  public static LayoutEditorTopicSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorTopicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is added immediately. Otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditorTopicSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditorTopicSelectorBinding)bind(component, view, R.layout.layout_editor_topic_selector);
  }

  @Deprecated
  @NonNull
  public static LayoutEditorTopicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutEditorTopicSelectorBinding)inflateInternal(inflater, R.layout.layout_editor_topic_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorTopicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditorTopicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return (LayoutEditorTopicSelectorBinding)inflateInternal(inflater, R.layout.layout_editor_topic_selector, null, false, component);
  }
}
