package com.oplus.community.common.entity

import com.oplus.community.analytics.AnalyticsHelper

// Each override sends one named analytics event; the builder is filled by a helper that also
// receives the caller's extra pairs.
class LogEventInterfaceProxy : LogEventInterface {
    /**
     * Each override follows one pattern. A fixed event name goes to AnalyticsHelper.logEvent, and
     * a dedicated helper receives the caller's vararg pairs together with the builder. The pairs
     * are passed to the helper as an array, and an empty call passes an empty array, which this
     * class does not check.
     */
    override fun logEventChangeUserStatus(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("change_user_status") { builder ->
            logEventChangeUserStatusLambda76(otherParams, builder)
        }
    }

    override fun logEventChatConversation(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("chat_conversation") { builder ->
            logEventChatConversationLambda25(otherParams, builder)
        }
    }

    /**
     * The event name "message_user_setting" does not follow the method name. Callers choose this
     * method, while readers of the analytics see only the string.
     */
    override fun logEventChatImageSettingsClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("message_user_setting") { builder ->
            logEventChatImageSettingsClickLambda196(otherParams, builder)
        }
    }

    /**
     * Sends "message_user_image_operate", the operate-step companion to "message_user_setting"
     * sent by logEventChatImageSettingsClick.
     */
    override fun logEventChatImageSettingsOperateClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("message_user_image_operate") { builder ->
            logEventChatImageSettingsOperateClickLambda195(otherParams, builder)
        }
    }

    override fun logEventCheckIn(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_in") { builder ->
            logEventCheckInLambda20(otherParams, builder)
        }
    }

    override fun logEventCheckJoinRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_join_request") { builder ->
            logEventCheckJoinRequestLambda134(otherParams, builder)
        }
    }

    override fun logEventCheckUpdates(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("check_updates") { builder ->
            logEventCheckUpdatesLambda71(otherParams, builder)
        }
    }

    /**
     * "circle_detail_entry", "circle_impression" and "circle_view" are three independent events.
     * An impression is recorded apart from a view or an entry.
     */
    override fun logEventCircleDetailEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_detail_entry") { builder ->
            logEventCircleDetailEntryLambda45(otherParams, builder)
        }
    }

    override fun logEventCircleImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_impression") { builder ->
            logEventCircleImpressionLambda47(otherParams, builder)
        }
    }

    override fun logEventCircleNotification(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_notification") { builder ->
            logEventCircleNotificationLambda130(otherParams, builder)
        }
    }

    override fun logEventCircleView(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("circle_view") { builder ->
            logEventCircleViewLambda73(otherParams, builder)
        }
    }

    override fun logEventClickAppPush(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_app_push") { builder ->
            logEventClickAppPushLambda6(otherParams, builder)
        }
    }

    override fun logEventClickBottomNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_bottom_nav") { builder ->
            logEventClickBottomNavLambda9(otherParams, builder)
        }
    }

    override fun logEventClickCirclePostNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_circle_post_nav") { builder ->
            logEventClickCirclePostNavLambda131(otherParams, builder)
        }
    }

    override fun logEventClickMedal(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_medal") { builder ->
            logEventClickMedalLambda21(otherParams, builder)
        }
    }

    /**
     * The method is named for motion photos, but the event it sends is "click_live_photos".
     * Whoever reads the analytics sees only the event string, not the method name.
     */
    override fun logEventClickMotionPhotosClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_live_photos") { builder ->
            logEventClickMotionPhotosClickLambda186(otherParams, builder)
        }
    }

    /**
     * "click_post_detail_entry" and "click_thread_entry" are separate events, even though both
     * record opening content.
     */
    override fun logEventClickPostDetailEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_post_detail_entry") { builder ->
            logEventClickPostDetailEntryLambda121(otherParams, builder)
        }
    }

    override fun logEventClickThreadEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_thread_entry") { builder ->
            logEventClickThreadEntryLambda72(otherParams, builder)
        }
    }

    override fun logEventClickTopNav(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_top_nav") { builder ->
            logEventClickTopNavLambda124(otherParams, builder)
        }
    }

    override fun logEventClickTopicEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("click_topic_entry") { builder ->
            logEventClickTopicEntryLambda50(otherParams, builder)
        }
    }

    /**
     * The only method whose event name comes from the caller, so the name is passed to
     * AnalyticsHelper unchanged. Whatever string is given becomes the event, and an empty or
     * misspelled name is not caught here.
     */
    override fun logEventCommon(eventName: String, vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent(eventName) { builder ->
            logEventCommonLambda0(otherParams, builder)
        }
    }

    override fun logEventCreateCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("create_circle_entry") { builder ->
            logEventCreateCircleEntryLambda103(otherParams, builder)
        }
    }

    /**
     * "create_circle_submit_success" is separate from "create_circle_entry". One tracks entering
     * the flow and the other tracks a successful submit.
     */
    override fun logEventCreateCircleSubmitSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("create_circle_submit_success") { builder ->
            logEventCreateCircleSubmitSuccessLambda144(otherParams, builder)
        }
    }

    /**
     * The event string uses "redcoins" as one lowercase word. It must be kept exactly as written
     * to match existing event records.
     */
    override fun logEventEarnRedCoins(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("earn_redcoins") { builder ->
            logEventEarnRedCoinsLambda16(otherParams, builder)
        }
    }

    override fun logEventEarnRedCoinsTasks(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("earn_redcoins_tasks") { builder ->
            logEventEarnRedCoinsTasksLambda19(otherParams, builder)
        }
    }

    override fun logEventEditCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_circle_entry") { builder ->
            logEventEditCircleEntryLambda128(otherParams, builder)
        }
    }

    /**
     * Sticker methods send event names that use "emoji" rather than "sticker". This one reports
     * the pick inside the post editor as "post_edit_select_emoji".
     */
    override fun logEventEditCommentInsertSticker(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_select_emoji") { builder ->
            logEventEditCommentInsertStickerLambda173(otherParams, builder)
        }
    }

    /**
     * Pairs with logEventEditCommentInsertSticker. This event records opening the picker as
     * "post_edit_add_emoji", and the insert is logged separately.
     */
    override fun logEventEditCommentStickerButton(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_edit_add_emoji") { builder ->
            logEventEditCommentStickerButtonLambda172(otherParams, builder)
        }
    }

    override fun logEventEditMyCircles(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_my_circles") { builder ->
            logEventEditMyCirclesLambda126(otherParams, builder)
        }
    }

    override fun logEventEditPersonalInfo(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_personal_info") { builder ->
            logEventEditPersonalInfoLambda70(otherParams, builder)
        }
    }

    override fun logEventEditProfileOption(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_profile_option") { builder ->
            logEventEditProfileOptionLambda67(otherParams, builder)
        }
    }

    /**
     * Sends "edit_thread", the same name as logEventEditThreadStickerButton. Both methods feed one
     * event, so a change to this name also separates it from the sticker-button records.
     */
    override fun logEventEditThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread") { builder ->
            logEventEditThreadLambda44(otherParams, builder)
        }
    }

    /**
     * Sends "edit_thread", the same name as logEventEditThread. Sticker-button taps are told apart
     * from other thread edits only by what logEventEditThreadStickerButtonLambda167 adds to the
     * builder.
     */
    override fun logEventEditThreadStickerButton(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread") { builder ->
            logEventEditThreadStickerButtonLambda167(otherParams, builder)
        }
    }

    /**
     * This name starts with uppercase "FAB", unlike most names here, and the next method uses
     * "FAB_Selection" with a capital S. Names are passed through as written, so changing the case
     * produces different event names.
     */
    override fun logEventFabEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("FAB_entry") { builder ->
            logEventFabEntryLambda8(otherParams, builder)
        }
    }

    override fun logEventFabSelection(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("FAB_Selection") { builder ->
            logEventFabSelectionLambda49(otherParams, builder)
        }
    }

    /**
     * The event string is sent exactly as written. Any change to its spelling creates a new event
     * name rather than continuing the existing one.
     */
    override fun logEventFoldWatermarkFrameClick(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("fold_watemark_frame") { builder ->
            logEventFoldWatermarkFrameClickLambda184(otherParams, builder)
        }
    }

    override fun logEventFollow(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("follow") { builder ->
            logEventFollowLambda28(otherParams, builder)
        }
    }

    override fun logEventFollowers(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("followers") { builder ->
            logEventFollowersLambda64(otherParams, builder)
        }
    }

    override fun logEventFollowing(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("following") { builder ->
            logEventFollowingLambda65(otherParams, builder)
        }
    }

    /**
     * The entry and impression events for the homepage mini banner are sent by separate methods
     * with separate helpers.
     */
    override fun logEventHomepageMiniBannerEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("homepage_minibanner_entry") { builder ->
            logEventHomepageMiniBannerEntryLambda151(otherParams, builder)
        }
    }

    override fun logEventHomepageMiniBannerImpression(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("homepage_minibanner_impression") { builder ->
            logEventHomepageMiniBannerImpressionLambda152(otherParams, builder)
        }
    }

    /**
     * This method is named for comments but sends "thread_reply_select_emoji". The reply method
     * below sends "post_reply_select_emoji", so the thread/post split in the event names does not
     * follow the comment/reply split in the method names.
     */
    override fun logEventInsertStickerIntoComment(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("thread_reply_select_emoji") { builder ->
            logEventInsertStickerIntoCommentLambda170(otherParams, builder)
        }
    }

    /**
     * Sends "post_reply_select_emoji". Compare logEventInsertStickerIntoComment, which sends
     * "thread_reply_select_emoji".
     */
    override fun logEventInsertStickerIntoReply(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_reply_select_emoji") { builder ->
            logEventInsertStickerIntoReplyLambda171(otherParams, builder)
        }
    }

    /**
     * The names differ by context. A new thread sends "publish_new_threads_emoji", and an edited
     * thread (next method) sends "edit_thread_emoji".
     */
    override fun logEventInsertStickerIntoThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("publish_new_threads_emoji") { builder ->
            logEventInsertStickerIntoThreadLambda168(otherParams, builder)
        }
    }

    /**
     * Distinct from "edit_thread", which the sticker-button method sends. This event covers the
     * emoji insert inside a thread edit.
     */
    override fun logEventInsertStickerIntoThreadEdit(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("edit_thread_emoji") { builder ->
            logEventInsertStickerIntoThreadEditLambda169(otherParams, builder)
        }
    }

    override fun logEventJoinCircleEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_circle_entry") { builder ->
            logEventJoinCircleEntryLambda27(otherParams, builder)
        }
    }

    override fun logEventJoinCircleRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_circle_request") { builder ->
            logEventJoinCircleRequestLambda81(otherParams, builder)
        }
    }

    override fun logEventJoinNewCircle(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_new_circle") { builder ->
            logEventJoinNewCircleLambda154(otherParams, builder)
        }
    }

    /**
     * "join_request" differs from "join_circle_request" and "check_join_request". Each is its own
     * event, and they are not merged.
     */
    override fun logEventJoinRequest(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("join_request") { builder ->
            logEventJoinRequestLambda133(otherParams, builder)
        }
    }

    override fun logEventLogOut(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("log_out") { builder ->
            logEventLogOutLambda38(otherParams, builder)
        }
    }

    /**
     * Sends "log_out_success", which is distinct from "log_out". A logout that records both
     * presumably calls logEventLogOut first and then this method.
     */
    override fun logEventLogOutSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("log_out_success") { builder ->
            logEventLogOutSuccessLambda60(otherParams, builder)
        }
    }

    override fun logEventLoginOrSignUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("login_or_sign_up") { builder ->
            logEventLoginOrSignUpLambda3(otherParams, builder)
        }
    }

    /**
     * Sends "op_login_success", the same event name as logEventOpLoginSuccess below. Both calls
     * land in one event stream, and only the helper each one uses can make their parameters
     * differ.
     */
    override fun logEventLoginSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("op_login_success") { builder ->
            logEventLoginSuccessLambda2(otherParams, builder)
        }
    }

    override fun logEventManageUserEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("manage_user_entry") { builder ->
            logEventManageUserEntryLambda129(otherParams, builder)
        }
    }

    override fun logEventMarkThread(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("mark_thread") { builder ->
            logEventMarkThreadLambda111(otherParams, builder)
        }
    }

    /**
     * "more_point_center" and "more_point_center_action" are separate events, so an action is not
     * folded into the screen event.
     */
    override fun logEventMorePointCenter(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("more_point_center") { builder ->
            logEventMorePointCenterLambda17(otherParams, builder)
        }
    }

    override fun logEventMorePointCenterAction(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("more_point_center_action") { builder ->
            logEventMorePointCenterActionLambda18(otherParams, builder)
        }
    }

    override fun logEventMyMessageEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("my_message_entry") { builder ->
            logEventMyMessageEntryLambda24(otherParams, builder)
        }
    }

    /**
     * Three similar names are in use: "notification_setting", "notification_setting_entry" and
     * "notification_settings". Each is a separate event, and the one-letter difference is
     * significant.
     */
    override fun logEventNotificationSetting(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_setting") { builder ->
            logEventNotificationSettingLambda56(otherParams, builder)
        }
    }

    override fun logEventNotificationSettingEntry(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_setting_entry") { builder ->
            logEventNotificationSettingEntryLambda55(otherParams, builder)
        }
    }

    /**
     * The plural "notification_settings" is a different event from the singular
     * "notification_setting" sent above.
     */
    override fun logEventNotificationSettings(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("notification_settings") { builder ->
            logEventNotificationSettingsLambda57(otherParams, builder)
        }
    }

    /**
     * Shares the event name "op_login_success" with logEventLoginSuccess. Renaming one string
     * splits the two into separate events, while the other name keeps its existing history.
     */
    override fun logEventOpLoginSuccess(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("op_login_success") { builder ->
            logEventOpLoginSuccessLambda1(otherParams, builder)
        }
    }

    /**
     * Cancelling a thumbs-up has its own event name rather than a flag on another event.
     */
    override fun logEventPostCancelThumbsUp(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_cancel_thumbs_up") { builder ->
            logEventPostCancelThumbsUpLambda93(otherParams, builder)
        }
    }

    override fun logEventPostCopy(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_copy") { builder ->
            logEventPostCopyLambda89(otherParams, builder)
        }
    }

    override fun logEventPostDelete(vararg otherParams: Pair<String, Any?>) {
        AnalyticsHelper.logEvent("post_delete") { builder ->
            logEventPostDeleteLambda86(otherParams, builder)
        }
    }

}
