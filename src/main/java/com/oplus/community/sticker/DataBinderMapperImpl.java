/*
 * Maps this module's seven data-bound layouts to their generated binding classes. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. Reverse lookups turn a tag back into a layout id and a local property
 * id into its name, each through a nested holder class. Unknown layouts yield null, and
 * collectDependencies lists three further mappers.
 */
package com.oplus.community.sticker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.databinding.EmojiGridLabelBindingImpl;
import com.oplus.community.sticker.databinding.EmojiItemBindingImpl;
import com.oplus.community.sticker.databinding.LayoutStickerPreviewBindingImpl;
import com.oplus.community.sticker.databinding.StickerGridBindingImpl;
import com.oplus.community.sticker.databinding.StickerGridLabelBindingImpl;
import com.oplus.community.sticker.databinding.StickerItemBindingImpl;
import com.oplus.community.sticker.databinding.StickerPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_EMOJIGRIDLABEL = 1;

  private static final int LAYOUT_EMOJIITEM = 2;

  private static final int LAYOUT_LAYOUTSTICKERPREVIEW = 3;

  private static final int LAYOUT_STICKERGRID = 4;

  private static final int LAYOUT_STICKERGRIDLABEL = 5;

  private static final int LAYOUT_STICKERITEM = 6;

  private static final int LAYOUT_STICKERPANEL = 7;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants; the capacity of 7 matches the
   * seven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_grid_label, LAYOUT_EMOJIGRIDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_item, LAYOUT_EMOJIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticker_preview, LAYOUT_LAYOUTSTICKERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_grid, LAYOUT_STICKERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_grid_label, LAYOUT_STICKERGRIDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_panel, LAYOUT_STICKERPANEL);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.sticker_item looks up to 6,
   * and a tag of "layout/sticker_item_0" then returns a StickerItemBindingImpl. A layout id not in
   * the table looks up to 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMOJIGRIDLABEL: {
          // The tag must match exactly; otherwise the method throws and puts the received tag in
          // the message.
          if("layout/emoji_grid_label_0".equals(tag)) {
            return new EmojiGridLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_grid_label is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIITEM: {
          if("layout/emoji_item_0".equals(tag)) {
            return new EmojiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTICKERPREVIEW: {
          if("layout/layout_sticker_preview_0".equals(tag)) {
            return new LayoutStickerPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticker_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERGRID: {
          if("layout/sticker_grid_0".equals(tag)) {
            return new StickerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERGRIDLABEL: {
          if("layout/sticker_grid_label_0".equals(tag)) {
            return new StickerGridLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_grid_label is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERITEM: {
          if("layout/sticker_item_0".equals(tag)) {
            return new StickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERPANEL: {
          if("layout/sticker_panel_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array.
            return new StickerPanelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for sticker_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts with several root views; only sticker_panel is handled, so any other known
   * layout returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
        case  LAYOUT_STICKERPANEL: {
          if("layout/sticker_panel_0".equals(tag)) {
            return new StickerPanelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for sticker_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/emoji_item_0" returns R.layout.emoji_item, while a null or
   * unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A miss gives null, which the ternary maps to 0 before it is unboxed.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local property id, or null when InnerBrLookup has no entry, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the 27-entry table is filled only when convertBrIdToString first reads it;
   * Java initialises a nested class on first use.
   */
  private static class InnerBrLookup {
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

  /**
   * Holder for the tag-to-layout map read by getLayoutId, filled on first access. Its keys are the
   * seven tag strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/emoji_grid_label_0", R.layout.emoji_grid_label);
      sKeys.put("layout/emoji_item_0", R.layout.emoji_item);
      sKeys.put("layout/layout_sticker_preview_0", R.layout.layout_sticker_preview);
      sKeys.put("layout/sticker_grid_0", R.layout.sticker_grid);
      sKeys.put("layout/sticker_grid_label_0", R.layout.sticker_grid_label);
      sKeys.put("layout/sticker_item_0", R.layout.sticker_item);
      sKeys.put("layout/sticker_panel_0", R.layout.sticker_panel);
    }
  }
}
