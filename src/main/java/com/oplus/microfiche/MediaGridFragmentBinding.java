/*
 * Abstract binding for the fragment_media_grid layout that exposes its single RecyclerView. Its
 * static inflate and bind overloads all end at that layout resource, and the overloads without a
 * component fill in the default DataBindingComponent.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaGridFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView mediaList;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to reserve observable slots for the subclass.
   */
  protected MediaGridFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mediaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaList = mediaList;
  }

  @NonNull
  public static MediaGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true the
    // new view is added to root; otherwise root only supplies layout parameters.
    return inflateInternal(inflater, R.layout.fragment_media_grid, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MediaGridFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return inflateInternal(inflater, R.layout.fragment_media_grid, null, false, bindingComponent);
  }

  public static MediaGridFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaGridFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from fragment_media_grid, cast to this type.
    return (MediaGridFragmentBinding)bind(bindingComponent, view, R.layout.fragment_media_grid);
  }
}
