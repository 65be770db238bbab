/*
 * Both lookup tables are empty, so any layout id maps to 0, the tag checks in getDataBinder never
 * fire and both overloads return null. getLayoutId likewise gives 0 for any tag. Only
 * convertBrIdToString has data: it turns BR ids 0 to 48 into property names. Finding a binding is
 * left to the base adapters mapper returned by collectDependencies.
 */
package com.heytap.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to bindings for the sign-in (user) module. It declares no layouts of its own; its BR ids
 * are named for the merged mapper, and lookups go on to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for every id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Never true while the lookup is empty; if it were, the root view would need a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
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
  public int getLayoutId(String tag) {
    // A null tag, or any tag absent from the empty map, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 48 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency searched after this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 49 ids from 0 to 48. The holder class is initialized on first use, when
     * convertBrIdToString reads it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0, _all, is the data binding id that stands for every property of a bound object.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "attachmentUiModel");
      sKeys.put(4, "comment");
      sKeys.put(5, "commentHandler");
      sKeys.put(6, "commentSet");
      sKeys.put(7, "data");
      sKeys.put(8, "dateFormats");
      sKeys.put(9, "deleted");
      sKeys.put(10, "dialog");
      sKeys.put(11, "entity");
      sKeys.put(12, "galleryViewModel");
      sKeys.put(13, "handler");
      sKeys.put(14, "immersionHandler");
      sKeys.put(15, "item");
      sKeys.put(16, "label");
      sKeys.put(17, "loadState");
      sKeys.put(18, "matchScreen");
      sKeys.put(19, "media");
      sKeys.put(20, "mediaSelectionTracker");
      sKeys.put(21, "noticeInfo");
      sKeys.put(22, "numberFormat");
      sKeys.put(23, "onRetry");
      sKeys.put(24, "originalImageSupport");
      sKeys.put(25, "owner");
      sKeys.put(26, "pollOption");
      sKeys.put(27, "pollState");
      sKeys.put(28, "position");
      sKeys.put(29, "productAd");
      sKeys.put(30, "quotable");
      sKeys.put(31, "quoteHandler");
      sKeys.put(32, "reply");
      sKeys.put(33, "selected");
      sKeys.put(34, "shortformPage");
      sKeys.put(35, "showAllButton");
      sKeys.put(36, "showCircleEntrance");
      sKeys.put(37, "sortType");
      sKeys.put(38, "state");
      sKeys.put(39, "states");
      sKeys.put(40, "sticker");
      sKeys.put(41, "threadsError");
      sKeys.put(42, "topic");
      sKeys.put(43, "uiModel");
      sKeys.put(44, "userInfo");
      sKeys.put(45, "util");
      sKeys.put(46, "view");
      sKeys.put(47, "viewHolder");
      sKeys.put(48, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId never finds a tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
