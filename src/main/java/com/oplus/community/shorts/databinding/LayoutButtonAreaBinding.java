/*
 * Abstract binding for the button-area layout. It holds the like, favorite and share buttons and
 * two bindable variables, a shortform page and a fullscreen view model, whose setters a subclass
 * provides. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the layout_button_area resource, and uses the default binding component when none is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ShortformPage;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;

public abstract class LayoutButtonAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Read through getShortformPage and written only by the subclass setter, which also marks the
   * binding dirty.
   */
  @Bindable
  protected ShortformPage mShortformPage;

  @Bindable
  protected ArenaFullscreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three buttons
   * come from the view slots the subclass maps.
   */
  protected LayoutButtonAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, ImageButton likeButton, ImageButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
  }

  public abstract void setShortformPage(@Nullable ShortformPage shortformPage);

  @Nullable
  public ShortformPage getShortformPage() {
    return mShortformPage;
  }

  public abstract void setViewModel(@Nullable ArenaFullscreenViewModel viewModel);

  @Nullable
  public ArenaFullscreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutButtonAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the view is not added to root, which then only supplies layout params.
   */
  @NonNull
  public static LayoutButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonAreaBinding>inflateInternal(inflater, R.layout.layout_button_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonAreaBinding>inflateInternal(inflater, R.layout.layout_button_area, null, false, component);
  }

  /**
   * The cast holds only for a view that was inflated from layout_button_area.
   */
  public static LayoutButtonAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutButtonAreaBinding)bind(component, view, R.layout.layout_button_area);
  }
}
