/*
 * Declares the typed binding for the advantages item layout, which exposes an icon image view and
 * a title text view as public fields. Static factories either inflate
 * R.layout.home_item_advantages_item or attach to a view that is already inflated. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the library then builds
 * the concrete subclass that fills the fields. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemAdvantagesItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAdvantageIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdvantageTitle;

  protected HomeItemAdvantagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivAdvantageIcon, androidx.appcompat.widget.AppCompatTextView tvAdvantageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvantageIcon = ivAdvantageIcon;
    this.tvAdvantageTitle = tvAdvantageTitle;
  }

  @NonNull
  public static HomeItemAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the same result as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<HomeItemAdvantagesItemBinding>inflateInternal(inflater, R.layout.home_item_advantages_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so it gets no container layout params until a caller
    // adds it somewhere.
    return ViewDataBinding.<HomeItemAdvantagesItemBinding>inflateInternal(inflater, R.layout.home_item_advantages_item, null, false, component);
  }

  public static HomeItemAdvantagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAdvantagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the layout id tells the library which binding
    // class to create or return.
    return (HomeItemAdvantagesItemBinding)bind(component, view, R.layout.home_item_advantages_item);
  }
}
