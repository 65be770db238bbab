/*
 * Defines feature keys as string constants and does no work of its own. The keys are split across
 * three static nested holder classes: ReadonlyFeature, PersistFeature and MemoryFeature. Each
 * field is a public static final String whose dotted value names a feature, usually in the form
 * oplus.<software or hardware>.<area>.<name>, and callers pass the constant wherever such a key is
 * expected. Every class here has a private constructor that throws, so the types act only as
 * namespaces. Some fields in PersistFeature and MemoryFeature carry an @OplusFeaturePermission
 * annotation that pairs the key with a permission name.
 */
package com.oplus.content;

import com.oplus.annotation.OplusFeaturePermission;

/**
 * Outer namespace with no fields of its own; all keys live in the three nested classes. Each field
 * is a static final String set from a literal, which makes it a compile-time constant that javac
 * copies into every class that reads it. A changed value therefore reaches another class only when
 * that class is recompiled as well.
 */
public class OplusFeatures {

    /**
     * Private, so code outside this class cannot call new OplusFeatures(). The throw also blocks
     * reflective creation: Constructor.newInstance would surface the RuntimeException wrapped in
     * an InvocationTargetException.
     */
    private OplusFeatures() {
        // Runs on every call, so no instance of the outer class can ever exist; the nested classes
        // below repeat the same guard with the same message.
        throw new RuntimeException("stub");
    }

    public static class ReadonlyFeature {

        /**
         * Same guard as the outer constructor: this group is a holder for constants only, and any
         * attempt to build one throws.
         */
        private ReadonlyFeature() {
            throw new RuntimeException("stub");
        }

        /**
         * Placed before the FEATURE_ entries because its name starts with DISABLE_. The key does
         * not use the constant's words in the same order or form. Anything written outside Java
         * that names this key must copy the string value as it stands rather than rebuild it from
         * the name.
         */
        public static final String DISABLE_FEATURE_TORCH_HELPER = "oplus.software.powerkey_disbale_turnoff_torch";

        /**
         * The key's last segment reads 1x_bsr_dds_swtich while the name ends in SWITCH. Because
         * the string is the key, config files or scripts must reproduce swtich exactly.
         */
        public static final String FEATURE_1X_BSR_DDS_SWITCH = "oplus.software.radio.1x_bsr_dds_swtich";

        /**
         * The key keeps an uppercase 1X, while most keys are lowercase. String.equals is
         * case-sensitive, so comparing this constant with
         * oplus.software.radio.1x_incall_mmi_code_disabled returns false; only equalsIgnoreCase
         * would treat the two as equal.
         */
        public static final String FEATURE_1X_INCALL_MMI_CODE_DISABLED = "oplus.software.radio.1X_incall_mmi_code_disabled";

        /**
         * Most radio keys share the prefix oplus.software.radio., and a text search for
         * software.radio. gathers them. A few names that suggest radio topics use other segments,
         * such as carrier or connectivity, so the name alone does not say where a key sits.
         */
        public static final String FEATURE_5G_BAND_CFG = "oplus.software.radio.5g_band_cfg";

        public static final String FEATURE_5G_ICON_JP_REQUIREMENT = "oplus.software.5g_icon_jp_requirement";

        /**
         * The name and key put the same words in opposite order: 5G_SUPPORT in the name,
         * support_5g in the key.
         */
        public static final String FEATURE_5G_SUPPORT = "oplus.software.radio.support_5g";

        /**
         * The key has a separate multiapp segment (multiapp.add_more_multiapps), while the
         * FEATURE_MULTI_APP_ keys further down keep multiapp inside their last segment. Splitting
         * on dots gives oplus, software, multiapp, add_more_multiapps here, against three parts
         * for those keys.
         */
        public static final String FEATURE_ADD_MORE_MULTIAPP = "oplus.software.multiapp.add_more_multiapps";

        /**
         * The key ends at adfr with no _support, so a trailing SUPPORT in a constant name does not
         * mean the key ends in _support.
         */
        public static final String FEATURE_ADFR_SUPPORT = "oplus.software.display.adfr";

        public static final String FEATURE_AIR_INTERFACE_DETECT_SUPPORT = "oplus.software.radio.air_interface_detect_support";

        /**
         * Splitting the literal onto the next line does not change the value; the key is the
         * single string oplus.software.audio.alert_slider.
         */
        public static final String FEATURE_ALERT_SLIDER =
                "oplus.software.audio.alert_slider";

        public static final String FEATURE_ALIGN_ALARM_SUPPORT = "oplus.software.power.align_alarm";

        public static final String FEATURE_ALL_CLIENT = "oplus.software.radio.all_client";

        /**
         * Sits directly under oplus.software. with no area segment, so splitting on dots gives
         * three parts: oplus, software and antiroot_disabled. Display and radio keys give four or
         * more.
         */
        public static final String FEATURE_ANTIROOT_DISABLED = "oplus.software.antiroot_disabled";

        /**
         * This key and the next differ only in their last words, new_mech versus support. They are
         * independent strings, and neither value is built from the other.
         */
        public static final String FEATURE_AOD_PREVENT_BURN_NEW_MECH =
                "oplus.software.display.aod_prevent_burn_new_mech";

        public static final String FEATURE_AOD_PREVENT_BURN_SUPPORT =
                "oplus.software.display.aod_prevent_burn_support";

        public static final String FEATURE_AOD_RAMLESS_SUPPORT =
                "oplus.software.display.aod_ramless_support";

        /**
         * Shares the aod_ stem with its neighbours, but no neighbour's key starts with this whole
         * string. A startsWith test on this key would therefore match only itself among the AOD
         * entries.
         */
        public static final String FEATURE_AOD_SUPPORT =
                "oplus.software.display.aod_support";

        public static final String FEATURE_AOD_TRANSPARENT =
                "oplus.software.display.aod_transparent";

        public static final String FEATURE_AOL_SCENE_TO_MODEM =
                "oplus.software.radio.aol_scene_to_modem";

        /**
         * Starts the AON keys, which end in mixed ways: some in _enable, some in _disable, and
         * some, like this one, in neither. The key's ending cannot be predicted from a name ending
         * in SUPPORT.
         */
        public static final String FEATURE_AON_ANSWERPHONE_SUPPORT =
                "oplus.software.aon_phone_answerphone";

        public static final String FEATURE_AON_ANT_PEEP_DISABLE_SUPPORT =
                "oplus.software.aon_ant_peep_disable";

        public static final String FEATURE_AON_AOD_SUPPORT =
                "oplus.software.aon_aod_enable";

        public static final String FEATURE_AON_AUTO_NONE_SCREEN_OFF_DISABLE_SUPPORT =
                "oplus.software.aon_auto_none_screen_off_disable";

        public static final String FEATURE_AON_DISTANCE_DETECTION_SUPPORT =
                "oplus.software.aon_distance_detection_enable";

        public static final String FEATURE_AON_EXPLORER_SUPPORT =
                "oplus.software.aon_explorer_enable";

        public static final String FEATURE_AON_GESTUREUI_SIDE_SUPPORT =
                "oplus.software.aon_gestureui_side_enable";

        public static final String FEATURE_AON_GESTUREUI_SUPPORT =
                "oplus.software.aon_gestureui_enable";

        public static final String FEATURE_AON_GESTURE_CONTROL_SUPPORT =
                "oplus.software.aon_gesture_control_enable";

        /**
         * Ends in aon_gesture_press with no _enable, unlike FEATURE_AON_GESTURE_CONTROL_SUPPORT
         * just above.
         */
        public static final String FEATURE_AON_GESTURE_PRESS_SUPPORT =
                "oplus.software.aon_gesture_press";

        /**
         * Has the same last segment, aon_enable, as FEATURE_AON_SOFTWARE_SUPPORT below, but sits
         * under oplus.hardware. instead of oplus.software.. The two strings differ only in that
         * second segment.
         */
        public static final String FEATURE_AON_HARDWARE_SUPPORT = "oplus.hardware.aon_enable";

        public static final String FEATURE_AON_LUMINANCE_CONTROL =
                "oplus.software.aon_luminance_control";

        public static final String FEATURE_AON_PAY_QRCODE_SUPPORT =
                "oplus.software.aon_pay_qrcode_enable";

        /**
         * The line break before the equals sign is layout only; the value is the single literal on
         * the next line.
         */
        public static final String FEATURE_AON_PHONE_CAMERA_GESTURE_RECOGNITION_SUPPORT
            = "oplus.software.aon_phone_camera_gesture_recognition";

        public static final String FEATURE_AON_PHONE_MUTE_SUPPORT = "oplus.software.aon_phone_mute";

        public static final String FEATURE_AON_PHONE_SUPPORT = "oplus.software.aon_phone_enable";

        public static final String FEATURE_AON_POSE_DETECTION_SUPPORT =
                "oplus.software.aon_pose_detection_enable";

        public static final String FEATURE_AON_SENSORHUB_SUPPORT =
                "oplus.software.aon_sensorhub_enable";

        /**
         * Pairs with FEATURE_AON_HARDWARE_SUPPORT. Both keys are 25 characters long (5 + 1 + 8 + 1
         * + 10), since software and hardware each have eight letters. They are still unequal
         * strings because they differ in that segment.
         */
        public static final String FEATURE_AON_SOFTWARE_SUPPORT = "oplus.software.aon_enable";

        public static final String FEATURE_AON_SUB_CAM_SUPPORT =
                "oplus.software.aon_sub_cam_enable";

        public static final String FEATURE_APN_RUS_UPDATE = "oplus.software.radio.apn_rus_update_enabled";

        /**
         * The key puts disable first and adds _for_engineering, words the constant name leaves out
         * or orders differently.
         */
        public static final String FEATURE_APP_REDUCE_BRIGHTNESS_DISABLE = "oplus.software.display.disable_app_reduce_brightness_for_engineering";

        /**
         * Although the name says DEFAULT, the key ends in app_resolution_auto.
         */
        public static final String FEATURE_APP_RESOLUTION_DEFAULT = "oplus.software.app_resolution_auto";

        /**
         * The name only adds _CONFIG to the constant above, but the key drops the app_ stem
         * (resolution_default_config). Neither key can be made from the other by appending a
         * suffix.
         */
        public static final String FEATURE_APP_RESOLUTION_DEFAULT_CONFIG = "oplus.software.resolution_default_config";

        public static final String FEATURE_APP_RESOLUTION_SWITCH = "oplus.software.app_resolution_switch";

        /**
         * The key begins with starting_window_app_snapshot, the same stem as
         * FEATURE_STARTING_WINDOW_APP_SNAPSHOT_SUPPORT further down. The two sit far apart when
         * sorted by name but next to each other when sorted by key.
         */
        public static final String FEATURE_APP_SNAPSHOT_ONLY_BLUR_SUPPORT = "oplus.software.starting_window_app_snapshot_only_blur_support";

        public static final String FEATURE_APTG_FORCE_ENABLE_ROAMING = "oplus.software.radio.aptg_force_enable_roaming";

        public static final String FEATURE_AUDIOEFFECT_SUPPORT = "oplus.software.audio.audioeffect_support";

        public static final String FEATURE_AUDIOX_SUPPORT = "oplus.software.audio.audiox_support";

        public static final String FEATURE_AUDIO_ROUTE = "oplus.software.audio.route_strategy";

        public static final String FEATURE_AUTOBRIGHTCTL_ANIMATION_SUPPORT = "oplus.software.display.autobrightctl_animation_support";

        public static final String FEATURE_AUTOLIGHT_PSENSOR_NOTSUPPORT = "oplus.software.display.autolight_psensor_notsupport";

        /**
         * Filed under a country segment rather than radio or time; FEATURE_KEYBOARD_RAISE also
         * uses oplus.software.country..
         */
        public static final String FEATURE_AUTOTIMEUPDATE_FORCE = "oplus.software.country.autotimeupdate_force";

        /**
         * This key and the next differ only in disable versus enable in the same position. Picking
         * the wrong constant silently selects the opposite key.
         */
        public static final String FEATURE_AUTO_DISABLE_SMART_WFC_SA_CONTROLLER = "oplus.software.radio.auto_disable_smart_wfc_sa_controller";

        public static final String FEATURE_AUTO_ENABLE_SMART_WFC_SA_CONTROLLER = "oplus.software.radio.auto_enable_smart_wfc_sa_controller";

        /**
         * The key says tileservice where the name says SERVICE, so searching keys for
         * background_stream_service finds nothing.
         */
        public static final String FEATURE_BACKGROUND_STREAM_SERVICE_ENABLED = "oplus.software.background_stream_tileservice_enabled";

        /**
         * The key spells fingeprint, without the r. FEATURE_FRONT_PRESS_FINGERPRINT,
         * FEATURE_FRONT_TOUCH_FINGERPRINT, FEATURE_FRONT_TPPROTECT_FINGERPRINT and
         * FEATURE_OPTICAL_FINGERPRINT use the same spelling, while FEATURE_FINGERPRINT_SHUTTER and
         * FEATURE_SIDE_FINGERPRINT use fingerprint. A key search for fingerprint misses this
         * group.
         */
        public static final String FEATURE_BACK_TOUCH_FINGERPRINT = "oplus.software.fingeprint_back_touch";

        /**
         * Joins support with a dot (benchmark.support) rather than an underscore. Splitting on
         * dots therefore gives four parts, the last being support.
         */
        public static final String FEATURE_BENCHMARK_SUPPORT = "oplus.software.benchmark.support";

        /**
         * Another key with no area segment: oplus.software.bind_small_core.
         */
        public static final String FEATURE_BIND_SMALL_CORE =
                "oplus.software.bind_small_core";

        public static final String FEATURE_BOOST_REFRESHRATE_FOR_ANIMATION_SUPPORT = "oplus.software.display.refreshrate_animation_boost";

        public static final String FEATURE_BRIGHTNESS_LOWLEVEL_SCREEN = "oplus.software.display.brightness_lowlevel_screen";

        public static final String FEATURE_BRIGHTNESS_MODE_AUTOMATIC = "oplus.software.display.brightness_mode_automatic";

        public static final String FEATURE_BROWSER_HARMONYNET =
                "oplus.software.browser.harmonynet";

        /**
         * Starts the Bluetooth keys, which use the oplus.software.bt. prefix. Many of them end in
         * _disable, so the key names the switch that turns the behaviour off rather than the
         * behaviour itself.
         */
        public static final String FEATURE_BT_ABNORMAL_DETECT_DISABLE =
                "oplus.software.bt.abnormal_detect_disable";

        /**
         * This key is a leading part of the next one, oplus.software.bt.absvolume_support_disable.
         * Exact comparison keeps the two apart, but startsWith with this key would accept both.
         */
        public static final String FEATURE_BT_ABSVOLUME_SUPPORT = "oplus.software.bt.absvolume_support";

        /**
         * The longer key of the absvolume pair; its first 35 characters are the whole of the key
         * above.
         */
        public static final String FEATURE_BT_ABSVOLUME_SUPPORT_DISABLE = "oplus.software.bt.absvolume_support_disable";

        public static final String FEATURE_BT_APCF_THRESHOLD = "oplus.software.bt.apcf_threshold";

        public static final String FEATURE_BT_API_CUSTOMIZE_DISABLE =
                "oplus.software.bt.api_customize_disable";

        public static final String FEATURE_BT_AUDIO_GUARD_DISABLE =
                "oplus.software.bt.audio_guard_disable";

        public static final String FEATURE_BT_BINAURAL_RECORD =
                "oplus.software.bt.binaural_record";

        public static final String FEATURE_BT_BLE_SCAN_STRATEGYMODE =
                "oplus.software.bt.ble_scan_strategymode";

        /**
         * The key uses dots inside the Bluetooth area (bt.connect.helper) and says helper where
         * the name says HELP.
         */
        public static final String FEATURE_BT_CONNECT_HELP =
                "oplus.software.bt.connect.helper";

        public static final String FEATURE_BT_DYNAMIC_BLACKLIST_DWM_DISABLE = "oplus.software.bt.dynamic_blacklist_dwm_disable";

        public static final String FEATURE_BT_HCI_LOG_DISABLE =
                "oplus.software.bt.hcilog_disable";

        /**
         * The key adds ear_ before hdt, which the name does not show.
         */
        public static final String FEATURE_BT_HDT = "oplus.software.bt.ear_hdt";

        public static final String FEATURE_BT_IDENTIFICATION_DISABLE = "oplus.software.bt.identification_disable";

        public static final String FEATURE_BT_IGNORE_LOCATIONMODE_DISABLE =
                "oplus.software.bt.ignore_locationmode_disable";

        public static final String FEATURE_BT_IOT_ENABLELOGGING_DISABLE =
                "oplus.software.bt.iot_enablelogging_disable";

        public static final String FEATURE_BT_OIDT_DISABLE =
                "oplus.software.bt.oidt_disable";

        /**
         * The key ends in help.region_CN with an uppercase region code, as
         * FEATURE_CONNECTIVITY_REGION_CN does. FEATURE_DISABLE_CLEAN_EU and its sibling use
         * lowercase codes, so case cannot be normalised across keys.
         */
        public static final String FEATURE_BT_ONLY_SUPPORT_CN = "oplus.software.bt.help.region_CN";

        /**
         * The key spells tracker even though the constant name is written differently. Searches
         * for the key must use the key text.
         */
        public static final String FEATURE_BT_PROFILE_TRAKCER_DISABLE =
                "oplus.software.bt.profile_tracker_disable";

        public static final String FEATURE_BT_RMTDEVICE_REPORT_DISABLE = "oplus.software.bt.rmtdevice_report_disable";

        /**
         * Same leading-part relation as the absvolume pair: the next key is this one with _disable
         * appended.
         */
        public static final String FEATURE_BT_RSSI_RANGE_SUPPORT = "oplus.software.bt.rssi_range_support";

        public static final String FEATURE_BT_RSSI_RANGE_SUPPORT_DISABLE = "oplus.software.bt.rssi_range_support_disable";

        public static final String FEATURE_BT_RUS_DISABLE =
                "oplus.software.bt.rus_disable";

        public static final String FEATURE_BT_SAR = "oplus.software.bt.sar_support";

        @Deprecated
        public static final String FEATURE_BT_SMART_ANTENNA =
                "oplus.software.bt.smart.antenna";

        public static final String FEATURE_BT_SSR_DUMP_DISABLE =
                "oplus.software.bt.ssrdump_disable";

        public static final String FEATURE_BT_SWITCH_LOG_DISABLE =
                "oplus.software.bt.switchlog_disable";

        /**
         * Despite BT_ in its name, the key lives under oplus.software.connectivity., next to the
         * CONNECTIVITY_REGION keys. A search for .bt. misses it.
         */
        public static final String FEATURE_BT_TETHERING_DENIED = "oplus.software.connectivity.tethering_denied";

        public static final String FEATURE_BT_VENDOR_AT_COMMAND_DISABLE = "oplus.software.bt.vendor_at_command_disable";

        /**
         * The second segment is business rather than software or hardware. Splitting on dots gives
         * just oplus, business and flashback.
         */
        public static final String FEATURE_BUSINESS_FLASHBACK = "oplus.business.flashback";

        /**
         * Carrier keys sit under oplus.software.carrier.; the SIM_SWITCH and UST_ device keys
         * further down share that segment.
         */
        public static final String FEATURE_C303_DEVICE = "oplus.software.carrier.c303_device";

        public static final String FEATURE_C427_DEVICE = "oplus.software.carrier.c427_device";

        public static final String FEATURE_CALL_ASSISTANT_SUPPORT = "oplus.software.audio.call_assistant_support";

        /**
         * The key ends in disalbed rather than disabled. FEATURE_SIP491_RESUME_FAILURE_DISABLED's
         * key ends the same way, so a search for _disabled misses both.
         */
        public static final String FEATURE_CALL_FORWARDING_NUM_EXT_DISABLED = "oplus.software.radio.call_forwarding_num_ext_disalbed";

        public static final String FEATURE_CALL_TRANSLATOR_SUPPORT = "oplus.software.audio.call_translator_support";

        public static final String FEATURE_CAMERA_DROP_DETECTION = "oplus.software.camera.dropdetection_support";

        public static final String FEATURE_CAMERA_HEIC_SUPPORT =
                "oplus.software.camera.heic_support";

        public static final String FEATURE_CDMACW_FILTER_DISABLED = "oplus.software.radio.cdmacw_filter_disabled";

        public static final String FEATURE_CHANGE_PACKAGES_STATE = "oplus.software.change_packages_state";

        public static final String FEATURE_CHECK_COTA_MOUNT_WHILE_SETUPWIZARD = "oplus.software.cota.check_mount_setupwizard";

        /**
         * Deprecated like FEATURE_BT_SMART_ANTENNA: compile-time warnings only, with the value
         * unchanged for callers.
         */
        @Deprecated
        public static final String FEATURE_CHECK_SERVER_SUPPORT = "oplus.software.radio.check_server_support";

        public static final String FEATURE_CINEMA_MODE_SUPPORT = "oplus.software.display.cinema_mode_support";

        /**
         * The second segment is all, so this key falls outside both the software and hardware
         * trees.
         */
        public static final String FEATURE_CLIENT_HIDE_STORAGE = "oplus.all.client_hide_storage";

        public static final String FEATURE_CLIPBOARD_NOTIFY_CONTROL_ENABLE = "oplus.software.clipboard_notify_enabled";

        public static final String FEATURE_CLIR_DEFAULT_SUPPRESSION = "oplus.software.radio.clir_default_suppression";

        /**
         * The key reverses the name's word order, face_closeeye_detect against CLOSEEYE_FACE, and
         * adds _detect.
         */
        public static final String FEATURE_CLOSEEYE_FACE =
                "oplus.software.face_closeeye_detect";

        public static final String FEATURE_CMCC_DM = "oplus.software.radio.cmcc_dm";

        public static final String FEATURE_COLORFUL_MODE_SUPPORT = "oplus.software.display.colorful_mode_support";

        /**
         * The key drops the D of the name's D65 and reads p3_65, so only the value itself gives
         * the exact text.
         */
        public static final String FEATURE_COLORMODE_CALIBRATE_P3_D65_SUPPORT = "oplus.software.display.colormode_calibrate_p3_65_support";

        public static final String FEATURE_COLORMODE_CALIBRATE_SUPPORT = "oplus.software.display.colormode_calibrate_support";

        public static final String FEATURE_COLORMODE_OLED_SUPPORT = "oplus.software.display.colormode_oled_support";

        public static final String FEATURE_COLORMODE_SETUPWIZARD_SUPPORT = "oplus.software.display.colormode_setupwizard_support";

        public static final String FEATURE_COLORMODE_STANDARD_SUPPORT = "oplus.software.display.colormode_standard_support";

        public static final String FEATURE_COLORTEMP_SENSOR_DISABLE =
                "oplus.software.display.color_temperature_sensor_disable";

        /**
         * Although the name says EDR, the key holds hdr3.0 with a dot inside the last segment.
         * Splitting oplus.software.display.game.hdr3.0_enable on dots gives six parts: oplus,
         * software, display, game, hdr3 and 0_enable. Code that treats the text after the last dot
         * as the feature name would see only 0_enable.
         */
        public static final String FEATURE_COLORX_EDR_SUPPORT =
                "oplus.software.display.game.hdr3.0_enable";

        /**
         * Joins support with a dot: colorx.support.
         */
        public static final String FEATURE_COLORX_SUPPORT = "oplus.software.colorx.support";

        public static final String FEATURE_COMM_SCENE_SWITCH_ENABLE = "oplus.software.radio.comm_scene_switch_enable";

        public static final String FEATURE_CONNECTIVITY_REGION_CN = "oplus.software.connectivity.region_CN";

        public static final String FEATURE_CONNECTIVITY_REGION_JP = "oplus.software.connectivity.region_JP";

        public static final String FEATURE_CONTINUE_TO_USE_NEW_PACKAGE =
            "oplus.software.continue_to_use_new_package";

        /**
         * The key is coolex.support; the COOLEFECT part of the name has no counterpart in the
         * value.
         */
        public static final String FEATURE_COOLEFECT_COOLEX_SUPPORT = "oplus.software.coolex.support";

        public static final String FEATURE_CRS_RUS_CONTROL =
                "oplus.software.radio.crs_rus_control";

        public static final String FEATURE_CTA_SUPPORT =
                "oplus.software.cta.support";

        public static final String FEATURE_CUSTOMIZE_COMFORTABLE_RHYTHM_SUPPORT = "oplus.software.display.customize_comfortable_rhythm_support";

        public static final String FEATURE_CUSTOM_DWB_CURVE_SUPPORT = "oplus.software.display.custom_dwb_curve";

        /**
         * The line break before the equals sign is layout only; the value is one literal.
         */
        public static final String FEATURE_CUSTOM_ECCLIST_WRITABLE
                = "oplus.software.radio.custom_ecclist_writable";

        public static final String FEATURE_CUSTOM_PLMN_FOR_SPECIAL_OPERATOR
                = "oplus.software.radio.custom_plmn_for_special_operator";

        public static final String FEATURE_DATA_AVOID_DATA_ICON_DISABLED = "oplus.software.radio.data_avoid_data_icon_disabled";

        /**
         * The key drops both data_ and ims from the name (block_nondds_pck), so neither word finds
         * it in a key search.
         */
        public static final String FEATURE_DATA_BLOCK_NONDDS_IMS_PAKG = "oplus.software.radio.block_nondds_pck";

        public static final String FEATURE_DATA_DEFAULT_AS_DUN_APN_DISABLED = "oplus.software.radio.data_default_as_dun_disabled";

        public static final String FEATURE_DATA_DNS_SPEED_UP = "oplus.software.radio.dns_speed_up";

        public static final String FEATURE_DATA_DYNAMIC_ENABLE = "oplus.software.radio.data_dynamic_enable";

        public static final String FEATURE_DCBACKLIGHT_SUPPORT = "oplus.software.display.dcbacklight_support";

        public static final String FEATURE_DDS_SWITCH = "oplus.software.radio.dds_switch";

        /**
         * Where the name says OPLUS, the key says color (defaultapp.color_policy_enabled). The
         * same swap appears in FEATURE_OPLUSMODE_SUPPORT, FEATURE_MTKOPLUSMODE_SUPPORT,
         * FEATURE_INTELLIGENT_OPLUS_TEMPERATURE_SUPPORT and FEATURE_GAME_OPLUS_PLUS_V2_SUPPORT.
         * None of those keys has oplus in its last segment.
         */
        public static final String FEATURE_DEFAULTAPP_OPLUS_POLICY_ENABLED = "oplus.software.defaultapp.color_policy_enabled";

        public static final String FEATURE_DEFAULTAPP_REMOVE_FORCE_LAUNCHER =
                "oplus.software.defaultapp.remove_force_launcher";

        public static final String FEATURE_DEFAULTAPP_SET_CHROME_BROWSER =
                "oplus.software.defaultapp.set_chrome_browser";

        public static final String FEATURE_DEFAULT_TOP_DISPLAY =
                "oplus.software.display.default_top_display";

        public static final String FEATURE_DELAY_AML_SMS =
                "oplus.software.radio.delay_aml_sms";

        public static final String FEATURE_DELAY_SMS_WHEN_BROADCASTING =
                "oplus.software.radio.delay_sms_when_broadcasting";

        /**
         * The key spells out deviceidle_network_optimization where the name stops at OPT.
         */
        public static final String FEATURE_DEVICEIDLE_NETWORK_OPT =
                "oplus.software.deviceidle_network_optimization";

        public static final String FEATURE_DEVICE_CASE =
                "oplus.software.device_case";

        /**
         * The name starts with DIABLE, while the key reads audio.disable_dirac_for_engineering. A
         * search by key text and a search by constant name need different words.
         */
        public static final String FEATURE_DIABLE_DIRAC_FOR_ENGINEERING = "oplus.software.audio.disable_dirac_for_engineering";

        /**
         * Follows the same name and key pattern as the entry above, with a different product word
         * in the middle.
         */
        public static final String FEATURE_DIABLE_DOLBY_FOR_ENGINEERING = "oplus.software.audio.disable_dolby_for_engineering";

        public static final String FEATURE_DIAGNOSE_PARSE_NR_CELL_SUPPORT = "oplus.software.radio.diagnose_parse_nr_cell_support";

        /**
         * Uses dots inside the audio area (dirac.a2dp.support), while FEATURE_DIRAC_SUPPORT just
         * below uses dirac_support. Both keys name dirac, but only exact strings tell them apart.
         */
        public static final String FEATURE_DIRAC_A2DP_SUPPORT = "oplus.software.audio.dirac.a2dp.support";

        public static final String FEATURE_DIRAC_BLACKLIST_SUPPORT = "oplus.software.audio.dirac.blacklist.support";

        public static final String FEATURE_DIRAC_SUPPORT = "oplus.software.audio.dirac_support";

        public static final String FEATURE_DIRAC_V2_SUPPORT = "oplus.software.audio.dirac_v2_support";

        public static final String FEATURE_DISABLE_ALL_SA_BACKOFF = "oplus.software.radio.disable_all_sa_backoff";

        public static final String FEATURE_DISABLE_AUTO_NETWORK_SELECT = "oplus.software.radio.disable_auto_network_select";

        /**
         * The key puts phonemanager_ first and ends in a lowercase eu, unlike the uppercase CN and
         * JP in the connectivity keys.
         */
        public static final String FEATURE_DISABLE_CLEAN_EU =
            "oplus.software.phonemanager_disable_clean_eu";

        public static final String FEATURE_DISABLE_CLEAN_JP =
            "oplus.software.phonemanager_disable_clean_jp";

        public static final String FEATURE_DISABLE_CN_GMS =
                "oplus.software.disable_cn_gms";

        public static final String FEATURE_DISABLE_FIRST_FEATURE_LOAD = "oplus.software.radio.disable_first_feature_load";

        public static final String FEATURE_DISABLE_KEYLOG_PRINT =
                "oplus.software.radio.disable_keylog_print";

        /**
         * The key reads disable_online_meeting, and the name's OPITMIZ does not appear in it. The
         * deprecated FEATURE_MEETING_OPITMIZ further down uses radio.online_meeting, which is the
         * tail of this key without disable_.
         */
        public static final String FEATURE_DISABLE_MEETING_OPITMIZ =
                "oplus.software.radio.disable_online_meeting";

        public static final String FEATURE_DISABLE_NOTIFICATION_DRAW_CHECK = "oplus.software.wms.disable_notification_draw_check";

        /**
         * The key reorders the name's parts into disable_5g_nr_5gdump and drops cause.
         */
        public static final String FEATURE_DISABLE_NR5G_CAUSE_5G_DUMP = "oplus.software.radio.disable_5g_nr_5gdump";

        public static final String FEATURE_DISABLE_NW_LIMIT_NOTIFY = "oplus.software.radio.disable_nw_limit_notify";

        public static final String FEATURE_DISABLE_POWERSAVE = "oplus.software.power.disable_power_save";

        /**
         * Sits under a wms segment. FEATURE_PRELOAD_SPLAHS further down is
         * oplus.software.preload_splash with no wms, so the two are not a disable/enable pair of
         * the same path.
         */
        public static final String FEATURE_DISABLE_PRELOAD_SPLASH = "oplus.software.wms.disable_preload_splash";

        /**
         * Deprecated FEATURE_SCENE_MODE further down uses radio.scene_mode; this key adds disable_
         * and is not deprecated.
         */
        public static final String FEATURE_DISABLE_SCENE_MODE = "oplus.software.radio.disable_scene_mode";

        public static final String FEATURE_DISABLE_SMALLWINDOW_LEATHER = "oplus.software.disable_smallwindow_leather";

        public static final String FEATURE_DISPLAY_CAMERA_BRIGHTEN = "oplus.software.display.camera.brighten";

        public static final String FEATURE_DISPLAY_PLMN_SPN = "oplus.software.radio.display_plmn_spn";

        /**
         * The key spells auto where the name does not, so match on the value.
         */
        public static final String FEATURE_DITO_CT_ATUO_IMS_REG = "oplus.software.radio.dito_ct_auto_ims_reg";

        /**
         * The area segment is dv, so the key is oplus.software.dv.multi_display.
         */
        public static final String FEATURE_DOLBYVISION_MULTI_DISPLAY = "oplus.software.dv.multi_display";

        public static final String FEATURE_DOLBY_ENHANCE_BRIGHTNESS_V1_SUPPORT = "oplus.software.display.dolby_enhance_v1_support";

        public static final String FEATURE_DOLBY_SUPPORT = "oplus.software.audio.dolby_support";

        public static final String FEATURE_DRM_SUPPORT = "oplus.software.video.drm_support";

        public static final String FEATURE_DSDA_HOLD_NOT_SUPPORT = "oplus.software.radio.dsda_hold_not_support";

        /**
         * This key, oplus.software.audio.dualheadphone, is a leading part of the next key, which
         * appends .lite after a dot. Splitting the longer key on dots gives one more part, lite.
         */
        public static final String FEATURE_DUALHEADPHONE_SUPPORT = "oplus.software.audio.dualheadphone";

        public static final String FEATURE_DUALHEADPHONE_SUPPORT_LITE = "oplus.software.audio.dualheadphone.lite";

        public static final String FEATURE_DUAL_LIGHTSENSOR_SUPPORT =
                "oplus.software.display.dual_lightsensor_support";

        public static final String FEATURE_DUAL_SIMS_SMART5G_ENABLED =
                "oplus.software.radio.dual_sims_smart5g_enabled";

        public static final String FEATURE_DUAL_SPEAKER_SUPPORT = "oplus.software.audio.dualspk_support";

        public static final String FEATURE_DUPLICATE_PERMISSION_INSTALL = "oplus.software.duplicate_permission_install";

        /**
         * Lives under display like the other refresh and frame keys, ending in _switch with no
         * _support.
         */
        public static final String FEATURE_DYNAMIC_FPS_SWITCH =
                "oplus.software.display.dynamic_fps_switch";

        public static final String FEATURE_ECC_CSFB_UPDATE_RAT = "oplus.software.radio.ecc_csfb_update_rat";

        public static final String FEATURE_ECC_SOLUTION_DISABLED = "oplus.software.radio.ecc_solution_disabled";

        public static final String FEATURE_ELEV_AUTOMATION = "oplus.software.radio.elev_automation";

        public static final String FEATURE_ELEV_GW_NDDS = "oplus.software.radio.elev_ndds";

        /**
         * The key adds cf_ before dialing, which the name does not show.
         */
        public static final String FEATURE_ENABLE_DIALING_NULBER_CHECK = "oplus.software.radio.enable_cf_dialing_nulber_check";

        public static final String FEATURE_ENABLE_OEM_LOG =
                "oplus.software.radio.enable_oem_log";

        public static final String FEATURE_ENABLE_SA_WEAK_SIGNAL_BACKOFF = "oplus.software.radio.enable_weak_signal_backoff";

        public static final String FEATURE_ENABLE_TELCEL_COSTOMIZE_NAME
                = "oplus.software.radio.enable_telcel_costomize_name";

        /**
         * The key is nsa_signal_optim; neither ENDC nor NR from the name appears in it.
         */
        public static final String FEATURE_ENDC_NR_SIGNAL_OPTIMIZATION =
                "oplus.software.radio.nsa_signal_optim";

        public static final String FEATURE_ENHANCE_BRIGHTNESS_WITH_UIDIMMING =
                "oplus.software.display.enhance_brightness_with_uidimming";

        public static final String FEATURE_ENVELOPE_ASSISTANT_ENABLE = "oplus.software.notification.envelope_assistant_enable";

        /**
         * The key reads application_exit_info_detect, so RECORD in the name has no match in the
         * value.
         */
        public static final String FEATURE_EXIT_INFO_RECORD = "oplus.software.application_exit_info_detect";

        public static final String FEATURE_EXP_ENG_CALL_TEST_UNSUPPORTED = "oplus.software.radio.exp_eng_call_test_unsupport";

        /**
         * The whole last segment is uppercase, EXP_NOTSHOW_STK_BOOTWIZARD. equals against the
         * lowercased form returns false, while equalsIgnoreCase returns true.
         */
        public static final String FEATURE_EXP_NOTSHOW_STK_BOOTWIZARD = "oplus.software.radio.EXP_NOTSHOW_STK_BOOTWIZARD";

        public static final String FEATURE_EXP_OPERATOR_SWITCH_ENABLE = "oplus.software.radio.exp_operator_switch";

        /**
         * Puts support before the feature word (display.game.support.extreme_insert), unlike most
         * game display keys that end in _enable.
         */
        public static final String FEATURE_EXTREME_INSERT_SUPPORT =
                "oplus.software.display.game.support.extreme_insert";

        public static final String FEATURE_FAST_DORMANCY =
                "oplus.software.radio.fast_dormancy";

        /**
         * The value is the short dotted key fbe.sdp, which splits into four parts: oplus,
         * software, fbe and sdp.
         */
        public static final String FEATURE_FBE_SDP =
                "oplus.software.fbe.sdp";

        public static final String FEATURE_FCC_DISABLE_DC_SAR = "oplus.software.radio.fcc_disable_dc_sar";

        /**
         * The key carries the usv_ stem (usv_femtocell_ui) that the USV_ constants further down
         * also use, though this name does not start with USV_.
         */
        public static final String FEATURE_FEMTOCELL_UI = "oplus.software.radio.usv_femtocell_ui";

        public static final String FEATURE_FETCH_NUMBER_COUNTRY_NAME = "oplus.software.radio.fetch_number_country_name";

        public static final String FEATURE_FINGERPRINT_DISABLE_DIMLAYER = "oplus.software.display.fingerprint_disable_dimlayer";

        public static final String FEATURE_FINGERPRINT_SHUTTER = "oplus.software.fingerprint.shutter";

        public static final String FEATURE_FINGERPRINT_ULTRASONIC_UNDERWATER_SHUTTER =
                "oplus.software.fingerprint.ultrasonic_underwater_shutter";

        public static final String FEATURE_FIVE_SIGNAL_BAR =
                "oplus.software.five_signal_bar";

        /**
         * Device form keys sit under oplus.hardware.type.; FEATURE_TABLET is the other such key.
         */
        public static final String FEATURE_FOLD = "oplus.hardware.type.fold";

        public static final String FEATURE_FOLD_REMAP_DISPLAY_DISABLED = "oplus.software.fold_remap_display_disabled";

        public static final String FEATURE_FORCE_FCC_SAR_REGION = "oplus.software.radio.force_fcc_sar";

        public static final String FEATURE_FORWARDLY_FREEZE = "oplus.software.forwardly_freeze";

        public static final String FEATURE_FRONT_PRESS_FINGERPRINT = "oplus.software.fingeprint_front_press";

        public static final String FEATURE_FRONT_TOUCH_FINGERPRINT = "oplus.software.fingeprint_front_touch";

        public static final String FEATURE_FRONT_TPPROTECT_FINGERPRINT = "oplus.software.fingeprint_front_tpprotect";

        /**
         * The key is display.game.sr.fully_enable, with sr as its own dotted segment.
         */
        public static final String FEATURE_FULLYSRGAME_SUPPORT =
                "oplus.software.display.game.sr.fully_enable";

        /**
         * The key drops the gamespace wording and reads radio.mt_optimization.
         */
        public static final String FEATURE_GAMESPACE_MT_OPTIMIZATION =
                "oplus.software.radio.mt_optimization";

        /**
         * The key has no software or hardware segment: oplus.intelligent.anti.touch.feature splits
         * into five parts, and the name's GAME and MISTOUCH words do not appear in it.
         */
        public static final String FEATURE_GAME_ANTI_MISTOUCH_SUPPORT = "oplus.intelligent.anti.touch.feature";

        /**
         * The key contains 3.0 in its last segment. Splitting on dots yields assistant_frame_3 and
         * 0_enable as separate parts.
         */
        public static final String FEATURE_GAME_ASSISTANT_FRAME_SUPPORT =
                "oplus.software.display.game.assistant_frame_3.0_enable";

        public static final String FEATURE_GAME_BACKOFF_SA = "oplus.software.radio.game_backoff_sa";

        /**
         * The key uses dots between every word: oplus.software.game.cold.start.speedup.enable
         * splits into seven parts.
         */
        public static final String FEATURE_GAME_COLD_START_SPEEDUP_SUPPORT = "oplus.software.game.cold.start.speedup.enable";

        /**
         * The value ends in 1.0, so the part after its last dot is 0. Compare the whole string
         * instead of taking that last part.
         */
        public static final String FEATURE_GAME_COLOR_ENHANCE_V1_SUPPORT = "oplus.software.display.game_color_enhance_1.0";

        public static final String FEATURE_GAME_DAPR_SUPPORT =
                "oplus.software.display.game.dapr_enable";

        public static final String FEATURE_GAME_DARK_EYEPROTECT_SUPPORT = "oplus.software.display.game_dark_eyeprotect_support";

        /**
         * The key is game_engine_vibrator_v1.support, with a dot before support.
         */
        public static final String FEATURE_GAME_ENGINE_VIBRATE_V1_SUPPORT = "oplus.software.game_engine_vibrator_v1.support";

        /**
         * The key drops the name's GAME word (haptic_vibrator_v1.support). The next key differs
         * only in v2, so version digits are the only difference.
         */
        public static final String FEATURE_GAME_HAPTIC_VIBRATE_V1_SUPPORT = "oplus.software.haptic_vibrator_v1.support";

        public static final String FEATURE_GAME_HAPTIC_VIBRATE_V2_SUPPORT = "oplus.software.haptic_vibrator_v2.support";

        public static final String FEATURE_GAME_HI_RES_CAPTURE_SUPPORT = "oplus.software.display.game.hi_res_capture_enable";

        public static final String FEATURE_GAME_HUMMINGBIRD = "oplus.software.game.hummingbird";

        public static final String FEATURE_GAME_IMS_REG = "oplus.software.radio.game_ims_reg";

        public static final String FEATURE_GAME_JOYSTICK_SUPPORT = "oplus.software.joystick.game_joystick_support";

        public static final String FEATURE_GAME_LOL_ENABLE =
                "oplus.software.game.lol_support";

        public static final String FEATURE_GAME_MFRC_SUPPORT =
                "oplus.software.display.game.mfrc_enable";

        public static final String FEATURE_GAME_MLBB_ENABLE =
                "oplus.software.game.mlbb_support";

        public static final String FEATURE_GAME_OFME_SUPPORT = "oplus.software.display.game.ofme_enable";

        public static final String FEATURE_GAME_OFRC_SUPPORT =
                "oplus.software.display.game.ofrc_enable";

        public static final String FEATURE_GAME_OPLUS_PLUS_V2_SUPPORT = "oplus.software.display.game_color_plus_v2_support";

        public static final String FEATURE_GAME_OSR_SUPPORT =
                "oplus.software.display.game.osr_enable";

        public static final String FEATURE_GAME_OSSR_SUPPORT =
                "oplus.software.display.game.ossr_enable";

        public static final String FEATURE_GAME_OTSR_SUPPORT =
                "oplus.software.display.game.otsr_enable";

        public static final String FEATURE_GAME_PEL_ENABLE =
                "oplus.software.game.pel_support";

        public static final String FEATURE_GAME_PLAYMODE_SUPPORT =
                "oplus.software.game.playmode_enable";

        public static final String FEATURE_GAME_PURE_BACKGROUND =
                "oplus.software.game.pure_background";

        /**
         * Game vibration keys live under a vibrator segment rather than game or audio; the next
         * key differs only in fourd versus crisp.
         */
        public static final String FEATURE_GAME_SGAME2_CRISP_VIBRATION_SUPPORT = "oplus.software.vibrator.sgame2_crisp_vibration";

        public static final String FEATURE_GAME_SGAME2_FOURD_VIBRATION_SUPPORT = "oplus.software.vibrator.sgame2_fourd_vibration";

        public static final String FEATURE_GAME_SPACE_TOOL_BOX = "oplus.software.game_space_tool_box";

        public static final String FEATURE_GAME_TOUCH_ADJUSTER_SUPPORT = "oplus.software.game.touch_adjuster_support";

        public static final String FEATURE_GAME_VULKAN_SUPPORT = "oplus.software.display.game.support_vulkan";

        public static final String FEATURE_GCP_IRIS_SDR2HDR_SUPPORT =
                "oplus.software.display.game_color_plus_iris_sdr2hdr_support";

        public static final String FEATURE_GDVIBRATOR_SUPPORT =
                "oplus.software.vibrator_gdvibrator";

        /**
         * Its key, game.geek.performance.panel, is a leading part of the next key, which appends
         * .min.type.
         */
        public static final String FEATURE_GEEK_PERFORMANCE_PANEL_SUPPORT =
                "oplus.software.game.geek.performance.panel";

        /**
         * Extends the key above by two dotted segments. A lookup that checks only startsWith on
         * the panel key would match this one too.
         */
        public static final String FEATURE_GEEK_PERFORMANCE_PANEL_TEXT_MIN_TYPE =
                "oplus.software.game.geek.performance.panel.min.type";

        /**
         * The key reads game_volumemute_support under audio; the name's GEME is not in the key.
         */
        public static final String FEATURE_GEME_VOLUMEMUTE_SUPPORT =
                "oplus.software.audio.game_volumemute_support";

        public static final String FEATURE_GENERAL_COOLING_BACK_CLIP_SUPPORT = "oplus.software.general.cooling.back.clip.enable";

        public static final String FEATURE_GEOIPTIME = "oplus.software.radio.geoiptime_enabled";

        public static final String FEATURE_GESTUREUI_FOR_SCREEN_OFF_SHORTHAND =
                "oplus.software.screen_off_shorthand";

        public static final String FEATURE_GESTURE_PROXIMITYSENSOR =
                "oplus.software.gesture_proximitysensor";

        public static final String FEATURE_GOOGLE_MESSAGE_CONFIG_ENABLE
                = "oplus.software.radio.google_message_config_enable";

        public static final String FEATURE_GPS_UST_E911 = "oplus.software.gps.ust_e911";

        /**
         * The key's second segment is gpu, so the value sits outside the software tree:
         * oplus.gpu.controlpanel.support.
         */
        public static final String FEATURE_GPU_CONTROLPANEL_SUPPORT = "oplus.gpu.controlpanel.support";

        /**
         * The key reorders the name's words into support.gt.mode and drops optimize.
         */
        public static final String FEATURE_GT_MODE_SUPPORT_OPTIMIZE = "oplus.software.support.gt.mode";

        /**
         * The key is oplus.software.battery.show_confused_hardwareinfo.
         * FEATURE_SHOW_CONFUSED_HARDWARE_INFO further down has the same last segment without
         * battery., so the two are different keys despite the shared wording.
         */
        public static final String FEATURE_GUARDELF_SHOW_DELUSIVE_MEMORY =
                "oplus.software.battery.show_confused_hardwareinfo";

        /**
         * Filed under power as guardelf, the same power area as FEATURE_INEXACT_ALARM_SUPPORT and
         * FEATURE_ALIGN_ALARM_SUPPORT.
         */
        public static final String FEATURE_GUARDELF_SUPPORT =
                "oplus.software.power.guardelf";

        /**
         * This key is a leading part of the next one, which appends _exp. Exact comparison is
         * needed to tell them apart.
         */
        public static final String FEATURE_HANS_RESTRICTION = "oplus.software.hans_restriction";

        public static final String FEATURE_HANS_RESTRICTION_EXP = "oplus.software.hans_restriction_exp";

        /**
         * The key names enable_hardware_roundcorner under software.display, even though HARDWARE
         * appears in the name.
         */
        public static final String FEATURE_HARDWARE_RC_SUPPORT = "oplus.software.display.enable_hardware_roundcorner";

        public static final String FEATURE_HDR_ENHANCE_BRIGHTNESS = "oplus.software.display.hdr_enhance_brightness_support";

        public static final String FEATURE_HEARING_HEALTH_SUPPORT = "oplus.software.audio.hearing_health_support";

        public static final String FEATURE_HEYCAST_INTERNAL_RECORD_SUPPORT = "oplus.software.audio.heycast_internal_record_support";

        public static final String FEATURE_HIDDEN_API_COLLECT = "oplus.software.enable_hidden_api_collect";

        /**
         * The last segment keeps an uppercase G, hide_2G_mode, so a lowercased copy would not be
         * equal under equals.
         */
        public static final String FEATURE_HIDE_2G_MODE =
                "oplus.software.radio.hide_2G_mode";

        /**
         * The key adds a floatwindow_ prefix that the name does not carry.
         */
        public static final String FEATURE_HIDE_ALERT_WINDOW_NOTIFICATION = "oplus.software.floatwindow_hide_alertwindow_notification";

        /**
         * A dot splits hide from the rest: hide.game_3_chip.
         */
        public static final String FEATURE_HIDE_GAME_3_CHIP = "oplus.software.hide.game_3_chip";

        public static final String FEATURE_HQV_FRC_SUPPORT = "oplus.software.video.hqv_frc_support";

        public static final String FEATURE_HQV_SUPPORT = "oplus.software.video.hqv_support";

        public static final String FEATURE_HVOLTE_DISABLED = "oplus.software.radio.hvolte_disabled";

        /**
         * This key and the next differ only in their last dotted segment under hw.manufacturer.. A
         * dot-split lookup yields that word as the fifth part.
         */
        public static final String FEATURE_HW_MANUFACTURER_MTK = "oplus.software.hw.manufacturer.mtk";

        public static final String FEATURE_HW_MANUFACTURER_QUALCOMM = "oplus.software.hw.manufacturer.qualcomm";

        /**
         * The key uses dots all the way through (radio.hw.mipi.fail.support), unlike most radio
         * keys, which join words with underscores.
         */
        public static final String FEATURE_HW_MIPI_FAIL_SUPPORT = "oplus.software.radio.hw.mipi.fail.support";

        /**
         * The key inserts dcnr_ and ends in _enable, while the name ends in ENABLED.
         */
        public static final String FEATURE_IGNORE_RETRICTED_ENABLED =
                "oplus.software.radio.ignore_dcnr_retricted_enable";

        /**
         * The key adds _disabled to the end even though the name does not include it.
         */
        public static final String FEATURE_IGNORE_SIM_VM_NUMBER = "oplus.software.radio.ignore_sim_vm_number_disabled";

        public static final String FEATURE_IMS_GUARD = "oplus.software.radio.ims_guard";

        public static final String FEATURE_INEXACT_ALARM_SUPPORT = "oplus.software.power.inexact_alarm";

        public static final String FEATURE_INIT_TMOBILE_PROPERTY = "oplus.software.radio.init_tmobile_property";

        /**
         * First of the deprecated inputmethod.*.default keys. FEATURE_INPUTMETHOD_CN among them is
         * not deprecated and ends in .cn rather than .default.
         */
        @Deprecated
        public static final String FEATURE_INPUTMETHOD_BAIDU_DEFAULT =
                "oplus.software.inputmethod.baidu.default";

        /**
         * Stays undeprecated while its neighbours are deprecated; its key is inputmethod.cn.
         */
        public static final String FEATURE_INPUTMETHOD_CN = "oplus.software.inputmethod.cn";

        @Deprecated
        public static final String FEATURE_INPUTMETHOD_EMOJI_DEFAULT =
                "oplus.software.inputmethod.emoji.default";

        @Deprecated
        public static final String FEATURE_INPUTMETHOD_GBOARD_DEFAULT =
                "oplus.software.inputmethod.gboard.default";

        @Deprecated
        public static final String FEATURE_INPUTMETHOD_SOGOU_DEFAULT =
                "oplus.software.inputmethod.sogou.default";

        /**
         * The key is input.game.deloading.enable with dots throughout. DELOAD in the name becomes
         * deloading in the value.
         */
        public static final String FEATURE_INPUT_DELOAD_SUPPORT = "oplus.software.input.game.deloading.enable";

        public static final String FEATURE_INTELLIGENT_OPLUS_TEMPERATURE_SUPPORT = "oplus.software.display.intelligent_color_temperature_support";

        public static final String FEATURE_INTERNAL_RECORD_SUPPORT = "oplus.software.audio.internal_record_support";

        /**
         * Pairs with FEATURE_COLORX_EDR_SUPPORT: this key holds hdr2.0 where that one holds
         * hdr3.0. Both split at the version dot into an hdr part and a 0_enable part.
         */
        public static final String FEATURE_IRIS_EDR_SUPPORT =
                "oplus.software.display.game.hdr2.0_enable";

        /**
         * The key is power.jobscheduler, so the name's CUSTOMIZEFUNC does not appear in the value.
         */
        public static final String FEATURE_JOB_CUSTOMIZEFUNC_SUPPORT =
                "oplus.software.power.jobscheduler";

        public static final String FEATURE_JP_SIGNAL_STRENGTH = "oplus.software.radio.jp_signal_strength";

        /**
         * Both karaoke keys share the karaoke_v2 stem and differ after its dot: pitchchange here,
         * support in the next.
         */
        public static final String FEATURE_KARAOKE_V2_PITCHCHANGE =
                "oplus.software.audio.karaoke_v2.pitchchange";

        public static final String FEATURE_KARAOKE_V2_SUPPORT =
                "oplus.software.audio.karaoke_v2.support";

        /**
         * This key is a leading part of the next one, which appends _ext.
         */
        public static final String FEATURE_KEEPALIVE = "oplus.software.keep_alive";

        public static final  String FEATURE_KEEPALIVE_EXT = "oplus.software.keep_alive_ext";

        public static final String FEATURE_KEYBOARD_RAISE = "oplus.software.country.keyboard_raise";

        public static final String FEATURE_LEVEL_PROTECT_SUPPORT =
                "oplus.software.level_protect_support";

        public static final String FEATURE_LIBDIAG_VENDOR_SUPPORT = "oplus.software.radio.libdiag_vendor_support";

        public static final String FEATURE_LIGHT_SMART5G_ENABLED =
                "oplus.software.radio.light_smart5g_enabled";

        public static final String FEATURE_LISTEN_STATE_FROM_PLAYSTORE = "oplus.software.listen_state_from_playstore";

        public static final String FEATURE_LIST_OPTIMIZE = "oplus.software.list_optimize";

        public static final String FEATURE_LMVIBRATOR_SUPPORT = "oplus.software.vibrator_lmvibrator";

        public static final String FEATURE_LOCAL_RELEASE = "oplus.software.radio.local_release";

        public static final String FEATURE_LOC_CONTROL_SWITCH =
                "oplus.software.radio.loc_control_switch";

        public static final String FEATURE_LOGKIT_HIDE_DESKTOP_ICON =
                "oplus.software.logkit.hide_desktop_icon";

        /**
         * The key drops log and reads radio.game_err. FEATURE_LOG_GAME_PAGING follows the same
         * pattern.
         */
        public static final String FEATURE_LOG_GAME_ERR =
                "oplus.software.radio.game_err";

        public static final String FEATURE_LOG_GAME_PAGING =
                "oplus.software.radio.game_paging";

        public static final String FEATURE_LTE_INSTEND_OF_CA = "oplus.software.radio.lte_instend_of_ca";

        public static final String FEATURE_LUX_SMALL_DEBOUNCE_EXPAND_SUPPORT = "oplus.software.display.lux_small_debounce_expand_support";

        public static final String FEATURE_MAX_DEFAULT_VOLUME_SUPPORT = "oplus.software.audio.max_default_volume";

        public static final String FEATURE_MAX_THREE_PDNS = "oplus.software.radio.max_three_pdns";

        /**
         * Deprecated. It is the tail of FEATURE_DISABLE_MEETING_OPITMIZ's key with disable_
         * removed: radio.online_meeting against radio.disable_online_meeting.
         */
        @Deprecated
        public static final String FEATURE_MEETING_OPITMIZ =
                "oplus.software.radio.online_meeting";

        /**
         * The name's LIMIT makes this sort before FEATURE_MEMCGAME_INCREASE_FPS_SUPPORT, since L
         * precedes S. The key, memc_increase_fps_limit_mode, is not a leading part of the other
         * key.
         */
        public static final String FEATURE_MEMCGAME_INCREASE_FPS_LIMIT_SUPPORT =
                "oplus.software.display.game.memc_increase_fps_limit_mode";

        public static final String FEATURE_MEMCGAME_INCREASE_FPS_SUPPORT =
                "oplus.software.display.game.memc_increase_fps_mode";

        public static final String FEATURE_MEMCGAME_OPTIMISE_POWER_SUPPORT = "oplus.software.display.game.memc_optimise_power_mode";

        /**
         * Sorts before FEATURE_MEMC_SUPPORT because G (0x47) precedes underscore (0x5F). The two
         * keys differ only by the game. segment: display.game.memc_enable against
         * display.memc_enable.
         */
        public static final String FEATURE_MEMCGAME_SUPPORT =
                "oplus.software.display.game.memc_enable";

        public static final String FEATURE_MEMC_SUPPORT =
                "oplus.software.display.memc_enable";

        /**
         * The key uses len where FEATURE_SIM_NAME_LENGTH_DEFAULT_TEN's key uses length, so the two
         * cannot be matched by a shared substring beyond sim_name_.
         */
        public static final String FEATURE_MIX_SIM_NAME_LEN_DEFAULT_TEN
                = "oplus.software.radio.mix_sim_name_len_default_ten";

        public static final String FEATURE_MMS_NOT_ALLOW_INTERNET = "oplus.software.radio.mms_not_allow_internet";

        /**
         * Motor keys sit under oplus.software.motor.; FEATURE_MOTOR_DAT_ENABLED is filed under
         * radio instead.
         */
        public static final String FEATURE_MOTOR_BACKCAMERA = "oplus.software.motor.backcamera";

        public static final String FEATURE_MOTOR_BACKFLASH = "oplus.software.motor.backflash";

        public static final String FEATURE_MOTOR_BREATHLED = "oplus.software.motor.breathled";

        /**
         * Although the name starts with MOTOR, the key is radio.motor_dat_enabled.
         */
        public static final String FEATURE_MOTOR_DAT_ENABLED = "oplus.software.radio.motor_dat_enabled";

        public static final String FEATURE_MOTOR_SUPPORT = "oplus.software.motor_support";

        public static final String FEATURE_MTKOPLUSMODE_SUPPORT =
                "oplus.software.display.mtkcolormode_support";

        public static final String FEATURE_MULTIBITS_DIMMING_SUPPORT =
                "oplus.software.display.multibits_dimming_support";

        /**
         * A key search for multiapp finds most multi-app entries but not this one, whose key
         * spells multi_app_disabled.
         */
        public static final String FEATURE_MULTI_APP_DISABLED =
                "oplus.software.multi_app_disabled";

        public static final String FEATURE_MULTI_APP_MAX_OPEN_NUMBER_LIMITED =
                "oplus.software.multiapp_max_open_number_limited";

        public static final String FEATURE_MULTI_APP_SUPPORT_LESS =
                "oplus.software.multiapp_support_less";

        /**
         * This key is a leading part of the next one, which appends _ext.
         */
        public static final String FEATURE_MULTI_APP_SUPPORT_RLM =
                "oplus.software.multiapp_support_rlm";

        public static final String FEATURE_MULTI_APP_SUPPORT_RLM_EXT =
                "oplus.software.multiapp_support_rlm_ext";

        public static final String FEATURE_MULTI_DEVICE_DECREASE_REFRESH_RATE_SUPPORT =
                "oplus.software.display.multi_device_decrease_refresh_rate";

        /**
         * The key spells multiuser_entry_disabled, so it shares no stem with the MULTI_APP keys.
         */
        public static final String FEATURE_MULTI_USER_ENTRY_DISABLED =
                "oplus.software.multiuser_entry_disabled";

        public static final String FEATURE_NETWORK_FENCE = "oplus.software.radio.enable_network_fence";

        public static final String FEATURE_NETWORK_QOS_PREDICTION_ENABLED =
                "oplus.software.radio.qos_prediction_enabled";

        public static final String FEATURE_NEW_FEATURES_DISPLAYING = "oplus.software.new_features_displaying";

        public static final String FEATURE_NEW_POLICIES_DISPLAYING = "oplus.software.new_policies_displaying";

        public static final String FEATURE_NFC_FELICA_SUPPORT =
                "oplus.software.nfc.felica_support";

        public static final String FEATURE_NONE_DEVICE =
                "oplus.software.carrier.none_device";

        /**
         * The key reads non_dds_pdn_diconnect, so only a copy of the value finds it.
         */
        public static final String FEATURE_NON_DDS_PDN_DISCONN =
                "oplus.software.radio.non_dds_pdn_diconnect";

        public static final String FEATURE_NON_STS_SIM_LOCK =
                "oplus.software.radio.non_sts_sim_lock";

        /**
         * The key reverses the name into face_nopowerblock; the name's spelling of power differs
         * from the key's.
         */
        public static final String FEATURE_NOPROWERBLOCK_FACE =
                "oplus.software.face_nopowerblock";

        public static final String FEATURE_NOTIFICATION_CUSTOM_VERSION =
                "oplus.software.notification_custom_version";

        public static final String FEATURE_NOTIFY_DATA_CONNECTION = "oplus.software.radio.notify_data_connection";

        /**
         * The key is notification.is_version_for_japan_region. The name describes vibration while
         * the value does not mention it, so locate the entry by the value.
         */
        public static final String FEATURE_NOT_CHANGE_VIBRATION_IN_JP_REGION = "oplus.software.notification.is_version_for_japan_region";

        /**
         * The key names calendar as well as contacts
         * (disable_grant_calendar_contacts_permissions).
         */
        public static final String FEATURE_NOT_GRANT_CONTACTS = "oplus.software.disable_grant_calendar_contacts_permissions";

        /**
         * The key ends in singular company_package while the name is plural.
         */
        public static final String FEATURE_NOT_UNINSTALL_COMPANY_PACKAGES = "oplus.software.not_uninstall_company_package";

        public static final String FEATURE_NO_BAND_SELECTIONS = "oplus.software.radio.no_band_selections";

        public static final String FEATURE_NR_ALWAYS_SA_PRE = "oplus.software.radio.nr_always_sa_pre";

        public static final String FEATURE_NR_BWP_RUS_CONTROL = "oplus.software.radio.nr_bwp_rus_control";

        public static final String FEATURE_NR_ICON_OPTIMIZED_ENABLED = "oplus.software.radio.nr_icon_optimized_enabled";

        public static final String FEATURE_NR_NRCA_RUS_CONTROL = "oplus.software.radio.nr_nrca_rus_control";

        public static final String FEATURE_NSA_CALL_DISABLE_ENDC = "oplus.software.radio.nsa_call_disable_endc";

        public static final String FEATURE_NTP_PREFERRED =
                "oplus.software.radio.ntp_preferred";

        /**
         * Starts the nwpower_ radio keys. OPLUS_FEATURE_NWPOWER_ keys with the same stem sit at
         * the end of this class, because names starting with O sort after F.
         */
        public static final String FEATURE_NWPOWER_AMC_LOWMPSS_RECOVERY = "oplus.software.radio.nwpower_amc_lowmpss_recovery";

        public static final String FEATURE_NWPOWER_AMC_OOSSEARCH_FOREIGNVICESIM = "oplus.software.radio.nwpower_amc_oossearch_foreignvicesim";

        public static final String FEATURE_NWPOWER_AMC_QRXLVMIN_CUSTOMIZED = "oplus.software.radio.nwpower_amc_qrxlvmin_customized";

        public static final String FEATURE_NWPOWER_AMC_SMART_CC = "oplus.software.radio.nwpower_amc_smartcc";

        public static final String FEATURE_NWPOWER_AMC_SMART_MIMO = "oplus.software.radio.nwpower_amc_smartmimo";

        public static final String FEATURE_NWPOWER_APP_NETWORK_MONITOR_SWITCH_ENABLE = "oplus.software.radio.nwpower_app_network_monitor_switch_enable";

        public static final String FEATURE_NWPOWER_BG_APP_NET_CONTROL_SWITCH_ENABLE = "oplus.software.radio.nwpower_bg_app_net_control_switch_enable";

        public static final String FEATURE_NWPOWER_HEARTBEAT = "oplus.software.radio.nwpower_heartbeat";

        public static final String FEATURE_NWPOWER_LINKPOWER = "oplus.software.radio.nwpower_linkpower";

        public static final String FEATURE_NWPOWER_POWER_RECOVERY_SWITCH_ENABLE = "oplus.software.radio.nwpower_power_recovery_switch_enable";

        /**
         * The key drops power_ from the name (nwpower_supprese_signal_report_enable).
         */
        public static final String FEATURE_NWPOWER_POWER_SUPPRESE_SIGNAL_REPORT_ENABLE = "oplus.software.radio.nwpower_supprese_signal_report_enable";

        public static final String FEATURE_NWPOWER_PROC_NET_CONTROL_SWITCH_ENABLE = "oplus.software.radio.nwpower_proc_net_control_switch_enable";

        public static final String FEATURE_NWPOWER_SCREENOFF_APP_NET_CONTROL_SWITCH_ENABLE = "oplus.software.radio.nwpower_screenoff_app_net_control_switch_enable";

        public static final String FEATURE_NWPOWER_SYS_NET_CONTROL_SWITCH_ENABLE = "oplus.software.radio.nwpower_sys_net_control_switch_enable";

        /**
         * The NW_DATA_ names map to radio.data_ keys without nw; FEATURE_NW_LOW_LATENCY likewise
         * maps to radio.low_latency.
         */
        public static final String FEATURE_NW_DATA_EVAL = "oplus.software.radio.data_eval";

        public static final String FEATURE_NW_DATA_FAST_DORMANCY_DISABLED =
                "oplus.software.radio.data_fast_dormancy_disabled";

        public static final String FEATURE_NW_DATA_FAST_RECOVERY = "oplus.software.radio.data_fast_recovery";

        public static final String FEATURE_NW_DATA_LIMIT = "oplus.software.radio.data_limit";

        public static final String FEATURE_NW_LOW_LATENCY = "oplus.software.radio.low_latency";

        public static final String FEATURE_OFFHOTSPOT_SIMREFRESH = "oplus.software.radio.offhotspot_simrefresh";

        public static final String FEATURE_OHA_SUPPORT = "oplus.software.display.oha_support";

        /**
         * The key is speechassist.oneshot.support, with dots around oneshot.
         */
        public static final String FEATURE_ONESHOT_SUPPORT = "oplus.software.speechassist.oneshot.support";

        public static final String FEATURE_ONLY_GET_SIM_MSISDN = "oplus.software.radio.only_get_sim_msisdn";

        /**
         * The key adds _project to the name's support_old, under an openid segment.
         */
        public static final String FEATURE_OPENID_SUPPORT_OLD =
                "oplus.software.openid.support_old_project";

        /**
         * The operator_service keys differ only in the last word after operator_service.;
         * FEATURE_OPERATOR_SERVICE_THREAD_DISABLE is not among them.
         */
        public static final String FEATURE_OPERATOR_SERVICE_COTA_COTA = "oplus.software.operator_service.cota_cota";

        public static final String FEATURE_OPERATOR_SERVICE_SFR_FR = "oplus.software.operator_service.sfr_fr";

        /**
         * Despite the OPERATOR_SERVICE name, the key uses an operator segment and reads
         * operator.disable_domestic. A search for operator_service. misses it.
         */
        public static final String FEATURE_OPERATOR_SERVICE_THREAD_DISABLE =
                "oplus.software.operator.disable_domestic";

        public static final String FEATURE_OPERATOR_SERVICE_TM_DE = "oplus.software.operator_service.tmobile_de";

        public static final String FEATURE_OPERATOR_SERVICE_TM_NL = "oplus.software.operator_service.tmobile_nl";

        public static final String FEATURE_OPERATOR_SERVICE_TM_PL = "oplus.software.operator_service.tmobile_pl";

        public static final String FEATURE_OPERATOR_SERVICE_TM_RO = "oplus.software.operator_service.tmobile_ro";

        public static final String FEATURE_OPERATOR_SERVICE_VF_DE = "oplus.software.operator_service.vodafone_de";

        public static final String FEATURE_OPERATOR_SERVICE_VF_ES = "oplus.software.operator_service.vodafone_es";

        public static final String FEATURE_OPERATOR_SERVICE_VF_GB = "oplus.software.operator_service.vodafone_gb";

        public static final String FEATURE_OPERATOR_SERVICE_VF_IT = "oplus.software.operator_service.vodafone_it";

        public static final String FEATURE_OPERATOR_SERVICE_VF_PT = "oplus.software.operator_service.vodafone_pt";

        /**
         * The key is display.colormode_support. OPLUS in the name stands where color appears in
         * the value, as with FEATURE_DEFAULTAPP_OPLUS_POLICY_ENABLED.
         */
        public static final String FEATURE_OPLUSMODE_SUPPORT = "oplus.software.display.colormode_support";

        public static final String FEATURE_OPLUSPOWERSAVINGMODE_SUPPORT =
                "oplus.software.display.colormode_powersaving_support";

        public static final String FEATURE_OPLUS_MEDIA_CONTROL = "oplus.software.audio.media_control";

        /**
         * The key is wlan.opluspasspoint.off, with a dot before off. The name's PASSPPOINT does
         * not match the key's passpoint.
         */
        public static final String FEATURE_OPLUS_PASSPPOINT_OFF = "oplus.software.wlan.opluspasspoint.off";

        public static final String FEATURE_OPLUS_QUICK_REPLY = "oplus.software.oplus_quick_reply";

        /**
         * Shares the fingeprint spelling with the back and front fingerprint keys:
         * oplus.software.fingeprint_optical_enabled.
         */
        public static final String FEATURE_OPTICAL_FINGERPRINT = "oplus.software.fingeprint_optical_enabled";

        public static final String FEATURE_OP_SHARE_SHEET = "oplus.software.op_share_sheet";

        /**
         * The key op_uxicon_exp ends with the whole last segment of FEATURE_UXICON_EXP's key
         * (uxicon_exp). The two are still different strings.
         */
        public static final String FEATURE_OP_UXICON_EXP = "oplus.software.op_uxicon_exp";

        /**
         * The key original.shutdown_animation has its own original segment.
         * FEATURE_SHUTDOWN_ANIMATION is oplus.software.shutdown_animation, so the shorter key is
         * not a leading part of this one.
         */
        public static final String FEATURE_ORIGINAL_SHUTDOWN_ANIMATION =
                "oplus.software.original.shutdown_animation";

        public static final String FEATURE_ORIGIN_ROUNDCORNER_SUPPORT =
                "oplus.software.display.origin_roundcorner_support";

        /**
         * The two OSIE AI keys sit under display, while FEATURE_OSIE_SUPPORT sits under video. A
         * search by area segment must cover both.
         */
        public static final String FEATURE_OSIE_AIPQ_SUPPORT =
                "oplus.software.display.osie_aipq_support";

        public static final String FEATURE_OSIE_AISDR2HDR_SUPPORT =
                "oplus.software.display.osie_aisdr2hdr_support";

        public static final String FEATURE_OSIE_SUPPORT =
                "oplus.software.video.osie_support";

        public static final String FEATURE_PADCONNECT_SUPPORT = "oplus.software.padconnect.support";

        /**
         * The PA aging keys share the radio.pa_aging_for_ stem and differ in band and width.
         * FEATURE_QC_PA_AGING_ entries further down use the same stem without qc in the key.
         */
        public static final String FEATURE_PA_AGING_FOR_LTE_B41_110M = "oplus.software.radio.pa_aging_for_lte_b41_110m";

        public static final String FEATURE_PA_AGING_FOR_LTE_B41_120M =
                "oplus.software.radio.pa_aging_for_lte_b41_120m";

        public static final String FEATURE_PA_AGING_FOR_LTE_B41_160M = "oplus.software.radio.pa_aging_for_lte_b41_160m";

        public static final String FEATURE_PA_AGING_FOR_LTE_B41_LEGACY =
                "oplus.software.radio.pa_aging_for_lte_b41_legacy";

        public static final String FEATURE_PA_AGING_FOR_N41_CHANNEL = "oplus.software.radio.pa_aging_for_n41_channel";

        public static final String FEATURE_PA_AGING_FOR_NR_N41_160M =
                "oplus.software.radio.pa_aging_for_nr_n41_160m";

        public static final String FEATURE_PCCONNECT_SUPPORT = "oplus.software.pcconnect.support";

        /**
         * The key drops the name's PERMISSION word (activity_start_manager), as do several other
         * FEATURE_PERMISSION_ entries.
         */
        public static final String FEATURE_PERMISSION_ACTIVITY_START_MANAGER = "oplus.software.activity_start_manager";

        public static final String FEATURE_PERMISSION_INTERCEPT = "oplus.software.permission_intercept_enabled";

        public static final String FEATURE_PERMISSION_INTERCEPT_LOCKSCREEN = "oplus.software.intercept_lockscreen_service";

        public static final String FEATURE_PERMISSION_PARSE = "oplus.software.permission_product_xml_parse";

        public static final String FEATURE_PERMISSION_PRIVACY_PERMISSION_LABEL = "oplus.software.privacy_permission_label";

        public static final String FEATURE_PERMISSION_REVIEW_MANAGER = "oplus.software.permission_review_manager";

        public static final String FEATURE_PERMISSION_SYSTEM_PURE_MODE = "oplus.software.system_pure_mode";

        /**
         * The second segment is velocitytracker, so this key sits outside the software tree:
         * oplus.velocitytracker.strategy.support splits into four parts.
         */
        public static final String FEATURE_PERMISSION_VELOCITYTRACKER_STRATEGY_SUPPORT =
                "oplus.velocitytracker.strategy.support";

        public static final String FEATURE_PERSONAL_ASSIST_ENABLE = "oplus.software.personal_assist_enable";

        public static final String FEATURE_PIXELWORKS_SUPPORT =
                "oplus.software.display.pixelworks_enable";

        public static final String FEATURE_PIXELWORKS_X5_SUPPORT = "oplus.software.display.pixelworks_x5_enable";

        public static final String FEATURE_PIXELWORKS_X7P_SUPPORT =
                "oplus.software.display.pixelworks_x7p_enable";

        public static final String FEATURE_PIXELWORKS_X7_SUPPORT =
                "oplus.software.display.pixelworks_x7_enable";

        public static final String FEATURE_PMS_ADB_SESSION_INSTALLER_INTERCEPT = "oplus.software.pms_adb_session_installer_intercept";

        /**
         * Missing spaces around the equals sign do not change the value,
         * oplus.software.pms_app_frozen.
         */
        public static final String FEATURE_PMS_APP_FROZEN="oplus.software.pms_app_frozen";

        public static final String FEATURE_PMS_APP_LIST_INTERCEPT = "oplus.software.pms_app_list_intercept";

        /**
         * This key and the next use a dot after pms (pms.broadcast_restricted), while most PMS
         * keys use pms_. A search for pms_ misses these two.
         */
        public static final String FEATURE_PMS_BROADCAST_RESTRICTED = "oplus.software.pms.broadcast_restricted";

        public static final String FEATURE_PMS_COPY_DOCUMENT = "oplus.software.pms.copy_document";

        public static final String FEATURE_PMS_DEVICE_OWNER_UNINSTALL_POLICY = "oplus.software.pms_device_owner_uninstall_policy";

        public static final String FEATURE_PMS_GP_VERIFICATION_DISABLED = "oplus.software.pms_gp_verification_disabled";

        public static final String FEATURE_PMS_HIDE_LAUNCHER_ENABLE = "oplus.software.pms_hide_launcher_enable";

        /**
         * The key has no pms at all: oplus.software.install_permission_autoallowed.
         */
        public static final String FEATURE_PMS_INSTALL_PERMISSION_AUTOALLOWED =
                "oplus.software.install_permission_autoallowed";

        public static final String FEATURE_PMS_INSTALL_STATISTICS_NO_SILENT = "oplus.software.pms_install_statistics_no_silent";

        public static final String FEATURE_POLICY_SALEMODE_DISABLED = "oplus.software.radio.policy_salemode_disabled";

        public static final String FEATURE_POWER_BUTTON_REDEFINE =
                "oplus.software.power_button_redefine";

        /**
         * The key spells preload_splash, which also ends FEATURE_DISABLE_PRELOAD_SPLASH's key,
         * though that one sits under wms.
         */
        public static final String FEATURE_PRELOAD_SPLAHS = "oplus.software.preload_splash";

        /**
         * The key swaps the name's order into process_change_region.
         */
        public static final String FEATURE_PROCESS_REGION_CHANGE = "oplus.software.radio.process_change_region";

        public static final String FEATURE_PRODUCT_OH_LIGHT = "oplus.software.product.oh_light";

        public static final String FEATURE_PULL_WIFI_CELL = "oplus.software.radio.pull_wifi_cell";

        public static final String FEATURE_PUT_CARD_TYPE_TO_DB = "oplus.software.radio.put_card_type_to_db";

        /**
         * The key places pwm_switch.support under display, with a dot before support.
         */
        public static final String FEATURE_PWMBACKLIGHT_SUPPORT = "oplus.software.display.pwm_switch.support";

        public static final String FEATURE_QCOM_ENABLE_PREDICT_BITRATE =
                "oplus.software.wlan.qcom_pred_bitrate";

        public static final String FEATURE_QCOM_LMVIBRATOR_SUPPORT =
                "oplus.software.vibrator_qcom_lmvibrator";

        public static final String FEATURE_QCOM_PIXELWORKS_X5_SUPPORT
                = "oplus.software.display.qcom_pixelworks_x5_enable";

        /**
         * The QC_ names map to keys without qc: this one is radio.gsm_fbrx_not_cal.
         */
        public static final String FEATURE_QC_GSM_FBRX_NOT_CAL = "oplus.software.radio.gsm_fbrx_not_cal";

        public static final String FEATURE_QC_NEW_PA_AGING_SUPPORT =
                "oplus.software.radio.new_pa_aging_support";

        public static final String FEATURE_QC_PA_AGING_FOR_LTE_B28B =
                "oplus.software.radio.pa_aging_for_lte_b28b";

        public static final String FEATURE_QC_PA_AGING_FOR_LTE_B41B = "oplus.software.radio.pa_aging_for_lte_b41b";

        public static final String FEATURE_QC_PA_AGING_FOR_NR_B28B = "oplus.software.radio.pa_aging_for_nr_b28b";

        public static final String FEATURE_QC_PA_AGING_SKIP_TX_TEST = "oplus.software.radio.pa_aging_skip_tx_test";

        public static final String FEATURE_QC_PA_AGING_USE_FTM_NS = "oplus.software.radio.pa_aging_use_ftm_ns";

        /**
         * The key is apmdm_log_pb, splitting the name's run-together word into three.
         */
        public static final String FEATURE_RADIO_APMDMLOGPB_SUPPORT =
                "oplus.software.radio.apmdm_log_pb";

        public static final String FEATURE_RADIO_ENGNW_NVBACKUPUI_STS_INTERFACE
                = "oplus.software.radio.nvbackupui_sts_interface";

        public static final String FEATURE_RADIO_ENGNW_STS_INTERFACE_SUPPORT =
                "oplus.software.radio.engnw_sts_interface_support";

        public static final String FEATURE_RADIO_HEALTH_SERVICE_SUPPORT = "oplus.software.radio.health_service_support";

        public static final String FEATURE_RADIO_LCMHOPPING_URC =
                "oplus.software.radio.lcm_hopping_urc";

        public static final String FEATURE_RADIO_NETWORKLESS_SMS_SUPPORT = "oplus.software.radio.networkless_sms_support";

        public static final String FEATURE_RADIO_SAR_VIA_STS_SUPPORT = "oplus.software.radio.sar_via_sts_support";

        public static final String FEATURE_RADIO_VENDOR_DIAG_SUPPORT = "oplus.software.radio.vendor_diag";

        public static final String FEATURE_RAT_BAND_SELECTIONS = "oplus.software.radio.rat_band_selections";

        public static final String FEATURE_REALME_ENABLE_PROCESS_PRELOAD = "oplus.software.enable_process_preload";

        public static final String FEATURE_REALME_ENABLE_TOUCH_PRELOAD = "oplus.software.enable_touch_preload";

        public static final String FEATURE_RECORD_CHANNEL_SUPPORT = "oplus.software.audio.record_channel_support";

        /**
         * Ends in recovery_nrmode under radio, matching the name word for word in lowercase.
         */
        public static final String FEATURE_RECOVERY_NRMODE =
                "oplus.software.radio.recovery_nrmode";

        public static final String FEATURE_REDUCE_BRIGHTNESS_MANUAL =
                "oplus.software.display.reduce_brightness_manual";

        /**
         * This key is a leading part of the next one, which appends _manual.
         */
        public static final String FEATURE_REDUCE_BRIGHTNESS_RM = "oplus.software.display.reduce_brightness_rm";

        public static final String FEATURE_REDUCE_BRIGHTNESS_RM_MANUAL = "oplus.software.display.reduce_brightness_rm_manual";

        /**
         * This key is a leading part of the next one, which appends _notification.
         */
        public static final String FEATURE_REFRESHRATE_DEFAULT_SMART = "oplus.software.display.refreshrate_default_smart";

        public static final String FEATURE_REFRESHRATE_DEFAULT_SMART_NOTIFICATION = "oplus.software.display.refreshrate_default_smart_notification";

        /**
         * The key puts disable first (disable_refreshrate_default_override). The next constant's
         * key is that string without disable_.
         */
        public static final String FEATURE_REFRESHRATE_OVERRIDE_DISABLE = "oplus.software.display.disable_refreshrate_default_override";

        public static final String FEATURE_REFRESHRATE_OVERRIDE_SUPPORT = "oplus.software.display.refreshrate_default_override";

        public static final String FEATURE_REMOVE_ABNORMAL_SYNCJOB =
            "oplus.software.remove_abnormal_syncjob";

        public static final String FEATURE_RESOLUTION_SWITCH =
                "oplus.software.display.resolution_switch_support";

        public static final String FEATURE_RESOLUTION_SWITCH_DISABLEAUTO =
                "oplus.software.display.resolution_switch_disableauto_support";

        /**
         * The key starts its last segment with 1.5k. Splitting on dots gives oplus, software,
         * display, 1 and 5k_resolution_switch_support, so the part after the last dot drops the 1.
         */
        public static final String FEATURE_RESOLUTION_SWITCH_HD = "oplus.software.display.1.5k_resolution_switch_support";

        public static final String FEATURE_RESOLUTION_SWITCH_WM = "oplus.software.display.wm_size_resolution_switch_support";

        public static final String FEATURE_RESOLVER_SHARE_EMAIL = "oplus.software.resolver_share_email";

        /**
         * The key is retry_open_channel; the name's FOR_TW has no counterpart in the value.
         */
        public static final String FEATURE_RETRY_OPEN_CHANNEL_FOR_TW = "oplus.software.radio.retry_open_channel";

        public static final String FEATURE_REVISE_SQUARE_DISPLAY_ORIENTATION =
            "oplus.software.revise_square_display_orientation";

        public static final String FEATURE_RF_BAR_CELL = "oplus.software.radio.bar_cell";

        /**
         * The key reads vibrator_richctap, which differs from the name's RICHTAP.
         */
        public static final String FEATURE_RICHTAP_SUPPORT =
                "oplus.software.vibrator_richctap";

        public static final String FEATURE_RINGER_TOGGLE_CHORD_DISABLE =
            "oplus.software.ringer_toggle_chord_disable";

        /**
         * The key is audio.haptic_channel_support; RINGTONE from the name does not appear in it.
         */
        public static final String FEATURE_RINGTONE_HAPTIC_CHANNEL = "oplus.software.audio.haptic_channel_support";

        public static final String FEATURE_RM_BATTERY_CURVE =
                "oplus.software.rm_battery_curve";

        public static final String FEATURE_SALEPATEST_SUPPORT = "oplus.software.radio.eng_salepatest_support";

        /**
         * Several SAR keys use dotted segments under radio.sar. (airinterface.detect.notsupport),
         * while FEATURE_SAR_BACKOFF_DISABLED uses sar_backoff_disabled. A dot-based search for
         * radio.sar. misses that one.
         */
        public static final String FEATURE_SAR_AIRINTERFACE_DETECT_NOTSUPPORT = "oplus.software.radio.sar.airinterface.detect.notsupport";

        public static final String FEATURE_SAR_BACKOFF_DISABLED = "oplus.software.radio.sar_backoff_disabled";

        public static final String FEATURE_SAR_BT_DETECT_SUPPORT = "oplus.software.radio.sar.bluetooth.detect.support";

        public static final String FEATURE_SAR_EARPIECE_DETECT_SUPPORT = "oplus.software.radio.sar.earpiece.detect.support";

        public static final String FEATURE_SAR_ENABLE = "oplus.software.radio.sar.sar_sensor_enable";

        public static final String FEATURE_SAR_FCC_DETECT_SUPPORT = "oplus.software.radio.sar.fcc.detect.support";

        /**
         * Sorts after the SAR entries because underscore (0x5F) follows R (0x52): SA_ comes after
         * SAR.
         */
        public static final String FEATURE_SA_APM_CONTROL = "oplus.software.radio.sa_apm_control";

        public static final String FEATURE_SA_BACKOFF_SA_CAUSE_NETWORK_REJECT = "oplus.software.radio.backoff_sa_cause_network_reject";

        /**
         * The constant name has the digit zero in BACK0FF, while the key has the letter in
         * sa_call_backoff_control. A search for the name must use the zero and a search for the
         * key the letter.
         */
        public static final String FEATURE_SA_CALL_BACK0FF_CONTROL = "oplus.software.radio.sa_call_backoff_control";

        public static final String FEATURE_SA_CALL_CONTROL_DISABLED = "oplus.software.radio.sa_call_control_disabled";

        /**
         * The key drops the sa_ prefix and reads radio.data_call_control_disabled.
         */
        public static final String FEATURE_SA_DATA_CALL_CONTROL_DISABLED = "oplus.software.radio.data_call_control_disabled";

        public static final String FEATURE_SA_DATA_RECOVERY = "oplus.software.radio.sa_data_recovery_enabled";

        public static final String FEATURE_SA_IMS_CONTROL_DISABLED = "oplus.software.radio.sa_ims_control_disabled";

        public static final String FEATURE_SA_MODE_ROAMING_CONTROL =
                "oplus.software.radio.sa_mode_roaming_control";

        public static final String FEATURE_SA_PINGPONG_CONTROL_DISABLED = "oplus.software.radio.sa_pingpong_control_disabled";

        public static final String FEATURE_SA_RAT_CONTROL = "oplus.software.radio.sa_rat_control";

        public static final String FEATURE_SA_REG_TIMEOUT_CONTROL_ENABLED = "oplus.software.radio.sa_reg_timeout_enabled";

        /**
         * The key repeats SA in the middle (screen_off_disable_sa_enabled) and has no leading sa_.
         */
        public static final String FEATURE_SA_SCREEN_OFF_DISABLE_SA_ENABLED = "oplus.software.radio.screen_off_disable_sa_enabled";

        public static final String FEATURE_SA_TAC_CONTROL = "oplus.software.radio.sa_tac_control";

        public static final String FEATURE_SA_TIME_CONTROL_DISABLED = "oplus.software.radio.sa_time_control_disabled";

        /**
         * Deprecated. FEATURE_DISABLE_SCENE_MODE earlier uses radio.disable_scene_mode and is a
         * separate, undeprecated key.
         */
        @Deprecated
        public static final String FEATURE_SCENE_MODE =
                "oplus.software.radio.scene_mode";

        public static final String FEATURE_SCREEN_DEFAULT_SMART_MODE_SUPPORT =
                "oplus.software.display.screen_defaultsmartmode";

        public static final String FEATURE_SCREEN_GLOABLEHBM_SUPPORT = "oplus.software.display.screen_gloablehbm_support";

        public static final String FEATURE_SCREEN_HETEROMORPHISM =
                "oplus.software.display.screen_heteromorphism";

        public static final String FEATURE_SCREEN_NO_HBM_IN_MANUAL_MODE_SUPPORT =
                "oplus.software.display.no_hbm_in_manual_mode_support";

        public static final String FEATURE_SCREEN_OFF_NEVER_SUPPORT =
                "oplus.software.screen_off_never_support";

        public static final String FEATURE_SCREEN_PARTHBM_SUPPORT = "oplus.software.display.screen_parthbm_support";

        public static final String FEATURE_SECURITYANALYSIS_SENDBROADCAST = "oplus.software.securityanalysis.sendbroadcast";

        /**
         * The second segment is sensor, so oplus.sensor.fusionlight.support sits outside the
         * software tree.
         */
        public static final String FEATURE_SENSOR_FUSIONLIGHT_SUPPORT =
                "oplus.sensor.fusionlight.support";

        /**
         * The key spells default and sits under a time segment, while the name is spelled
         * differently.
         */
        public static final String FEATURE_SET_DEFAUT_MONTH_FOR_FIRST_DATE =
            "oplus.software.time.set_default_month";

        public static final String FEATURE_SET_POL_ENTRY_COMPLETE_WITH_LAST_ITEM = "oplus.software.radio.set_pol_entry_complete_with_last_item";

        /**
         * The key adds pref_ between set and rat.
         */
        public static final String FEATURE_SET_RAT_NO_DELAY = "oplus.software.radio.set_pref_rat_no_delay";

        public static final String FEATURE_SET_WIFI_SAR_ENABLED =
                "oplus.software.radio.set_wifi_sar_enabled";

        public static final String FEATURE_SHARPNESS_SUPPORT = "oplus.software.display.sharpness_switch";

        public static final String FEATURE_SHOULDER_KEY = "oplus.software.shoulderkey_support";

        /**
         * Has the same last segment as FEATURE_GUARDELF_SHOW_DELUSIVE_MEMORY's key, but without
         * the battery. segment. The strings are therefore not equal.
         */
        public static final String FEATURE_SHOW_CONFUSED_HARDWARE_INFO =
                "oplus.software.show_confused_hardwareinfo";

        /**
         * The key is radio.esim_support, so the name's SHOW and ENGINEERMODE do not appear in the
         * value.
         */
        public static final String FEATURE_SHOW_ESIM_ENGINEERMODE_ENABLED = "oplus.software.radio.esim_support";

        public static final String FEATURE_SHOW_HD_PLUS = "oplus.software.radio.show_hd_plus";

        public static final String FEATURE_SHOW_NOTIFICATION_TOAST =
                "oplus.software.notification.show_toast";

        /**
         * The key reorders NR5G into show_5g_nr_mode.
         */
        public static final String FEATURE_SHOW_NR5G_MODE = "oplus.software.radio.show_5g_nr_mode";

        public static final String FEATURE_SHUTDOWN_ANIMATION = "oplus.software.shutdown_animation";

        public static final String FEATURE_SIDE_FINGERPRINT = "oplus.software.side_fingerprint";

        public static final String FEATURE_SIGNAL_RECOVERY = "oplus.software.radio.signal_recovery_enabled";

        public static final String FEATURE_SIGNAL_SMOOTH_DISABLED = "oplus.software.radio.signal_smooth_disabled";

        /**
         * FEATURE_SILENT_REDIAL_ENABLED in PersistFeature uses silent_redial_enabled. That key is
         * a different string, not a derived form of this one.
         */
        public static final String FEATURE_SILENT_REDIAL_SUPPORTED = "oplus.software.radio.silent_redial_supported";

        public static final String FEATURE_SIM2_DETECT_NOT_SUPPORT = "oplus.software.radio.sim2_detect_not_support";

        public static final String FEATURE_SIM_CONTACTS_SUPPORT =
                "oplus.software.radio.sim_contacts_support";

        /**
         * The key drops status and reads sim_detect_check_support.
         */
        public static final String FEATURE_SIM_DETECT_STATUS_CHECK_SUPPORT
                = "oplus.software.radio.sim_detect_check_support";

        public static final String FEATURE_SIM_NAME_LENGTH_DEFAULT_TEN
                = "oplus.software.radio.sim_name_length_default_ten";

        public static final String FEATURE_SIM_OVERDUE_OPT
                = "oplus.software.radio.sim_overdue_opt";

        /**
         * The key writes prev_apk where the name has PRE_APK;
         * FEATURE_SIM_SWITCH_FIRST_REMOVE_PRE_APK uses the same prev wording.
         */
        public static final String FEATURE_SIM_SWITCH_CURRENT_REMOVE_PRE_APK =
                "oplus.software.carrier.sim_switch_current_remove_prev_apk";

        public static final String FEATURE_SIM_SWITCH_FIRST_EVERYTIME =
                "oplus.software.carrier.sim_switch_first_everytime";

        public static final String FEATURE_SIM_SWITCH_FIRST_ONETIME =
                "oplus.software.carrier.sim_switch_first_onetime";

        public static final String FEATURE_SIM_SWITCH_FIRST_ONLY_FIRST =
                "oplus.software.carrier.sim_switch_first_only_first";

        public static final String FEATURE_SIM_SWITCH_FIRST_REMOVE_PRE_APK =
                "oplus.software.carrier.sim_switch_first_remove_prev_apk";

        public static final String FEATURE_SIM_SWITCH_FORCE_REBOOT =
                "oplus.software.carrier.sim_switch_force_reboot";

        public static final String FEATURE_SIM_SWITCH_NOTIFY_REBOOT =
                "oplus.software.carrier.sim_switch_notify_reboot";

        /**
         * The WAIT_ names map to keys that insert first_ (sim_switch_first_wait_data_slot). A
         * search on sim_switch_wait finds none of the three.
         */
        public static final String FEATURE_SIM_SWITCH_WAIT_DATA_SLOT =
                "oplus.software.carrier.sim_switch_first_wait_data_slot";

        public static final String FEATURE_SIM_SWITCH_WAIT_MAIN_SLOT =
                "oplus.software.carrier.sim_switch_first_wait_main_slot";

        public static final String FEATURE_SIM_SWITCH_WAIT_PHYSIAL_SLOT =
                "oplus.software.carrier.sim_switch_first_wait_physial_slot";

        public static final String FEATURE_SINGLEHAND_MODE =
                "oplus.software.singlehand_mode";

        /**
         * Ends in disalbed, as does FEATURE_CALL_FORWARDING_NUM_EXT_DISABLED's key.
         */
        public static final String FEATURE_SIP491_RESUME_FAILURE_DISABLED = "oplus.software.radio.sip491_resume_failure_disalbed";

        public static final String FEATURE_SKIP_CHECK_LOCKASSISTANT =
                "oplus.software.skip_check_lockassistant";

        /**
         * Starts the SMART5G run; every key from here to FEATURE_SMART5G_UL_THROTTLE shares the
         * radio.smart5g_ stem.
         */
        public static final String FEATURE_SMART5G_EXP_CFG =
                "oplus.software.radio.smart5g_exp_cfg";

        public static final String FEATURE_SMART5G_FENCE_SA_DATA_SLOW = "oplus.software.radio.smart5g_fence_sa_data_slow_opt";

        public static final String FEATURE_SMART5G_FORCE_TX =
                "oplus.software.radio.smart5g_force_tx";

        public static final String FEATURE_SMART5G_GAME_LATENCY_CHECK = "oplus.software.radio.smart5g_game_latency_check";

        public static final String FEATURE_SMART5G_GAME_LTE_PREFER = "oplus.software.radio.smart5g_game_lte_prefer";

        /**
         * The key spells game_list_deprio_sa, while the name says GMAE.
         */
        public static final String FEATURE_SMART5G_GMAE_LIST_DEPRIO_SA =
                "oplus.software.radio.smart5g_game_list_deprio_sa";

        public static final String FEATURE_SMART5G_HOTSPOT_ENABLE =
                "oplus.software.radio.smart5g_hotspot_enable";

        public static final String FEATURE_SMART5G_LOCAL_RELEASE = "oplus.software.radio.smart5g_local_release";

        public static final String FEATURE_SMART5G_NR_RTT_CHECK = "oplus.software.radio.smart5g_nr_rtt_check";

        public static final String FEATURE_SMART5G_NR_SIGNAL_CHECK =
                "oplus.software.radio.smart5g_nr_signal_check";

        /**
         * NR_S in the name becomes nrscell in the key (smart5g_nrscell_drop_ctrl). The speed-based
         * and thermal drop keys use the same form.
         */
        public static final String FEATURE_SMART5G_NR_S_DROP_CTRL =
                "oplus.software.radio.smart5g_nrscell_drop_ctrl";

        /**
         * This key is a leading part of the next one, which appends _sa.
         */
        public static final String FEATURE_SMART5G_RTT_CHECK = "oplus.software.radio.smart5g_rtt_check";

        public static final String FEATURE_SMART5G_RTT_CHECK_SA = "oplus.software.radio.smart5g_rtt_check_sa";

        public static final String FEATURE_SMART5G_RX_FALLBACK =
                "oplus.software.radio.smart5g_rx_fallback";

        public static final String FEATURE_SMART5G_SA_ENABLED =
                "oplus.software.radio.smart5g_sa_enabled";

        public static final String FEATURE_SMART5G_SA_ENVIRONMENT_GAME_LTE_PREFER = "oplus.software.radio.smart5g_sa_environment_game_lte_prefer";

        public static final String FEATURE_SMART5G_SILENCE_MODE =
                "oplus.software.radio.smart5g_silence_mode";

        public static final String FEATURE_SMART5G_SPEEDBASED_NR_S_DROP =
                "oplus.software.radio.smart5g_speedbased_nrscell_drop";

        public static final String FEATURE_SMART5G_SPEED_CONTROL = "oplus.software.radio.smart5g_speed_control";

        public static final String FEATURE_SMART5G_SP_REGION_DISABLE = "oplus.software.radio.smart5g_sp_region_disable";

        public static final String FEATURE_SMART5G_THERMAL_NR_DEPRIO =
                "oplus.software.radio.smart5g_thermal_nr_deprio";

        public static final String FEATURE_SMART5G_THERMAL_NR_S_DROP =
                "oplus.software.radio.smart5g_thermal_nrscell_drop";

        public static final String FEATURE_SMART5G_UL_THROTTLE = "oplus.software.radio.smart5g_ul_throttle";

        /**
         * The key splits the digits with underscores: sms_7bit_16bit.
         */
        public static final String FEATURE_SMS_7BIT16BIT = "oplus.software.radio.sms_7bit_16bit";

        /**
         * The key is radio.find_phone; the SMS part of the name is not in the value.
         */
        public static final String FEATURE_SMS_FIND_PHONE =
                "oplus.software.radio.find_phone";

        public static final String FEATURE_SOS_SPECIAL_FUNCTION = "oplus.software.sos_special_function";

        public static final String FEATURE_SPEECH_ASSIST_FOR_BREENO = "oplus.software.speech_assist_for_breeno";

        public static final String FEATURE_SPEECH_ASSIST_FOR_GOOGLE = "oplus.software.speech_assist_for_google";

        public static final String FEATURE_SPEED_CHARGE_MODE = "oplus.software.speed_charge_mode";

        public static final String FEATURE_SPLICE_NAVIGATION_GESTURE = "oplus.software.splice.navigation_gesture";

        public static final String FEATURE_SPL_LIMIT_SUPPORT = "oplus.software.audio.spl_limit_support";

        /**
         * The key uses dots between spn, as and displayname, so splitting on dots gives six parts.
         */
        public static final String FEATURE_SPN_AS_DISPLAYNAME =
                "oplus.software.radio.spn.as.displayname";

        /**
         * This key sits under display.game as sr_enable, while FEATURE_SR_SUPPORT below is
         * video.sr_support. They share only the sr_ stem.
         */
        public static final String FEATURE_SRGAME_SUPPORT =
                "oplus.software.display.game.sr_enable";

        public static final String FEATURE_SR_SUPPORT =
                "oplus.software.video.sr_support";

        /**
         * Paired by key with FEATURE_APP_SNAPSHOT_ONLY_BLUR_SUPPORT, whose value extends this
         * starting_window_app_snapshot stem with _only_blur.
         */
        public static final String FEATURE_STARTING_WINDOW_APP_SNAPSHOT_SUPPORT = "oplus.software.starting_window_app_snapshot_support";

        public static final String FEATURE_STARTUP_STATISTICS_UPLOAD = "oplus.software.startup_statistics_upload";

        public static final String FEATURE_STARTUP_STRATEGY_RESTRICT = "oplus.software.startup_strategy_restrict";

        public static final String FEATURE_STS_AUTO_ANSWER_SUPPORT =
                "oplus.software.radio.sts_auto_answer_support";

        public static final String FEATURE_SUBINFO_MCCMNC_ADVANCE = "oplus.software.radio.subinfo_mccmnc_advance";

        public static final String FEATURE_SUPER_SLEEP = "oplus.software.super_sleep";

        /**
         * oplus.software.audio.super_volume is a leading part of the next three keys: _3x,
         * _call_earpiece and _call_earpiece_disable. A startsWith check on it would match all four
         * entries.
         */
        public static final String FEATURE_SUPER_VOLUME = "oplus.software.audio.super_volume";

        public static final String FEATURE_SUPER_VOLUME_3X = "oplus.software.audio.super_volume_3x";

        /**
         * This key is itself a leading part of the next one, which appends _disable.
         */
        public static final String FEATURE_SUPER_VOLUME_CALL_EARPIECE =
                "oplus.software.audio.super_volume_call_earpiece";

        public static final String FEATURE_SUPER_VOLUME_CALL_EARPIECE_DISABLE =
                "oplus.software.audio.super_volume_call_earpiece_disable";

        public static final String FEATURE_SUPPORT_ABNORMAL = "oplus.software.support_abnormal";

        public static final String FEATURE_SUPPORT_DUAL_NR = "oplus.software.radio.support_dual_nr";

        public static final String FEATURE_SUPPORT_FCC_SAR_REGION = "oplus.software.radio.support_fcc_sar";

        public static final String FEATURE_SUPPORT_SIM_DISPLAY_NAME = "oplus.software.radio.support_sim_display_name";

        public static final String FEATURE_SUPPORT_SIM_LOCK_STATE =
                "oplus.software.radio.support_sim_lock_state";

        /**
         * The second segment is sncontent: oplus.sncontent.support splits into three parts.
         */
        public static final String FEATURE_SUPPORT_SNC =
                "oplus.sncontent.support";

        public static final String FEATURE_SUPPORT_VONR_PLUS =
                "oplus.software.radio.support_vonr_plus";

        /**
         * The key uses an effect area segment, while FEATURE_SURROUND_RECORD_SUPPORT below is
         * under video.
         */
        public static final String FEATURE_SURROUND_EFFECT_SUPPORT = "oplus.software.effect.surround_effect_support";

        public static final String FEATURE_SURROUND_RECORD_SUPPORT = "oplus.software.video.surround_record_support";

        public static final String FEATURE_SWITCH_ECT = "oplus.software.radio.switch_ect";

        /**
         * The other oplus.hardware.type. key besides FEATURE_FOLD.
         */
        public static final String FEATURE_TABLET = "oplus.hardware.type.tablet";

        public static final String FEATURE_TELEPHONY_DISABLED_KEY_LOG = "oplus.software.radio.disabled_key_log";

        public static final String FEATURE_TELEPHONY_DISABLED_RUS = "oplus.software.radio.disabled_rus";

        /**
         * The key is touchpad_two_finger; SPLIT_SCREEN from the name does not appear in it.
         */
        public static final String FEATURE_TOUCHPAD_SPLIT_SCREEN =
                "oplus.software.touchpad_two_finger";

        public static final String FEATURE_TP_EDGE_MISTOUCH_PREVENTION = "oplus.software.tp.edge_mistouch_prevention";

        public static final String FEATURE_TVCONNECT_SUPPORT = "oplus.software.tvconnect.support";

        public static final String FEATURE_TV_VIDEOCALL_SUPPORT = "oplus.software.tv_videocall.support";

        /**
         * The key's second segment is typecotg: oplus.typecotg.connection.menu.support splits into
         * five parts, with OTG merged into the segment.
         */
        public static final String FEATURE_TYPEC_OTG_SUPPORT = "oplus.typecotg.connection.menu.support";

        public static final String FEATURE_UID_PUR_STATS =
                "oplus.software.radio.uid_pur_stats";

        public static final String FEATURE_ULTIMATE_FIVE_G_SUPPORT = "oplus.software.radio.ultimate_five_g_support";

        public static final String FEATURE_UNDERLIGHTSENSOR_SUPPORT =
                "oplus.software.display.underlightsensor_support";

        public static final String FEATURE_UNKNOWN_SOURCE_APP_INSTALL = "oplus.software.unknown_source_app_install";

        public static final String FEATURE_USB_SCENES_GAMES_OP_CONFIG = "oplus.software.usb.scenes.optimize_config";

        public static final String FEATURE_USING_LEGACY_SIMLOCK = "oplus.software.radio.using_legacy_simlock";

        /**
         * The USS, UST and USV keys split across segments. UST_5G_UC, UST_APP_STATE_BROADCAST,
         * UST_DEVICE, UST_UNIFY_DEVICE, UST_USKU_DEVICE and USS_DEVICE sit under carrier, and the
         * rest under radio. A search on radio.ust_ misses the carrier ones.
         */
        public static final String FEATURE_USS_DATA_ERROR_MESSAGE =
                "oplus.software.radio.uss_data_error_message";

        public static final String FEATURE_USS_DEVICE = "oplus.software.carrier.uss_device";

        public static final String FEATURE_USS_ROAMING_ALERT = "oplus.software.radio.uss_roaming_alert";

        public static final String FEATURE_USS_ROAMING_REDUCTION =
                "oplus.software.radio.uss_roaming_reduction";

        public static final String FEATURE_USS_ROAMING_SUPPORT = "oplus.software.radio.uss_roaming_support";

        /**
         * Filed under carrier rather than radio, unlike most UST_ keys.
         */
        public static final String FEATURE_UST_5G_UC =
                "oplus.software.carrier.ust_5g_uc";

        public static final String FEATURE_UST_APP_STATE_BROADCAST = "oplus.software.carrier.ust_app_state_broadcast";

        public static final String FEATURE_UST_CARRIER_CONFIG = "oplus.software.radio.ust_carrier_config";

        public static final String FEATURE_UST_DATA_ALWAYS_ON = "oplus.software.radio.ust_data_always_on";

        public static final String FEATURE_UST_DATA_DEVICE_REPORTING = "oplus.software.radio.ust_data_device_reporting";

        public static final String FEATURE_UST_DATA_ROAMING_POPUP = "oplus.software.radio.ust_data_roaming_popup";

        public static final String FEATURE_UST_DEVICE =
                "oplus.software.carrier.ust_device";

        public static final String FEATURE_UST_ECHOLOCATE = "oplus.software.radio.ust_echolocate";

        public static final String FEATURE_UST_NONE_SIM_ECC = "oplus.software.radio.ust_none_sim_ecc";

        public static final String FEATURE_UST_SIMLOCK = "oplus.software.radio.ust_simlock";

        public static final String FEATURE_UST_SMART_WIFICALLING = "oplus.software.radio.ust_smart_wificalling";

        public static final String FEATURE_UST_STIR = "oplus.software.radio.ust_stir";

        public static final String FEATURE_UST_TOAST = "oplus.software.radio.ust_toast";

        public static final String FEATURE_UST_UNIFY_DEVICE =
                "oplus.software.carrier.ust_unify_device";

        public static final String FEATURE_UST_USKU_DEVICE =
                "oplus.software.carrier.ust_usku_device";

        public static final String FEATURE_USV_EMERGENCY_CALL =
                "oplus.software.radio.usv_emergency_call";

        /**
         * The key says usv_ota_apn where the name says OMA.
         */
        public static final String FEATURE_USV_OMA_APN =
                "oplus.software.radio.usv_ota_apn";

        public static final String FEATURE_USV_PCO = "oplus.software.radio.usv_pco";

        /**
         * The key spells out usv_user_agent. OPLUS_FEATURE_UST_UA further down uses
         * ust_user_agent, differing in one letter of the stem.
         */
        public static final String FEATURE_USV_UA =
                "oplus.software.radio.usv_user_agent";

        /**
         * UWICON in the name becomes usv_uw_icon in the key.
         */
        public static final String FEATURE_USV_UWICON =
                "oplus.software.radio.usv_uw_icon";

        /**
         * Its value, oplus.software.uxicon_exp, differs from FEATURE_OP_UXICON_EXP's op_uxicon_exp
         * only by the op_ prefix in the last segment.
         */
        public static final String FEATURE_UXICON_EXP = "oplus.software.uxicon_exp";

        /**
         * Sits under an inputmethod segment, like FEATURE_INPUTMETHOD_CN.
         */
        public static final String FEATURE_VERIFY_CODE_ENABLE = "oplus.software.inputmethod.verify_code_enable";

        public static final String FEATURE_VIBRATION_INTENSITY_IME = "oplus.software.vibration_intensity_ime";

        public static final String FEATURE_VIBRATION_KEYBOARD_CONVERT = "oplus.software.vibration_keyboard_convert";

        /**
         * Vibrator style and type keys are under oplus.hardware., while the other vibrator keys
         * are under oplus.software.vibrator_.
         */
        public static final String FEATURE_VIBRATOR_STYLESWITCH_SUPPORT =
                "oplus.hardware.vibrator_style_switch";

        public static final String FEATURE_VIBRATOR_XLINEAR_SUPPORT =
                "oplus.hardware.vibrator_xlinear_type";

        public static final String FEATURE_VICE_CARD_GAME_MODE = "oplus.software.radio.vice_card_game_mode";

        /**
         * The key is video.rm_memc. It shares no segment with the display MEMC keys, which use
         * display or display.game.
         */
        public static final String FEATURE_VIDEO_RM_MEMC_SUPPORT = "oplus.software.video.rm_memc";

        public static final String FEATURE_VOICE_DTMF = "oplus.software.radio.voice_dtmf";

        /**
         * This key and the documented FEATURE_VOICE_WAKEUP_SUPPORT share the audio.voice_wakeup_
         * stem. Neither is a leading part of the other, because the next characters differ (3
         * versus s).
         */
        public static final String FEATURE_VOICE_WAKEUP_3WORDS_SUPPORT =
                "oplus.software.audio.voice_wakeup_3words_support";

        /**
         * Support new feature of "Hey OPPO"
         */
        public static final String FEATURE_VOICE_WAKEUP_SUPPORT =
                "oplus.software.audio.voice_wakeup_support";

        /**
         * VONR keys all sit under radio and share the vonr_ stem; FEATURE_SUPPORT_VONR_PLUS is the
         * exception, with support_ first.
         */
        public static final String FEATURE_VONR_CAPABILITY_RECOVERY =
                "oplus.software.radio.vonr_capability_recovery";

        public static final String FEATURE_VONR_CITY_CONTROL = "oplus.software.radio.vonr_city_control";

        public static final String FEATURE_VONR_SWITCH_ENABLED =
                "oplus.software.radio.vonr_switch_enabled";

        public static final String FEATURE_WAKE_UP_AROUSE_SUPPORT = "oplus.software.wake_up_arouse_support";

        public static final String FEATURE_WALLET_QUICK_LAUNCH =
                "oplus.software.wallet_quick_launch";

        /**
         * The wallpaper carrier keys share wallpaper_carrier_ and differ only in the last word.
         * The CUSTOM entry is one of them and uses the same stem.
         */
        public static final String FEATURE_WALLPAPER_CARRIER_CLARO = "oplus.software.wallpaper_carrier_claro";

        public static final String FEATURE_WALLPAPER_CARRIER_CUSTOM = "oplus.software.wallpaper_carrier_custom";

        public static final String FEATURE_WALLPAPER_CARRIER_TELCEL = "oplus.software.wallpaper_carrier_telcel";

        public static final String FEATURE_WALLPAPER_CARRIER_TIM = "oplus.software.wallpaper_carrier_tim";

        /**
         * Although the topic is Wi-Fi calling, the key sits under radio, like
         * FEATURE_WIFI_DATA_CONTROL.
         */
        public static final String FEATURE_WFC_DISABLE_NRSA = "oplus.software.radio.wfc_disable_nrsa";

        /**
         * Starts the WIFI_ names. Their keys mostly use oplus.software.wlan., not wifi, so a
         * search for .wifi. finds only FEATURE_WIFI_WIFI6's key.
         */
        public static final String FEATURE_WIFI_5G160M_SAP = "oplus.software.wlan.5g_160M_softap";

        /**
         * Both 160M keys share wlan.5g_160M_ and then differ (softap versus
         * station_for_phone_clone). The uppercase M is kept in both.
         */
        public static final String FEATURE_WIFI_5G160M_STATION_FOR_PHONE_CLONE =
                "oplus.software.wlan.5g_160M_station_for_phone_clone";

        public static final String FEATURE_WIFI_ANT_SWAP = "oplus.software.wlan.ant_swap";

        public static final String FEATURE_WIFI_ATT_HOTSPOT =
                "oplus.software.wlan.att_hotspot";

        public static final String FEATURE_WIFI_AUTORECONNECT =
                "oplus.software.wlan.auto_reconnect";

        public static final String FEATURE_WIFI_BAR = "oplus.software.wlan.bar";

        public static final String FEATURE_WIFI_CONNECTION_SELFCURE =
                "oplus.software.wlan.connection_selfcure";

        /**
         * Under radio, not wlan, despite the WIFI_ name.
         */
        public static final String FEATURE_WIFI_DATA_CONTROL = "oplus.software.radio.wifi_data_control";

        public static final String FEATURE_WIFI_DBS = "oplus.software.wlan.dbs";

        /**
         * The key adds p2p_ and reads disable_p2p_csa.
         */
        public static final String FEATURE_WIFI_DISABLE_CSA = "oplus.software.wlan.disable_p2p_csa";

        public static final String FEATURE_WIFI_DISABLE_SAP_WIFI6 = "oplus.software.wlan.disable_sap_wifi6";

        public static final String FEATURE_WIFI_DUALSTA = "oplus.software.wlan.dual_sta";

        public static final String FEATURE_WIFI_FDD = "oplus.software.wlan.fdd_mode";

        public static final String FEATURE_WIFI_HYBRID = "oplus.software.wlan.hybrid_mode";

        /**
         * The key spells ipv6_optimize with an underscore, while the name runs IPV6OPTMIZE
         * together.
         */
        public static final String FEATURE_WIFI_IPV6OPTMIZE =
                "oplus.software.wlan.ipv6_optimize";

        public static final String FEATURE_WIFI_LOG_EUEX = "oplus.software.wlan.log_euex";

        public static final String FEATURE_WIFI_LOW_LATENCY = "oplus.software.wlan.low_latency";

        public static final String FEATURE_WIFI_NULL_DATA_TO_CTS = "oplus.software.wlan.null_data_to_cts";

        /**
         * The key ends in passpoint_attmex, extending the name's ATT.
         */
        public static final String FEATURE_WIFI_PASSPOINT_ATT = "oplus.software.wlan.passpoint_attmex";

        public static final String FEATURE_WIFI_PASSPOINT_JIO = "oplus.software.wlan.passpoint_jio";

        public static final String FEATURE_WIFI_PASSPOINT_VERIZON =
                "oplus.software.wlan.passpoint_verizon";

        public static final String FEATURE_WIFI_PKAT =
                "oplus.software.wlan.pkat";

        /**
         * Most preset keys read wlan.operator_preset_<name>. A few in this run put the operator
         * first and end in _preset instead, so a search on operator_preset_ does not return them
         * all.
         */
        public static final String FEATURE_WIFI_PRESET_BOUYGUE = "oplus.software.wlan.operator_preset_bouygue";

        public static final String FEATURE_WIFI_PRESET_KDDI = "oplus.software.wlan.operator_preset_kddi";

        public static final String FEATURE_WIFI_PRESET_O2 = "oplus.software.wlan.o2_preset";

        public static final String FEATURE_WIFI_PRESET_RAKUTEN = "oplus.software.wlan.operator_preset_rakuten";

        public static final String FEATURE_WIFI_PRESET_SINGTEL = "oplus.software.wlan.operator_preset_singtel";

        public static final String FEATURE_WIFI_PRESET_SWISSCOM = "oplus.software.wlan.operator_preset_swisscom";

        public static final String FEATURE_WIFI_PRESET_THAILAND = "oplus.software.wlan.operator_preset_thailand";

        public static final String FEATURE_WIFI_PRESET_TMOBILE = "oplus.software.wlan.operator_preset_tmobile";

        public static final String FEATURE_WIFI_PRESET_TURKCELL = "oplus.software.wlan.operator_preset_turkcell";

        public static final String FEATURE_WIFI_PRESET_VERIZON = "oplus.software.wlan.verizon_preset";

        public static final String FEATURE_WIFI_PRESET_VODAFONE = "oplus.software.wlan.vodafone_preset";

        public static final String FEATURE_WIFI_ROUTERBOOST =
                "oplus.software.wlan.routerboost";

        /**
         * SAP in the name becomes softap in the key.
         */
        public static final String FEATURE_WIFI_SAP_RANDOM_SSID =
                "oplus.software.wlan.softap_random_ssid";

        public static final String FEATURE_WIFI_SMARTGEAR = "oplus.software.wlan.smart_gear";

        public static final String FEATURE_WIFI_SMART_ANTENNA =
                "oplus.software.wlan.smart_antenna";
        /**
         * For sniffer no need to capture wifi packet to delay wifi
         */
        public static final String FEATURE_WIFI_SNIFFER_CAPTURE_WITH_UDP =
                "oplus.software.wlan.sniffer_capture_with_udp";
        /**
         * Force the Wi-Fi hotspot NSS to 1x1
         */
        public static final String FEATURE_WIFI_SOFTAP_NSS1X1 =
                "oplus.software.wlan.softap_nss1X1";

        public static final String FEATURE_WIFI_USS_PASSPOINT =
                "oplus.software.wlan.uss_passpoint";

        public static final String FEATURE_WIFI_UST_HOTSPOT_SHOW = "oplus.software.wlan.ust_hotspot_show";

        public static final String FEATURE_WIFI_UST_PASSPOINT = "oplus.software.wlan.ust_passpoint";

        /**
         * The only WIFI_ key whose last segment starts with wifi: wlan.wifi6.
         */
        public static final String FEATURE_WIFI_WIFI6 = "oplus.software.wlan.wifi6";

        /**
         * The key's area segment is spelled windowanimaiton, followed by .light. A search for
         * windowanimation finds nothing.
         */
        public static final String FEATURE_WINDOW_ANIM_LIGHT = "oplus.software.windowanimaiton.light";

        /**
         * Window mode keys share oplus.software.windowmode. and differ in their last segment.
         */
        public static final String FEATURE_WINDOW_BRACKET = "oplus.software.windowmode.bracket";

        public static final String FEATURE_WINDOW_COMPACT = "oplus.software.windowmode.compact";

        /**
         * A hardware key, oplus.hardware.wired_reverse_charging, with no _support suffix.
         */
        public static final String FEATURE_WIRED_REVERSE_CHARGING_SUPPORT = "oplus.hardware.wired_reverse_charging";

        public static final String FEATURE_WLAN_ASSISTANT =
                "oplus.software.wlan.assistant";

        public static final String FEATURE_WLAN_IOTCONNECT_OFF = "oplus.software.wlan.iotconnect.off";

        public static final String FEATURE_WLAN_SLA = "oplus.software.wlan.sla";

        public static final String FEATURE_WLAN_TRAFFIC_LIMIT = "oplus.software.wlan.traffic_limit";

        /**
         * A three-part key, oplus, software and wlb, with no area segment.
         */
        public static final String FEATURE_WLB = "oplus.software.wlb";

        public static final String FEATURE_WNR_SUPPORT = "oplus.software.video.wnr_support";

        /**
         * The key is vibrator_z_axis; LMVIBRATOR from the name is not in the value.
         */
        public static final String FEATURE_Z_AXIS_LMVIBRATOR_SUPPORT =
            "oplus.software.vibrator_z_axis";

        /**
         * The name starts with FFEATURE_, so it sorts after every FEATURE_ name: the second
         * letters E and F decide. The key drops the name's CUSTOMER.
         */
        public static final String FFEATURE_CUSTOMER_SDCARD_WIPEDATA =
                "oplus.software.sdcard_wipedata";


        /**
         * Starts the OPLUS_FEATURE_ names, which sort last because O follows F. Their keys do not
         * include that prefix, and many share areas with earlier FEATURE_ entries.
         */
        public static final String OPLUS_FEATURE_BACKGROUND_START_ACTIVITY_PERMISSION = "oplus.software.background_start_activity_permission";

        public static final String OPLUS_FEATURE_CALL_RECOVERY_DISABLED =
                "oplus.software.radio.call_recovery_disabled";

        public static final String OPLUS_FEATURE_CLEAR_USER_WALLPAPER = "oplus.software.wallpaper.clear_user_wallpaper";

        public static final String OPLUS_FEATURE_CLIPBOARD_AI_PROTECT = "oplus.software.clipboard_ai_protect";

        public static final String OPLUS_FEATURE_COLOR_SPLIT_FEATURE = "oplus.software.color_split_feature";

        public static final String OPLUS_FEATURE_CRAZY_QUERY_CHECKER =
                "oplus.software.radio.crazy_query_checker";

        /**
         * The three mask keys each start with oplus.software.dark_mode_style, the full value of
         * OPLUS_FEATURE_DARK_MODE_STYLE_MODIFY. A startsWith check on that shorter key would match
         * all four.
         */
        public static final String OPLUS_FEATURE_DARK_MODE_STYLE_ENHANCE_MASK =
                "oplus.software.dark_mode_style_enhance_mask";
        public static final String OPLUS_FEATURE_DARK_MODE_STYLE_GENTLE_MASK =
                "oplus.software.dark_mode_style_gentle_mask";
        public static final String OPLUS_FEATURE_DARK_MODE_STYLE_MODERATE_MASK =
                "oplus.software.dark_mode_style_moderate_mask";
        /**
         * Shortest of the dark-mode keys, and a leading part of the three mask keys above. MODIFY
         * sorts after MODERATE_MASK because E precedes I.
         */
        public static final String OPLUS_FEATURE_DARK_MODE_STYLE_MODIFY =
            "oplus.software.dark_mode_style";

        public static final String OPLUS_FEATURE_ECM_MANAGER = "oplus.software.ecm_manager";

        public static final String OPLUS_FEATURE_ESCROWTOKEN_SUPPORT = "oplus.software.escrowtoken.support";

        /**
         * The radio key increase_tcp_sync_retries sits among the OPLUS_FEATURE_ names only because
         * of its OPLUS_ prefix.
         */
        public static final String OPLUS_FEATURE_INCREASE_TCP_SYNC_RETRIES = "oplus.software.radio.increase_tcp_sync_retries";

        public static final String OPLUS_FEATURE_INSTANT_APP_START_MANAGER = "oplus.software.instantapp_start_manager";

        public static final String OPLUS_FEATURE_JANK_TRACKER = "oplus.software.jank_tracker";

        public static final String OPLUS_FEATURE_KEEP_SA_NSA = "oplus.software.radio.keep_sa_nsa";

        /**
         * The key starts with com.android.systemui. rather than oplus., and spells swipup where
         * the name has SWIPEUP.
         */
        public static final String OPLUS_FEATURE_KEEP_SWIPEUP_GESTURES =
                "com.android.systemui.keep_swipup_gestures";

        /**
         * The key contains os12_1_function after a dot under newsoundrecord, so OS12_1 appears
         * with an underscore rather than a dot.
         */
        public static final String OPLUS_FEATURE_NEWSOUNDRECORD_OS12_1_FUNCTION = "oplus.software.newsoundrecord.os12_1_function";

        /**
         * The key adds mode, reading nwpower_amc_airplanemode.
         */
        public static final String OPLUS_FEATURE_NWPOWER_AMC_AIRPLANE = "oplus.software.radio.nwpower_amc_airplanemode";

        public static final String OPLUS_FEATURE_NWPOWER_AMC_EBGSEARCH_RELAX = "oplus.software.radio.nwpower_amc_ebgsearch_relax";

        public static final String OPLUS_FEATURE_NWPOWER_AMC_MEASURE_RELAX = "oplus.software.radio.nwpower_amc_measure_relax";

        public static final String OPLUS_FEATURE_NWPOWER_AMC_NBGSEARCH_RELAX = "oplus.software.radio.nwpower_amc_nbgsearch_relax";

        public static final String OPLUS_FEATURE_NWPOWER_AMC_OOSSEARCH = "oplus.software.radio.nwpower_amc_oossearch";

        /**
         * The key ends in _switch_enable, words the name does not carry.
         */
        public static final String OPLUS_FEATURE_NWPOWER_MEASUREMENT_FROZEN = "oplus.software.radio.nwpower_measurement_frozen_switch_enable";

        /**
         * The name says PACKETSTUDIO, while the key reads pocketstudio.support.
         */
        public static final String OPLUS_FEATURE_PACKETSTUDIO_SUPPORT = "oplus.software.pocketstudio.support";

        /**
         * The key puts short_press first (short_press_powerkey_shutdown).
         */
        public static final String OPLUS_FEATURE_POWERKEY_SHORT_PRESS_SHUTDOWN =
                "oplus.software.short_press_powerkey_shutdown";

        /**
         * The key says long_press_powerkey_shutdown, although the name carries no LONG. Only the
         * value shows which press it names.
         */
        public static final String OPLUS_FEATURE_POWERKEY_SHUTDOWN =
                "oplus.software.long_press_powerkey_shutdown";

        public static final String OPLUS_FEATURE_PRIVACY_CENTER = "oplus.software.privacy_center";

        public static final String OPLUS_FEATURE_SCREEN_SHARING_PROTECTION = "oplus.software.screen_sharing_protection";

        public static final String OPLUS_FEATURE_SCROLL_ANIMATION_OPT = "oplus.software.scroll.animation_opt";

        public static final String OPLUS_FEATURE_UST_ADB_SET_SVN = "oplus.software.carrier.ust_adb_set_svn";

        public static final String OPLUS_FEATURE_UST_UA = "oplus.software.radio.ust_user_agent";

        /**
         * The key reads weather.effect_egg, which differs from the name's OGG.
         */
        public static final String OPLUS_FEATURE_WEATHER_EFFECT_OGG = "oplus.software.weather.effect_egg";
    }

    public static class PersistFeature {

        /**
         * Same throwing guard as the other holders, so the group cannot be instantiated.
         */
        private PersistFeature() {
            throw new RuntimeException("stub");
        }

        /**
         * The key spells aon_gesture_side_upgrade without ui. ReadonlyFeature's
         * FEATURE_AON_GESTUREUI_SIDE_SUPPORT uses aon_gestureui_side_enable, so the two do not
         * share a stem.
         */
        public static final String FEATURE_AON_GESTUREUI_SIDE_UPGRADE = "oplus.software.aon_gesture_side_upgrade";

        /**
         * The annotation's single string is its value element, com.oplus.permission.OPLUS_FEATURE.
         * FEATURE_NFC_AID_OVERFLOW below carries the same string, while FEATURE_MIDAS_DISABLE uses
         * a different one. Unannotated fields in this group are paired with no permission name in
         * this class.
         */
        @OplusFeaturePermission("com.oplus.permission.OPLUS_FEATURE")
        public static final String FEATURE_APP_ACCESS_NFC = "oplus.software.nfc.app_access_nfc";

        public static final String FEATURE_BOOTREG_NOT_SUPPORTED_PLUS_KEY = "oplus.software.bootreg_not_supported_plus_key";

        /**
         * The key is fingerprint_slide_to_focus. It uses the fingerprint spelling, and none of the
         * name's CAMERA, SMART or BUTTON words appear in it.
         */
        public static final String FEATURE_CAMERA_SMART_BUTTON_OPEN =
                "oplus.software.fingerprint_slide_to_focus";

        /**
         * This key and the next share radio.dual_nr_ and differ in enabled versus toggle_enabled.
         * Neither is a leading part of the other.
         */
        public static final String FEATURE_DUAL_NR_ENABLED =
                "oplus.software.radio.dual_nr_enabled";

        public static final String FEATURE_DUAL_NR_TOGGLE_ENABLED =
                "oplus.software.radio.dual_nr_toggle_enabled";

        /**
         * Annotated with com.oplus.permission.safe.SECURITY rather than the OPLUS_FEATURE name
         * used on the NFC fields. The key uses a dot before disabled (midas.disabled).
         */
        @OplusFeaturePermission("com.oplus.permission.safe.SECURITY")
        public static final String FEATURE_MIDAS_DISABLE =
                "oplus.software.midas.disabled";

        /**
         * Same permission string as FEATURE_APP_ACCESS_NFC. The key reads nfc.over_flow, with an
         * underscore the name lacks.
         */
        @OplusFeaturePermission("com.oplus.permission.OPLUS_FEATURE")
        public static final String FEATURE_NFC_AID_OVERFLOW =
                "oplus.software.nfc.over_flow";

        public static final String FEATURE_PERMISSION_STEALTH_SECURITY_MODE = "oplus.software.stealth_security_mode";

        public static final String FEATURE_PMS_SELLMODE = "oplus.software.pms_sellmode";

        /**
         * Not a variant of ReadonlyFeature's FEATURE_SILENT_REDIAL_SUPPORTED: the keys end in
         * enabled and supported and are unequal strings.
         */
        public static final String FEATURE_SILENT_REDIAL_ENABLED = "oplus.software.radio.silent_redial_enabled";

        /**
         * The key's last segment, oplus_dns_proxyd, carries oplus as a word, unlike most keys,
         * where it appears only as the first segment.
         */
        public static final String OPLUS_FEATURE_DNS_PROXYD = "oplus.software.radio.oplus_dns_proxyd";

        /**
         * The key starts with com.oplus.location. rather than oplus., so a search on the
         * oplus.software. prefix does not find it.
         */
        public static final String OPLUS_FEATURE_PHONE_CAR_CONNECTION = "com.oplus.location.car_phone_connection";
    }

    /**
     * Third group, holding two keys, each annotated with a permission under
     * com.oplus.permission.safe.. Both keys sit directly under oplus.software. and share the deal_
     * stem.
     */
    public static class MemoryFeature {

        /**
         * Same throwing guard as the other holders.
         */
        private MemoryFeature() {
            throw new RuntimeException("stub");
        }

        /**
         * Paired with com.oplus.permission.safe.UPDATE. The key deal_update_result differs from
         * the next key only by the sau_ inserted after deal_.
         */
        @OplusFeaturePermission("com.oplus.permission.safe.UPDATE")
        public static final String FEATURE_OTA_UPDATE_RESULT =
                "oplus.software.deal_update_result";

        /**
         * Paired with com.oplus.permission.safe.SAU, a different permission from the field above,
         * even though both keys share the deal_ and _update_result parts.
         */
        @OplusFeaturePermission("com.oplus.permission.safe.SAU")
        public static final String FEATURE_SAU_UPDATE_RESULT =
                "oplus.software.deal_sau_update_result";
    }
}
