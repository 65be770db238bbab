package com.oplus.community.sticker;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int arrowSize = 2130968697;

    public static final int colorPopupBackground = 2130969034;

    public static final int cornerRadius = 2130969132;

    public static final int stickerTooltip = 2130971095;

    public static final int verticalOffset = 2130971437;

    private attr() {
    }
  }

  public static final class color {
    public static final int sticker_delete_gradient_center = 2131103178;

    public static final int sticker_delete_gradient_end = 2131103179;

    public static final int sticker_popup_background_color = 2131103180;

    private color() {
    }
  }

  public static final class dimen {
    public static final int emoji_vertical_padding = 2131168046;

    public static final int image_sticker_horizontal_extra_space = 2131168198;

    public static final int image_sticker_item_size = 2131168199;

    public static final int sticker_horizontal_padding = 2131169234;

    public static final int sticker_horizontal_padding_for_export = 2131169235;

    public static final int sticker_panel_min_height = 2131169236;

    public static final int sticker_preview_popup_height = 2131169237;

    public static final int sticker_preview_popup_width = 2131169238;

    public static final int sticker_tooltip_arrow_size = 2131169239;

    public static final int sticker_tooltip_corner_radius = 2131169240;

    public static final int sticker_tooltip_window_z = 2131169241;

    public static final int sticker_vertical_padding = 2131169242;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int sticker_delete_gradient = 2131233080;

    public static final int sticker_image_outline = 2131233081;

    private drawable() {
    }
  }

  public static final class id {
    public static final int button_retry = 2131362122;

    public static final int container = 2131362270;

    public static final int downloading = 2131362416;

    public static final int downloading_error = 2131362417;

    public static final int emoji = 2131362450;

    public static final int image = 2131362688;

    public static final int imageView = 2131362694;

    public static final int image_container = 2131362695;

    public static final int label = 2131362852;

    public static final int progressBar = 2131363327;

    public static final int progressText = 2131363328;

    public static final int stickerGrid = 2131363644;

    public static final int tabLayout = 2131363672;

    public static final int textViewFailed = 2131363716;

    public static final int title = 2131363747;

    public static final int tv_delete_sticker = 2131363855;

    public static final int viewPager2 = 2131364139;

    private id() {
    }
  }

  public static final class layout {
    public static final int emoji_grid_label = 2131558726;

    public static final int emoji_item = 2131558727;

    public static final int layout_sticker_preview = 2131558934;

    public static final int sticker_grid = 2131559133;

    public static final int sticker_grid_label = 2131559134;

    public static final int sticker_item = 2131559135;

    public static final int sticker_panel = 2131559136;

    public static final int tab_layout_emoji_icon = 2131559140;

    public static final int tab_layout_image_icon = 2131559141;

    private layout() {
    }
  }

  public static final class style {
    public static final int Orbit_TextAppearance_Emoji = 2132083406;

    public static final int StickerTabLayoutStyle = 2132083649;

    public static final int StickerTooltip = 2132083650;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] StickerTooltip = { 2130968697, 2130969034, 2130969132, 2130971437 };

    public static final int StickerTooltip_arrowSize = 0;

    public static final int StickerTooltip_colorPopupBackground = 1;

    public static final int StickerTooltip_cornerRadius = 2;

    public static final int StickerTooltip_verticalOffset = 3;

    private styleable() {
    }
  }

  public static final class transition {
    public static final int sticker_tooltip_enter = 2132213761;

    public static final int sticker_tooltip_exit = 2132213762;

    private transition() {
    }
  }
}
