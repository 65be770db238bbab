package com.oplus.community.common.ui;

public final class R {
    private R() {}

    public static final class anim {
        public static final int custom_ease = 0x7f010078;
        public static final int custom_popup_enter = 0x7f010079;
        public static final int custom_popup_exit = 0x7f01007a;
        private anim() {}
    }

    public static final class attr {
        public static final int avatarLayoutStyle = 0x7f040092;
        public static final int avatarModel = 0x7f040093;
        public static final int contentViewsInvisible = 0x7f040221;
        public static final int flagBorderRatio = 0x7f0405d1;
        public static final int flagRatio = 0x7f0405d2;
        public static final int gapWidth = 0x7f040616;
        public static final int progressColor = 0x7f040899;
        public static final int progressCoverColor = 0x7f04089a;
        public static final int progressTextColor = 0x7f04089c;
        public static final int radius = 0x7f0408b5;
        public static final int roundRadius = 0x7f0408df;
        public static final int secondaryProgressColor = 0x7f040902;
        public static final int simple_image_constraintMode = 0x7f040954;
        public static final int squareNineViewStyle = 0x7f040977;
        private attr() {}
    }

    public static final class color {
        public static final int comment_limit_text_color = 0x7f060456;
        public static final int exo_edit_mode_background_color = 0x7f0609bb;
        public static final int point_card_decorate_ring_color_end = 0x7f060d5b;
        public static final int point_card_decorate_ring_color_start = 0x7f060d5c;
        public static final int recommended_bg_gray_color = 0x7f060d76;
        public static final int recommended_bg_purple_color = 0x7f060d77;
        public static final int recommended_bg_yellow_color = 0x7f060d78;
        public static final int recommended_users_tab_color = 0x7f060d79;
        public static final int topic_label_text_color = 0x7f060e05;
        public static final int trending_topic_card_background_color = 0x7f060e07;
        public static final int trending_topic_hashtag_color_end = 0x7f060e08;
        public static final int trending_topic_hashtag_color_start = 0x7f060e09;
        private color() {}
    }

    public static final class dimen {
        public static final int article_content_details_size = 0x7f0700ce;
        public static final int article_item_image_width = 0x7f0700cf;
        public static final int article_text_with_image_padding = 0x7f0700d0;
        public static final int article_vertical_video_width_in_list = 0x7f0700d2;
        public static final int article_video_item_width_max = 0x7f0700d3;
        public static final int banner_dot_size = 0x7f0700dc;
        public static final int banner_indicator_bottom_margin = 0x7f0700dd;
        public static final int banner_indicator_dot_spacing = 0x7f0700de;
        public static final int category_top_padding = 0x7f0700f8;
        public static final int circle_cover_image_corner_radius = 0x7f070100;
        public static final int custom_tab_items_padding = 0x7f07067a;
        public static final int home_dynamic_bottom_padding = 0x7f070bb3;
        public static final int home_dynamic_content_padding = 0x7f070bb4;
        public static final int home_dynamic_top_padding = 0x7f070bb5;
        public static final int home_recommended_avatar_size = 0x7f070bb6;
        public static final int home_recommended_banner_circle_padding = 0x7f070bb7;
        public static final int home_recommended_image_corner_radius = 0x7f070bb8;
        public static final int home_recommended_item_width = 0x7f070bb9;
        public static final int home_recommended_name_time_padding = 0x7f070bba;
        public static final int home_recommended_name_top_margin = 0x7f070bbb;
        public static final int item_article_content_size = 0x7f070bc9;
        public static final int item_article_content_title_size = 0x7f070bca;
        public static final int item_following_circle_name_size = 0x7f070bcb;
        public static final int item_following_circle_num_size = 0x7f070bcc;
        public static final int item_header_avatar_size = 0x7f070bcd;
        public static final int item_header_top_margin = 0x7f070bce;
        public static final int item_login_or_register_top = 0x7f070bcf;
        public static final int item_moment_content_size = 0x7f070bd0;
        public static final int item_no_content_top = 0x7f070bd1;
        public static final int item_popular_sort_size = 0x7f070bd2;
        public static final int item_small_banner_content_size = 0x7f070bd3;
        public static final int list_refresh_height = 0x7f070be7;
        public static final int loading_icon_height = 0x7f070be9;
        public static final int my_circle_cover_height = 0x7f070f4a;
        public static final int my_circle_cover_width = 0x7f070f4b;
        public static final int my_circles_bottom_padding = 0x7f070f4c;
        public static final int my_circles_top_padding = 0x7f070f4d;
        public static final int player_bottom_controller_layout_full_screen = 0x7f070f6e;
        public static final int player_bottom_controller_layout_normal = 0x7f070f6f;
        public static final int progress_indicator_size = 0x7f070f85;
        public static final int progress_track_thickness = 0x7f070f86;
        public static final int pull_down_refresh_height = 0x7f070f87;
        public static final int pull_refresh_down_fragment_max_drag_distance = 0x7f070f88;
        public static final int pull_refresh_head_bottom_padding = 0x7f070f89;
        public static final int pull_refresh_head_top_padding = 0x7f070f8a;
        public static final int pull_refresh_max_drag_distance = 0x7f070f8b;
        public static final int upload_progress_indicator_size = 0x7f0711a5;
        public static final int upload_progress_track_thickness = 0x7f0711a6;
        public static final int video_indicator_size = 0x7f0711c9;
        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_circle_entrance = 0x7f0803d9;
        public static final int bg_player_big_play = 0x7f080403;
        public static final int bg_player_controller = 0x7f080404;
        public static final int bg_player_replay = 0x7f080405;
        public static final int bg_round_button = 0x7f080419;
        public static final int bg_round_button_disable = 0x7f08041a;
        public static final int bg_round_button_normal = 0x7f08041b;
        public static final int bg_round_button_pressed = 0x7f08041c;
        public static final int bg_round_button_secondary = 0x7f08041d;
        public static final int bg_round_button_secondary_disable = 0x7f08041e;
        public static final int bg_round_button_secondary_normal = 0x7f08041f;
        public static final int bg_round_button_secondary_pressed = 0x7f080420;
        public static final int bg_seek_bar_progress = 0x7f080423;
        public static final int bg_user_flag_divider = 0x7f080434;
        public static final int big_tag_shape = 0x7f08043d;
        public static final int ic_chat_send_state = 0x7f080671;
        public static final int ic_comment_border = 0x7f080696;
        public static final int ic_favorite_lighten = 0x7f0806b9;
        public static final int ic_menu_save = 0x7f080702;
        public static final int ic_menu_send_state = 0x7f080707;
        public static final int ic_menu_send_state_lite = 0x7f080708;
        public static final int ic_more_topic_arrow = 0x7f08071d;
        public static final int ic_player_big_pause = 0x7f080739;
        public static final int ic_player_big_play = 0x7f08073a;
        public static final int ic_player_exit_fullscreen = 0x7f08073b;
        public static final int ic_player_fullscreen = 0x7f08073c;
        public static final int ic_player_pause = 0x7f08073d;
        public static final int ic_player_play = 0x7f08073e;
        public static final int ic_player_replay = 0x7f080740;
        public static final int ic_player_volume_off = 0x7f080742;
        public static final int ic_player_volume_on = 0x7f080743;
        public static final int ic_point_center = 0x7f080746;
        public static final int ic_point_decorate_end = 0x7f080747;
        public static final int ic_point_decorate_start = 0x7f080748;
        public static final int ic_remove = 0x7f08075b;
        public static final int ic_seek_bar_thumb = 0x7f08076b;
        public static final int ic_seek_bar_thumb_small = 0x7f08076c;
        public static final int ic_topic_background = 0x7f080799;
        public static final int ic_topic_background_shape = 0x7f08079a;
        public static final int ic_topic_icon = 0x7f08079c;
        public static final int ic_topic_icon_small = 0x7f08079d;
        public static final int ic_trending_topic_arrow = 0x7f08079f;
        public static final int news_images_outline = 0x7f080847;
        public static final int recommended_users_tab_divider = 0x7f080883;
        public static final int shape_bg_action = 0x7f0808cb;
        public static final int shape_bg_my_circle_create_circle = 0x7f0808d4;
        public static final int shape_bg_popular_gray = 0x7f0808d6;
        public static final int shape_bg_popular_purple = 0x7f0808d7;
        public static final int shape_bg_popular_red = 0x7f0808d8;
        public static final int shape_bg_popular_yellow = 0x7f0808d9;
        public static final int small_tag_shape = 0x7f080900;
        public static final int user_medals_divider = 0x7f080a02;
        private drawable() {}
    }

    public static final class id {
        public static final int add_topic = 0x7f0a0079;
        public static final int arrowEnd = 0x7f0a00a0;
        public static final int auto = 0x7f0a00ad;
        public static final int avatar = 0x7f0a00b9;
        public static final int background = 0x7f0a00be;
        public static final int banner_indicator = 0x7f0a00ca;
        public static final int barrier = 0x7f0a00cb;
        public static final int barrierTitle = 0x7f0a00cd;
        public static final int body = 0x7f0a00e2;
        public static final int bottom_progress = 0x7f0a00ed;
        public static final int bottom_seek_progress = 0x7f0a00ee;
        public static final int btn_action = 0x7f0a0106;
        public static final int btn_follow = 0x7f0a011d;
        public static final int btn_unfollow = 0x7f0a0132;
        public static final int button = 0x7f0a0136;
        public static final int button_comment = 0x7f0a013e;
        public static final int button_like = 0x7f0a0148;
        public static final int cb_owner = 0x7f0a0166;
        public static final int circle_avatar = 0x7f0a0182;
        public static final int circle_entrance = 0x7f0a0184;
        public static final int circle_intro = 0x7f0a0185;
        public static final int circle_name = 0x7f0a0186;
        public static final int cl_action = 0x7f0a0189;
        public static final int cl_logout_register_us = 0x7f0a0192;
        public static final int cl_sort = 0x7f0a01a3;
        public static final int cl_statement_use = 0x7f0a01a4;
        public static final int comment_count = 0x7f0a01d1;
        public static final int container = 0x7f0a01de;
        public static final int content = 0x7f0a01df;
        public static final int content_image = 0x7f0a01e2;
        public static final int current = 0x7f0a022f;
        public static final int delete = 0x7f0a0253;
        public static final int divider = 0x7f0a026d;
        public static final int eb_layout = 0x7f0a0286;
        public static final int empty_view = 0x7f0a0295;
        public static final int failed = 0x7f0a02e8;
        public static final int failed_layout = 0x7f0a02e9;
        public static final int failed_view = 0x7f0a02ea;
        public static final int fl_global_notices_container = 0x7f0a030d;
        public static final int fl_normal_container = 0x7f0a0311;
        public static final int flag = 0x7f0a0318;
        public static final int flagMotionPhoto = 0x7f0a0319;
        public static final int flagMotionPhoto1 = 0x7f0a031a;
        public static final int flagMotionPhoto2 = 0x7f0a031b;
        public static final int flagMotionPhoto3 = 0x7f0a031c;
        public static final int frameLayout = 0x7f0a033b;
        public static final int fullscreen = 0x7f0a033d;
        public static final int gone = 0x7f0a0343;
        public static final int group_article = 0x7f0a0349;
        public static final int group_poll = 0x7f0a034b;
        public static final int hideToday = 0x7f0a035d;
        public static final int ifv_circle_picture = 0x7f0a0378;
        public static final int ifv_image = 0x7f0a037a;
        public static final int ifv_user_avatar = 0x7f0a037b;
        public static final int ifv_view_circles = 0x7f0a037c;
        public static final int illustration = 0x7f0a037f;
        public static final int imageOne = 0x7f0a0382;
        public static final int imageThree = 0x7f0a0383;
        public static final int imageThreeView = 0x7f0a0384;
        public static final int imageTwo = 0x7f0a0385;
        public static final int image_container = 0x7f0a0387;
        public static final int invisible = 0x7f0a03a7;
        public static final int item_footer = 0x7f0a03ad;
        public static final int item_header = 0x7f0a03ae;
        public static final int item_images = 0x7f0a03af;
        public static final int item_summary = 0x7f0a03b0;
        public static final int item_thread_state = 0x7f0a03b1;
        public static final int item_video = 0x7f0a03b3;
        public static final int iv_action = 0x7f0a03b4;
        public static final int iv_btn = 0x7f0a03bd;
        public static final int iv_done = 0x7f0a03ce;
        public static final int iv_feature = 0x7f0a03d6;
        public static final int iv_image = 0x7f0a03dd;
        public static final int iv_notice_close = 0x7f0a03fc;
        public static final int iv_show_flag = 0x7f0a040c;
        public static final int large = 0x7f0a0429;
        public static final int layout = 0x7f0a0431;
        public static final int layout_bottom = 0x7f0a0436;
        public static final int layout_controller_container = 0x7f0a0437;
        public static final int layout_notice_item = 0x7f0a043a;
        public static final int like_count = 0x7f0a0447;
        public static final int limit_tips = 0x7f0a0449;
        public static final int ll_btn = 0x7f0a0457;
        public static final int ll_empty = 0x7f0a0461;
        public static final int ll_horizontal = 0x7f0a0467;
        public static final int ll_vertical = 0x7f0a0488;
        public static final int load_complete_layout = 0x7f0a048e;
        public static final int load_end_layout = 0x7f0a048f;
        public static final int load_fail_layout = 0x7f0a0490;
        public static final int load_more_loading_view = 0x7f0a0495;
        public static final int load_state_layout = 0x7f0a0496;
        public static final int loading = 0x7f0a0497;
        public static final int loading_anim_view = 0x7f0a0498;
        public static final int loading_layout = 0x7f0a0499;
        public static final int loading_text = 0x7f0a049b;
        public static final int loading_view = 0x7f0a049c;
        public static final int media_content_bottom = 0x7f0a04c9;
        public static final int message = 0x7f0a04d5;
        public static final int micro = 0x7f0a04d9;
        public static final int middleDot = 0x7f0a04dd;
        public static final int no_login_view = 0x7f0a0537;
        public static final int no_network_view = 0x7f0a0539;
        public static final int none = 0x7f0a053e;
        public static final int normal = 0x7f0a053f;
        public static final int original = 0x7f0a0590;
        public static final int original_content = 0x7f0a0591;
        public static final int original_image = 0x7f0a0593;
        public static final int placeholder = 0x7f0a05c1;
        public static final int play_and_pause = 0x7f0a05c3;
        public static final int player_newLoading = 0x7f0a05c5;
        public static final int player_pause_button = 0x7f0a05c6;
        public static final int player_play_button = 0x7f0a05c7;
        public static final int player_volume_on = 0x7f0a05c9;
        public static final int poster = 0x7f0a05e2;
        public static final int pr_progress = 0x7f0a05e3;
        public static final int progress = 0x7f0a05fe;
        public static final int progressBar = 0x7f0a05ff;
        public static final int publish_time = 0x7f0a060b;
        public static final int push_pin = 0x7f0a060d;
        public static final int radioGroup = 0x7f0a0613;
        public static final int rc_my_circle = 0x7f0a0620;
        public static final int replay_text = 0x7f0a064c;
        public static final int report_reason = 0x7f0a064e;
        public static final int report_type = 0x7f0a064f;
        public static final int report_type_recyclerView = 0x7f0a0650;
        public static final int retry = 0x7f0a0654;
        public static final int retry_btn = 0x7f0a0655;
        public static final int retry_view = 0x7f0a0657;
        public static final int rv_active_ranking = 0x7f0a0686;
        public static final int rv_publisher_select = 0x7f0a068c;
        public static final int rv_small_banner = 0x7f0a0692;
        public static final int rv_sort_list = 0x7f0a0693;
        public static final int rv_tab = 0x7f0a0694;
        public static final int rv_top_creators = 0x7f0a0696;
        public static final int singleImage = 0x7f0a06ed;
        public static final int squareNineContainer = 0x7f0a071f;
        public static final int start = 0x7f0a072b;
        public static final int submit = 0x7f0a0742;
        public static final int summary = 0x7f0a0745;
        public static final int surface_container = 0x7f0a0748;
        public static final int tabGroup = 0x7f0a0757;
        public static final int tab_MyCircle = 0x7f0a075a;
        public static final int tab_explore = 0x7f0a075b;
        public static final int textLoading = 0x7f0a077e;
        public static final int textView = 0x7f0a0783;
        public static final int thread_image = 0x7f0a0799;
        public static final int threadCount = 0x7f0a0798;
        public static final int thumbnail = 0x7f0a079c;
        public static final int time = 0x7f0a079d;
        public static final int title = 0x7f0a07a3;
        public static final int toolbar = 0x7f0a07af;
        public static final int topicFlipper = 0x7f0a07bc;
        public static final int topicIcon = 0x7f0a07bd;
        public static final int topicTags = 0x7f0a07bf;
        public static final int topicTitle = 0x7f0a07c0;
        public static final int topic_list = 0x7f0a07c1;
        public static final int total = 0x7f0a07c2;
        public static final int trendingTopic = 0x7f0a07d7;
        public static final int try_again = 0x7f0a07d9;
        public static final int tvTag = 0x7f0a07da;
        public static final int tv_action = 0x7f0a07dd;
        public static final int tv_active_ranking = 0x7f0a07de;
        public static final int tv_arrow = 0x7f0a07e1;
        public static final int tv_btn = 0x7f0a07e9;
        public static final int tv_circle = 0x7f0a07f0;
        public static final int tv_circle_name = 0x7f0a07f1;
        public static final int tv_content = 0x7f0a07f6;
        public static final int tv_create_time = 0x7f0a0808;
        public static final int tv_featured = 0x7f0a0824;
        public static final int tv_go_explore = 0x7f0a0829;
        public static final int tv_go_login = 0x7f0a082a;
        public static final int tv_label = 0x7f0a0831;
        public static final int tv_logout_register_us_cancel = 0x7f0a083b;
        public static final int tv_logout_register_us_confirm = 0x7f0a083c;
        public static final int tv_logout_register_us_content = 0x7f0a083d;
        public static final int tv_logout_register_us_title = 0x7f0a083e;
        public static final int tv_media_name = 0x7f0a083f;
        public static final int tv_merged = 0x7f0a0840;
        public static final int tv_name = 0x7f0a084b;
        public static final int tv_new_thread_count = 0x7f0a084d;
        public static final int tv_notice_content = 0x7f0a084e;
        public static final int tv_only_me = 0x7f0a0853;
        public static final int tv_poll_count = 0x7f0a085d;
        public static final int tv_poll_time = 0x7f0a085e;
        public static final int tv_popular_content = 0x7f0a085f;
        public static final int tv_progress = 0x7f0a0862;
        public static final int tv_prompt = 0x7f0a0863;
        public static final int tv_recommended = 0x7f0a0865;
        public static final int tv_review_not_approved = 0x7f0a086c;
        public static final int tv_reviewing = 0x7f0a086d;
        public static final int tv_sort = 0x7f0a0883;
        public static final int tv_sort_name = 0x7f0a0885;
        public static final int tv_statement_use_cancel = 0x7f0a088a;
        public static final int tv_statement_use_confirm = 0x7f0a088b;
        public static final int tv_statement_use_content = 0x7f0a088c;
        public static final int tv_statement_use_title = 0x7f0a088d;
        public static final int tv_tag = 0x7f0a0895;
        public static final int tv_top_creators = 0x7f0a089e;
        public static final int tv_user_name = 0x7f0a08a6;
        public static final int type = 0x7f0a08db;
        public static final int un_login_layout = 0x7f0a08e3;
        public static final int user_avatar = 0x7f0a0901;
        public static final int user_name = 0x7f0a0903;
        public static final int v_bottom = 0x7f0a090a;
        public static final int v_end_line = 0x7f0a090e;
        public static final int v_images_more = 0x7f0a090f;
        public static final int v_images_two = 0x7f0a0910;
        public static final int v_logout_register_us_divider = 0x7f0a0911;
        public static final int v_mask = 0x7f0a0912;
        public static final int v_start_line = 0x7f0a0913;
        public static final int v_statement_use_divider = 0x7f0a0914;
        public static final int v_top = 0x7f0a0915;
        public static final int v_user_avatar = 0x7f0a0916;
        public static final int video_view = 0x7f0a0926;
        public static final int viewAll = 0x7f0a0927;
        public static final int visitedCount = 0x7f0a095d;
        public static final int volume = 0x7f0a095e;
        public static final int vp_banner = 0x7f0a0961;
        public static final int vp_notice = 0x7f0a0962;
        public static final int width = 0x7f0a096f;
        public static final int youtube_player_view = 0x7f0a0980;
        private id() {}
    }

    public static final class integer {
        public static final int article_summary_max_lines = 0x7f0b0004;
        public static final int user_comment_image_constraint_mode = 0x7f0b0082;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_transfer_login = 0x7f0d0037;
        public static final int adapter_action_item = 0x7f0d003b;
        public static final int circle_error_view = 0x7f0d0066;
        public static final int circle_home_item_header = 0x7f0d0067;
        public static final int circle_item_comment_and_like = 0x7f0d0068;
        public static final int circle_item_images = 0x7f0d0069;
        public static final int circle_item_title_and_content = 0x7f0d006a;
        public static final int circle_list_item_header = 0x7f0d006b;
        public static final int circle_mix_with_image = 0x7f0d006c;
        public static final int circle_sort_item_select = 0x7f0d006d;
        public static final int common_report_type_item = 0x7f0d007a;
        public static final int container_global_notices = 0x7f0d0080;
        public static final int dialog_agreement_content = 0x7f0d0131;
        public static final int dialog_logout_for_register_us = 0x7f0d0139;
        public static final int dialog_publisher_select = 0x7f0d0140;
        public static final int dialog_statement_use = 0x7f0d0144;
        public static final int fragment_blank = 0x7f0d0160;
        public static final int fragment_common_report_submit = 0x7f0d0162;
        public static final int fragment_common_report_types = 0x7f0d0163;
        public static final int fragment_loading = 0x7f0d0169;
        public static final int layout_adapter_empty_view = 0x7f0d01c6;
        public static final int layout_avatar_with_flag = 0x7f0d01c7;
        public static final int layout_circle_joined_item = 0x7f0d01c9;
        public static final int layout_circle_sort_label_item = 0x7f0d01ca;
        public static final int layout_circle_thread_article_item = 0x7f0d01cb;
        public static final int layout_circle_thread_moment_item = 0x7f0d01cc;
        public static final int layout_circle_thread_moment_item_with_youtube = 0x7f0d01cd;
        public static final int layout_common_circle_thread_article_content = 0x7f0d01d1;
        public static final int layout_common_circle_thread_comment_and_like = 0x7f0d01d2;
        public static final int layout_common_circle_thread_header = 0x7f0d01d3;
        public static final int layout_common_circle_thread_moment_content = 0x7f0d01d4;
        public static final int layout_common_circle_thread_moment_images = 0x7f0d01d5;
        public static final int layout_common_circle_thread_moment_images_more = 0x7f0d01d6;
        public static final int layout_common_circle_thread_moment_images_two = 0x7f0d01d7;
        public static final int layout_common_circle_thread_state = 0x7f0d01d8;
        public static final int layout_common_load_state = 0x7f0d01d9;
        public static final int layout_custom_button = 0x7f0d01da;
        public static final int layout_custom_media_name_item = 0x7f0d01db;
        public static final int layout_delete_article_item = 0x7f0d01dd;
        public static final int layout_editor_topic_selector = 0x7f0d01de;
        public static final int layout_empty_circles_view = 0x7f0d01df;
        public static final int layout_empty_view = 0x7f0d01e0;
        public static final int layout_explore_item_banner = 0x7f0d01e1;
        public static final int layout_explore_item_popular = 0x7f0d01e2;
        public static final int layout_explore_item_small_banner = 0x7f0d01e3;
        public static final int layout_explore_item_tab_divider = 0x7f0d01e4;
        public static final int layout_explore_item_tab_horizontal = 0x7f0d01e5;
        public static final int layout_explore_item_tab_vertical = 0x7f0d01e6;
        public static final int layout_explore_koc = 0x7f0d01e7;
        public static final int layout_explore_topic_info = 0x7f0d01e8;
        public static final int layout_explore_trending_topic = 0x7f0d01e9;
        public static final int layout_global_notice = 0x7f0d01ec;
        public static final int layout_global_notice_item = 0x7f0d01ed;
        public static final int layout_home_banner_item = 0x7f0d01ee;
        public static final int layout_home_small_banner_item = 0x7f0d01ef;
        public static final int layout_home_tab_list_item = 0x7f0d01f0;
        public static final int layout_image_item = 0x7f0d01f1;
        public static final int layout_image_item_comment = 0x7f0d01f2;
        public static final int layout_list_empty = 0x7f0d01f3;
        public static final int layout_list_empty_view = 0x7f0d01f4;
        public static final int layout_list_empty_view_circle = 0x7f0d01f5;
        public static final int layout_list_failed = 0x7f0d01f6;
        public static final int layout_list_footer_load_end = 0x7f0d01f7;
        public static final int layout_list_footer_load_fail = 0x7f0d01f8;
        public static final int layout_list_footer_load_more = 0x7f0d01f9;
        public static final int layout_list_footer_load_no_network = 0x7f0d01fa;
        public static final int layout_list_footer_loading = 0x7f0d01fb;
        public static final int layout_list_loading = 0x7f0d01fc;
        public static final int layout_list_no_network = 0x7f0d01fd;
        public static final int layout_list_null = 0x7f0d01fe;
        public static final int layout_my_circle_following_circle_layout = 0x7f0d0200;
        public static final int layout_play_and_pause_view = 0x7f0d0203;
        public static final int layout_player_normal_control_view = 0x7f0d0204;
        public static final int layout_player_small_control_view = 0x7f0d0205;
        public static final int layout_progress_dialog = 0x7f0d0207;
        public static final int layout_progress_indicator = 0x7f0d0208;
        public static final int layout_recommended_tab_item = 0x7f0d0210;
        public static final int layout_refresh_loading = 0x7f0d0211;
        public static final int layout_sort_dialog = 0x7f0d0214;
        public static final int layout_state_layout = 0x7f0d0215;
        public static final int layout_tab_page = 0x7f0d0217;
        public static final int layout_user_comment_item = 0x7f0d0219;
        public static final int layout_video_item = 0x7f0d021b;
        public static final int layout_video_item_youtube = 0x7f0d021c;
        public static final int layout_video_player_view = 0x7f0d021d;
        public static final int layout_view_my_joined_circle_layout = 0x7f0d021f;
        public static final int layout_volume_view = 0x7f0d0220;
        public static final int list_load_more = 0x7f0d0228;
        public static final int publisher_item_select = 0x7f0d02b7;
        private layout() {}
    }

    public static final class menu {
        public static final int menu_gallery = 0x7f0f0004;
        private menu() {}
    }

    public static final class string {
        public static final int config_article_item_image_ratio = 0x7f14010e;
        public static final int config_banner_ratio = 0x7f14010f;
        public static final int general_count = 0x7f1401f2;
        public static final int hidden_count = 0x7f140207;
        public static final int progress_text = 0x7f14052a;
        private string() {}
    }

    public static final class style {
        public static final int ArticleBodyTextAppearance = 0x7f150051;
        public static final int AvatarLayoutStyle = 0x7f150052;
        public static final int BigTagStyle = 0x7f150182;
        public static final int BottomSheetDialog = 0x7f150184;
        public static final int Circle_TextAppearance_AddCover = 0x7f15023b;
        public static final int Circle_TextAppearance_Body = 0x7f15023c;
        public static final int Circle_TextAppearance_CircleTitle = 0x7f15023d;
        public static final int Circle_TextAppearance_Label = 0x7f15023e;
        public static final int Circle_TextAppearance_SmallLabel = 0x7f15023f;
        public static final int Circle_TextAppearance_TimeCommon = 0x7f150240;
        public static final int CustomPopupWindowAnima = 0x7f15025a;
        public static final int ListItemArticleSummaryTextAppearance = 0x7f150299;
        public static final int LoadingDialog = 0x7f15029a;
        public static final int MomentImageListStyle = 0x7f1502b3;
        public static final int PopularContentTextStyle = 0x7f1502eb;
        public static final int PopularContentTextStyleBase = 0x7f1502ec;
        public static final int PublishMenuBottomDialogOverlay = 0x7f150345;
        public static final int PublishMenuBottomDialogStyle = 0x7f150346;
        public static final int SmallTagStyle = 0x7f1503b9;
        public static final int SquareNineViewStyle = 0x7f1503c0;
        public static final int panel_simple_input_edit_view = 0x7f150819;
        private style() {}
    }

    public static final class styleable {
        public static final int AvatarLayout_avatarModel = 0x00000000;
        public static final int AvatarLayout_flagBorderRatio = 0x00000001;
        public static final int AvatarLayout_flagRatio = 0x00000002;
        public static final int OrbitDownloadProgressButton_progressColor = 0x00000000;
        public static final int OrbitDownloadProgressButton_progressCoverColor = 0x00000001;
        public static final int OrbitDownloadProgressButton_progressTextColor = 0x00000002;
        public static final int OrbitDownloadProgressButton_radius = 0x00000003;
        public static final int OrbitDownloadProgressButton_secondaryProgressColor = 0x00000004;
        public static final int RoundConstraintLayout_roundRadius = 0x00000000;
        public static final int RoundRecyclerView_roundRadius = 0x00000000;
        public static final int SquareNineView_android_radius = 0x00000000;
        public static final int SquareNineView_gapWidth = 0x00000001;
        public static final int SquareNineView_simple_image_constraintMode = 0x00000002;
        public static final int StateLayout_contentViewsInvisible = 0x00000000;
        public static final int[] AvatarLayout;
        public static final int[] OrbitDownloadProgressButton;
        public static final int[] RoundConstraintLayout;
        public static final int[] RoundRecyclerView;
        public static final int[] SquareNineView;
        public static final int[] StateLayout;
        static {
            AvatarLayout = new int[]{
                0x7f040093, 0x7f0405d1, 0x7f0405d2
            };
            OrbitDownloadProgressButton = new int[]{
                0x7f040899, 0x7f04089a, 0x7f04089c, 0x7f0408b5, 0x7f040902
            };
            RoundConstraintLayout = new int[]{
                0x7f0408df
            };
            RoundRecyclerView = new int[]{
                0x7f0408df
            };
            SquareNineView = new int[]{
                0x010101a8, 0x7f040616, 0x7f040954
            };
            StateLayout = new int[]{
                0x7f040221
            };
        }
        private styleable() {}
    }
}
