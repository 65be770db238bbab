/*
 * Resolves Android layout resource ids to data binding classes for the twenty layouts listed here.
 * It also answers two reverse questions: which layout a root tag string names, and which variable
 * name a numeric binding id has. A layout id first passes through a sparse lookup that turns it
 * into a small local code. A switch then checks the root view's tag and constructs the matching
 * binding from the given component and view. Tag strings map back to layout ids through a hash
 * map, and variable ids map to names through a sparse array; both sit in nested holder classes
 * whose tables fill on first use, and a list of mapper instances from other packages is returned
 * alongside them.
 */
package com.heytap.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.databinding.ActivityCountryRegionBindingImpl;
import com.heytap.usercenter.databinding.ActivityIndiaMessageNotificationBindingImpl;
import com.heytap.usercenter.databinding.ActivityMessageNotificationBindingImpl;
import com.heytap.usercenter.databinding.ActivitySettingBindingImpl;
import com.heytap.usercenter.databinding.DialogEmailUnsubscribeConfirmBindingImpl;
import com.heytap.usercenter.databinding.DialogVipMemberInfoBindingImpl;
import com.heytap.usercenter.databinding.FragmentAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemAllOrdersBindingImpl;
import com.heytap.usercenter.databinding.ItemCountryPickerOptionTestBindingImpl;
import com.heytap.usercenter.databinding.ItemCountryTextViewBindingImpl;
import com.heytap.usercenter.databinding.ItemDeviceBannerContentAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemDeviceBlankAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemGeneralMenuAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemOrderBindingImpl;
import com.heytap.usercenter.databinding.ItemTextViewAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemTopMeAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemTradeInAndBindDeviceAccountBindingImpl;
import com.heytap.usercenter.databinding.ItemTradeInBindingImpl;
import com.heytap.usercenter.databinding.UserCenterMessageNotificationTipBarBindingImpl;
import com.heytap.usercenter.databinding.ViewUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static, so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to the local codes 1 to 20 below, and its capacity of 20 matches the number
   * of puts in the static block. A layout id that was never put here reads back as the
   * SparseIntArray default of 0, which is how getDataBinder tells an unmapped layout from one of
   * its own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  /**
   * Local codes start at 1 rather than 0 because 0 is the lookup's missing-key value. A code of 0
   * would make its layout indistinguishable from an unknown one, and getDataBinder would return
   * null for it. Each code must stay unique and match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYCOUNTRYREGION = 1;

  private static final int LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION = 2;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM = 5;

  private static final int LAYOUT_DIALOGVIPMEMBERINFO = 6;

  private static final int LAYOUT_FRAGMENTACCOUNT = 7;

  private static final int LAYOUT_ITEMALLORDERS = 8;

  private static final int LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST = 9;

  private static final int LAYOUT_ITEMCOUNTRYTEXTVIEW = 10;

  private static final int LAYOUT_ITEMDEVICEBANNERCONTENTACCOUNT = 11;

  private static final int LAYOUT_ITEMDEVICEBLANKACCOUNT = 12;

  private static final int LAYOUT_ITEMGENERALMENUACCOUNT = 13;

  private static final int LAYOUT_ITEMORDER = 14;

  private static final int LAYOUT_ITEMTEXTVIEWACCOUNT = 15;

  private static final int LAYOUT_ITEMTOPMEACCOUNT = 16;

  private static final int LAYOUT_ITEMTRADEIN = 17;

  private static final int LAYOUT_ITEMTRADEINANDBINDDEVICEACCOUNT = 18;

  private static final int LAYOUT_USERCENTERMESSAGENOTIFICATIONTIPBAR = 19;

  private static final int LAYOUT_VIEWUSERINFO = 20;

  static {
    // Adding a layout needs four things: a put here, a constant, a switch case and a tag entry in
    // InnerLayoutIdLookup. Without the put here, the layout reads as code 0 and getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_region, LAYOUT_ACTIVITYCOUNTRYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_india_message_notification, LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notification, LAYOUT_ACTIVITYMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_unsubscribe_confirm, LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_member_info, LAYOUT_DIALOGVIPMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_orders, LAYOUT_ITEMALLORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_picker_option_test, LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_text_view, LAYOUT_ITEMCOUNTRYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_banner_content_account, LAYOUT_ITEMDEVICEBANNERCONTENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_blank_account, LAYOUT_ITEMDEVICEBLANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_menu_account, LAYOUT_ITEMGENERALMENUACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view_account, LAYOUT_ITEMTEXTVIEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_me_account, LAYOUT_ITEMTOPMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in, LAYOUT_ITEMTRADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in_and_bind_device_account, LAYOUT_ITEMTRADEINANDBINDDEVICEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_message_notification_tip_bar, LAYOUT_USERCENTERMESSAGENOTIFICATIONTIPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info, LAYOUT_VIEWUSERINFO);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.item_order
   * looks up to 14 and the switch enters LAYOUT_ITEMORDER. If the root's tag equals
   * "layout/item_order_0", a new ItemOrderBindingImpl wrapping that view is returned; a tag such
   * as "layout/item_order_1" instead throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped here, so views of other
      // layouts never need one. An untagged view of a mapped layout fails with RuntimeException
      // rather than being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTRYREGION: {
          // Putting the literal on the left means equals is called on a String. A tag of another
          // type, such as an Integer, simply fails the match and reaches the throw.
          if("layout/activity_country_region_0".equals(tag)) {
            return new ActivityCountryRegionBindingImpl(component, view);
          }
          // The message includes the received tag so that a mismatch between the inflated view and
          // the layout id can be traced. Every case below follows this same check-then-throw
          // shape.
          throw new IllegalArgumentException("The tag for activity_country_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION: {
          if("layout/activity_india_message_notification_0".equals(tag)) {
            return new ActivityIndiaMessageNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_india_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTIFICATION: {
          if("layout/activity_message_notification_0".equals(tag)) {
            return new ActivityMessageNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM: {
          if("layout/dialog_email_unsubscribe_confirm_0".equals(tag)) {
            return new DialogEmailUnsubscribeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_unsubscribe_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPMEMBERINFO: {
          if("layout/dialog_vip_member_info_0".equals(tag)) {
            return new DialogVipMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLORDERS: {
          if("layout/item_all_orders_0".equals(tag)) {
            return new ItemAllOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST: {
          if("layout/item_country_picker_option_test_0".equals(tag)) {
            return new ItemCountryPickerOptionTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_picker_option_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYTEXTVIEW: {
          if("layout/item_country_text_view_0".equals(tag)) {
            return new ItemCountryTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEBANNERCONTENTACCOUNT: {
          if("layout/item_device_banner_content_account_0".equals(tag)) {
            return new ItemDeviceBannerContentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_banner_content_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEBLANKACCOUNT: {
          if("layout/item_device_blank_account_0".equals(tag)) {
            return new ItemDeviceBlankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_blank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALMENUACCOUNT: {
          if("layout/item_general_menu_account_0".equals(tag)) {
            return new ItemGeneralMenuAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_menu_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEWACCOUNT: {
          if("layout/item_text_view_account_0".equals(tag)) {
            return new ItemTextViewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPMEACCOUNT: {
          if("layout/item_top_me_account_0".equals(tag)) {
            return new ItemTopMeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_me_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEIN: {
          if("layout/item_trade_in_0".equals(tag)) {
            return new ItemTradeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEINANDBINDDEVICEACCOUNT: {
          if("layout/item_trade_in_and_bind_device_account_0".equals(tag)) {
            return new ItemTradeInAndBindDeviceAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_in_and_bind_device_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERMESSAGENOTIFICATIONTIPBAR: {
          if("layout/user_center_message_notification_tip_bar_0".equals(tag)) {
            return new UserCenterMessageNotificationTipBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_message_notification_tip_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERINFO: {
          if("layout/view_user_info_0".equals(tag)) {
            return new ViewUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the codes 1 to 20 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns null
   * before any lookup, and only the first view's tag is checked for presence.
   */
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: for example, "layout/fragment_account_0" returns
   * R.layout.fragment_account. A null tag returns 0 before InnerLayoutIdLookup is touched, so that
   * holder class is not loaded by such a call.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields a null Integer, and returning it directly would throw
    // NullPointerException on unboxing, so it becomes 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, so 44 gives "userInfo". Ids outside 0 to 48 return null,
   * because SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, each holding a fresh instance of every listed mapper. The
   * initial capacity of 11 only sizes the backing array; it neither limits nor pads the list. The
   * first entry is the library's base adapters mapper, followed by mappers from other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.businessbase.DataBinderMapperImpl());
    // result.add(new com.heytap.store.impl.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.service.DataBinderMapperImpl());
    // result.add(new com.heytap.store.web.offline_pkg.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.heytap.usercenter.service.DataBinderMapperImpl());
    // The caller receives the list itself, not an unmodifiable view of it.
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys, because the
   * JVM initializes a nested class on its first active use. Callers that never ask for names never
   * pay for this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 49 covers keys 0 through 48, one per put below. The keys are inserted in
     * ascending order, so each put appends at the end of SparseArray's sorted arrays instead of
     * shifting entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 is "_all", the data binding library's id that stands for every property at once. The
      // remaining names follow in alphabetical order.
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
   * Same lazy holder pattern for tag strings; it is loaded by the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 20 up to a table of 32 buckets with a resize threshold of 24 at
     * the default load factor. The twenty puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys must match the tag literals tested in getDataBinder exactly, including the suffix. A
      // key out of step with those literals makes getLayoutId and getDataBinder disagree about the
      // same layout.
      sKeys.put("layout/activity_country_region_0", R.layout.activity_country_region);
      sKeys.put("layout/activity_india_message_notification_0", R.layout.activity_india_message_notification);
      sKeys.put("layout/activity_message_notification_0", R.layout.activity_message_notification);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/dialog_email_unsubscribe_confirm_0", R.layout.dialog_email_unsubscribe_confirm);
      sKeys.put("layout/dialog_vip_member_info_0", R.layout.dialog_vip_member_info);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/item_all_orders_0", R.layout.item_all_orders);
      sKeys.put("layout/item_country_picker_option_test_0", R.layout.item_country_picker_option_test);
      sKeys.put("layout/item_country_text_view_0", R.layout.item_country_text_view);
      sKeys.put("layout/item_device_banner_content_account_0", R.layout.item_device_banner_content_account);
      sKeys.put("layout/item_device_blank_account_0", R.layout.item_device_blank_account);
      sKeys.put("layout/item_general_menu_account_0", R.layout.item_general_menu_account);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_text_view_account_0", R.layout.item_text_view_account);
      sKeys.put("layout/item_top_me_account_0", R.layout.item_top_me_account);
      sKeys.put("layout/item_trade_in_0", R.layout.item_trade_in);
      sKeys.put("layout/item_trade_in_and_bind_device_account_0", R.layout.item_trade_in_and_bind_device_account);
      sKeys.put("layout/user_center_message_notification_tip_bar_0", R.layout.user_center_message_notification_tip_bar);
      sKeys.put("layout/view_user_info_0", R.layout.view_user_info);
    }
  }
}
