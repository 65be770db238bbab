package com.heytap.store.base.widget;

public final class R {
  private R() {}

  public static final class anim {
    public static final int activity_close_enter = 2130771980;

    public static final int activity_close_exit = 2130771981;

    public static final int activity_open_enter = 2130771982;

    public static final int activity_open_exit = 2130771983;

    public static final int anim_popup_enter = 2130771989;

    public static final int anim_popup_exit = 2130771990;

    public static final int bottom_hide = 2130772014;

    public static final int bottom_semi_hide = 2130772015;

    public static final int bottom_semi_show = 2130772016;

    public static final int bottom_show = 2130772017;

    public static final int dialog_fade_in = 2130772095;

    public static final int dialog_fade_out = 2130772096;

    public static final int fade_in = 2130772097;

    public static final int fade_in_from_bottom = 2130772098;

    public static final int fade_in_splash = 2130772099;

    public static final int fade_out = 2130772100;

    public static final int fade_out_splash = 2130772101;

    public static final int fade_out_to_bottom = 2130772102;

    public static final int fast_out_extra_slow_in = 2130772103;

    public static final int no_animation = 2130772125;

    public static final int progress_indeterminate_material = 2130772132;

    public static final int progress_indeterminate_rotation_material = 2130772133;

    public static final int slide_in_from_left = 2130772136;

    public static final int slide_in_from_right = 2130772137;

    public static final int slide_out_to_bottom = 2130772138;

    public static final int slide_out_to_left = 2130772139;

    public static final int slide_out_to_right = 2130772140;

    public static final int slide_right_in = 2130772141;

    public static final int slide_right_out = 2130772142;

    public static final int webview_in = 2130772154;

    public static final int webview_out = 2130772155;

    public static final int window_bottom_right_popup_enter = 2130772158;

    public static final int window_bottom_right_popup_exit = 2130772159;

    public static final int window_tip_bottom_left_popup_enter = 2130772160;

    public static final int window_tip_bottom_left_popup_exit = 2130772161;

    public static final int window_tip_bottom_right_popup_enter = 2130772162;

    public static final int window_tip_bottom_right_popup_exit = 2130772163;

    public static final int window_tip_left_popup_enter = 2130772164;

    public static final int window_tip_left_popup_exit = 2130772165;

    public static final int window_tip_top_left_popup_enter = 2130772166;

    public static final int window_tip_top_left_popup_exit = 2130772167;

    public static final int window_tip_top_right_popup_enter = 2130772168;

    public static final int window_tip_top_right_popup_exit = 2130772169;

    private anim() {}
  }

  public static final class animator {
    public static final int webview_in = 2130837550;

    public static final int webview_out = 2130837551;

    private animator() {}
  }

  public static final class attr {
    public static final int preScrollDown = 2130970749;

    public static final int preScrollUp = 2130970750;

    public static final int tabAutoModeBreakpoint = 2130971162;

    public static final int tabDividerColor = 2130971165;

    public static final int tabDividerHeight = 2130971166;

    public static final int tabDividerMarginVertical = 2130971167;

    public static final int tabDividerVisible = 2130971168;

    public static final int tabDividerWidth = 2130971169;

    public static final int tabIconSize = 2130971171;

    public static final int tabIconTextHorizontalSpacing = 2130971172;

    public static final int tabIconTextSpacing = 2130971173;

    public static final int tabIconTextVerticalSpacing = 2130971174;

    public static final int tabLayoutMode = 2130971185;

    public static final int tabTextColor = 2130971200;

    public static final int tabTextColorSelected = 2130971201;

    public static final int tabTextFont = 2130971202;

    public static final int tabTextSize = 2130971203;

    private attr() {}
  }

  public static final class color {
    public static final int colorAccent = 2131100003;

    public static final int colorPrimary = 2131100004;

    public static final int colorPrimaryDark = 2131100005;

    public static final int color_000000 = 2131100006;

    public static final int color_0985FF = 2131100010;

    public static final int color_0F0D0D = 2131100014;

    public static final int color_111111 = 2131100015;

    public static final int color_121212 = 2131100016;

    public static final int color_1977F3 = 2131100020;

    public static final int color_1A000000 = 2131100021;

    public static final int color_1AF8F8F8 = 2131100023;

    public static final int color_1F000000 = 2131100024;

    public static final int color_1F2EC84E = 2131100025;

    public static final int color_262626 = 2131100031;

    public static final int color_2DC84D = 2131100038;

    public static final int color_2EC84E = 2131100039;

    public static final int color_33000000 = 2131100042;

    public static final int color_33999999 = 2131100044;

    public static final int color_40000000 = 2131100047;

    public static final int color_4D000000 = 2131100051;

    public static final int color_4DE5E5E5 = 2131100052;

    public static final int color_666666 = 2131100058;

    public static final int color_7AE5E5E5 = 2131100061;

    public static final int color_80000000 = 2131100063;

    public static final int color_80FFFFFF = 2131100066;

    public static final int color_99000000 = 2131100073;

    public static final int color_999999 = 2131100076;

    public static final int color_99ffffff = 2131100079;

    public static final int color_A8A8A8 = 2131100081;

    public static final int color_B3000000 = 2131100084;

    public static final int color_B8000000 = 2131100087;

    public static final int color_BFBFBF = 2131100090;

    public static final int color_CC000000 = 2131100092;

    public static final int color_D9111111 = 2131100096;

    public static final int color_E0E0E0 = 2131100098;

    public static final int color_EDEDED = 2131100103;

    public static final int color_F2262626 = 2131100108;

    public static final int color_F2F2F2 = 2131100109;

    public static final int color_F34141 = 2131100111;

    public static final int color_F4F4F4 = 2131100113;

    public static final int color_F85C19 = 2131100116;

    public static final int color_FA9C2F = 2131100120;

    public static final int color_FF6712 = 2131100123;

    public static final int color_FFD11F = 2131100124;

    public static final int color_FFF7EE = 2131100126;

    public static final int color_about_us_bg = 2131100128;

    public static final int color_about_us_bottom_text = 2131100129;

    public static final int color_about_us_title_text = 2131100130;

    public static final int color_account_invite_code_bg = 2131100131;

    public static final int color_account_invite_code_input = 2131100132;

    public static final int color_account_invite_code_input_bar_error = 2131100133;

    public static final int color_account_invite_code_input_bar_normal = 2131100134;

    public static final int color_account_invite_code_input_hint = 2131100135;

    public static final int color_account_invite_code_successful_claim_description = 2131100136;

    public static final int color_account_invite_code_text = 2131100137;

    public static final int color_account_invite_friend_available_credit_bg = 2131100138;

    public static final int color_account_invite_friend_available_credit_item_bg = 2131100139;

    public static final int color_account_invite_friend_available_credit_item_divider = 2131100140;

    public static final int color_account_invite_friend_available_credit_item_hint = 2131100141;

    public static final int color_account_invite_friend_available_credit_item_text = 2131100142;

    public static final int color_account_invite_friend_available_credit_pending_bg = 2131100143;

    public static final int color_account_invite_friend_available_credit_pending_hint = 2131100144;

    public static final int color_account_invite_friend_available_credit_pending_title = 2131100145;

    public static final int color_account_invite_friend_available_credit_text = 2131100146;

    public static final int color_account_invite_friend_bg = 2131100147;

    public static final int color_account_invite_friend_button = 2131100148;

    public static final int color_account_invite_friend_code = 2131100149;

    public static final int color_account_invite_friend_content_bg = 2131100150;

    public static final int color_account_invite_friend_copy_hint_bg = 2131100151;

    public static final int color_account_invite_friend_copy_hint_text = 2131100152;

    public static final int color_account_invite_friend_share_bg = 2131100153;

    public static final int color_account_invite_friend_share_divider = 2131100154;

    public static final int color_account_invite_friend_share_title = 2131100155;

    public static final int color_account_invite_friend_text = 2131100156;

    public static final int color_account_notification_bg = 2131100157;

    public static final int color_account_notification_text = 2131100158;

    public static final int color_account_red_cable_progress_bg = 2131100159;

    public static final int color_account_red_cable_progress_indicator = 2131100160;

    public static final int color_account_reward_card_bg = 2131100161;

    public static final int color_account_reward_card_divider = 2131100162;

    public static final int color_account_reward_title_text = 2131100163;

    public static final int color_account_setting_background = 2131100164;

    public static final int color_account_setting_country_region_bg = 2131100165;

    public static final int color_account_setting_logout = 2131100166;

    public static final int color_account_user_level_bg = 2131100167;

    public static final int color_account_user_level_stroke = 2131100168;

    public static final int color_account_user_rcc_button_ripple = 2131100169;

    public static final int color_account_user_rcc_button_stroke = 2131100170;

    public static final int color_account_user_rcc_button_text = 2131100171;

    public static final int color_address_add_hint_bg = 2131100172;

    public static final int color_address_add_hint_text = 2131100173;

    public static final int color_address_add_second_title = 2131100174;

    public static final int color_address_enter_pin_code_back = 2131100175;

    public static final int color_address_select_bg = 2131100176;

    public static final int color_address_select_content_bg = 2131100177;

    public static final int color_address_title = 2131100178;

    public static final int color_article_footer_bg = 2131100180;

    public static final int color_article_footer_button = 2131100181;

    public static final int color_article_footer_button_title = 2131100182;

    public static final int color_article_footer_divider = 2131100183;

    public static final int color_article_relative_things_action = 2131100184;

    public static final int color_article_relative_things_content_bg = 2131100185;

    public static final int color_article_relative_things_desc = 2131100186;

    public static final int color_article_relative_things_dialog_bg = 2131100187;

    public static final int color_article_relative_things_name = 2131100188;

    public static final int color_article_relative_things_price = 2131100189;

    public static final int color_article_relative_things_stroke = 2131100190;

    public static final int color_article_share_bg = 2131100191;

    public static final int color_article_share_copy = 2131100192;

    public static final int color_article_share_divider = 2131100193;

    public static final int color_article_share_text = 2131100194;

    public static final int color_article_topic_bg = 2131100195;

    public static final int color_article_topic_mask = 2131100196;

    public static final int color_article_topic_text = 2131100197;

    public static final int color_campaign_message_content_bg = 2131100221;

    public static final int color_card_bg = 2131100222;

    public static final int color_country_picker_bg = 2131100239;

    public static final int color_country_picker_confirm_bg = 2131100240;

    public static final int color_country_picker_confirm_text = 2131100241;

    public static final int color_country_picker_country = 2131100242;

    public static final int color_country_picker_country_code = 2131100243;

    public static final int color_country_picker_country_selected = 2131100244;

    public static final int color_country_picker_footer_divider = 2131100245;

    public static final int color_country_picker_language = 2131100246;

    public static final int color_country_picker_option_bg_solid = 2131100247;

    public static final int color_country_picker_option_bg_stroke = 2131100248;

    public static final int color_country_picker_region = 2131100249;

    public static final int color_country_picker_title = 2131100250;

    public static final int color_country_picker_title_bg = 2131100251;

    public static final int color_coupon_title = 2131100257;

    public static final int color_cover_placeholder_white = 2131100258;

    public static final int color_d4d4d4 = 2131100259;

    public static final int color_dcdcdc = 2131100270;

    public static final int color_dedede = 2131100271;

    public static final int color_device_brand_background = 2131100272;

    public static final int color_device_brand_gradient = 2131100273;

    public static final int color_device_brand_selected = 2131100274;

    public static final int color_device_brand_text = 2131100275;

    public static final int color_device_card_bg_color = 2131100276;

    public static final int color_device_name = 2131100277;

    public static final int color_device_outlined_button_ripple_color = 2131100278;

    public static final int color_device_outlined_button_text_color = 2131100279;

    public static final int color_device_page_bg = 2131100280;

    public static final int color_device_register_device_bg = 2131100281;

    public static final int color_device_register_device_checkbox_text = 2131100282;

    public static final int color_device_register_device_confirm_bg = 2131100283;

    public static final int color_device_register_device_confirm_text = 2131100284;

    public static final int color_device_register_device_confirm_unable_bg = 2131100285;

    public static final int color_device_register_device_confirm_unable_text = 2131100286;

    public static final int color_device_register_device_progress_bar = 2131100287;

    public static final int color_device_register_device_shadow = 2131100288;

    public static final int color_device_register_device_title_text = 2131100289;

    public static final int color_device_service_center_outlined_button_ripple = 2131100290;

    public static final int color_device_service_center_outlined_button_stroke = 2131100291;

    public static final int color_device_service_center_outlined_button_text = 2131100292;

    public static final int color_device_status = 2131100293;

    public static final int color_device_switch_button_bg = 2131100294;

    public static final int color_device_switch_button_bg_ripple = 2131100295;

    public static final int color_device_switch_device_device_name_text = 2131100296;

    public static final int color_discover_live_tag = 2131100297;

    public static final int color_e5e5e5 = 2131100301;

    public static final int color_e92b26 = 2131100302;

    public static final int color_f50514 = 2131100317;

    public static final int color_f8f8f8 = 2131100319;

    public static final int color_ff6712 = 2131100320;

    public static final int color_ffffff = 2131100322;

    public static final int color_find_content_background = 2131100323;

    public static final int color_find_drawer_background = 2131100326;

    public static final int color_find_drawer_filter_bottom_left_bg = 2131100327;

    public static final int color_find_drawer_filter_bottom_left_ripple = 2131100328;

    public static final int color_find_drawer_filter_bottom_right_bg = 2131100329;

    public static final int color_find_drawer_filter_bottom_right_ripple = 2131100330;

    public static final int color_find_drawer_filter_bottom_text = 2131100331;

    public static final int color_find_drawer_filter_hint = 2131100332;

    public static final int color_find_drawer_filter_input = 2131100333;

    public static final int color_find_drawer_filter_input_stroke = 2131100334;

    public static final int color_find_drawer_filter_title = 2131100335;

    public static final int color_find_drawer_filter_to = 2131100336;

    public static final int color_find_filter_background = 2131100337;

    public static final int color_find_filter_background_top = 2131100338;

    public static final int color_find_filter_bar_divider = 2131100339;

    public static final int color_find_filter_bg_select_solid = 2131100340;

    public static final int color_find_filter_bg_select_stroke = 2131100341;

    public static final int color_find_filter_bg_unselect_solid = 2131100342;

    public static final int color_find_filter_bg_unselect_stroke = 2131100343;

    public static final int color_find_filter_default = 2131100346;

    public static final int color_find_filter_divider = 2131100347;

    public static final int color_find_filter_selected = 2131100351;

    public static final int color_find_filter_window_background = 2131100352;

    public static final int color_find_filter_window_shadow = 2131100353;

    public static final int color_find_filter_window_text = 2131100354;

    public static final int color_find_filter_window_text_unselected = 2131100355;

    public static final int color_find_filtered_option_bg = 2131100356;

    public static final int color_find_filtered_option_ripple = 2131100357;

    public static final int color_find_filtered_option_text = 2131100358;

    public static final int color_find_tab_thumb = 2131100359;

    public static final int color_find_tab_title = 2131100360;

    public static final int color_find_tab_title_selected = 2131100361;

    public static final int color_fixed_banner_hint = 2131100362;

    public static final int color_fixed_banner_mask = 2131100363;

    public static final int color_fixed_banner_text = 2131100364;

    public static final int color_fixed_pic_more_bg = 2131100365;

    public static final int color_flexible_kv_action_title = 2131100366;

    public static final int color_flexible_kv_bottom_button = 2131100367;

    public static final int color_flexible_kv_bottom_outlined_button_ripple_color = 2131100368;

    public static final int color_flexible_kv_bottom_outlined_button_stroke_color = 2131100369;

    public static final int color_flexible_kv_bottom_outlined_button_text_color = 2131100370;

    public static final int color_flexible_kv_bottom_topic = 2131100371;

    public static final int color_flexible_kv_date = 2131100372;

    public static final int color_flexible_kv_desc = 2131100373;

    public static final int color_flexible_kv_price = 2131100374;

    public static final int color_flexible_kv_tag = 2131100375;

    public static final int color_flexible_kv_title = 2131100376;

    public static final int color_flexible_live_bg = 2131100377;

    public static final int color_general_confirm_dialog_bg = 2131100378;

    public static final int color_general_confirm_dialog_button_bg = 2131100379;

    public static final int color_general_confirm_dialog_button_ripple = 2131100380;

    public static final int color_general_confirm_dialog_button_text = 2131100381;

    public static final int color_general_confirm_dialog_content = 2131100382;

    public static final int color_general_confirm_dialog_title = 2131100383;

    public static final int color_general_dark_btn_bg = 2131100384;

    public static final int color_general_dark_btn_ripple = 2131100385;

    public static final int color_general_dark_btn_text = 2131100386;

    public static final int color_general_dialog_content_text = 2131100387;

    public static final int color_general_dialog_title_text = 2131100388;

    public static final int color_general_light_btn_bg_stroke = 2131100389;

    public static final int color_general_light_btn_ripple = 2131100390;

    public static final int color_general_light_btn_text = 2131100391;

    public static final int color_general_loading_button_ripple = 2131100392;

    public static final int color_general_loading_button_stroke = 2131100393;

    public static final int color_general_loading_button_text = 2131100394;

    public static final int color_general_menu_bg = 2131100395;

    public static final int color_general_menu_divider = 2131100396;

    public static final int color_general_menu_info_text = 2131100397;

    public static final int color_general_menu_text = 2131100398;

    public static final int color_general_progress_loading_text = 2131100399;

    public static final int color_general_section_title_bg = 2131100400;

    public static final int color_general_section_title_button_text = 2131100401;

    public static final int color_general_section_title_text = 2131100402;

    public static final int color_general_setting_new_bg = 2131100403;

    public static final int color_general_setting_new_text = 2131100404;

    public static final int color_general_setting_right_text = 2131100405;

    public static final int color_general_setting_terms = 2131100406;

    public static final int color_general_tool_bar_background = 2131100407;

    public static final int color_general_tool_bar_bottom_line = 2131100408;

    public static final int color_general_tool_bar_divider = 2131100409;

    public static final int color_general_tool_bar_right_icon_tint = 2131100410;

    public static final int color_general_tool_bar_title = 2131100411;

    public static final int color_general_two_button_left = 2131100412;

    public static final int color_general_two_button_left_ripple = 2131100413;

    public static final int color_general_two_button_right = 2131100414;

    public static final int color_general_two_button_right_text = 2131100415;

    public static final int color_home_advantage_divider = 2131100420;

    public static final int color_home_advert_background = 2131100421;

    public static final int color_home_advert_foreground_ripple = 2131100422;

    public static final int color_home_advert_more = 2131100423;

    public static final int color_home_advert_title = 2131100424;

    public static final int color_home_background = 2131100425;

    public static final int color_home_banner_bg = 2131100426;

    public static final int color_home_banner_button = 2131100428;

    public static final int color_home_banner_button_bg = 2131100429;

    public static final int color_home_banner_button_bg_dark = 2131100430;

    public static final int color_home_banner_button_bg_ripple = 2131100431;

    public static final int color_home_banner_button_dark = 2131100432;

    public static final int color_home_banner_button_stroke = 2131100433;

    public static final int color_home_banner_button_stroke_reverse = 2131100434;

    public static final int color_home_banner_desc = 2131100435;

    public static final int color_home_banner_desc_reverse = 2131100436;

    public static final int color_home_banner_price = 2131100437;

    public static final int color_home_banner_price_outline = 2131100438;

    public static final int color_home_banner_price_reverse = 2131100439;

    public static final int color_home_banner_tab_background = 2131100440;

    public static final int color_home_banner_tab_progress = 2131100441;

    public static final int color_home_banner_title = 2131100444;

    public static final int color_home_banner_title_reverse = 2131100445;

    public static final int color_home_brand_mask = 2131100446;

    public static final int color_home_coupon_button_stroke = 2131100449;

    public static final int color_home_coupon_title_end = 2131100450;

    public static final int color_home_event_bg_edge = 2131100451;

    public static final int color_home_event_bg_middle = 2131100452;

    public static final int color_home_header_background = 2131100457;

    public static final int color_home_lantern_text = 2131100461;

    public static final int color_home_product_background_ripple = 2131100463;

    public static final int color_home_tag_text = 2131100468;

    public static final int color_horizontal_operate_background = 2131100469;

    public static final int color_horizontal_operate_button = 2131100470;

    public static final int color_horizontal_operate_desc = 2131100473;

    public static final int color_horizontal_operate_price = 2131100475;

    public static final int color_horizontal_operate_title = 2131100477;

    public static final int color_imaeg_placeholder = 2131100480;

    public static final int color_main_brand_tab_selected_text = 2131100489;

    public static final int color_main_brand_tab_un_selected_text = 2131100490;

    public static final int color_main_tab_selected_text = 2131100491;

    public static final int color_main_tab_un_selected_text = 2131100492;

    public static final int color_me_account_env_switch_background = 2131100493;

    public static final int color_me_background = 2131100494;

    public static final int color_me_message_bg = 2131100499;

    public static final int color_me_message_clear_cache_loading = 2131100500;

    public static final int color_me_message_clear_cache_loading_background = 2131100501;

    public static final int color_me_message_empty_hint = 2131100502;

    public static final int color_me_message_item_date = 2131100503;

    public static final int color_me_message_item_not_new = 2131100504;

    public static final int color_me_message_item_title = 2131100505;

    public static final int color_me_message_spread_bg = 2131100506;

    public static final int color_me_message_spread_line = 2131100507;

    public static final int color_me_message_system_content = 2131100508;

    public static final int color_me_message_system_date = 2131100509;

    public static final int color_me_message_system_title = 2131100510;

    public static final int color_me_message_tab_indicate = 2131100511;

    public static final int color_me_message_tab_title = 2131100512;

    public static final int color_me_title_account = 2131100523;

    public static final int color_me_title_background = 2131100524;

    public static final int color_me_user_info_name = 2131100526;

    public static final int color_message_content_bg = 2131100527;

    public static final int color_message_date = 2131100528;

    public static final int color_message_divider = 2131100529;

    public static final int color_message_icon_placeholder = 2131100530;

    public static final int color_message_new = 2131100531;

    public static final int color_message_new_bg = 2131100532;

    public static final int color_my_general_menu_text = 2131100538;

    public static final int color_my_purchases = 2131100539;

    public static final int color_my_purchases_background = 2131100540;

    public static final int color_notification_bg = 2131100546;

    public static final int color_notification_button = 2131100547;

    public static final int color_notification_desc = 2131100548;

    public static final int color_notification_divider = 2131100549;

    public static final int color_notification_mask = 2131100550;

    public static final int color_notification_text = 2131100552;

    public static final int color_notification_title_gradient_end = 2131100553;

    public static final int color_notification_title_gradient_start = 2131100554;

    public static final int color_notification_window_title = 2131100555;

    public static final int color_official_message_content = 2131100556;

    public static final int color_official_message_cover = 2131100557;

    public static final int color_official_message_title = 2131100558;

    public static final int color_page_support_background = 2131100581;

    public static final int color_product_list_background = 2131100607;

    public static final int color_product_tag = 2131100609;

    public static final int color_product_tag_hover = 2131100611;

    public static final int color_product_tag_text = 2131100612;

    public static final int color_product_tag_text_hover = 2131100613;

    public static final int color_purchase_share_dialog_title = 2131100614;

    public static final int color_refresh_hint = 2131100615;

    public static final int color_ripple_white_pressed = 2131100617;

    public static final int color_slide_notice_bg = 2131100625;

    public static final int color_slide_notice_content = 2131100626;

    public static final int color_slide_notice_divider = 2131100627;

    public static final int color_splash_btn_bg = 2131100631;

    public static final int color_splash_text = 2131100632;

    public static final int color_store_category_desc = 2131100637;

    public static final int color_store_category_more = 2131100638;

    public static final int color_store_category_title = 2131100639;

    public static final int color_store_center_address_detail = 2131100640;

    public static final int color_store_center_button = 2131100641;

    public static final int color_store_center_name = 2131100642;

    public static final int color_store_coupon_background = 2131100643;

    public static final int color_store_coupon_button = 2131100644;

    public static final int color_store_coupon_date = 2131100645;

    public static final int color_store_coupon_value = 2131100647;

    public static final int color_store_cover_background = 2131100648;

    public static final int color_store_event_title = 2131100649;

    public static final int color_store_filter_apply = 2131100650;

    public static final int color_store_filter_attribute = 2131100651;

    public static final int color_store_filter_content = 2131100652;

    public static final int color_store_filter_mask = 2131100653;

    public static final int color_store_filter_new = 2131100654;

    public static final int color_store_filter_option = 2131100655;

    public static final int color_store_filter_option_disable = 2131100656;

    public static final int color_store_product_background = 2131100657;

    public static final int color_store_product_color = 2131100658;

    public static final int color_store_product_color_place_holder = 2131100659;

    public static final int color_store_product_compare_desc = 2131100660;

    public static final int color_store_product_compare_name = 2131100661;

    public static final int color_store_product_compare_price = 2131100662;

    public static final int color_store_product_desc = 2131100664;

    public static final int color_store_product_discount = 2131100665;

    public static final int color_store_product_discount_background = 2131100666;

    public static final int color_store_product_name = 2131100667;

    public static final int color_store_product_origin_price = 2131100668;

    public static final int color_store_product_price = 2131100669;

    public static final int color_store_surprise_img_end = 2131100670;

    public static final int color_store_surprise_img_start = 2131100671;

    public static final int color_store_surprise_more = 2131100672;

    public static final int color_store_surprise_timer = 2131100676;

    public static final int color_store_surprise_timer_divider = 2131100677;

    public static final int color_store_surprise_timer_hour = 2131100678;

    public static final int color_store_surprise_timer_second = 2131100679;

    public static final int color_store_surprise_title = 2131100680;

    public static final int color_support_device_insurance_bg = 2131100689;

    public static final int color_support_device_insurance_button = 2131100690;

    public static final int color_support_device_insurance_status_out_of_warranty = 2131100691;

    public static final int color_support_device_insurance_status_under_used = 2131100692;

    public static final int color_support_device_insurance_status_under_warranty = 2131100693;

    public static final int color_support_device_insurance_text = 2131100694;

    public static final int color_support_device_insurance_title = 2131100695;

    public static final int color_support_device_switch_dialog_item_bg = 2131100696;

    public static final int color_support_device_switch_dialog_item_border = 2131100697;

    public static final int color_tips_hint_bg = 2131100720;

    public static final int color_title = 2131100721;

    public static final int color_toast_ffffff_hint = 2131100722;

    public static final int color_topic_ripple_bg = 2131100723;

    public static final int color_topic_small_mask = 2131100724;

    public static final int color_topic_small_title = 2131100725;

    public static final int color_video_bg = 2131100727;

    public static final int color_welcome_gift_dialog_accept = 2131100734;

    public static final int color_welcome_gift_dialog_accept_bg = 2131100735;

    public static final int color_welcome_gift_dialog_bg = 2131100736;

    public static final int color_welcome_gift_dialog_button_ripple = 2131100737;

    public static final int color_welcome_gift_dialog_cancel = 2131100738;

    public static final int ic_launcher_background = 2131102173;

    public static final int ripple_light = 2131103124;

    public static final int selector_filter_option = 2131103155;

    public static final int selector_find_filter_price = 2131103156;

    public static final int selector_find_filter_window = 2131103157;

    public static final int selector_main_tab_color = 2131103158;

    public static final int selector_register_device_bg = 2131103161;

    public static final int selector_register_device_text = 2131103162;

    public static final int selector_select_country_title = 2131103163;

    public static final int selector_store_filter_option = 2131103164;

    public static final int transparent = 2131103238;

    public static final int white_disabled_material = 2131103326;

    private color() {}
  }

  public static final class dimen {
    public static final int dp_0 = 2131166912;

    public static final int dp_1 = 2131166913;

    public static final int dp_10 = 2131166914;

    public static final int dp_100 = 2131166915;

    public static final int dp_101 = 2131166917;

    public static final int dp_102 = 2131166918;

    public static final int dp_103 = 2131166919;

    public static final int dp_104 = 2131166920;

    public static final int dp_105 = 2131166921;

    public static final int dp_106 = 2131166922;

    public static final int dp_107 = 2131166923;

    public static final int dp_108 = 2131166924;

    public static final int dp_109 = 2131166925;

    public static final int dp_11 = 2131166926;

    public static final int dp_110 = 2131166927;

    public static final int dp_111 = 2131166928;

    public static final int dp_112 = 2131166929;

    public static final int dp_113 = 2131166930;

    public static final int dp_114 = 2131166931;

    public static final int dp_115 = 2131166932;

    public static final int dp_116 = 2131166933;

    public static final int dp_117 = 2131166934;

    public static final int dp_118 = 2131166935;

    public static final int dp_119 = 2131166936;

    public static final int dp_12 = 2131166937;

    public static final int dp_120 = 2131166938;

    public static final int dp_121 = 2131166939;

    public static final int dp_122 = 2131166940;

    public static final int dp_123 = 2131166941;

    public static final int dp_124 = 2131166942;

    public static final int dp_125 = 2131166943;

    public static final int dp_126 = 2131166944;

    public static final int dp_127 = 2131166945;

    public static final int dp_128 = 2131166946;

    public static final int dp_129 = 2131166947;

    public static final int dp_13 = 2131166948;

    public static final int dp_130 = 2131166949;

    public static final int dp_131 = 2131166950;

    public static final int dp_132 = 2131166951;

    public static final int dp_133 = 2131166952;

    public static final int dp_1334 = 2131166953;

    public static final int dp_134 = 2131166954;

    public static final int dp_135 = 2131166955;

    public static final int dp_136 = 2131166956;

    public static final int dp_137 = 2131166957;

    public static final int dp_138 = 2131166958;

    public static final int dp_139 = 2131166959;

    public static final int dp_14 = 2131166960;

    public static final int dp_140 = 2131166961;

    public static final int dp_141 = 2131166962;

    public static final int dp_142 = 2131166963;

    public static final int dp_143 = 2131166964;

    public static final int dp_144 = 2131166965;

    public static final int dp_145 = 2131166966;

    public static final int dp_146 = 2131166967;

    public static final int dp_147 = 2131166968;

    public static final int dp_148 = 2131166969;

    public static final int dp_149 = 2131166970;

    public static final int dp_15 = 2131166971;

    public static final int dp_150 = 2131166972;

    public static final int dp_151 = 2131166973;

    public static final int dp_152 = 2131166974;

    public static final int dp_153 = 2131166975;

    public static final int dp_154 = 2131166976;

    public static final int dp_155 = 2131166977;

    public static final int dp_156 = 2131166978;

    public static final int dp_157 = 2131166979;

    public static final int dp_158 = 2131166980;

    public static final int dp_159 = 2131166981;

    public static final int dp_16 = 2131166982;

    public static final int dp_160 = 2131166983;

    public static final int dp_161 = 2131166984;

    public static final int dp_162 = 2131166985;

    public static final int dp_163 = 2131166986;

    public static final int dp_164 = 2131166987;

    public static final int dp_165 = 2131166988;

    public static final int dp_166 = 2131166989;

    public static final int dp_167 = 2131166990;

    public static final int dp_168 = 2131166991;

    public static final int dp_169 = 2131166992;

    public static final int dp_17 = 2131166993;

    public static final int dp_170 = 2131166994;

    public static final int dp_171 = 2131166995;

    public static final int dp_172 = 2131166996;

    public static final int dp_173 = 2131166997;

    public static final int dp_174 = 2131166998;

    public static final int dp_175 = 2131166999;

    public static final int dp_176 = 2131167000;

    public static final int dp_177 = 2131167001;

    public static final int dp_178 = 2131167002;

    public static final int dp_179 = 2131167003;

    public static final int dp_18 = 2131167004;

    public static final int dp_180 = 2131167005;

    public static final int dp_181 = 2131167006;

    public static final int dp_182 = 2131167007;

    public static final int dp_183 = 2131167008;

    public static final int dp_184 = 2131167009;

    public static final int dp_185 = 2131167010;

    public static final int dp_186 = 2131167011;

    public static final int dp_187 = 2131167012;

    public static final int dp_188 = 2131167013;

    public static final int dp_189 = 2131167014;

    public static final int dp_19 = 2131167015;

    public static final int dp_190 = 2131167016;

    public static final int dp_191 = 2131167017;

    public static final int dp_192 = 2131167018;

    public static final int dp_193 = 2131167019;

    public static final int dp_194 = 2131167020;

    public static final int dp_195 = 2131167021;

    public static final int dp_196 = 2131167022;

    public static final int dp_197 = 2131167023;

    public static final int dp_198 = 2131167024;

    public static final int dp_199 = 2131167025;

    public static final int dp_2 = 2131167026;

    public static final int dp_20 = 2131167027;

    public static final int dp_200 = 2131167028;

    public static final int dp_201 = 2131167030;

    public static final int dp_202 = 2131167031;

    public static final int dp_203 = 2131167032;

    public static final int dp_204 = 2131167033;

    public static final int dp_205 = 2131167034;

    public static final int dp_206 = 2131167035;

    public static final int dp_207 = 2131167036;

    public static final int dp_208 = 2131167037;

    public static final int dp_209 = 2131167038;

    public static final int dp_21 = 2131167039;

    public static final int dp_210 = 2131167040;

    public static final int dp_211 = 2131167041;

    public static final int dp_212 = 2131167042;

    public static final int dp_213 = 2131167043;

    public static final int dp_214 = 2131167044;

    public static final int dp_215 = 2131167045;

    public static final int dp_216 = 2131167046;

    public static final int dp_217 = 2131167047;

    public static final int dp_218 = 2131167048;

    public static final int dp_219 = 2131167049;

    public static final int dp_22 = 2131167050;

    public static final int dp_220 = 2131167051;

    public static final int dp_221 = 2131167052;

    public static final int dp_222 = 2131167053;

    public static final int dp_223 = 2131167054;

    public static final int dp_224 = 2131167055;

    public static final int dp_225 = 2131167056;

    public static final int dp_226 = 2131167057;

    public static final int dp_227 = 2131167058;

    public static final int dp_228 = 2131167059;

    public static final int dp_229 = 2131167060;

    public static final int dp_23 = 2131167061;

    public static final int dp_230 = 2131167062;

    public static final int dp_231 = 2131167063;

    public static final int dp_232 = 2131167064;

    public static final int dp_233 = 2131167065;

    public static final int dp_234 = 2131167066;

    public static final int dp_235 = 2131167067;

    public static final int dp_236 = 2131167068;

    public static final int dp_237 = 2131167069;

    public static final int dp_238 = 2131167070;

    public static final int dp_239 = 2131167071;

    public static final int dp_24 = 2131167072;

    public static final int dp_240 = 2131167073;

    public static final int dp_241 = 2131167074;

    public static final int dp_242 = 2131167075;

    public static final int dp_243 = 2131167076;

    public static final int dp_244 = 2131167077;

    public static final int dp_245 = 2131167078;

    public static final int dp_246 = 2131167079;

    public static final int dp_247 = 2131167080;

    public static final int dp_248 = 2131167081;

    public static final int dp_249 = 2131167082;

    public static final int dp_25 = 2131167083;

    public static final int dp_250 = 2131167084;

    public static final int dp_251 = 2131167085;

    public static final int dp_252 = 2131167086;

    public static final int dp_253 = 2131167087;

    public static final int dp_254 = 2131167088;

    public static final int dp_255 = 2131167089;

    public static final int dp_256 = 2131167090;

    public static final int dp_257 = 2131167091;

    public static final int dp_258 = 2131167092;

    public static final int dp_259 = 2131167093;

    public static final int dp_26 = 2131167094;

    public static final int dp_260 = 2131167095;

    public static final int dp_261 = 2131167096;

    public static final int dp_262 = 2131167097;

    public static final int dp_263 = 2131167098;

    public static final int dp_264 = 2131167099;

    public static final int dp_265 = 2131167100;

    public static final int dp_266 = 2131167101;

    public static final int dp_267 = 2131167102;

    public static final int dp_268 = 2131167103;

    public static final int dp_269 = 2131167104;

    public static final int dp_27 = 2131167105;

    public static final int dp_270 = 2131167106;

    public static final int dp_271 = 2131167107;

    public static final int dp_272 = 2131167108;

    public static final int dp_273 = 2131167109;

    public static final int dp_274 = 2131167110;

    public static final int dp_275 = 2131167111;

    public static final int dp_276 = 2131167112;

    public static final int dp_277 = 2131167113;

    public static final int dp_278 = 2131167114;

    public static final int dp_279 = 2131167115;

    public static final int dp_28 = 2131167116;

    public static final int dp_280 = 2131167117;

    public static final int dp_281 = 2131167118;

    public static final int dp_282 = 2131167119;

    public static final int dp_283 = 2131167120;

    public static final int dp_284 = 2131167121;

    public static final int dp_285 = 2131167122;

    public static final int dp_286 = 2131167123;

    public static final int dp_287 = 2131167124;

    public static final int dp_288 = 2131167125;

    public static final int dp_289 = 2131167126;

    public static final int dp_29 = 2131167127;

    public static final int dp_290 = 2131167128;

    public static final int dp_291 = 2131167129;

    public static final int dp_292 = 2131167130;

    public static final int dp_293 = 2131167131;

    public static final int dp_294 = 2131167132;

    public static final int dp_295 = 2131167133;

    public static final int dp_296 = 2131167134;

    public static final int dp_297 = 2131167135;

    public static final int dp_298 = 2131167136;

    public static final int dp_299 = 2131167137;

    public static final int dp_3 = 2131167138;

    public static final int dp_30 = 2131167139;

    public static final int dp_300 = 2131167140;

    public static final int dp_301 = 2131167141;

    public static final int dp_302 = 2131167142;

    public static final int dp_303 = 2131167143;

    public static final int dp_304 = 2131167144;

    public static final int dp_305 = 2131167145;

    public static final int dp_306 = 2131167146;

    public static final int dp_307 = 2131167147;

    public static final int dp_308 = 2131167148;

    public static final int dp_309 = 2131167149;

    public static final int dp_31 = 2131167150;

    public static final int dp_310 = 2131167151;

    public static final int dp_311 = 2131167152;

    public static final int dp_312 = 2131167153;

    public static final int dp_313 = 2131167154;

    public static final int dp_314 = 2131167155;

    public static final int dp_315 = 2131167156;

    public static final int dp_316 = 2131167157;

    public static final int dp_317 = 2131167158;

    public static final int dp_318 = 2131167159;

    public static final int dp_319 = 2131167160;

    public static final int dp_32 = 2131167161;

    public static final int dp_320 = 2131167162;

    public static final int dp_321 = 2131167163;

    public static final int dp_322 = 2131167164;

    public static final int dp_323 = 2131167165;

    public static final int dp_324 = 2131167166;

    public static final int dp_325 = 2131167167;

    public static final int dp_326 = 2131167168;

    public static final int dp_327 = 2131167169;

    public static final int dp_328 = 2131167170;

    public static final int dp_329 = 2131167171;

    public static final int dp_33 = 2131167172;

    public static final int dp_330 = 2131167173;

    public static final int dp_331 = 2131167174;

    public static final int dp_332 = 2131167175;

    public static final int dp_333 = 2131167176;

    public static final int dp_334 = 2131167177;

    public static final int dp_335 = 2131167178;

    public static final int dp_336 = 2131167179;

    public static final int dp_337 = 2131167180;

    public static final int dp_338 = 2131167181;

    public static final int dp_339 = 2131167182;

    public static final int dp_34 = 2131167183;

    public static final int dp_340 = 2131167184;

    public static final int dp_341 = 2131167185;

    public static final int dp_342 = 2131167186;

    public static final int dp_343 = 2131167187;

    public static final int dp_344 = 2131167188;

    public static final int dp_345 = 2131167189;

    public static final int dp_346 = 2131167190;

    public static final int dp_347 = 2131167191;

    public static final int dp_348 = 2131167192;

    public static final int dp_349 = 2131167193;

    public static final int dp_35 = 2131167194;

    public static final int dp_350 = 2131167195;

    public static final int dp_351 = 2131167196;

    public static final int dp_352 = 2131167197;

    public static final int dp_353 = 2131167198;

    public static final int dp_354 = 2131167199;

    public static final int dp_355 = 2131167200;

    public static final int dp_356 = 2131167201;

    public static final int dp_357 = 2131167202;

    public static final int dp_358 = 2131167203;

    public static final int dp_359 = 2131167204;

    public static final int dp_36 = 2131167205;

    public static final int dp_360 = 2131167206;

    public static final int dp_361 = 2131167207;

    public static final int dp_362 = 2131167208;

    public static final int dp_363 = 2131167209;

    public static final int dp_364 = 2131167210;

    public static final int dp_365 = 2131167211;

    public static final int dp_366 = 2131167212;

    public static final int dp_367 = 2131167213;

    public static final int dp_368 = 2131167214;

    public static final int dp_369 = 2131167215;

    public static final int dp_37 = 2131167216;

    public static final int dp_370 = 2131167217;

    public static final int dp_371 = 2131167218;

    public static final int dp_372 = 2131167219;

    public static final int dp_373 = 2131167220;

    public static final int dp_374 = 2131167221;

    public static final int dp_375 = 2131167222;

    public static final int dp_376 = 2131167223;

    public static final int dp_377 = 2131167224;

    public static final int dp_378 = 2131167225;

    public static final int dp_379 = 2131167226;

    public static final int dp_38 = 2131167227;

    public static final int dp_380 = 2131167228;

    public static final int dp_381 = 2131167229;

    public static final int dp_382 = 2131167230;

    public static final int dp_383 = 2131167231;

    public static final int dp_384 = 2131167232;

    public static final int dp_385 = 2131167233;

    public static final int dp_386 = 2131167234;

    public static final int dp_387 = 2131167235;

    public static final int dp_388 = 2131167236;

    public static final int dp_389 = 2131167237;

    public static final int dp_39 = 2131167238;

    public static final int dp_390 = 2131167239;

    public static final int dp_391 = 2131167240;

    public static final int dp_392 = 2131167241;

    public static final int dp_393 = 2131167242;

    public static final int dp_394 = 2131167243;

    public static final int dp_395 = 2131167244;

    public static final int dp_396 = 2131167245;

    public static final int dp_397 = 2131167246;

    public static final int dp_398 = 2131167247;

    public static final int dp_399 = 2131167248;

    public static final int dp_4 = 2131167249;

    public static final int dp_40 = 2131167250;

    public static final int dp_400 = 2131167251;

    public static final int dp_401 = 2131167252;

    public static final int dp_402 = 2131167253;

    public static final int dp_403 = 2131167254;

    public static final int dp_404 = 2131167255;

    public static final int dp_405 = 2131167256;

    public static final int dp_406 = 2131167257;

    public static final int dp_407 = 2131167258;

    public static final int dp_408 = 2131167259;

    public static final int dp_409 = 2131167260;

    public static final int dp_41 = 2131167261;

    public static final int dp_410 = 2131167262;

    public static final int dp_411 = 2131167263;

    public static final int dp_412 = 2131167264;

    public static final int dp_413 = 2131167265;

    public static final int dp_414 = 2131167266;

    public static final int dp_415 = 2131167267;

    public static final int dp_416 = 2131167268;

    public static final int dp_417 = 2131167269;

    public static final int dp_418 = 2131167270;

    public static final int dp_419 = 2131167271;

    public static final int dp_42 = 2131167272;

    public static final int dp_420 = 2131167273;

    public static final int dp_421 = 2131167274;

    public static final int dp_422 = 2131167275;

    public static final int dp_423 = 2131167276;

    public static final int dp_424 = 2131167277;

    public static final int dp_425 = 2131167278;

    public static final int dp_426 = 2131167279;

    public static final int dp_427 = 2131167280;

    public static final int dp_428 = 2131167281;

    public static final int dp_429 = 2131167282;

    public static final int dp_43 = 2131167283;

    public static final int dp_430 = 2131167284;

    public static final int dp_431 = 2131167285;

    public static final int dp_432 = 2131167286;

    public static final int dp_433 = 2131167287;

    public static final int dp_434 = 2131167288;

    public static final int dp_435 = 2131167289;

    public static final int dp_436 = 2131167290;

    public static final int dp_437 = 2131167291;

    public static final int dp_438 = 2131167292;

    public static final int dp_439 = 2131167293;

    public static final int dp_44 = 2131167294;

    public static final int dp_440 = 2131167295;

    public static final int dp_441 = 2131167296;

    public static final int dp_442 = 2131167297;

    public static final int dp_443 = 2131167298;

    public static final int dp_444 = 2131167299;

    public static final int dp_445 = 2131167300;

    public static final int dp_446 = 2131167301;

    public static final int dp_447 = 2131167302;

    public static final int dp_448 = 2131167303;

    public static final int dp_449 = 2131167304;

    public static final int dp_45 = 2131167305;

    public static final int dp_450 = 2131167306;

    public static final int dp_451 = 2131167307;

    public static final int dp_452 = 2131167308;

    public static final int dp_453 = 2131167309;

    public static final int dp_454 = 2131167310;

    public static final int dp_455 = 2131167311;

    public static final int dp_456 = 2131167312;

    public static final int dp_457 = 2131167313;

    public static final int dp_458 = 2131167314;

    public static final int dp_459 = 2131167315;

    public static final int dp_46 = 2131167316;

    public static final int dp_460 = 2131167317;

    public static final int dp_461 = 2131167318;

    public static final int dp_462 = 2131167319;

    public static final int dp_463 = 2131167320;

    public static final int dp_464 = 2131167321;

    public static final int dp_465 = 2131167322;

    public static final int dp_466 = 2131167323;

    public static final int dp_467 = 2131167324;

    public static final int dp_468 = 2131167325;

    public static final int dp_469 = 2131167326;

    public static final int dp_47 = 2131167327;

    public static final int dp_470 = 2131167328;

    public static final int dp_471 = 2131167329;

    public static final int dp_472 = 2131167330;

    public static final int dp_473 = 2131167331;

    public static final int dp_474 = 2131167332;

    public static final int dp_475 = 2131167333;

    public static final int dp_476 = 2131167334;

    public static final int dp_477 = 2131167335;

    public static final int dp_478 = 2131167336;

    public static final int dp_479 = 2131167337;

    public static final int dp_48 = 2131167338;

    public static final int dp_480 = 2131167339;

    public static final int dp_481 = 2131167340;

    public static final int dp_482 = 2131167341;

    public static final int dp_483 = 2131167342;

    public static final int dp_484 = 2131167343;

    public static final int dp_485 = 2131167344;

    public static final int dp_486 = 2131167345;

    public static final int dp_487 = 2131167346;

    public static final int dp_488 = 2131167347;

    public static final int dp_489 = 2131167348;

    public static final int dp_49 = 2131167349;

    public static final int dp_490 = 2131167350;

    public static final int dp_491 = 2131167351;

    public static final int dp_492 = 2131167352;

    public static final int dp_493 = 2131167353;

    public static final int dp_494 = 2131167354;

    public static final int dp_495 = 2131167355;

    public static final int dp_496 = 2131167356;

    public static final int dp_497 = 2131167357;

    public static final int dp_498 = 2131167358;

    public static final int dp_499 = 2131167359;

    public static final int dp_5 = 2131167360;

    public static final int dp_50 = 2131167361;

    public static final int dp_500 = 2131167362;

    public static final int dp_501 = 2131167363;

    public static final int dp_502 = 2131167364;

    public static final int dp_503 = 2131167365;

    public static final int dp_504 = 2131167366;

    public static final int dp_505 = 2131167367;

    public static final int dp_506 = 2131167368;

    public static final int dp_507 = 2131167369;

    public static final int dp_508 = 2131167370;

    public static final int dp_509 = 2131167371;

    public static final int dp_51 = 2131167372;

    public static final int dp_510 = 2131167373;

    public static final int dp_511 = 2131167374;

    public static final int dp_512 = 2131167375;

    public static final int dp_513 = 2131167376;

    public static final int dp_514 = 2131167377;

    public static final int dp_515 = 2131167378;

    public static final int dp_516 = 2131167379;

    public static final int dp_517 = 2131167380;

    public static final int dp_518 = 2131167381;

    public static final int dp_519 = 2131167382;

    public static final int dp_52 = 2131167383;

    public static final int dp_520 = 2131167384;

    public static final int dp_521 = 2131167385;

    public static final int dp_522 = 2131167386;

    public static final int dp_523 = 2131167387;

    public static final int dp_524 = 2131167388;

    public static final int dp_525 = 2131167389;

    public static final int dp_526 = 2131167390;

    public static final int dp_527 = 2131167391;

    public static final int dp_528 = 2131167392;

    public static final int dp_529 = 2131167393;

    public static final int dp_53 = 2131167394;

    public static final int dp_530 = 2131167395;

    public static final int dp_531 = 2131167396;

    public static final int dp_532 = 2131167397;

    public static final int dp_533 = 2131167398;

    public static final int dp_534 = 2131167399;

    public static final int dp_535 = 2131167400;

    public static final int dp_536 = 2131167401;

    public static final int dp_537 = 2131167402;

    public static final int dp_538 = 2131167403;

    public static final int dp_539 = 2131167404;

    public static final int dp_54 = 2131167405;

    public static final int dp_540 = 2131167406;

    public static final int dp_541 = 2131167407;

    public static final int dp_542 = 2131167408;

    public static final int dp_543 = 2131167409;

    public static final int dp_544 = 2131167410;

    public static final int dp_545 = 2131167411;

    public static final int dp_546 = 2131167412;

    public static final int dp_547 = 2131167413;

    public static final int dp_548 = 2131167414;

    public static final int dp_549 = 2131167415;

    public static final int dp_55 = 2131167416;

    public static final int dp_550 = 2131167417;

    public static final int dp_551 = 2131167418;

    public static final int dp_552 = 2131167419;

    public static final int dp_553 = 2131167420;

    public static final int dp_554 = 2131167421;

    public static final int dp_555 = 2131167422;

    public static final int dp_556 = 2131167423;

    public static final int dp_557 = 2131167424;

    public static final int dp_558 = 2131167425;

    public static final int dp_559 = 2131167426;

    public static final int dp_56 = 2131167427;

    public static final int dp_560 = 2131167428;

    public static final int dp_561 = 2131167429;

    public static final int dp_562 = 2131167430;

    public static final int dp_563 = 2131167431;

    public static final int dp_564 = 2131167432;

    public static final int dp_565 = 2131167433;

    public static final int dp_566 = 2131167434;

    public static final int dp_567 = 2131167435;

    public static final int dp_568 = 2131167436;

    public static final int dp_569 = 2131167437;

    public static final int dp_57 = 2131167438;

    public static final int dp_570 = 2131167439;

    public static final int dp_571 = 2131167440;

    public static final int dp_572 = 2131167441;

    public static final int dp_573 = 2131167442;

    public static final int dp_574 = 2131167443;

    public static final int dp_575 = 2131167444;

    public static final int dp_576 = 2131167445;

    public static final int dp_577 = 2131167446;

    public static final int dp_578 = 2131167447;

    public static final int dp_579 = 2131167448;

    public static final int dp_58 = 2131167449;

    public static final int dp_580 = 2131167450;

    public static final int dp_581 = 2131167451;

    public static final int dp_582 = 2131167452;

    public static final int dp_583 = 2131167453;

    public static final int dp_584 = 2131167454;

    public static final int dp_585 = 2131167455;

    public static final int dp_586 = 2131167456;

    public static final int dp_587 = 2131167457;

    public static final int dp_588 = 2131167458;

    public static final int dp_589 = 2131167459;

    public static final int dp_59 = 2131167460;

    public static final int dp_590 = 2131167461;

    public static final int dp_591 = 2131167462;

    public static final int dp_592 = 2131167463;

    public static final int dp_593 = 2131167464;

    public static final int dp_594 = 2131167465;

    public static final int dp_595 = 2131167466;

    public static final int dp_596 = 2131167467;

    public static final int dp_597 = 2131167468;

    public static final int dp_598 = 2131167469;

    public static final int dp_599 = 2131167470;

    public static final int dp_6 = 2131167471;

    public static final int dp_60 = 2131167472;

    public static final int dp_600 = 2131167473;

    public static final int dp_601 = 2131167474;

    public static final int dp_602 = 2131167475;

    public static final int dp_603 = 2131167476;

    public static final int dp_604 = 2131167477;

    public static final int dp_605 = 2131167478;

    public static final int dp_606 = 2131167479;

    public static final int dp_607 = 2131167480;

    public static final int dp_608 = 2131167481;

    public static final int dp_609 = 2131167482;

    public static final int dp_61 = 2131167483;

    public static final int dp_610 = 2131167484;

    public static final int dp_611 = 2131167485;

    public static final int dp_612 = 2131167486;

    public static final int dp_613 = 2131167487;

    public static final int dp_614 = 2131167488;

    public static final int dp_615 = 2131167489;

    public static final int dp_616 = 2131167490;

    public static final int dp_617 = 2131167491;

    public static final int dp_618 = 2131167492;

    public static final int dp_619 = 2131167493;

    public static final int dp_62 = 2131167494;

    public static final int dp_620 = 2131167495;

    public static final int dp_621 = 2131167496;

    public static final int dp_622 = 2131167497;

    public static final int dp_623 = 2131167498;

    public static final int dp_624 = 2131167499;

    public static final int dp_625 = 2131167500;

    public static final int dp_626 = 2131167501;

    public static final int dp_627 = 2131167502;

    public static final int dp_628 = 2131167503;

    public static final int dp_629 = 2131167504;

    public static final int dp_63 = 2131167505;

    public static final int dp_630 = 2131167506;

    public static final int dp_631 = 2131167507;

    public static final int dp_632 = 2131167508;

    public static final int dp_633 = 2131167509;

    public static final int dp_634 = 2131167510;

    public static final int dp_635 = 2131167511;

    public static final int dp_636 = 2131167512;

    public static final int dp_637 = 2131167513;

    public static final int dp_638 = 2131167514;

    public static final int dp_639 = 2131167515;

    public static final int dp_64 = 2131167516;

    public static final int dp_640 = 2131167517;

    public static final int dp_641 = 2131167518;

    public static final int dp_642 = 2131167519;

    public static final int dp_643 = 2131167520;

    public static final int dp_644 = 2131167521;

    public static final int dp_645 = 2131167522;

    public static final int dp_646 = 2131167523;

    public static final int dp_647 = 2131167524;

    public static final int dp_648 = 2131167525;

    public static final int dp_649 = 2131167526;

    public static final int dp_65 = 2131167527;

    public static final int dp_650 = 2131167528;

    public static final int dp_651 = 2131167529;

    public static final int dp_652 = 2131167530;

    public static final int dp_653 = 2131167531;

    public static final int dp_654 = 2131167532;

    public static final int dp_655 = 2131167533;

    public static final int dp_656 = 2131167534;

    public static final int dp_657 = 2131167535;

    public static final int dp_658 = 2131167536;

    public static final int dp_659 = 2131167537;

    public static final int dp_66 = 2131167538;

    public static final int dp_660 = 2131167539;

    public static final int dp_661 = 2131167540;

    public static final int dp_662 = 2131167541;

    public static final int dp_663 = 2131167542;

    public static final int dp_664 = 2131167543;

    public static final int dp_665 = 2131167544;

    public static final int dp_666 = 2131167545;

    public static final int dp_667 = 2131167546;

    public static final int dp_668 = 2131167547;

    public static final int dp_669 = 2131167548;

    public static final int dp_67 = 2131167549;

    public static final int dp_670 = 2131167550;

    public static final int dp_671 = 2131167551;

    public static final int dp_672 = 2131167552;

    public static final int dp_673 = 2131167553;

    public static final int dp_674 = 2131167554;

    public static final int dp_675 = 2131167555;

    public static final int dp_676 = 2131167556;

    public static final int dp_677 = 2131167557;

    public static final int dp_678 = 2131167558;

    public static final int dp_679 = 2131167559;

    public static final int dp_68 = 2131167560;

    public static final int dp_680 = 2131167561;

    public static final int dp_681 = 2131167562;

    public static final int dp_682 = 2131167563;

    public static final int dp_683 = 2131167564;

    public static final int dp_684 = 2131167565;

    public static final int dp_685 = 2131167566;

    public static final int dp_686 = 2131167567;

    public static final int dp_687 = 2131167568;

    public static final int dp_688 = 2131167569;

    public static final int dp_689 = 2131167570;

    public static final int dp_69 = 2131167571;

    public static final int dp_690 = 2131167572;

    public static final int dp_691 = 2131167573;

    public static final int dp_692 = 2131167574;

    public static final int dp_693 = 2131167575;

    public static final int dp_694 = 2131167576;

    public static final int dp_695 = 2131167577;

    public static final int dp_696 = 2131167578;

    public static final int dp_697 = 2131167579;

    public static final int dp_698 = 2131167580;

    public static final int dp_699 = 2131167581;

    public static final int dp_7 = 2131167582;

    public static final int dp_70 = 2131167583;

    public static final int dp_700 = 2131167584;

    public static final int dp_701 = 2131167585;

    public static final int dp_702 = 2131167586;

    public static final int dp_703 = 2131167587;

    public static final int dp_704 = 2131167588;

    public static final int dp_705 = 2131167589;

    public static final int dp_706 = 2131167590;

    public static final int dp_707 = 2131167591;

    public static final int dp_708 = 2131167592;

    public static final int dp_709 = 2131167593;

    public static final int dp_71 = 2131167594;

    public static final int dp_710 = 2131167595;

    public static final int dp_711 = 2131167596;

    public static final int dp_712 = 2131167597;

    public static final int dp_713 = 2131167598;

    public static final int dp_714 = 2131167599;

    public static final int dp_715 = 2131167600;

    public static final int dp_716 = 2131167601;

    public static final int dp_717 = 2131167602;

    public static final int dp_718 = 2131167603;

    public static final int dp_719 = 2131167604;

    public static final int dp_72 = 2131167605;

    public static final int dp_720 = 2131167606;

    public static final int dp_721 = 2131167607;

    public static final int dp_722 = 2131167608;

    public static final int dp_723 = 2131167609;

    public static final int dp_724 = 2131167610;

    public static final int dp_725 = 2131167611;

    public static final int dp_726 = 2131167612;

    public static final int dp_727 = 2131167613;

    public static final int dp_728 = 2131167614;

    public static final int dp_729 = 2131167615;

    public static final int dp_73 = 2131167616;

    public static final int dp_730 = 2131167617;

    public static final int dp_731 = 2131167618;

    public static final int dp_732 = 2131167619;

    public static final int dp_733 = 2131167620;

    public static final int dp_734 = 2131167621;

    public static final int dp_735 = 2131167622;

    public static final int dp_736 = 2131167623;

    public static final int dp_737 = 2131167624;

    public static final int dp_738 = 2131167625;

    public static final int dp_739 = 2131167626;

    public static final int dp_74 = 2131167627;

    public static final int dp_740 = 2131167628;

    public static final int dp_741 = 2131167629;

    public static final int dp_742 = 2131167630;

    public static final int dp_743 = 2131167631;

    public static final int dp_744 = 2131167632;

    public static final int dp_745 = 2131167633;

    public static final int dp_746 = 2131167634;

    public static final int dp_747 = 2131167635;

    public static final int dp_748 = 2131167636;

    public static final int dp_749 = 2131167637;

    public static final int dp_75 = 2131167638;

    public static final int dp_750 = 2131167639;

    public static final int dp_76 = 2131167640;

    public static final int dp_77 = 2131167641;

    public static final int dp_78 = 2131167642;

    public static final int dp_79 = 2131167643;

    public static final int dp_8 = 2131167644;

    public static final int dp_80 = 2131167645;

    public static final int dp_800 = 2131167646;

    public static final int dp_81 = 2131167647;

    public static final int dp_82 = 2131167648;

    public static final int dp_820 = 2131167649;

    public static final int dp_83 = 2131167650;

    public static final int dp_84 = 2131167651;

    public static final int dp_85 = 2131167652;

    public static final int dp_86 = 2131167653;

    public static final int dp_87 = 2131167654;

    public static final int dp_88 = 2131167655;

    public static final int dp_89 = 2131167656;

    public static final int dp_9 = 2131167657;

    public static final int dp_90 = 2131167658;

    public static final int dp_91 = 2131167659;

    public static final int dp_92 = 2131167660;

    public static final int dp_93 = 2131167661;

    public static final int dp_94 = 2131167662;

    public static final int dp_95 = 2131167663;

    public static final int dp_96 = 2131167664;

    public static final int dp_97 = 2131167665;

    public static final int dp_98 = 2131167666;

    public static final int dp_99 = 2131167667;

    public static final int dp_fab_margin = 2131167670;

    public static final int dp_horizontal_margin = 2131167671;

    public static final int dp_n1 = 2131167680;

    public static final int dp_n10 = 2131167681;

    public static final int dp_n100 = 2131167682;

    public static final int dp_n101 = 2131167683;

    public static final int dp_n102 = 2131167684;

    public static final int dp_n103 = 2131167685;

    public static final int dp_n104 = 2131167686;

    public static final int dp_n105 = 2131167687;

    public static final int dp_n106 = 2131167688;

    public static final int dp_n107 = 2131167689;

    public static final int dp_n108 = 2131167690;

    public static final int dp_n109 = 2131167691;

    public static final int dp_n11 = 2131167692;

    public static final int dp_n110 = 2131167693;

    public static final int dp_n111 = 2131167694;

    public static final int dp_n112 = 2131167695;

    public static final int dp_n113 = 2131167696;

    public static final int dp_n114 = 2131167697;

    public static final int dp_n115 = 2131167698;

    public static final int dp_n116 = 2131167699;

    public static final int dp_n117 = 2131167700;

    public static final int dp_n118 = 2131167701;

    public static final int dp_n119 = 2131167702;

    public static final int dp_n12 = 2131167703;

    public static final int dp_n120 = 2131167704;

    public static final int dp_n121 = 2131167705;

    public static final int dp_n122 = 2131167706;

    public static final int dp_n123 = 2131167707;

    public static final int dp_n124 = 2131167708;

    public static final int dp_n125 = 2131167709;

    public static final int dp_n126 = 2131167710;

    public static final int dp_n127 = 2131167711;

    public static final int dp_n128 = 2131167712;

    public static final int dp_n129 = 2131167713;

    public static final int dp_n13 = 2131167714;

    public static final int dp_n130 = 2131167715;

    public static final int dp_n131 = 2131167716;

    public static final int dp_n132 = 2131167717;

    public static final int dp_n133 = 2131167718;

    public static final int dp_n134 = 2131167719;

    public static final int dp_n135 = 2131167720;

    public static final int dp_n136 = 2131167721;

    public static final int dp_n137 = 2131167722;

    public static final int dp_n138 = 2131167723;

    public static final int dp_n139 = 2131167724;

    public static final int dp_n14 = 2131167725;

    public static final int dp_n140 = 2131167726;

    public static final int dp_n141 = 2131167727;

    public static final int dp_n142 = 2131167728;

    public static final int dp_n143 = 2131167729;

    public static final int dp_n144 = 2131167730;

    public static final int dp_n145 = 2131167731;

    public static final int dp_n146 = 2131167732;

    public static final int dp_n147 = 2131167733;

    public static final int dp_n148 = 2131167734;

    public static final int dp_n149 = 2131167735;

    public static final int dp_n15 = 2131167736;

    public static final int dp_n150 = 2131167737;

    public static final int dp_n151 = 2131167738;

    public static final int dp_n152 = 2131167739;

    public static final int dp_n153 = 2131167740;

    public static final int dp_n154 = 2131167741;

    public static final int dp_n155 = 2131167742;

    public static final int dp_n156 = 2131167743;

    public static final int dp_n157 = 2131167744;

    public static final int dp_n158 = 2131167745;

    public static final int dp_n159 = 2131167746;

    public static final int dp_n16 = 2131167747;

    public static final int dp_n160 = 2131167748;

    public static final int dp_n161 = 2131167749;

    public static final int dp_n162 = 2131167750;

    public static final int dp_n163 = 2131167751;

    public static final int dp_n164 = 2131167752;

    public static final int dp_n165 = 2131167753;

    public static final int dp_n166 = 2131167754;

    public static final int dp_n167 = 2131167755;

    public static final int dp_n168 = 2131167756;

    public static final int dp_n169 = 2131167757;

    public static final int dp_n17 = 2131167758;

    public static final int dp_n170 = 2131167759;

    public static final int dp_n171 = 2131167760;

    public static final int dp_n172 = 2131167761;

    public static final int dp_n173 = 2131167762;

    public static final int dp_n174 = 2131167763;

    public static final int dp_n175 = 2131167764;

    public static final int dp_n176 = 2131167765;

    public static final int dp_n177 = 2131167766;

    public static final int dp_n178 = 2131167767;

    public static final int dp_n179 = 2131167768;

    public static final int dp_n18 = 2131167769;

    public static final int dp_n180 = 2131167770;

    public static final int dp_n181 = 2131167771;

    public static final int dp_n182 = 2131167772;

    public static final int dp_n183 = 2131167773;

    public static final int dp_n184 = 2131167774;

    public static final int dp_n185 = 2131167775;

    public static final int dp_n186 = 2131167776;

    public static final int dp_n187 = 2131167777;

    public static final int dp_n188 = 2131167778;

    public static final int dp_n189 = 2131167779;

    public static final int dp_n19 = 2131167780;

    public static final int dp_n190 = 2131167781;

    public static final int dp_n191 = 2131167782;

    public static final int dp_n192 = 2131167783;

    public static final int dp_n193 = 2131167784;

    public static final int dp_n194 = 2131167785;

    public static final int dp_n195 = 2131167786;

    public static final int dp_n196 = 2131167787;

    public static final int dp_n197 = 2131167788;

    public static final int dp_n198 = 2131167789;

    public static final int dp_n199 = 2131167790;

    public static final int dp_n2 = 2131167791;

    public static final int dp_n20 = 2131167792;

    public static final int dp_n200 = 2131167793;

    public static final int dp_n201 = 2131167794;

    public static final int dp_n202 = 2131167795;

    public static final int dp_n203 = 2131167796;

    public static final int dp_n204 = 2131167797;

    public static final int dp_n205 = 2131167798;

    public static final int dp_n206 = 2131167799;

    public static final int dp_n207 = 2131167800;

    public static final int dp_n208 = 2131167801;

    public static final int dp_n209 = 2131167802;

    public static final int dp_n21 = 2131167803;

    public static final int dp_n210 = 2131167804;

    public static final int dp_n211 = 2131167805;

    public static final int dp_n212 = 2131167806;

    public static final int dp_n213 = 2131167807;

    public static final int dp_n214 = 2131167808;

    public static final int dp_n215 = 2131167809;

    public static final int dp_n216 = 2131167810;

    public static final int dp_n217 = 2131167811;

    public static final int dp_n218 = 2131167812;

    public static final int dp_n219 = 2131167813;

    public static final int dp_n22 = 2131167814;

    public static final int dp_n220 = 2131167815;

    public static final int dp_n221 = 2131167816;

    public static final int dp_n222 = 2131167817;

    public static final int dp_n223 = 2131167818;

    public static final int dp_n224 = 2131167819;

    public static final int dp_n225 = 2131167820;

    public static final int dp_n226 = 2131167821;

    public static final int dp_n227 = 2131167822;

    public static final int dp_n228 = 2131167823;

    public static final int dp_n229 = 2131167824;

    public static final int dp_n23 = 2131167825;

    public static final int dp_n230 = 2131167826;

    public static final int dp_n231 = 2131167827;

    public static final int dp_n232 = 2131167828;

    public static final int dp_n233 = 2131167829;

    public static final int dp_n234 = 2131167830;

    public static final int dp_n235 = 2131167831;

    public static final int dp_n236 = 2131167832;

    public static final int dp_n237 = 2131167833;

    public static final int dp_n238 = 2131167834;

    public static final int dp_n239 = 2131167835;

    public static final int dp_n24 = 2131167836;

    public static final int dp_n240 = 2131167837;

    public static final int dp_n241 = 2131167838;

    public static final int dp_n242 = 2131167839;

    public static final int dp_n243 = 2131167840;

    public static final int dp_n244 = 2131167841;

    public static final int dp_n245 = 2131167842;

    public static final int dp_n246 = 2131167843;

    public static final int dp_n247 = 2131167844;

    public static final int dp_n248 = 2131167845;

    public static final int dp_n249 = 2131167846;

    public static final int dp_n25 = 2131167847;

    public static final int dp_n250 = 2131167848;

    public static final int dp_n251 = 2131167849;

    public static final int dp_n252 = 2131167850;

    public static final int dp_n253 = 2131167851;

    public static final int dp_n254 = 2131167852;

    public static final int dp_n255 = 2131167853;

    public static final int dp_n256 = 2131167854;

    public static final int dp_n257 = 2131167855;

    public static final int dp_n258 = 2131167856;

    public static final int dp_n259 = 2131167857;

    public static final int dp_n26 = 2131167858;

    public static final int dp_n260 = 2131167859;

    public static final int dp_n261 = 2131167860;

    public static final int dp_n262 = 2131167861;

    public static final int dp_n263 = 2131167862;

    public static final int dp_n264 = 2131167863;

    public static final int dp_n265 = 2131167864;

    public static final int dp_n266 = 2131167865;

    public static final int dp_n267 = 2131167866;

    public static final int dp_n268 = 2131167867;

    public static final int dp_n269 = 2131167868;

    public static final int dp_n27 = 2131167869;

    public static final int dp_n270 = 2131167870;

    public static final int dp_n271 = 2131167871;

    public static final int dp_n272 = 2131167872;

    public static final int dp_n273 = 2131167873;

    public static final int dp_n274 = 2131167874;

    public static final int dp_n275 = 2131167875;

    public static final int dp_n276 = 2131167876;

    public static final int dp_n277 = 2131167877;

    public static final int dp_n278 = 2131167878;

    public static final int dp_n279 = 2131167879;

    public static final int dp_n28 = 2131167880;

    public static final int dp_n280 = 2131167881;

    public static final int dp_n281 = 2131167882;

    public static final int dp_n282 = 2131167883;

    public static final int dp_n283 = 2131167884;

    public static final int dp_n284 = 2131167885;

    public static final int dp_n285 = 2131167886;

    public static final int dp_n286 = 2131167887;

    public static final int dp_n287 = 2131167888;

    public static final int dp_n288 = 2131167889;

    public static final int dp_n289 = 2131167890;

    public static final int dp_n29 = 2131167891;

    public static final int dp_n290 = 2131167892;

    public static final int dp_n291 = 2131167893;

    public static final int dp_n292 = 2131167894;

    public static final int dp_n293 = 2131167895;

    public static final int dp_n294 = 2131167896;

    public static final int dp_n295 = 2131167897;

    public static final int dp_n296 = 2131167898;

    public static final int dp_n297 = 2131167899;

    public static final int dp_n298 = 2131167900;

    public static final int dp_n299 = 2131167901;

    public static final int dp_n3 = 2131167902;

    public static final int dp_n30 = 2131167903;

    public static final int dp_n300 = 2131167904;

    public static final int dp_n301 = 2131167905;

    public static final int dp_n302 = 2131167906;

    public static final int dp_n303 = 2131167907;

    public static final int dp_n304 = 2131167908;

    public static final int dp_n305 = 2131167909;

    public static final int dp_n306 = 2131167910;

    public static final int dp_n307 = 2131167911;

    public static final int dp_n308 = 2131167912;

    public static final int dp_n309 = 2131167913;

    public static final int dp_n31 = 2131167914;

    public static final int dp_n310 = 2131167915;

    public static final int dp_n311 = 2131167916;

    public static final int dp_n312 = 2131167917;

    public static final int dp_n313 = 2131167918;

    public static final int dp_n314 = 2131167919;

    public static final int dp_n315 = 2131167920;

    public static final int dp_n316 = 2131167921;

    public static final int dp_n317 = 2131167922;

    public static final int dp_n318 = 2131167923;

    public static final int dp_n319 = 2131167924;

    public static final int dp_n32 = 2131167925;

    public static final int dp_n320 = 2131167926;

    public static final int dp_n321 = 2131167927;

    public static final int dp_n322 = 2131167928;

    public static final int dp_n323 = 2131167929;

    public static final int dp_n324 = 2131167930;

    public static final int dp_n325 = 2131167931;

    public static final int dp_n326 = 2131167932;

    public static final int dp_n327 = 2131167933;

    public static final int dp_n328 = 2131167934;

    public static final int dp_n329 = 2131167935;

    public static final int dp_n33 = 2131167936;

    public static final int dp_n330 = 2131167937;

    public static final int dp_n331 = 2131167938;

    public static final int dp_n332 = 2131167939;

    public static final int dp_n333 = 2131167940;

    public static final int dp_n334 = 2131167941;

    public static final int dp_n335 = 2131167942;

    public static final int dp_n336 = 2131167943;

    public static final int dp_n337 = 2131167944;

    public static final int dp_n338 = 2131167945;

    public static final int dp_n339 = 2131167946;

    public static final int dp_n34 = 2131167947;

    public static final int dp_n340 = 2131167948;

    public static final int dp_n341 = 2131167949;

    public static final int dp_n342 = 2131167950;

    public static final int dp_n343 = 2131167951;

    public static final int dp_n344 = 2131167952;

    public static final int dp_n345 = 2131167953;

    public static final int dp_n346 = 2131167954;

    public static final int dp_n347 = 2131167955;

    public static final int dp_n348 = 2131167956;

    public static final int dp_n349 = 2131167957;

    public static final int dp_n35 = 2131167958;

    public static final int dp_n350 = 2131167959;

    public static final int dp_n351 = 2131167960;

    public static final int dp_n352 = 2131167961;

    public static final int dp_n353 = 2131167962;

    public static final int dp_n354 = 2131167963;

    public static final int dp_n355 = 2131167964;

    public static final int dp_n356 = 2131167965;

    public static final int dp_n357 = 2131167966;

    public static final int dp_n358 = 2131167967;

    public static final int dp_n359 = 2131167968;

    public static final int dp_n36 = 2131167969;

    public static final int dp_n360 = 2131167970;

    public static final int dp_n37 = 2131167971;

    public static final int dp_n38 = 2131167972;

    public static final int dp_n39 = 2131167973;

    public static final int dp_n4 = 2131167974;

    public static final int dp_n40 = 2131167975;

    public static final int dp_n41 = 2131167976;

    public static final int dp_n42 = 2131167977;

    public static final int dp_n43 = 2131167978;

    public static final int dp_n44 = 2131167979;

    public static final int dp_n45 = 2131167980;

    public static final int dp_n46 = 2131167981;

    public static final int dp_n47 = 2131167982;

    public static final int dp_n48 = 2131167983;

    public static final int dp_n49 = 2131167984;

    public static final int dp_n5 = 2131167985;

    public static final int dp_n50 = 2131167986;

    public static final int dp_n51 = 2131167987;

    public static final int dp_n52 = 2131167988;

    public static final int dp_n53 = 2131167989;

    public static final int dp_n54 = 2131167990;

    public static final int dp_n55 = 2131167991;

    public static final int dp_n56 = 2131167992;

    public static final int dp_n57 = 2131167993;

    public static final int dp_n58 = 2131167994;

    public static final int dp_n59 = 2131167995;

    public static final int dp_n6 = 2131167996;

    public static final int dp_n60 = 2131167997;

    public static final int dp_n61 = 2131167998;

    public static final int dp_n62 = 2131167999;

    public static final int dp_n63 = 2131168000;

    public static final int dp_n64 = 2131168001;

    public static final int dp_n65 = 2131168002;

    public static final int dp_n66 = 2131168003;

    public static final int dp_n67 = 2131168004;

    public static final int dp_n68 = 2131168005;

    public static final int dp_n69 = 2131168006;

    public static final int dp_n7 = 2131168007;

    public static final int dp_n70 = 2131168008;

    public static final int dp_n71 = 2131168009;

    public static final int dp_n72 = 2131168010;

    public static final int dp_n73 = 2131168011;

    public static final int dp_n74 = 2131168012;

    public static final int dp_n75 = 2131168013;

    public static final int dp_n76 = 2131168014;

    public static final int dp_n77 = 2131168015;

    public static final int dp_n78 = 2131168016;

    public static final int dp_n79 = 2131168017;

    public static final int dp_n8 = 2131168018;

    public static final int dp_n80 = 2131168019;

    public static final int dp_n81 = 2131168020;

    public static final int dp_n82 = 2131168021;

    public static final int dp_n83 = 2131168022;

    public static final int dp_n84 = 2131168023;

    public static final int dp_n85 = 2131168024;

    public static final int dp_n86 = 2131168025;

    public static final int dp_n87 = 2131168026;

    public static final int dp_n88 = 2131168027;

    public static final int dp_n89 = 2131168028;

    public static final int dp_n9 = 2131168029;

    public static final int dp_n90 = 2131168030;

    public static final int dp_n91 = 2131168031;

    public static final int dp_n92 = 2131168032;

    public static final int dp_n93 = 2131168033;

    public static final int dp_n94 = 2131168034;

    public static final int dp_n95 = 2131168035;

    public static final int dp_n96 = 2131168036;

    public static final int dp_n97 = 2131168037;

    public static final int dp_n98 = 2131168038;

    public static final int dp_n99 = 2131168039;

    public static final int dp_vertical_margin = 2131168042;

    public static final int font_1 = 2131168088;

    public static final int font_10 = 2131168089;

    public static final int font_100 = 2131168090;

    public static final int font_11 = 2131168091;

    public static final int font_12 = 2131168092;

    public static final int font_120 = 2131168093;

    public static final int font_13 = 2131168094;

    public static final int font_14 = 2131168095;

    public static final int font_15 = 2131168096;

    public static final int font_16 = 2131168097;

    public static final int font_17 = 2131168098;

    public static final int font_18 = 2131168099;

    public static final int font_19 = 2131168100;

    public static final int font_2 = 2131168101;

    public static final int font_20 = 2131168102;

    public static final int font_21 = 2131168103;

    public static final int font_22 = 2131168104;

    public static final int font_23 = 2131168105;

    public static final int font_24 = 2131168106;

    public static final int font_25 = 2131168107;

    public static final int font_26 = 2131168108;

    public static final int font_27 = 2131168109;

    public static final int font_28 = 2131168110;

    public static final int font_29 = 2131168111;

    public static final int font_3 = 2131168112;

    public static final int font_30 = 2131168113;

    public static final int font_31 = 2131168114;

    public static final int font_32 = 2131168115;

    public static final int font_33 = 2131168116;

    public static final int font_34 = 2131168117;

    public static final int font_35 = 2131168118;

    public static final int font_36 = 2131168119;

    public static final int font_37 = 2131168120;

    public static final int font_38 = 2131168121;

    public static final int font_39 = 2131168122;

    public static final int font_4 = 2131168123;

    public static final int font_40 = 2131168124;

    public static final int font_41 = 2131168125;

    public static final int font_42 = 2131168126;

    public static final int font_43 = 2131168127;

    public static final int font_44 = 2131168128;

    public static final int font_45 = 2131168129;

    public static final int font_46 = 2131168130;

    public static final int font_47 = 2131168131;

    public static final int font_48 = 2131168132;

    public static final int font_49 = 2131168133;

    public static final int font_5 = 2131168134;

    public static final int font_50 = 2131168135;

    public static final int font_51 = 2131168136;

    public static final int font_52 = 2131168137;

    public static final int font_53 = 2131168138;

    public static final int font_54 = 2131168139;

    public static final int font_55 = 2131168140;

    public static final int font_56 = 2131168141;

    public static final int font_57 = 2131168142;

    public static final int font_58 = 2131168143;

    public static final int font_59 = 2131168144;

    public static final int font_6 = 2131168145;

    public static final int font_60 = 2131168146;

    public static final int font_7 = 2131168147;

    public static final int font_8 = 2131168148;

    public static final int font_80 = 2131168149;

    public static final int font_9 = 2131168150;

    public static final int px_tab_height = 2131169164;

    private dimen() {}
  }

  public static final class drawable {
    public static final int widget_tab_badge_bg = 2131233308;

    public static final int widget_tab_red_dot = 2131233309;

    public static final int widget_tab_red_dot_bordered = 2131233310;

    private drawable() {}
  }

  public static final class id {
    public static final int auto = 2131361965;

    public static final int both = 2131362019;

    public static final int childFirst = 2131362175;

    public static final int horizontal = 2131362664;

    public static final int parentFirst = 2131363243;

    public static final int unified_tab_badge = 2131364071;

    public static final int unified_tab_badge_anchor = 2131364072;

    public static final int unified_tab_dot = 2131364073;

    public static final int unified_tab_icon = 2131364074;

    public static final int unified_tab_icon_container = 2131364075;

    public static final int unified_tab_lottie = 2131364076;

    public static final int unified_tab_root = 2131364077;

    public static final int unified_tab_title = 2131364078;

    public static final int vertical = 2131364120;

    private id() {}
  }

  public static final class interpolator {
    public static final int op_accelerate_quad = 2131492882;

    public static final int op_decelerate_quad = 2131492883;

    public static final int trim_end_interpolator = 2131492884;

    public static final int trim_start_interpolator = 2131492885;

    private interpolator() {}
  }

  public static final class layout {
    public static final int widget_unified_tab_item = 2131559224;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2132017210;

    public static final int app_name_alpha = 2132017211;

    public static final int app_name_bata = 2132017212;

    public static final int app_name_h5 = 2132017213;

    public static final int app_name_htdev1 = 2132017214;

    public static final int app_name_htdev1_alpha = 2132017215;

    public static final int app_name_htdev1_beta = 2132017216;

    public static final int app_name_htdev1_h5 = 2132017217;

    public static final int app_name_htdev1_pre = 2132017218;

    public static final int app_name_httest32 = 2132017219;

    public static final int app_name_httest32_alpha = 2132017220;

    public static final int app_name_httest32_beta = 2132017221;

    public static final int app_name_httest32_h5 = 2132017222;

    public static final int app_name_httest32_pre = 2132017223;

    public static final int app_name_httest8 = 2132017224;

    public static final int app_name_httest8_alpha = 2132017225;

    public static final int app_name_httest8_beta = 2132017226;

    public static final int app_name_httest8_h5 = 2132017227;

    public static final int app_name_httest8_pre = 2132017228;

    public static final int app_name_pre = 2132017229;

    public static final int app_name_prerelease = 2132017230;

    public static final int app_name_prerelease_alpha = 2132017231;

    public static final int app_name_prerelease_beta = 2132017232;

    public static final int app_name_prerelease_h5 = 2132017233;

    public static final int app_name_prerelease_pre = 2132017234;

    public static final int screenSize = 2132018546;

    public static final int str_agree = 2132018655;

    public static final int str_app_account_env = 2132018656;

    public static final int str_app_device_model = 2132018657;

    public static final int str_app_flavors_mode = 2132018658;

    public static final int str_app_loading = 2132018659;

    public static final int str_app_must_update_exit = 2132018660;

    public static final int str_app_must_update_go = 2132018661;

    public static final int str_app_must_update_title = 2132018662;

    public static final int str_app_package_info = 2132018663;

    public static final int str_app_package_name = 2132018664;

    public static final int str_app_packaging_apk_info = 2132018665;

    public static final int str_app_packaging_base_url = 2132018666;

    public static final int str_app_packaging_environment = 2132018667;

    public static final int str_app_packaging_time = 2132018668;

    public static final int str_app_sys_version = 2132018669;

    public static final int str_app_update_skip = 2132018670;

    public static final int str_app_version_code = 2132018671;

    public static final int str_app_version_name = 2132018672;

    public static final int str_app_version_sdk = 2132018673;

    public static final int str_country_language_empty = 2132018675;

    public static final int str_country_language_exit = 2132018676;

    public static final int str_country_language_try_again = 2132018677;

    public static final int str_country_picker_confirm = 2132018678;

    public static final int str_disagree = 2132018705;

    public static final int str_privacy_content = 2132018770;

    public static final int str_privacy_name = 2132018771;

    public static final int str_privacy_title = 2132018772;

    public static final int str_user_agreement = 2132018776;

    public static final int str_video_cellular_title = 2132018777;

    public static final int widget_unified_tab_badge_count = 2132018874;

    public static final int widget_unified_tab_badge_dot = 2132018875;

    public static final int widget_unified_tab_item_unnamed = 2132018876;

    public static final int widget_unified_tab_position = 2132018877;

    public static final int widget_unified_tab_role_tab = 2132018878;

    public static final int widget_unified_tab_state_selected = 2132018879;

    private string() {}
  }

  public static final class style {
    public static final int Activity_Immersion = 2132082693;

    public static final int Activity_Splash_Basic = 2132082695;

    public static final int AddressButton = 2132082698;

    public static final int Animation_Fade_Activity = 2132082748;

    public static final int Animation_Fade_SplashActivity = 2132082749;

    public static final int Animation_Slide_Activity = 2132082755;

    public static final int Animation_Window_Bottom = 2132082756;

    public static final int Animation_Window_BottomLeftHint = 2132082758;

    public static final int Animation_Window_BottomRightHint = 2132082759;

    public static final int Animation_Window_Bottom_Semi = 2132082757;

    public static final int Animation_Window_Fade = 2132082760;

    public static final int Animation_Window_Hint = 2132082761;

    public static final int Animation_Window_LeftHint = 2132082762;

    public static final int Animation_Window_TopLeftHint = 2132082763;

    public static final int Animation_Window_TopRightHint = 2132082764;

    public static final int AvatarRoundCorner = 2132082771;

    public static final int BannerOutlineButton = 2132082779;

    public static final int CheckBox = 2132083257;

    public static final int CountryConfirmButton = 2132083282;

    public static final int CouponButton = 2132083287;

    public static final int DeviceCardTextButton = 2132083299;

    public static final int FlexibleKvBottomButton = 2132083343;

    public static final int GeneralDarkButtonStyle = 2132083346;

    public static final int GeneralLightButtonStyle = 2132083347;

    public static final int GeneralTwoButtonStyle = 2132083348;

    public static final int OnePlusBase = 2132083391;

    public static final int RegisterDeviceButton = 2132083527;

    public static final int SectionTitleTextButton = 2132083547;

    public static final int ThemeOverlay_App_CheckBox = 2132084010;

    public static final int TopicButtonStyle = 2132084134;

    public static final int UpgradeToPremiumButton = 2132084142;

    private style() {}
  }

  public static final class styleable {
    public static final int NestedCoordinatorLayout_preScrollDown = 0;

    public static final int NestedCoordinatorLayout_preScrollUp = 1;

    public static final int UnifiedTabLayout_tabAutoModeBreakpoint = 0;

    public static final int UnifiedTabLayout_tabDividerColor = 1;

    public static final int UnifiedTabLayout_tabDividerHeight = 2;

    public static final int UnifiedTabLayout_tabDividerMarginVertical = 3;

    public static final int UnifiedTabLayout_tabDividerVisible = 4;

    public static final int UnifiedTabLayout_tabDividerWidth = 5;

    public static final int UnifiedTabLayout_tabIconSize = 6;

    public static final int UnifiedTabLayout_tabIconTextHorizontalSpacing = 7;

    public static final int UnifiedTabLayout_tabIconTextSpacing = 8;

    public static final int UnifiedTabLayout_tabIconTextVerticalSpacing = 9;

    public static final int UnifiedTabLayout_tabLayoutMode = 10;

    public static final int UnifiedTabLayout_tabTextColor = 11;

    public static final int UnifiedTabLayout_tabTextColorSelected = 12;

    public static final int UnifiedTabLayout_tabTextFont = 13;

    public static final int UnifiedTabLayout_tabTextSize = 14;

    public static final int[] NestedCoordinatorLayout = { 2130970749, 2130970750 };

    public static final int[] UnifiedTabLayout = { 2130971162, 2130971165, 2130971166, 2130971167, 2130971168, 2130971169, 2130971171, 2130971172, 2130971173, 2130971174, 2130971185, 2130971200, 2130971201, 2130971202, 2130971203 };

    private styleable() {}
  }
}
