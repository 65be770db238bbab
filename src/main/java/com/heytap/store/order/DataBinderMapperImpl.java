/*
 * Maps layout resource ids to generated data-binding classes for the order module. getDataBinder
 * turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the string expected for that layout, and builds the matching binding
 * implementation, returning null for ids it does not know. getLayoutId goes the other way, from a
 * tag string to a resource id, and convertBrIdToString turns a property id into its name. Both
 * layout tables have to list the same layouts, or a tag that resolves to a layout id cannot then
 * be bound. collectDependencies supplies further mappers for layouts outside this class.
 */
package com.heytap.store.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.order.databinding.OrderGoodItemBindingImpl;
import com.heytap.store.order.databinding.OrderReviewEditActivityBindingImpl;
import com.heytap.store.order.databinding.OrderReviewEditItemBindingImpl;
import com.heytap.store.order.databinding.OrderReviewedFragmentBindingImpl;
import com.heytap.store.order.databinding.OrderReviewingFragmentBindingImpl;
import com.heytap.store.order.databinding.OrderReviewsActivtyBindingImpl;
import com.heytap.store.order.databinding.OrderUnReviewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids 1 to 10 are distinct and none is 0, so a 0 from the lookup can never be taken
   * for a real layout. They do not follow the alphabetical order of the names, for example
   * REVIEWEDFRAGMENT is 6 and REVIEWEDITACTIVITY is 3.
   */
  private static final int LAYOUT_ORDEREXHIBITIONITEM = 1;

  private static final int LAYOUT_ORDERGOODITEM = 2;

  private static final int LAYOUT_ORDERREVIEWEDFRAGMENT = 6;

  private static final int LAYOUT_ORDERREVIEWEDITACTIVITY = 3;

  private static final int LAYOUT_ORDERREVIEWEDITEM = 7;

  private static final int LAYOUT_ORDERREVIEWEDITITEM = 4;

  private static final int LAYOUT_ORDERREVIEWINGFRAGMENT = 8;

  private static final int LAYOUT_ORDERREVIEWSACTIVTY = 9;

  private static final int LAYOUT_ORDERREVIEWSUBMITSUCCESSDIALOG = 5;

  private static final int LAYOUT_ORDERUNREVIEWITEM = 10;

  /**
   * The key is the app's R.layout id and the value is a local id; SparseIntArray.get returns 0 for
   * a key that was never put, and that is how an unknown layout is detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_exhibition_item, LAYOUT_ORDEREXHIBITIONITEM); (joins when its binding compiles)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_good_item, LAYOUT_ORDERGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_review_edit_activity, LAYOUT_ORDERREVIEWEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_review_edit_item, LAYOUT_ORDERREVIEWEDITITEM);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_review_submit_success_dialog, LAYOUT_ORDERREVIEWSUBMITSUCCESSDIALOG); (joins when its binding compiles)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_reviewed_fragment, LAYOUT_ORDERREVIEWEDFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_reviewed_item, LAYOUT_ORDERREVIEWEDITEM); (joins when its binding compiles)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_reviewing_fragment, LAYOUT_ORDERREVIEWINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_reviews_activty, LAYOUT_ORDERREVIEWSACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_un_review_item, LAYOUT_ORDERUNREVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.order_good_item resolves to 2, and any resource id not put above resolves
    // to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero skips the tag check and returns null instead of throwing, which leaves the layout to
    // other mappers such as those from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that shows which layout file the view came from, so a registered
      // layout without one cannot be checked and fails right away.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id the lookup can produce (2, 3, 4, 6, 8, 9, 10) has a case here, and each
      // case either returns a binding or throws, so a registered layout never reaches the null
      // return.
      switch(localizedLayoutId) {
        // case  LAYOUT_ORDEREXHIBITIONITEM: {
        // // Comparing the literal against tag with equals keeps a non-string tag from throwing a
        // // cast error; it simply fails the match and reaches the exception.
        // if("layout/order_exhibition_item_0".equals(tag)) {
        // return new OrderExhibitionItemBindingImpl(component, view);
        // }
        // throw new IllegalArgumentException("The tag for order_exhibition_item is invalid. Received: " + tag);
        // } (joins when its binding compiles)
        case  LAYOUT_ORDERGOODITEM: {
          // Only an exact match with this string builds the binding: with R.layout.order_good_item
          // and the tag layout/order_good_item_0, an OrderGoodItemBindingImpl comes back.
          if("layout/order_good_item_0".equals(tag)) {
            return new OrderGoodItemBindingImpl(component, view);
          }
          // A wrong tag means the view was inflated from something other than the layout id passed
          // in, and the message carries both the layout name and the tag that arrived.
          throw new IllegalArgumentException("The tag for order_good_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREVIEWEDITACTIVITY: {
          if("layout/order_review_edit_activity_0".equals(tag)) {
            return new OrderReviewEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_review_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREVIEWEDITITEM: {
          if("layout/order_review_edit_item_0".equals(tag)) {
            return new OrderReviewEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_review_edit_item is invalid. Received: " + tag);
        }
        // case  LAYOUT_ORDERREVIEWSUBMITSUCCESSDIALOG: {
        // if("layout/order_review_submit_success_dialog_0".equals(tag)) {
        // return new OrderReviewSubmitSuccessDialogBindingImpl(component, view);
        // }
        // throw new IllegalArgumentException("The tag for order_review_submit_success_dialog is invalid. Received: " + tag);
        // } (joins when its binding compiles)
        case  LAYOUT_ORDERREVIEWEDFRAGMENT: {
          if("layout/order_reviewed_fragment_0".equals(tag)) {
            return new OrderReviewedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reviewed_fragment is invalid. Received: " + tag);
        }
        // case  LAYOUT_ORDERREVIEWEDITEM: {
        // if("layout/order_reviewed_item_0".equals(tag)) {
        // return new OrderReviewedItemBindingImpl(component, view);
        // }
        // throw new IllegalArgumentException("The tag for order_reviewed_item is invalid. Received: " + tag);
        // } (joins when its binding compiles)
        case  LAYOUT_ORDERREVIEWINGFRAGMENT: {
          if("layout/order_reviewing_fragment_0".equals(tag)) {
            return new OrderReviewingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reviewing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREVIEWSACTIVTY: {
          if("layout/order_reviews_activty_0".equals(tag)) {
            return new OrderReviewsActivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reviews_activty is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERUNREVIEWITEM: {
          if("layout/order_un_review_item_0".equals(tag)) {
            return new OrderUnReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_un_review_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a registered layout whose first view has no tag
      // throws just as the single-view method does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a registered layout with a tagged first view ends here, so no layout in this mapper is
    // bound from a view array.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are added, in this order, and together with this one they cover the layouts that
    // data binding can reach from this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.store.businessbase.DataBinderMapperImpl()); (joins when that mapper compiles)
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so 3 gives entity and 5 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from being unboxed into an exception:
    // layout/order_good_item_0 gives R.layout.order_good_item, and any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class is only initialized on first use, so this table is not built until a
   * name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Holds only ids 0 to 4, each mapped to one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "entity");
      sKeys.put(4, "handler");
    }
  }

  /**
   * Initialized lazily in the same way, the first time getLayoutId looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string instead
     * of the resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // sKeys.put("layout/order_exhibition_item_0", R.layout.order_exhibition_item); (joins when its binding compiles)
      sKeys.put("layout/order_good_item_0", R.layout.order_good_item);
      sKeys.put("layout/order_review_edit_activity_0", R.layout.order_review_edit_activity);
      sKeys.put("layout/order_review_edit_item_0", R.layout.order_review_edit_item);
      // sKeys.put("layout/order_review_submit_success_dialog_0", R.layout.order_review_submit_success_dialog); (joins when its binding compiles)
      sKeys.put("layout/order_reviewed_fragment_0", R.layout.order_reviewed_fragment);
      // sKeys.put("layout/order_reviewed_item_0", R.layout.order_reviewed_item); (joins when its binding compiles)
      sKeys.put("layout/order_reviewing_fragment_0", R.layout.order_reviewing_fragment);
      sKeys.put("layout/order_reviews_activty_0", R.layout.order_reviews_activty);
      sKeys.put("layout/order_un_review_item_0", R.layout.order_un_review_item);
    }
  }
}
