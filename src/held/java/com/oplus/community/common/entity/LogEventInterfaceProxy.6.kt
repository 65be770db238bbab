package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Forwards named analytics events with their extra parameters to AnalyticsHelper.
class LogEventInterfaceProxy : LogEventInterface {

    /**
     * Each method follows one pattern: a fixed event name goes to AnalyticsHelper.logEvent, and
     * inside the lambda the matching build function receives the caller's pairs and the lambda
     * receiver, passed as this, to fill in the event's fields. With no arguments, otherParams is
     * an empty array, and the builder still runs.
     */
    override fun logEventPostDeletePopup(vararg otherParams: Pair<String, Any?>) {
        // Here this is the lambda receiver supplied by AnalyticsHelper.logEvent, not the proxy;
        // moving the builder call outside the lambda would change what it receives.
        AnalyticsHelper.logEvent("post_delete_popup") {
            buildPostDeletePopupEvent(otherParams, this)
        }
    }

    override fun logEventPostEdit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit") {
            buildPostEditEvent(otherParams, this)
        }
    }

    override fun logEventPostEditAddPic(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_add_pic") {
            buildPostEditAddPicEvent(otherParams, this)
        }
    }

    override fun logEventPostEditDeletePic(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_delete_pic") {
            buildPostEditDeletePicEvent(otherParams, this)
        }
    }

    override fun logEventPostEditHyperLink(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_hyperlink") {
            buildPostEditHyperLinkEvent(otherParams, this)
        }
    }

    override fun logEventPostEditMention(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_mention") {
            buildPostEditMentionEvent(otherParams, this)
        }
    }

    override fun logEventPostEditPopup(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_popup") {
            buildPostEditPopupEvent(otherParams, this)
        }
    }

    override fun logEventPostEditSend(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_send") {
            buildPostEditSendEvent(otherParams, this)
        }
    }

    /**
     * "post_edit_send_success" should be logged after "post_edit_send" for the same edit; this
     * class does not enforce that order, so callers must.
     */
    override fun logEventPostEditSendSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_send_success") {
            buildPostEditSendSuccessEvent(otherParams, this)
        }
    }

    override fun logEventPostReply(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply") {
            buildPostReplyEvent(otherParams, this)
        }
    }

    override fun logEventPostReplyAddEmoji(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_add_emoji") {
            buildPostReplyAddEmojiEvent(otherParams, this)
        }
    }

    override fun logEventPostReplyHyperLink(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_hyperlink") {
            buildPostReplyHyperLinkEvent(otherParams, this)
        }
    }

    override fun logEventPostReplyMention(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_mention") {
            buildPostReplyMentionEvent(otherParams, this)
        }
    }

    override fun logEventPostReplySend(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_send") {
            buildPostReplySendEvent(otherParams, this)
        }
    }

    /**
     * The name is "post_reply_success", whereas the edit flow uses "post_edit_send_success"; the
     * two success events do not share a naming pattern.
     */
    override fun logEventPostReplySuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_success") {
            buildPostReplySuccessEvent(otherParams, this)
        }
    }

    override fun logEventPostReport(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report") {
            buildPostReportEvent(otherParams, this)
        }
    }

    override fun logEventPostReportReason(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report_reason") {
            buildPostReportReasonEvent(otherParams, this)
        }
    }

    /**
     * "post_report_submit" closes the report flow that starts with "post_report" and
     * "post_report_reason"; this proxy keeps no state between these calls.
     */
    override fun logEventPostReportSubmit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_report_submit") {
            buildPostReportSubmitEvent(otherParams, this)
        }
    }

    override fun logEventPostStick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_stick") {
            buildPostStickEvent(otherParams, this)
        }
    }

    override fun logEventPostThumbsUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_thumbs_up") {
            buildPostThumbsUpEvent(otherParams, this)
        }
    }

    override fun logEventPostUnstick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_unstick") {
            buildPostUnstickEvent(otherParams, this)
        }
    }

    /**
     * The event name "postings" has no underscore and no suffix, unlike the other names here.
     */
    override fun logEventPostings(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("postings") {
            buildPostingsEvent(otherParams, this)
        }
    }

    override fun logEventPrivacyEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("privacy_entry") {
            buildPrivacyEntryEvent(otherParams, this)
        }
    }

    override fun logEventProfileBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_banner_entry") {
            buildProfileBannerEntryEvent(otherParams, this)
        }
    }

    override fun logEventProfileBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_banner_impression") {
            buildProfileBannerImpressionEvent(otherParams, this)
        }
    }

    override fun logEventProfileIconEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_icon_entry") {
            buildProfileIconEntryEvent(otherParams, this)
        }
    }

    override fun logEventProfileMedalEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_medal_entry") {
            buildProfileMedalEntryEvent(otherParams, this)
        }
    }

    override fun logEventProfileThreadStick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_thread_stick") {
            buildProfileThreadStickEvent(otherParams, this)
        }
    }

    override fun logEventProfileThreadUnstick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("profile_thread_unstick") {
            buildProfileThreadUnstickEvent(otherParams, this)
        }
    }

    /**
     * Shares the event name "publish_new_threads" with logEventRichEditorPublishNewThreads;
     * renaming either string splits or merges the reported counts.
     */
    override fun logEventPublishNewThreads(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads") {
            buildPublishNewThreadsEvent(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_circle_entry") {
            buildPublishNewThreadsCircleEntryEvent(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsCircleSelect(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_circle_select") {
            buildPublishNewThreadsCircleSelectEvent(otherParams, this)
        }
    }

    /**
     * Part of the publish_new_threads_* family, where each step is a separate event name and
     * carries only the pairs that the caller passes in.
     */
    override fun logEventPublishNewThreadsKeepDraft(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_keep_draft") {
            buildPublishNewThreadsKeepDraftEvent(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsPublish(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_publish") {
            buildPublishNewThreadsPublishEvent(otherParams, this)
        }
    }

    override fun logEventPublishNewThreadsSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_success") {
            buildPublishNewThreadsSuccessEvent(otherParams, this)
        }
    }

    /**
     * The wire name "draft_popup_click" drops the "publisher" prefix that the method and builder
     * names carry, so searching by method name will not find these events in the analytics data.
     */
    override fun logEventPublisherDraftPopupClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("draft_popup_click") {
            buildPublisherDraftPopupClickEvent(otherParams, this)
        }
    }

    /**
     * As with the click event, the logged name is "draft_popup_impression", without the
     * "publisher" prefix used in the method name.
     */
    override fun logEventPublisherDraftPopupImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("draft_popup_impression") {
            buildPublisherDraftPopupImpressionEvent(otherParams, this)
        }
    }

    /**
     * Logged as "topic_click", not with a "publisher" prefix; dashboards keyed on the event string
     * depend on this exact text.
     */
    override fun logEventPublisherTopicClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("topic_click") {
            buildPublisherTopicClickEvent(otherParams, this)
        }
    }

    /**
     * Logged as "topic_popup_impression"; the method name and the event string differ in the same
     * way as the other publisher methods.
     */
    override fun logEventPublisherTopicPopupImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("topic_popup_impression") {
            buildPublisherTopicPopupImpressionEvent(otherParams, this)
        }
    }

    override fun logEventQuickFunctionEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quick_function_entry") {
            buildQuickFunctionEntryEvent(otherParams, this)
        }
    }

    override fun logEventQuitApp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_app") {
            buildQuitAppEvent(otherParams, this)
        }
    }

    override fun logEventQuitCircle(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_circle") {
            buildQuitCircleEvent(otherParams, this)
        }
    }

    override fun logEventQuitCircleConfirm(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_circle_confirm") {
            buildQuitCircleConfirmEvent(otherParams, this)
        }
    }

    /**
     * The method name ends in "Click" but the logged name is "quit_wallpaper_add_pic", without a
     * click suffix.
     */
    override fun logEventQuitWallpaperAddPicClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("quit_wallpaper_add_pic") {
            buildQuitWallpaperAddPicClickEvent(otherParams, this)
        }
    }

    override fun logEventReceiveAppPush(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("receive_app_push") {
            buildReceiveAppPushEvent(otherParams, this)
        }
    }

    /**
     * The method says "recommend event" but the logged name is "searchpage_banner_click"; the
     * string, not the method name, is what reaches AnalyticsHelper.
     */
    override fun logEventRecommendEventClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("searchpage_banner_click") {
            buildRecommendEventClickEvent(otherParams, this)
        }
    }

    /**
     * Logged as "searchpage_banner_impression", which does not match the method name; keep it
     * paired with the click event above.
     */
    override fun logEventRecommendEventImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("searchpage_banner_impression") {
            buildRecommendEventImpressionEvent(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleClose(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_close") {
            buildRecommendedArticleCloseEvent(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_entry") {
            buildRecommendedArticleEntryEvent(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_impression") {
            buildRecommendedArticleImpressionEvent(otherParams, this)
        }
    }

    override fun logEventRecommendedArticleSlide(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("recommended_article_slide") {
            buildRecommendedArticleSlideEvent(otherParams, this)
        }
    }

    /**
     * The method says "related searches" but the event is sent as "searchresult_banner_click".
     */
    override fun logEventRelatedSearchesClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("searchresult_banner_click") {
            buildRelatedSearchesClickEvent(otherParams, this)
        }
    }

    /**
     * Sent as "searchresult_banner_impression", the impression counterpart of the click event
     * above.
     */
    override fun logEventRelatedSearchesImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("searchresult_banner_impression") {
            buildRelatedSearchesImpressionEvent(otherParams, this)
        }
    }

    /**
     * This sends the same event name, "publish_new_threads", as logEventPublishNewThreads, so the
     * two cannot be told apart by name alone; only the fields set by
     * buildRichEditorPublishNewThreadsEvent can separate them.
     */
    override fun logEventRichEditorPublishNewThreads(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads") {
            buildRichEditorPublishNewThreadsEvent(otherParams, this)
        }
    }

    override fun logEventSaveCircleInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_circle_info") {
            buildSaveCircleInfoEvent(otherParams, this)
        }
    }

    /**
     * "save_circle_info_modification" is a separate event from "save_circle_info"; each has its
     * own builder.
     */
    override fun logEventSaveCircleInfoModification(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_circle_info_modification") {
            buildSaveCircleInfoModificationEvent(otherParams, this)
        }
    }

    override fun logEventSaveProfileInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_profile_info") {
            buildSaveProfileInfoEvent(otherParams, this)
        }
    }

    /**
     * Logged as "save_profile_info_cancel", a separate event from "save_profile_info", not a field
     * on that event.
     */
    override fun logEventSaveProfileInfoCancel(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("save_profile_info_cancel") {
            buildSaveProfileInfoCancelEvent(otherParams, this)
        }
    }

    override fun logEventSearchBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_banner_entry") {
            buildSearchBannerEntryEvent(otherParams, this)
        }
    }

    override fun logEventSearchBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_banner_impression") {
            buildSearchBannerImpressionEvent(otherParams, this)
        }
    }

    override fun logEventSearchCardEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_card_entry") {
            buildSearchCardEntryEvent(otherParams, this)
        }
    }

    override fun logEventSearchCardImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_card_impression") {
            buildSearchCardImpressionEvent(otherParams, this)
        }
    }

    override fun logEventSearchEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("search_entry") {
            buildSearchEntryEvent(otherParams, this)
        }
    }
}
