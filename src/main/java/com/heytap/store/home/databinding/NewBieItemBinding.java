/*
 * Binds the date, desc, score-icon and key children of the new_bie_item layout, whose root is a
 * LinearLayout, with no variables or expressions. It has the same shape as NewBieItemBigBinding
 * but inflates a different layout. inflate builds and optionally attaches the tree, then bind
 * resolves each child by id and returns an instance or throws naming the first missing id.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.home.R;

public final class NewBieItemBinding implements ViewBinding {
  /**
   * The cast in bind means the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newbieItemDate;

  @NonNull
  public final TextView newbieItemDesc;

  @NonNull
  public final ImageView newbieItemIvScoreIcon;

  @NonNull
  public final TextView newbieItemKey;

  private NewBieItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newbieItemDate,
      @NonNull TextView newbieItemDesc, @NonNull ImageView newbieItemIvScoreIcon,
      @NonNull TextView newbieItemKey) {
    this.rootView = rootView;
    this.newbieItemDate = newbieItemDate;
    this.newbieItemDesc = newbieItemDesc;
    this.newbieItemIvScoreIcon = newbieItemIvScoreIcon;
    this.newbieItemKey = newbieItemKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params. A
    // true attachToParent needs a non-null parent because of the addView below.
    View root = inflater.inflate(R.layout.new_bie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBieItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated first, so a break always leaves the missing
      // view's id behind.
      id = R.id.newbie_item_date;
      TextView newbieItemDate = ViewBindings.findChildViewById(rootView, id);
      if (newbieItemDate == null) {
        break missingId;
      }

      id = R.id.newbie_item_desc;
      TextView newbieItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (newbieItemDesc == null) {
        break missingId;
      }

      id = R.id.newbie_item_iv_scoreIcon;
      ImageView newbieItemIvScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieItemIvScoreIcon == null) {
        break missingId;
      }

      id = R.id.newbie_item_key;
      TextView newbieItemKey = ViewBindings.findChildViewById(rootView, id);
      if (newbieItemKey == null) {
        break missingId;
      }

      return new NewBieItemBinding((LinearLayout) rootView, newbieItemDate, newbieItemDesc,
          newbieItemIvScoreIcon, newbieItemKey);
    }
    // Example: if newbie_item_key is absent, the first three lookups succeed, the fourth breaks,
    // and the exception names newbie_item_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
