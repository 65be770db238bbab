package com.heytap.store.service;

public final class R {

    public static final class attr {
        public static final int alpha = 0x7f04004f;
        public static final int font = 0x7f0405fb;
        public static final int fontProviderAuthority = 0x7f0405fd;
        public static final int fontProviderCerts = 0x7f0405fe;
        public static final int fontProviderFetchStrategy = 0x7f040600;
        public static final int fontProviderFetchTimeout = 0x7f040601;
        public static final int fontProviderPackage = 0x7f040602;
        public static final int fontProviderQuery = 0x7f040603;
        public static final int fontProviderSystemFontFamily = 0x7f040604;
        public static final int fontStyle = 0x7f040606;
        public static final int fontVariationSettings = 0x7f040607;
        public static final int fontWeight = 0x7f040608;
        public static final int nestedScrollViewStyle = 0x7f040821;
        public static final int queryPatterns = 0x7f0408b1;
        public static final int shortcutMatchRequired = 0x7f040931;
        public static final int ttcIndex = 0x7f040b0f;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 0x7f060109;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06010a;
        public static final int notification_action_color_filter = 0x7f060d3a;
        public static final int notification_icon_bg_color = 0x7f060d3b;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f070120;
        public static final int compat_button_inset_vertical_material = 0x7f070121;
        public static final int compat_button_padding_horizontal_material = 0x7f070122;
        public static final int compat_button_padding_vertical_material = 0x7f070123;
        public static final int compat_control_corner_material = 0x7f070124;
        public static final int compat_notification_large_icon_max_height = 0x7f070125;
        public static final int compat_notification_large_icon_max_width = 0x7f070126;
        public static final int notification_action_icon_size = 0x7f070f50;
        public static final int notification_action_text_size = 0x7f070f51;
        public static final int notification_big_circle_margin = 0x7f070f52;
        public static final int notification_content_margin_start = 0x7f070f53;
        public static final int notification_large_icon_height = 0x7f070f54;
        public static final int notification_large_icon_width = 0x7f070f55;
        public static final int notification_main_column_padding_top = 0x7f070f56;
        public static final int notification_media_narrow_margin = 0x7f070f57;
        public static final int notification_right_icon_size = 0x7f070f58;
        public static final int notification_right_side_padding_top = 0x7f070f59;
        public static final int notification_small_icon_background_padding = 0x7f070f5a;
        public static final int notification_small_icon_size_as_large = 0x7f070f5b;
        public static final int notification_subtext_size = 0x7f070f5c;
        public static final int notification_top_pad = 0x7f070f5d;
        public static final int notification_top_pad_large_text = 0x7f070f5e;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f080850;
        public static final int notification_bg = 0x7f080851;
        public static final int notification_bg_low = 0x7f080852;
        public static final int notification_bg_low_normal = 0x7f080853;
        public static final int notification_bg_low_pressed = 0x7f080854;
        public static final int notification_bg_normal = 0x7f080855;
        public static final int notification_bg_normal_pressed = 0x7f080856;
        public static final int notification_icon_background = 0x7f080857;
        public static final int notification_template_icon_bg = 0x7f08085a;
        public static final int notification_template_icon_low_bg = 0x7f08085b;
        public static final int notification_tile_bg = 0x7f08085c;
        public static final int notify_panel_notification_icon_bg = 0x7f08085d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 0x7f0a0025;
        public static final int accessibility_custom_action_0 = 0x7f0a0029;
        public static final int accessibility_custom_action_1 = 0x7f0a002a;
        public static final int accessibility_custom_action_10 = 0x7f0a002b;
        public static final int accessibility_custom_action_11 = 0x7f0a002c;
        public static final int accessibility_custom_action_12 = 0x7f0a002d;
        public static final int accessibility_custom_action_13 = 0x7f0a002e;
        public static final int accessibility_custom_action_14 = 0x7f0a002f;
        public static final int accessibility_custom_action_15 = 0x7f0a0030;
        public static final int accessibility_custom_action_16 = 0x7f0a0031;
        public static final int accessibility_custom_action_17 = 0x7f0a0032;
        public static final int accessibility_custom_action_18 = 0x7f0a0033;
        public static final int accessibility_custom_action_19 = 0x7f0a0034;
        public static final int accessibility_custom_action_2 = 0x7f0a0035;
        public static final int accessibility_custom_action_20 = 0x7f0a0036;
        public static final int accessibility_custom_action_21 = 0x7f0a0037;
        public static final int accessibility_custom_action_22 = 0x7f0a0038;
        public static final int accessibility_custom_action_23 = 0x7f0a0039;
        public static final int accessibility_custom_action_24 = 0x7f0a003a;
        public static final int accessibility_custom_action_25 = 0x7f0a003b;
        public static final int accessibility_custom_action_26 = 0x7f0a003c;
        public static final int accessibility_custom_action_27 = 0x7f0a003d;
        public static final int accessibility_custom_action_28 = 0x7f0a003e;
        public static final int accessibility_custom_action_29 = 0x7f0a003f;
        public static final int accessibility_custom_action_3 = 0x7f0a0040;
        public static final int accessibility_custom_action_30 = 0x7f0a0041;
        public static final int accessibility_custom_action_31 = 0x7f0a0042;
        public static final int accessibility_custom_action_4 = 0x7f0a0043;
        public static final int accessibility_custom_action_5 = 0x7f0a0044;
        public static final int accessibility_custom_action_6 = 0x7f0a0045;
        public static final int accessibility_custom_action_7 = 0x7f0a0046;
        public static final int accessibility_custom_action_8 = 0x7f0a0047;
        public static final int accessibility_custom_action_9 = 0x7f0a0048;
        public static final int action_container = 0x7f0a0060;
        public static final int action_divider = 0x7f0a0063;
        public static final int action_image = 0x7f0a0065;
        public static final int action_text = 0x7f0a006d;
        public static final int actions = 0x7f0a006e;
        public static final int async = 0x7f0a00aa;
        public static final int blocking = 0x7f0a00df;
        public static final int chronometer = 0x7f0a0180;
        public static final int dataBinding = 0x7f0a0247;
        public static final int dialog_button = 0x7f0a025f;
        public static final int forever = 0x7f0a032f;
        public static final int icon = 0x7f0a036f;
        public static final int icon_group = 0x7f0a0371;
        public static final int info = 0x7f0a0398;
        public static final int italic = 0x7f0a03aa;
        public static final int line1 = 0x7f0a044c;
        public static final int line3 = 0x7f0a044d;
        public static final int normal = 0x7f0a053f;
        public static final int notification_background = 0x7f0a0542;
        public static final int notification_main_column = 0x7f0a0543;
        public static final int notification_main_column_container = 0x7f0a0544;
        public static final int onAttachStateChangeListener = 0x7f0a0552;
        public static final int onDateChanged = 0x7f0a0553;
        public static final int right_icon = 0x7f0a0665;
        public static final int right_side = 0x7f0a0666;
        public static final int tag_accessibility_actions = 0x7f0a0765;
        public static final int tag_accessibility_clickable_spans = 0x7f0a0766;
        public static final int tag_accessibility_heading = 0x7f0a0767;
        public static final int tag_accessibility_pane_title = 0x7f0a0768;
        public static final int tag_on_apply_window_listener = 0x7f0a076c;
        public static final int tag_on_receive_content_listener = 0x7f0a076d;
        public static final int tag_on_receive_content_mime_types = 0x7f0a076e;
        public static final int tag_screen_reader_focusable = 0x7f0a076f;
        public static final int tag_state_description = 0x7f0a0771;
        public static final int tag_transition_group = 0x7f0a0773;
        public static final int tag_unhandled_key_event_manager = 0x7f0a0774;
        public static final int tag_unhandled_key_listeners = 0x7f0a0775;
        public static final int tag_window_insets_animation_callback = 0x7f0a0776;
        public static final int text = 0x7f0a077a;
        public static final int text2 = 0x7f0a077b;
        public static final int textWatcher = 0x7f0a0785;
        public static final int time = 0x7f0a079d;
        public static final int title = 0x7f0a07a3;
        public static final int view_tree_lifecycle_owner = 0x7f0a094f;
        public static final int view_tree_view_model_store_owner = 0x7f0a0952;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b007c;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 0x7f0d011e;
        public static final int notification_action = 0x7f0d0278;
        public static final int notification_action_tombstone = 0x7f0d0279;
        public static final int notification_template_custom_big = 0x7f0d0280;
        public static final int notification_template_icon_group = 0x7f0d0281;
        public static final int notification_template_part_chronometer = 0x7f0d0285;
        public static final int notification_template_part_time = 0x7f0d0286;

        private layout() {
        }
    }

    public static final class string {
        public static final int androidx_startup = 0x7f140039;
        public static final int status_bar_notification_info_overflow = 0x7f1405ab;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f15040f;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f150410;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f150412;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f150415;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f150417;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f15068e;
        public static final int Widget_Compat_NotificationActionText = 0x7f15068f;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0x00000000;
        public static final int Capability_shortcutMatchRequired = 0x00000001;
        public static final int ColorStateListItem_alpha = 0x00000003;
        public static final int ColorStateListItem_android_alpha = 0x00000001;
        public static final int ColorStateListItem_android_color = 0x00000000;
        public static final int ColorStateListItem_android_lStar = 0x00000002;
        public static final int ColorStateListItem_lStar = 0x00000004;
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static final int FontFamily_fontProviderPackage = 0x00000005;
        public static final int FontFamily_fontProviderQuery = 0x00000006;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_type = 0x00000002;
        public static final int[] Capability = {2130970801, 2130970929};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968655, 2130970335};
        public static final int[] FontFamily = {2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130970107, 2130970118, 2130970119, 2130970120, 2130971407};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
