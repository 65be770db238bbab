/*
 * Binding for the load-more footer layout, which has no variables and exposes only its circular
 * progress bar as pb. inflate creates the layout with the default binding component and returns
 * the binding that data binding maps to that layout.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ComponentLoadMoreLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar pb;

  protected ComponentLoadMoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }

  @NonNull
  public static ComponentLoadMoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when false, root only supplies layout params.
    return ViewDataBinding.<ComponentLoadMoreLoadingBinding>inflateInternal(inflater, R.layout.component_load_more_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
