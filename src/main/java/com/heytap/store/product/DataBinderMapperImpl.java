/*
 * Data binding calls getDataBinder with a layout id and an inflated root;
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a local number from 1 to 42, the switch
 * checks the root's tag and builds that layout's binding class, and any id missing from the table
 * yields null. getLayoutId works the other way, from tag to resource id, convertBrIdToString names
 * the five BR variables, and collectDependencies adds the base adapters mapper. Adding a layout
 * takes a new constant, a lookup entry, a switch case and a tag entry, all kept in step.
 */
package com.heytap.store.product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.databinding.ActivityProductListBindingImpl;
import com.heytap.store.product.databinding.CategoryAllProductFragmentBindingImpl;
import com.heytap.store.product.databinding.CategoryFilterItemBindingImpl;
import com.heytap.store.product.databinding.CategoryFragmentBindingImpl;
import com.heytap.store.product.databinding.CategoryFragmentSkeletonBindingImpl;
import com.heytap.store.product.databinding.CategoryMoreFilterItemBindingImpl;
import com.heytap.store.product.databinding.CategoryPopwindowMoreFilterBindingImpl;
import com.heytap.store.product.databinding.CategoryProductItemBindingImpl;
import com.heytap.store.product.databinding.CategoryProductItemCircleBindingImpl;
import com.heytap.store.product.databinding.CategoryProductItemNewBindingImpl;
import com.heytap.store.product.databinding.CategoryRecommendBannerItemBindingImpl;
import com.heytap.store.product.databinding.CategorySearchLayoutBindingImpl;
import com.heytap.store.product.databinding.CategorySeriesProductFragmentBindingImpl;
import com.heytap.store.product.databinding.CategorySeriesProductItemBindingImpl;
import com.heytap.store.product.databinding.CategorySortFilterItemBindingImpl;
import com.heytap.store.product.databinding.CategoryTitleItemBindingImpl;
import com.heytap.store.product.databinding.FragmentNetworkErrorLayoutBindingImpl;
import com.heytap.store.product.databinding.FragmentProductListSkeletonBindingImpl;
import com.heytap.store.product.databinding.FragmentStatusLayoutBindingImpl;
import com.heytap.store.product.databinding.ItemFilterTagBindingImpl;
import com.heytap.store.product.databinding.ItemFindFilterOptionProductBindingImpl;
import com.heytap.store.product.databinding.ItemFindFilterProductBindingImpl;
import com.heytap.store.product.databinding.ItemProductListBindingImpl;
import com.heytap.store.product.databinding.ItemProductListColorPickerBindingImpl;
import com.heytap.store.product.databinding.ItemProductListTagBindingImpl;
import com.heytap.store.product.databinding.NpsPopwindowLayoutBindingImpl;
import com.heytap.store.product.databinding.SearchActivityBindingImpl;
import com.heytap.store.product.databinding.SearchAssociationFragmentBindingImpl;
import com.heytap.store.product.databinding.SearchBarBindingImpl;
import com.heytap.store.product.databinding.SearchLayoutBindingImpl;
import com.heytap.store.product.databinding.SearchNoResultTagItemBindingImpl;
import com.heytap.store.product.databinding.SearchPreviewFragmentBindingImpl;
import com.heytap.store.product.databinding.RecentSeenItemBindingImpl;
import com.heytap.store.product.databinding.SearchRecommendProductBindingImpl;
import com.heytap.store.product.databinding.SearchRecommendWordItemBindingImpl;
import com.heytap.store.product.databinding.SearchResultFragmentBindingImpl;
import com.heytap.store.product.databinding.NoSearchResultBindingImpl;
import com.heytap.store.product.databinding.HasSearchResultBindingImpl;
import com.heytap.store.product.databinding.SearchResultProductBindingImpl;
import com.heytap.store.product.databinding.TabCategoryTitleItemViewBindingImpl;
import com.heytap.store.product.databinding.WidgetSearchLayoutBindingImpl;
import com.heytap.store.product.databinding.WindowFindFilterProductBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the product module's layout ids and root tags to its binding classes, and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an absent key, which
   * getDataBinder reads as "not a layout of this module"; they follow the layouts' alphabetical
   * order and need only be distinct and positive.
   */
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

  private static final int LAYOUT_CATEGORYSORTFILTERITEM = 15;

  private static final int LAYOUT_CATEGORYTITLEITEM = 16;

  private static final int LAYOUT_FRAGMENTNETWORKERRORLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTSKELETON = 18;

  private static final int LAYOUT_FRAGMENTSTATUSLAYOUT = 19;

  private static final int LAYOUT_ITEMFILTERTAG = 20;

  private static final int LAYOUT_ITEMFINDFILTEROPTIONPRODUCT = 21;

  private static final int LAYOUT_ITEMFINDFILTERPRODUCT = 22;

  private static final int LAYOUT_ITEMPRODUCTLIST = 23;

  private static final int LAYOUT_ITEMPRODUCTLISTCOLORPICKER = 24;

  private static final int LAYOUT_ITEMPRODUCTLISTTAG = 25;

  private static final int LAYOUT_NPSPOPWINDOWLAYOUT = 26;

  private static final int LAYOUT_SEARCHACTIVITY = 27;

  private static final int LAYOUT_SEARCHASSOCIATIONFRAGMENT = 28;

  private static final int LAYOUT_SEARCHBAR = 29;

  private static final int LAYOUT_SEARCHLAYOUT = 30;

  private static final int LAYOUT_SEARCHNORESULTTAGITEM = 31;

  private static final int LAYOUT_SEARCHPREVIEWFRAGMENT = 32;

  /**
   * Named after the layout search_recent_seen_item, though the class its case builds is
   * RecentSeenItemBindingImpl.
   */
  private static final int LAYOUT_SEARCHRECENTSEENITEM = 33;

  private static final int LAYOUT_SEARCHRECOMMENDPRODUCTITEM = 34;

  private static final int LAYOUT_SEARCHRECOMMENDWORDITEM = 35;

  private static final int LAYOUT_SEARCHRESULTFRAGMENT = 36;

  /**
   * Named after search_result_no_result_layout, whose case builds NoSearchResultBindingImpl.
   */
  private static final int LAYOUT_SEARCHRESULTNORESULTLAYOUT = 37;

  /**
   * Named after search_result_normal_layout, whose case builds HasSearchResultBindingImpl.
   */
  private static final int LAYOUT_SEARCHRESULTNORMALLAYOUT = 38;

  private static final int LAYOUT_SEARCHRESULTPRODUCTITEM = 39;

  private static final int LAYOUT_TABCATEGORYTITLEITEMVIEW = 40;

  private static final int LAYOUT_WIDGETSEARCHLAYOUT = 41;

  private static final int LAYOUT_WINDOWFINDFILTERPRODUCT = 42;

  /**
   * Sized for the 42 layouts below, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Keys are the generated R.layout ids and values the local numbers;
    // R.layout.category_filter_item maps to 3, for example, which selects the third case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_all_product_fragment, LAYOUT_CATEGORYALLPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_filter_item, LAYOUT_CATEGORYFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment_skeleton, LAYOUT_CATEGORYFRAGMENTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_more_filter_item, LAYOUT_CATEGORYMOREFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_popwindow_more_filter, LAYOUT_CATEGORYPOPWINDOWMOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item, LAYOUT_CATEGORYPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item_circle, LAYOUT_CATEGORYPRODUCTITEMCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item_new, LAYOUT_CATEGORYPRODUCTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_recommend_banner_item, LAYOUT_CATEGORYRECOMMENDBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_search_layout, LAYOUT_CATEGORYSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_series_product_fragment, LAYOUT_CATEGORYSERIESPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_series_product_item, LAYOUT_CATEGORYSERIESPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_sort_filter_item, LAYOUT_CATEGORYSORTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_title_item, LAYOUT_CATEGORYTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_error_layout, LAYOUT_FRAGMENTNETWORKERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_skeleton, LAYOUT_FRAGMENTPRODUCTLISTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_layout, LAYOUT_FRAGMENTSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_tag, LAYOUT_ITEMFILTERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_filter_option_product, LAYOUT_ITEMFINDFILTEROPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_filter_product, LAYOUT_ITEMFINDFILTERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list_color_picker, LAYOUT_ITEMPRODUCTLISTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list_tag, LAYOUT_ITEMPRODUCTLISTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_popwindow_layout, LAYOUT_NPSPOPWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_association_fragment, LAYOUT_SEARCHASSOCIATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar, LAYOUT_SEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, LAYOUT_SEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_no_result_tag_item, LAYOUT_SEARCHNORESULTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_preview_fragment, LAYOUT_SEARCHPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recent_seen_item, LAYOUT_SEARCHRECENTSEENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_product_item, LAYOUT_SEARCHRECOMMENDPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_word_item, LAYOUT_SEARCHRECOMMENDWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_no_result_layout, LAYOUT_SEARCHRESULTNORESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_normal_layout, LAYOUT_SEARCHRESULTNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_product_item, LAYOUT_SEARCHRESULTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_category_title_item_view, LAYOUT_TABCATEGORYTITLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_search_layout, LAYOUT_WIDGETSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_find_filter_product, LAYOUT_WINDOWFINDFILTERPRODUCT);
  }

  /**
   * Builds the binding for a single-root view of one of this module's layouts; each call makes a
   * new binding object, and a known layout whose root tag doesn't match throws instead of
   * returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent from the table and reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a root that carries a tag can be matched to its layout, so a view without any tag
      // fails here with RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its layout; any other tag throws
      // IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        // Number 1: only a root tagged "layout/activity_product_list_0" gets
        // ActivityProductListBindingImpl; any other string, even another layout's tag, throws
        // below.
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        // Number 2: the match is exact string equality, so a tag differing only in case still
        // throws.
        case  LAYOUT_CATEGORYALLPRODUCTFRAGMENT: {
          if("layout/category_all_product_fragment_0".equals(tag)) {
            return new CategoryAllProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_all_product_fragment is invalid. Received: " + tag);
        }
        // Number 3, the value traced at the lookup table: a category_filter_item root with its _0
        // tag gets CategoryFilterItemBindingImpl.
        case  LAYOUT_CATEGORYFILTERITEM: {
          if("layout/category_filter_item_0".equals(tag)) {
            return new CategoryFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_item is invalid. Received: " + tag);
        }
        // Number 4: a tag that isn't a String never equals the literal, so it throws too, printed
        // through its toString.
        case  LAYOUT_CATEGORYFRAGMENT: {
          if("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        // Number 5: category_fragment_skeleton goes through the same tag check as every other
        // layout.
        case  LAYOUT_CATEGORYFRAGMENTSKELETON: {
          if("layout/category_fragment_skeleton_0".equals(tag)) {
            return new CategoryFragmentSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment_skeleton is invalid. Received: " + tag);
        }
        // Number 6: a view inflated from another layout but passed with this id fails here,
        // because its tag names the other layout.
        case  LAYOUT_CATEGORYMOREFILTERITEM: {
          if("layout/category_more_filter_item_0".equals(tag)) {
            return new CategoryMoreFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_more_filter_item is invalid. Received: " + tag);
        }
        // Number 7: category_popwindow_more_filter's root must carry its own _0 tag.
        case  LAYOUT_CATEGORYPOPWINDOWMOREFILTER: {
          if("layout/category_popwindow_more_filter_0".equals(tag)) {
            return new CategoryPopwindowMoreFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_popwindow_more_filter is invalid. Received: " + tag);
        }
        // Number 8: category_product_item has two sibling layouts (numbers 9 and 10), each with
        // its own tag and binding class.
        case  LAYOUT_CATEGORYPRODUCTITEM: {
          if("layout/category_product_item_0".equals(tag)) {
            return new CategoryProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_product_item is invalid. Received: " + tag);
        }
        // Number 9: the circle variant of the category product item.
        case  LAYOUT_CATEGORYPRODUCTITEMCIRCLE: {
          if("layout/category_product_item_circle_0".equals(tag)) {
            return new CategoryProductItemCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_product_item_circle is invalid. Received: " + tag);
        }
        // Number 10: the new variant; its tag differs from number 8's only by the _new suffix, and
        // equality keeps them apart.
        case  LAYOUT_CATEGORYPRODUCTITEMNEW: {
          if("layout/category_product_item_new_0".equals(tag)) {
            return new CategoryProductItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_product_item_new is invalid. Received: " + tag);
        }
        // Number 11: category_recommend_banner_item.
        case  LAYOUT_CATEGORYRECOMMENDBANNERITEM: {
          if("layout/category_recommend_banner_item_0".equals(tag)) {
            return new CategoryRecommendBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_recommend_banner_item is invalid. Received: " + tag);
        }
        // Number 12: category_search_layout is separate from search_layout (number 30), and each
        // has its own binding class.
        case  LAYOUT_CATEGORYSEARCHLAYOUT: {
          if("layout/category_search_layout_0".equals(tag)) {
            return new CategorySearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_search_layout is invalid. Received: " + tag);
        }
        // Number 13: category_series_product_fragment.
        case  LAYOUT_CATEGORYSERIESPRODUCTFRAGMENT: {
          if("layout/category_series_product_fragment_0".equals(tag)) {
            return new CategorySeriesProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_series_product_fragment is invalid. Received: " + tag);
        }
        // Number 14: category_series_product_item.
        case  LAYOUT_CATEGORYSERIESPRODUCTITEM: {
          if("layout/category_series_product_item_0".equals(tag)) {
            return new CategorySeriesProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_series_product_item is invalid. Received: " + tag);
        }
        // Number 15: category_sort_filter_item.
        case  LAYOUT_CATEGORYSORTFILTERITEM: {
          if("layout/category_sort_filter_item_0".equals(tag)) {
            return new CategorySortFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sort_filter_item is invalid. Received: " + tag);
        }
        // Number 16: category_title_item, distinct from tab_category_title_item_view (number 40).
        case  LAYOUT_CATEGORYTITLEITEM: {
          if("layout/category_title_item_0".equals(tag)) {
            return new CategoryTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_title_item is invalid. Received: " + tag);
        }
        // Number 17: fragment_network_error_layout.
        case  LAYOUT_FRAGMENTNETWORKERRORLAYOUT: {
          if("layout/fragment_network_error_layout_0".equals(tag)) {
            return new FragmentNetworkErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_error_layout is invalid. Received: " + tag);
        }
        // Number 18: fragment_product_list_skeleton.
        case  LAYOUT_FRAGMENTPRODUCTLISTSKELETON: {
          if("layout/fragment_product_list_skeleton_0".equals(tag)) {
            return new FragmentProductListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_skeleton is invalid. Received: " + tag);
        }
        // Number 19: fragment_status_layout.
        case  LAYOUT_FRAGMENTSTATUSLAYOUT: {
          if("layout/fragment_status_layout_0".equals(tag)) {
            return new FragmentStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status_layout is invalid. Received: " + tag);
        }
        // Number 20: item_filter_tag.
        case  LAYOUT_ITEMFILTERTAG: {
          if("layout/item_filter_tag_0".equals(tag)) {
            return new ItemFilterTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_tag is invalid. Received: " + tag);
        }
        // Number 21: item_find_filter_option_product.
        case  LAYOUT_ITEMFINDFILTEROPTIONPRODUCT: {
          if("layout/item_find_filter_option_product_0".equals(tag)) {
            return new ItemFindFilterOptionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_filter_option_product is invalid. Received: " + tag);
        }
        // Number 22: item_find_filter_product.
        case  LAYOUT_ITEMFINDFILTERPRODUCT: {
          if("layout/item_find_filter_product_0".equals(tag)) {
            return new ItemFindFilterProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_filter_product is invalid. Received: " + tag);
        }
        // Number 23: item_product_list; numbers 24 and 25 are its color-picker and tag siblings.
        case  LAYOUT_ITEMPRODUCTLIST: {
          if("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        // Number 24: item_product_list_color_picker.
        case  LAYOUT_ITEMPRODUCTLISTCOLORPICKER: {
          if("layout/item_product_list_color_picker_0".equals(tag)) {
            return new ItemProductListColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list_color_picker is invalid. Received: " + tag);
        }
        // Number 25: item_product_list_tag.
        case  LAYOUT_ITEMPRODUCTLISTTAG: {
          if("layout/item_product_list_tag_0".equals(tag)) {
            return new ItemProductListTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list_tag is invalid. Received: " + tag);
        }
        // Number 26: nps_popwindow_layout.
        case  LAYOUT_NPSPOPWINDOWLAYOUT: {
          if("layout/nps_popwindow_layout_0".equals(tag)) {
            return new NpsPopwindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nps_popwindow_layout is invalid. Received: " + tag);
        }
        // Number 27: search_activity.
        case  LAYOUT_SEARCHACTIVITY: {
          if("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        // Number 28: search_association_fragment.
        case  LAYOUT_SEARCHASSOCIATIONFRAGMENT: {
          if("layout/search_association_fragment_0".equals(tag)) {
            return new SearchAssociationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_association_fragment is invalid. Received: " + tag);
        }
        // Number 29: search_bar; its tag is also the one getLayoutId's example maps back.
        case  LAYOUT_SEARCHBAR: {
          if("layout/search_bar_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
        }
        // Number 30: search_layout.
        case  LAYOUT_SEARCHLAYOUT: {
          if("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        // Number 31: search_no_result_tag_item.
        case  LAYOUT_SEARCHNORESULTTAGITEM: {
          if("layout/search_no_result_tag_item_0".equals(tag)) {
            return new SearchNoResultTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_no_result_tag_item is invalid. Received: " + tag);
        }
        // Number 32: search_preview_fragment.
        case  LAYOUT_SEARCHPREVIEWFRAGMENT: {
          if("layout/search_preview_fragment_0".equals(tag)) {
            return new SearchPreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_preview_fragment is invalid. Received: " + tag);
        }
        // Number 33: the layout is search_recent_seen_item, but the class built is
        // RecentSeenItemBindingImpl, without the Search prefix.
        case  LAYOUT_SEARCHRECENTSEENITEM: {
          if("layout/search_recent_seen_item_0".equals(tag)) {
            return new RecentSeenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recent_seen_item is invalid. Received: " + tag);
        }
        // Number 34: search_recommend_product_item builds SearchRecommendProductBindingImpl, whose
        // name drops Item.
        case  LAYOUT_SEARCHRECOMMENDPRODUCTITEM: {
          if("layout/search_recommend_product_item_0".equals(tag)) {
            return new SearchRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_product_item is invalid. Received: " + tag);
        }
        // Number 35: search_recommend_word_item.
        case  LAYOUT_SEARCHRECOMMENDWORDITEM: {
          if("layout/search_recommend_word_item_0".equals(tag)) {
            return new SearchRecommendWordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_word_item is invalid. Received: " + tag);
        }
        // Number 36: search_result_fragment.
        case  LAYOUT_SEARCHRESULTFRAGMENT: {
          if("layout/search_result_fragment_0".equals(tag)) {
            return new SearchResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
        }
        // Number 37: search_result_no_result_layout builds NoSearchResultBindingImpl, so looking
        // for a class named after the layout won't find it.
        case  LAYOUT_SEARCHRESULTNORESULTLAYOUT: {
          if("layout/search_result_no_result_layout_0".equals(tag)) {
            return new NoSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_no_result_layout is invalid. Received: " + tag);
        }
        // Number 38: search_result_normal_layout builds HasSearchResultBindingImpl.
        case  LAYOUT_SEARCHRESULTNORMALLAYOUT: {
          if("layout/search_result_normal_layout_0".equals(tag)) {
            return new HasSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_normal_layout is invalid. Received: " + tag);
        }
        // Number 39: search_result_product_item builds SearchResultProductBindingImpl, again
        // without Item.
        case  LAYOUT_SEARCHRESULTPRODUCTITEM: {
          if("layout/search_result_product_item_0".equals(tag)) {
            return new SearchResultProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_product_item is invalid. Received: " + tag);
        }
        // Number 40: tab_category_title_item_view.
        case  LAYOUT_TABCATEGORYTITLEITEMVIEW: {
          if("layout/tab_category_title_item_view_0".equals(tag)) {
            return new TabCategoryTitleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_category_title_item_view is invalid. Received: " + tag);
        }
        // Number 41: widget_search_layout.
        case  LAYOUT_WIDGETSEARCHLAYOUT: {
          if("layout/widget_search_layout_0".equals(tag)) {
            return new WidgetSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_search_layout is invalid. Received: " + tag);
        }
        // Number 42, the last: window_find_filter_product.
        case  LAYOUT_WINDOWFINDFILTERPRODUCT: {
          if("layout/window_find_filter_product_0".equals(tag)) {
            return new WindowFindFilterProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_find_filter_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, that is, layouts of other modules, because
    // every matched case either returns a binding or throws.
    return null;
  }

  /**
   * Both branches return null, so no layout of this module is bound from an array of root views,
   * whether or not the array is empty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Lists the base adapters mapper as the only dependency, so data binding can also consult it for
   * layouts and names this mapper doesn't know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of getDataBinder's tag check: "layout/search_bar_0" gives R.layout.search_bar, and a
   * null or unknown tag gives 0.
   */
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
    // SparseArray.get gives null for any id other than the five listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested class, so its table is built when convertBrIdToString first reads it and not when the
   * mapper loads.
   */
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

  /**
   * The same 42 layouts as the switch, keyed by the exact root tag; as a nested class, the map is
   * built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the same string the matching case compares with, so a tag accepted there maps
      // back to its layout here.
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/category_all_product_fragment_0", R.layout.category_all_product_fragment);
      sKeys.put("layout/category_filter_item_0", R.layout.category_filter_item);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/category_fragment_skeleton_0", R.layout.category_fragment_skeleton);
      sKeys.put("layout/category_more_filter_item_0", R.layout.category_more_filter_item);
      sKeys.put("layout/category_popwindow_more_filter_0", R.layout.category_popwindow_more_filter);
      sKeys.put("layout/category_product_item_0", R.layout.category_product_item);
      sKeys.put("layout/category_product_item_circle_0", R.layout.category_product_item_circle);
      sKeys.put("layout/category_product_item_new_0", R.layout.category_product_item_new);
      sKeys.put("layout/category_recommend_banner_item_0", R.layout.category_recommend_banner_item);
      sKeys.put("layout/category_search_layout_0", R.layout.category_search_layout);
      sKeys.put("layout/category_series_product_fragment_0", R.layout.category_series_product_fragment);
      sKeys.put("layout/category_series_product_item_0", R.layout.category_series_product_item);
      sKeys.put("layout/category_sort_filter_item_0", R.layout.category_sort_filter_item);
      sKeys.put("layout/category_title_item_0", R.layout.category_title_item);
      sKeys.put("layout/fragment_network_error_layout_0", R.layout.fragment_network_error_layout);
      sKeys.put("layout/fragment_product_list_skeleton_0", R.layout.fragment_product_list_skeleton);
      sKeys.put("layout/fragment_status_layout_0", R.layout.fragment_status_layout);
      sKeys.put("layout/item_filter_tag_0", R.layout.item_filter_tag);
      sKeys.put("layout/item_find_filter_option_product_0", R.layout.item_find_filter_option_product);
      sKeys.put("layout/item_find_filter_product_0", R.layout.item_find_filter_product);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/item_product_list_color_picker_0", R.layout.item_product_list_color_picker);
      sKeys.put("layout/item_product_list_tag_0", R.layout.item_product_list_tag);
      sKeys.put("layout/nps_popwindow_layout_0", R.layout.nps_popwindow_layout);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_association_fragment_0", R.layout.search_association_fragment);
      sKeys.put("layout/search_bar_0", R.layout.search_bar);
      sKeys.put("layout/search_layout_0", R.layout.search_layout);
      sKeys.put("layout/search_no_result_tag_item_0", R.layout.search_no_result_tag_item);
      sKeys.put("layout/search_preview_fragment_0", R.layout.search_preview_fragment);
      sKeys.put("layout/search_recent_seen_item_0", R.layout.search_recent_seen_item);
      sKeys.put("layout/search_recommend_product_item_0", R.layout.search_recommend_product_item);
      sKeys.put("layout/search_recommend_word_item_0", R.layout.search_recommend_word_item);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/search_result_no_result_layout_0", R.layout.search_result_no_result_layout);
      sKeys.put("layout/search_result_normal_layout_0", R.layout.search_result_normal_layout);
      sKeys.put("layout/search_result_product_item_0", R.layout.search_result_product_item);
      sKeys.put("layout/tab_category_title_item_view_0", R.layout.tab_category_title_item_view);
      sKeys.put("layout/widget_search_layout_0", R.layout.widget_search_layout);
      sKeys.put("layout/window_find_filter_product_0", R.layout.window_find_filter_product);
    }
  }
}
