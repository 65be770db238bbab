/*
 * Holds the two text views of the expandable_text_view layout, found by id, for a binding with no
 * variables. inflate adds the layout's views straight into the given parent and then binds against
 * that parent, so getRoot returns the parent itself.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.businessbase.R;

public final class ExpandableTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpansion;

  private ExpandableTextViewBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView tvExpansion) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvExpansion = tvExpansion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The children are then looked up under parent, which serves as the root.
    inflater.inflate(R.layout.expandable_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandableTextViewBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found when leaving the block
    int id;
    // Each lookup stores its id before searching, so leaving the block early keeps the id of the
    // first missing view. For example, if only tv_expansion is absent, the exception names
    // tv_expansion.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansion == null) {
        break missingId;
      }

      return new ExpandableTextViewBinding((View) rootView, tvContent, tvExpansion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
