package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Private helpers that copy the given pairs onto an analytics event builder and, for some
// events, add a fixed property such as the screen name.
class LogEventInterfaceProxy : LogEventInterface {

    /**
     * Pairs are copied in array order. Duplicate keys are passed to the builder as they are, and
     * null values are passed on as null without any filtering. An empty array leaves the builder
     * untouched.
     */
    private fun logEventPublishNewThreadsCircleEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventPublishNewThreadsCircleSelect(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventPublishNewThreadsKeepDraft(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    /**
     * This is the only helper that adds a fixed "action" property instead of "screen_name". An
     * empty pairs array still yields an event carrying action=publish.
     */
    private fun logEventPublishNewThreadsPublish(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // "action" is set after the caller's pairs, so a caller pair also named "action" is
            // set first. Which value the event keeps then depends on how EventBuilder.property
            // handles a repeated key. Keep this line after the loop if the fixed value should be
            // applied last.
            property("action", "publish")
        }
    }
    private fun logEventPublishNewThreadsSuccess(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * The draft popup helpers only copy pairs. The popup's identity has to be passed in by the
     * caller.
     */
    private fun logEventPublisherDraftPopupClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventPublisherDraftPopupImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventPublisherTopicClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventPublisherTopicPopupImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventQuickFunctionEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    /**
     * The builder is changed in place and the value of apply is discarded, so the caller has to
     * keep using the same builder instance it passed in.
     */
    private fun logEventQuitApp(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // The screen name is added after the caller's pairs, so it comes after any
            // caller-supplied "screen_name". Moving it above the loop would reverse that order.
            // With an empty pairs array, this is the only property set.
            property("screen_name", "Homepage_HomepageDetails")
        }

    }

    private fun logEventQuitCircle(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // The screen name is fixed for this event. Callers can't pick another one except
            // through a pair with the same key, which is set before this line.
            property("screen_name", "Circle_CircleDetails")
        }
    }

    private fun logEventQuitCircleConfirm(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventQuitWallpaperAddPicClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is the same screen name as logEventSelectWatermarkStyleClick, so both events
            // are reported under one screen.
            property("screen_name", "Wallpaper_Design")
        }
    }

    private fun logEventReceiveAppPush(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventRecommendEventClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // The click and impression helpers for recommended events share this screen name.
            // Change both if the screen is renamed.
            property("screen_name", "Search_SearchDetails")
        }
    }

    private fun logEventRecommendEventImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }

    private fun logEventRecommendedArticleClose(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is shared with logEventRecommendedArticleSlide. logEventRecommendedArticleEntry
            // and logEventRecommendedArticleImpression add no screen name, so callers must supply
            // one in the pairs if it is needed.
            property("screen_name", "Homepage_ExploreDetails")
        }
    }

    private fun logEventRecommendedArticleEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventRecommendedArticleImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventRecommendedArticleSlide(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Homepage_ExploreDetails")
        }
    }

    private fun logEventRelatedSearchesClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This screen name is shared by the related-searches, search-card and search-nav
            // helpers.
            property("screen_name", "Search_SearchResult")
        }
    }

    private fun logEventRelatedSearchesImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }

    private fun logEventRichEditorPublishNewThreads(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventSaveCircleInfo(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // Creating a circle and editing one are reported under different screen names; see
            // logEventSaveCircleInfoModification.
            property("screen_name", "Circle_CreateDetails")
        }
    }

    private fun logEventSaveCircleInfoModification(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_EditDetails")
        }
    }

    private fun logEventSaveProfileInfo(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // Saving and cancelling a profile edit both report this screen name.
            property("screen_name", "Profile_EditDetails")
        }
    }
    private fun logEventSaveProfileInfoCancel(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Profile_EditDetails")
        }
    }
    private fun logEventSearchBannerEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // The search banner events use the search details screen, while search card events use
            // the search result screen.
            property("screen_name", "Search_SearchDetails")
        }
    }
    private fun logEventSearchBannerImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchDetails")
        }
    }
    private fun logEventSearchCardEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }
    private fun logEventSearchCardImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }

    private fun logEventSearchEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // The search entry is reported from the homepage screen, not from a search screen.
            // logEventQuitApp uses the same name.
            property("screen_name", "Homepage_HomepageDetails")
        }
    }
    private fun logEventSearchNav(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Search_SearchResult")
        }
    }
    /**
     * No screen name or other property is added here; the event carries only the caller's pairs.
     */
    private fun logEventSearchSearch(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    private fun logEventSearchUser(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // Searching users and cancelling that search share this screen name.
            property("screen_name", "Circle_ManageUserDetails")
        }
    }
    private fun logEventSearchUserCancel(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ManageUserDetails")
        }
    }
    private fun logEventSeeOriginalContent(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This screen name is also used by the thread delete, delete-popup and edit-entry
            // helpers.
            property("screen_name", "Circle_ArticleDetails")
        }
    }
    private fun logEventSelectCircleCategory(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is the only helper that reports the discover screen.
            property("screen_name", "Discover_DiscoverDetails")
        }
    }
    private fun logEventSelectWatermarkStyleClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Wallpaper_Design")
        }
    }
    private fun logEventSendChatImageClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // Unlike the other screen names, this one has no section prefix before an underscore.
            property("screen_name", "ChatDetails")
        }
    }

    private fun logEventSetAsWallpaperClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is the only helper that reports the wallpaper result screen. Other wallpaper
            // events use the design screen.
            property("screen_name", "Wallpaper_Result")
        }
    }

    /**
     * The share event adds nothing fixed, so one helper serves every screen. The caller decides
     * what is recorded.
     */
    private fun logEventShareClick(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }
    private fun logEventSystemNotification(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is the only helper that reports the message details screen.
            property("screen_name", "Message_MessageDetails")
        }
    }

    /**
     * The thread banner and thumbs-up helpers add nothing fixed, so screen context must come from
     * the caller's pairs.
     */
    private fun logEventThreadBannerEnter(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventThreadBannerImpression(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }

    private fun logEventThreadCancelThumbsUp(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
        }
    }


    private fun logEventThreadCompleted(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            // This is the only helper that reports the post details screen. Other thread events
            // use the circle article screen or none at all.
            property("screen_name", "Post_PostDetails")
        }
    }

    private fun logEventThreadDelete(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }
    private fun logEventThreadDeletePopup(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }

    private fun logEventThreadEditEntry(pairs: Array<Pair<String, Any?>>, builder: AnalyticsHelper.EventBuilder)
    {
        builder.apply {
            pairs.forEach{
                property(it.first,it.second)
            }
            property("screen_name", "Circle_ArticleDetails")
        }
    }

}
