/*
 * Plain view binding for the search list footer: it holds only the ConstraintLayout root and has
 * no data-binding machinery. Both inflate overloads funnel into bind, which wraps the given view.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.store.product.R;

public final class SearchRvFooterBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;


  private SearchRvFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually afterwards, so the returned
    // root is always the footer layout itself.
    View root = inflater.inflate(R.layout.search_rv_footer, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRvFooterBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name even though it is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view's root to be a ConstraintLayout, otherwise it throws
    // ClassCastException.
    return new SearchRvFooterBinding((ConstraintLayout) rootView);
  }
}
