package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Private helpers that fill in an analytics event builder: each copies the given extra properties,
// then adds the screen name, action, module or button name for one particular event.
class LogEventInterfaceProxy : LogEventInterface {
    /**
     * Caller pairs are copied first and the fixed screen name is set last. If a caller also passes
     * "screen_name", this helper's value is always the later call on the builder, so the order of
     * these two steps decides which one a key-replacing builder keeps.
     */
    private fun logEventAboutAgreement(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        // This is the only fixed property here. With an empty pairs array, the event carries just
        // this screen name.
        logEvent.property("screen_name", "About_AboutDetails")
    }

    /**
     * This adds two fixed properties, screen name and action, both after the caller's pairs.
     * Callers should not rely on their own "screen_name" or "action" surviving, because these
     * calls come later.
     */
    private fun logEventAboutEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
        logEvent.property("action", "click about entry")
    }

    /**
     * The screen name here is a wallpaper screen rather than a community one. Changing it moves
     * these events to a different screen in reports.
     */
    private fun logEventBackToDetailsHomepageClick(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Result")
    }

    /**
     * This helper adds no fixed property. The event holds exactly the caller's pairs, and with an
     * empty array it gets no properties from this helper at all.
     */
    private fun logEventBoost(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * This shares its screen name with the avatar change and the create-submit helpers. Any rename
     * has to be made in all three, or they will report under different screens.
     */
    private fun logEventChangeCircleAttribute(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    private fun logEventChangeCircleAvatar(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    private fun logEventChangeUserStatus(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_ManageUserDetails")
    }

    private fun logEventChatConversation(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Message_MessageDetails")
    }

    /**
     * "ChatDetails" has no prefix, unlike the "Area_Screen" form most helpers use. Keep it as
     * written, since reports match the exact string.
     */
    private fun logEventChatImageSettingsClick(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "ChatDetails")
    }

    /**
     * This uses the same screen name as the image-settings click. The two differ only by the event
     * they are attached to and the caller's pairs.
     */
    private fun logEventChatImageSettingsOperateClick(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "ChatDetails")
    }

    /**
     * Like the other helpers with no fixed property, this passes pairs through unchanged. Any
     * screen or action context must come from the caller.
     */
    private fun logEventCheckIn(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventCheckJoinRequest(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_RequestList")
    }

    private fun logEventCheckUpdates(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventCircleDetailEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Two fixed properties are added after the caller's pairs: a screen name and a module label. A
     * caller-supplied "module" key is followed by this later call.
     */
    private fun logEventCircleImpression(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_MyCircleDetails")
        logEvent.property("module", "My Circle Top Section")
    }

    private fun logEventCircleNotification(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    private fun logEventCircleView(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    private fun logEventClickAppPush(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * This shares its screen name with the top-nav and FAB helpers. Bottom and top navigation
     * clicks are told apart only by the event itself and the caller's pairs.
     */
    private fun logEventClickBottomNav(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
    }

    private fun logEventClickCirclePostNav(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    private fun logEventClickMedal(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventClickMotionPhotosClick(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Design")
    }

    private fun logEventClickPostDetailEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_ArticleDetails")
    }

    private fun logEventClickThreadEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventClickTopNav(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
    }

    private fun logEventClickTopicEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * This is the generic pass-through. It adds nothing fixed, so the caller has to supply every
     * property the event needs.
     */
    private fun logEventCommon(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventCreateCircleEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_MyCircleDetails")
    }

    private fun logEventCreateCircleSubmitSuccess(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CreateDetails")
    }

    /**
     * The button name is fixed to "Go" for every event built here. It is set after the caller's
     * pairs, so a caller cannot pick a different button through pairs if the builder replaces
     * repeated keys.
     */
    private fun logEventEarnRedCoins(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "PointsMallDetails")
        logEvent.property("button_name", "Go")
    }

    /**
     * This uses the same screen as the earn-red-coins helper but adds no button name. The button
     * context, if any, comes only from the caller.
     */
    private fun logEventEarnRedCoinsTasks(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "PointsMallDetails")
    }

    private fun logEventEditCircleEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_CircleDetails")
    }

    private fun logEventEditCommentInsertSticker(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventEditCommentStickerButton(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventEditMyCircles(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Circle_JoinedAllCircleList")
    }

    /**
     * The screen name and action are set after the caller's pairs. The action text is a fixed
     * literal that reports match on exactly.
     */
    private fun logEventEditPersonalInfo(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
        logEvent.property("action", "click edit entry")
    }

    private fun logEventEditProfileOption(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_EditDetails")
    }

    /**
     * This adds an action but no screen name, so the screen must come from the caller's pairs. The
     * action is fixed to "delete images" no matter which edit was made.
     */
    private fun logEventEditThread(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("action", "delete images")
    }

    /**
     * Only the action is fixed here, as "add emojis". The screen name is left entirely to the
     * caller.
     */
    private fun logEventEditThreadStickerButton(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("action", "add emojis")
    }

    /**
     * The screen name and action are fixed and added after the caller's pairs. The action literal
     * must stay exactly "click FAB entry" for existing reports to match.
     */
    private fun logEventFabEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_HomepageDetails")
        logEvent.property("action", "click FAB entry")
    }

    private fun logEventFabSelection(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * This shares its screen name with the motion-photos click helper. Both report under the same
     * wallpaper design screen.
     */
    private fun logEventFoldWatermarkFrameClick(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Wallpaper_Design")
    }

    private fun logEventFollow(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * Followers and following both use the profile screen name. They are distinguished only by the
     * event and the caller's pairs.
     */
    private fun logEventFollowers(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventFollowing(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Profile_ProfileDetails")
    }

    private fun logEventHomepageMiniBannerEntry(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_ExploreDetails")
    }

    /**
     * The impression and the entry click share one screen name. An impression is told apart from a
     * click by the event it is attached to, not by any property set here.
     */
    private fun logEventHomepageMiniBannerImpression(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
        logEvent.property("screen_name", "Homepage_ExploreDetails")
    }

    private fun logEventInsertStickerIntoComment(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    private fun logEventInsertStickerIntoReply(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }

    /**
     * The sticker-insert helpers for comment, reply and thread all add nothing fixed. The target
     * is known only from the event they are used for.
     */
    private fun logEventInsertStickerIntoThread(pairs: Array<out Pair<String, Any>>, logEvent: AnalyticsHelper.EventBuilder) {
        pairs.forEach { pair ->
            logEvent.property(pair.first, pair.second)
        }
    }
}
