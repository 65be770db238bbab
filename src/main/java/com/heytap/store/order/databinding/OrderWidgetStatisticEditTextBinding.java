/*
 * View binding for the order_widget_statistic_edit_text layout, holding its root LinearLayout, the
 * content EditText and the statistic TextView. inflate builds the view tree, adds it to the parent
 * only when asked, and hands it to bind. bind looks up each child by id in turn.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.order.R;

public final class OrderWidgetStatisticEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public static OrderWidgetStatisticEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetStatisticEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_widget_statistic_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private OrderWidgetStatisticEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvContent, @NonNull TextView tvStatistic) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStatistic = tvStatistic;
  }

  @NonNull
  public static OrderWidgetStatisticEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the id that was not found. The
    // exception therefore names the first missing view, checking tv_content before tv_statistic.
    missingId: {
      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_statistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      // The cast requires the given root view itself to be a LinearLayout.
      return new OrderWidgetStatisticEditTextBinding((LinearLayout) rootView, tvContent,
          tvStatistic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
