/*
 * Maps layout ids and view tags to generated binding classes for this module, and turns binding
 * variable ids back into names. A call first translates the resource layout id to a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds a
 * binding. Layouts that this mapper does not know yield null, and collectDependencies hands such
 * lookups to the listed mappers of other modules.
 */
package com.heytap.store.base.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.databinding.ComponentLoadingHtBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constant for the loading layout; it must be above zero, because the lookup returns 0 for
   * an unknown layout and the callers treat 0 as not handled.
   */
  private static final int LAYOUT_COMPONENTLOADINGHT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_loading_ht, LAYOUT_COMPONENTLOADINGHT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.component_loading_ht (2131558525) maps to 1, while any other id gets
    // the SparseIntArray default of 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTLOADINGHT: {
          // The tag names the layout file and configuration index, so a view inflated from another
          // variant of the layout is rejected instead of being bound wrongly.
          if ("layout/component_loading_ht_0".equals(tag)) {
            return new ComponentLoadingHtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_loading_ht is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array of roots gives null without a lookup; otherwise views[0] is the root
    // whose tag is checked.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper is always included, so lookups this module does not handle can go
    // on to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (BaseRecyclerViewAdapterHelper 3.0.14 from Maven ships no mapper)
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that has no entry, so an unknown id yields null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry and a null tag both give 0, which callers read as no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder classes are loaded only on first use, so each table is filled only when its
   * lookup is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/component_loading_ht_0", R.layout.component_loading_ht);
    }
  }
}
