package com.oplus.richtext.editor;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int article_navigation_menu_color = 2131099923;

    public static final int color_percent_10_black = 2131100582;

    public static final int link_text_color = 2131102184;

    public static final int note_menu_normal_color = 2131103032;

    public static final int note_menu_normal_disable_color = 2131103033;

    public static final int rich_toolbar_background = 2131103108;

    public static final int rich_toolbar_disable_color = 2131103109;

    public static final int rich_toolbar_item_bg_actived_color = 2131103110;

    public static final int rich_toolbar_item_bg_actived_color_press = 2131103111;

    public static final int rich_toolbar_item_bg_normal_color_press = 2131103113;

    public static final int rich_toolbar_item_color = 2131103114;

    public static final int rich_toolbar_mark_bg_activation_color = 2131103115;

    public static final int rich_toolbar_mark_bg_disable_color = 2131103116;

    public static final int rich_toolbar_mark_bg_normal_color = 2131103117;

    public static final int rich_toolbar_mark_point_bg_normal_color = 2131103118;

    public static final int rich_toolbar_outline_spot_shadow = 2131103119;

    public static final int rich_toolbar_text_color = 2131103120;

    public static final int toolbar_font_color = 2131103229;

    public static final int toolbar_mark_normal_color = 2131103230;

    public static final int toolbar_menu_bg_color = 2131103231;

    private color() {
    }
  }

  public static final class dimen {
    public static final int common_margin = 2131165468;

    public static final int dp_10 = 2131166914;

    public static final int dp_12 = 2131166937;

    public static final int dp_20 = 2131167027;

    public static final int dp_24 = 2131167072;

    public static final int dp_32 = 2131167161;

    public static final int dp_40 = 2131167250;

    public static final int note_view_nav_tab_height_hide_keyboard = 2131169102;

    public static final int note_view_nav_tab_height_show_keyboard = 2131169103;

    public static final int rich_edit_image_drag_zoom_height = 2131169204;

    public static final int rich_edit_image_drag_zoom_width = 2131169205;

    public static final int rich_edit_image_margin_bottom = 2131169206;

    public static final int rich_edit_image_zoom_limit_height = 2131169207;

    public static final int rich_edit_image_zoom_middle_width = 2131169208;

    public static final int rich_edit_image_zoom_min_width = 2131169209;

    public static final int rich_edit_image_zoom_second_limit_height = 2131169210;

    public static final int rich_editor_max_height = 2131169211;

    public static final int rich_toolbar_nav_height = 2131169212;

    public static final int rich_toolbar_panel_height = 2131169213;

    public static final int toolbar_item_bg_corner_radius = 2131169383;

    public static final int toolbar_item_bg_corner_radius_raw3 = 2131169384;

    public static final int toolbar_item_gap = 2131169385;

    public static final int toolbar_item_height = 2131169386;

    public static final int toolbar_item_height_raw2 = 2131169387;

    public static final int toolbar_item_small_gap = 2131169388;

    public static final int toolbar_menu_bg_radius = 2131169390;

    public static final int toolbar_padding_left = 2131169410;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int article_add_user_selector = 2131231644;

    public static final int article_font_bold_selector = 2131231645;

    public static final int article_font_color_selector = 2131231646;

    public static final int article_font_italic_selector = 2131231647;

    public static final int article_insert_hidden_content_selector = 2131231648;

    public static final int article_insert_image_selector = 2131231649;

    public static final int article_take_photo_selector = 2131231650;

    public static final int color_menu_ic_open_richtext_focus = 2131231832;

    public static final int color_menu_ic_photo_normal = 2131231833;

    public static final int color_menu_ic_photo_normal_disable = 2131231834;

    public static final int color_menu_ic_photo_selector = 2131231835;

    public static final int color_menu_ic_redo_normal = 2131231836;

    public static final int color_menu_ic_redo_normal_disable = 2131231837;

    public static final int color_menu_ic_redo_selector = 2131231838;

    public static final int color_menu_ic_richtext = 2131231839;

    public static final int color_menu_ic_richtext_actived = 2131231840;

    public static final int color_menu_ic_richtext_disable = 2131231841;

    public static final int color_menu_ic_richtext_normal = 2131231842;

    public static final int color_menu_ic_scan_normal = 2131231843;

    public static final int color_menu_ic_scan_normal_disable = 2131231844;

    public static final int color_menu_ic_scan_selector = 2131231845;

    public static final int color_menu_ic_split_normal = 2131231846;

    public static final int color_menu_ic_undo_normal = 2131231847;

    public static final int color_menu_ic_undo_normal_disable = 2131231848;

    public static final int color_menu_ic_undo_selector = 2131231849;

    public static final int color_menu_ic_voice_normal = 2131231850;

    public static final int color_menu_ic_voice_normal_disable = 2131231851;

    public static final int color_menu_ic_voice_selector = 2131231852;

    public static final int color_menu_tab_ic_to_do_normal = 2131231853;

    public static final int color_menu_tab_ic_to_do_normal_disable = 2131231854;

    public static final int color_menu_tab_ic_to_do_selector = 2131231855;

    public static final int color_toolbar_menu_bg = 2131231856;

    public static final int ic_article_add_user_selected = 2131232328;

    public static final int ic_article_font_bold_disable = 2131232329;

    public static final int ic_article_font_bold_normal = 2131232330;

    public static final int ic_article_font_bold_selected = 2131232331;

    public static final int ic_article_font_italic_disable = 2131232332;

    public static final int ic_article_font_italic_normal = 2131232333;

    public static final int ic_article_font_italic_selected = 2131232334;

    public static final int ic_article_font_size_disable = 2131232335;

    public static final int ic_article_font_size_normal = 2131232336;

    public static final int ic_article_font_size_selected = 2131232337;

    public static final int ic_article_insert_hidden_content = 2131232338;

    public static final int ic_article_insert_undo_hidden_content = 2131232342;

    public static final int ic_article_take_photo_disable = 2131232343;

    public static final int ic_article_take_photo_normal = 2131232344;

    public static final int ic_article_tool_panel_disable = 2131232345;

    public static final int ic_article_tool_panel_normal = 2131232346;

    public static final int ic_article_tool_panel_selected = 2131232347;

    public static final int ic_insert_media = 2131232471;

    public static final int ic_rich_text_tool_font_normal = 2131232605;

    public static final int ic_rich_text_tool_font_selected = 2131232606;

    public static final int ic_rich_text_tool_font_selector = 2131232607;

    public static final int selector_article_bg_font_color1 = 2131232923;

    public static final int selector_article_bg_font_color2 = 2131232924;

    public static final int selector_article_bg_font_color3 = 2131232925;

    public static final int selector_article_bg_font_color4 = 2131232926;

    public static final int selector_article_bg_font_color5 = 2131232927;

    public static final int selector_article_bg_font_color6 = 2131232928;

    public static final int selector_toolbar_button_background = 2131232953;

    public static final int shape_article_bg_font_color_normal1 = 2131232958;

    public static final int shape_article_bg_font_color_normal2 = 2131232959;

    public static final int shape_article_bg_font_color_normal3 = 2131232960;

    public static final int shape_article_bg_font_color_normal4 = 2131232961;

    public static final int shape_article_bg_font_color_normal5 = 2131232962;

    public static final int shape_article_bg_font_color_normal6 = 2131232963;

    public static final int shape_article_bg_font_color_press1 = 2131232964;

    public static final int shape_article_bg_font_color_press2 = 2131232965;

    public static final int shape_article_bg_font_color_press3 = 2131232966;

    public static final int shape_article_bg_font_color_press4 = 2131232967;

    public static final int shape_article_bg_font_color_press5 = 2131232968;

    public static final int shape_article_bg_font_color_press6 = 2131232969;

    public static final int toolbar_4_corners_bg = 2131233101;

    public static final int toolbar_4_corners_bg_actived = 2131233102;

    public static final int toolbar_4_corners_bg_actived_press = 2131233103;

    public static final int toolbar_4_corners_bg_normal = 2131233104;

    public static final int toolbar_4_corners_bg_normal_press = 2131233105;

    public static final int toolbar_align_center = 2131233106;

    public static final int toolbar_align_center_actived = 2131233107;

    public static final int toolbar_align_center_disable = 2131233108;

    public static final int toolbar_align_center_normal = 2131233109;

    public static final int toolbar_align_left = 2131233110;

    public static final int toolbar_align_left_actived = 2131233111;

    public static final int toolbar_align_left_disable = 2131233112;

    public static final int toolbar_align_left_normal = 2131233113;

    public static final int toolbar_align_right = 2131233114;

    public static final int toolbar_align_right_activated = 2131233115;

    public static final int toolbar_align_right_disable = 2131233116;

    public static final int toolbar_align_right_normal = 2131233117;

    public static final int toolbar_bold = 2131233118;

    public static final int toolbar_bold_actived = 2131233119;

    public static final int toolbar_bold_disable = 2131233120;

    public static final int toolbar_bold_normal = 2131233121;

    public static final int toolbar_corner_bg = 2131233122;

    public static final int toolbar_corner_bg_actived = 2131233123;

    public static final int toolbar_corner_bg_actived_press = 2131233124;

    public static final int toolbar_corner_bg_normal = 2131233125;

    public static final int toolbar_corner_bg_normal_press = 2131233126;

    public static final int toolbar_corner_bg_special_press = 2131233127;

    public static final int toolbar_corner_special_bg = 2131233128;

    public static final int toolbar_digit = 2131233129;

    public static final int toolbar_digital_actived = 2131233130;

    public static final int toolbar_digital_disable = 2131233131;

    public static final int toolbar_digital_normal = 2131233132;

    public static final int toolbar_divider = 2131233133;

    public static final int toolbar_italic = 2131233134;

    public static final int toolbar_italic_actived = 2131233135;

    public static final int toolbar_italic_disable = 2131233136;

    public static final int toolbar_italic_normal = 2131233137;

    public static final int toolbar_left_corner_bg = 2131233138;

    public static final int toolbar_left_corner_bg_actived = 2131233139;

    public static final int toolbar_left_corner_bg_actived_press = 2131233140;

    public static final int toolbar_left_corner_bg_normal = 2131233141;

    public static final int toolbar_left_corner_bg_normal_press = 2131233142;

    public static final int toolbar_mark = 2131233143;

    public static final int toolbar_mark_actived = 2131233144;

    public static final int toolbar_mark_disable = 2131233145;

    public static final int toolbar_mark_normal = 2131233146;

    public static final int toolbar_no_corner_bg = 2131233147;

    public static final int toolbar_no_corner_bg_actived = 2131233148;

    public static final int toolbar_no_corner_bg_actived_true = 2131233149;

    public static final int toolbar_no_corner_bg_normal = 2131233150;

    public static final int toolbar_no_corner_bg_normal_true = 2131233151;

    public static final int toolbar_point = 2131233152;

    public static final int toolbar_point_actived = 2131233153;

    public static final int toolbar_point_disable = 2131233154;

    public static final int toolbar_point_normal = 2131233155;

    public static final int toolbar_right_corner_bg = 2131233156;

    public static final int toolbar_right_corner_bg_actived = 2131233157;

    public static final int toolbar_right_corner_bg_actived_press = 2131233158;

    public static final int toolbar_right_corner_bg_normal = 2131233159;

    public static final int toolbar_right_corner_bg_normal_press = 2131233160;

    public static final int toolbar_strike_through = 2131233161;

    public static final int toolbar_strike_through_actived = 2131233162;

    public static final int toolbar_strike_through_disable = 2131233163;

    public static final int toolbar_strike_through_normal = 2131233164;

    public static final int toolbar_underline = 2131233165;

    public static final int toolbar_underline_actived = 2131233166;

    public static final int toolbar_underline_disable = 2131233167;

    public static final int toolbar_underline_normal = 2131233168;

    private drawable() {
    }
  }

  public static final class id {
    public static final int article_rich_navigation_tool_bar = 2131361955;

    public static final int article_rich_navigation_tool_layout = 2131361956;

    public static final int btn_align_bullet = 2131362055;

    public static final int btn_align_center = 2131362056;

    public static final int btn_align_left = 2131362057;

    public static final int btn_align_number = 2131362058;

    public static final int btn_align_right = 2131362059;

    public static final int btn_bold = 2131362061;

    public static final int btn_color_1 = 2131362063;

    public static final int btn_color_2 = 2131362064;

    public static final int btn_color_3 = 2131362065;

    public static final int btn_color_4 = 2131362066;

    public static final int btn_color_5 = 2131362067;

    public static final int btn_color_6 = 2131362068;

    public static final int btn_divider = 2131362073;

    public static final int btn_font_default = 2131362078;

    public static final int btn_font_large = 2131362079;

    public static final int btn_font_medium = 2131362080;

    public static final int btn_font_small = 2131362081;

    public static final int btn_italic = 2131362084;

    public static final int btn_strike_through = 2131362095;

    public static final int btn_under_line = 2131362097;

    public static final int font_color_layout = 2131362600;

    public static final int font_size_layout = 2131362601;

    public static final int font_style_layout = 2131362602;

    public static final int iv_edit_font = 2131362769;

    public static final int iv_insert_link = 2131362785;

    public static final int iv_insert_media = 2131362786;

    public static final int iv_insert_sticker = 2131362787;

    public static final int iv_insert_user = 2131362788;

    public static final int iv_more = 2131362809;

    public static final int layout_topic_selector = 2131362878;

    public static final int paragraph_list_style_layout = 2131363239;

    public static final int paragraph_style_layout = 2131363240;

    public static final int richToolBar = 2131363425;

    public static final int row2_layout = 2131363456;

    public static final int rv_feature = 2131363464;

    public static final int stickerPanelView = 2131363645;

    private id() {
    }
  }

  public static final class layout {
    public static final int article_rich_menu_bar_layout = 2131558465;

    public static final int article_rich_toolbar_layout = 2131558466;

    public static final int include_layout_font_color = 2131558807;

    public static final int include_layout_font_size = 2131558808;

    public static final int include_layout_font_style = 2131558809;

    public static final int include_layout_paragraph_list_style = 2131558810;

    public static final int include_layout_paragraph_style = 2131558811;

    private layout() {
    }
  }

  public static final class string {
    public static final int apply_too_many_styles_toast_tips = 2132017240;

    public static final int rich_note_at_people = 2132018519;

    public static final int rich_note_insert_photo = 2132018520;

    public static final int rich_note_redo = 2132018522;

    public static final int rich_note_scan_document = 2132018523;

    public static final int rich_note_text_style = 2132018524;

    public static final int rich_note_text_style_bold = 2132018525;

    public static final int rich_note_text_style_dit_symbol = 2132018526;

    public static final int rich_note_text_style_italic = 2132018527;

    public static final int rich_note_text_style_number_symbol = 2132018528;

    public static final int rich_note_text_style_paragraph_center = 2132018529;

    public static final int rich_note_text_style_paragraph_left = 2132018530;

    public static final int rich_note_text_style_paragraph_right = 2132018531;

    public static final int rich_note_text_style_text_a = 2132018532;

    public static final int rich_note_text_style_text_highlight = 2132018533;

    public static final int rich_note_text_style_text_size = 2132018534;

    public static final int rich_note_text_style_text_size_default = 2132018535;

    public static final int rich_note_text_style_text_size_large = 2132018536;

    public static final int rich_note_text_style_text_size_medium = 2132018537;

    public static final int rich_note_text_style_text_size_small = 2132018538;

    public static final int rich_note_text_style_text_size_super_large = 2132018539;

    public static final int rich_note_text_style_underline = 2132018540;

    public static final int rich_note_to_do = 2132018541;

    public static final int rich_note_undo = 2132018542;

    public static final int rich_note_voice_input = 2132018543;

    private string() {
    }
  }
}
