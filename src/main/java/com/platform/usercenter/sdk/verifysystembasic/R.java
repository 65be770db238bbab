package com.platform.usercenter.sdk.verifysystembasic;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int verify_sys_operation_dialog_enter = 0x7f0100b1;
        public static final int verify_sys_push_in_down = 0x7f0100b2;
        public static final int verify_sys_push_in_up = 0x7f0100b3;
        public static final int verify_sys_push_out_down = 0x7f0100b4;
        public static final int verify_sys_push_out_up = 0x7f0100b5;
        public static final int verify_sys_slide_in_left = 0x7f0100b6;
        public static final int verify_sys_slide_in_right = 0x7f0100b7;
        public static final int verify_sys_slide_out_left = 0x7f0100b8;
        public static final int verify_sys_slide_out_right = 0x7f0100b9;

        private anim() {
        }
    }

    public static final class array {
        public static final int countries = 0x7f03000c;

        private array() {
        }
    }

    public static final class attr {
        public static final int textDirection = 0x7f040a89;
        public static final int textLevel = 0x7f040a94;

        private attr() {
        }
    }

    public static final class bool {
        public static final int is_right_to_left = 0x7f050013;

        private bool() {
        }
    }

    public static final class color {
        public static final int ac_panel_global_bg = 0x7f0600fe;
        public static final int color_transparent = 0x7f060436;
        public static final int colorAccent = 0x7f060163;
        public static final int colorPrimary = 0x7f060164;
        public static final int colorPrimaryDark = 0x7f060165;

        public static final int uc_app_background = 0x7f060e21;
        public static final int uc_color_30_000000 = 0x7f060e22;
        public static final int uc_transparent = 0x7f060e24;

        public static final int verify_sys_bg_white = 0x7f060e32;
        public static final int verify_sys_black = 0x7f060e33;
        public static final int verify_sys_black_90 = 0x7f060e34;
        public static final int verify_sys_color_ff363636 = 0x7f060e35;
        public static final int verify_sys_mine_divider_color = 0x7f060e36;
        public static final int verify_sys_navigation_bar_color = 0x7f060e37;
        public static final int verify_sys_panel_bg_white = 0x7f060e38;
        public static final int verify_sys_setting_guild_bg = 0x7f060e39;
        public static final int verify_sys_toolbar_bg = 0x7f060e3a;
        public static final int verify_sys_toolbar_bg_no_high = 0x7f060e3b;
        public static final int verify_sys_white = 0x7f060e3c;
        public static final int wbcf_custom_auth_back_tint = 0x7f060e3e;
        public static final int wbcf_custom_auth_bg = 0x7f060e3f;
        public static final int wbcf_custom_auth_btn_checked_bg = 0x7f060e40;
        public static final int wbcf_custom_auth_btn_text = 0x7f060e41;
        public static final int wbcf_custom_auth_btn_unchecked_bg = 0x7f060e42;
        public static final int wbcf_custom_auth_name_text = 0x7f060e43;
        public static final int wbcf_custom_auth_text = 0x7f060e44;
        public static final int wbcf_custom_auth_title = 0x7f060e45;
        public static final int wbcf_custom_auth_title_bar = 0x7f060e46;
        public static final int wbcf_custom_border = 0x7f060e47;
        public static final int wbcf_custom_border_error = 0x7f060e48;
        public static final int wbcf_custom_cancel_btn_bg = 0x7f060e49;
        public static final int wbcf_custom_customer_tip_text = 0x7f060e4a;
        public static final int wbcf_custom_dialog_bg = 0x7f060e4b;
        public static final int wbcf_custom_dialog_left_text = 0x7f060e4c;
        public static final int wbcf_custom_dialog_right_text = 0x7f060e4d;
        public static final int wbcf_custom_dialog_text = 0x7f060e4e;
        public static final int wbcf_custom_dialog_title_text = 0x7f060e4f;
        public static final int wbcf_custom_initial_border = 0x7f060e50;
        public static final int wbcf_custom_long_tip_bg = 0x7f060e51;
        public static final int wbcf_custom_long_tip_text = 0x7f060e52;
        public static final int wbcf_custom_result_bg = 0x7f060e53;
        public static final int wbcf_custom_result_quit_btn_text = 0x7f060e54;
        public static final int wbcf_custom_result_reason_text = 0x7f060e55;
        public static final int wbcf_custom_result_title = 0x7f060e56;
        public static final int wbcf_custom_tips_text = 0x7f060e57;
        public static final int wbcf_custom_tips_text_error = 0x7f060e58;
        public static final int wbcf_custom_verify_bg = 0x7f060e59;
        public static final int wbcf_custom_yes_btn_bg = 0x7f060e5a;

        private color() {
        }
    }

    public static final class dimen {
        public static final int NXM0 = 0x7f070000;
        public static final int NXM1 = 0x7f070001;
        public static final int NXM10 = 0x7f070002;
        public static final int NXM11 = 0x7f070003;
        public static final int NXM12 = 0x7f070004;
        public static final int NXM13 = 0x7f070005;
        public static final int NXM2 = 0x7f070006;
        public static final int NXM3 = 0x7f070007;
        public static final int NXM4 = 0x7f070008;
        public static final int NXM5 = 0x7f070009;
        public static final int NXM6 = 0x7f07000a;
        public static final int NXM7 = 0x7f07000b;
        public static final int NXM8 = 0x7f07000c;
        public static final int NXM9 = 0x7f07000d;

        public static final int uc_32_dp = 0x7f07115a;

        public static final int verify_sys_12dp = 0x7f0711ba;
        public static final int verify_sys_14dp = 0x7f0711bb;
        public static final int verify_sys_14sp = 0x7f0711bc;
        public static final int verify_sys_152dp = 0x7f0711bd;
        public static final int verify_sys_16dp = 0x7f0711be;
        public static final int verify_sys_16sp = 0x7f0711bf;
        public static final int verify_sys_18dp = 0x7f0711c0;
        public static final int verify_sys_20dp = 0x7f0711c1;
        public static final int verify_sys_24dp = 0x7f0711c2;
        public static final int verify_sys_26dp = 0x7f0711c3;
        public static final int verify_sys_27dp = 0x7f0711c4;
        public static final int verify_sys_30dp = 0x7f0711c5;
        public static final int verify_sys_33dp = 0x7f0711c6;
        public static final int verify_sys_40dp = 0x7f0711c7;
        public static final int verify_sys_TD15 = 0x7f0711c8;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int transparent = 0x7f080993;

        public static final int verify_sys_activity_manage_pwd_middle = 0x7f080a0d;
        public static final int verify_sys_background_null = 0x7f080a0e;
        public static final int verify_sys_color_actionbar_back_black = 0x7f080a0f;
        public static final int verify_sys_color_actionbar_back_white = 0x7f080a10;
        public static final int verify_sys_list_big_item_normal = 0x7f080a11;
        public static final int verify_sys_list_middle_selector = 0x7f080a12;
        public static final int verify_sys_shape_big = 0x7f080a13;

        private drawable() {
        }
    }

    public static final class id {
        public static final int G1 = 0x7f0a000b;
        public static final int G2 = 0x7f0a000c;
        public static final int G3 = 0x7f0a000d;
        public static final int G4 = 0x7f0a000e;
        public static final int G5 = 0x7f0a000f;
        public static final int abl = 0x7f0a0020;
        public static final int account_topmost_layout = 0x7f0a0052;
        public static final int anyRtl = 0x7f0a009a;
        public static final int bottom_line = 0x7f0a00ec;
        public static final int check_animation_view = 0x7f0a0173;
        public static final int container = 0x7f0a01de;
        public static final int country = 0x7f0a020f;
        public static final int country_content = 0x7f0a0210;
        public static final int country_header = 0x7f0a0211;
        public static final int empty_layout = 0x7f0a0293;
        public static final int error_loading_view = 0x7f0a02a4;
        public static final int firstStrong = 0x7f0a02f5;
        public static final int firstStrongLtr = 0x7f0a02f6;
        public static final int firstStrongRtl = 0x7f0a02f7;
        public static final int foreground = 0x7f0a032e;
        public static final int fragment_container_view = 0x7f0a0337;
        public static final int fragment_verify_main = 0x7f0a033a;
        public static final int ht_spell_bar = 0x7f0a036c;
        public static final int inherit = 0x7f0a039a;
        public static final int list = 0x7f0a044f;
        public static final int locale = 0x7f0a049d;
        public static final int ltr = 0x7f0a04a2;
        public static final int mobile_prefix = 0x7f0a04e2;
        public static final int nav_verify = 0x7f0a0508;
        public static final int operate = 0x7f0a056c;
        public static final int panel_layout_container = 0x7f0a05a5;
        public static final int rtl = 0x7f0a0683;
        public static final int search_header = 0x7f0a06b6;
        public static final int text = 0x7f0a077a;
        public static final int toolbar = 0x7f0a07af;
        public static final int verify_sys_tv_tip = 0x7f0a0917;

        private id() {
        }
    }

    public static final class integer {
        public static final int theme_statusbar_icon_tint_boolean = 0x7f0b0080;
        public static final int uc_theme_statusbar_icon_tint_boolean = 0x7f0b0081;
        public static final int verify_sys_theme_statusbar_icon_tint_boolean = 0x7f0b0083;

        private integer() {
        }
    }

    public static final class layout {
        public static final int verify_sys_activity_basic_main = 0x7f0d0319;
        public static final int verify_sys_activity_layout_webview = 0x7f0d031a;
        public static final int verify_sys_activity_select_country_code = 0x7f0d031b;
        public static final int verify_sys_activity_teenage_main = 0x7f0d031c;
        public static final int verify_sys_activity_teenage_web = 0x7f0d031d;
        public static final int verify_sys_country_areacode = 0x7f0d031e;
        public static final int verify_sys_fragment_check_env = 0x7f0d031f;
        public static final int verify_sys_fragment_dialog_check_env = 0x7f0d0320;
        public static final int verify_sys_fragment_main = 0x7f0d0321;
        public static final int verify_sys_fragment_result = 0x7f0d0322;
        public static final int verify_sys_fragment_teenage_main = 0x7f0d0323;
        public static final int verify_sys_item_country_header = 0x7f0d0324;
        public static final int verify_sys_layout_dialog = 0x7f0d0325;
        public static final int widget__item_country_areacode = 0x7f0d0334;

        private layout() {
        }
    }

    public static final class menu {
        public static final int verify_sys_toolbar_cancel = 0x7f0f000b;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int verify_sys_security_checking = 0x7f100006;
        public static final int verify_sys_security_done = 0x7f100007;
        public static final int verify_sys_security_fail = 0x7f100008;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int verify_sys_basic = 0x7f110000;

        private navigation() {
        }
    }

    public static final class string {
        public static final int select_country_code_empty_tip = 0x7f140583;
        public static final int select_country_code_group_favor = 0x7f140584;
        public static final int select_country_code_search_tips = 0x7f140585;
        public static final int select_country_code_title = 0x7f140586;
        public static final int verify_sys_check_env_high_risk_str = 0x7f1406a8;
        public static final int verify_sys_check_env_safe_str = 0x7f1406a9;
        public static final int verify_sys_check_env_str = 0x7f1406aa;
        public static final int verify_sys_get = 0x7f1406ab;
        public static final int verify_sys_more = 0x7f1406ac;
        public static final int verify_sys_permission_dialog_content_denied = 0x7f1406ad;
        public static final int verify_sys_permission_dialog_negative = 0x7f1406ae;
        public static final int verify_sys_permission_dialog_positive = 0x7f1406af;
        public static final int verify_sys_permission_dialog_title_denied = 0x7f1406b0;
        public static final int verify_sys_verify_cancel = 0x7f1406b1;
        public static final int verify_sys_verify_id = 0x7f1406b2;
        public static final int verify_sys_verify_id_failed = 0x7f1406b3;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f15004d;
        public static final int ColorOS3Theme = 0x7f150244;
        public static final int ColorOS_Preference_Item_Style = 0x7f150245;
        public static final int ColorTranslucentStyle = 0x7f150246;
        public static final int VerifySysAppBaseTheme = 0x7f1505af;
        public static final int VerifySysHeytapNoneTitlebarTheme = 0x7f1505b0;
        public static final int activity_noneAnimation = 0x7f1507e2;
        public static final int color_list_style = 0x7f1507e4;
        public static final int verify_sys_AppTheme_PopupOverlay = 0x7f150850;
        public static final int verify_sys_ColorTranslucentHasActionBarStyle = 0x7f150851;
        public static final int verify_sys_HTOS_Preference_Item_Style = 0x7f150852;
        public static final int verify_sys_ToolbarNavigationButtonStyle = 0x7f150853;
        public static final int verify_sys_activity_noneAnimation = 0x7f150854;
        public static final int verify_sys_color_list_divider = 0x7f150855;
        public static final int verify_sys_dialog = 0x7f150856;

        private style() {
        }
    }

    public static final class styleable {


        public static final int[] DirectionTextView = {
                0x7f040a89
        };
        public static final int[] SuitableFontView = {
                0x7f040a94
        };
        public static final int DirectionTextView_textDirection = 0;
        public static final int SuitableFontView_textLevel = 0;


        private styleable() {
        }
    }

    public static final class xml {
        public static final int verify_sys_file_path = 0x7f18000f;

        private xml() {
        }
    }
}
