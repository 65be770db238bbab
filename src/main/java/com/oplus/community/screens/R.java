package com.oplus.community.screens;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int splash_mask_background = 2131233026;

    private drawable() {
    }
  }

  public static final class id {
    public static final int app_bar = 2131361948;

    public static final int bigImageView = 2131362013;

    public static final int buttonMotionPhoto = 2131362104;

    public static final int buttonSkip = 2131362107;

    public static final int cl_site_global = 2131362208;

    public static final int cl_site_selection = 2131362209;

    public static final int cl_site_us = 2131362210;

    public static final int container = 2131362270;

    public static final int guideline2 = 2131362641;

    public static final int image = 2131362688;

    public static final int imageBrand = 2131362689;

    public static final int iv_site_global = 2131362829;

    public static final int iv_site_us = 2131362830;

    public static final int mask = 2131362987;

    public static final int motionPhotoImage = 2131363050;

    public static final int saveToAlbum = 2131363479;

    public static final int showFullImage = 2131363558;

    public static final int splash = 2131363607;

    public static final int state_layout = 2131363633;

    public static final int textGreeting = 2131363709;

    public static final int toolbar = 2131363759;

    public static final int tv_site_global_description = 2131363960;

    public static final int tv_site_global_title = 2131363961;

    public static final int tv_site_selection_confirm = 2131363962;

    public static final int tv_site_selection_title = 2131363963;

    public static final int tv_site_us_description = 2131363964;

    public static final int tv_site_us_title = 2131363965;

    public static final int user_avatar = 2131364097;

    public static final int viewPager = 2131364138;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_image_gallery = 2131558441;

    public static final int activity_large_avatar = 2131558443;

    public static final int activity_site_selection = 2131558451;

    public static final int activity_splash = 2131558452;

    public static final int fragment_site_selection = 2131558769;

    public static final int fragment_splash = 2131558770;

    public static final int layout_gallery_image = 2131558891;

    private layout() {
    }
  }
}
