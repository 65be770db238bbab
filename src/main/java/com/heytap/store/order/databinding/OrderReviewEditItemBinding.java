/*
 * Gives typed access to the ten views of order_review_edit_item, one entry of the review form.
 * These are the product image and title, a RatingBar with its description, an EditText for the
 * review, an ExhibitionView for pictures, and an identity CheckBox with its type, tip and explain
 * button. The fields are final and set once by the constructor that OrderReviewEditItemBindingImpl
 * calls. The static inflate and bind overloads create a binding for this layout or attach one to
 * it.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.order.views.widgets.ExhibitionView;

import com.heytap.store.order.R;

/**
 * Binding for R.layout.order_review_edit_item.
 */
public abstract class OrderReviewEditItemBinding extends ViewDataBinding {
  /**
   * Taken from slot 9 of the Impl's lookup, though it is the first constructor parameter.
   */
  @NonNull
  public final TextView identityTip;

  @NonNull
  public final TextView identityType;

  @NonNull
  public final ImageView orderProductImg;

  /**
   * Rating control for the product, from slot 3. Its text companion comes next.
   */
  @NonNull
  public final RatingBar orderProductRatingPoint;

  @NonNull
  public final TextView orderProductRatingPointDesc;

  /**
   * Editable review text, from slot 5.
   */
  @NonNull
  public final EditText orderProductReviewContent;

  /**
   * Custom ExhibitionView from the order module's widgets package, from slot 6. The constructor
   * casts to this exact type, so the layout must use this class at that id.
   */
  @NonNull
  public final ExhibitionView orderProductReviewPics;

  @NonNull
  public final TextView orderProductTitle;

  /**
   * Identity checkbox, from slot 7. The type, tip and explain views come from slots 8, 9 and 10.
   */
  @NonNull
  public final CheckBox orderReviewIdentityCheckBox;

  @NonNull
  public final ImageView orderReviewIdentityExplainBt;

  /**
   * The parameters follow the alphabetical order of the field names, not layout order. That is why
   * the Impl passes slot 9, identityTip, first and slot 1, the image, third.
   */
  protected OrderReviewEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView identityTip, TextView identityType, ImageView orderProductImg, RatingBar orderProductRatingPoint, TextView orderProductRatingPointDesc, EditText orderProductReviewContent, ExhibitionView orderProductReviewPics, TextView orderProductTitle, CheckBox orderReviewIdentityCheckBox, ImageView orderReviewIdentityExplainBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityTip = identityTip;
    this.identityType = identityType;
    this.orderProductImg = orderProductImg;
    this.orderProductRatingPoint = orderProductRatingPoint;
    this.orderProductRatingPointDesc = orderProductRatingPointDesc;
    this.orderProductReviewContent = orderProductReviewContent;
    this.orderProductReviewPics = orderProductReviewPics;
    this.orderProductTitle = orderProductTitle;
    this.orderReviewIdentityCheckBox = orderReviewIdentityCheckBox;
    this.orderReviewIdentityExplainBt = orderReviewIdentityExplainBt;
  }

  /**
   * Inflates one entry into a parent, and adds it only when attachToRoot is true. For a
   * RecyclerView row, false is the usual choice, because the adapter attaches the row itself.
   */
  @NonNull
  public static OrderReviewEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the overload above passes DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static OrderReviewEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewEditItemBinding>inflateInternal(inflater, R.layout.order_review_edit_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the parent's layout params are not applied to the root.
   */
  @NonNull
  public static OrderReviewEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderReviewEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewEditItemBinding>inflateInternal(inflater, R.layout.order_review_edit_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated order_review_edit_item. The result is cast to this
   * type.
   */
  public static OrderReviewEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with this layout id.
   */
  @Deprecated
  public static OrderReviewEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderReviewEditItemBinding)bind(component, view, R.layout.order_review_edit_item);
  }
}
