package com.oplus.microfiche;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int checkableButtonStyle = 2130968898;
        public static final int selectionIndicatorViewStyle = 2130970892;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099947;
        public static final int media_masking_color_selected = 2131102968;
        public static final int media_masking_color_unavailable = 2131102969;
        public static final int preview_bottom_panel_background = 2131103071;
        public static final int white = 2131103323;

        private color() {
        }
    }

    public static final class dimen {
        public static final int album_corner_radius = 2131165357;
        public static final int candidate_media_item_spacing = 2131165425;
        public static final int candidate_media_stroke_width_normal = 2131165426;
        public static final int candidate_media_stroke_width_selected = 2131165427;
        public static final int media_item_spacing = 2131168899;
        public static final int button_margin = 2131165424;
        public static final int content_margin = 2131165480;
        public static final int text_margin = 2131169360;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int checkable_button_background = 2131231822;
        public static final int checkable_button_radio = 2131231823;
        public static final int flag_gif_background = 2131232287;
        public static final int ic_album_placeholder = 2131232305;
        public static final int ic_arrow_drop_down = 2131232315;
        public static final int ic_broken_image = 2131232356;
        public static final int ic_camera_alt = 2131232364;
        public static final int ic_play_circle_outline = 2131232568;
        public static final int ic_video_cam = 2131232676;
        public static final int media_foreground_masking = 2131232780;
        public static final int media_item_background = 2131232781;
        public static final int video_duration_background = 2131233300;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_done = 2131361892;
        public static final int albumsList = 2131361920;
        public static final int barrierHeader = 2131361996;
        public static final int blurTarget = 2131362016;
        public static final int buttonMotionPhoto = 2131362104;
        public static final int checkable = 2131362165;
        public static final int divider = 2131362413;
        public static final int fragment_container = 2131362614;
        public static final int loading = 2131362967;
        public static final int mediaPager = 2131363014;
        public static final int media_grid_fragment_container = 2131363018;
        public static final int motionPhotoImage = 2131363050;
        public static final int retry = 2131363412;
        public static final int selectedMedias = 2131363543;
        public static final int tag_display_video_duration = 2131363690;
        public static final int titlePreview = 2131363749;
        public static final int toolbar = 2131363759;
        public static final int albumCover = 2131361919;
        public static final int albumsName = 2131361921;
        public static final int albumsTitle = 2131361922;
        public static final int blurView = 2131362017;
        public static final int bottomDivider = 2131362021;
        public static final int bottomPanel = 2131362022;
        public static final int buttonReSelectMedia = 2131362106;
        public static final int checkBoxFull = 2131362161;
        public static final int checkBoxSelect = 2131362162;
        public static final int flagMotionPhoto = 2131362585;
        public static final int image = 2131362688;
        public static final int manageVisualPermission = 2131362985;
        public static final int mediaCount = 2131363012;
        public static final int mediaList = 2131363013;
        public static final int mediaTypeTabs = 2131363015;
        public static final int previewLayout = 2131363306;
        public static final int radioButton = 2131363346;
        public static final int selectedAlbum = 2131363542;
        public static final int thumbnail = 2131363740;
        public static final int topDivider = 2131363764;

        private id() {
        }
    }

    public static final class integer {
        public static final int gallery_column_count = 2131427366;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_gallery = 2131558439;
        public static final int albums_bottom_sheet = 2131558460;
        public static final int candidate_media_panel = 2131558485;
        public static final int fragment_gallery = 2131558758;
        public static final int fragment_media_grid = 2131558763;
        public static final int fragment_preview = 2131558765;
        public static final int item_candidate_media = 2131558813;
        public static final int item_load_state = 2131558826;
        public static final int list_item_album = 2131558947;
        public static final int list_item_camera = 2131558948;
        public static final int list_item_gif = 2131558949;
        public static final int list_item_image = 2131558950;
        public static final int list_item_video = 2131558951;
        public static final int preview_item_image = 2131559090;
        public static final int preview_item_video = 2131559091;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_selected = 2131689480;

        private menu() {
        }
    }

    public static final class string {
        public static final int nova_community_open_camera_failed = 2132018213;
        public static final int nova_community_check_original = 2132017990;
        public static final int nova_community_take_picture = 2132018356;

        private string() {
        }
    }

    public static final class style {
        public static final int CheckableButtonStyle = 2132083258;
        public static final int SelectionIndicatorViewStyle = 2132083548;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] SelectionIndicatorView = {16842913};
        public static final int SelectionIndicatorView_android_state_selected = 0;

        private styleable() {
        }
    }

    public static final class transition {
        public static final int image_shared_element_transition = 2132213760;

        private transition() {
        }
    }
}
