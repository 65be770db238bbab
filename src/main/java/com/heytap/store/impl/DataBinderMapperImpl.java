/*
 * Maps this module's three layouts to their generated bindings and lists other modules' mappers so
 * lookups for their layouts can be handed on. getDataBinder turns the public layout resource id
 * into a small private case number, then checks the root view's tag before building the binding.
 * getLayoutId turns a tag string into a layout id and convertBrIdToString turns a variable id into
 * its name, using tables built in nested classes.
 */
package com.heytap.store.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.impl.databinding.DialogShareBindingImpl;
import com.heytap.store.impl.databinding.WebviewActivityBindingImpl;
import com.heytap.store.impl.databinding.WebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * that the layout does not belong to this module.
   */
  private static final int LAYOUT_DIALOGSHARE = 1;

  private static final int LAYOUT_WEBVIEWACTIVITY = 2;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 3;

  /**
   * Filled once at class load with the three layout resource ids; a capacity of 3 matches those
   * entries, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not registered above yields 0, which skips the switch and returns null, telling
    // the caller that this mapper does not own the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be checked against the expected layout name, so the call fails
      // here instead of returning a binding for the wrong view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSHARE: {
          // The tag must match this exact string; any other tag raises IllegalArgumentException
          // naming the tag that was received.
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/webview_fragment_0".equals(tag)) {
            return new WebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this module's layouts has a case here, so even a registered layout gets null from
      // this form once its tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper handles another module's layouts; the initial capacity of 10 only presizes
    // the list and does not limit it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (BaseRecyclerViewAdapterHelper 3.0.14 from Maven ships no mapper)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.businessbase.DataBinderMapperImpl());
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.service.DataBinderMapperImpl());
    // result.add(new com.heytap.store.web.offline_pkg.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.oplus.community.shorts.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this check only shortcuts to the 0 that any unknown tag also
    // returns.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so an unknown id returns null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder classes delay building their tables until first use, because Java initializes a
   * class only when it is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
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
      sKeys.put(45, "viewHolder");
      sKeys.put(46, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_share_0", com.heytap.store.impl.R.layout.dialog_share);
      sKeys.put("layout/webview_activity_0", com.heytap.store.impl.R.layout.webview_activity);
      sKeys.put("layout/webview_fragment_0", com.heytap.store.impl.R.layout.webview_fragment);
    }
  }
}
