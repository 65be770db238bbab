/*
 * Binding for the refresh-loading layout, holding its main frame, circular progress bar and hint
 * text, plus a RefreshLoadingVModel data variable. Subclasses implement setData. getData returns
 * the last value stored in mData, or null before any is set. inflate builds the layout with the
 * default binding component.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.viewmodel.RefreshLoadingVModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ComponentRefreshLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final CircularProgressBar pb;

  @NonNull
  public final AppCompatTextView tvHint;

  @Bindable
  protected RefreshLoadingVModel mData;

  protected ComponentRefreshLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, CircularProgressBar pb, AppCompatTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.pb = pb;
    this.tvHint = tvHint;
  }

  public abstract void setData(@Nullable RefreshLoadingVModel data);

  @Nullable
  public RefreshLoadingVModel getData() {
    return mData;
  }

  @NonNull
  public static ComponentRefreshLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this layout.
    return ViewDataBinding.<ComponentRefreshLoadingBinding>inflateInternal(inflater, R.layout.component_refresh_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
