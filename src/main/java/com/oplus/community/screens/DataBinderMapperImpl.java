/*
 * Turns the root view of one of six screens-module layouts into its binding. getDataBinder looks
 * the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag and builds the matching
 * BindingImpl. Ids the lookup doesn't know give null, leaving those layouts to the mappers from
 * collectDependencies. The two inner lookups work in reverse, from variable id to name and from
 * tag to layout id.
 */
package com.oplus.community.screens;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.screens.databinding.ActivityImageGalleryBindingImpl;
import com.oplus.community.screens.databinding.ActivityLargeAvatarBindingImpl;
import com.oplus.community.screens.databinding.ActivitySiteSelectionBindingImpl;
import com.oplus.community.screens.databinding.FragmentSiteSelectionBindingImpl;
import com.oplus.community.screens.databinding.FragmentSplashBindingImpl;
import com.oplus.community.screens.databinding.LayoutGalleryImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the screens module's layouts (by id and root tag) to their binding classes, and defers other
 * layouts to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this module doesn't handle.
   */
  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 1;

  private static final int LAYOUT_ACTIVITYLARGEAVATAR = 2;

  private static final int LAYOUT_ACTIVITYSITESELECTION = 3;

  private static final int LAYOUT_FRAGMENTSITESELECTION = 4;

  private static final int LAYOUT_FRAGMENTSPLASH = 5;

  private static final int LAYOUT_LAYOUTGALLERYIMAGE = 6;

  /**
   * Sized for the six layouts; filled once in the static block below and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_large_avatar, LAYOUT_ACTIVITYLARGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_selection, LAYOUT_ACTIVITYSITESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_site_selection, LAYOUT_FRAGMENTSITESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_image, LAYOUT_LAYOUTGALLERYIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive code means the layout isn't one of this module's, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a recognized layout throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          // The _0 tag is the only one accepted for this layout; a root view with any other tag
          // throws IllegalArgumentException, so the wrong binding class is never built.
          if("layout/activity_image_gallery_0".equals(tag)) {
            return new ActivityImageGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEAVATAR: {
          if("layout/activity_large_avatar_0".equals(tag)) {
            return new ActivityLargeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITESELECTION: {
          if("layout/activity_site_selection_0".equals(tag)) {
            return new ActivitySiteSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSITESELECTION: {
          if("layout/fragment_site_selection_0".equals(tag)) {
            return new FragmentSiteSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYIMAGE: {
          if("layout/layout_gallery_image_0".equals(tag)) {
            return new LayoutGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array gives null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout it only checks the first view's tag; no case here builds a binding from
    // several views, so the result is null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of other modules, for layouts and ids this class doesn't know: the base adapters
    // mapper and the common ui module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, as SparseArray.get does for an absent key; for example, 2 gives
    // "userInfo".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value that marks an unrecognized layout above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Keyed by the BR ids, so every id declared in BR has its name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.uiModel, "uiModel");
      sKeys.put(BR.userInfo, "userInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each accepted _0 tag maps back to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      sKeys.put("layout/activity_large_avatar_0", R.layout.activity_large_avatar);
      sKeys.put("layout/activity_site_selection_0", R.layout.activity_site_selection);
      sKeys.put("layout/fragment_site_selection_0", R.layout.fragment_site_selection);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/layout_gallery_image_0", R.layout.layout_gallery_image);
    }
  }
}
