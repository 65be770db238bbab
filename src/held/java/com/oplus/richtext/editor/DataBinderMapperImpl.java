/*
 * Maps Android data binding layout ids and view tags to binding objects for this module's single
 * layout, the article rich toolbar. getDataBinder turns a resource layout id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds
 * ArticleRichToolbarLayoutBindingImpl. collectDependencies hands the data binding library the
 * mappers of four other packages. getLayoutId and convertBrIdToString answer reverse lookups from
 * the two static nested tables, which are filled once at class load.
 */
package com.oplus.richtext.editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.richtext.editor.databinding.ArticleRichToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ARTICLERICHTOOLBARLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_rich_toolbar_layout, LAYOUT_ARTICLERICHTOOLBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout outside the table, such as include_layout_font_color, maps to 0 and skips
    // straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARTICLERICHTOOLBARLAYOUT: {
          // Only this exact tag string is accepted; any other tag on the right layout throws
          // instead of returning null.
          if ("layout/article_rich_toolbar_layout_0".equals(tag)) {
            return new ArticleRichToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_rich_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup, so views[0] is
    // never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even the known layout passes the tag check and then returns
      // null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.ui.DataBinderMapperImpl());
    result.add(new com.oplus.community.sticker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Keys run 0 through 26; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse table from view tag string to layout resource id, read by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/article_rich_toolbar_layout_0", com.oplus.richtext.editor.R.layout.article_rich_toolbar_layout);
    }
  }

  private static class InnerBrLookup {
    /**
     * Table from integer id to property name, read by convertBrIdToString; it holds 27 entries
     * keyed 0 through 26.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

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
      sKeys.put(9, "label");
      sKeys.put(10, "loadState");
      sKeys.put(11, "media");
      sKeys.put(12, "mediaSelectionTracker");
      sKeys.put(13, "noticeInfo");
      sKeys.put(14, "onRetry");
      sKeys.put(15, "originalImageSupport");
      sKeys.put(16, "owner");
      sKeys.put(17, "position");
      sKeys.put(18, "selected");
      sKeys.put(19, "showCircleEntrance");
      sKeys.put(20, "sortType");
      sKeys.put(21, "state");
      sKeys.put(22, "states");
      sKeys.put(23, "sticker");
      sKeys.put(24, "topic");
      sKeys.put(25, "viewHolder");
      sKeys.put(26, "viewModel");
    }
  }
}
