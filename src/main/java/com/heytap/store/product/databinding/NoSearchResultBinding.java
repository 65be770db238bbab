/*
 * Declares the abstract binding for the search_result_no_result_layout layout and defines no
 * bindable variables. It holds seven named views from that layout: a linear container, two
 * recycler lists, an image, a nested scroll view and two text views. Its static inflate and bind
 * helpers produce the concrete binding. The class name differs from the layout name, so find the
 * layout by the id used in those helpers.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;

public abstract class NoSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvSearchNoResultTag;

  @NonNull
  public final ImageView searchNoResultIv;

  @NonNull
  public final NestedScrollView searchNoResultSv;

  @NonNull
  public final RecyclerView searchRecommendRv;

  @NonNull
  public final TextView searchRecommendTitle;

  @NonNull
  public final AppCompatTextView tvSearchNoResultTip;

  /**
   * Stores each view handed in by the concrete subclass; the fields are final and marked non-null,
   * so the subclass is expected to supply every one.
   */
  protected NoSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearchNoResult, RecyclerView rvSearchNoResultTag, ImageView searchNoResultIv,
      NestedScrollView searchNoResultSv, RecyclerView searchRecommendRv,
      TextView searchRecommendTitle, AppCompatTextView tvSearchNoResultTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchNoResult = llSearchNoResult;
    this.rvSearchNoResultTag = rvSearchNoResultTag;
    this.searchNoResultIv = searchNoResultIv;
    this.searchNoResultSv = searchNoResultSv;
    this.searchRecommendRv = searchRecommendRv;
    this.searchRecommendTitle = searchRecommendTitle;
    this.tvSearchNoResultTip = tvSearchNoResultTip;
  }

  @NonNull
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoSearchResultBinding>inflateInternal(inflater, R.layout.search_result_no_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached for the caller to
    // add.
    return ViewDataBinding.<NoSearchResultBinding>inflateInternal(inflater, R.layout.search_result_no_result_layout, null, false, component);
  }

  public static NoSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is search_result_no_result_layout.
    return (NoSearchResultBinding)bind(component, view, R.layout.search_result_no_result_layout);
  }
}
