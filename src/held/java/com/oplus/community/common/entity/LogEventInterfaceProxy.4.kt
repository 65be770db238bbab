package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

/**
 * Each override passes its event name to AnalyticsHelper.logEvent and fills the builder through a
 * private helper. Most helpers first copy every caller pair onto the builder in order, then add
 * fixed screen-level keys.
 */
class LogEventInterfaceProxy : LogEventInterface {

    private fun threadHideProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // An empty pairs array skips this loop, so only the fixed screen_name is sent. Pairs are
        // applied in the order the caller gave them.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // The fixed screen_name is added after the caller pairs. A caller that also sends
        // "screen_name" therefore produces two property calls for that key, and the fixed value is
        // always the second. Moving this line above the loop reverses that order.
        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadImpressionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // The screen_name here is "Homepage_MyCircleDetails", not the article-details screen that
        // most thread events use.
        builder.property("screen_name", "Homepage_MyCircleDetails")
    }

    private fun threadPicDownloadProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // The download, original, and slide picture events all share the "ImagesDetails" screen.
        builder.property("screen_name", "ImagesDetails")
    }

    private fun threadPicOriginalProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "ImagesDetails")
    }

    private fun threadPicsClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen_name. Whatever screen context
        // the event carries must come from the caller's pairs.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadPicsSlideProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "ImagesDetails")
    }

    private fun threadPinToTopProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadPinToTopCancelProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadPollProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReplyProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
        // This event is the only one here that gets a fixed entry_position along with screen_name.
        // Both are added after the caller pairs, so they follow the same ordering rule as
        // screen_name.
        builder.property("entry_position", "PostDetailQuickLikeBar")
    }

    private fun threadReplyAddEmojiProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplyAddPicProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplyDeletePicProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplyHyperLinkProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplyMentionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplyModuleProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReplySendProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, so the caller decides every property.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadReplySortProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // This reply-sort event uses "Post_PostDetails", whereas the sort-option event uses
        // "Circle_ArticleDetails".
        builder.property("screen_name", "Post_PostDetails")
    }

    private fun threadReplySortOptionProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReplySuccessProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReportProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReportReasonProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadReportSubmitProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadShareEntryProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadThumbsUpProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun threadVideoPlayProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun threadViewProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun unMarkThreadProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Circle_ArticleDetails")
    }

    private fun unfoldWatermarkFrameClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // This event uses "Wallpaper_Design", the same screen as the making-submit event.
        builder.property("screen_name", "Wallpaper_Design")
    }

    private fun unfollowProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun updateAppProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Profile_ProfileDetails")
    }

    private fun userHomepageEntryProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun userSettingsChooseClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "MessageManagement")
    }

    private fun userSettingsEntryClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Settings")
    }

    private fun viewAllCirclesProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Discover_DiscoverDetails")
    }

    private fun viewAllTopicsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun viewMyCirclesProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Homepage_MyCircleDetails")
    }


    private fun viewMyMedalsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        // Only the caller pairs are sent here, with no fixed screen key.
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
    }

    private fun viewSettingsProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        builder.property("screen_name", "Profile_ProfileDetails")
        // A fixed "action" value is added after the caller pairs and after screen_name. A
        // caller-supplied "action" is sent before this value.
        builder.property("action", "click settings entry")
    }

    private fun wallpaperAddPicClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        // The screen_name is added after the caller pairs, the same as in the other helpers.
        builder.property("screen_name", "Gallery_Activity")
    }

    private fun wallpaperBannerImpressionClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Home")
    }

    private fun wallpaperMakingClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Home")
    }

    private fun wallpaperMakingSubmitClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Design")
    }

    private fun wallpaperSavePosterClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }

        // The save-poster and share-entry events both use "Wallpaper_Result".
        builder.property("screen_name", "Wallpaper_Result")
    }

    private fun wallpaperShareEntryClickProperties(
        pairs: Array<out Pair<String, Any?>>,
        builder: AnalyticsHelper.EventBuilder
    ) {
        pairs.forEach { (key, value) ->
            builder.property(key, value)
        }
        builder.property("screen_name", "Wallpaper_Result")
    }

    override fun logEventAboutAgreement(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("about_agreement") {
            // Inside the logEvent lambda, `this` is the EventBuilder, so the helper writes
            // straight onto the builder for this event. The vararg arrives as Array<out
            // Pair<String, Any>>. The helper accepts it as Array<out Pair<String, Any?>> because
            // the `out` projection lets a non-null pair stand in for a nullable one.
            aboutAgreementProperties(otherParams, this)
        }
    }

    override fun logEventAboutEntry(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("about_entry") {
            aboutEntryProperties(otherParams, this)
        }
    }

    override fun logEventBackToDetailsHomepageClick(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("back_to_details_homepage") {
            backToDetailsHomepageClickProperties(otherParams, this)
        }
    }

    override fun logEventBoost(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("boost") {
            boostProperties(otherParams, this)
        }
    }

    override fun logEventChangeCircleAttribute(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("change_circle_attribute") {
            changeCircleAttributeProperties(otherParams, this)
        }
    }

    override fun logEventChangeCircleAvatar(vararg otherParams: Pair<String, Any>) {
        AnalyticsHelper.logEvent("change_circle_avatar") {
            changeCircleAvatarProperties(otherParams, this)
        }
    }
}
