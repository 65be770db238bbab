/*
 * Resolves layout resource ids and root view tags into this module's binding classes for the
 * data-binding runtime. A layout id is first translated to a small local constant. The root view's
 * tag is then checked, and only then is the matching BindingImpl constructed. Layouts from other
 * modules are left to the mappers returned by collectDependencies. Two string tables support
 * reverse lookups: variable id to name, and tag to layout id.
 */
package com.oplus.community.jsbridge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.jsbridge.databinding.ActivityBrowserBindingImpl;
import com.oplus.community.jsbridge.databinding.FragmentWebBrowserOpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBROWSER = 1;

  private static final int LAYOUT_FRAGMENTWEBBROWSEROP = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2. SparseIntArray.get returns 0
   * for a missing key, which is why no local constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_browser_op, LAYOUT_FRAGMENTWEBBROWSEROP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_web_browser_op gives 2 and the fragment branch is taken,
    // while a layout from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is written on the root when the layout is built with binding support; without it
      // the view cannot be checked against the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          // The tag must equal this exact string; any other value for this layout throws rather
          // than binding a view of the wrong shape.
          if("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBBROWSEROP: {
          if("layout/fragment_web_browser_op_0".equals(tag)) {
            return new FragmentWebBrowserOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_browser_op is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the runtime this mapper does not own the layout, so it goes on to the dependency
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads from InnerBrLookup's own table, for example 3 gives "data". An id that is not in the
    // table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 25 matches the 25 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "data");
      sKeys.put(4, "dateFormats");
      sKeys.put(5, "galleryViewModel");
      sKeys.put(6, "handler");
      sKeys.put(7, "immersionHandler");
      sKeys.put(8, "item");
      sKeys.put(9, "loadState");
      sKeys.put(10, "media");
      sKeys.put(11, "mediaSelectionTracker");
      sKeys.put(12, "noticeInfo");
      sKeys.put(13, "onRetry");
      sKeys.put(14, "originalImageSupport");
      sKeys.put(15, "owner");
      sKeys.put(16, "position");
      sKeys.put(17, "selected");
      sKeys.put(18, "showCircleEntrance");
      sKeys.put(19, "sortType");
      sKeys.put(20, "state");
      sKeys.put(21, "states");
      sKeys.put(22, "topic");
      sKeys.put(23, "viewHolder");
      sKeys.put(24, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_browser_0", com.oplus.community.jsbridge.R.layout.activity_browser);
      sKeys.put("layout/fragment_web_browser_op_0", com.oplus.community.jsbridge.R.layout.fragment_web_browser_op);
    }
  }
}
