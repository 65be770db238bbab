/*
 * Resolves this module's layout resources to the binding classes that wrap an inflated view.
 * getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the expected layout variant, and
 * only then builds the binding. getLayoutId does the reverse, from tag string to R.layout id, and
 * convertBrIdToString turns a BR id into its name. collectDependencies lists the mappers of other
 * modules for layouts this one does not own. All tables are filled once in static initializers and
 * only read afterwards.
 */
package com.heytap.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.databinding.ActivityHomeMainBindingImpl;
import com.heytap.store.databinding.ActivitySplashBindingImpl;
import com.heytap.store.databinding.ChooseRegionPopupwindowBindingImpl;
import com.heytap.store.databinding.DialogCountryPickerLayoutBindingImpl;
import com.heytap.store.databinding.EmptyReactFragmentBindingImpl;
// import com.heytap.store.databinding.GetRegisteridActivityBindingImpl;
// import com.heytap.store.databinding.ItemEuCountryPickerBindingImpl;
// import com.heytap.store.databinding.ItemEuSectionTitleBindingImpl;
import com.heytap.store.databinding.SplashGuideBannerItemBindingImpl;
import com.heytap.store.databinding.SplashGuideLayoutBindingImpl;
import com.heytap.store.databinding.WebviewDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "layout not owned here". A new layout needs a fresh value, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYHOMEMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_CHOOSEREGIONPOPUPWINDOW = 3;

  private static final int LAYOUT_DIALOGCOUNTRYPICKERLAYOUT = 4;

  private static final int LAYOUT_EMPTYREACTFRAGMENT = 5;

  private static final int LAYOUT_GETREGISTERIDACTIVITY = 6;

  private static final int LAYOUT_ITEMEUCOUNTRYPICKER = 7;

  private static final int LAYOUT_ITEMEUSECTIONTITLE = 8;

  private static final int LAYOUT_SPLASHGUIDEBANNERITEM = 9;

  private static final int LAYOUT_SPLASHGUIDELAYOUT = 10;

  private static final int LAYOUT_WEBVIEWDIALOGLAYOUT = 11;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; 11 is only the
   * initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_region_popupwindow, LAYOUT_CHOOSEREGIONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_picker_layout, LAYOUT_DIALOGCOUNTRYPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_react_fragment, LAYOUT_EMPTYREACTFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_registerid_activity, LAYOUT_GETREGISTERIDACTIVITY); (joins with its binding)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eu_country_picker, LAYOUT_ITEMEUCOUNTRYPICKER); (joins with its binding)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eu_section_title, LAYOUT_ITEMEUSECTIONTITLE); (joins with its binding)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_guide_banner_item, LAYOUT_SPLASHGUIDEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_guide_layout, LAYOUT_SPLASHGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_dialog_layout, LAYOUT_WEBVIEWDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from another module is not a key here, so get returns 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before choosing a case because each case decides by the tag's exact
      // string, not by the resource id alone.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEMAIN: {
          // The tag must equal this string exactly; any other non-null tag ends in the
          // IllegalArgumentException below, which quotes the received tag. The remaining cases
          // follow the same pattern with their own layout name.
          if ("layout/activity_home_main_0".equals(tag)) {
            return new ActivityHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEREGIONPOPUPWINDOW: {
          if ("layout/choose_region_popupwindow_0".equals(tag)) {
            return new ChooseRegionPopupwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_region_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRYPICKERLAYOUT: {
          if ("layout/dialog_country_picker_layout_0".equals(tag)) {
            return new DialogCountryPickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYREACTFRAGMENT: {
          if ("layout/empty_react_fragment_0".equals(tag)) {
            return new EmptyReactFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_react_fragment is invalid. Received: " + tag);
        }
        // case  LAYOUT_GETREGISTERIDACTIVITY: {
        //   if ("layout/get_registerid_activity_0".equals(tag)) {
        //     return new GetRegisteridActivityBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for get_registerid_activity is invalid. Received: " + tag);
        // }
        // case  LAYOUT_ITEMEUCOUNTRYPICKER: {
        //   if ("layout/item_eu_country_picker_0".equals(tag)) {
        //     return new ItemEuCountryPickerBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for item_eu_country_picker is invalid. Received: " + tag);
        // }
        // case  LAYOUT_ITEMEUSECTIONTITLE: {
        //   if ("layout/item_eu_section_title_0".equals(tag)) {
        //     return new ItemEuSectionTitleBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for item_eu_section_title is invalid. Received: " + tag);
        // }
        case  LAYOUT_SPLASHGUIDEBANNERITEM: {
          if ("layout/splash_guide_banner_item_0".equals(tag)) {
            return new SplashGuideBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_guide_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHGUIDELAYOUT: {
          if ("layout/splash_guide_layout_0".equals(tag)) {
            return new SplashGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWDIALOGLAYOUT: {
          if ("layout/webview_dialog_layout_0".equals(tag)) {
            return new WebviewDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not bind the given layout.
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
      // Only the first root view's tag is checked.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout id the method returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, which also avoids loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map and so 0; for example "layout/splash_guide_layout_0"
    // gives R.layout.splash_guide_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 48 gives "viewModel", while 49 or a
    // negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 19 is only the initial capacity; twelve mappers are added, and a new list with new mapper
    // instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    // The androidx base-adapters mapper comes first, ahead of this app's feature-module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.businessbase.DataBinderMapperImpl());
    result.add(new com.heytap.store.home.DataBinderMapperImpl());
    result.add(new com.heytap.store.impl.DataBinderMapperImpl());
    result.add(new com.heytap.store.message.impl.DataBinderMapperImpl());
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.order.DataBinderMapperImpl());
    result.add(new com.heytap.store.product.DataBinderMapperImpl());
    result.add(new com.heytap.store.service.DataBinderMapperImpl());
    // result.add(new com.heytap.store.user.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.store.web.offline_pkg.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.user.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.usercenter.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.base.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.store.DataBinderMapperImpl());
    // result.add(new com.oppo.store.debugtool.DataBinderMapperImpl()); (joins when that mapper compiles)
    return result;
  }

  /**
   * Nested holder for the BR id to name table. Java initializes it on first access to sKeys, so
   * the table is filled on the first convertBrIdToString call rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 49 covers ids 0 through 48, the same range as the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Each pair must match the BR constant of the same name, or convertBrIdToString reports the
      // wrong variable name.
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

  /**
   * Holder for the tag to R.layout table that getLayoutId reads; like InnerBrLookup, it is filled
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a layout's tag here,
     * its switch case and its INTERNAL_LAYOUT_ID_LOOKUP entry have to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The "_0" suffix is part of each tag string and must match the tag that getDataBinder
      // expects for the same layout.
      sKeys.put("layout/activity_home_main_0", R.layout.activity_home_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/choose_region_popupwindow_0", R.layout.choose_region_popupwindow);
      sKeys.put("layout/dialog_country_picker_layout_0", R.layout.dialog_country_picker_layout);
      sKeys.put("layout/empty_react_fragment_0", R.layout.empty_react_fragment);
      // sKeys.put("layout/get_registerid_activity_0", R.layout.get_registerid_activity); (joins with its binding)
      // sKeys.put("layout/item_eu_country_picker_0", R.layout.item_eu_country_picker); (joins with its binding)
      // sKeys.put("layout/item_eu_section_title_0", R.layout.item_eu_section_title); (joins with its binding)
      sKeys.put("layout/splash_guide_banner_item_0", R.layout.splash_guide_banner_item);
      sKeys.put("layout/splash_guide_layout_0", R.layout.splash_guide_layout);
      sKeys.put("layout/webview_dialog_layout_0", R.layout.webview_dialog_layout);
    }
  }
}
