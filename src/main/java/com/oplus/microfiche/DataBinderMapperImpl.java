/*
 * Maps this module's layout resource ids and view tags to concrete binding classes for the data
 * binding library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local constant. The root view's tag then picks the exact binding class for that layout variant.
 * The reverse lookups, from tag string to layout id and from numeric binding variable id to name,
 * use two nested tables that are filled once in static initializers. Two further mappers are
 * returned as dependencies, so layouts and variables from those libraries can be resolved as well.
 */
package com.oplus.microfiche;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.databinding.CandidateMediaPanelBindingImpl;
import com.oplus.microfiche.databinding.CandidateMediaPanelBindingLandImpl;
import com.oplus.microfiche.databinding.ItemCandidateMediaBindingImpl;
import com.oplus.microfiche.databinding.ItemLoadStateBindingImpl;
import com.oplus.microfiche.databinding.ListItemGifBindingImpl;
import com.oplus.microfiche.databinding.ListItemImageBindingImpl;
import com.oplus.microfiche.databinding.ListItemVideoBindingImpl;
import com.oplus.microfiche.databinding.PreviewItemImageBindingImpl;
import com.oplus.microfiche.databinding.PreviewItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that a layout does not belong to this module.
   */
  private static final int LAYOUT_ALBUMSBOTTOMSHEET = 1;

  private static final int LAYOUT_CANDIDATEMEDIAPANEL = 2;

  private static final int LAYOUT_FRAGMENTGALLERY = 3;

  private static final int LAYOUT_FRAGMENTMEDIAGRID = 4;

  private static final int LAYOUT_FRAGMENTPREVIEW = 5;

  private static final int LAYOUT_ITEMCANDIDATEMEDIA = 6;

  private static final int LAYOUT_ITEMLOADSTATE = 7;

  private static final int LAYOUT_LISTITEMALBUM = 8;

  private static final int LAYOUT_LISTITEMCAMERA = 9;

  private static final int LAYOUT_LISTITEMGIF = 10;

  private static final int LAYOUT_LISTITEMIMAGE = 11;

  private static final int LAYOUT_LISTITEMVIDEO = 12;

  private static final int LAYOUT_PREVIEWITEMIMAGE = 13;

  private static final int LAYOUT_PREVIEWITEMVIDEO = 14;

  /**
   * Capacity 14 matches the fourteen entries put in the static block below. The keys are resource
   * ids, which are neither small nor contiguous, so they are translated to 1..14 for the switch in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout resource id gets exactly one local constant, even candidate_media_panel, which
    // has two tagged variants; the variant is chosen later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.albums_bottom_sheet, LAYOUT_ALBUMSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.candidate_media_panel, LAYOUT_CANDIDATEMEDIAPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_grid, LAYOUT_FRAGMENTMEDIAGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_candidate_media, LAYOUT_ITEMCANDIDATEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_state, LAYOUT_ITEMLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album, LAYOUT_LISTITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_camera, LAYOUT_LISTITEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gif, LAYOUT_LISTITEMGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video, LAYOUT_LISTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item_image, LAYOUT_PREVIEWITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item_video, LAYOUT_PREVIEWITEMVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id not put in the static block yields 0, the test below fails, and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag has the form "layout/<name>_0" or a qualified folder form such as
      // "layout-land/...". Without a tag no binding class can be chosen, so a missing tag is a
      // hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALBUMSBOTTOMSHEET: {
          if("layout/albums_bottom_sheet_0".equals(tag)) {
            return new AlbumsBottomSheetBindingImpl(component, view);
          }
          // A known layout with an unexpected tag is an error rather than null, so a mismatch
          // between the view and the requested layout id surfaces at once.
          throw new IllegalArgumentException("The tag for albums_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CANDIDATEMEDIAPANEL: {
          // candidate_media_panel is the only layout here with two variants. The landscape tag
          // yields the Land binding class and the default folder tag yields the plain one, and
          // both are reached through the same layout id.
          if("layout-land/candidate_media_panel_0".equals(tag)) {
            return new CandidateMediaPanelBindingLandImpl(component, view);
          }
          if("layout/candidate_media_panel_0".equals(tag)) {
            return new CandidateMediaPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for candidate_media_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if("layout/fragment_gallery_0".equals(tag)) {
            // Binding class names do not always follow the layout name. The instance built here is
            // what GalleryFragmentBinding.bind casts to GalleryFragmentBinding.
            return new GalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAGRID: {
          if("layout/fragment_media_grid_0".equals(tag)) {
            return new MediaGridFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if("layout/fragment_preview_0".equals(tag)) {
            return new PreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANDIDATEMEDIA: {
          if("layout/item_candidate_media_0".equals(tag)) {
            return new ItemCandidateMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_candidate_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADSTATE: {
          if("layout/item_load_state_0".equals(tag)) {
            return new ItemLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMALBUM: {
          if("layout/list_item_album_0".equals(tag)) {
            return new AlbumItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCAMERA: {
          if("layout/list_item_camera_0".equals(tag)) {
            // list_item_camera is bound by TakePictureBindingImpl, so a search by layout name
            // alone will not find this class.
            return new TakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGIF: {
          if("layout/list_item_gif_0".equals(tag)) {
            return new ListItemGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGE: {
          if("layout/list_item_image_0".equals(tag)) {
            return new ListItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEO: {
          if("layout/list_item_video_0".equals(tag)) {
            return new ListItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWITEMIMAGE: {
          if("layout/preview_item_image_0".equals(tag)) {
            return new PreviewItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWITEMVIDEO: {
          if("layout/preview_item_video_0".equals(tag)) {
            return new PreviewItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside this module's table; null tells the caller that this mapper does not
    // handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. For a known layout a missing tag still throws;
      // otherwise the method returns null, because no layout here is mapped to a multi-root
      // binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two returned mappers let layouts and variable ids from the base adapters library and the
    // com.oplus.community.common package be resolved; each call builds a fresh list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for any id outside 0..9, so an unknown variable id yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap yields null for a missing key, and this must be checked before unboxing to int,
    // or the unboxing would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the names of the binding variables by numeric id. Id 0, "_all", is the library's id for
   * all variables at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "galleryViewModel");
      sKeys.put(3, "handler");
      sKeys.put(4, "immersionHandler");
      sKeys.put(5, "media");
      sKeys.put(6, "mediaSelectionTracker");
      sKeys.put(7, "originalImageSupport");
      sKeys.put(8, "selected");
      sKeys.put(9, "viewHolder");
    }
  }

  /**
   * Fifteen tag strings map to fourteen layout ids, because both candidate_media_panel tags
   * resolve to the same resource. The capacity argument 15 equals the tag count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/albums_bottom_sheet_0", R.layout.albums_bottom_sheet);
      sKeys.put("layout-land/candidate_media_panel_0", R.layout.candidate_media_panel);
      sKeys.put("layout/candidate_media_panel_0", R.layout.candidate_media_panel);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_media_grid_0", R.layout.fragment_media_grid);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/item_candidate_media_0", R.layout.item_candidate_media);
      sKeys.put("layout/item_load_state_0", R.layout.item_load_state);
      sKeys.put("layout/list_item_album_0", R.layout.list_item_album);
      sKeys.put("layout/list_item_camera_0", R.layout.list_item_camera);
      sKeys.put("layout/list_item_gif_0", R.layout.list_item_gif);
      sKeys.put("layout/list_item_image_0", R.layout.list_item_image);
      sKeys.put("layout/list_item_video_0", R.layout.list_item_video);
      sKeys.put("layout/preview_item_image_0", R.layout.preview_item_image);
      sKeys.put("layout/preview_item_video_0", R.layout.preview_item_video);
    }
  }
}
