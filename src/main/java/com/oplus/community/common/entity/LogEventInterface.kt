/*
 * Declares one method per analytics event, each taking its extra parameters as vararg pairs of a
 * String key and a value; logEventCommon alone takes the event name as an argument. No method has
 * a default body, so every implementation must provide all of them. Pair is covariant, so a
 * Pair<String, Int> fits any method here; the methods differ only in whether a null value may be
 * passed.
 */
package com.oplus.community.common.entity

/**
 * The analytics events of the community; LogEventUtils calls them by name.
 */
interface LogEventInterface {
    /**
     * The first six methods take Pair<String, Any>, so a pair whose value may be null does not
     * compile for them; "id" to null is rejected here but accepted from logEventChangeUserStatus
     * on.
     */
    fun logEventAboutAgreement(vararg otherParams: Pair<String, Any>)

    /**
     * A call with no pairs at all is allowed, and a Kotlin caller can pass an existing array with
     * the spread operator, as in logEventAboutEntry(*pairs).
     */
    fun logEventAboutEntry(vararg otherParams: Pair<String, Any>)

    fun logEventBackToDetailsHomepageClick(vararg otherParams: Pair<String, Any>)

    /**
     * The signature does not stop two pairs with the same key; which one counts is left to the
     * implementation.
     */
    fun logEventBoost(vararg otherParams: Pair<String, Any>)

    fun logEventChangeCircleAttribute(vararg otherParams: Pair<String, Any>)

    fun logEventChangeCircleAvatar(vararg otherParams: Pair<String, Any>)

    /**
     * From here through logEventSearchEntry the value type is Any?, so null values reach the
     * implementation, which has to handle them.
     */
    fun logEventChangeUserStatus(vararg otherParams: Pair<String, Any?>)

    fun logEventChatConversation(vararg otherParams: Pair<String, Any?>)

    fun logEventChatImageSettingsClick(vararg otherParams: Pair<String, Any?>)

    fun logEventChatImageSettingsOperateClick(vararg otherParams: Pair<String, Any?>)

    /**
     * A primitive value such as 3 reaches the implementation boxed, because the pair holds a
     * generic value.
     */
    fun logEventCheckIn(vararg otherParams: Pair<String, Any?>)

    fun logEventCheckJoinRequest(vararg otherParams: Pair<String, Any?>)

    fun logEventCheckUpdates(vararg otherParams: Pair<String, Any?>)

    fun logEventCircleDetailEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventCircleImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventCircleNotification(vararg otherParams: Pair<String, Any?>)

    fun logEventCircleView(vararg otherParams: Pair<String, Any?>)

    fun logEventClickAppPush(vararg otherParams: Pair<String, Any?>)

    fun logEventClickBottomNav(vararg otherParams: Pair<String, Any?>)

    fun logEventClickCirclePostNav(vararg otherParams: Pair<String, Any?>)

    fun logEventClickMedal(vararg otherParams: Pair<String, Any?>)

    fun logEventClickMotionPhotosClick(vararg otherParams: Pair<String, Any?>)

    fun logEventClickPostDetailEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventClickThreadEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventClickTopNav(vararg otherParams: Pair<String, Any?>)

    fun logEventClickTopicEntry(vararg otherParams: Pair<String, Any?>)

    /**
     * Unlike its neighbours it takes the event name as a parameter, so any name can be logged
     * through this one method; the signature does not rule out an empty name.
     */
    fun logEventCommon(eventName: String, vararg otherParams: Pair<String, Any?>)

    fun logEventCreateCircleEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventCreateCircleSubmitSuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventEarnRedCoins(vararg otherParams: Pair<String, Any?>)

    fun logEventEarnRedCoinsTasks(vararg otherParams: Pair<String, Any?>)

    fun logEventEditCircleEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventEditCommentInsertSticker(vararg otherParams: Pair<String, Any?>)

    fun logEventEditCommentStickerButton(vararg otherParams: Pair<String, Any?>)

    fun logEventEditMyCircles(vararg otherParams: Pair<String, Any?>)

    fun logEventEditPersonalInfo(vararg otherParams: Pair<String, Any?>)

    fun logEventEditProfileOption(vararg otherParams: Pair<String, Any?>)

    fun logEventEditThread(vararg otherParams: Pair<String, Any?>)

    fun logEventEditThreadStickerButton(vararg otherParams: Pair<String, Any?>)

    fun logEventFabEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventFabSelection(vararg otherParams: Pair<String, Any?>)

    fun logEventFoldWatermarkFrameClick(vararg otherParams: Pair<String, Any?>)

    fun logEventFollow(vararg otherParams: Pair<String, Any?>)

    fun logEventFollowers(vararg otherParams: Pair<String, Any?>)

    fun logEventFollowing(vararg otherParams: Pair<String, Any?>)

    fun logEventHomepageMiniBannerEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventHomepageMiniBannerImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventInsertStickerIntoComment(vararg otherParams: Pair<String, Any?>)

    fun logEventInsertStickerIntoReply(vararg otherParams: Pair<String, Any?>)

    fun logEventInsertStickerIntoThread(vararg otherParams: Pair<String, Any?>)

    fun logEventInsertStickerIntoThreadEdit(vararg otherParams: Pair<String, Any?>)

    fun logEventJoinCircleEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventJoinCircleRequest(vararg otherParams: Pair<String, Any?>)

    fun logEventJoinNewCircle(vararg otherParams: Pair<String, Any?>)

    fun logEventJoinRequest(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventLogOut and logEventLogOutSuccess are separate members; a call to one never reaches
     * the other unless an implementation forwards it.
     */
    fun logEventLogOut(vararg otherParams: Pair<String, Any?>)

    fun logEventLogOutSuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventLoginOrSignUp(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventLoginSuccess and logEventOpLoginSuccess below are likewise separate members with the
     * same parameter type.
     */
    fun logEventLoginSuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventManageUserEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventMarkThread(vararg otherParams: Pair<String, Any?>)

    fun logEventMorePointCenter(vararg otherParams: Pair<String, Any?>)

    fun logEventMorePointCenterAction(vararg otherParams: Pair<String, Any?>)

    fun logEventMyMessageEntry(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventNotificationSetting, logEventNotificationSettingEntry and
     * logEventNotificationSettings are three distinct members that differ only by a suffix, so an
     * implementation must keep each one wired to its own event.
     */
    fun logEventNotificationSetting(vararg otherParams: Pair<String, Any?>)

    fun logEventNotificationSettingEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventNotificationSettings(vararg otherParams: Pair<String, Any?>)

    fun logEventOpLoginSuccess(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventPostCancelThumbsUp and logEventPostThumbsUp are separate members, as are the thread
     * pair further down.
     */
    fun logEventPostCancelThumbsUp(vararg otherParams: Pair<String, Any?>)

    fun logEventPostCopy(vararg otherParams: Pair<String, Any?>)

    fun logEventPostDelete(vararg otherParams: Pair<String, Any?>)

    fun logEventPostDeletePopup(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEdit(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditAddPic(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditDeletePic(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditHyperLink(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditMention(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditPopup(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventPostEditSend and logEventPostEditSendSuccess are separate calls with the same
     * parameters; nothing in the interface ties one to the other.
     */
    fun logEventPostEditSend(vararg otherParams: Pair<String, Any?>)

    fun logEventPostEditSendSuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReply(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReplyAddEmoji(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReplyHyperLink(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReplyMention(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReplySend(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReplySuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReport(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReportReason(vararg otherParams: Pair<String, Any?>)

    fun logEventPostReportSubmit(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventPostStick and logEventPostUnstick are separate members, as are
     * logEventProfileThreadStick and logEventProfileThreadUnstick below.
     */
    fun logEventPostStick(vararg otherParams: Pair<String, Any?>)

    fun logEventPostThumbsUp(vararg otherParams: Pair<String, Any?>)

    fun logEventPostUnstick(vararg otherParams: Pair<String, Any?>)

    fun logEventPostings(vararg otherParams: Pair<String, Any?>)

    fun logEventPrivacyEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileBannerEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileBannerImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileIconEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileMedalEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileThreadStick(vararg otherParams: Pair<String, Any?>)

    fun logEventProfileThreadUnstick(vararg otherParams: Pair<String, Any?>)

    fun logEventPublishNewThreads(vararg otherParams: Pair<String, Any?>)

    fun logEventPublishNewThreadsCircleEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventPublishNewThreadsCircleSelect(vararg otherParams: Pair<String, Any?>)

    fun logEventPublishNewThreadsKeepDraft(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventPublishNewThreadsPublish and logEventPublishNewThreadsSuccess share their parameter
     * type but are separate members.
     */
    fun logEventPublishNewThreadsPublish(vararg otherParams: Pair<String, Any?>)

    fun logEventPublishNewThreadsSuccess(vararg otherParams: Pair<String, Any?>)

    fun logEventPublisherDraftPopupClick(vararg otherParams: Pair<String, Any?>)

    fun logEventPublisherDraftPopupImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventPublisherTopicClick(vararg otherParams: Pair<String, Any?>)

    fun logEventPublisherTopicPopupImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventQuickFunctionEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventQuitApp(vararg otherParams: Pair<String, Any?>)

    fun logEventQuitCircle(vararg otherParams: Pair<String, Any?>)

    fun logEventQuitCircleConfirm(vararg otherParams: Pair<String, Any?>)

    fun logEventQuitWallpaperAddPicClick(vararg otherParams: Pair<String, Any?>)

    fun logEventReceiveAppPush(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendEventClick(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendEventImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendedArticleClose(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendedArticleEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendedArticleImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventRecommendedArticleSlide(vararg otherParams: Pair<String, Any?>)

    fun logEventRelatedSearchesClick(vararg otherParams: Pair<String, Any?>)

    fun logEventRelatedSearchesImpression(vararg otherParams: Pair<String, Any?>)

    /**
     * logEventRichEditorPublishNewThreads is a member of its own, apart from
     * logEventPublishNewThreads above.
     */
    fun logEventRichEditorPublishNewThreads(vararg otherParams: Pair<String, Any?>)

    fun logEventSaveCircleInfo(vararg otherParams: Pair<String, Any?>)

    fun logEventSaveCircleInfoModification(vararg otherParams: Pair<String, Any?>)

    fun logEventSaveProfileInfo(vararg otherParams: Pair<String, Any?>)

    fun logEventSaveProfileInfoCancel(vararg otherParams: Pair<String, Any?>)

    fun logEventSearchBannerEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventSearchBannerImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventSearchCardEntry(vararg otherParams: Pair<String, Any?>)

    fun logEventSearchCardImpression(vararg otherParams: Pair<String, Any?>)

    fun logEventSearchEntry(vararg otherParams: Pair<String, Any?>)

    /**
     * From here the value type is the star projection. Because Pair's second type parameter is
     * covariant, Pair<String, *> accepts exactly the pairs that Pair<String, Any?> does, nulls
     * included, so callers see no difference from the methods above.
     */
    fun logEventSearchNav(vararg otherParams: Pair<String, *>)

    fun logEventSearchSearch(vararg otherParams: Pair<String, *>)

    fun logEventSearchUser(vararg otherParams: Pair<String, *>)

    fun logEventSearchUserCancel(vararg otherParams: Pair<String, *>)

    fun logEventSeeOriginalContent(vararg otherParams: Pair<String, *>)

    fun logEventSelectCircleCategory(vararg otherParams: Pair<String, *>)

    fun logEventSelectWatermarkStyleClick(vararg otherParams: Pair<String, *>)

    fun logEventSendChatImageClick(vararg otherParams: Pair<String, *>)

    fun logEventSetAsWallpaperClick(vararg otherParams: Pair<String, *>)

    fun logEventShareClick(vararg otherParams: Pair<String, *>)

    fun logEventSystemNotification(vararg otherParams: Pair<String, *>)

    fun logEventThreadBannerEnter(vararg otherParams: Pair<String, *>)

    fun logEventThreadBannerImpression(vararg otherParams: Pair<String, *>)

    /**
     * logEventThreadCancelThumbsUp and logEventThreadThumbsUp are separate members, as are
     * logEventThreadPinToTop and logEventThreadPinToTopCancel.
     */
    fun logEventThreadCancelThumbsUp(vararg otherParams: Pair<String, *>)

    fun logEventThreadCompleted(vararg otherParams: Pair<String, *>)

    fun logEventThreadDelete(vararg otherParams: Pair<String, *>)

    fun logEventThreadDeletePopup(vararg otherParams: Pair<String, *>)

    fun logEventThreadEditEntry(vararg otherParams: Pair<String, *>)

    fun logEventThreadHide(vararg otherParams: Pair<String, *>)

    fun logEventThreadImpression(vararg otherParams: Pair<String, *>)

    fun logEventThreadPicDownload(vararg otherParams: Pair<String, *>)

    fun logEventThreadPicOriginal(vararg otherParams: Pair<String, *>)

    fun logEventThreadPicsClick(vararg otherParams: Pair<String, *>)

    fun logEventThreadPicsSlide(vararg otherParams: Pair<String, *>)

    fun logEventThreadPinToTop(vararg otherParams: Pair<String, *>)

    fun logEventThreadPinToTopCancel(vararg otherParams: Pair<String, *>)

    fun logEventThreadPoll(vararg otherParams: Pair<String, *>)

    fun logEventThreadReply(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyAddEmoji(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyAddPic(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyDeletePic(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyHyperLink(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyMention(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplyModule(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplySend(vararg otherParams: Pair<String, *>)

    /**
     * logEventThreadReplySort and logEventThreadReplySortOption differ only by a suffix; each
     * needs its own implementation.
     */
    fun logEventThreadReplySort(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplySortOption(vararg otherParams: Pair<String, *>)

    fun logEventThreadReplySuccess(vararg otherParams: Pair<String, *>)

    fun logEventThreadReport(vararg otherParams: Pair<String, *>)

    fun logEventThreadReportReason(vararg otherParams: Pair<String, *>)

    fun logEventThreadReportSubmit(vararg otherParams: Pair<String, *>)

    fun logEventThreadShareEntry(vararg otherParams: Pair<String, *>)

    fun logEventThreadThumbsUp(vararg otherParams: Pair<String, *>)

    fun logEventThreadVideoPlay(vararg otherParams: Pair<String, *>)

    fun logEventThreadView(vararg otherParams: Pair<String, *>)

    /**
     * logEventUnMarkThread and logEventMarkThread are separate members; neither one calls the
     * other.
     */
    fun logEventUnMarkThread(vararg otherParams: Pair<String, *>)

    fun logEventUnfoldWatermarkFrameClick(vararg otherParams: Pair<String, *>)

    /**
     * logEventUnfollow and logEventFollow are separate members with different value types: Any?
     * there, the star projection here. Because of covariance they take the same pairs.
     */
    fun logEventUnfollow(vararg otherParams: Pair<String, *>)

    fun logEventUpdateApp(vararg otherParams: Pair<String, *>)

    fun logEventUserHomepageEntry(vararg otherParams: Pair<String, *>)

    fun logEventUserSettingsChooseClick(vararg otherParams: Pair<String, *>)

    fun logEventUserSettingsEntryClick(vararg otherParams: Pair<String, *>)

    fun logEventViewAllCircles(vararg otherParams: Pair<String, *>)

    fun logEventViewAllTopics(vararg otherParams: Pair<String, *>)

    fun logEventViewMyCircles(vararg otherParams: Pair<String, *>)

    fun logEventViewMyMedals(vararg otherParams: Pair<String, *>)

    fun logEventViewSettings(vararg otherParams: Pair<String, *>)

    /**
     * logEventWallpaperAddPicClick and logEventQuitWallpaperAddPicClick are separate members that
     * differ only by a prefix.
     */
    fun logEventWallpaperAddPicClick(vararg otherParams: Pair<String, *>)

    fun logEventWallpaperBannerImpressionClick(vararg otherParams: Pair<String, *>)

    fun logEventWallpaperMakingClick(vararg otherParams: Pair<String, *>)

    fun logEventWallpaperMakingSubmitClick(vararg otherParams: Pair<String, *>)

    fun logEventWallpaperSavePosterClick(vararg otherParams: Pair<String, *>)

    /**
     * Last member; like every method here it has no default body, so adding a member to the
     * interface breaks every implementation until it overrides the new member too.
     */
    fun logEventWallpaperShareEntryClick(vararg otherParams: Pair<String, *>)
}
