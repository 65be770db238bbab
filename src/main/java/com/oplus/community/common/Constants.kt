/*
 * Declares shared top-level constants that other code imports instead of repeating literal values.
 * Most are strings: EVENT_ names label messages posted and observed on an event bus, and KEY_
 * names label stored or passed entries, so a sender and a receiver stay in step only by referring
 * to the same constant. The rest are Int, Long, Float and Boolean values for page sizes, image
 * bounds, request codes and error codes, plus a lazily computed debug flag and a regex for inline
 * sticker tags. Because nearly all are const val, their values are copied into callers at compile
 * time, so changing one needs a rebuild of every module that uses it.
 */
package com.oplus.community.common

const val DOUBLE_ACTION_INTERVAL = 2000

// Message list table column name
const val COLUMN_NAME_ORDINAL = "ordinal"
/**
 * Column names are const val, so they can appear in annotation arguments and in SQL strings fixed
 * at compile time; renaming a value renames the column in any schema built from it.
 */
const val COLUMN_NAME_NAME = "name"
const val COLUMN_NAME_AVATAR = "avatar"
const val COLUMN_NAME_USER_ID = "user_id"
const val COLUMN_NAME_TIMESTAMP = "timestamp"
// mention history table name
const val MENTION_HISTORY_TABLE_NAME = "mention_history"

// Refresh data
const val EVENT_REFRESH_MOMENT = "event_refresh_moment"

// user login
const val EVENT_USER_LOGIN_FAIL = "event_user_login_fail"
/**
 * Observers match on the string value, which reads login_out rather than logout, so code should
 * reference this constant instead of typing the text by hand.
 */
const val EVENT_USER_LOGOUT = "event_user_login_out"
const val EVENT_USER_LOGIN_SUCCESS = "event_user_login_success"
const val EVENT_USER_GET_COOKIE_SUCCESS = "event_user_set_cookie_success"
const val EVENT_STORE_OBSERVE_LOGIN_STATE = "event_store_observe_login_state"

const val EVENT_JS_CALL_BACK = "event_js_call_back"
const val EVENT_REFRESH_USER_INFO = "event_refresh_user_info"
// account
const val COMMUNITY_ACCOUNT_SERVICE = "AccountService"
/**
 * Account Event Bus, Community broadcast finish.
 */
const val EVENT_ON_ACCOUNT_REQUEST_FINISH = "event_on_account_request_finish"
/**
 * Account event bus, community broadcast to show the force logout tips.
 */
const val EVENT_ON_ACCOUNT_SHOW_FORCE_LOGOUT_TIPS_FOR_US = "event_on_account_show_force_logout_tips_for_us"

/**
 * Account event bus, community broadcast account request failed.
 */
const val EVENT_ON_ACCOUNT_REQUEST_FAILURE = "event_on_account_request_failure"

const val EVENT_HOME_EXPLORE_SORT_HELPER = "event_home_explore_sort_helper"

// thread
const val EVENT_UPDATE_ALL_THREAD_LIST = "event_update_all_thread_list"
/**
 * Delivery depends only on the string value, so each event needs its own unique value; two
 * constants sharing one value would reach each other's observers.
 */
const val EVENT_ARTICLE_COMMENT_CHANGE = "event_article_comment_change"
const val EVENT_ARTICLE_LIKE_CHANGE = "event_article_like_change"
const val EVENT_POST_ARTICLE = "event_post_article"
const val EVENT_POST_ARTICLE_FRESH = "event_post_article_fresh"
const val EVENT_ARTICLE_DELETE = "event_article_delete"
const val EVENT_STICK_ARTICLE = "event_stick_article"
const val EVENT_EDIT_ARTICLE = "event_edit_article"
// reply and comment
const val EVENT_UPDATE_ALL_COMMENT_LIST = "event_update_all_comment_list"
const val EVENT_VERIFY_COMMENT = "event_verify_comment"
const val EVENT_STICK_COMMENT = "event_stick_comment"
const val EVENT_REPLY_ADD = "event_reply_add"
const val EVENT_COMMENT_EDITED = "event_comment_edited"
const val EVENT_COMMENT_LIKE_CHANGED = "event_comment_like_changed"
const val EVENT_EDIT_COMMENT_REPLY = "event_edit_comment_reply"
const val EVENT_PUBLISH_COMMENT_REPLY = "event_publish_comment_reply"
const val EVENT_ARTICLE_DELETE_OR_BLOCK = "event_article_delete_or_block"
const val EVENT_COMMENT_DELETE_OR_BLOCK = "event_comment_delete_or_block"
const val EVENT_REPLY_DELETE_OR_BLOCK = "event_reply_delete_or_block"
const val EVENT_CIRCLE_REQUEST_HANDLED = "event_circle_request_handled"
const val EVENT_FEATURE_COMMENT = "event_feature_comment"

// single feature article list
const val KEY_ARTICLE_TRANSFER_PARAMS = "key_article_transfer_params"
const val EVENT_COMMENT_EDIT = "event_comment_edit"
/**
 * There is one event per screen, so a listener reacts only to the screen whose constant it
 * observes; the values use a click_to_top form while the names use DOUBLE_CLICK, so searching the
 * code by value will not find the names.
 */
const val EVENT_DOUBLE_CLICK_CIRCLE = "event_circle_click_to_top"
const val EVENT_DOUBLE_CLICK_ALL_CIRCLE = "event_all_circle_click_to_top"
const val EVENT_DOUBLE_CLICK_DISCOVER = "event_discover_click_to_top"
const val EVENT_DOUBLE_CLICK_PROFILE = "event_profile_click_to_top"
const val EVENT_DOUBLE_CLICK_HOME = "event_home_click_to_top"
const val EVENT_DOUBLE_CLICK_SOCIAL = "event_social_click_to_top"
const val EVENT_DOUBLE_CLICK_SEARCH = "event_search_click_to_top"
const val EVENT_DOUBLE_CLICK_TOPIC = "event_topic_click_to_top"
const val EVENT_DOUBLE_CLICK_DRAFTS = "event_drafts_click_to_top"
const val EVENT_DOUBLE_CLICK_FOLLOWERS = "event_followers_click_to_top"
const val EVENT_DOUBLE_CLICK_FOLLOWING = "event_following_click_to_top"
const val EVENT_DOUBLE_CLICK_MEMBERS = "event_members_click_to_top"

// topic
const val EVENT_SHOW_REPORT_PANEL = "event_show_report_panel"
const val EVENT_FOLLOW_TOPIC = "event_follow_topic"
const val EVENT_UNFOLLOW_TOPIC = "event_unfollow_topic"
const val EVENT_PROFILE_LOADED = "event_profile_loaded"
const val EVENT_UPDATE_PROFILE = "event_update_profile"
const val EVENT_JUMP_TO_OWNER_PROFILE = "event_jump_to_owner_profile"

// App upgrade
const val EVENT_CHECK_APP_UPGRADE = "event_check_app_upgrade"
const val EVENT_APP_NEWER_VERSION = "event_app_newer_version"
const val EVENT_SHOW_UPGRADE_DIALOG = "event_show_upgrade_dialog"
const val EVENT_EXPLORE_RECOMMEND_BANNER_UPDATE = "event_explore_recommend_banner_update"

// settings
const val EVENT_SETTINGS_CHANGED = "event_settings_changed"
const val EVENT_GET_NEW_MESSAGE_COUNT = "event_get_new_message_count"
const val EVENT_GET_NEW_GLOBAL_SETTINGS = "event_get_new_global_settings"
const val EVENT_TOPIC_SEARCH_NO_RESULT = "event_topic_search_no_result"
const val EVENT_TOPIC_SELECTED = "event_topic_selected"

// comment panel
const val KEY_COMMENT_PANEL_JS_COMMENT_INFO = "key_comment_panel_js_comment_info"

const val KEY_MESSAGE_CONTENT_TYPE = "key_message_content_type"
const val KEY_MESSAGE_CHAT_RECEIVER_UID = "key_message_chat_receiver_uid"
/**
 * Page sizes are separate constants even where their values match, as PAGE_LIMIT and
 * SEARCH_RESULT_PAGE_SIZE both do at 20, so one list's size can change without affecting another.
 */
const val PAGE_LIMIT = 20
const val SEARCH_RESULT_PAGE_SIZE = 20
const val REPLY_LIMIT = 3
/**
 * Width and height give a ratio of 1536 / 922, about 1.67, or close to 5:3; changing one without
 * the other changes the shape of the target image.
 */
const val CIRCLE_COVER_IMAGE_WIDTH = 1536
const val CIRCLE_COVER_IMAGE_HEIGHT = 922
const val MEMBERS_PAGE_SIZE = 30
const val ONEPLUS_GALLERY = "com.ixlalor.gallery"
const val ARTICLE_COMMENT_PAGE_SIZE = 15
/**
 * The L suffix makes this a Long, so it compares directly with other Long version values without a
 * conversion.
 */
const val INITIAL_USER_AGREEMENT_VERSION = 1L
const val MESSAGE_BLACKLIST_PAGE_SIZE = 30
/**
 * The f suffix makes this a Float, so it can be used in floating-point size arithmetic without a
 * cast.
 */
const val WECHAT_THUMBNAIL_IMAGE_SIZE = 36f
/**
 * Being const, this can only be changed by rebuilding; nothing can switch it at runtime.
 */
const val USE_WEBP_FOR_THUMBNAILS = true

// webp constant
const val MAX_WEBP_DIMENSION = 16383

// notice or miniBanner
const val EVENT_DISPLAY_GLOBAL_NOTICES = "event_display_global_notices"
const val EVENT_LOAD_GLOBAL_NOTICES = "event_load_global_notices"
const val EVENT_GLOBAL_NOTICES_LOCAL_STATE = "event_global_notices_local_state"

// keywords common
const val KEY_ADD_MY_PROFILE = "key_add_my_profile"
const val KEY_CIRCLE_ID = "key_circle_id"
const val KEY_CIRCLE_NAME = "key_circle_name"
const val KEY_CIRCLE_DESCRIPTION = "key_circle_description"
const val KEY_CIRCLE_REQUEST = "key_circle_request"
const val KEY_CIRCLE_REQUEST_POSITION = "key_circle_request_position"
const val KEY_CIRCLE_TAP_POSITION = "key_circle_tap_position"
const val KEY_USER_INFO = "key_user_info"
const val KEY_CURRENT_USER = "key_current_user"
const val KEY_COVER_URI = "key_cover_uri"
const val KEY_SCREEN_NAME = "key_screen_name"
/**
 * Holds the same string as KEY_PERMISSION, so wherever the two are used as keys against the same
 * store, they read and write one entry.
 */
const val KEY_CIRCLE_PERMISSION = "key_permission"
const val KEY_THREAD_SHOW_REVIEWING_TIPS = "key_thread_show_reviewing_tips"


// screen
const val KEY_TOPIC_ITEM = "key_topic_item"
const val KEY_ENABLE_SEARCH = "key_enable_search"
const val KEY_ENABLE_ADD_YOUTUBE = "key_enable_add_youtube"
const val KEY_SHOW_ADD_YOUTUBE = "key_show_add_youtube"
// publish
const val KEY_CAN_COMMENT = "key_can_comment"
const val KEY_PUBLISH_SETTINGS_LIST = "key_publish_settings_list"
const val KEY_PUBLISH_CAPTURE_IMAGE_URI = "key_publish_capture_image_uri"

const val KEY_PUBLISH_FOCUS_INFO = "key_publish_focus_info"
const val KEY_PUBLISH_POLL_OPTION_INDEX = "key_publish_poll_option_index"
const val KEY_PUBLISH_LOCAL_DRAFTS = "key_publish_local_drafts"
const val KEY_UPDATE_DRAFT = "key_update_draft"

const val KEY_PUBLISHER_CIRCLE_CATEGORY_INFO = "key_publisher_circle_category_info"
const val KEY_PUBLISHER_CIRCLE_CATEGORY_LIST = "key_publisher_circle_category_list"
const val KEY_PUBLISHER_SHOW_BACK_ARROW = "key_publisher_show_back_arrow"
const val KEY_PUBLISHER_CIRCLE_FLAIR_LIST = "key_publisher_circle_flair_list"
const val KEY_PUBLISHER_IS_MY_CIRCLES = "key_publisher_is_my_circles"
const val EVENT_PUBLISHER_UPDATE_CIRCLE = "event_publisher_update_circle"
const val EVENT_PUBLISHER_CIRCLE_BACK = "event_publisher_circle_back"
const val EVENT_PUBLISHER_ADD_USER_CALL_BACK = "event_publisher_add_user_call_back"
const val EVENT_PUBLISHER_CIRCLE_SELECTED = "event_circle_selected"
const val EVENT_PUBLISHER_CIRCLE_SELECTED_CALL_BACK = "event_circle_selected_call_back"
const val EVENT_PUBLISHER_SETTINGS_SWITCH_AI_CALL_BACK = "event_publisher_settings_switch_ai_call_back"

// webview
const val EVENT_SHARE_LOG_EVENT = "event_share_log_event"

// article
const val KEY_ARTICLE_ID = "key_article_id"
const val KEY_ARTICLE_TYPE = "key_article_type"
const val KEY_THREAD_TYPE = "key_thread_type"
const val KEY_CONTENT_TYPE = "key_content_type"
const val KEY_IS_AGREEMENT = "key_is_agreement"

// Error code
const val KEY_ARTICLE_ALREADY_DELETE_CODE = 100345
/**
 * These error codes are plain Int values to compare against numeric results; despite the KEY_
 * prefix on the first two, they are not lookup keys.
 */
const val KEY_COMMENT_REPLY_ALREADY_DELETE_CODE = 100346
/**
 * The like and unlike codes differ by one and are separate values, so handling one does not cover
 * the other.
 */
const val LIKE_STATUS_DUPLICATE = 10405
const val UNLIKE_STATUS_DUPLICATE = 10406

// Verified nickname
const val KEY_IS_PROFILE = "key_is_profile"

// circle list key
const val KEY_CIRCLE_CATEGORY_MY_CIRCLE = "key_circle_category_my_circle"
const val KEY_MEMBER_PERMISSION = "key_member_permission"
const val EVENT_HOME_EXPLORE_REFRESH_MY_CIRCLES = "event_home_explore_refresh_my_circles"
const val EVENT_HOME_EXPLORE_THREADS_ITEM_HIDE_STATE = "event_home_explore_threads_item_hide_state"
const val EVENT_CIRCLE_SORT_SUCCESS = "event_circle_sort_success"
const val EVENT_REFRESH_CIRCLE_PLAZA_TAB_SORT = "event_refresh_circle_plaza_tab_sort"

// message
const val EVENT_CHAT_CONVERSATION_CHANGED = "event_chat_conversation_changed"
const val EVENT_NEW_CHAT_CONVERSATION = "event_new_chat_conversation"
const val EVENT_RELOAD_DRAFT_LIST = "event_reload_draft_list"
const val EVENT_UPLOAD_ATTACHMENT_PROGRESS = "event_upload_attachment_progress"
const val EVENT_UPLOAD_ATTACHMENT_SUCCESS = "event_upload_attachment_success"
const val EVENT_UPLOAD_ATTACHMENT_FAIL = "event_upload_attachment_fail"

const val EVENT_CHECK_IN_REMINDER_SWITCH = "event_check_in_reminder_switch"
const val KEY_FROM_OUTSIDE = "key_from_outside"

const val EVENT_REGISTER_US = "event_register_us"

// red coins
const val EVENT_AGREE_RED_COINS_AGREEMENT = "event_agree_red_coins_agreement"

const val KEY_RED_COINS_URL = "key_red_coins_url"

// tapHome
const val EVENT_UPDATE_POST_COUNT = "event_update_post_count"
const val EVENT_CIRCLE_REFRESH_RED_DOT = "event_circle_refresh_red_dot"
const val EVENT_REFRESH_CIRCLE_UPDATES = "event_refresh_circle_updates"

/**
 * The value is the bare word link with no key_ prefix, so it matches any other use of that exact
 * word as a key.
 */
const val KEY_LINK = "link"

// circle
const val KEY_CIRCLE_ARTICLE = "key_circle_article"
const val KEY_CIRCLE_INFO = "key_circle_info"
const val EVENT_CIRCLE_ARTICLE_INFO_KEY = "event_circle_article_info_key"
const val KEY_LOCAL_CIRCLE_ARTICLE_LIST = "key_local_circle_article_list"

const val KEY_CIRCLE_APPLY_ID = "key_circle_apply_id"
const val EVENT_JOIN_CIRCLE = "event_join_circle"
const val EVENT_LEAVE_CIRCLE = "event_leave_circle"
const val EVENT_EDIT_CIRCLE = "event_edit_circle"
const val KEY_CIRCLE_LIST_TYPE = "key_circle_list_type"
const val KEY_MEMBER_IDENTITY = "key_member_identity"

// circle plaza
const val KEY_CIRCLE_PLAZA_ALL = "key_circle_plaza_all"
const val KEY_CIRCLE_PLAZA_FLAIR_ID = "key_circle_plaza_flair_id"
const val KEY_CIRCLE_PLAZA_FLAIR_NAME = "key_circle_plaza_flair_name"
const val KEY_CIRCLE_TAB_ID = "key_circle_tab_id"

// article index
const val KEY_COMMENT = "key_comment"
const val KEY_REPLY_ID = "key_reply_id"
const val KEY_STANDALONE = "key_standalone"

// comment id, folder comment id and reply id
const val KEY_COMMENT_ID = "key_comment_id"

// medal
const val KEY_MEDAL_DETAILS_USER_ID = "key_medal_details_user_id"
const val KEY_MEDAL_SERIES_TYPE = "key_medal_series_type"
const val KEY_MEDAL_SERIES_SUB_LIST_TITLE = "key_medal_series_sub_list_title"
const val KEY_MEDAL_TYPE = "key_medal_type"
const val KEY_MEDAL_SUB_LIST_TITLE = "key_medal_sub_list_title"
const val KEY_MEDAL_ID = "key_medal_id"
const val EVENT_UPDATE_MEDAL_DETAIL = "event_update_medal_detail"
const val KEY_USER_SEARCH_KEY_WORD = "key_user_search_key_word"
const val KEY_MEDAL_USER_ID = "key_medal_user_id"
const val EVENT_CHECK_IN_MENU_REFRESH = "event_check_in_menu_refresh"

// product store
const val ACTION = "action"
/**
 * ACTION, TYPE, KEY_MSG and KEY_BODY hold bare words with no key_ prefix, so they match exactly
 * those words wherever they are used as field or entry names.
 */
const val TYPE = "type"
const val KEY_MSG = "message"
const val KEY_BODY = "body"
/**
 * Holds the same string as KEY_CIRCLE_PERMISSION, so the two names refer to one entry wherever
 * both are used as keys.
 */
const val KEY_PERMISSION = "key_permission"

const val KEY_COUNTRY_CODE = "key_country_code"

const val KEY_OFFICIAL_GROUP_DETAIL = "key_official_group_detail"
const val KEY_OFFICIAL_GROUP_LIST = "key_official_group_list"

const val KEY_HOME_TAB_OFFICIAL_MALL_EXPORT = "oneplusacid"
/**
 * Holds the same string as KEY_HOME_TAB_CUSTOMER_SERVICE_TOKEN_OP_SESSION_ID, so a lookup by
 * either name returns the same value.
 */
const val KEY_HOME_TAB_OFFICIAL_MALL_DOMESTIC = "opSessionId"
const val KEY_HOME_TAB_CUSTOMER_SERVICE_TOKEN_OP_SESSION_ID = "opSessionId"
const val KEY_HOME_TAB_CUSTOMER_SERVICE_TOKEN_NEW_OP_KEY = "newopkey"

const val KEY_SHARE_MEDIA = "key_share_media"

const val KEY_ADD_LINK_TITLE = "key_add_link_title"
const val KEY_ADD_LINK_URL = "key_add_link_url"
const val KEY_ADD_LINK_AUTO_FILL_TITLE = "key_add_link_auto_fill_title"

const val EVENT_CLOSE_H5_LOGIN = "event_close_h5_login"

const val EVENT_HOME_TO_LOGIN = "event_home_to_login"

const val EVENT_GO_TO_LOGIN = "event_go_to_login"

/**
 * CAMPAIGN_PRIZE and CAMPAIGN_APPLICATION are distinct Int values, 1 and 2, so a single Int field
 * can record which of the two applies.
 */
const val CAMPAIGN_PRIZE = 1
const val CAMPAIGN_APPLICATION = 2

const val EVENT_STATE_FULL_SCREEN_VIDEO = "event_state_full_screen_video"
const val EVENT_EXIT_FULL_SCREEN_VIDEO = "event_exit_full_screen_video"

/**
 * Holds a whole name=value pair rather than a bare key; code that splits it on '=' gets app and
 * hideToolbar.
 */
const val KEY_APP_HIDE_TOOLBAR = "app=hideToolbar"

const val EVENT_HOME_POST_VIEW_DISPLAY_STATE = "event_home_post_view_display_state"
const val EVENT_HOME_SEARCH_DISPLAY_STATE = "event_home_search_display_state"
/**
 * An Android request code must be non-negative for a result to be delivered; 200 also stays within
 * the lower 16 bits that fragment-based result routing allows.
 */
const val ARTICLE_DETAIL_PAGE_TO_GALLERY_PAGE_REQUEST_CODE = 200
const val KEY_SHARE_JUMP_LOGIN_PAGE = "key_share_jump_login_page"
const val KEY_SHARE_JUMP_LOGIN_PAGE_VALUE = "key_share_jump_login_page_value"


/**
 * The value is computed once, on first access, and then cached; with forceRelease false it equals
 * BuildConfig.DEBUG, so it is true only in debug builds.
 */
val debug: Boolean by lazy { BuildConfig.DEBUG && !forceRelease }
/**
 * Setting this to true makes debug false even in a debug build, so debug-only paths can be tested
 * as they run in release; as a const it is fixed at compile time.
 */
private const val forceRelease = false

/**
 * Matches an img tag whose only attribute is dt="sticker_self", allowing optional whitespace
 * around each token and an optional closing slash. For example, <img dt="sticker_self"/> and < img
 * dt = "sticker_self" > both match. Because \s* also accepts zero spaces, <imgdt="sticker_self">
 * matches too. <img src="a" dt="sticker_self"> does not match, since only whitespace may come
 * between img and dt. Matching is case-sensitive, so <IMG ...> is not found.
 */
val STICKER_TAG_REGEX = Regex("<\\s*img\\s*dt\\s*=\\s*\"sticker_self\"\\s*\\/?\\s*>")
