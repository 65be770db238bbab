/*
 * Maps layout resource ids and view tags to generated binding classes, and this module registers a
 * single layout, layout_permission_hint_view. getDataBinder translates the resource id to a local
 * id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and only then constructs
 * LayoutPermissionHintViewBindingImpl. getLayoutId goes the other way, from tag string to resource
 * id, and collectDependencies adds the base adapters mapper.
 */
package com.oplus.community.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.databinding.LayoutPermissionHintViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTPERMISSIONHINTVIEW = 1;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why local ids start at 1 and lookups
   * test for a value greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_hint_view, LAYOUT_LAYOUTPERMISSIONHINTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTPERMISSIONHINTVIEW: {
          // The tag must match this string exactly, including the _0 suffix. Any other non-null
          // tag on a view whose layout id matches throws IllegalArgumentException instead of
          // returning null.
          if ("layout/layout_permission_hint_view_0".equals(tag)) {
            return new LayoutPermissionHintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission_hint_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout, only the first
    // view's tag is checked, and the method still returns null because no case here builds a
    // multi-root binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, which is not a valid Android resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_permission_hint_view_0", R.layout.layout_permission_hint_view);
    }
  }
}
