/*
 * Translates Android layout resource ids and root-view tags into the generated binding classes for
 * this module's fifteen layouts, for use by the data binding library. Each getDataBinder overload
 * first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it constructs
 * the binding. getLayoutId works in the reverse direction, from tag to resource id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies supplies the mappers
 * of other modules, and every lookup table is filled in a static initializer and only read
 * afterwards.
 */
package com.heytap.store.message.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.databinding.ActivityMessageBindingImpl;
import com.heytap.store.message.impl.databinding.CustomNavigationTabItemBindingImpl;
import com.heytap.store.message.impl.databinding.DialogNotificationPermissionLayoutBindingImpl;
import com.heytap.store.message.impl.databinding.ItemNotificationMessageBindingImpl;
import com.heytap.store.message.impl.databinding.ItemPromotionMessageBindingImpl;
import com.heytap.store.message.impl.databinding.ItemTitleMessageBindingImpl;
import com.heytap.store.message.impl.databinding.MessageFragmentBindingImpl;
import com.heytap.store.message.impl.databinding.MessageListFragmentBindingImpl;
import com.heytap.store.message.impl.databinding.MessageListFragmentLayoutBindingImpl;
import com.heytap.store.message.impl.databinding.MessageLoginLayoutBindingImpl;
import com.heytap.store.message.impl.databinding.MessageNotificationLayoutBindingImpl;
import com.heytap.store.message.impl.databinding.MessageNotificationTipBarBindingImpl;
import com.heytap.store.message.impl.databinding.MessagePageEmptyBindingImpl;
import com.heytap.store.message.impl.databinding.MessagePromotionLayoutBindingImpl;
import com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers begin at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMESSAGE = 1;

  private static final int LAYOUT_CUSTOMNAVIGATIONTABITEM = 2;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT = 3;

  private static final int LAYOUT_ITEMNOTIFICATIONMESSAGE = 4;

  private static final int LAYOUT_ITEMPROMOTIONMESSAGE = 5;

  private static final int LAYOUT_ITEMTITLEMESSAGE = 6;

  private static final int LAYOUT_MESSAGEFRAGMENT = 7;

  private static final int LAYOUT_MESSAGELISTFRAGMENT = 8;

  private static final int LAYOUT_MESSAGELISTFRAGMENTLAYOUT = 9;

  private static final int LAYOUT_MESSAGELOGINLAYOUT = 10;

  private static final int LAYOUT_MESSAGENOTIFICATIONLAYOUT = 11;

  private static final int LAYOUT_MESSAGENOTIFICATIONTIPBAR = 12;

  private static final int LAYOUT_MESSAGEPAGEEMPTY = 13;

  private static final int LAYOUT_MESSAGEPROMOTIONLAYOUT = 14;

  private static final int LAYOUT_WHATSAPPPROMOTIONLAYOUT = 15;

  /**
   * The table is keyed by R.layout id and holds the LAYOUT_ constants as values. Its capacity of
   * 15 matches the number of puts below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Every layout added here also needs a matching case in the getDataBinder switch and a tag
    // entry in InnerLayoutIdLookup; without them its binding can be neither created nor found by
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_navigation_tab_item, LAYOUT_CUSTOMNAVIGATIONTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission_layout, LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_message, LAYOUT_ITEMNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_message, LAYOUT_ITEMPROMOTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_message, LAYOUT_ITEMTITLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_fragment, LAYOUT_MESSAGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_fragment_layout, LAYOUT_MESSAGELISTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_login_layout, LAYOUT_MESSAGELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notification_layout, LAYOUT_MESSAGENOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notification_tip_bar, LAYOUT_MESSAGENOTIFICATIONTIPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_page_empty, LAYOUT_MESSAGEPAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_promotion_layout, LAYOUT_MESSAGEPROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whatsapp_promotion_layout, LAYOUT_WHATSAPPPROMOTIONLAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.message_fragment looks up to
   * 7, the tag must then equal "layout/message_fragment_0", and a MessageFragmentBindingImpl is
   * returned. A layout id absent from the table looks up to 0 and falls through to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks the root of each binding layout. A view with no tag cannot be matched, so
      // the method fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGE: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast. A tag that is not a String, or that names a different layout, falls through to
          // the exception below.
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNAVIGATIONTABITEM: {
          if("layout/custom_navigation_tab_item_0".equals(tag)) {
            // This binding's constructor takes an array of views, so the lone root is wrapped in a
            // one-element array. The array overload below builds the same binding from an array
            // the caller supplies.
            return new CustomNavigationTabItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for custom_navigation_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT: {
          if("layout/dialog_notification_permission_layout_0".equals(tag)) {
            return new DialogNotificationPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONMESSAGE: {
          if("layout/item_notification_message_0".equals(tag)) {
            return new ItemNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONMESSAGE: {
          if("layout/item_promotion_message_0".equals(tag)) {
            return new ItemPromotionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEMESSAGE: {
          if("layout/item_title_message_0".equals(tag)) {
            return new ItemTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTFRAGMENT: {
          if("layout/message_list_fragment_0".equals(tag)) {
            return new MessageListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTFRAGMENTLAYOUT: {
          if("layout/message_list_fragment_layout_0".equals(tag)) {
            return new MessageListFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELOGINLAYOUT: {
          if("layout/message_login_layout_0".equals(tag)) {
            return new MessageLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENOTIFICATIONLAYOUT: {
          if("layout/message_notification_layout_0".equals(tag)) {
            return new MessageNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENOTIFICATIONTIPBAR: {
          if("layout/message_notification_tip_bar_0".equals(tag)) {
            return new MessageNotificationTipBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_notification_tip_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEPAGEEMPTY: {
          if("layout/message_page_empty_0".equals(tag)) {
            return new MessagePageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEPROMOTIONLAYOUT: {
          if("layout/message_promotion_layout_0".equals(tag)) {
            return new MessagePromotionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_promotion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WHATSAPPPROMOTIONLAYOUT: {
          if("layout/whatsapp_promotion_layout_0".equals(tag)) {
            return new WhatsappPromotionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for whatsapp_promotion_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // layout either returns a binding or throws above.
    return null;
  }

  /**
   * Array form for bindings that are built from several views. A null or empty array returns null
   * before any lookup is made, and only the tag of the first view is checked.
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
      // Only custom_navigation_tab_item accepts a view array here. Any other known layout id
      // leaves the switch without a match and returns null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMNAVIGATIONTABITEM: {
          if("layout/custom_navigation_tab_item_0".equals(tag)) {
            return new CustomNavigationTabItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for custom_navigation_tab_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns the mappers of the modules this one depends on, which the data binding library
   * consults for layouts and variable ids this class does not list. A new list is built on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    // result.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.store.businessbase.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.store.message.service.DataBinderMapperImpl()); (joins when that mapper compiles)
    // result.add(new com.heytap.user.DataBinderMapperImpl()); (joins when that mapper compiles)
    return result;
  }

  /**
   * Reverse lookup, used when only a view's tag is known. For example,
   * "layout/message_page_empty_0" yields R.layout.message_page_empty, while a null or unlisted tag
   * yields 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. SparseArray.get returns null for an id
   * missing from the table, so 3 gives "entity" and 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This is a static holder class, so the JVM builds the table when sKeys is first accessed rather
   * than when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", the id that data binding uses to mean that every property of an
      // observable changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "entity");
      sKeys.put(4, "handler");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads, also initialized on first use. Its
   * keys must match, character for character, the tag strings tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is "layout/" followed by the layout file name and then "_0", the same form that
      // getDataBinder expects on a root view's tag.
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/custom_navigation_tab_item_0", R.layout.custom_navigation_tab_item);
      sKeys.put("layout/dialog_notification_permission_layout_0", R.layout.dialog_notification_permission_layout);
      sKeys.put("layout/item_notification_message_0", R.layout.item_notification_message);
      sKeys.put("layout/item_promotion_message_0", R.layout.item_promotion_message);
      sKeys.put("layout/item_title_message_0", R.layout.item_title_message);
      sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
      sKeys.put("layout/message_list_fragment_0", R.layout.message_list_fragment);
      sKeys.put("layout/message_list_fragment_layout_0", R.layout.message_list_fragment_layout);
      sKeys.put("layout/message_login_layout_0", R.layout.message_login_layout);
      sKeys.put("layout/message_notification_layout_0", R.layout.message_notification_layout);
      sKeys.put("layout/message_notification_tip_bar_0", R.layout.message_notification_tip_bar);
      sKeys.put("layout/message_page_empty_0", R.layout.message_page_empty);
      sKeys.put("layout/message_promotion_layout_0", R.layout.message_promotion_layout);
      sKeys.put("layout/whatsapp_promotion_layout_0", R.layout.whatsapp_promotion_layout);
    }
  }
}
