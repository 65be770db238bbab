package com.heytap.store.product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.databinding.NpsPopwindowLayoutBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the product module's layout ids and root tags to its binding classes, and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 1;

  private static final int LAYOUT_CATEGORYALLPRODUCTFRAGMENT = 2;

  private static final int LAYOUT_CATEGORYFILTERITEM = 3;

  private static final int LAYOUT_CATEGORYFRAGMENT = 4;

  private static final int LAYOUT_CATEGORYFRAGMENTSKELETON = 5;

  private static final int LAYOUT_CATEGORYMOREFILTERITEM = 6;

  private static final int LAYOUT_CATEGORYPOPWINDOWMOREFILTER = 7;

  private static final int LAYOUT_CATEGORYPRODUCTITEM = 8;

  private static final int LAYOUT_CATEGORYPRODUCTITEMCIRCLE = 9;

  private static final int LAYOUT_CATEGORYPRODUCTITEMNEW = 10;

  private static final int LAYOUT_CATEGORYRECOMMENDBANNERITEM = 11;

  private static final int LAYOUT_CATEGORYSEARCHLAYOUT = 12;

  private static final int LAYOUT_CATEGORYSERIESPRODUCTFRAGMENT = 13;

  private static final int LAYOUT_CATEGORYSERIESPRODUCTITEM = 14;

  private static final int LAYOUT_FRAGMENTNETWORKERRORLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTSKELETON = 16;

  private static final int LAYOUT_FRAGMENTSTATUSLAYOUT = 17;

  private static final int LAYOUT_ITEMFINDFILTERPRODUCT = 18;

  private static final int LAYOUT_ITEMPRODUCTLIST = 19;

  private static final int LAYOUT_ITEMPRODUCTLISTCOLORPICKER = 20;

  private static final int LAYOUT_ITEMPRODUCTLISTTAG = 21;

  private static final int LAYOUT_NPSPOPWINDOWLAYOUT = 22;

  private static final int LAYOUT_SEARCHRECOMMENDPRODUCTITEM = 23;

  private static final int LAYOUT_SEARCHRECOMMENDWORDITEM = 24;

  private static final int LAYOUT_SEARCHRESULTFRAGMENT = 25;

  private static final int LAYOUT_SEARCHRESULTPRODUCTITEM = 26;

  private static final int LAYOUT_TABCATEGORYTITLEITEMVIEW = 27;

  private static final int LAYOUT_WIDGETSEARCHLAYOUT = 28;

  private static final int LAYOUT_WINDOWFINDFILTERPRODUCT = 29;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_all_product_fragment, LAYOUT_CATEGORYALLPRODUCTFRAGMENT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_filter_item, LAYOUT_CATEGORYFILTERITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment_skeleton, LAYOUT_CATEGORYFRAGMENTSKELETON); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_more_filter_item, LAYOUT_CATEGORYMOREFILTERITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_popwindow_more_filter, LAYOUT_CATEGORYPOPWINDOWMOREFILTER); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item, LAYOUT_CATEGORYPRODUCTITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item_circle, LAYOUT_CATEGORYPRODUCTITEMCIRCLE); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item_new, LAYOUT_CATEGORYPRODUCTITEMNEW); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_recommend_banner_item, LAYOUT_CATEGORYRECOMMENDBANNERITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_search_layout, LAYOUT_CATEGORYSEARCHLAYOUT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_series_product_fragment, LAYOUT_CATEGORYSERIESPRODUCTFRAGMENT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_series_product_item, LAYOUT_CATEGORYSERIESPRODUCTITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_error_layout, LAYOUT_FRAGMENTNETWORKERRORLAYOUT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_skeleton, LAYOUT_FRAGMENTPRODUCTLISTSKELETON); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_layout, LAYOUT_FRAGMENTSTATUSLAYOUT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_filter_product, LAYOUT_ITEMFINDFILTERPRODUCT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list_color_picker, LAYOUT_ITEMPRODUCTLISTCOLORPICKER); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list_tag, LAYOUT_ITEMPRODUCTLISTTAG); (joins when its binding compiles)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_popwindow_layout, LAYOUT_NPSPOPWINDOWLAYOUT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_product_item, LAYOUT_SEARCHRECOMMENDPRODUCTITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_word_item, LAYOUT_SEARCHRECOMMENDWORDITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_product_item, LAYOUT_SEARCHRESULTPRODUCTITEM); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_category_title_item_view, LAYOUT_TABCATEGORYTITLEITEMVIEW); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_search_layout, LAYOUT_WIDGETSEARCHLAYOUT); (joins when its binding compiles)
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_find_filter_product, LAYOUT_WINDOWFINDFILTERPRODUCT); (joins when its binding compiles)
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
        case  LAYOUT_NPSPOPWINDOWLAYOUT: {
          if("layout/nps_popwindow_layout_0".equals(tag)) {
            return new NpsPopwindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nps_popwindow_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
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
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.entity, "entity");
      sKeys.put(BR.util, "util");
      sKeys.put(BR.view, "view");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
    // sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list); (joins when its binding compiles)
    // sKeys.put("layout/category_all_product_fragment_0", R.layout.category_all_product_fragment); (joins when its binding compiles)
    // sKeys.put("layout/category_filter_item_0", R.layout.category_filter_item); (joins when its binding compiles)
    // sKeys.put("layout/category_fragment_0", R.layout.category_fragment); (joins when its binding compiles)
    // sKeys.put("layout/category_fragment_skeleton_0", R.layout.category_fragment_skeleton); (joins when its binding compiles)
    // sKeys.put("layout/category_more_filter_item_0", R.layout.category_more_filter_item); (joins when its binding compiles)
    // sKeys.put("layout/category_popwindow_more_filter_0", R.layout.category_popwindow_more_filter); (joins when its binding compiles)
    // sKeys.put("layout/category_product_item_0", R.layout.category_product_item); (joins when its binding compiles)
    // sKeys.put("layout/category_product_item_circle_0", R.layout.category_product_item_circle); (joins when its binding compiles)
    // sKeys.put("layout/category_product_item_new_0", R.layout.category_product_item_new); (joins when its binding compiles)
    // sKeys.put("layout/category_recommend_banner_item_0", R.layout.category_recommend_banner_item); (joins when its binding compiles)
    // sKeys.put("layout/category_search_layout_0", R.layout.category_search_layout); (joins when its binding compiles)
    // sKeys.put("layout/category_series_product_fragment_0", R.layout.category_series_product_fragment); (joins when its binding compiles)
    // sKeys.put("layout/category_series_product_item_0", R.layout.category_series_product_item); (joins when its binding compiles)
    // sKeys.put("layout/fragment_network_error_layout_0", R.layout.fragment_network_error_layout); (joins when its binding compiles)
    // sKeys.put("layout/fragment_product_list_skeleton_0", R.layout.fragment_product_list_skeleton); (joins when its binding compiles)
    // sKeys.put("layout/fragment_status_layout_0", R.layout.fragment_status_layout); (joins when its binding compiles)
    // sKeys.put("layout/item_find_filter_product_0", R.layout.item_find_filter_product); (joins when its binding compiles)
    // sKeys.put("layout/item_product_list_0", R.layout.item_product_list); (joins when its binding compiles)
    // sKeys.put("layout/item_product_list_color_picker_0", R.layout.item_product_list_color_picker); (joins when its binding compiles)
    // sKeys.put("layout/item_product_list_tag_0", R.layout.item_product_list_tag); (joins when its binding compiles)
      sKeys.put("layout/nps_popwindow_layout_0", R.layout.nps_popwindow_layout);
    // sKeys.put("layout/search_recommend_product_item_0", R.layout.search_recommend_product_item); (joins when its binding compiles)
    // sKeys.put("layout/search_recommend_word_item_0", R.layout.search_recommend_word_item); (joins when its binding compiles)
    // sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment); (joins when its binding compiles)
    // sKeys.put("layout/search_result_product_item_0", R.layout.search_result_product_item); (joins when its binding compiles)
    // sKeys.put("layout/tab_category_title_item_view_0", R.layout.tab_category_title_item_view); (joins when its binding compiles)
    // sKeys.put("layout/widget_search_layout_0", R.layout.widget_search_layout); (joins when its binding compiles)
    // sKeys.put("layout/window_find_filter_product_0", R.layout.window_find_filter_product); (joins when its binding compiles)
    }
  }
}
