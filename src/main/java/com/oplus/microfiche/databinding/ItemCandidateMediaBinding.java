/*
 * Declares the binding for the item_candidate_media layout. It holds four bindable variables: a
 * handler function, the media item, a selected flag and the view holder. Setters are abstract for
 * the concrete subclass to implement, and the getters return the stored fields. The class exposes
 * no view fields, and its static methods inflate or attach item_candidate_media through
 * ViewDataBinding.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.entity.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ItemCandidateMediaBinding extends ViewDataBinding {
  /**
   * A Kotlin function type that receives the media item together with its RecyclerView.ViewHolder
   * and returns Unit.
   */
  @Bindable
  protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> mHandler;

  @Bindable
  protected MediaItem mMedia;

  /**
   * Primitive, so it reads false until setSelected is called and can never be null.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  /**
   * No view references are captured here, so views must be reached through getRoot().
   */
  protected ItemCandidateMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can store the value and schedule the rebind that applies it.
   */
  public abstract void setHandler(@Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> handler);

  @Nullable
  public Function2<MediaItem, RecyclerView.ViewHolder, Unit> getHandler() {
    return mHandler;
  }

  public abstract void setMedia(@Nullable MediaItem media);

  @Nullable
  public MediaItem getMedia() {
    return mMedia;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder);

  @Nullable
  public RecyclerView.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemCandidateMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCandidateMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCandidateMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which registered binding class is built. With attachToParent true the
    // root is added to parent.
    return ViewDataBinding.<ItemCandidateMediaBinding>inflateInternal(inflater, R.layout.item_candidate_media, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCandidateMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemCandidateMediaBinding>inflateInternal(inflater, R.layout.item_candidate_media, null, false, component);
  }

  public static ItemCandidateMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCandidateMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_candidate_media for the registry to create this
    // binding type and for the cast to succeed.
    return (ItemCandidateMediaBinding)bind(component, view, R.layout.item_candidate_media);
  }
}
