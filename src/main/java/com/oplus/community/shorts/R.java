package com.oplus.community.shorts;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int a_ad_marker_color = 2130968582;
        public static final int a_ad_marker_width = 2130968583;
        public static final int a_bar_dragged_height = 2130968584;
        public static final int a_bar_gravity = 2130968585;
        public static final int a_bar_height = 2130968586;
        public static final int a_buffered_color = 2130968587;
        public static final int a_played_ad_marker_color = 2130968588;
        public static final int a_played_color = 2130968589;
        public static final int a_scrubber_color = 2130968590;
        public static final int a_scrubber_disabled_size = 2130968591;
        public static final int a_scrubber_dragged_size = 2130968592;
        public static final int a_scrubber_drawable = 2130968593;
        public static final int a_scrubber_enabled_size = 2130968594;
        public static final int a_touch_target_height = 2130968595;
        public static final int a_unplayed_color = 2130968596;
        public static final int animDuration = 2130968661;
        public static final int bufferingView;
        public static final int circleCollapsibleToolbar = 2130968950;
        public static final int commentView;
        public static final int inCommentDetail = 2130970229;
        public static final int indicatorColor = 2130970235;
        public static final int indicatorInitialWidth = 2130970238;
        public static final int indicatorThickness = 2130970242;
        public static final int toolbarId = 2130971358;

        static {
            bufferingView = 2130968843;
            commentView = 2130969073;
        }

        private attr() {
        }
    }

    public static final class color {
        public static final int add_threads_floating_btn_color = 2131099912;
        public static final int arena_background_color = 2131099915;
        public static final int arena_button_icon_color = 2131099916;
        public static final int bg_chat_message_mine = 2131099944;
        public static final int black_overlay = 2131099953;
        public static final int color_all_replies_custom = 2131100179;
        public static final int color_primary = 2131100605;
        public static final int color_primary_20 = 2131100606;
        public static final int comment_limit_text_color = 2131100758;
        public static final int image_placeholder_color = 2131102178;
        public static final int light_blue_600 = 2131102179;
        public static final int light_blue_900 = 2131102180;
        public static final int light_blue_A200 = 2131102181;
        public static final int light_blue_A400 = 2131102182;
        public static final int medal_bg_select_color = 2131102965;
        public static final int publisher_post_bg_normal_color = 2131103086;
        public static final int publisher_post_bg_select_color = 2131103087;
        public static final int publisher_post_disable_color = 2131103088;
        public static final int select_cover_color = 2131103152;
        public static final int span_text_blue_color = 2131103176;
        public static final int splash_logo_background = 2131103177;
        public static final int user_tag_bg = 2131103269;
        public static final int user_tag_text_color = 2131103270;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131165356;
        public static final int all_circle_cover_image_corner_radius = 2131165380;
        public static final int all_circle_cover_image_width = 2131165381;
        public static final int all_circle_title_padding = 2131165382;
        public static final int all_circle_vertical_padding = 2131165383;
        public static final int app_bar_height = 2131165386;
        public static final int article_author_name_size = 2131165388;
        public static final int article_body_padding = 2131165389;
        public static final int article_time_top_margin = 2131165393;
        public static final int article_view_count_top_margin = 2131165396;
        public static final int buffering_indicator_initial_width;
        public static final int buffering_indicator_thickness;
        public static final int circle_comment_view_min_height = 2131165439;
        public static final int circle_plaza_content_top_round = 2131165442;
        public static final int comment_content_end_margin = 2131165459;
        public static final int comment_detail_content_end_margin = 2131165460;
        public static final int comment_detail_content_start_margin = 2131165461;
        public static final int comment_replay_view_more = 2131165462;
        public static final int comment_sort_top_margin = 2131165463;
        public static final int config_circle_cover_contrast_end = 2131165479;
        public static final int coui_panel_max_height = 2131166209;
        public static final int fab_margin = 2131168083;
        public static final int list_item_spacing = 2131168228;
        public static final int list_item_spacing_half = 2131168229;
        public static final int text_margin = 2131169360;
        public static final int view_original_article_button_start_margin = 2131169738;

        static {
            buffering_indicator_initial_width = 2131165418;
            buffering_indicator_thickness = 2131165419;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a_exo_ic_vol_mute = 2131231551;
        public static final int a_exo_ic_vol_unmute = 2131231552;
        public static final int a_exo_selector_cast_mute = 2131231553;
        public static final int article_tools_divider = 2131231651;
        public static final int bg_round_3 = 2131231768;
        public static final int check_menu_done = 2131231821;
        public static final int circle_cover_alt_src = 2131231827;
        public static final int deleted_comments_background = 2131232180;
        public static final int ic_add_cover = 2131232303;
        public static final int ic_close = 2131232396;
        public static final int ic_feature_flag = 2131232445;
        public static final int ic_guide_gesture = 2131232460;
        public static final int ic_image_placeholder = 2131232468;
        public static final int ic_jump_to = 2131232474;
        public static final int ic_menu_done = 2131232498;
        public static final int ic_menu_done_ok = 2131232499;
        public static final int ic_menu_favorite_activated = 2131232501;
        public static final int ic_menu_favorite_default = 2131232502;
        public static final int ic_menu_fullscreen = 2131232504;
        public static final int ic_menu_image = 2131232506;
        public static final int ic_menu_share = 2131232522;
        public static final int ic_menu_sort = 2131232523;
        public static final int ic_menu_upvote_activated = 2131232530;
        public static final int ic_menu_upvote_default = 2131232531;
        public static final int ic_player_play_button = 2131232575;
        public static final int ic_refresh = 2131232601;
        public static final int ic_short_arrow_right = 2131232625;
        public static final int ic_video_flag = 2131232677;
        public static final int poll_btn_radio_off = 2131232883;
        public static final int poll_btn_radio_off_gray = 2131232884;
        public static final int poll_btn_radio_on = 2131232885;
        public static final int poll_btn_radio_on_gray = 2131232886;
        public static final int poll_progress_horizontal = 2131232889;
        public static final int poll_radio_icon_selector = 2131232890;
        public static final int reading_task_image = 2131232897;
        public static final int selector_favorite = 2131232935;
        public static final int selector_upvote = 2131232954;
        public static final int shape_advertising_text_bg = 2131232957;
        public static final int shape_backboard_background = 2131232970;
        public static final int shape_bg_my_circle_article = 2131232979;
        public static final int shape_comment_background = 2131232996;
        public static final int shape_guiding_background = 2131232999;
        public static final int shape_poll_background_bottom = 2131233005;
        public static final int shape_poll_background_top = 2131233006;
        public static final int shape_reading_task_background = 2131233012;
        public static final int shape_seek_background = 2131233013;

        private drawable() {
        }
    }

    public static final class id {
        public static final int a_exo_mute_unmute = 2131361823;
        public static final int action_quote;
        public static final int addLinkGroup;
        public static final int anchor = 2131361935;
        public static final int appBarLayout;
        public static final int arrow_button;
        public static final int article_recycler_view;
        public static final int article_title = 2131361957;
        public static final int author_avatar = 2131361963;
        public static final int author_name = 2131361964;
        public static final int barrier;
        public static final int barrier_comment;
        public static final int bottom = 2131362020;
        public static final int bottom_divider;
        public static final int btn_comment_delete_image = 2131362069;
        public static final int btn_follow;
        public static final int btn_insert_image = 2131362082;
        public static final int btn_insert_link = 2131362083;
        public static final int btn_like = 2131362086;
        public static final int btn_switch_sticker = 2131362096;
        public static final int btn_unfollow;
        public static final int buffering;
        public static final int buttonClose;
        public static final int button_area_group = 2131362108;
        public static final int button_favorite;
        public static final int button_follow = 2131362113;
        public static final int button_fullscreen;
        public static final int button_group;
        public static final int button_image;
        public static final int button_like;
        public static final int button_send;
        public static final int button_share;
        public static final int button_sort;
        public static final int button_sticker = 2131362126;
        public static final int button_unfollow = 2131362128;
        public static final int button_view_replies = 2131362129;
        public static final int center = 2131362152;
        public static final int cl;
        public static final int cl_entrance;
        public static final int cl_only_me;
        public static final int commentCount = 2131362254;
        public static final int commentView;
        public static final int comment_content = 2131362256;
        public static final int comment_group = 2131362258;
        public static final int comment_headline;
        public static final int comment_image = 2131362260;
        public static final int comment_recycler_view;
        public static final int comments_label = 2131362262;
        public static final int container;
        public static final int create_time = 2131362331;
        public static final int deleted_comment = 2131362389;
        public static final int divider = 2131362413;
        public static final int end = 2131362454;
        public static final int fab;
        public static final int failed = 2131362536;
        public static final int favoriteButton = 2131362539;
        public static final int favorite_count;
        public static final int favorite_layout;
        public static final int fl_display_image = 2131362571;
        public static final int fl_other_info;
        public static final int fl_time;
        public static final int flagMotionPhoto = 2131362585;
        public static final int flow;
        public static final int gradient_backboard;
        public static final int group = 2131362632;
        public static final int guidelineEnd = 2131362642;
        public static final int has_hidden_content = 2131362644;
        public static final int ic_video_overflow;
        public static final int ifv_cover = 2131362681;
        public static final int ifv_user_avatar = 2131362683;
        public static final int image = 2131362688;
        public static final int image_gesture;
        public static final int inputText = 2131362717;
        public static final int input_group;
        public static final int input_layout = 2131362721;
        public static final int input_text;
        public static final int introduce = 2131362725;
        public static final int iv_campaign_flag = 2131362751;
        public static final int iv_commentCount;
        public static final int iv_comment_image = 2131362760;
        public static final int iv_comment_refresh = 2131362761;
        public static final int iv_edit;
        public static final int iv_favorite = 2131362773;
        public static final int iv_medal = 2131362795;
        public static final int iv_merged_flag = 2131362806;
        public static final int iv_thread_flag = 2131362837;
        public static final int iv_video_flag = 2131362843;
        public static final int iv_viewCount;
        public static final int label_share;
        public static final int liSymbol;
        public static final int likeButton = 2131362886;
        public static final int like_count;
        public static final int like_layout;
        public static final int limit_tips;
        public static final int ll_action;
        public static final int ll_edit = 2131362912;
        public static final int ll_end = 2131362914;
        public static final int ll_exception = 2131362915;
        public static final int ll_failed = 2131362917;
        public static final int ll_loading = 2131362922;
        public static final int ll_no_network = 2131362931;
        public static final int loading = 2131362967;
        public static final int loading_text;
        public static final int loading_view;
        public static final int menu_confirm;
        public static final int menu_search = 2131363028;
        public static final int nickname = 2131363120;
        public static final int no_network = 2131363128;
        public static final int page_root = 2131363230;
        public static final int pager;
        public static final int percentage = 2131363257;
        public static final int playButton;
        public static final int player_view;
        public static final int post;
        public static final int price = 2131363307;
        public static final int product_ad_group = 2131363314;
        public static final int progress;
        public static final int progress_text;
        public static final int pubdate = 2131363338;
        public static final int push_pin = 2131363341;
        public static final int quote = 2131363342;
        public static final int quote_group = 2131363343;
        public static final int radioIcon;
        public static final int reading_progress = 2131363366;
        public static final int recyclerView;
        public static final int refreshLayout;
        public static final int remove_quote = 2131363403;
        public static final int rv_recommend_list;
        public static final int seek_time_current;
        public static final int seek_time_duration;
        public static final int seek_time_separator;
        public static final int shareButton = 2131363552;
        public static final int share_layout;
        public static final int showRatio = 2131363560;
        public static final int squareNineContainer;
        public static final int squareNineView = 2131363616;
        public static final int state_layout;
        public static final int stickerPanelView;
        public static final int sustain = 2131363658;
        public static final int tabLayout;
        public static final int task_image;
        public static final int text = 2131363706;
        public static final int text_sort = 2131363726;
        public static final int text_video_overflow = 2131363727;
        public static final int tips_text;
        public static final int title;
        public static final int title_layout;
        public static final int toolbar;
        public static final int top_divider;
        public static final int topicLabels = 2131363774;
        public static final int try_again;
        public static final int tvTag = 2131363802;
        public static final int tv_comment_gif = 2131363828;
        public static final int tv_count = 2131363831;
        public static final int tv_device_name = 2131363859;
        public static final int tv_edit;
        public static final int tv_edit_time = 2131363867;
        public static final int tv_favorite_count = 2131363875;
        public static final int tv_limit;
        public static final int tv_merged = 2131363904;
        public static final int tv_merged_arrow = 2131363905;
        public static final int tv_merged_content = 2131363906;
        public static final int tv_only_me;
        public static final int tv_prompt;
        public static final int tv_sign = 2131363958;
        public static final int tv_title = 2131363996;
        public static final int tv_user_name = 2131364006;
        public static final int un_comment_thread;
        public static final int un_login_state;
        public static final int url;
        public static final int url_layout;
        public static final int userAvatar = 2131364094;
        public static final int userGroup;
        public static final int userName = 2131364096;
        public static final int user_avatar = 2131364097;
        public static final int user_name = 2131364099;
        public static final int v_comment_bg = 2131364107;
        public static final int v_comment_loading = 2131364108;
        public static final int v_divider;
        public static final int v_end_line;
        public static final int v_start_line;
        public static final int video_hotspot;
        public static final int video_info_group = 2131364127;
        public static final int video_seek_time = 2131364131;
        public static final int video_time_bar;
        public static final int video_view;
        public static final int viewCount = 2131364136;
        public static final int viewFlipper;
        public static final int view_detail = 2131364144;
        public static final int view_full_comment = 2131364147;
        public static final int view_original_article = 2131364160;
        public static final int youTubeOverflow;
        public static final int youtube_address;
        public static final int youtube_layout;

        static {
            action_quote = 2131361899;
            addLinkGroup = 2131361911;
            appBarLayout = 2131361947;
            arrow_button = 2131361953;
            article_recycler_view = 2131361954;
            barrier = 2131361995;
            barrier_comment = 2131361998;
            bottom_divider = 2131362026;
            btn_follow = 2131362077;
            btn_unfollow = 2131362098;
            buffering = 2131362100;
            buttonClose = 2131362103;
            button_favorite = 2131362112;
            button_fullscreen = 2131362114;
            button_group = 2131362115;
            button_image = 2131362116;
            button_like = 2131362120;
            button_send = 2131362123;
            button_share = 2131362124;
            button_sort = 2131362125;
            cl = 2131362184;
            cl_entrance = 2131362193;
            cl_only_me = 2131362203;
            commentView = 2131362255;
            comment_headline = 2131362259;
            comment_recycler_view = 2131362261;
            container = 2131362270;
            fab = 2131362528;
            favorite_count = 2131362540;
            favorite_layout = 2131362541;
            fl_other_info = 2131362578;
            fl_time = 2131362581;
            flow = 2131362593;
            gradient_backboard = 2131362628;
            ic_video_overflow = 2131362669;
            image_gesture = 2131362697;
            input_group = 2131362720;
            input_text = 2131362722;
            iv_commentCount = 2131362759;
            iv_edit = 2131362768;
            iv_viewCount = 2131362844;
            label_share = 2131362853;
            liSymbol = 2131362884;
            like_count = 2131362887;
            like_layout = 2131362888;
            limit_tips = 2131362889;
            ll_action = 2131362902;
            loading_text = 2131362971;
            loading_view = 2131362972;
            menu_confirm = 2131363023;
            pager = 2131363231;
            playButton = 2131363266;
            player_view = 2131363272;
            post = 2131363296;
            progress = 2131363326;
            progress_text = 2131363332;
            radioIcon = 2131363348;
            recyclerView = 2131363383;
            refreshLayout = 2131363398;
            rv_recommend_list = 2131363470;
            seek_time_current = 2131363533;
            seek_time_duration = 2131363534;
            seek_time_separator = 2131363535;
            share_layout = 2131363553;
            squareNineContainer = 2131363615;
            state_layout = 2131363633;
            stickerPanelView = 2131363645;
            tabLayout = 2131363672;
            task_image = 2131363704;
            tips_text = 2131363746;
            title = 2131363747;
            title_layout = 2131363751;
            toolbar = 2131363759;
            top_divider = 2131363770;
            try_again = 2131363801;
            tv_edit = 2131363866;
            tv_limit = 2131363893;
            tv_only_me = 2131363923;
            tv_prompt = 2131363939;
            un_comment_thread = 2131364066;
            un_login_state = 2131364068;
            url = 2131364086;
            url_layout = 2131364090;
            userGroup = 2131364095;
            v_divider = 2131364109;
            v_end_line = 2131364110;
            v_start_line = 2131364115;
            video_hotspot = 2131364126;
            video_time_bar = 2131364132;
            video_view = 2131364134;
            viewFlipper = 2131364137;
            youTubeOverflow = 2131364219;
            youtube_address = 2131364220;
            youtube_layout = 2131364222;
        }

        private id() {
        }
    }

    public static final class integer {
        public static final int article_image_constraint_mode = 2131427331;
        public static final int comment_image_constraint_mode = 2131427335;
        public static final int recommends_column_count;

        static {
            recommends_column_count = 2131427447;
        }

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_arena_fullscreen;
        public static final int activity_comments_details;
        public static final int activity_fullscreen_video = 2131558438;
        public static final int activity_recommend_list;
        public static final int activity_threads_details;
        public static final int arena_page_item;
        public static final int arena_player_control_view = 2131558463;
        public static final int arena_player_view = 2131558464;
        public static final int comment_detail_item_divider;
        public static final int comment_detail_item_footer;
        public static final int comment_detail_item_header;
        public static final int comment_detail_item_image;
        public static final int comment_detail_item_text;
        public static final int comment_detail_item_video_normal;
        public static final int comment_detail_item_video_youtube;
        public static final int comments_details_item_reply;
        public static final int dialog_comments_bottom_sheet_panel;
        public static final int dialog_comments_quote;
        public static final int fragment_add_link;
        public static final int fragment_arena_fullscreen;
        public static final int fragment_comments_details;
        public static final int fragment_fullscreen_video;
        public static final int fragment_guide;
        public static final int fragment_recommend_list;
        public static final int fragment_threads_details;
        public static final int layout_button_area;
        public static final int layout_comment;
        public static final int layout_comments_attachment_image;
        public static final int layout_comments_view;
        public static final int layout_manager_label;
        public static final int layout_product_ad;
        public static final int layout_quote_group_part;
        public static final int layout_recommend_item_footer;
        public static final int layout_recommend_item_normal;
        public static final int layout_recommend_list_footer_load_end;
        public static final int layout_recommend_list_footer_load_fail;
        public static final int layout_recommend_list_footer_load_no_network;
        public static final int layout_recommend_list_footer_loading;
        public static final int layout_threads_details_reading_task_progress;
        public static final int layout_video_info;
        public static final int layout_video_seek_time;
        public static final int poll_option_dialog_content;
        public static final int threads_details_item_advertising;
        public static final int threads_details_item_comments;
        public static final int threads_details_item_comments_headline;
        public static final int threads_details_item_divider;
        public static final int threads_details_item_extend_info;
        public static final int threads_details_item_feature_label;
        public static final int threads_details_item_has_hidden_content;
        public static final int threads_details_item_header;
        public static final int threads_details_item_image;
        public static final int threads_details_item_poll_footer_info;
        public static final int threads_details_item_poll_header_space;
        public static final int threads_details_item_poll_option;
        public static final int threads_details_item_poll_option_footer;
        public static final int threads_details_item_poll_option_header;
        public static final int threads_details_item_quote_author;
        public static final int threads_details_item_reply;
        public static final int threads_details_item_square_nine;
        public static final int threads_details_item_text;
        public static final int threads_details_item_title;
        public static final int threads_details_item_to_all_replies;
        public static final int threads_details_item_topic_labels;
        public static final int threads_details_item_video_normal;
        public static final int threads_details_item_video_normal_full;
        public static final int threads_details_item_video_youtube;
        public static final int threads_details_item_video_youtube_full;
        public static final int video_feed_refresh_loading;

        static {
            activity_arena_fullscreen = 2131558430;
            activity_comments_details = 2131558433;
            activity_recommend_list = 2131558449;
            activity_threads_details = 2131558454;
            arena_page_item = 2131558462;
            comment_detail_item_divider = 2131558514;
            comment_detail_item_footer = 2131558515;
            comment_detail_item_header = 2131558516;
            comment_detail_item_image = 2131558517;
            comment_detail_item_text = 2131558518;
            comment_detail_item_video_normal = 2131558519;
            comment_detail_item_video_youtube = 2131558520;
            comments_details_item_reply = 2131558521;
            dialog_comments_bottom_sheet_panel = 2131558707;
            dialog_comments_quote = 2131558708;
            fragment_add_link = 2131558750;
            fragment_arena_fullscreen = 2131558751;
            fragment_comments_details = 2131558753;
            fragment_fullscreen_video = 2131558757;
            fragment_guide = 2131558759;
            fragment_recommend_list = 2131558767;
            fragment_threads_details = 2131558772;
            layout_button_area = 2131558856;
            layout_comment = 2131558862;
            layout_comments_attachment_image = 2131558863;
            layout_comments_view = 2131558864;
            layout_manager_label = 2131558911;
            layout_product_ad = 2131558918;
            layout_quote_group_part = 2131558921;
            layout_recommend_item_footer = 2131558922;
            layout_recommend_item_normal = 2131558923;
            layout_recommend_list_footer_load_end = 2131558924;
            layout_recommend_list_footer_load_fail = 2131558925;
            layout_recommend_list_footer_load_no_network = 2131558926;
            layout_recommend_list_footer_loading = 2131558927;
            layout_threads_details_reading_task_progress = 2131558936;
            layout_video_info = 2131558938;
            layout_video_seek_time = 2131558942;
            poll_option_dialog_content = 2131559072;
            threads_details_item_advertising = 2131559142;
            threads_details_item_comments = 2131559143;
            threads_details_item_comments_headline = 2131559144;
            threads_details_item_divider = 2131559145;
            threads_details_item_extend_info = 2131559146;
            threads_details_item_feature_label = 2131559147;
            threads_details_item_has_hidden_content = 2131559148;
            threads_details_item_header = 2131559149;
            threads_details_item_image = 2131559150;
            threads_details_item_poll_footer_info = 2131559151;
            threads_details_item_poll_header_space = 2131559152;
            threads_details_item_poll_option = 2131559153;
            threads_details_item_poll_option_footer = 2131559154;
            threads_details_item_poll_option_header = 2131559155;
            threads_details_item_quote_author = 2131559156;
            threads_details_item_reply = 2131559157;
            threads_details_item_square_nine = 2131559158;
            threads_details_item_text = 2131559159;
            threads_details_item_title = 2131559160;
            threads_details_item_to_all_replies = 2131559161;
            threads_details_item_topic_labels = 2131559162;
            threads_details_item_video_normal = 2131559163;
            threads_details_item_video_normal_full = 2131559164;
            threads_details_item_video_youtube = 2131559165;
            threads_details_item_video_youtube_full = 2131559166;
            video_feed_refresh_loading = 2131559206;
        }

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_confirm;
        public static final int menu_members = 2131689477;
        public static final int menu_quote;

        static {
            menu_confirm = 2131689475;
            menu_quote = 2131689479;
        }

        private menu() {
        }
    }

    public static final class string {
        public static final int community_duration_separator = 2132017410;
        public static final int community_shorts_feed_reach_first_page;
        public static final int community_shorts_feed_reach_last_page;
        public static final int community_shorts_full_screen_mode = 2132017414;
        public static final int community_shorts_parameter_error;
        public static final int community_shorts_video_comment_hint = 2132017416;
        public static final int community_shorts_video_swipe_up_prompt = 2132017417;
        public static final int community_shorts_view_detail;
        public static final int config_circle_cover_image_ratio = 2132017424;
        public static final int oplus_community_recommend_title = 2132018429;
        public static final int title_activity_arena = 2132018802;

        static {
            community_shorts_feed_reach_first_page = 2132017412;
            community_shorts_feed_reach_last_page = 2132017413;
            community_shorts_parameter_error = 2132017415;
            community_shorts_view_detail = 2132017418;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int BufferingView;
        public static final int CircleTheme = 2132083267;
        public static final int Community = 2132083271;
        public static final int Community_TextAppearance = 2132083272;
        public static final int Community_TextAppearance_AdTitle = 2132083273;
        public static final int Community_TextAppearance_ButtonArea = 2132083274;
        public static final int Community_TextAppearance_InputHint = 2132083275;
        public static final int Community_TextAppearance_SeekTextDuration = 2132083276;
        public static final int Community_TextAppearance_SeekTextScrub = 2132083277;
        public static final int Community_TextAppearance_UserName = 2132083278;
        public static final int Community_TextAppearance_VideoCopy = 2132083279;
        public static final int FollowUnfollowButtonStyle = 2132083344;
        public static final int FullscreenButtonStyle = 2132083345;
        public static final int HomeBannerStyleBase = 2132083352;
        public static final int MuteUnmuteButtonStyle = 2132083386;
        public static final int PollOptionImageRoundedCornerStyle = 2132083433;
        public static final int ShapeAppearanceOverlay_CircleEntrance = 2132083621;

        static {
            BufferingView = 2132083077;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int ArenaTimeBar_a_ad_marker_color;
        public static final int ArenaTimeBar_a_ad_marker_width;
        public static final int ArenaTimeBar_a_bar_dragged_height;
        public static final int ArenaTimeBar_a_bar_gravity;
        public static final int ArenaTimeBar_a_bar_height;
        public static final int ArenaTimeBar_a_buffered_color;
        public static final int ArenaTimeBar_a_played_ad_marker_color;
        public static final int ArenaTimeBar_a_played_color;
        public static final int ArenaTimeBar_a_scrubber_color;
        public static final int ArenaTimeBar_a_scrubber_disabled_size;
        public static final int ArenaTimeBar_a_scrubber_dragged_size;
        public static final int ArenaTimeBar_a_scrubber_drawable;
        public static final int ArenaTimeBar_a_scrubber_enabled_size;
        public static final int ArenaTimeBar_a_touch_target_height;
        public static final int ArenaTimeBar_a_unplayed_color;
        public static final int BufferingView_animDuration;
        public static final int BufferingView_indicatorColor;
        public static final int BufferingView_indicatorInitialWidth = 2;
        public static final int BufferingView_indicatorThickness;
        public static final int CircleCollapsibleToolbar_toolbarId = 0;
        public static final int CommentView_android_layout;
        public static final int CommentView_inCommentDetail;
        public static final int[] ArenaTimeBar = {2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596};
        public static final int[] BufferingView = {2130968661, 2130970235, 2130970238, 2130970242};
        public static final int[] CircleCollapsibleToolbar = {2130971358};
        public static final int[] CommentView = {16842994, 2130970229};

        static {
            ArenaTimeBar_a_ad_marker_color = 0;
            ArenaTimeBar_a_ad_marker_width = 1;
            ArenaTimeBar_a_bar_dragged_height = 2;
            ArenaTimeBar_a_bar_gravity = 3;
            ArenaTimeBar_a_bar_height = 4;
            ArenaTimeBar_a_buffered_color = 5;
            ArenaTimeBar_a_played_ad_marker_color = 6;
            ArenaTimeBar_a_played_color = 7;
            ArenaTimeBar_a_scrubber_color = 8;
            ArenaTimeBar_a_scrubber_disabled_size = 9;
            ArenaTimeBar_a_scrubber_dragged_size = 10;
            ArenaTimeBar_a_scrubber_drawable = 11;
            ArenaTimeBar_a_scrubber_enabled_size = 12;
            ArenaTimeBar_a_touch_target_height = 13;
            ArenaTimeBar_a_unplayed_color = 14;
            BufferingView_animDuration = 0;
            BufferingView_indicatorColor = 1;
            BufferingView_indicatorThickness = 3;
            CommentView_android_layout = 0;
            CommentView_inCommentDetail = 1;
        }

        private styleable() {
        }
    }
}
