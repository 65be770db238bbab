package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Overrides the analytics event methods and forwards each call's parameters to AnalyticsHelper
// under a fixed event name.
public class LogEventInterfaceProxy : LogEventInterface {
    /**
     * Parameter values are typed as "*", so any value type can be passed in. The proxy itself does
     * no conversion and applies no key checks before handing the pairs on.
     */
    override fun logEventSearchNav(vararg otherParams: Pair<String, *>) {
        // Every override follows the same pattern. It passes a fixed event name to
        // AnalyticsHelper.logEvent, and the lambda hands the caller's vararg pairs and the builder
        // to a matching populate function. The event name is a string literal, so a typo here is
        // not caught at compile time. If no pairs are passed, otherParams is an empty array rather
        // than null.
        AnalyticsHelper.logEvent("search_nav") { builder ->
                populateSearchNav(otherParams, builder)
        }
    }

    override fun logEventSearchSearch(vararg otherParams: Pair<String, *>) {
        // For this method the event name is just "search". The method name's repeated "Search" is
        // not part of the logged name.
        AnalyticsHelper.logEvent("search") { builder ->
                populateSearch(otherParams, builder)
        }
    }

    override fun logEventSearchUser(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("search_user") { builder ->
                populateSearchUser(otherParams, builder)
        }
    }

    override fun logEventSearchUserCancel(vararg otherParams: Pair<String, *>) {
        // The cancel event keeps its own name, separate from "search_user", so that searches and
        // cancellations are counted separately.
        AnalyticsHelper.logEvent("search_user_cancel") { builder ->
                populateSearchUserCancel(otherParams, builder)
        }
    }

    override fun logEventSeeOriginalContent(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("see_original_content") { builder ->
                populateSeeOriginalContent(otherParams, builder)
        }
    }

    override fun logEventSelectCircleCategory(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("select_circle_category") { builder ->
                populateSelectCircleCategory(otherParams, builder)
        }
    }

    override fun logEventSelectWatermarkStyleClick(vararg otherParams: Pair<String, *>) {
        // The "Click" suffix in the method name never appears in the event name. This is true for
        // every "...Click" method in this class, so the logged name cannot be derived from the
        // method name mechanically.
        AnalyticsHelper.logEvent("select_watermark_style") { builder ->
                populateSelectWatermarkStyleClick(otherParams, builder)
        }
    }

    override fun logEventSendChatImageClick(vararg otherParams: Pair<String, *>) {
        // The event name is "message_user_image", not a name built from the method name. Renaming
        // either side changes which event existing reports count.
        AnalyticsHelper.logEvent("message_user_image") { builder ->
                populateSendChatImageClick(otherParams, builder)
        }
    }

    override fun logEventSetAsWallpaperClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("set_as_wallpaper") { builder ->
                populateSetAsWallpaperClick(otherParams, builder)
        }
    }

    override fun logEventShareClick(vararg otherParams: Pair<String, *>) {
        // This "share" event is distinct from "share_entry" and "thread_share_entry". Each entry
        // point keeps its own name so that they can be counted apart.
        AnalyticsHelper.logEvent("share") { builder ->
                populateShareClick(otherParams, builder)
        }
    }

    override fun logEventSystemNotification(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("system_notification") { builder ->
                populateSystemNotification(otherParams, builder)
        }
    }

    override fun logEventThreadBannerEnter(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_banner_enter") { builder ->
                populateThreadBannerEnter(otherParams, builder)
        }
    }

    override fun logEventThreadBannerImpression(vararg otherParams: Pair<String, *>) {
        // The impression is logged apart from "thread_banner_enter", so the two can be compared as
        // a rate of views to entries.
        AnalyticsHelper.logEvent("thread_banner_impression") { builder ->
                populateThreadBannerImpression(otherParams, builder)
        }
    }

    override fun logEventThreadCancelThumbsUp(vararg otherParams: Pair<String, *>) {
        // Cancelling a thumbs up is logged as its own event rather than as a negative
        // "thread_thumbs_up". Totals therefore need both events.
        AnalyticsHelper.logEvent("thread_cancel_thumbs_up") { builder ->
                populateThreadCancelThumbsUp(otherParams, builder)
        }
    }

    override fun logEventThreadCompleted(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_completed") { builder ->
                populateThreadCompleted(otherParams, builder)
        }
    }

    override fun logEventThreadDelete(vararg otherParams: Pair<String, *>) {
        // The delete action and the delete popup are logged as two separate events, so the popup
        // can be shown without a delete ever being logged.
        AnalyticsHelper.logEvent("thread_delete") { builder ->
                populateThreadDelete(otherParams, builder)
        }
    }

    override fun logEventThreadDeletePopup(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_delete_popup") { builder ->
                populateThreadDeletePopup(otherParams, builder)
        }
    }

    override fun logEventThreadEditEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_edit_entry") { builder ->
                populateThreadEditEntry(otherParams, builder)
        }
    }

    override fun logEventThreadHide(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_hide") { builder ->
                populateThreadHide(otherParams, builder)
        }
    }

    override fun logEventThreadImpression(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_impression") { builder ->
                populateThreadImpression(otherParams, builder)
        }
    }

    override fun logEventThreadPicDownload(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pic_download") { builder ->
                populateThreadPicDownload(otherParams, builder)
        }
    }

    override fun logEventThreadPicOriginal(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pic_original") { builder ->
                populateThreadPicOriginal(otherParams, builder)
        }
    }

    override fun logEventThreadPicsClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pics_click") { builder ->
                populateThreadPicsClick(otherParams, builder)
        }
    }

    override fun logEventThreadPicsSlide(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pics_slide") { builder ->
                populateThreadPicsSlide(otherParams, builder)
        }
    }

    override fun logEventThreadPinToTop(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_pin_to_top") { builder ->
                populateThreadPinToTop(otherParams, builder)
        }
    }

    override fun logEventThreadPinToTopCancel(vararg otherParams: Pair<String, *>) {
        // Removing a pin is logged under its own name. It does not reuse "thread_pin_to_top" with
        // a flag.
        AnalyticsHelper.logEvent("thread_pin_to_top_cancel") { builder ->
                populateThreadPinToTopCancel(otherParams, builder)
        }
    }

    override fun logEventThreadPoll(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_poll") { builder ->
                populateThreadPoll(otherParams, builder)
        }
    }

    override fun logEventThreadReply(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply") { builder ->
                populateThreadReply(otherParams, builder)
        }
    }

    override fun logEventThreadReplyAddEmoji(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_add_emoji") { builder ->
                populateThreadReplyAddEmoji(otherParams, builder)
        }
    }

    override fun logEventThreadReplyAddPic(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_add_pic") { builder ->
                populateThreadReplyAddPic(otherParams, builder)
        }
    }

    override fun logEventThreadReplyDeletePic(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_delete_pic") { builder ->
                populateThreadReplyDeletePic(otherParams, builder)
        }
    }

    override fun logEventThreadReplyHyperLink(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_hyperlink") { builder ->
                populateThreadReplyHyperLink(otherParams, builder)
        }
    }

    override fun logEventThreadReplyMention(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_mention") { builder ->
                populateThreadReplyMention(otherParams, builder)
        }
    }

    override fun logEventThreadReplyModule(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_module") { builder ->
                populateThreadReplyModule(otherParams, builder)
        }
    }

    override fun logEventThreadReplySend(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_send") { builder ->
                populateThreadReplySend(otherParams, builder)
        }
    }

    override fun logEventThreadReplySort(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_reply_sort") { builder ->
                populateThreadReplySort(otherParams, builder)
        }
    }

    override fun logEventThreadReplySortOption(vararg otherParams: Pair<String, *>) {
        // The sort control and the option picked inside it are logged under two different names.
        AnalyticsHelper.logEvent("thread_reply_sort_option") { builder ->
                populateThreadReplySortOption(otherParams, builder)
        }
    }

    override fun logEventThreadReplySuccess(vararg otherParams: Pair<String, *>) {
        // "thread_reply_send" records the send action and "thread_reply_success" records the
        // completed reply. They are two separate events, and one can occur without the other.
        AnalyticsHelper.logEvent("thread_reply_success") { builder ->
                populateThreadReplySuccess(otherParams, builder)
        }
    }

    override fun logEventThreadReport(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_report") { builder ->
                populateThreadReport(otherParams, builder)
        }
    }

    override fun logEventThreadReportReason(vararg otherParams: Pair<String, *>) {
        // Reporting a thread is split into three steps: the entry, the chosen reason and the
        // submission. Each step uses its own name, so drop-off between steps can be seen.
        AnalyticsHelper.logEvent("thread_report_reason") { builder ->
                populateThreadReportReason(otherParams, builder)
        }
    }

    override fun logEventThreadReportSubmit(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_report_submit") { builder ->
                populateThreadReportSubmit(otherParams, builder)
        }
    }

    override fun logEventThreadShareEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_share_entry") { builder ->
                populateThreadShareEntry(otherParams, builder)
        }
    }

    override fun logEventThreadThumbsUp(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_thumbs_up") { builder ->
                populateThreadThumbsUp(otherParams, builder)
        }
    }

    override fun logEventThreadVideoPlay(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_video_play") { builder ->
                populateThreadVideoPlay(otherParams, builder)
        }
    }

    override fun logEventThreadView(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("thread_view") { builder ->
                populateThreadView(otherParams, builder)
        }
    }

    override fun logEventUnMarkThread(vararg otherParams: Pair<String, *>) {
        // An unmark is logged as a standalone event, which pairs with marking a thread elsewhere.
        AnalyticsHelper.logEvent("unmark_thread") { builder ->
                populateUnMarkThread(otherParams, builder)
        }
    }

    override fun logEventUnfoldWatermarkFrameClick(vararg otherParams: Pair<String, *>) {
        // The event name string is sent exactly as written here. Any report that filters on this
        // event matches this spelling, so changing a single letter starts a separate event series.
        AnalyticsHelper.logEvent("unfold_watemark_frame") { builder ->
                populateUnfoldWatermarkFrameClick(otherParams, builder)
        }
    }

    override fun logEventUnfollow(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("unfollow") { builder ->
                populateUnfollow(otherParams, builder)
        }
    }

    override fun logEventUpdateApp(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("update_app") { builder ->
                populateUpdateApp(otherParams, builder)
        }
    }

    override fun logEventUserHomepageEntry(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("user_homepage_entry") { builder ->
                populateUserHomepageEntry(otherParams, builder)
        }
    }

    override fun logEventUserSettingsChooseClick(vararg otherParams: Pair<String, *>) {
        // Opening the user settings entry and making a choice inside it are logged under different
        // names.
        AnalyticsHelper.logEvent("user_settings_choose") { builder ->
                populateUserSettingsChooseClick(otherParams, builder)
        }
    }

    override fun logEventUserSettingsEntryClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("user_settings_entry") { builder ->
                populateUserSettingsEntryClick(otherParams, builder)
        }
    }

    override fun logEventViewAllCircles(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_all_circles") { builder ->
                populateViewAllCircles(otherParams, builder)
        }
    }

    override fun logEventViewAllTopics(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_all_topics") { builder ->
                populateViewAllTopics(otherParams, builder)
        }
    }

    override fun logEventViewMyCircles(vararg otherParams: Pair<String, *>) {
        // This logs under "my_joined_circle_entry" rather than a "view_my_circles" form. Keep the
        // string as it is so that earlier data stays comparable.
        AnalyticsHelper.logEvent("my_joined_circle_entry") { builder ->
                populateViewMyCircles(otherParams, builder)
        }
    }

    override fun logEventViewMyMedals(vararg otherParams: Pair<String, *>) {
        // The event name is the same as the method name without its "logEvent" prefix, put in
        // snake case.
        AnalyticsHelper.logEvent("view_my_medals") { builder ->
                populateViewMyMedals(otherParams, builder)
        }
    }

    override fun logEventViewSettings(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("view_settings") { builder ->
                populateViewSettings(otherParams, builder)
        }
    }

    override fun logEventWallpaperAddPicClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("wallpaper_add_pic") { builder ->
                populateWallpaperAddPicClick(otherParams, builder)
        }
    }

    override fun logEventWallpaperBannerImpressionClick(vararg otherParams: Pair<String, *>) {
        // The method name ends in "Click", but the event it logs is an impression. The event name
        // in the string is what gets recorded.
        AnalyticsHelper.logEvent("wallpaper_banner_impression") { builder ->
                populateWallpaperBannerImpressionClick(otherParams, builder)
        }
    }

    override fun logEventWallpaperMakingClick(vararg otherParams: Pair<String, *>) {
        AnalyticsHelper.logEvent("wallpaper_making") { builder ->
                populateWallpaperMakingClick(otherParams, builder)
        }
    }

    override fun logEventWallpaperMakingSubmitClick(vararg otherParams: Pair<String, *>) {
        // Starting wallpaper making and submitting it are logged as two separate events.
        AnalyticsHelper.logEvent("wallpaper_making_submit") { builder ->
                populateWallpaperMakingSubmitClick(otherParams, builder)
        }
    }

    override fun logEventWallpaperSavePosterClick(vararg otherParams: Pair<String, *>) {
        // The event name has no wallpaper prefix. Changing the string would put this event under a
        // different name from the data already recorded.
        AnalyticsHelper.logEvent("save_poster") { builder ->
                populateWallpaperSavePosterClick(otherParams, builder)
        }
    }

    override fun logEventWallpaperShareEntryClick(vararg otherParams: Pair<String, *>) {
        // This shares the generic-looking name "share_entry" even though the method is
        // wallpaper-specific. Do not reuse "share_entry" for another share entry point, or the two
        // sources would merge into one count.
        AnalyticsHelper.logEvent("share_entry") { builder ->
                populateWallpaperShareEntryClick(otherParams, builder)
        }
    }
}
