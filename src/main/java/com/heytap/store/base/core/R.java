package com.heytap.store.base.core;

public final class R {
  private R() {}

  public static final class anim {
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

    public static final int no_animation = 2130772125;

    public static final int slide_in_from_left = 2130772136;

    public static final int slide_in_from_right = 2130772137;

    public static final int slide_out_to_bottom = 2130772138;

    public static final int slide_out_to_left = 2130772139;

    public static final int slide_out_to_right = 2130772140;

    public static final int slide_right_in = 2130772141;

    public static final int slide_right_out = 2130772142;

    public static final int window_bottom_right_popup_enter = 2130772158;

    public static final int window_bottom_right_popup_exit = 2130772159;

    private anim() {}
  }

  public static final class color {
    public static final int black = 2131099947;

    public static final int black_translucent = 2131099954;

    public static final int blue = 2131099955;

    public static final int blue_dark = 2131099956;

    public static final int blue_dark_translucent = 2131099957;

    public static final int blue_light = 2131099958;

    public static final int blue_light_translucent = 2131099959;

    public static final int blue_translucent = 2131099960;

    public static final int button_press = 2131099983;

    public static final int chocolate = 2131099998;

    public static final int chocolate_translucent = 2131099999;

    public static final int colorAccent = 2131100003;

    public static final int colorPrimary = 2131100004;

    public static final int colorPrimaryDark = 2131100005;

    public static final int color_333333 = 2131100043;

    public static final int color_37DDDADA = 2131100046;

    public static final int color_4cd964 = 2131100054;

    public static final int color_66000000 = 2131100057;

    public static final int color_999999 = 2131100076;

    public static final int color_F5F5F5 = 2131100115;

    public static final int color_e3e3e3 = 2131100300;

    public static final int color_eeeeee = 2131100303;

    public static final int cyan = 2131102081;

    public static final int cyan_dark = 2131102082;

    public static final int cyan_dark_translucent = 2131102083;

    public static final int cyan_translucent = 2131102084;

    public static final int fuchsia = 2131102147;

    public static final int fuchsia_translucent = 2131102148;

    public static final int gold = 2131102149;

    public static final int gold_translucent = 2131102150;

    public static final int gray = 2131102151;

    public static final int gray_dark = 2131102153;

    public static final int gray_dark_translucent = 2131102154;

    public static final int gray_dim = 2131102155;

    public static final int gray_dim_translucent = 2131102156;

    public static final int gray_light = 2131102157;

    public static final int gray_light_translucent = 2131102158;

    public static final int gray_translucent = 2131102159;

    public static final int graywhite = 2131102160;

    public static final int graywhite_translucent = 2131102161;

    public static final int green = 2131102162;

    public static final int green_dark = 2131102163;

    public static final int green_dark_translucent = 2131102164;

    public static final int green_light = 2131102165;

    public static final int green_light_translucent = 2131102166;

    public static final int green_translucent = 2131102167;

    public static final int highlight = 2131102169;

    public static final int loading = 2131102185;

    public static final int loading_background = 2131102186;

    public static final int loading_image = 2131102187;

    public static final int loading_text = 2131102188;

    public static final int lowlight = 2131102189;

    public static final int orange = 2131103043;

    public static final int orange_dark = 2131103044;

    public static final int orange_dark_translucent = 2131103045;

    public static final int orange_light = 2131103046;

    public static final int orange_light_translucent = 2131103047;

    public static final int orange_translucent = 2131103048;

    public static final int orangered = 2131103049;

    public static final int orangered_translucent = 2131103050;

    public static final int pink = 2131103065;

    public static final int pink_translucent = 2131103066;

    public static final int purple = 2131103092;

    public static final int purple_translucent = 2131103093;

    public static final int red = 2131103098;

    public static final int red_dark = 2131103099;

    public static final int red_dark_translucent = 2131103100;

    public static final int red_translucent = 2131103101;

    public static final int refresh_one = 2131103102;

    public static final int refresh_three = 2131103103;

    public static final int refresh_two = 2131103104;

    public static final int ripple_light = 2131103124;

    public static final int silver = 2131103167;

    public static final int silver_translucent = 2131103168;

    public static final int skyblue = 2131103169;

    public static final int skyblue_dark = 2131103170;

    public static final int skyblue_dark_translucent = 2131103171;

    public static final int skyblue_light = 2131103172;

    public static final int skyblue_light_translucent = 2131103173;

    public static final int skyblue_translucent = 2131103174;

    public static final int tomato = 2131103225;

    public static final int tomato_translucent = 2131103226;

    public static final int transparent = 2131103238;

    public static final int white = 2131103323;

    public static final int white_translucent = 2131103327;

    public static final int windowBackground = 2131103328;

    public static final int yellow = 2131103329;

    public static final int yellow_light = 2131103330;

    public static final int yellow_light_translucent = 2131103331;

    public static final int yellow_translucent = 2131103332;

    private color() {}
  }

  public static final class id {
    public static final int activity_root_layout = 2131361909;

    public static final int fl_fragment_container = 2131362572;

    public static final int pb = 2131363253;

    public static final int tv_message_hint = 2131363908;

    private id() {}
  }

  public static final class interpolator {
    public static final int op_accelerate_quad = 2131492882;

    public static final int op_decelerate_quad = 2131492883;

    private interpolator() {}
  }

  public static final class layout {
    public static final int base_activity_layout = 2131558473;

    public static final int component_loading_ht = 2131558525;

    public static final int fragment_container = 2131558756;

    private layout() {}
  }

  public static final class string {
    public static final int download_failed = 2132017565;

    public static final int download_success = 2132017566;

    public static final int str_app_loading = 2132018659;

    public static final int str_need_storeage_permission = 2132018764;

    private string() {}
  }

  public static final class style {
    public static final int Activity_Basic = 2132082692;

    public static final int Activity_NoActionbar = 2132082694;

    public static final int Activity_Transparent = 2132082696;

    public static final int Animation_Fade_Activity = 2132082748;

    public static final int Animation_Fade_SplashActivity = 2132082749;

    public static final int Animation_Slide_Activity = 2132082755;

    public static final int Animation_Window_Bottom = 2132082756;

    public static final int Animation_Window_Bottom_Semi = 2132082757;

    public static final int Animation_Window_Fade = 2132082760;

    public static final int Animation_Window_Hint = 2132082761;

    public static final int Dialog = 2132083300;

    public static final int Dialog_Bottom = 2132083301;

    public static final int Dialog_Bottom_Center = 2132083302;

    public static final int Dialog_Bottom_Semi = 2132083303;

    public static final int Dialog_Immersion = 2132083305;

    public static final int Dialog_Loading = 2132083306;

    public static final int OnePlusActivity = 2132083390;

    public static final int Splash = 2132083647;

    private style() {}
  }

  public static final class xml {
    public static final int provider_paths = 2132279307;

    private xml() {}
  }
}
