/*
 * Binding for component_loading_ht that exposes its progress bar and hint text as non-null fields.
 * The static inflate asks ViewDataBinding to inflate that layout with the default binding
 * component and returns the binding for it.
 */
package com.heytap.store.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.R;

public abstract class ComponentLoadingHtBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvMessageHint;

  /**
   * Protected, so callers get instances from inflate rather than by direct construction.
   */
  protected ComponentLoadingHtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, TextView tvMessageHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvMessageHint = tvMessageHint;
  }

  @NonNull
  public static ComponentLoadingHtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the layout is added to root at once; with a null
    // root, nothing is attached.
    return ViewDataBinding.<ComponentLoadingHtBinding>inflateInternal(inflater, R.layout.component_loading_ht, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
