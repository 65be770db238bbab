package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Private helpers that each build one analytics event, copying the given properties into the event
// builder and adding a fixed screen name or action where the event needs one.
class LogEventInterfaceProxy : LogEventInterface {
    /**
     * Screen names and actions shared by more than one helper below, so each value is spelled in
     * one place.
     */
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
     * Copies every pair in array order with no filtering: null values go to the builder unchanged,
     * and duplicate keys are passed once per occurrence. An empty array adds nothing.
     */
    private fun logEventInsertStickerIntoThreadEdit(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        // Destructures each Pair into key and value; the key is never checked for blank or
        // repeated names.
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Adds only the caller's pairs, so the caller must supply any screen name this event needs.
     */
    private fun logEventJoinCircleEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Caller's pairs first, then the fixed circle details screen name.
     */
    private fun logEventJoinCircleRequest(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        // Added after the loop, so the fixed screen name always follows the caller's properties;
        // an empty pairs array still yields this one property.
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    private fun logEventJoinNewCircle(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        // Same order as the other screen-name helpers: the caller's pairs first, then the fixed
        // Explore details screen.
        logEvent.property("screen_name", SCREEN_NAME_HOMEPAGE_EXPLORE_DETAILS)
    }

    /**
     * Caller's pairs first, then the fixed request details screen name.
     */
    private fun logEventJoinRequest(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Circle_RequestDetails")
    }

    /**
     * Adds only the caller's pairs; no screen name is added here.
     */
    private fun logEventLogOut(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * The success event is tagged with the profile details screen, unlike the bare log-out helper
     * above.
     */
    private fun logEventLogOutSuccess(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Login and sign-up events share the welcome details screen name.
     */
    private fun logEventLoginOrSignUp(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    /**
     * Shares the welcome details screen name with the sign-up helper.
     */
    private fun logEventLoginSuccess(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    private fun logEventManageUserEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    /**
     * Uses the shared article details constant rather than a literal.
     */
    private fun logEventMarkThread(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * This helper and the action helper below add the same points mall screen name.
     */
    private fun logEventMorePointCenter(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    private fun logEventMorePointCenterAction(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    private fun logEventMyMessageEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Message_MessageDetails")
    }

    /**
     * Adds the same screen name as logEventNotificationSettings below.
     */
    private fun logEventNotificationSetting(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Notification_Settings_Details")
    }

    private fun logEventNotificationSettingEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        // This helper adds an action rather than a screen name; it is written after the caller's
        // pairs, so it follows any "action" key they carry.
        logEvent.property("action", "click notification settings entry")
    }

    private fun logEventNotificationSettings(
        pairs: Array<out Pair<String, Any?>>,
        logEvent: AnalyticsHelper.EventBuilder,
    ) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Notification_Settings_Details")
    }

    /**
     * Shares the welcome details screen name with the other login helpers.
     */
    private fun logEventOpLoginSuccess(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Welcome_WelcomeDetails")
    }

    /**
     * Adds only the caller's pairs; no screen name is added here.
     */
    private fun logEventPostCancelThumbsUp(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * Copy, delete, delete popup, reply success and report all use the shared article details
     * screen name.
     */
    private fun logEventPostCopy(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    private fun logEventPostDelete(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    private fun logEventPostDeletePopup(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * The post edit and reply helpers from here add only the caller's pairs, so any screen name
     * must come from the caller.
     */
    private fun logEventPostEdit(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditAddPic(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditDeletePic(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditHyperLink(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditMention(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditPopup(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditSend(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostEditSendSuccess(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReply(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReplyAddEmoji(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReplyHyperLink(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReplyMention(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReplySend(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostReplySuccess(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    private fun logEventPostReport(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", SCREEN_NAME_ARTICLE_DETAILS)
    }

    /**
     * Report reason and report submit use the comments details screen, not the article details
     * screen used by logEventPostReport.
     */
    private fun logEventPostReportReason(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Post_CommentsDetails")
    }

    private fun logEventPostReportSubmit(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Post_CommentsDetails")
    }

    /**
     * Stick, unstick and thumbs-up add only the caller's pairs.
     */
    private fun logEventPostStick(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostThumbsUp(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    private fun logEventPostUnstick(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
    }

    /**
     * This helper and the profile helpers below all use the profile details screen name.
     */
    private fun logEventPostings(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * The only helper that adds both a screen name and an action.
     */
    private fun logEventPrivacyEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        // Written after the caller's pairs, so this fixed screen name comes after any screen_name
        // key the caller supplied.
        logEvent.property("screen_name", "Profile_ProfileDetails")
        // The fixed action is written after both the caller's pairs and the screen name; with an
        // empty pairs array the event carries only these two properties.
        logEvent.property("action", LOG_ACTION_PRIVACY_ENTRY)
    }

    private fun logEventProfileBannerEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventProfileBannerImpression(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventProfileIconEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventProfileMedalEntry(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    /**
     * Unlike logEventPostStick, the profile variant adds the profile details screen name.
     */
    private fun logEventProfileThreadStick(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventProfileThreadUnstick(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventPublishNewThreads(pairs: Array<out Pair<String, Any?>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { (t, u) ->
            logEvent.property(t, u)
        }
        // Written after the caller's pairs, so a screen_name the caller passed is followed by this
        // fixed one on the builder.
        logEvent.property("screen_name", "ImagesDetails")
        // Written after the caller's pairs and after screen_name, so this fixed action comes last
        // on the builder.
        logEvent.property("action", LOG_ACTION_DELETE_IMAGES)
    }

}
