/*
 * Exposes eleven views of the search_preview_fragment layout as final fields: the history area
 * with its list and clear button, the recent-seen area with its list, and the recommended word and
 * suggested link sections with their lists. It also exposes a plain View and the content
 * container. Callers create the binding by inflating the layout or by binding a view already
 * inflated from it. All overloads end in ViewDataBinding with the layout id fixed, and the
 * non-deprecated ones use DataBindingUtil's default component.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_preview_fragment.
 */
public abstract class SearchPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final LinearLayout recentSeenArea;

  @NonNull
  public final RecyclerView recentSeenContent;

  @NonNull
  public final LinearLayout recommendSuggestedLinkLayout;

  @NonNull
  public final LinearLayout recommendWordLayout;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View recommendWordLine;

  @NonNull
  public final RecyclerView rvRecommendSuggestedLink;

  @NonNull
  public final RecyclerView rvRecommendSuggestedWord;

  @NonNull
  public final LinearLayout searchHistoryArea;

  @NonNull
  public final RecyclerView searchHistoryContent;

  @NonNull
  public final LinearLayout searchPreviewContent;

  /**
   * Parameters arrive in alphabetical order of field name, and each one is stored once into the
   * matching final field. The subclass must pass its looked-up views in exactly this order, since
   * several share a type and a swap would not be caught by the compiler.
   */
  protected SearchPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearHistoryButton, LinearLayout recentSeenArea, RecyclerView recentSeenContent, LinearLayout recommendSuggestedLinkLayout, LinearLayout recommendWordLayout, View recommendWordLine, RecyclerView rvRecommendSuggestedLink, RecyclerView rvRecommendSuggestedWord, LinearLayout searchHistoryArea, RecyclerView searchHistoryContent, LinearLayout searchPreviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistoryButton = clearHistoryButton;
    this.recentSeenArea = recentSeenArea;
    this.recentSeenContent = recentSeenContent;
    this.recommendSuggestedLinkLayout = recommendSuggestedLinkLayout;
    this.recommendWordLayout = recommendWordLayout;
    this.recommendWordLine = recommendWordLine;
    this.rvRecommendSuggestedLink = rvRecommendSuggestedLink;
    this.rvRecommendSuggestedWord = rvRecommendSuggestedWord;
    this.searchHistoryArea = searchHistoryArea;
    this.searchHistoryContent = searchHistoryContent;
    this.searchPreviewContent = searchPreviewContent;
  }

  @NonNull
  public static SearchPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout params, and with attachToRoot true the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPreviewFragmentBinding>inflateInternal(inflater, R.layout.search_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, with DataBindingUtil's default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent params are applied, and the caller adds the root itself.
    return ViewDataBinding.<SearchPreviewFragmentBinding>inflateInternal(inflater, R.layout.search_preview_fragment, null, false, component);
  }

  public static SearchPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_preview_fragment layout, since the base looks the
    // binding up using this layout id.
    return (SearchPreviewFragmentBinding)bind(component, view, R.layout.search_preview_fragment);
  }
}
