/*
 * Turns each typed logging call of LogEventInterface into a named analytics event sent through
 * AnalyticsHelper.logEvent. Every override picks an event name and passes a lambda whose receiver
 * is an AnalyticsHelper.EventBuilder. Inside it, a private helper named after the event copies the
 * caller's key-value pairs onto that builder in the order given, then writes any fixed keys such
 * as screen_name, action, module, button_name or entry_position. The class keeps no state of its
 * own, so calls need no order; the only shared values are the private constants in the companion
 * object. Fixed keys are written after the caller's pairs, so a caller passing one of those keys
 * sets it first and the helper sets it again; which value survives is decided by
 * EventBuilder.property.
 */
package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

/**
 * Sends each analytics event of [LogEventInterface] to AnalyticsHelper under its event name.
 */
class LogEventInterfaceProxy : LogEventInterface {
    // Private helpers that fill in an analytics event builder: each copies the given extra properties,
    // then adds the screen name, action, module or button name for one particular event.
    private fun aboutAgreementProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        // Pairs are copied in the order the caller passed them. An empty vararg adds nothing here,
        // and a null second value goes to the builder exactly as passed.
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        // Written after the caller's pairs. A call with ("screen_name" to "X") therefore puts
        // screen_name on the builder twice, X first and About_AboutDetails second, and
        // EventBuilder.property decides which one stays; no other helper here uses this screen
        // value.
        logEvent.property("screen_name", "About_AboutDetails")
    }

    /**
     * Builds the about_entry event from the caller's pairs plus two fixed keys. The same
     * screen-and-action pattern on Profile_ProfileDetails appears in editPersonalInfoProperties,
     * privacyEntryProperties and viewSettingsProperties.
     */
    private fun aboutEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
        // The action is a literal here, whereas privacyEntryProperties takes its action from
        // LOG_ACTION_PRIVACY_ENTRY. Editing that constant does not change this value.
        logEvent.property("action", "click about entry")
    }

    /**
     * Feeds back_to_details_homepage. It writes screen_name Wallpaper_Result, the value also
     * written by setAsWallpaperClickProperties, wallpaperSavePosterClickProperties and
     * wallpaperShareEntryClickProperties.
     */
    private fun backToDetailsHomepageClickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Result")
    }

    /**
     * Writes no fixed key, so a boost event carries exactly the caller's pairs. Called with no
     * arguments, it carries nothing from this class.
     */
    private fun boostProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Tags change_circle_attribute with screen_name Circle_CreateDetails. The same value is
     * written by the avatar, create-submit-success and save-circle-info helpers.
     */
    private fun changeCircleAttributeProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    /**
     * Body matches changeCircleAttributeProperties, but a fixed key added here changes only
     * change_circle_avatar events.
     */
    private fun changeCircleAvatarProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    /**
     * Writes Circle_ManageUserDetails, the screen also used by searchUserProperties and
     * searchUserCancelProperties. For a pair such as ("status" to 1), the builder receives
     * status=1 and then screen_name.
     */
    private fun changeUserStatusProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_ManageUserDetails")
    }

    /**
     * Writes Message_MessageDetails, the value shared with myMessageEntryProperties and
     * systemNotificationProperties.
     */
    private fun chatConversationProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Message_MessageDetails")
    }

    /**
     * Feeds message_user_setting with screen_name ChatDetails. This is a different value from the
     * Message_MessageDetails written by chatConversationProperties.
     */
    private fun chatImageSettingsClickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "ChatDetails")
    }

    /**
     * Feeds message_user_image_operate. It uses the same ChatDetails screen as
     * chatImageSettingsClickProperties and sendChatImageClickProperties.
     */
    private fun chatImageSettingsOperateClickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "ChatDetails")
    }

    /**
     * Pass-through for check_in: nothing is added beyond the caller's pairs, so any screen value
     * must come from the caller.
     */
    private fun checkInProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes Circle_RequestList, which appears in no other helper here. joinRequestProperties
     * writes the different value Circle_RequestDetails.
     */
    private fun checkJoinRequestProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_RequestList")
    }

    /**
     * Writes Profile_ProfileDetails without an action key. updateAppProperties produces the same
     * fixed content for update_app.
     */
    private fun checkUpdatesProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Pass-through; circle_detail_entry gets no screen_name from this class.
     */
    private fun circleDetailEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes two fixed keys after the caller's pairs, screen_name and then module. No other helper
     * in this class writes module.
     */
    private fun circleImpressionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_MyCircleDetails")
        logEvent.property("module", "My Circle Top Section")
    }

    /**
     * Writes Circle_CircleDetails, the value also set by circleViewProperties,
     * clickCirclePostNavProperties, editCircleEntryProperties, joinCircleRequestProperties,
     * manageUserEntryProperties and quitCircleProperties.
     */
    private fun circleNotificationProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Same fixed screen as circleNotificationProperties. The two events differ only by name and by
     * whatever pairs the caller passes.
     */
    private fun circleViewProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Pass-through for click_app_push. receiveAppPushProperties likewise adds nothing, so push
     * events carry only caller data.
     */
    private fun clickAppPushProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes Homepage_HomepageDetails, as clickTopNavProperties does. Bottom and top navigation
     * taps are told apart by event name.
     */
    private fun clickBottomNavProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
    }

    /**
     * Tags click_circle_post_nav with Circle_CircleDetails after the caller's pairs.
     */
    private fun clickCirclePostNavProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Pass-through; a medal click carries only the caller's pairs.
     */
    private fun clickMedalProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Feeds click_live_photos with Wallpaper_Design. That screen is also written by the
     * watermark-frame, watermark-style, quit-add-pic and making-submit helpers.
     */
    private fun clickMotionPhotosClickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Design")
    }

    /**
     * The literal Circle_ArticleDetails equals SCREEN_NAME_ARTICLE_DETAILS. Changing that constant
     * would not change this helper.
     */
    private fun clickPostDetailEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Pass-through for click_thread_entry.
     */
    private fun clickThreadEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Same fixed screen as clickBottomNavProperties.
     */
    private fun clickTopNavProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
    }

    /**
     * Pass-through for click_topic_entry.
     */
    private fun clickTopicEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Used by logEventCommon, whose event name comes from the caller. It adds nothing, so a
     * generic event holds only the pairs passed with it.
     */
    private fun commonProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes Homepage_MyCircleDetails, shared with circleImpressionProperties,
     * threadImpressionProperties and viewMyCirclesProperties.
     */
    private fun createCircleEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_MyCircleDetails")
    }

    /**
     * Tags create_circle_submit_success with Circle_CreateDetails, the screen of the circle
     * attribute and avatar changes.
     */
    private fun createCircleSubmitSuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    /**
     * Writes screen_name PointsMallDetails and then button_name Go. For no caller pairs, the event
     * holds just these two keys.
     */
    private fun earnRedCoinsProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "PointsMallDetails")
        // No other helper in this class writes button_name, so it appears on earn_redcoins but not
        // on earn_redcoins_tasks.
        logEvent.property("button_name", "Go")
    }

    /**
     * Same screen as earnRedCoinsProperties but without the button key.
     */
    private fun earnRedCoinsTasksProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    /**
     * Writes Circle_CircleDetails. saveCircleInfoModificationProperties writes Circle_EditDetails
     * instead.
     */
    private fun editCircleEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Pass-through feeding the post_edit_select_emoji event.
     */
    private fun editCommentInsertStickerProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Pass-through feeding post_edit_add_emoji.
     */
    private fun editCommentStickerButtonProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes Circle_JoinedAllCircleList, a value used by no other helper here.
     */
    private fun editMyCirclesProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_JoinedAllCircleList")
    }

    /**
     * Profile_ProfileDetails plus action "click edit entry", both written after the caller's pairs
     * in that order.
     */
    private fun editPersonalInfoProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
        logEvent.property("action", "click edit entry")
    }

    /**
     * Writes Profile_EditDetails, the screen shared with saveProfileInfoProperties and
     * saveProfileInfoCancelProperties.
     */
    private fun editProfileOptionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_EditDetails")
    }

    /**
     * Writes an action but no screen_name. The literal equals LOG_ACTION_DELETE_IMAGES, but
     * editing that constant leaves this value unchanged.
     */
    private fun editThreadProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        // logEventEditThreadStickerButton uses the same event name, edit_thread. This action value
        // and the "add emojis" one are what separate the two events.
        logEvent.property("action", "delete images")
    }

    /**
     * The second helper behind the edit_thread event. Its fixed action "add emojis" marks the
     * sticker button case.
     */
    private fun editThreadStickerButtonProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("action", "add emojis")
    }

    /**
     * Writes screen_name and then action for FAB_entry. fabSelectionProperties adds neither.
     */
    private fun fabEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
        logEvent.property("action", "click FAB entry")
    }

    /**
     * Pass-through for FAB_Selection.
     */
    private fun fabSelectionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Wallpaper_Design, matching unfoldWatermarkFrameClickProperties, so fold and unfold share a
     * screen and differ by event name.
     */
    private fun foldWatermarkFrameClickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Design")
    }

    /**
     * Pass-through; unfollowProperties is the same, and neither writes a screen_name.
     */
    private fun followProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Writes Profile_ProfileDetails, as followingProperties does.
     */
    private fun followersProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Same fixed screen as followersProperties.
     */
    private fun followingProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * The literal Homepage_ExploreDetails equals SCREEN_NAME_HOMEPAGE_EXPLORE_DETAILS, but this
     * helper does not read the constant.
     */
    private fun homepageMiniBannerEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_ExploreDetails")
    }

    /**
     * Same screen as the mini-banner entry helper, so entry and impression differ only by event
     * name.
     */
    private fun homepageMiniBannerImpressionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_ExploreDetails")
    }

    /**
     * Pass-through feeding thread_reply_select_emoji.
     */
    private fun insertStickerIntoCommentProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Pass-through feeding post_reply_select_emoji.
     */
    private fun insertStickerIntoReplyProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Pass-through feeding publish_new_threads_emoji.
     */
    private fun insertStickerIntoThreadProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    // Private helpers that each build one analytics event, copying the given properties into the event
    // builder and adding a fixed screen name or action where the event needs one.
    companion object {
        /**
         * the value of screen "Homepage_ExploreDetails"
         */
        private const val SCREEN_NAME_HOMEPAGE_EXPLORE_DETAILS = "Homepage_ExploreDetails"

        /**
         * the value of screen "Circle_ArticleDetails"
         */
        private const val SCREEN_NAME_ARTICLE_DETAILS = "Circle_ArticleDetails"

        /**
         * the action of delete images
         */
        private const val LOG_ACTION_DELETE_IMAGES = "delete images"

        /**
         * the action of privacy entry
         */
        private const val LOG_ACTION_PRIVACY_ENTRY = "click privacy entry"
    }

    /**
     * Pass-through feeding edit_thread_emoji.
     */
    private fun insertStickerIntoThreadEditProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        // (t, u) destructures each Pair through component1 and component2, giving the same values
        // as pair.first and pair.second in the helpers above.
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for join_circle_entry. joinCircleRequestProperties adds a screen; this one does
     * not.
     */
    private fun joinCircleEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Writes Circle_CircleDetails after the caller's pairs.
     */
    private fun joinCircleRequestProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * The one helper that reads SCREEN_NAME_HOMEPAGE_EXPLORE_DETAILS. Changing that constant
     * changes join_new_circle and no other event.
     */
    private fun joinNewCircleProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_HOMEPAGE_EXPLORE_DETAILS)
    }

    /**
     * Writes Circle_RequestDetails, distinct from the Circle_RequestList of
     * checkJoinRequestProperties.
     */
    private fun joinRequestProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Circle_RequestDetails")
    }

    /**
     * Pass-through for log_out; only logOutSuccessProperties adds a screen for the logout flow.
     */
    private fun logOutProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Writes Profile_ProfileDetails after the caller's pairs.
     */
    private fun logOutSuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes Welcome_WelcomeDetails, as loginSuccessProperties and opLoginSuccessProperties do.
     */
    private fun loginOrSignUpProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    /**
     * Used by logEventLoginSuccess, which sends op_login_success, the same event name and fixed
     * screen as opLoginSuccessProperties.
     */
    private fun loginSuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    /**
     * Writes Circle_CircleDetails for manage_user_entry.
     */
    private fun manageUserEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Reads SCREEN_NAME_ARTICLE_DETAILS. unMarkThreadProperties writes the same value as a
     * literal, so editing the constant changes mark_thread but not unmark_thread.
     */
    private fun markThreadProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Writes PointsMallDetails, the screen of both red-coin helpers and
     * morePointCenterActionProperties.
     */
    private fun morePointCenterProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    /**
     * Same fixed screen as morePointCenterProperties.
     */
    private fun morePointCenterActionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    /**
     * Writes Message_MessageDetails for my_message_entry.
     */
    private fun myMessageEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Message_MessageDetails")
    }

    /**
     * Writes Notification_Settings_Details, the same value as notificationSettingsProperties.
     */
    private fun notificationSettingProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Notification_Settings_Details")
    }

    /**
     * Writes an action but no screen_name, so the screen of notification_setting_entry is whatever
     * the caller passes.
     */
    private fun notificationSettingEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("action", "click notification settings entry")
    }

    /**
     * Same fixed screen as notificationSettingProperties; only the event name differs.
     */
    private fun notificationSettingsProperties(
        pairs: Array<out Pair<String, Any?>>,
        logEvent: AnalyticsHelper.EventBuilder,
    ) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Notification_Settings_Details")
    }

    /**
     * Writes Welcome_WelcomeDetails for op_login_success.
     */
    private fun opLoginSuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    /**
     * Pass-through for post_cancel_thumbs_up.
     */
    private fun postCancelThumbsUpProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Reads SCREEN_NAME_ARTICLE_DETAILS, as the post delete, delete-popup, reply-success and
     * report helpers do.
     */
    private fun postCopyProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Writes the article screen after the caller's pairs.
     */
    private fun postDeleteProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Same constant screen as postDeleteProperties, so the delete popup and the delete differ by
     * event name.
     */
    private fun postDeletePopupProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Pass-through. Unlike postDeleteProperties, it writes no article screen for post_edit.
     */
    private fun postEditProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_add_pic.
     */
    private fun postEditAddPicProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_delete_pic.
     */
    private fun postEditDeletePicProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_hyperlink.
     */
    private fun postEditHyperLinkProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_mention.
     */
    private fun postEditMentionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_popup.
     */
    private fun postEditPopupProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_send.
     */
    private fun postEditSendProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_edit_send_success.
     */
    private fun postEditSendSuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_reply. Among the post reply helpers, only postReplySuccessProperties
     * adds a screen.
     */
    private fun postReplyProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_reply_add_emoji.
     */
    private fun postReplyAddEmojiProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_reply_hyperlink.
     */
    private fun postReplyHyperLinkProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_reply_mention.
     */
    private fun postReplyMentionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_reply_send.
     */
    private fun postReplySendProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Reads SCREEN_NAME_ARTICLE_DETAILS after the caller's pairs.
     */
    private fun postReplySuccessProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Reads the article-screen constant. The two helpers that follow switch to
     * Post_CommentsDetails.
     */
    private fun postReportProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Writes Post_CommentsDetails, unlike threadReportReasonProperties, which writes
     * Circle_ArticleDetails.
     */
    private fun postReportReasonProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Post_CommentsDetails")
    }

    /**
     * Same fixed screen as postReportReasonProperties.
     */
    private fun postReportSubmitProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Post_CommentsDetails")
    }

    /**
     * Pass-through for post_stick.
     */
    private fun postStickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_thumbs_up.
     */
    private fun postThumbsUpProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Pass-through for post_unstick.
     */
    private fun postUnstickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Writes Profile_ProfileDetails for postings.
     */
    private fun postingsProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes screen_name and then the action from LOG_ACTION_PRIVACY_ENTRY, the only reader of
     * that constant.
     */
    private fun privacyEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
        logEvent.property("action", LOG_ACTION_PRIVACY_ENTRY)
    }

    /**
     * Writes Profile_ProfileDetails. Banner entry and impression share it and differ by event
     * name.
     */
    private fun profileBannerEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Same fixed screen as profileBannerEntryProperties.
     */
    private fun profileBannerImpressionProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes Profile_ProfileDetails for profile_icon_entry.
     */
    private fun profileIconEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes Profile_ProfileDetails for profile_medal_entry.
     */
    private fun profileMedalEntryProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Same screen as the unstick helper, so stick and unstick from the profile differ by event
     * name.
     */
    private fun profileThreadStickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes Profile_ProfileDetails for profile_thread_unstick.
     */
    private fun profileThreadUnstickProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Writes screen_name ImagesDetails and then the action from LOG_ACTION_DELETE_IMAGES. It is
     * the only reader of that constant.
     */
    private fun publishNewThreadsProperties(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "ImagesDetails")
        // editThreadProperties writes the same text as a literal, so editing the constant changes
        // publish_new_threads and leaves edit_thread unchanged.
        logEvent.property("action", LOG_ACTION_DELETE_IMAGES)
    }


    // Private helpers that copy the given pairs onto an analytics event builder and, for some
    // events, add a fixed property such as the screen name.

    private fun publishNewThreadsCircleEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        // Inside apply, the unqualified property(...) calls resolve against builder, so this
        // matches calling builder.property for each pair.
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for publish_new_threads_circle_select.
     */
    private fun publishNewThreadsCircleSelectProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for publish_new_threads_keep_draft.
     */
    private fun publishNewThreadsKeepDraftProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    /**
     * Adds action "publish" but no screen_name. For no caller pairs, the event holds only that
     * action.
     */
    private fun publishNewThreadsPublishProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // Runs after the loop inside apply, so it is the last key written and follows any
            // caller-supplied action.
            property("action", "publish")
        }
    }
    /**
     * Pass-through for publish_new_threads_success.
     */
    private fun publishNewThreadsSuccessProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through feeding draft_popup_click.
     */
    private fun publisherDraftPopupClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through feeding draft_popup_impression.
     */
    private fun publisherDraftPopupImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through feeding topic_click.
     */
    private fun publisherTopicClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through feeding topic_popup_impression.
     */
    private fun publisherTopicPopupImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for quick_function_entry.
     */
    private fun quickFunctionEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Writes Homepage_HomepageDetails for quit_app, within the same apply block as the caller's
     * pairs.
     */
    private fun quitAppProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Homepage_HomepageDetails")
        }

    }

    /**
     * Writes Circle_CircleDetails. quitCircleConfirmProperties adds nothing for the confirming
     * step.
     */
    private fun quitCircleProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_CircleDetails")
        }
    }

    /**
     * Pass-through, so quit_circle_confirm carries no fixed screen.
     */
    private fun quitCircleConfirmProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Writes Wallpaper_Design for quit_wallpaper_add_pic. wallpaperAddPicClickProperties uses
     * Gallery_Activity instead.
     */
    private fun quitWallpaperAddPicClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Wallpaper_Design")
        }
    }

    /**
     * Pass-through for receive_app_push.
     */
    private fun receiveAppPushProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Feeds searchpage_banner_click with Search_SearchDetails, the screen also written by the
     * search banner helpers.
     */
    private fun recommendEventClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }

    /**
     * Feeds searchpage_banner_impression with the same screen as the click helper.
     */
    private fun recommendEventImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }

    /**
     * Writes Homepage_ExploreDetails for recommended_article_close, as
     * recommendedArticleSlideProperties does.
     */
    private fun recommendedArticleCloseProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Homepage_ExploreDetails")
        }
    }

    /**
     * Pass-through, unlike the close and slide helpers, which write a screen.
     */
    private fun recommendedArticleEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for recommended_article_impression.
     */
    private fun recommendedArticleImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Same fixed screen as recommendedArticleCloseProperties.
     */
    private fun recommendedArticleSlideProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Homepage_ExploreDetails")
        }
    }

    /**
     * Feeds searchresult_banner_click with Search_SearchResult, the screen of the search card and
     * search nav helpers.
     */
    private fun relatedSearchesClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }

    /**
     * Feeds searchresult_banner_impression with the same screen.
     */
    private fun relatedSearchesImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }

    /**
     * Pass-through behind logEventRichEditorPublishNewThreads. That override sends the same
     * publish_new_threads name as logEventPublishNewThreads, whose helper adds screen and action.
     */
    private fun richEditorPublishNewThreadsProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Writes Circle_CreateDetails for save_circle_info.
     */
    private fun saveCircleInfoProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_CreateDetails")
        }
    }

    /**
     * Writes Circle_EditDetails, a value used by no other helper here.
     */
    private fun saveCircleInfoModificationProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_EditDetails")
        }
    }

    /**
     * Writes Profile_EditDetails for save_profile_info.
     */
    private fun saveProfileInfoProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Profile_EditDetails")
        }
    }
    /**
     * Same fixed screen as saveProfileInfoProperties; save and cancel differ by event name.
     */
    private fun saveProfileInfoCancelProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Profile_EditDetails")
        }
    }
    /**
     * Writes Search_SearchDetails for search_banner_entry.
     */
    private fun searchBannerEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }
    /**
     * Same fixed screen as the banner entry helper.
     */
    private fun searchBannerImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }
    /**
     * Writes Search_SearchResult for search_card_entry.
     */
    private fun searchCardEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }
    /**
     * Same fixed screen as searchCardEntryProperties.
     */
    private fun searchCardImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }

    /**
     * Writes Homepage_HomepageDetails, not a search screen, because the search entry event is
     * tagged with the home page value.
     */
    private fun searchEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Homepage_HomepageDetails")
        }
    }
    /**
     * Writes Search_SearchResult for search_nav.
     */
    private fun searchNavProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }
    /**
     * Pass-through for the plain search event.
     */
    private fun searchSearchProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    /**
     * Writes Circle_ManageUserDetails for search_user.
     */
    private fun searchUserProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ManageUserDetails")
        }
    }
    /**
     * Same fixed screen as searchUserProperties.
     */
    private fun searchUserCancelProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ManageUserDetails")
        }
    }
    /**
     * Writes the literal Circle_ArticleDetails rather than the companion constant.
     */
    private fun seeOriginalContentProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }
    /**
     * Writes Discover_DiscoverDetails, as viewAllCirclesProperties does.
     */
    private fun selectCircleCategoryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Discover_DiscoverDetails")
        }
    }
    /**
     * Writes Wallpaper_Design for select_watermark_style.
     */
    private fun selectWatermarkStyleClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Wallpaper_Design")
        }
    }
    /**
     * Feeds message_user_image with ChatDetails.
     */
    private fun sendChatImageClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "ChatDetails")
        }
    }

    /**
     * Writes Wallpaper_Result for set_as_wallpaper.
     */
    private fun setAsWallpaperClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Wallpaper_Result")
        }
    }

    /**
     * Pass-through for the share event.
     */
    private fun shareClickProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    /**
     * Writes Message_MessageDetails for system_notification.
     */
    private fun systemNotificationProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Message_MessageDetails")
        }
    }

    /**
     * Pass-through for thread_banner_enter.
     */
    private fun threadBannerEnterProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for thread_banner_impression.
     */
    private fun threadBannerImpressionProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * Pass-through for thread_cancel_thumbs_up.
     */
    private fun threadCancelThumbsUpProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }


    /**
     * Writes Post_PostDetails, as threadReplySortProperties does. Most other thread helpers write
     * Circle_ArticleDetails.
     */
    private fun threadCompletedProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Post_PostDetails")
        }
    }

    /**
     * Writes the literal article screen for thread_delete.
     */
    private fun threadDeleteProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }
    /**
     * Same fixed screen as threadDeleteProperties.
     */
    private fun threadDeletePopupProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }

    /**
     * Writes Circle_ArticleDetails for thread_edit_entry.
     */
    private fun threadEditEntryProperties(pairs: Array<out Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }



    /**
     * Writes Circle_ArticleDetails for thread_hide. From here on, builder.property is called
     * directly instead of inside apply, with the same result.
     */
    private fun threadHideProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Destructures each Pair into key and value. A caller pair whose key matches the
        // screen_name written below is set before it.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Homepage_MyCircleDetails, unlike most thread helpers, which use the article screen.
     */
    private fun threadImpressionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Homepage_MyCircleDetails")
    }

    /**
     * Writes ImagesDetails, shared with the original-picture and slide helpers and with
     * publishNewThreadsProperties.
     */
    private fun threadPicDownloadProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "ImagesDetails")
    }

    /**
     * Same fixed screen as threadPicDownloadProperties.
     */
    private fun threadPicOriginalProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "ImagesDetails")
    }

    /**
     * Pass-through, while the download, original and slide picture helpers write ImagesDetails.
     */
    private fun threadPicsClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes ImagesDetails for thread_pics_slide.
     */
    private fun threadPicsSlideProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "ImagesDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_pin_to_top.
     */
    private fun threadPinToTopProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Same fixed screen as threadPinToTopProperties.
     */
    private fun threadPinToTopCancelProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_poll.
     */
    private fun threadPollProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes two fixed keys after the caller's pairs, screen_name and then entry_position.
     */
    private fun threadReplyProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
        // No other helper here writes entry_position. A caller's entry_position is written before
        // this value.
        builder.property("entry_position", "PostDetailQuickLikeBar")
    }

    /**
     * Pass-through for thread_reply_add_emoji.
     */
    private fun threadReplyAddEmojiProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Pass-through for thread_reply_add_pic.
     */
    private fun threadReplyAddPicProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Pass-through for thread_reply_delete_pic.
     */
    private fun threadReplyDeletePicProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Pass-through for thread_reply_hyperlink.
     */
    private fun threadReplyHyperLinkProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Pass-through for thread_reply_mention.
     */
    private fun threadReplyMentionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Circle_ArticleDetails for thread_reply_module.
     */
    private fun threadReplyModuleProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Pass-through; threadReplySuccessProperties adds the screen for the completed reply.
     */
    private fun threadReplySendProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Post_PostDetails, while the sort option helper below writes Circle_ArticleDetails.
     */
    private fun threadReplySortProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Post_PostDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_reply_sort_option.
     */
    private fun threadReplySortOptionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_reply_success.
     */
    private fun threadReplySuccessProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_report.
     */
    private fun threadReportProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails, unlike postReportReasonProperties, which writes
     * Post_CommentsDetails.
     */
    private fun threadReportReasonProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Same fixed screen as the report and reason helpers.
     */
    private fun threadReportSubmitProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_share_entry.
     */
    private fun threadShareEntryProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Pass-through for thread_thumbs_up.
     */
    private fun threadThumbsUpProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Circle_ArticleDetails for thread_video_play.
     */
    private fun threadVideoPlayProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Circle_ArticleDetails for thread_view.
     */
    private fun threadViewProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes the literal Circle_ArticleDetails, not SCREEN_NAME_ARTICLE_DETAILS, which
     * markThreadProperties reads.
     */
    private fun unMarkThreadProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    /**
     * Writes Wallpaper_Design, the same as foldWatermarkFrameClickProperties.
     */
    private fun unfoldWatermarkFrameClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Wallpaper_Design")
    }

    /**
     * Pass-through for unfollow.
     */
    private fun unfollowProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Profile_ProfileDetails for update_app.
     */
    private fun updateAppProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Pass-through for user_homepage_entry.
     */
    private fun userHomepageEntryProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes MessageManagement, a value used by no other helper here.
     */
    private fun userSettingsChooseClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "MessageManagement")
    }

    /**
     * Writes Settings, a value used by no other helper here.
     */
    private fun userSettingsEntryClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Settings")
    }

    /**
     * Writes Discover_DiscoverDetails for view_all_circles.
     */
    private fun viewAllCirclesProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Discover_DiscoverDetails")
    }

    /**
     * Pass-through for view_all_topics.
     */
    private fun viewAllTopicsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Homepage_MyCircleDetails for the my_joined_circle_entry event.
     */
    private fun viewMyCirclesProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Homepage_MyCircleDetails")
    }


    /**
     * Pass-through for view_my_medals.
     */
    private fun viewMyMedalsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    /**
     * Writes Profile_ProfileDetails and then action "click settings entry".
     */
    private fun viewSettingsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Profile_ProfileDetails")
        builder.property("action", "click settings entry")
    }

    /**
     * Writes Gallery_Activity, used by no other helper here.
     */
    private fun wallpaperAddPicClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Gallery_Activity")
    }

    /**
     * Writes Wallpaper_Home, as wallpaperMakingClickProperties does.
     */
    private fun wallpaperBannerImpressionClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Home")
    }

    /**
     * Same fixed screen as the banner impression helper.
     */
    private fun wallpaperMakingClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Home")
    }

    /**
     * Writes Wallpaper_Design for wallpaper_making_submit, while the making click uses
     * Wallpaper_Home.
     */
    private fun wallpaperMakingSubmitClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Design")
    }

    /**
     * Writes Wallpaper_Result for save_poster.
     */
    private fun wallpaperSavePosterClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Wallpaper_Result")
    }

    /**
     * Writes Wallpaper_Result for share_entry.
     */
    private fun wallpaperShareEntryClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Result")
    }

    /**
     * These first overrides take Pair<String, Any>, so callers cannot pass null values. The vararg
     * array still fits the helper's Array<out Pair<String, Any?>> parameter because Pair and
     * out-projected arrays are covariant.
     */
    override fun logEventAboutAgreement(vararg otherParams: Pair<String, Any>) {
        // Inside this lambda, this is the EventBuilder receiver supplied by
        // AnalyticsHelper.logEvent, not the proxy. That builder is what the helper fills.
        AnalyticsHelper.logEvent("about_agreement") {
            aboutAgreementProperties(otherParams, this)
        }
    }

    /**
     * Sends about_entry with the fixed screen and action from aboutEntryProperties.
     */
    override fun logEventAboutEntry(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("about_entry") {
            aboutEntryProperties(otherParams, this)
        }
    }

    /**
     * Event name back_to_details_homepage differs from the method name.
     */
    override fun logEventBackToDetailsHomepageClick(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("back_to_details_homepage") {
            backToDetailsHomepageClickProperties(otherParams, this)
        }
    }

    /**
     * Sends boost with caller pairs only.
     */
    override fun logEventBoost(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("boost") {
            boostProperties(otherParams, this)
        }
    }

    /**
     * Sends change_circle_attribute.
     */
    override fun logEventChangeCircleAttribute(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("change_circle_attribute") {
            changeCircleAttributeProperties(otherParams, this)
        }
    }

    /**
     * Sends change_circle_avatar, the last override restricted to non-null values.
     */
    override fun logEventChangeCircleAvatar(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("change_circle_avatar") {
            changeCircleAvatarProperties(otherParams, this)
        }
    }

    // Each override sends one named analytics event; the builder is filled by a helper that also
    // receives the caller's extra pairs.
    override fun logEventChangeUserStatus(vararg otherParams: Pair<String, Any?>) {
        // From this override onward, values are Pair<String, Any?>, so nulls can reach the
        // builder.
        AnalyticsHelper.logEvent("change_user_status") {
            changeUserStatusProperties(otherParams, this)
        }
    }

    /**
     * Sends chat_conversation.
     */
    override fun logEventChatConversation(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("chat_conversation") {
            chatConversationProperties(otherParams, this)
        }
    }

    override fun logEventChatImageSettingsClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under message_user_setting rather than a name built from the method.
        AnalyticsHelper.logEvent("message_user_setting") {
            chatImageSettingsClickProperties(otherParams, this)
        }
    }

    override fun logEventChatImageSettingsOperateClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under message_user_image_operate.
        AnalyticsHelper.logEvent("message_user_image_operate") {
            chatImageSettingsOperateClickProperties(otherParams, this)
        }
    }

    /**
     * Sends check_in.
     */
    override fun logEventCheckIn(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_in") {
            checkInProperties(otherParams, this)
        }
    }

    /**
     * Sends check_join_request.
     */
    override fun logEventCheckJoinRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_join_request") {
            checkJoinRequestProperties(otherParams, this)
        }
    }

    /**
     * Sends check_updates.
     */
    override fun logEventCheckUpdates(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_updates") {
            checkUpdatesProperties(otherParams, this)
        }
    }

    /**
     * Sends circle_detail_entry.
     */
    override fun logEventCircleDetailEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_detail_entry") {
            circleDetailEntryProperties(otherParams, this)
        }
    }

    /**
     * Sends circle_impression, including the module key.
     */
    override fun logEventCircleImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_impression") {
            circleImpressionProperties(otherParams, this)
        }
    }

    override fun logEventCircleNotification(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_notification") {
            circleNotificationProperties(otherParams, this)
        }
    }

    override fun logEventCircleView(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_view") {
            circleViewProperties(otherParams, this)
        }
    }

    /**
     * Sends click_app_push.
     */
    override fun logEventClickAppPush(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_app_push") {
            clickAppPushProperties(otherParams, this)
        }
    }

    override fun logEventClickBottomNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_bottom_nav") {
            clickBottomNavProperties(otherParams, this)
        }
    }

    override fun logEventClickCirclePostNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_circle_post_nav") {
            clickCirclePostNavProperties(otherParams, this)
        }
    }

    override fun logEventClickMedal(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_medal") {
            clickMedalProperties(otherParams, this)
        }
    }

    override fun logEventClickMotionPhotosClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under click_live_photos.
        AnalyticsHelper.logEvent("click_live_photos") {
            clickMotionPhotosClickProperties(otherParams, this)
        }
    }

    override fun logEventClickPostDetailEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_post_detail_entry") {
            clickPostDetailEntryProperties(otherParams, this)
        }
    }

    override fun logEventClickThreadEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_thread_entry") {
            clickThreadEntryProperties(otherParams, this)
        }
    }

    override fun logEventClickTopNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_top_nav") {
            clickTopNavProperties(otherParams, this)
        }
    }

    /**
     * Sends click_topic_entry.
     */
    override fun logEventClickTopicEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_topic_entry") {
            clickTopicEntryProperties(otherParams, this)
        }
    }

    /**
     * The event name comes from the caller instead of a literal, so an empty or repeated name is
     * passed to AnalyticsHelper unchanged.
     */
    override fun logEventCommon(eventName: String, vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent(eventName) {
            commonProperties(otherParams, this)
        }
    }

    override fun logEventCreateCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("create_circle_entry") {
            createCircleEntryProperties(otherParams, this)
        }
    }

    override fun logEventCreateCircleSubmitSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("create_circle_submit_success") {
            createCircleSubmitSuccessProperties(otherParams, this)
        }
    }

    /**
     * Sends under earn_redcoins, adding button_name Go.
     */
    override fun logEventEarnRedCoins(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("earn_redcoins") {
            earnRedCoinsProperties(otherParams, this)
        }
    }

    /**
     * Sends earn_redcoins_tasks.
     */
    override fun logEventEarnRedCoinsTasks(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("earn_redcoins_tasks") {
            earnRedCoinsTasksProperties(otherParams, this)
        }
    }

    override fun logEventEditCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_circle_entry") {
            editCircleEntryProperties(otherParams, this)
        }
    }

    override fun logEventEditCommentInsertSticker(vararg otherParams: Pair<String, Any?>) {
        // Sends under post_edit_select_emoji.
        AnalyticsHelper.logEvent("post_edit_select_emoji") {
            editCommentInsertStickerProperties(otherParams, this)
        }
    }

    override fun logEventEditCommentStickerButton(vararg otherParams: Pair<String, Any?>) {
        // Sends under post_edit_add_emoji.
        AnalyticsHelper.logEvent("post_edit_add_emoji") {
            editCommentStickerButtonProperties(otherParams, this)
        }
    }

    override fun logEventEditMyCircles(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_my_circles") {
            editMyCirclesProperties(otherParams, this)
        }
    }

    override fun logEventEditPersonalInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_personal_info") {
            editPersonalInfoProperties(otherParams, this)
        }
    }

    override fun logEventEditProfileOption(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_profile_option") {
            editProfileOptionProperties(otherParams, this)
        }
    }

    /**
     * Sends edit_thread with action "delete images".
     */
    override fun logEventEditThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread") {
            editThreadProperties(otherParams, this)
        }
    }

    /**
     * Also sends edit_thread; the helper's action "add emojis" separates it from
     * logEventEditThread.
     */
    override fun logEventEditThreadStickerButton(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread") {
            editThreadStickerButtonProperties(otherParams, this)
        }
    }

    /**
     * Sends FAB_entry, written with uppercase letters.
     */
    override fun logEventFabEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("FAB_entry") {
            fabEntryProperties(otherParams, this)
        }
    }

    /**
     * Sends FAB_Selection.
     */
    override fun logEventFabSelection(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("FAB_Selection") {
            fabSelectionProperties(otherParams, this)
        }
    }

    /**
     * Sends under fold_watemark_frame, the exact string in the code.
     */
    override fun logEventFoldWatermarkFrameClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("fold_watemark_frame") {
            foldWatermarkFrameClickProperties(otherParams, this)
        }
    }

    override fun logEventFollow(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("follow") {
            followProperties(otherParams, this)
        }
    }

    override fun logEventFollowers(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("followers") {
            followersProperties(otherParams, this)
        }
    }

    override fun logEventFollowing(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("following") {
            followingProperties(otherParams, this)
        }
    }

    override fun logEventHomepageMiniBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("homepage_minibanner_entry") {
            homepageMiniBannerEntryProperties(otherParams, this)
        }
    }

    override fun logEventHomepageMiniBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("homepage_minibanner_impression") {
            homepageMiniBannerImpressionProperties(otherParams, this)
        }
    }

    /**
     * Sends under thread_reply_select_emoji.
     */
    override fun logEventInsertStickerIntoComment(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("thread_reply_select_emoji") {
            insertStickerIntoCommentProperties(otherParams, this)
        }
    }

    /**
     * Sends under post_reply_select_emoji.
     */
    override fun logEventInsertStickerIntoReply(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_select_emoji") {
            insertStickerIntoReplyProperties(otherParams, this)
        }
    }

    /**
     * Sends under publish_new_threads_emoji.
     */
    override fun logEventInsertStickerIntoThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_emoji") {
            insertStickerIntoThreadProperties(otherParams, this)
        }
    }

    /**
     * Sends under edit_thread_emoji.
     */
    override fun logEventInsertStickerIntoThreadEdit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread_emoji") {
            insertStickerIntoThreadEditProperties(otherParams, this)
        }
    }

    override fun logEventJoinCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_circle_entry") {
            joinCircleEntryProperties(otherParams, this)
        }
    }

    override fun logEventJoinCircleRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_circle_request") {
            joinCircleRequestProperties(otherParams, this)
        }
    }

    override fun logEventJoinNewCircle(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_new_circle") {
            joinNewCircleProperties(otherParams, this)
        }
    }

    override fun logEventJoinRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_request") {
            joinRequestProperties(otherParams, this)
        }
    }

    override fun logEventLogOut(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("log_out") {
            logOutProperties(otherParams, this)
        }
    }

    override fun logEventLogOutSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("log_out_success") {
            logOutSuccessProperties(otherParams, this)
        }
    }

    override fun logEventLoginOrSignUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("login_or_sign_up") {
            loginOrSignUpProperties(otherParams, this)
        }
    }

    /**
     * Sends op_login_success, the same name logEventOpLoginSuccess uses, and both helpers add
     * Welcome_WelcomeDetails.
     */
    override fun logEventLoginSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("op_login_success") {
            loginSuccessProperties(otherParams, this)
        }
    }

    override fun logEventManageUserEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("manage_user_entry") {
            manageUserEntryProperties(otherParams, this)
        }
    }

    override fun logEventMarkThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("mark_thread") {
            markThreadProperties(otherParams, this)
        }
    }

    override fun logEventMorePointCenter(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("more_point_center") {
            morePointCenterProperties(otherParams, this)
        }
    }

    override fun logEventMorePointCenterAction(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("more_point_center_action") {
            morePointCenterActionProperties(otherParams, this)
        }
    }

    override fun logEventMyMessageEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("my_message_entry") {
            myMessageEntryProperties(otherParams, this)
        }
    }

    override fun logEventNotificationSetting(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_setting") {
            notificationSettingProperties(otherParams, this)
        }
    }

    override fun logEventNotificationSettingEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_setting_entry") {
            notificationSettingEntryProperties(otherParams, this)
        }
    }

    /**
     * Sends notification_settings, a different name from logEventNotificationSetting's
     * notification_setting.
     */
    override fun logEventNotificationSettings(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_settings") {
            notificationSettingsProperties(otherParams, this)
        }
    }

    /**
     * Sends op_login_success.
     */
    override fun logEventOpLoginSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("op_login_success") {
            opLoginSuccessProperties(otherParams, this)
        }
    }

    override fun logEventPostCancelThumbsUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_cancel_thumbs_up") {
            postCancelThumbsUpProperties(otherParams, this)
        }
    }

    override fun logEventPostCopy(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_copy") {
            postCopyProperties(otherParams, this)
        }
    }

    override fun logEventPostDelete(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_delete") {
            postDeleteProperties(otherParams, this)
        }
    }


    // Forwards named analytics events with their extra parameters to AnalyticsHelper.

    override fun logEventPostDeletePopup(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_delete_popup") {
            postDeletePopupProperties(otherParams, this)
        }
    }

    override fun logEventPostEdit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit") {
            postEditProperties(otherParams, this)
        }
    }

    override fun logEventPostEditAddPic(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_add_pic") {
            postEditAddPicProperties(otherParams, this)
        }
    }

    override fun logEventPostEditDeletePic(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_delete_pic") {
            postEditDeletePicProperties(otherParams, this)
        }
    }

    override fun logEventPostEditHyperLink(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_hyperlink") {
            postEditHyperLinkProperties(otherParams, this)
        }
    }

    override fun logEventPostEditMention(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_mention") {
            postEditMentionProperties(otherParams, this)
        }
    }

    override fun logEventPostEditPopup(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_popup") {
            postEditPopupProperties(otherParams, this)
        }
    }

    override fun logEventPostEditSend(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_send") {
            postEditSendProperties(otherParams, this)
        }
    }

    override fun logEventPostEditSendSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_send_success") {
            postEditSendSuccessProperties(otherParams, this)
        }
    }

    override fun logEventPostReply(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply") {
            postReplyProperties(otherParams, this)
        }
    }

    override fun logEventPostReplyAddEmoji(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_add_emoji") {
            postReplyAddEmojiProperties(otherParams, this)
        }
    }

    override fun logEventPostReplyHyperLink(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_hyperlink") {
            postReplyHyperLinkProperties(otherParams, this)
        }
    }

    override fun logEventPostReplyMention(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_mention") {
            postReplyMentionProperties(otherParams, this)
        }
    }

    override fun logEventPostReplySend(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_send") {
            postReplySendProperties(otherParams, this)
        }
    }

    override fun logEventPostReplySuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_success") {
            postReplySuccessProperties(otherParams, this)
        }
    }

    override fun logEventPostReport(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report") {
            postReportProperties(otherParams, this)
        }
    }

    override fun logEventPostReportReason(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report_reason") {
            postReportReasonProperties(otherParams, this)
        }
    }

    override fun logEventPostReportSubmit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report_submit") {
            postReportSubmitProperties(otherParams, this)
        }
    }

    override fun logEventPostStick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_stick") {
            postStickProperties(otherParams, this)
        }
    }

    override fun logEventPostThumbsUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_thumbs_up") {
            postThumbsUpProperties(otherParams, this)
        }
    }

    override fun logEventPostUnstick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_unstick") {
            postUnstickProperties(otherParams, this)
        }
    }

    override fun logEventPostings(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("postings") {
            postingsProperties(otherParams, this)
        }
    }

    override fun logEventPrivacyEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("privacy_entry") {
            privacyEntryProperties(otherParams, this)
        }
    }

    override fun logEventProfileBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_banner_entry") {
            profileBannerEntryProperties(otherParams, this)
        }
    }

    override fun logEventProfileBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_banner_impression") {
            profileBannerImpressionProperties(otherParams, this)
        }
    }

    override fun logEventProfileIconEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_icon_entry") {
            profileIconEntryProperties(otherParams, this)
        }
    }

    override fun logEventProfileMedalEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_medal_entry") {
            profileMedalEntryProperties(otherParams, this)
        }
    }

    override fun logEventProfileThreadStick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_thread_stick") {
            profileThreadStickProperties(otherParams, this)
        }
    }

    override fun logEventProfileThreadUnstick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_thread_unstick") {
            profileThreadUnstickProperties(otherParams, this)
        }
    }

    /**
     * Sends publish_new_threads with screen ImagesDetails and the delete-images action.
     */
    override fun logEventPublishNewThreads(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads") {
            publishNewThreadsProperties(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_circle_entry") {
            publishNewThreadsCircleEntryProperties(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsCircleSelect(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_circle_select") {
            publishNewThreadsCircleSelectProperties(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsKeepDraft(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_keep_draft") {
            publishNewThreadsKeepDraftProperties(otherParams, this)
        }
    }

    /**
     * Sends publish_new_threads_publish with action "publish".
     */
    override fun logEventPublishNewThreadsPublish(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_publish") {
            publishNewThreadsPublishProperties(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_success") {
            publishNewThreadsSuccessProperties(otherParams, this)
        }
    }

    override fun logEventPublisherDraftPopupClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under draft_popup_click.
        AnalyticsHelper.logEvent("draft_popup_click") {
            publisherDraftPopupClickProperties(otherParams, this)
        }
    }

    override fun logEventPublisherDraftPopupImpression(vararg otherParams: Pair<String, Any?>) {
        // Sends under draft_popup_impression.
        AnalyticsHelper.logEvent("draft_popup_impression") {
            publisherDraftPopupImpressionProperties(otherParams, this)
        }
    }

    override fun logEventPublisherTopicClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under topic_click.
        AnalyticsHelper.logEvent("topic_click") {
            publisherTopicClickProperties(otherParams, this)
        }
    }

    override fun logEventPublisherTopicPopupImpression(vararg otherParams: Pair<String, Any?>) {
        // Sends under topic_popup_impression.
        AnalyticsHelper.logEvent("topic_popup_impression") {
            publisherTopicPopupImpressionProperties(otherParams, this)
        }
    }

    override fun logEventQuickFunctionEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quick_function_entry") {
            quickFunctionEntryProperties(otherParams, this)
        }
    }

    override fun logEventQuitApp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_app") {
            quitAppProperties(otherParams, this)
        }
    }

    override fun logEventQuitCircle(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_circle") {
            quitCircleProperties(otherParams, this)
        }
    }

    override fun logEventQuitCircleConfirm(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_circle_confirm") {
            quitCircleConfirmProperties(otherParams, this)
        }
    }

    override fun logEventQuitWallpaperAddPicClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under quit_wallpaper_add_pic.
        AnalyticsHelper.logEvent("quit_wallpaper_add_pic") {
            quitWallpaperAddPicClickProperties(otherParams, this)
        }
    }

    override fun logEventReceiveAppPush(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("receive_app_push") {
            receiveAppPushProperties(otherParams, this)
        }
    }

    override fun logEventRecommendEventClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under searchpage_banner_click.
        AnalyticsHelper.logEvent("searchpage_banner_click") {
            recommendEventClickProperties(otherParams, this)
        }
    }

    override fun logEventRecommendEventImpression(vararg otherParams: Pair<String, Any?>) {
        // Sends under searchpage_banner_impression.
        AnalyticsHelper.logEvent("searchpage_banner_impression") {
            recommendEventImpressionProperties(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleClose(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_close") {
            recommendedArticleCloseProperties(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_entry") {
            recommendedArticleEntryProperties(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_impression") {
            recommendedArticleImpressionProperties(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleSlide(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_slide") {
            recommendedArticleSlideProperties(otherParams, this)
        }
    }

    override fun logEventRelatedSearchesClick(vararg otherParams: Pair<String, Any?>) {
        // Sends under searchresult_banner_click.
        AnalyticsHelper.logEvent("searchresult_banner_click") {
            relatedSearchesClickProperties(otherParams, this)
        }
    }

    override fun logEventRelatedSearchesImpression(vararg otherParams: Pair<String, Any?>) {
        // Sends under searchresult_banner_impression.
        AnalyticsHelper.logEvent("searchresult_banner_impression") {
            relatedSearchesImpressionProperties(otherParams, this)
        }
    }

    override fun logEventRichEditorPublishNewThreads(vararg otherParams: Pair<String, Any?>) {
        // Sends publish_new_threads with caller pairs only, the same name
        // logEventPublishNewThreads uses with fixed screen and action.
        AnalyticsHelper.logEvent("publish_new_threads") {
            richEditorPublishNewThreadsProperties(otherParams, this)
        }
    }

    override fun logEventSaveCircleInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_circle_info") {
            saveCircleInfoProperties(otherParams, this)
        }
    }

    override fun logEventSaveCircleInfoModification(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_circle_info_modification") {
            saveCircleInfoModificationProperties(otherParams, this)
        }
    }

    override fun logEventSaveProfileInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_profile_info") {
            saveProfileInfoProperties(otherParams, this)
        }
    }

    override fun logEventSaveProfileInfoCancel(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_profile_info_cancel") {
            saveProfileInfoCancelProperties(otherParams, this)
        }
    }

    override fun logEventSearchBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_banner_entry") {
            searchBannerEntryProperties(otherParams, this)
        }
    }

    override fun logEventSearchBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_banner_impression") {
            searchBannerImpressionProperties(otherParams, this)
        }
    }

    override fun logEventSearchCardEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_card_entry") {
            searchCardEntryProperties(otherParams, this)
        }
    }

    override fun logEventSearchCardImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_card_impression") {
            searchCardImpressionProperties(otherParams, this)
        }
    }

    override fun logEventSearchEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_entry") {
            searchEntryProperties(otherParams, this)
        }
    }

    // Overrides the analytics event methods and forwards each call's parameters to AnalyticsHelper
    // under a fixed event name.
    override fun logEventSearchNav(vararg otherParams: Pair<String, *>) {
        // From this override onward, the vararg is Pair<String, *>. Any value type, including
        // null, is accepted and passed on as Any?.
        AnalyticsHelper.logEvent("search_nav") {
            searchNavProperties(otherParams, this)
        }
    }

    override fun logEventSearchSearch(vararg otherParams: Pair<String, *>) {
        // Sends the plain search event.
        AnalyticsHelper.logEvent("search") {
                searchSearchProperties(otherParams, this)
        }
    }

    override fun logEventSearchUser(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("search_user") {
                searchUserProperties(otherParams, this)
        }
    }

    override fun logEventSearchUserCancel(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("search_user_cancel") {
                searchUserCancelProperties(otherParams, this)
        }
    }

    override fun logEventSeeOriginalContent(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("see_original_content") {
                seeOriginalContentProperties(otherParams, this)
        }
    }

    override fun logEventSelectCircleCategory(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("select_circle_category") {
                selectCircleCategoryProperties(otherParams, this)
        }
    }

    override fun logEventSelectWatermarkStyleClick(vararg otherParams: Pair<String, *>) {
        // Sends under select_watermark_style.
        AnalyticsHelper.logEvent("select_watermark_style") {
                selectWatermarkStyleClickProperties(otherParams, this)
        }
    }

    override fun logEventSendChatImageClick(vararg otherParams: Pair<String, *>) {
        // Sends under message_user_image.
        AnalyticsHelper.logEvent("message_user_image") {
                sendChatImageClickProperties(otherParams, this)
        }
    }

    override fun logEventSetAsWallpaperClick(vararg otherParams: Pair<String, *>) {
        // Sends under set_as_wallpaper.
        AnalyticsHelper.logEvent("set_as_wallpaper") {
                setAsWallpaperClickProperties(otherParams, this)
        }
    }

    override fun logEventShareClick(vararg otherParams: Pair<String, *>) {
        // Sends the bare share event with caller pairs only.
        AnalyticsHelper.logEvent("share") {
                shareClickProperties(otherParams, this)
        }
    }

    override fun logEventSystemNotification(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("system_notification") {
                systemNotificationProperties(otherParams, this)
        }
    }

    override fun logEventThreadBannerEnter(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_banner_enter") {
                threadBannerEnterProperties(otherParams, this)
        }
    }

    override fun logEventThreadBannerImpression(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_banner_impression") {
                threadBannerImpressionProperties(otherParams, this)
        }
    }

    override fun logEventThreadCancelThumbsUp(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_cancel_thumbs_up") {
                threadCancelThumbsUpProperties(otherParams, this)
        }
    }

    override fun logEventThreadCompleted(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_completed") {
                threadCompletedProperties(otherParams, this)
        }
    }

    override fun logEventThreadDelete(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_delete") {
                threadDeleteProperties(otherParams, this)
        }
    }

    override fun logEventThreadDeletePopup(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_delete_popup") {
                threadDeletePopupProperties(otherParams, this)
        }
    }

    override fun logEventThreadEditEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_edit_entry") {
                threadEditEntryProperties(otherParams, this)
        }
    }

    override fun logEventThreadHide(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_hide") {
                threadHideProperties(otherParams, this)
        }
    }

    override fun logEventThreadImpression(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_impression") {
                threadImpressionProperties(otherParams, this)
        }
    }

    override fun logEventThreadPicDownload(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pic_download") {
                threadPicDownloadProperties(otherParams, this)
        }
    }

    override fun logEventThreadPicOriginal(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pic_original") {
                threadPicOriginalProperties(otherParams, this)
        }
    }

    override fun logEventThreadPicsClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pics_click") {
                threadPicsClickProperties(otherParams, this)
        }
    }

    override fun logEventThreadPicsSlide(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pics_slide") {
                threadPicsSlideProperties(otherParams, this)
        }
    }

    override fun logEventThreadPinToTop(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pin_to_top") {
                threadPinToTopProperties(otherParams, this)
        }
    }

    override fun logEventThreadPinToTopCancel(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pin_to_top_cancel") {
                threadPinToTopCancelProperties(otherParams, this)
        }
    }

    override fun logEventThreadPoll(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_poll") {
                threadPollProperties(otherParams, this)
        }
    }

    override fun logEventThreadReply(vararg otherParams: Pair<String, *>) {
        // Sends thread_reply with screen_name and entry_position added.
        AnalyticsHelper.logEvent("thread_reply") {
                threadReplyProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyAddEmoji(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_add_emoji") {
                threadReplyAddEmojiProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyAddPic(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_add_pic") {
                threadReplyAddPicProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyDeletePic(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_delete_pic") {
                threadReplyDeletePicProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyHyperLink(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_hyperlink") {
                threadReplyHyperLinkProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyMention(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_mention") {
                threadReplyMentionProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplyModule(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_module") {
                threadReplyModuleProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplySend(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_send") {
                threadReplySendProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplySort(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_sort") {
                threadReplySortProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplySortOption(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_sort_option") {
                threadReplySortOptionProperties(otherParams, this)
        }
    }

    override fun logEventThreadReplySuccess(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_success") {
                threadReplySuccessProperties(otherParams, this)
        }
    }

    override fun logEventThreadReport(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_report") {
                threadReportProperties(otherParams, this)
        }
    }

    override fun logEventThreadReportReason(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_report_reason") {
                threadReportReasonProperties(otherParams, this)
        }
    }

    override fun logEventThreadReportSubmit(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_report_submit") {
                threadReportSubmitProperties(otherParams, this)
        }
    }

    override fun logEventThreadShareEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_share_entry") {
                threadShareEntryProperties(otherParams, this)
        }
    }

    override fun logEventThreadThumbsUp(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_thumbs_up") {
                threadThumbsUpProperties(otherParams, this)
        }
    }

    override fun logEventThreadVideoPlay(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_video_play") {
                threadVideoPlayProperties(otherParams, this)
        }
    }

    override fun logEventThreadView(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_view") {
                threadViewProperties(otherParams, this)
        }
    }

    override fun logEventUnMarkThread(vararg otherParams: Pair<String, *>) {
        // Sends under unmark_thread.
        AnalyticsHelper.logEvent("unmark_thread") {
                unMarkThreadProperties(otherParams, this)
        }
    }

    override fun logEventUnfoldWatermarkFrameClick(vararg otherParams: Pair<String, *>) {
        // Sends under unfold_watemark_frame, the exact string in the code.
        AnalyticsHelper.logEvent("unfold_watemark_frame") {
                unfoldWatermarkFrameClickProperties(otherParams, this)
        }
    }

    override fun logEventUnfollow(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("unfollow") {
                unfollowProperties(otherParams, this)
        }
    }

    override fun logEventUpdateApp(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("update_app") {
                updateAppProperties(otherParams, this)
        }
    }

    override fun logEventUserHomepageEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("user_homepage_entry") {
                userHomepageEntryProperties(otherParams, this)
        }
    }

    override fun logEventUserSettingsChooseClick(vararg otherParams: Pair<String, *>) {
        // Sends under user_settings_choose.
        AnalyticsHelper.logEvent("user_settings_choose") {
                userSettingsChooseClickProperties(otherParams, this)
        }
    }

    override fun logEventUserSettingsEntryClick(vararg otherParams: Pair<String, *>) {
        // Sends under user_settings_entry.
        AnalyticsHelper.logEvent("user_settings_entry") {
                userSettingsEntryClickProperties(otherParams, this)
        }
    }

    override fun logEventViewAllCircles(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_all_circles") {
                viewAllCirclesProperties(otherParams, this)
        }
    }

    override fun logEventViewAllTopics(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_all_topics") {
                viewAllTopicsProperties(otherParams, this)
        }
    }

    override fun logEventViewMyCircles(vararg otherParams: Pair<String, *>) {
        // Sends under my_joined_circle_entry rather than a view_my_circles name.
        AnalyticsHelper.logEvent("my_joined_circle_entry") {
                viewMyCirclesProperties(otherParams, this)
        }
    }

    override fun logEventViewMyMedals(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_my_medals") {
                viewMyMedalsProperties(otherParams, this)
        }
    }

    override fun logEventViewSettings(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_settings") {
                viewSettingsProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperAddPicClick(vararg otherParams: Pair<String, *>) {
        // Sends under wallpaper_add_pic.
        AnalyticsHelper.logEvent("wallpaper_add_pic") {
                wallpaperAddPicClickProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperBannerImpressionClick(vararg otherParams: Pair<String, *>) {
        // Sends under wallpaper_banner_impression.
        AnalyticsHelper.logEvent("wallpaper_banner_impression") {
                wallpaperBannerImpressionClickProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperMakingClick(vararg otherParams: Pair<String, *>) {
        // Sends under wallpaper_making.
        AnalyticsHelper.logEvent("wallpaper_making") {
                wallpaperMakingClickProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperMakingSubmitClick(vararg otherParams: Pair<String, *>) {
        // Sends under wallpaper_making_submit.
        AnalyticsHelper.logEvent("wallpaper_making_submit") {
                wallpaperMakingSubmitClickProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperSavePosterClick(vararg otherParams: Pair<String, *>) {
        // Sends under save_poster.
        AnalyticsHelper.logEvent("save_poster") {
                wallpaperSavePosterClickProperties(otherParams, this)
        }
    }

    override fun logEventWallpaperShareEntryClick(vararg otherParams: Pair<String, *>) {
        // Sends under share_entry, which is distinct from thread_share_entry.
        AnalyticsHelper.logEvent("share_entry") {
                wallpaperShareEntryClickProperties(otherParams, this)
        }
    }

}
