/*
 * Maps this module's three data-bound layouts to their binding classes. A layout resource id is
 * first turned into a small internal code. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is built, and a layout outside the
 * table gives null. Reverse tables turn a tag back into a layout id and a property id into its
 * name, and collectDependencies lists the mappers of other modules that the binding runtime can
 * also consult.
 */
package com.ixlalor.store.react.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.react.base.databinding.RnUpdataLayoutBindingImpl;
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutFragmentBindingImpl;
import com.ixlalor.store.react.base.databinding.SkeletonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean that a layout is not one of these.
   */
  private static final int LAYOUT_RNUPDATALAYOUT = 1;

  private static final int LAYOUT_RNUPDATALAYOUTFRAGMENT = 2;

  private static final int LAYOUT_SKELETONLAYOUT = 3;

  /**
   * Sized for exactly the three layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rn_updata_layout, LAYOUT_RNUPDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rn_updata_layout_fragment, LAYOUT_RNUPDATALAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_layout, LAYOUT_SKELETONLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.skeleton_layout yields 3 here, while any layout id not in the table yields
    // 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag shows which layout file the view was inflated from; a view without one cannot be
      // matched, so it fails loudly instead of being bound wrongly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tag that names another layout, or a variant other than _0, throws rather than returning
      // null, because the layout id and the view disagree.
      switch(localizedLayoutId) {
        case  LAYOUT_RNUPDATALAYOUT: {
          if("layout/rn_updata_layout_0".equals(tag)) {
            return new RnUpdataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rn_updata_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RNUPDATALAYOUTFRAGMENT: {
          if("layout/rn_updata_layout_fragment_0".equals(tag)) {
            return new RnUpdataLayoutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rn_updata_layout_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUT: {
          if("layout/skeleton_layout_0".equals(tag)) {
            return new SkeletonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to inspect, so it returns null before any lookup.
    if(views == null || views.length ==0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and none of the three layouts has a case here, so
      // even a tagged array ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 is only an initial size; five mappers are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (BaseRecyclerViewAdapterHelper 3.0.14 from Maven ships no mapper)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.businessbase.DataBinderMapperImpl());
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.service.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not a key, so names are found only for ids 0
    // to 4 in the table below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not listed in the table, maps to 0, which is not a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * These number-to-name pairs are held directly in this table rather than being read from BR.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys match the tag strings that getDataBinder checks, so a tag found here leads back to
      // the layout id it was built from.
      sKeys.put("layout/rn_updata_layout_0", R.layout.rn_updata_layout);
      sKeys.put("layout/rn_updata_layout_fragment_0", R.layout.rn_updata_layout_fragment);
      sKeys.put("layout/skeleton_layout_0", R.layout.skeleton_layout);
    }
  }
}
