/*
 * Binds the four child views of the new_bie_item_big layout, whose root is a LinearLayout; this is
 * plain view binding with no variables or expressions. inflate builds the tree and can add it to a
 * parent, then bind looks up each child by id. bind either returns a fully populated instance or
 * throws, naming the first id it could not find.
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

public final class NewBieItemBigBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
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

  private NewBieItemBigBinding(@NonNull LinearLayout rootView, @NonNull TextView newbieItemDate,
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
  public static NewBieItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBieItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the addView
    // below does the attaching, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.new_bie_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBieItemBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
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

      return new NewBieItemBigBinding((LinearLayout) rootView, newbieItemDate, newbieItemDesc,
          newbieItemIvScoreIcon, newbieItemKey);
    }
    // Example: if newbie_item_desc is absent, the block exits with id still R.id.newbie_item_desc,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
