/*
 * View binding for the product_gallery_last_item_view_holder layout, holding its RelativeLayout
 * root and the last_text TextView. inflate creates the view tree, adds it to the parent only when
 * asked, and passes it to bind for the lookup.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.order.R;

public final class ProductGalleryLastItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastText;

  @NonNull
  public static ProductGalleryLastItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGalleryLastItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView after inflation, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.product_gallery_last_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ProductGalleryLastItemViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lastText) {
    this.rootView = rootView;
    this.lastText = lastText;
  }

  @NonNull
  public static ProductGalleryLastItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // If last_text is absent, control leaves the block and a NullPointerException is thrown naming
    // the missing id's resource.
    missingId: {
      id = R.id.last_text;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout for this cast to succeed.
      return new ProductGalleryLastItemViewHolderBinding((RelativeLayout) rootView, lastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
