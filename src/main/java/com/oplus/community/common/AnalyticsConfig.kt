/*
 * Collects the fixed strings used for analytics reporting: event names, screen names, screen-area
 * names, parameter keys, fixed parameter values and one user-property key. Nothing here sends
 * data, holds state or needs calls in any order; other code reads these values to label what it
 * reports. Every member except one array is a const val, which Kotlin inlines at each use site, so
 * a changed value reaches callers only when they are recompiled. A constant can be renamed freely
 * in source, but its string is what any consumer of the data receives.
 */
package com.oplus.community.common

/**
 * Only a namespace: the outer object and its nested objects have no methods and no mutable fields,
 * so members are read as AnalyticsConfig.Event.X and so on, and there is no setup to run first.
 */
object AnalyticsConfig {
    /**
     * Event names grouped under the section comments below. Most values are lowercase snake_case,
     * but a value can differ from its constant's name, so look up an event by its string, not by
     * its identifier.
     */
    object Event {
        // Base events
        const val LOGIN_OR_SIGN_UP = "login_or_sign_up"
        /**
         * Base events are plain verb phrases with no screen prefix, unlike most groups further
         * down.
         */
        const val APP_ENTER = "app_enter"
        const val LOG_OUT = "log_out"
        const val CLICK_TOP_NAV = "click_top_nav"

        // profile_me_fragment
        const val LOG_OUT_SUCCESS = "log_out_success"
        const val OP_LOGIN_SUCCESS = "op_login_success"
        const val QUIT_APP = "quit_app"
        const val UPDATE_APP = "update_app"
        const val CHECK_UPDATES = "check_updates"

        // Search - search_dialog_fragment
        const val SEARCH_ENTRY = "search_entry"
        /**
         * The doubled constant name maps to the single word 'search'; no other value in Event is
         * that bare word.
         */
        const val SEARCH_SEARCH = "search"
        const val SEARCH_USER = "search_user"
        const val SEARCH_USER_CANCEL = "search_user_cancel"

        // Search Event - search_result_activity
        const val SEARCH_NAV = "search_nav"
        const val SEE_ORIGINAL_CONTENT = "see_original_content"

        // Search Event - search_result_circle_fragment
        const val JOIN_CIRCLE_ENTRY = "join_circle_entry"

        // Search Event - search_result_user_fragment
        const val USER_HOMEPAGE_ENTRY = "user_homepage_entry"

        // Search Event - recommended_event
        const val RECOMMENDED_ARTICLE_CLOSE = "recommended_article_close"
        const val RECOMMENDED_ARTICLE_ENTRY = "recommended_article_entry"
        const val RECOMMENDED_ARTICLE_IMPRESSION = "recommended_article_impression"
        const val RECOMMENDED_ARTICLE_SLIDE = "recommended_article_slide"

        // Search Event - search_auxiliary
        const val SEARCH_BANNER_ENTRY = "search_banner_entry"
        const val SEARCH_BANNER_IMPRESSION = "search_banner_impression"
        const val SEARCH_CARD_ENTRY = "search_card_entry"
        const val SEARCH_CARD_IMPRESSION = "search_card_impression"
        /**
         * The four constants from here carry values that their names do not spell out:
         * RELATED_SEARCHES_* emit 'searchresult_banner_*' and RECOMMEND_EVENT_* emit
         * 'searchpage_banner_*'.
         */
        const val RELATED_SEARCHES_CLICK = "searchresult_banner_click"
        const val RELATED_SEARCHES_IMPRESSION = "searchresult_banner_impression"
        const val RECOMMEND_EVENT_CLICK = "searchpage_banner_click"
        const val RECOMMEND_EVENT_IMPRESSION = "searchpage_banner_impression"

        // HomePage Event
        const val PUBLISH_NEW_THREADS = "publish_new_threads"

        // publish_fragment
        const val EDIT_THREAD_EMOJI = "edit_thread_emoji"
        /**
         * These values extend the 'publish_new_threads' string of the HomePage event above, so a
         * prefix match on 'publish_new_threads' also catches that home-page event.
         */
        const val PUBLISH_NEW_THREADS_DONE = "publish_new_threads_done"
        const val PUBLISH_NEW_THREADS_CANCEL = "publish_new_threads_cancel"
        const val MARK_THREAD = "mark_thread"
        /**
         * The value writes 'unmark' as one word ('unmark_thread') while the constant splits it as
         * UN_MARK.
         */
        const val UN_MARK_THREAD = "unmark_thread"
        const val PUBLISH_NEW_THREADS_PUBLISH = "publish_new_threads_publish"
        const val PUBLISH_NEW_THREADS_SUCCESS = "publish_new_threads_success"
        const val PUBLISH_NEW_THREADS_CIRCLE_ENTRY = "publish_new_threads_circle_entry"
        const val PUBLISH_NEW_THREADS_CIRCLE_SELECT = "publish_new_threads_circle_select"
        const val PUBLISH_NEW_THREADS_EMOJI = "publish_new_threads_emoji"
        const val PUBLISH_NEW_THREADS_KEEP_DRAFT = "publish_new_threads_keep_draft"
        const val THREAD_POLL = "thread_poll"
        const val SELECT_CIRCLE_CATEGORY = "select_circle_category"

        // followingthreads_event
        const val FOLLOW = "follow"
        const val UNFOLLOW = "unfollow"
        const val THREAD_COMPLETED = "thread_completed"

        // Create my circle
        const val CREATE_CIRCLE_ENTRY = "create_circle_entry"
        const val CREATE_CIRCLE_SUBMIT_SUCCESS = "create_circle_submit_success"
        const val EDIT_CIRCLE_ENTRY = "edit_circle_entry"
        const val EDIT_MY_CIRCLES = "edit_my_circles"
        const val VIEW_MY_CIRCLES = "view_my_circles"
        const val VIEW_CIRCLE_RULES = "view_circle_rules"
        const val VIEW_ALL_CIRCLES = "view_all_circles"
        const val JOIN_NEW_CIRCLE = "join_new_circle"
        const val CHECK_JOIN_REQUEST = "check_join_request"
        const val JOIN_REQUEST = "join_request"
        const val JOIN_CIRCLE_REQUEST = "join_circle_request"

        // Thread Detail
        const val THREAD_VIEW = "thread_view"
        const val THREAD_REPLY_VIEW_ALL = "thread_reply_view_all"
        const val THREAD_REPLY_SORT = "thread_reply_sort"
        const val THREAD_REPLY = "thread_reply"
        const val THREAD_REPLY_ADD_PIC = "thread_reply_add_pic"
        const val THREAD_REPLY_DELETE_PIC = "thread_reply_delete_pic"
        const val THREAD_REPLY_ADD_EMOJI = "thread_reply_add_emoji"
        const val THREAD_REPLY_SEND = "thread_reply_send"
        const val THREAD_REPLY_MENTION = "thread_reply_mention"
        const val THREAD_REPLY_SELECT_EMOJI = "thread_reply_select_emoji"
        const val THREAD_REPLY_HYPERLINK = "thread_reply_hyperlink"
        const val THREAD_REPLY_SORT_OPTION = "thread_reply_sort_option"
        const val THREAD_REPLY_SUCCESS = "thread_reply_success"
        const val THREAD_REPLY_MODULE = "thread_reply_module"
        const val THREAD_THUMBS_UP = "thread_thumbs_up"
        const val THREAD_PICS_CLICK = "thread_pics_click"
        const val THREAD_PICS_SLIDE = "thread_pics_slide"
        /**
         * Here 'cancel' sits after the object ('thread_cancel_thumbs_up'), while
         * PUBLISH_NEW_THREADS_CANCEL puts it last; the two orders are distinct strings.
         */
        const val THREAD_CANCEL_THUMBS_UP = "thread_cancel_thumbs_up"
        const val THREAD_VIDEO_PLAY = "thread_video_play"
        const val THREAD_PIC_DOWNLOAD = "thread_pic_download"
        const val THREAD_PIC_ORIGINAL = "thread_pic_original"
        const val THREAD_PIC_SHARE_ENTRY = "thread_pic_share_entry"
        const val THREAD_REPORT = "thread_report"
        const val THREAD_REPORT_SUBMIT = "thread_report_submit"
        const val THREAD_REPORT_REASON = "thread_report_reason"
        const val THREAD_PIN_TO_TOP = "thread_pin_to_top"
        const val THREAD_PIN_TO_TOP_CANCEL = "thread_pin_to_top_cancel"
        const val THREAD_HIDE = "thread_hide"
        const val THREAD_EDIT_ENTRY = "thread_edit_entry"
        const val THREAD_DELETE = "thread_delete"
        const val THREAD_DELETE_POPUP = "thread_delete_popup"
        const val GET_INVITE_CODE = "get_invite_code"

        // REPLYDETAIL
        const val POST_REPLY = "post_reply"
        const val POST_REPLY_ADD_EMOJI = "post_reply_add_emoji"
        const val POST_REPLY_SEND = "post_reply_send"
        const val POST_REPLY_MENTION = "post_reply_mention"
        const val POST_REPLY_SELECT_EMOJI = "post_reply_select_emoji"
        const val POST_REPLY_SUCCESS = "post_reply_success"
        const val POST_REPLY_HYPERLINK = "post_reply_hyperlink"

        const val POST_THUMBS_UP = "post_thumbs_up"
        const val POST_CANCEL_THUMBS_UP = "post_cancel_thumbs_up"
        const val POST_EDIT = "post_edit"
        const val POST_EDIT_POPUP = "post_edit_popup"
        const val POST_COPY = "post_copy"

        const val POST_REPORT = "post_report"
        const val POST_REPORT_SUBMIT = "post_report_submit"
        const val POST_REPORT_REASON = "post_report_reason"
        /**
         * Posts use 'stick'/'unstick' where threads use 'pin_to_top'/'pin_to_top_cancel', so the
         * two actions never share a string.
         */
        const val POST_STICK = "post_stick"
        const val POST_UNSTICK = "post_unstick"
        const val POST_DELETE = "post_delete"
        const val POST_DELETE_POPUP = "post_delete_popup"

        // PROFILEDETAILS
        const val PROFILE_THREAD_STICK = "profile_thread_stick"
        const val PROFILE_THREAD_UNSTICK = "profile_thread_unstick"

        const val EDIT_THREAD = "edit_thread"
        /**
         * The PUBLISHER_ prefix exists only in these four names; their values begin at 'draft_' or
         * 'topic_', e.g. 'draft_popup_click'.
         */
        const val PUBLISHER_DRAFT_POPUP_CLICK = "draft_popup_click"
        const val PUBLISHER_DRAFT_POPUP_IMPRESSION = "draft_popup_impression"
        const val PUBLISHER_TOPIC_CLICK = "topic_click"
        const val PUBLISHER_TOPIC_POPUP_IMPRESSION = "topic_popup_impression"
        const val THREAD_IMPRESSION = "thread_impression"
        const val UPLOAD_PIC = "upload_pic"
        const val EDIT_PROFILE_OPTION = "edit_profile_option"
        const val SAVE_PROFILE_INFO = "save_profile_info"
        const val SAVE_PROFILE_INFO_CANCEL = "save_profile_info_cancel"
        const val EDIT_PERSONAL_INFO = "edit_personal_info"
        const val VIEW_SETTINGS = "view_settings"
        const val CHECK_IN = "check_in"
        /**
         * The bare value 'share' is its own event; 'share_entry' and 'thread_share_entry' below
         * are different strings.
         */
        const val SHARE = "share"
        const val VIEW_MY_MEDALS = "view_my_medals"

        const val USER_SETTINGS_ENTRY = "user_settings_entry"
        const val USER_SETTINGS_CHOOSE = "user_settings_choose"
        const val MESSAGE_USER_IMAGE = "message_user_image"
        const val MESSAGE_NAME = "message_name"
        const val MESSAGE_USER_SETTING = "message_user_setting"
        const val MESSAGE_USER_IMAGE_OPERATE = "message_user_image_operate"
        const val ABOUT_ENTRY = "about_entry"
        const val ABOUT_AGREEMENT = "about_agreement"

        // messagemanagement
        const val MY_MESSAGE_ENTRY = "my_message_entry"
        const val OFFICIAL_NOTIFICATION_ENTRY = "official_notification_entry"
        const val CHAT_CONVERSATION = "chat_conversation"
        const val QUICK_FUNCTION_ENTRY = "quick_function_entry"
        const val MORE_POINT_CENTER = "more_point_center"
        const val MORE_POINT_CENTER_ACTION = "more_point_center_action"

        // notificationsettings
        const val SYSTEM_NOTIFICATION = "system_notification"

        // privacy_management_fragment
        const val PRIVACY_ENTRY = "privacy_entry"

        // userSetting
        const val NOTIFICATION_SETTING = "notification_setting"
        const val NOTIFICATION_SETTING_ENTRY = "notification_setting_entry"

        // point_center_fragment
        const val CONFIRM_INVITE_CODE = "confirm_invite_code"
        const val INVITE_FRIEND = "invite_friend"
        const val INVITE_FRIEND_SHARE = "invite_friend_share"
        const val INVITE_FRIEND_BOTTOM_DESC = "invite_friend_bottom_desc"
        const val BACK_TO_DETAILS_HOMEPAGE = "back_to_details_homepage"

        const val MY_INVITATION = "my_invitation"
        const val FOLLOWERS = "followers"
        const val FOLLOWING = "following"
        /**
         * The values write 'redcoins' as one word, while the names split it as RED_COINS.
         */
        const val EARN_RED_COINS_TASKS = "earn_redcoins_tasks"
        const val EARN_RED_COINS = "earn_redcoins"
        const val POSTINGS = "postings"
        const val MY_JOINED_CIRCLE_ENTRY = "my_joined_circle_entry"
        const val LIKES = "likes"

        // Change Status
        const val CHANGE_USER_STATUS = "change_user_status"

        // Homepage
        const val FAB_SELECTION = "FAB_Selection"
        const val FAB_ENTRY = "FAB_entry"
        const val HOMEPAGE_MINI_BANNER_ENTRY = "homepage_minibanner_entry"
        const val HOMEPAGE_MINI_BANNER_IMPRESSION = "homepage_minibanner_impression"

        // Notification
        const val CIRCLE_NOTIFICATION = "circle_notification"
        const val CLICK_APP_PUSH = "click_app_push"
        const val RECEIVE_APP_PUSH = "receive_app_push"

        // Notify
        const val NOTIFICATION_SETTINGS = "notification_settings"

        const val INVITEE_START_APP = "invitee_start_app"

        // Topic push
        const val CLICK_TOPIC_PUSH = "Click_Topic_Push"
        const val RECEIVE_TOPIC_PUSH = "Receive_Topic_Push"

        // Wallpaper
        const val FOLD_WATER_MARK_FRAME = "fold_watemark_frame"
        const val UNFOLD_WATER_MARK_FRAME = "unfold_watemark_frame"
        const val WALLPAPER_BANNER_IMPRESSION = "wallpaper_banner_impression"
        const val SET_AS_WALLPAPER = "set_as_wallpaper"
        const val QUIT_WALLPAPER_ADD_PIC = "quit_wallpaper_add_pic"
        const val SELECT_WATERMARK_STYLE = "select_watermark_style"
        const val WALLPAPER_ADD_PIC = "wallpaper_add_pic"
        const val WALLPAPER_MAKING_SUBMIT = "wallpaper_making_submit"
        /**
         * These two values have no wallpaper prefix: they are just 'save_poster' and
         * 'share_entry'.
         */
        const val WALLPAPER_SAVE_POSTER = "save_poster"
        const val WALLPAPER_SHARE_ENTRY = "share_entry"
        const val WALLPAPER_MAKING = "wallpaper_making"

        /**
         * The bottom-navigation counterpart of CLICK_TOP_NAV in the base events.
         */
        const val CLICK_BOTTOM_NAV = "click_bottom_nav"

        // ArticleDetail
        const val ONEPLUS_ARTICLE_ENTRY = "oneplus_article_entry"
        const val CLICK_LIVE_PHOTOS = "click_live_photos"
        /**
         * 'thread_share_entry' and CLICK_THREAD_SHARE_ENTRY's 'click_thread_share_entry' are
         * separate events that differ only by the leading 'click_'.
         */
        const val THREAD_SHARE_ENTRY = "thread_share_entry"

        // Circle
        const val CIRCLE_IMPRESSION = "circle_impression"
        const val CIRCLE_DETAIL_ENTRY = "circle_detail_entry"
        const val CLICK_THREAD_ENTRY = "click_thread_entry"
        const val CLICK_CIRCLE_POST_NAV = "click_circle_post_nav"
        const val THREAD_BANNER_IMPRESSION = "thread_banner_impression"
        const val THREAD_BANNER_ENTER = "thread_banner_enter"

        // Profile
        const val PROFILE_BANNER_IMPRESSION = "profile_banner_impression"
        const val PROFILE_BANNER_ENTRY = "profile_banner_entry"
        const val QUIT_CIRCLE = "quit_circle"
        const val QUIT_CIRCLE_CONFIRM = "quit_circle_confirm"

        // CircleInfo
        const val SAVE_CIRCLE_INFO = "save_circle_info"
        const val SAVE_CIRCLE_INFO_MODIFICATION = "save_circle_info_modification"
        const val MANAGE_USER_ENTRY = "manage_user_entry"
        const val VIEW_ALL_TOPICS = "view_all_topics"
        const val CIRCLE_VIEW = "circle_view"

        /**
         * Post-editing events extend the 'post_edit' value of POST_EDIT above, so a prefix match
         * on 'post_edit' also catches POST_EDIT_POPUP.
         */
        const val POST_EDIT_ADD_PIC = "post_edit_add_pic"
        const val POST_EDIT_ADD_EMOJI = "post_edit_add_emoji"
        const val POST_EDIT_DELETE_PIC = "post_edit_delete_pic"
        const val POST_EDIT_MENTION = "post_edit_mention"
        const val POST_EDIT_SELECT_EMOJI = "post_edit_select_emoji"
        const val POST_EDIT_HYPERLINK = "post_edit_hyperlink"
        const val POST_EDIT_SEND = "post_edit_send"
        const val POST_EDIT_SEND_SUCCESS = "post_edit_send_success"

        // Topic
        const val CLICK_TOPIC_ENTRY = "click_topic_entry"

        const val CLICK_POST_DETAIL_ENTRY = "click_post_detail_entry"
        const val CLICK_THREAD_SHARE_ENTRY = "click_thread_share_entry"

        const val PROFILE_ICON_ENTRY = "profile_icon_entry"

        // Super Admin
        const val BOOST = "boost"

        // medal
        const val CLICK_MEDAL = "click_medal"
        const val PROFILE_MEDAL_ENTRY = "profile_medal_entry"

        const val CHANGE_CIRCLE_ATTRIBUTE = "change_circle_attribute"
        const val CHANGE_CIRCLE_AVATAR = "change_circle_avatar"
    }

    /**
     * Most screen names are composed as '<class>_<detail>' from ScreenClass through string
     * templates. A template over const values is itself a constant, so each result is still a
     * const val. For example, SEARCH_SEARCH_RESULT becomes 'Search_SearchResult'.
     */
    object ScreenName {
        /**
         * Private, so only ScreenName can read these; outside code sees only the composed names.
         * Editing an entry changes every name built from it: PROFILE feeds nine constants below.
         */
        private object ScreenClass {
            const val SEARCH = "Search"
            const val GALLERY = "Gallery"
            const val HOMEPAGE = "Homepage"
            const val WALLPAPER = "Wallpaper"
            const val MESSAGE = "Message"
            const val ARTICLE = "Article"
            const val TOPIC = "Topic"
            const val PROFILE = "Profile"
            const val POST = "Post"
            const val SETTINGS = "Settings"
            const val NOTIFICATION = "Notification"
            const val ABOUT = "About"
            const val PUBLISH = "Publish"
            const val MESSAGE_MANAGEMENT = "MessageManagement"
            const val SOCIAL = "Social"
            const val CIRCLE = "Circle"
            const val WELCOME = "Welcome"
            /**
             * Unlike the single-word entries, this one already ends in 'Details', and the CHAT
             * screen name below is exactly this string.
             */
            const val CHAT = "ChatDetails"
            const val MENTION = "Mention"
            const val DISCOVER = "Discover"
            const val INVITE = "Invite"
        }

        const val SEARCH_SEARCH_RESULT = "${ScreenClass.SEARCH}_SearchResult"
        const val SEARCH_SEARCH_DETAILS = "${ScreenClass.SEARCH}_SearchDetails"

        const val HOMEPAGE_HOMEPAGE_DETAILS = "${ScreenClass.HOMEPAGE}_HomepageDetails"

        const val WALLPAPER_HOME = "${ScreenClass.WALLPAPER}_Home"
        const val WALLPAPER_DESIGN = "${ScreenClass.WALLPAPER}_Design"
        const val WALLPAPER_RESULT = "${ScreenClass.WALLPAPER}_Result"

        const val ARTICLE_DETAILS = "${ScreenClass.ARTICLE}_Details"
        /**
         * No underscore joins class and suffix here, so the value is 'TopicDetails'. The next line
         * yields 'Topic_MyFollowing_Detail', which ends in the singular 'Detail'.
         */
        const val TOPIC_TOPIC_DETAILS = "${ScreenClass.TOPIC}Details"
        const val TOPIC_MY_FOLLOWING_DETAILS = "${ScreenClass.TOPIC}_MyFollowing_Detail"

        const val PROFILE_PROFILE_DETAILS = "${ScreenClass.PROFILE}_ProfileDetails"

        const val POST_POST_DETAILS = "${ScreenClass.POST}_PostDetails"
        const val POST_COMMENTS_DETAILS = "${ScreenClass.POST}_CommentsDetails"

        const val SETTINGS_SETTINGS_DETAILS = "${ScreenClass.SETTINGS}_SettingsDetails"

        /**
         * The template holds only the class, so the value is exactly 'Settings'. No other constant
         * here produces that bare string.
         */
        const val SETTINGS_MESSAGE_MANAGEMENT_DETAILS = "${ScreenClass.SETTINGS}"

        /**
         * Also the class string alone, giving 'MessageManagement'. CHAT below follows the same
         * form with 'ChatDetails'.
         */
        const val MESSAGE_MANAGEMENT = "${ScreenClass.MESSAGE_MANAGEMENT}"
        const val MESSAGE_MESSAGE_DETAILS = "${ScreenClass.MESSAGE}_MessageDetails"
        const val MESSAGE_OFFICIAL_NOTICE = "${ScreenClass.MESSAGE}_OfficialNotice"
        const val MESSAGE_SYSTEM_NOTICE = "${ScreenClass.MESSAGE}_SystemNotice"

        const val SETTINGS_VERSION_DETAILS = "${ScreenClass.SETTINGS}_VersionDetails"
        /**
         * Three underscore-joined parts: 'Notification_Settings_Details'.
         */
        const val NOTIFICATION_SETTINGS_DETAILS = "${ScreenClass.NOTIFICATION}_Settings_Details"

        const val CHAT = "${ScreenClass.CHAT}"

        const val ABOUT_ABOUT_DETAILS = "${ScreenClass.ABOUT}_AboutDetails"

        const val PUBLISH_ARTICLE_PUBLISH = "${ScreenClass.PUBLISH}_ArticlePublish"
        const val PUBLISH_MOMENT_PUBLISH = "${ScreenClass.PUBLISH}_MomentPublish"
        const val PUBLISH_POLL_PUBLISH = "${ScreenClass.PUBLISH}_PollPublish"

        const val PROFILE_EDIT_DETAILS = "${ScreenClass.PROFILE}_EditDetails"

        const val PROFILE_OTHER_PROFILE_DETAILS = "${ScreenClass.PROFILE}_OtherProfileDetails"
        const val PROFILE_FOLLOWER_DETAILS = "${ScreenClass.PROFILE}_FollowerDetails"
        const val PROFILE_FOLLOWING_DETAILS = "${ScreenClass.PROFILE}_FollowingDetails"
        const val PROFILE_USER_COMMENT = "${ScreenClass.PROFILE}_UserComment"
        const val PROFILE_USER_CONTENT = "${ScreenClass.PROFILE}_UserContent"
        const val PROFILE_USER_BOOKMARK = "${ScreenClass.PROFILE}_UserBookmark"

        const val PROFILE_LIKES_DETAILS = "${ScreenClass.PROFILE}_LikesDetails"

        const val SOCIAL_DETAILS = "${ScreenClass.SOCIAL}_Details"
        const val CIRCLE_EDIT_DETAILS = "${ScreenClass.CIRCLE}_EditDetails"
        const val CIRCLE_REQUEST_LIST = "${ScreenClass.CIRCLE}_RequestList"
        const val CIRCLE_REQUEST_DETAILS = "${ScreenClass.CIRCLE}_RequestDetails"

        const val CIRCLE_CIRCLE_DETAILS = "${ScreenClass.CIRCLE}_CircleDetails"

        const val CIRCLE_CREATE_DETAILS = "${ScreenClass.CIRCLE}_CreateDetails"

        const val CIRCLE_MANAGE_USER_DETAILS = "${ScreenClass.CIRCLE}_ManageUserDetails"

        const val CIRCLE_ALL_CIRCLE = "${ScreenClass.CIRCLE}_AllCircleList"
        const val CIRCLE_JOINED_ALL_CIRCLE = "${ScreenClass.CIRCLE}_JoinedAllCircleList"
        const val CIRCLE_ARTICLE_DETAILS = "${ScreenClass.CIRCLE}_ArticleDetails"

        /**
         * Three-part form with the tab in the middle, e.g. 'Homepage_Following_ArticleDetails' and
         * 'Homepage_Following_CommentDetails'.
         */
        const val HOMEPAGE_FOLLOWING_ARTICLE_DETAILS = "${ScreenClass.HOMEPAGE}_Following_ArticleDetails"
        const val HOMEPAGE_FOLLOWING_COMMENT_DETAILS = "${ScreenClass.HOMEPAGE}_Following_CommentDetails"
        const val HOMEPAGE_EXPLORE_DETAILS = "${ScreenClass.HOMEPAGE}_ExploreDetails"
        /**
         * A literal, not a template. It equals 'Homepage' plus '_MyCircleDetails' only while
         * ScreenClass.HOMEPAGE stays 'Homepage'; editing that entry would not change this value.
         */
        const val HOMEPAGE_MY_CIRCLE_DETAILS = "Homepage_MyCircleDetails"

        const val WELCOME_WELCOME_DETAILS = "${ScreenClass.WELCOME}_WelcomeDetails"
        const val WELCOME_CODE_INSERT_DETAILS = "${ScreenClass.WELCOME}_CodeInsertDetails"
        const val WELCOME_CONGRATULATIONS_DETAILS = "${ScreenClass.WELCOME}_CongratulationsDetails"

        const val MENTION_USER_DETAILS = "${ScreenClass.MENTION}_MentionDetails"
        const val GALLERY_ACTIVITY = "${ScreenClass.GALLERY}_Activity"

        /**
         * These two are also literals beginning with 'Topic_', so they ignore any edit to
         * ScreenClass.TOPIC.
         */
        const val TOPIC_ALL_RECOMMENDED_DETAILS = "Topic_AllTopic_Recommended_Detail"
        const val TOPIC_ALL_NEWEST_REPLIES_DETAIL = "Topic_AllTopic_NewestReplies_Detail"
        const val DISCOVER_DETAILS = "${ScreenClass.DISCOVER}_DiscoverDetails"
        const val INVITE_CODE_DETAILS = "${ScreenClass.INVITE}_CodeDetails"
        const val INVITE_MY_INVITATION_DETAILS = "${ScreenClass.INVITE}_MyInvitationDetails"
    }

    /**
     * Names of areas within a screen. Every value after HOMEPAGE_POPULAR_ITEM takes the mixed-case
     * form '<screen part>_<area>', e.g. 'PostDetails_CommentsArea'.
     */
    object EntryName {
        const val HOMEPAGE_POPULAR_ITEM = "homepage_popular_item"

        /**
         * The constant says PROFILE, but the value starts with 'CircleDetails'.
         */
        const val PROFILE_CIRCLE_DETAILS = "CircleDetails_CardPublishUserArea"
        /**
         * ScreenName also has a HOMEPAGE_MY_CIRCLE_DETAILS, with the value
         * 'Homepage_MyCircleDetails'. The two share a name but not a string, so the enclosing
         * object must be written out when both are in scope.
         */
        const val HOMEPAGE_MY_CIRCLE_DETAILS = "MyCircleDetails_CardPublishUserArea"
        const val COMMENTS_ORIGINAL_COMMENT = "CommentsDetails_PublishUserArea"
        const val PROFILE_LIKES_DETAILS = "LikesDetails_CardPublishUserArea"

        const val ARTICLE_COMMENT_ITEM = "PostDetails_CommentsArea"
        const val ARTICLE_INPUT_BOX = "PostDetails_InputArea"
    }

    /**
     * Parameter keys. Most are lowercase snake_case, and some pairs share one string, so within
     * any single key-value parameter set each pair names only one slot and writing both keeps one
     * value.
     */
    object Param {
        const val MODULE = "module"
        const val ACTION = "action"
        const val METHOD = "method"
        const val TYPE = "type"
        const val LIST_NAME = "list_name"
        const val ITEM_ID = "item_id"
        const val POSITION = "position"
        const val BUTTON_NAME = "button_name"
        const val SCREEN_NAME = "screen_name"
        const val SEARCH_TERM = "search_term"
        const val NAV_NAME = "nav_name"
        const val PAGE_SOURCE = "page_source"
        const val CIRCLE_ID = "circle_id"
        const val CIRCLE_NAME = "circle_name"
        const val POST_ID = "post_id"
        const val ID = "id"
        const val GID = "gid"
        /**
         * The only camelCase key, 'userId'. Property.USER_ID below is the different string 'Uid'.
         */
        const val USER_ID = "userId"
        const val SSOID = "ssoid"
        const val CONTENT_TYPE = "content_type"
        const val TITLE = "title"
        const val THREAD_CATEGORY = "thread_category"
        const val THREAD_ID = "thread_id"
        const val AUTHOR_ID = "author_id"
        const val DETAILS_NAME = "details_name"
        const val SELECTED_COUNTRY = "selected_country"
        const val DESTINATION = "destination"
        /**
         * TOPIC_NAME and TOPIC further down both hold 'topic', so they are interchangeable as
         * keys.
         */
        const val TOPIC_NAME = "topic"
        const val MESSAGE_NAME = "message_name"
        const val HIT_TIMESTAMP = "hit_timestamp"
        const val THREADS_SOURCE = "threads_source"
        const val LOGIN_STATUS = "login_status"
        const val LOCAL_DATE = "local_date"
        const val LOCAL_TIME_ZONE = "local_time_zone"
        const val LOCAL_DAY = "local_day"
        const val LOCAL_HOUR = "local_hour"
        const val PHONE_DEVICE_INFO = "phone_device_info"
        const val POPUP_NAME = "popup_name"
        const val TIME = "time"
        /**
         * The CHECK_IN_ prefix exists only in these names; the keys are the plain words 'status'
         * and 'reason'.
         */
        const val CHECK_IN_STATUS = "status"
        const val CHECK_IN_ERROR_REASON = "reason"
        const val ENTRY_POSITION = "entry_position"
        const val TOPIC = "topic"
        const val TOPIC_STATUS = "topic_status"

        // Notification param
        const val NOTIFICATION_MESSAGE_NAME = "message_name"
        /**
         * Like the line above, these repeat existing keys: NOTIFICATION_MESSAGE_NAME equals
         * MESSAGE_NAME ('message_name'), NOTIFICATION_TYPE equals TYPE ('type') and
         * NOTIFICATION_DESTINATION equals DESTINATION ('destination').
         */
        const val NOTIFICATION_TYPE = "type"
        const val NOTIFICATION_DESTINATION = "destination"
    }

    /**
     * Fixed parameter values. Several are human-readable with spaces or capitals, such as 'add
     * emojis' and 'Topic Exist', and only an exact, case-sensitive copy of the string compares
     * equal.
     */
    object ParamValue {
        /**
         * One value is a suffix of the other: a contains-check for 'logged-in' also matches
         * 'not-logged-in', so compare whole strings.
         */
        const val NOT_LOGGED_IN = "not-logged-in"
        const val LOGGED_IN = "logged-in"
        const val TOPIC_EXIST = "Topic Exist"
        const val TOPIC_NOT_EXIST = "Topic Not Exist"
        const val ACTION_ADD_EMOJIS = "add emojis"
        const val DELETE_IMAGES = "delete images"
        /**
         * Country values are short capitalised words: 'Global' and the two-letter 'US'.
         */
        const val COUNTRY_GLOBAL = "Global"
        const val COUNTRY_US = "US"
        /**
         * The three thread categories are capitalised single words: 'Moment', 'Article' and
         * 'Poll'.
         */
        const val THREAD_CATEGORY_MOMENT = "Moment"
        const val THREAD_CATEGORY_ARTICLE = "Article"
        const val THREAD_CATEGORY_POLL = "Poll"
        const val EXIT_EDIT_BTN_NAME_CANCEL = "Cancel"
        const val EXIT_EDIT_BTN_NAME_YES = "Yes"
        /**
         * Arrays cannot be const, so this is a plain val holding one array, created when
         * ParamValue is first used. Index 0 is 'Thread', 1 'Circle' and 2 'User', and reading
         * index 3 throws ArrayIndexOutOfBoundsException. The elements are writable, so a write
         * through this reference is seen by every later reader.
         */
        val SEARCH_CATEGORY_NAMES = arrayOf("Thread", "Circle", "User")
    }

    /**
     * Holds one user-property key, kept apart from the event parameter keys in Param.
     */
    object Property {
        /**
         * The value is 'Uid', not the 'userId' of Param.USER_ID; the two strings never match.
         */
        const val USER_ID = "Uid"
    }
}
