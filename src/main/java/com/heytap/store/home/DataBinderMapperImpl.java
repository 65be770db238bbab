/*
 * Maps Android layout resource ids and view tags to the data binding classes of this package's
 * layouts, under the androidx DataBinderMapper contract. A layout resource id is first turned into
 * a small local id from 1 to 59 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits those
 * ids into blocks of 50 and hands each block to internalGetViewDataBinding0 or
 * internalGetViewDataBinding1, which compare the root view's tag with the expected tag and
 * construct the matching binding. getLayoutId runs the reverse path from a tag string to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id
 * into its name through InnerBrLookup. All tables are static, filled once in static initializers
 * and only read afterwards, while collectDependencies returns mapper instances from other packages
 * as this mapper's dependencies.
 */
package com.heytap.store.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.databinding.BindDeviceAwardDapterItemBindingImpl;
import com.heytap.store.home.databinding.BindDeviceAwardDialogLayoutBindingImpl;
import com.heytap.store.home.databinding.BottomTipLayoutBindingImpl;
import com.heytap.store.home.databinding.CouponAdapterItemBindingImpl;
import com.heytap.store.home.databinding.CouponDetailDialogBindingImpl;
import com.heytap.store.home.databinding.CouponDialogBindingImpl;
import com.heytap.store.home.databinding.CouponDialogItemBindingImpl;
import com.heytap.store.home.databinding.CouponItemBindingImpl;
import com.heytap.store.home.databinding.CouponLayoutBindingImpl;
import com.heytap.store.home.databinding.CouponTagItemBindingImpl;
import com.heytap.store.home.databinding.DialogNotifyMeBindingImpl;
import com.heytap.store.home.databinding.DialogNotifyMeSuccessBindingImpl;
import com.heytap.store.home.databinding.DialogPrivacyBindingImpl;
import com.heytap.store.home.databinding.EmptyItemViewBindingImpl;
import com.heytap.store.home.databinding.FragmentHomeSkeletonBindingImpl;
import com.heytap.store.home.databinding.HomeBandFragmentLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeBannerItemBindingImpl;
import com.heytap.store.home.databinding.HomeBannerItemContentBindingImpl;
import com.heytap.store.home.databinding.HomeBannerLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeDialogRoutineBindingImpl;
import com.heytap.store.home.databinding.HomeFragmentLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeItemAdvantagesBindingImpl;
import com.heytap.store.home.databinding.HomeItemAdvantagesItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemBannerBindingImpl;
import com.heytap.store.home.databinding.HomeItemFixedBannerBindingImpl;
import com.heytap.store.home.databinding.HomeItemHorizontalOperateBindingImpl;
import com.heytap.store.home.databinding.HomeItemHorizontalOperateItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemHorizontalOperateListBindingImpl;
import com.heytap.store.home.databinding.HomeItemLanternItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemLanternItemBindingSw720dpImpl;
import com.heytap.store.home.databinding.HomeItemLanternsBindingImpl;
import com.heytap.store.home.databinding.HomeItemMultiGridBindingImpl;
import com.heytap.store.home.databinding.HomeItemMultiGridContentItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemNewHorizontalOperateLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeItemStoreCouponBindingImpl;
import com.heytap.store.home.databinding.HomeItemStoreCouponListBindingImpl;
import com.heytap.store.home.databinding.HomeItemStoreSurpriseItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemStoreSurpriseProductItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemStoreSurpriseProductLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeItemTagBindingImpl;
import com.heytap.store.home.databinding.HomeItemTagItemBindingImpl;
import com.heytap.store.home.databinding.HomeItemTitleBindingImpl;
import com.heytap.store.home.databinding.HomeMultiProductLayoutBindingImpl;
import com.heytap.store.home.databinding.HomeProductItemBindingImpl;
import com.heytap.store.home.databinding.HorizontalOperateItemBindingImpl;
import com.heytap.store.home.databinding.LanternAdapterItemBindingImpl;
import com.heytap.store.home.databinding.LanternLayoutBindingImpl;
import com.heytap.store.home.databinding.LanternViewBindingImpl;
import com.heytap.store.home.databinding.LimitedTimeOfferItemBindingImpl;
import com.heytap.store.home.databinding.LimitedTimeOfferLayoutBindingImpl;
import com.heytap.store.home.databinding.NewBieAdapterItemBindingImpl;
import com.heytap.store.home.databinding.NewBieBindingImpl;
import com.heytap.store.home.databinding.NewBieLayoutBindingImpl;
import com.heytap.store.home.databinding.NewBieWindowBindingImpl;
import com.heytap.store.home.databinding.NpsLayoutBindingImpl;
import com.heytap.store.home.databinding.SlideNoticeItemBindingImpl;
import com.heytap.store.home.databinding.SlideNoticeLayoutBindingImpl;
import com.heytap.store.home.databinding.TradeInItemBindingImpl;
import com.heytap.store.home.databinding.TradeInLayoutBindingImpl;
import com.heytap.store.home.databinding.TradeInProductItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout supported here needs four pieces kept in step: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method chosen by (id - 1) /
 * 50, and a tag entry in InnerLayoutIdLookup. If one is left out, getDataBinder returns null or
 * getLayoutId returns 0 for that layout. The class has no instance fields, so any instance behaves
 * the same on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 without gaps, in alphabetical order of the layout names. 0 is never
   * assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that
   * 0 as "not one of these layouts".
   */
  private static final int LAYOUT_BINDDEVICEAWARDDAPTERITEM = 1;

  private static final int LAYOUT_BINDDEVICEAWARDDIALOGLAYOUT = 2;

  private static final int LAYOUT_BOTTOMTIPLAYOUT = 3;

  private static final int LAYOUT_COUPONADAPTERITEM = 4;

  private static final int LAYOUT_COUPONDETAILDIALOG = 5;

  private static final int LAYOUT_COUPONDIALOG = 6;

  private static final int LAYOUT_COUPONDIALOGITEM = 7;

  private static final int LAYOUT_COUPONITEM = 8;

  private static final int LAYOUT_COUPONLAYOUT = 9;

  private static final int LAYOUT_COUPONTAGITEM = 10;

  private static final int LAYOUT_DIALOGNOTIFYME = 11;

  private static final int LAYOUT_DIALOGNOTIFYMESUCCESS = 12;

  private static final int LAYOUT_DIALOGPRIVACY = 13;

  private static final int LAYOUT_EMPTYITEMVIEW = 14;

  private static final int LAYOUT_FRAGMENTHOMESKELETON = 15;

  private static final int LAYOUT_HOMEBANDFRAGMENTLAYOUT = 16;

  private static final int LAYOUT_HOMEBANNERITEM = 17;

  private static final int LAYOUT_HOMEBANNERITEMCONTENT = 18;

  private static final int LAYOUT_HOMEBANNERLAYOUT = 19;

  private static final int LAYOUT_HOMEDIALOGROUTINE = 20;

  private static final int LAYOUT_HOMEFRAGMENTLAYOUT = 21;

  private static final int LAYOUT_HOMEITEMADVANTAGES = 22;

  private static final int LAYOUT_HOMEITEMADVANTAGESITEM = 23;

  private static final int LAYOUT_HOMEITEMBANNER = 24;

  private static final int LAYOUT_HOMEITEMFIXEDBANNER = 25;

  private static final int LAYOUT_HOMEITEMHORIZONTALOPERATE = 26;

  private static final int LAYOUT_HOMEITEMHORIZONTALOPERATEITEM = 27;

  private static final int LAYOUT_HOMEITEMHORIZONTALOPERATELIST = 28;

  /**
   * Local id 29 is the only layout with two binding classes; its case in
   * internalGetViewDataBinding0 chooses between them by tag.
   */
  private static final int LAYOUT_HOMEITEMLANTERNITEM = 29;

  private static final int LAYOUT_HOMEITEMLANTERNS = 30;

  private static final int LAYOUT_HOMEITEMMULTIGRID = 31;

  private static final int LAYOUT_HOMEITEMMULTIGRIDCONTENTITEM = 32;

  private static final int LAYOUT_HOMEITEMNEWHORIZONTALOPERATELAYOUT = 33;

  private static final int LAYOUT_HOMEITEMSTORECOUPON = 34;

  private static final int LAYOUT_HOMEITEMSTORECOUPONLIST = 35;

  private static final int LAYOUT_HOMEITEMSTORESURPRISEITEM = 36;

  private static final int LAYOUT_HOMEITEMSTORESURPRISEPRODUCTITEM = 37;

  private static final int LAYOUT_HOMEITEMSTORESURPRISEPRODUCTLAYOUT = 38;

  private static final int LAYOUT_HOMEITEMTAG = 39;

  private static final int LAYOUT_HOMEITEMTAGITEM = 40;

  private static final int LAYOUT_HOMEITEMTITLE = 41;

  private static final int LAYOUT_HOMEMULTIPRODUCTLAYOUT = 42;

  private static final int LAYOUT_HOMEPRODUCTITEM = 43;

  private static final int LAYOUT_HORIZONTALOPERATEITEM = 44;

  private static final int LAYOUT_LANTERNADAPTERITEM = 45;

  private static final int LAYOUT_LANTERNLAYOUT = 46;

  private static final int LAYOUT_LANTERNVIEW = 47;

  private static final int LAYOUT_LIMITEDTIMEOFFERITEM = 48;

  private static final int LAYOUT_LIMITEDTIMEOFFERLAYOUT = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_NEWBIE = 50;

  /**
   * Id 51 starts the second block: (51 - 1) / 50 = 1, so this constant and every later one must
   * have its case in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_NEWBIEADAPTERITEM = 51;

  private static final int LAYOUT_NEWBIELAYOUT = 52;

  private static final int LAYOUT_NEWBIEWINDOW = 53;

  private static final int LAYOUT_NPSLAYOUT = 54;

  private static final int LAYOUT_SLIDENOTICEITEM = 55;

  private static final int LAYOUT_SLIDENOTICELAYOUT = 56;

  private static final int LAYOUT_TRADEINITEM = 57;

  private static final int LAYOUT_TRADEINLAYOUT = 58;

  /**
   * 59 is the highest local id and equals the number of layouts; it still falls in block 1 because
   * (59 - 1) / 50 = 1. Ids of 101 and above would give block 2, which getDataBinder has no case
   * for.
   */
  private static final int LAYOUT_TRADEINPRODUCTITEM = 59;

  /**
   * Keyed by the R.layout resource id and valued by the local id above; sized for the 59 entries
   * put in the static block below, so it does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each resource
    // id must appear once, because a second put with the same key replaces the stored local id and
    // leaves the earlier layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_device_award_dapter_item, LAYOUT_BINDDEVICEAWARDDAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_device_award_dialog_layout, LAYOUT_BINDDEVICEAWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tip_layout, LAYOUT_BOTTOMTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_adapter_item, LAYOUT_COUPONADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_detail_dialog, LAYOUT_COUPONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog, LAYOUT_COUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog_item, LAYOUT_COUPONDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item, LAYOUT_COUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_layout, LAYOUT_COUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_tag_item, LAYOUT_COUPONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_me, LAYOUT_DIALOGNOTIFYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_me_success, LAYOUT_DIALOGNOTIFYMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item_view, LAYOUT_EMPTYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_skeleton, LAYOUT_FRAGMENTHOMESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_band_fragment_layout, LAYOUT_HOMEBANDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item_content, LAYOUT_HOMEBANNERITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_layout, LAYOUT_HOMEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dialog_routine, LAYOUT_HOMEDIALOGROUTINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_layout, LAYOUT_HOMEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_advantages, LAYOUT_HOMEITEMADVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_advantages_item, LAYOUT_HOMEITEMADVANTAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_banner, LAYOUT_HOMEITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_fixed_banner, LAYOUT_HOMEITEMFIXEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_horizontal_operate, LAYOUT_HOMEITEMHORIZONTALOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_horizontal_operate_item, LAYOUT_HOMEITEMHORIZONTALOPERATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_horizontal_operate_list, LAYOUT_HOMEITEMHORIZONTALOPERATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_lantern_item, LAYOUT_HOMEITEMLANTERNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_lanterns, LAYOUT_HOMEITEMLANTERNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_multi_grid, LAYOUT_HOMEITEMMULTIGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_multi_grid_content_item, LAYOUT_HOMEITEMMULTIGRIDCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_new_horizontal_operate_layout, LAYOUT_HOMEITEMNEWHORIZONTALOPERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_coupon, LAYOUT_HOMEITEMSTORECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_coupon_list, LAYOUT_HOMEITEMSTORECOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_surprise_item, LAYOUT_HOMEITEMSTORESURPRISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_surprise_product_item, LAYOUT_HOMEITEMSTORESURPRISEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_surprise_product_layout, LAYOUT_HOMEITEMSTORESURPRISEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_tag, LAYOUT_HOMEITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_tag_item, LAYOUT_HOMEITEMTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_title, LAYOUT_HOMEITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_multi_product_layout, LAYOUT_HOMEMULTIPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_item, LAYOUT_HOMEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_operate_item, LAYOUT_HORIZONTALOPERATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantern_adapter_item, LAYOUT_LANTERNADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantern_layout, LAYOUT_LANTERNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantern_view, LAYOUT_LANTERNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limited_time_offer_item, LAYOUT_LIMITEDTIMEOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limited_time_offer_layout, LAYOUT_LIMITEDTIMEOFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bie, LAYOUT_NEWBIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bie_adapter_item, LAYOUT_NEWBIEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bie_layout, LAYOUT_NEWBIELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bie_window, LAYOUT_NEWBIEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_layout, LAYOUT_NPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_notice_item, LAYOUT_SLIDENOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_notice_layout, LAYOUT_SLIDENOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_item, LAYOUT_TRADEINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_layout, LAYOUT_TRADEINLAYOUT);
    // This is the last entry, so the table holds 59 pairs, matching the capacity passed to its
    // constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_product_item, LAYOUT_TRADEINPRODUCTITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is mapped to a local id;
   * an unknown id gives 0, and the method returns null without looking at the view. For a known id
   * the view's tag is required, because each binding class is picked by that tag string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.coupon_item maps to 8 and R.layout.new_bie_window to 53, while any
    // resource id not put in the static block maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means found, since local ids start at 1 and a missing key reads as 0.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, not from any of its children.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException. Otherwise it would reach the per-block
      // methods, where equals would be false and it would surface as an IllegalArgumentException
      // naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division sorts ids into blocks: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 =
      // 0, id 51 gives 50 / 50 = 1, and id 59 gives 58 / 50 = 1. Only blocks 0 and 1 have cases,
      // which covers local ids 1 to 100; any other block index falls out of the switch to the null
      // return.
      switch(methodIndex) {
        case 0: {
          // Block 0 holds ids 1 through 50, from bind_device_award_dapter_item to new_bie.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 holds ids 51 through 59, from new_bie_adapter_item to trade_in_product_item.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id with no local id here, or for a block index that has no case.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. For a known layout id the first view
   * must carry a tag, or a RuntimeException is thrown; every path that does not throw ends by
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the resource id is looked up, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts, with local id 0, skip the tag check entirely, so an untagged array for such
    // a layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to the R.layout resource id. A null tag, or a tag not
   * present in InnerLayoutIdLookup, gives 0 rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both "layout/home_item_lantern_item_0" and "layout-sw720dp/home_item_lantern_item_0" return
    // the same resource id, so the screen-size variant cannot be seen in the result. The first
    // access here triggers InnerLayoutIdLookup's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and this check avoids unboxing null into int,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup: 0 is "_all", 1 is "data", and so on
   * up to 6 for "view". Any other id, negative ones included, yields null because SparseArray.get
   * returns null for a missing key; nothing here replaces that null with a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one fresh mapper per dependency package: the androidx
   * base adapters mapper first, then seven mappers from other packages of the program, eight in
   * all. The capacity of 11 is only an initial array size and neither limits nor pads the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The androidx data binding base adapters mapper goes first; entries keep the order in which
    // they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.businessbase.DataBinderMapperImpl());
    result.add(new com.heytap.store.message.impl.DataBinderMapperImpl());
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.product.DataBinderMapperImpl());
    result.add(new com.heytap.store.service.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.heytap.usercenter.service.DataBinderMapperImpl());
    // Each caller receives its own ArrayList, so changing it does not alter what later calls
    // return.
    return result;
  }

  /**
   * Handles local ids 1 to 50. In each case the tag must equal "layout/<layout name>_0" exactly: a
   * matching tag constructs that layout's binding from the component and view, and any other tag
   * throws IllegalArgumentException naming the layout and showing the tag received. The comparison
   * uses String.equals on the literal, so a tag of another type, such as a non-String object,
   * never matches and throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases run in the same order as the local ids. An id outside 1 to 50 matches no case and
    // reaches the null return below, but getDataBinder does not send one here, because it picked
    // this method from the id.
    switch(localizedLayoutId) {
            // Local id 1, the first case. Example: a root view of bind_device_award_dapter_item
            // with tag "layout/bind_device_award_dapter_item_0" yields a
            // BindDeviceAwardDapterItemBindingImpl, while the same id with tag
            // "layout/coupon_item_0" throws because the id and the tag disagree.
            case LAYOUT_BINDDEVICEAWARDDAPTERITEM: {
                if("layout/bind_device_award_dapter_item_0".equals(tag)) {
                    return new BindDeviceAwardDapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bind_device_award_dapter_item is invalid. Received: " + tag);
            }
            // Each case either returns or throws, so control never falls through into the next
            // case even though no break statement is used.
            case LAYOUT_BINDDEVICEAWARDDIALOGLAYOUT: {
                if("layout/bind_device_award_dialog_layout_0".equals(tag)) {
                    return new BindDeviceAwardDialogLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bind_device_award_dialog_layout is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMTIPLAYOUT: {
                if("layout/bottom_tip_layout_0".equals(tag)) {
                    return new BottomTipLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_tip_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONADAPTERITEM: {
                if("layout/coupon_adapter_item_0".equals(tag)) {
                    return new CouponAdapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_adapter_item is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONDETAILDIALOG: {
                if("layout/coupon_detail_dialog_0".equals(tag)) {
                    return new CouponDetailDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_detail_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONDIALOG: {
                if("layout/coupon_dialog_0".equals(tag)) {
                    return new CouponDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONDIALOGITEM: {
                if("layout/coupon_dialog_item_0".equals(tag)) {
                    return new CouponDialogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_dialog_item is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONITEM: {
                if("layout/coupon_item_0".equals(tag)) {
                    return new CouponItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONLAYOUT: {
                if("layout/coupon_layout_0".equals(tag)) {
                    return new CouponLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COUPONTAGITEM: {
                if("layout/coupon_tag_item_0".equals(tag)) {
                    return new CouponTagItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for coupon_tag_item is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGNOTIFYME: {
                if("layout/dialog_notify_me_0".equals(tag)) {
                    return new DialogNotifyMeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_notify_me is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGNOTIFYMESUCCESS: {
                if("layout/dialog_notify_me_success_0".equals(tag)) {
                    return new DialogNotifyMeSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_notify_me_success is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPRIVACY: {
                if("layout/dialog_privacy_0".equals(tag)) {
                    return new DialogPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            }
            case LAYOUT_EMPTYITEMVIEW: {
                if("layout/empty_item_view_0".equals(tag)) {
                    return new EmptyItemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_item_view is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOMESKELETON: {
                if("layout/fragment_home_skeleton_0".equals(tag)) {
                    return new FragmentHomeSkeletonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_skeleton is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEBANDFRAGMENTLAYOUT: {
                if("layout/home_band_fragment_layout_0".equals(tag)) {
                    return new HomeBandFragmentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_band_fragment_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEBANNERITEM: {
                if("layout/home_banner_item_0".equals(tag)) {
                    return new HomeBannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEBANNERITEMCONTENT: {
                if("layout/home_banner_item_content_0".equals(tag)) {
                    return new HomeBannerItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_banner_item_content is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEBANNERLAYOUT: {
                if("layout/home_banner_layout_0".equals(tag)) {
                    return new HomeBannerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_banner_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEDIALOGROUTINE: {
                if("layout/home_dialog_routine_0".equals(tag)) {
                    return new HomeDialogRoutineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_dialog_routine is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEFRAGMENTLAYOUT: {
                if("layout/home_fragment_layout_0".equals(tag)) {
                    return new HomeFragmentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_fragment_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMADVANTAGES: {
                if("layout/home_item_advantages_0".equals(tag)) {
                    return new HomeItemAdvantagesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_advantages is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMADVANTAGESITEM: {
                if("layout/home_item_advantages_item_0".equals(tag)) {
                    return new HomeItemAdvantagesItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_advantages_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMBANNER: {
                if("layout/home_item_banner_0".equals(tag)) {
                    return new HomeItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_banner is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMFIXEDBANNER: {
                if("layout/home_item_fixed_banner_0".equals(tag)) {
                    return new HomeItemFixedBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_fixed_banner is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMHORIZONTALOPERATE: {
                if("layout/home_item_horizontal_operate_0".equals(tag)) {
                    return new HomeItemHorizontalOperateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_horizontal_operate is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMHORIZONTALOPERATEITEM: {
                if("layout/home_item_horizontal_operate_item_0".equals(tag)) {
                    return new HomeItemHorizontalOperateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_horizontal_operate_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMHORIZONTALOPERATELIST: {
                if("layout/home_item_horizontal_operate_list_0".equals(tag)) {
                    return new HomeItemHorizontalOperateListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_horizontal_operate_list is invalid. Received: " + tag);
            }
            // This is the only layout with two accepted tags. The default folder tag builds
            // HomeItemLanternItemBindingImpl, and the sw720dp folder tag builds
            // HomeItemLanternItemBindingSw720dpImpl, both from local id 29. Android's resource
            // qualifiers decide which file is inflated, and the tag names that folder. Any third
            // tag throws.
            case LAYOUT_HOMEITEMLANTERNITEM: {
                if("layout/home_item_lantern_item_0".equals(tag)) {
                    return new HomeItemLanternItemBindingImpl(component, view);
                }
                // Checked only after the default tag fails to match; the two strings differ in
                // their folder prefix, so at most one of them can match.
                if("layout-sw720dp/home_item_lantern_item_0".equals(tag)) {
                    return new HomeItemLanternItemBindingSw720dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_lantern_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMLANTERNS: {
                if("layout/home_item_lanterns_0".equals(tag)) {
                    return new HomeItemLanternsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_lanterns is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMMULTIGRID: {
                if("layout/home_item_multi_grid_0".equals(tag)) {
                    return new HomeItemMultiGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_multi_grid is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMMULTIGRIDCONTENTITEM: {
                if("layout/home_item_multi_grid_content_item_0".equals(tag)) {
                    return new HomeItemMultiGridContentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_multi_grid_content_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMNEWHORIZONTALOPERATELAYOUT: {
                if("layout/home_item_new_horizontal_operate_layout_0".equals(tag)) {
                    return new HomeItemNewHorizontalOperateLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_new_horizontal_operate_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMSTORECOUPON: {
                if("layout/home_item_store_coupon_0".equals(tag)) {
                    return new HomeItemStoreCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_store_coupon is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMSTORECOUPONLIST: {
                if("layout/home_item_store_coupon_list_0".equals(tag)) {
                    return new HomeItemStoreCouponListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_store_coupon_list is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMSTORESURPRISEITEM: {
                if("layout/home_item_store_surprise_item_0".equals(tag)) {
                    return new HomeItemStoreSurpriseItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_store_surprise_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMSTORESURPRISEPRODUCTITEM: {
                if("layout/home_item_store_surprise_product_item_0".equals(tag)) {
                    return new HomeItemStoreSurpriseProductItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_store_surprise_product_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMSTORESURPRISEPRODUCTLAYOUT: {
                if("layout/home_item_store_surprise_product_layout_0".equals(tag)) {
                    return new HomeItemStoreSurpriseProductLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_store_surprise_product_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMTAG: {
                if("layout/home_item_tag_0".equals(tag)) {
                    return new HomeItemTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_tag is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMTAGITEM: {
                if("layout/home_item_tag_item_0".equals(tag)) {
                    return new HomeItemTagItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_tag_item is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEITEMTITLE: {
                if("layout/home_item_title_0".equals(tag)) {
                    return new HomeItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_title is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEMULTIPRODUCTLAYOUT: {
                if("layout/home_multi_product_layout_0".equals(tag)) {
                    return new HomeMultiProductLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_multi_product_layout is invalid. Received: " + tag);
            }
            case LAYOUT_HOMEPRODUCTITEM: {
                if("layout/home_product_item_0".equals(tag)) {
                    return new HomeProductItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_product_item is invalid. Received: " + tag);
            }
            case LAYOUT_HORIZONTALOPERATEITEM: {
                if("layout/horizontal_operate_item_0".equals(tag)) {
                    return new HorizontalOperateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_operate_item is invalid. Received: " + tag);
            }
            case LAYOUT_LANTERNADAPTERITEM: {
                if("layout/lantern_adapter_item_0".equals(tag)) {
                    return new LanternAdapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lantern_adapter_item is invalid. Received: " + tag);
            }
            case LAYOUT_LANTERNLAYOUT: {
                if("layout/lantern_layout_0".equals(tag)) {
                    return new LanternLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lantern_layout is invalid. Received: " + tag);
            }
            case LAYOUT_LANTERNVIEW: {
                if("layout/lantern_view_0".equals(tag)) {
                    return new LanternViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lantern_view is invalid. Received: " + tag);
            }
            case LAYOUT_LIMITEDTIMEOFFERITEM: {
                if("layout/limited_time_offer_item_0".equals(tag)) {
                    return new LimitedTimeOfferItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for limited_time_offer_item is invalid. Received: " + tag);
            }
            case LAYOUT_LIMITEDTIMEOFFERLAYOUT: {
                if("layout/limited_time_offer_layout_0".equals(tag)) {
                    return new LimitedTimeOfferLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for limited_time_offer_layout is invalid. Received: " + tag);
            }
            // Local id 50 is the last case of this block. new_bie_adapter_item, id 51, sorts right
            // after it but is handled by internalGetViewDataBinding1.
            case LAYOUT_NEWBIE: {
                if("layout/new_bie_0".equals(tag)) {
                    return new NewBieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_bie is invalid. Received: " + tag);
            }
    }
    // Reached only for an id that has no case in this block.
    return null;
  }

  /**
   * Handles local ids 51 to 59 under the same tag rule as internalGetViewDataBinding0. An exact
   * match on "layout/<layout name>_0" builds the binding, and anything else throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Ids 1 to 50 match no case here and fall to the null return. getDataBinder only sends ids
    // whose (id - 1) / 50 equals 1.
    switch(localizedLayoutId) {
            // Local id 51, the first id of this block.
            case LAYOUT_NEWBIEADAPTERITEM: {
                if("layout/new_bie_adapter_item_0".equals(tag)) {
                    return new NewBieAdapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_bie_adapter_item is invalid. Received: " + tag);
            }
            case LAYOUT_NEWBIELAYOUT: {
                if("layout/new_bie_layout_0".equals(tag)) {
                    return new NewBieLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_bie_layout is invalid. Received: " + tag);
            }
            case LAYOUT_NEWBIEWINDOW: {
                if("layout/new_bie_window_0".equals(tag)) {
                    return new NewBieWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_bie_window is invalid. Received: " + tag);
            }
            case LAYOUT_NPSLAYOUT: {
                if("layout/nps_layout_0".equals(tag)) {
                    return new NpsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nps_layout is invalid. Received: " + tag);
            }
            case LAYOUT_SLIDENOTICEITEM: {
                if("layout/slide_notice_item_0".equals(tag)) {
                    return new SlideNoticeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for slide_notice_item is invalid. Received: " + tag);
            }
            case LAYOUT_SLIDENOTICELAYOUT: {
                if("layout/slide_notice_layout_0".equals(tag)) {
                    return new SlideNoticeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for slide_notice_layout is invalid. Received: " + tag);
            }
            case LAYOUT_TRADEINITEM: {
                if("layout/trade_in_item_0".equals(tag)) {
                    return new TradeInItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for trade_in_item is invalid. Received: " + tag);
            }
            case LAYOUT_TRADEINLAYOUT: {
                if("layout/trade_in_layout_0".equals(tag)) {
                    return new TradeInLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for trade_in_layout is invalid. Received: " + tag);
            }
            // Local id 59 is the highest id in the mapper. A layout added after it would get 60
            // and still belong in this method, since (60 - 1) / 50 = 1.
            case LAYOUT_TRADEINPRODUCTITEM: {
                if("layout/trade_in_product_item_0".equals(tag)) {
                    return new TradeInProductItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for trade_in_product_item is invalid. Received: " + tag);
            }
    }
    // Reached only for an id outside 51 to 59.
    return null;
  }

  /**
   * Names of the numbered binding variables, read by convertBrIdToString. As a nested static class
   * it is initialized on first access, so the table is only filled when a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Holds seven entries, keys 0 to 6, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 holds "_all", and the other keys follow the alphabetical order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "entity");
      sKeys.put(4, "handler");
      sKeys.put(5, "util");
      sKeys.put(6, "view");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout resource id. As a nested static
   * class it is filled on the first getLayoutId call with a non-null tag, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 60 entries: one per layout plus a second tag for home_item_lantern_item.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Every key has the form "layout/<name>_0", the same strings the internalGetViewDataBinding
      // methods compare against, so a tag accepted there also resolves here. Keys must be unique,
      // or a later put replaces the earlier resource id.
      sKeys.put("layout/bind_device_award_dapter_item_0", R.layout.bind_device_award_dapter_item);
      sKeys.put("layout/bind_device_award_dialog_layout_0", R.layout.bind_device_award_dialog_layout);
      sKeys.put("layout/bottom_tip_layout_0", R.layout.bottom_tip_layout);
      sKeys.put("layout/coupon_adapter_item_0", R.layout.coupon_adapter_item);
      sKeys.put("layout/coupon_detail_dialog_0", R.layout.coupon_detail_dialog);
      sKeys.put("layout/coupon_dialog_0", R.layout.coupon_dialog);
      sKeys.put("layout/coupon_dialog_item_0", R.layout.coupon_dialog_item);
      sKeys.put("layout/coupon_item_0", R.layout.coupon_item);
      sKeys.put("layout/coupon_layout_0", R.layout.coupon_layout);
      sKeys.put("layout/coupon_tag_item_0", R.layout.coupon_tag_item);
      sKeys.put("layout/dialog_notify_me_0", R.layout.dialog_notify_me);
      sKeys.put("layout/dialog_notify_me_success_0", R.layout.dialog_notify_me_success);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/empty_item_view_0", R.layout.empty_item_view);
      sKeys.put("layout/fragment_home_skeleton_0", R.layout.fragment_home_skeleton);
      sKeys.put("layout/home_band_fragment_layout_0", R.layout.home_band_fragment_layout);
      sKeys.put("layout/home_banner_item_0", R.layout.home_banner_item);
      sKeys.put("layout/home_banner_item_content_0", R.layout.home_banner_item_content);
      sKeys.put("layout/home_banner_layout_0", R.layout.home_banner_layout);
      sKeys.put("layout/home_dialog_routine_0", R.layout.home_dialog_routine);
      sKeys.put("layout/home_fragment_layout_0", R.layout.home_fragment_layout);
      sKeys.put("layout/home_item_advantages_0", R.layout.home_item_advantages);
      sKeys.put("layout/home_item_advantages_item_0", R.layout.home_item_advantages_item);
      sKeys.put("layout/home_item_banner_0", R.layout.home_item_banner);
      sKeys.put("layout/home_item_fixed_banner_0", R.layout.home_item_fixed_banner);
      sKeys.put("layout/home_item_horizontal_operate_0", R.layout.home_item_horizontal_operate);
      sKeys.put("layout/home_item_horizontal_operate_item_0", R.layout.home_item_horizontal_operate_item);
      sKeys.put("layout/home_item_horizontal_operate_list_0", R.layout.home_item_horizontal_operate_list);
      sKeys.put("layout/home_item_lantern_item_0", R.layout.home_item_lantern_item);
      // Second key for the same resource id as the line above. Both tags resolve to
      // R.layout.home_item_lantern_item, which getDataBinder then maps to local id 29.
      sKeys.put("layout-sw720dp/home_item_lantern_item_0", R.layout.home_item_lantern_item);
      sKeys.put("layout/home_item_lanterns_0", R.layout.home_item_lanterns);
      sKeys.put("layout/home_item_multi_grid_0", R.layout.home_item_multi_grid);
      sKeys.put("layout/home_item_multi_grid_content_item_0", R.layout.home_item_multi_grid_content_item);
      sKeys.put("layout/home_item_new_horizontal_operate_layout_0", R.layout.home_item_new_horizontal_operate_layout);
      sKeys.put("layout/home_item_store_coupon_0", R.layout.home_item_store_coupon);
      sKeys.put("layout/home_item_store_coupon_list_0", R.layout.home_item_store_coupon_list);
      sKeys.put("layout/home_item_store_surprise_item_0", R.layout.home_item_store_surprise_item);
      sKeys.put("layout/home_item_store_surprise_product_item_0", R.layout.home_item_store_surprise_product_item);
      sKeys.put("layout/home_item_store_surprise_product_layout_0", R.layout.home_item_store_surprise_product_layout);
      sKeys.put("layout/home_item_tag_0", R.layout.home_item_tag);
      sKeys.put("layout/home_item_tag_item_0", R.layout.home_item_tag_item);
      sKeys.put("layout/home_item_title_0", R.layout.home_item_title);
      sKeys.put("layout/home_multi_product_layout_0", R.layout.home_multi_product_layout);
      sKeys.put("layout/home_product_item_0", R.layout.home_product_item);
      sKeys.put("layout/horizontal_operate_item_0", R.layout.horizontal_operate_item);
      sKeys.put("layout/lantern_adapter_item_0", R.layout.lantern_adapter_item);
      sKeys.put("layout/lantern_layout_0", R.layout.lantern_layout);
      sKeys.put("layout/lantern_view_0", R.layout.lantern_view);
      sKeys.put("layout/limited_time_offer_item_0", R.layout.limited_time_offer_item);
      sKeys.put("layout/limited_time_offer_layout_0", R.layout.limited_time_offer_layout);
      sKeys.put("layout/new_bie_0", R.layout.new_bie);
      sKeys.put("layout/new_bie_adapter_item_0", R.layout.new_bie_adapter_item);
      sKeys.put("layout/new_bie_layout_0", R.layout.new_bie_layout);
      sKeys.put("layout/new_bie_window_0", R.layout.new_bie_window);
      sKeys.put("layout/nps_layout_0", R.layout.nps_layout);
      sKeys.put("layout/slide_notice_item_0", R.layout.slide_notice_item);
      sKeys.put("layout/slide_notice_layout_0", R.layout.slide_notice_layout);
      sKeys.put("layout/trade_in_item_0", R.layout.trade_in_item);
      sKeys.put("layout/trade_in_layout_0", R.layout.trade_in_layout);
      // This is the last entry, so the map holds 60 keys for 59 distinct resource ids.
      sKeys.put("layout/trade_in_product_item_0", R.layout.trade_in_product_item);
    }
  }
}
