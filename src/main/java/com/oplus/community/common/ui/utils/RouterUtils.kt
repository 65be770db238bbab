package com.oplus.community.common.ui.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.net.entity.FeedbackSettings
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.ui.adapter.PublishActionAdapter
import com.oplus.community.common.ui.entity.PublisherInfo
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.viewUserProfile
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.ThreadLoadParams
import com.oplus.community.model.entity.util.LinkUtils
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.resources.R
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouterReplaceInterceptor
import com.therouter.router.interceptor.RouterReplaceInterceptor
import com.therouter.router.matchRouteMap

object RouterUtils {

    /**
     * Handles the action selected in the publisher dialog.
     */
    private val callBack = { action: PublisherInfo, context: Activity, circleInfo: CircleInfoDTO?, topicItemList: List<TopicItem>?, referer: String, isCirclePlaza: Boolean ->
        when (action.type) {
            // Action types and thread types do not match: action 1 publishes thread type 2, action
            // 2 publishes type 1, and action 3 publishes type 4.
            1 -> {
                val momentTransferParams = generateTransferParams(2, isCirclePlaza,circleInfo,topicItemList)
                jumpToPublisherPage(context, momentTransferParams)
                logEvent(referer,"Moment")
            }

            2 -> {
                val articleTransferParams = generateTransferParams(1, isCirclePlaza,circleInfo,topicItemList)
                jumpToPublisherPage(context, articleTransferParams)
                logEvent(referer,"Article")
            }

            3 -> {
                val pollTransferParams = generateTransferParams(4, isCirclePlaza,circleInfo,topicItemList)
                jumpToPublisherPage(context, pollTransferParams)
                logEvent(referer,"Poll")
            }

            // The feedback action opens its own url in the web browser; the event is logged even
            // when the url is null and nothing opens.
            4 -> {
                action.url?.let { mUrl ->
                    TheRouter.build("web_browser/activity")
                        .withString("url", mUrl)
                        .withBoolean("showTitle", false)
                        .withBoolean("hasHideToolbar", true)
                        .withBoolean("enableJavaScript", true)
                        .navigation(context)
                }
                logEvent(referer,"Feedback")
            }
        }
    }

    /**
     * jump to other profile page
     *
     * @param userId the user id of others
     * @param referer the referer page name
     * @param entryName the entry name
     */
    @JvmOverloads
    fun jumpToOtherProfile(context: Context, userId: Long,referer: String? = null,entryName:String? = null) {
        context.viewUserProfile(userId,referer,entryName)
    }

    /**
     * generate the action list
     *
     * @param context context
     * @return the action list, and every action contains a type and iconRes
     */
    private fun generatePublisherItemList(context: Activity,feedbackSetting: FeedbackSettings? = null): List<PublisherInfo> {
        val publisherItemList = ArrayList<PublisherInfo>()
        publisherItemList.add(PublisherInfo(
            1,
            R.drawable.ic_tab_moment,
            context.resources.getString(R.string.nova_community_label_publisher_moment)
        ))
        publisherItemList.add(
            PublisherInfo(
                2,
                R.drawable.ic_tab_article,
                context.resources.getString(R.string.nova_community_label_publisher_article)
            )
        )
        publisherItemList.add(PublisherInfo(
            3,
            R.drawable.ic_tab_poll,
            context.resources.getString(R.string.nova_community_label_publisher_poll)
        ))
        val feedbackLink = feedbackSetting?.feedbackUrl
        // The feedback entry is only added when a non-empty url is configured, so the grid has
        // either three or four columns.
        if (!feedbackLink.isNullOrEmpty()) {
            publisherItemList.add(PublisherInfo(
                4,
                R.drawable.ic_tab_feedback,
                context.resources.getString(R.string.nova_community_label_publisher_feed_back),
                feedbackLink
            ))
        }
        return publisherItemList
    }

    /**
     * Generate the publish thread params
     *
     * @param threadType the thread type
     * @param isCirclePlaza if the type is for circle plaza
     */
    private fun generateTransferParams(threadType: Int, isCirclePlaza: Boolean, circleInfo: CircleInfoDTO?, topicItemList: List<TopicItem>?): ThreadLoadParams {
        // Circle plaza wins over topics, so topics passed alongside isCirclePlaza are ignored; an
        // empty topic list counts the same as no list.
        return when {
            isCirclePlaza -> {
                ThreadLoadParams.generateParamsForCirclePlaza(threadType,circleInfo)
            }
            !topicItemList.isNullOrEmpty() -> {
                ThreadLoadParams.generateParamsForTopicPlaza(threadType,topicItemList)
            }
            else -> {
                ThreadLoadParams.generateDefaultParams(threadType)
            }
        }
    }

    /**
     * Intercept article route item
     *
     * @param routeItem the route item
     * @return the new route item to jump to web browser
     */
    private fun interceptArticle(routeItem:RouteItem): RouteItem? {
        // A missing "type" extra reads as 0 and counts as a known type, so the route is left as it
        // is.
        val articleType = routeItem.getExtras().getInt("type")
        // Known thread types are not replaced
        if(1==articleType ||
            2==articleType ||
            4==articleType  ||
            3 == articleType ||
            articleType == 0 ) {
            return null
        }

        // Types outside 0 to 4 are sent to the web browser route instead, using the thread share
        // link with "{id}" replaced by the article id, e.g. id 42 fills "{id}" with "42".
        val webBrowserItem = matchRouteMap("web_browser/activity")
        val articleId = routeItem.getExtras().getLong("articleId")
        if (webBrowserItem != null) {
            // If there are no global settings or no "thread" share link, the url extra is written
            // as null but the browser route is still returned.
            val shareUrl = BaseApp.getGlobalPresenter().globalSettings?.getShareUrls()?.get("thread")
                ?.replace("{id}",articleId.toString())
            with(webBrowserItem.getExtras()){
                putString("url", shareUrl)
                putBoolean("showTitle",false)
                putBoolean("enableJavaScript", true)
            }
        }
        // Null here means either a known type or no browser route registered; in both cases the
        // replace interceptor keeps the original item.
        return webBrowserItem
    }

    private fun logEvent(screenName: String,threadType: String){
        LogEventUtils.logEvent("logEventFabSelection", "screen_name" to screenName, "thread_category" to threadType)
    }

    /**
     * Registers a route replace interceptor for article routes and routes that need login
     */
    fun addRouterReplaceInterceptors(){
        addRouterReplaceInterceptor(object : RouterReplaceInterceptor() {
            override fun replace(routeItem: RouteItem?): RouteItem? {
                var newItem : RouteItem? = null
                if (routeItem != null) {
                    newItem = routeItem
                    // Article routes are checked first and never reach the login check below; a
                    // null from the article check falls through to return the item unchanged.
                    if ("circle/article" == routeItem.path) {
                        val articleItem = interceptArticle(routeItem)
                        if(articleItem != null) return articleItem
                    }else{
                        val needLogin: String? =
                            routeItem.getExtras().getString("needLogin")
                        if ("true" == needLogin) {
                            // Returning null here drops the navigation entirely while the login
                            // flow is started, so the caller never reaches a page that needs a
                            // session.
                            if(jumpToLoginVerify()){
                                return null
                            }
                        }
                    }
                }
                return newItem
            }
        })
    }

    /**
     * Open web view
     *
     * @param url web url
     */
    fun gotoWebViewForTabEntry(context: Context, url: String) {
        LinkUtils.handleLink(context, url)
    }

    /**
     * Jump to article detail
     * @param articleId article id
     * @param type thread type
     */
    fun jumpToArticleDetailPage(context: Context, articleId: Long, type: Int?, hasShowReviewingTips: Boolean = false) {
        TheRouter.build("circle/article")
            .withLong("articleId", articleId)
            .withBoolean("showReviewingTips",hasShowReviewingTips)
            .apply {
                // The "type" extra is only set when known; if it is missing, the article check
                // reads 0 and the route is not replaced.
                type?.let {
                    withInt("type",it)
                }
            }
            .navigation(context)
    }

    /**
     * jump to circle module
     *
     * @param circleId circleID
     */
    fun jumpToCirclePlazaPage(context: Context, circleId: Long) {
        TheRouter.build("circle/plaza")
            .withLong("key_circle_id",circleId)
            .navigation(context)
    }

    /**
     * jump to login page if not login
     *
     * @param onSuccessCallback login success callback
     * @return true if the user is not logged in and login was requested; false if no login is needed
     */
    fun jumpToLoginVerify(onSuccessCallback: (() -> Unit)? = null) : Boolean{
        // Returns true whenever the user is logged out, whichever login path is taken; the
        // callback is only passed to the login panel, not to the event bus path.
        if (!BaseApp.instance.isLoggedIn) {
            if (OPRequestUtils.isFromStore()) {
                LogUtils.e("OpCommunity", "Login EVENT_GO_TO_LOGIN")
                LiveDataBus.get("event_go_to_login").post(Unit)
            }else{
                LoginHelper.showLoginPanel(onSuccessCallback)
            }
            return true
        }
        return false
    }

    /**
     * Go to my profile page
     */
    fun jumpToOwnerProfile(context: Context){
        TheRouter.build("main/activity").navigation(context)
        // The event is posted after the main activity is requested, so whatever listens for it is
        // expected to switch to the owner profile once the main screen is up.
        LiveDataBus.get("event_jump_to_owner_profile").post(Unit)
    }

    /**
     * jump to Publisher page
     *
     * @param threadLoadParams the transfer params for the publisher
     */
    fun jumpToPublisherPage(context: Context, threadLoadParams: ThreadLoadParams) {
        TheRouter.build("publish/article")
            .withParcelable("articleTransferParams", threadLoadParams)
            .navigation(context)
    }

    /**
     * Go to topic detail page
     *
     * @param context Caller activity
     * @param topic topic
     */
    fun jumpToTopicDetail(context: Context, topic: TopicItem, screenName: String, circleArticle: CircleArticle? = null, position: Int? = null) {
        TheRouter
            .build("topic/detail")
            .withParcelable("key_topic_item", topic)
            .navigation(context)
        val params = mutableListOf<Pair<String, Any?>>(
            "screen_name" to screenName
        )
        circleArticle?.let {
            // Every thread that is not a moment is logged as "Article", polls included.
            params.add("thread_category" to (if(it.isMomentType()) "Moment" else  "Article"))
            params.add("thread_id" to it.id)
            params.add("title" to it.title)
            params.add("circle_id" to it.circleId)
            params.add("circle_name" to it.circle?.name)
            params.add("topic" to topic.title)
        }
        position?.let {
            params.add("position" to it)
        }
        LogEventUtils.logEvent("logEventClickTopicEntry",*params.toTypedArray())
    }

    /**
     * Publisher dialog shower
     *
     * @param context the context, **notice** the context must be activity!
     * @param circleInfo if the type is for circle plaza, plz send the exact circle information
     * @param referer the referer page name
     * @param isCirclePlaza if the type is for circle plaza
     * @param feedbackSettings the feedback settings, the feedback entrance is shown if it has a feedback url
     * @param topicProvider provides the topic list, if have
     */
    fun showPublishAlertDialog(
        context: Activity,
        circleInfo: CircleInfoDTO? = null,
        referer: String,
        isCirclePlaza: Boolean = false,
        feedbackSettings: FeedbackSettings? = null,
        topicProvider: (() -> List<TopicItem>)? = null,
    ) {
        // Declared before the adapter so the item click can dismiss the dialog; it is assigned
        // before the dialog is shown, so no click can see null.
        var publisherDialog: AlertDialog? = null

        val bottomSheetView = LayoutInflater.from(context).inflate(com.oplus.community.common.ui.R.layout.dialog_publisher_select, null)
        val arrayRV = bottomSheetView.findViewById<RecyclerView>(com.oplus.community.common.ui.R.id.rv_publisher_select)
        val publisherItemList = generatePublisherItemList(context,feedbackSettings)

        // One column per action keeps all actions on a single row.
        arrayRV.layoutManager = GridLayoutManager(context,publisherItemList.size)
        arrayRV.adapter = PublishActionAdapter(publisherItemList) { action ->
            callBack(action,context,circleInfo,topicProvider?.invoke(),referer,isCirclePlaza)
            publisherDialog?.dismiss()
        }

        publisherDialog = COUIAlertDialogBuilder(context, com.oplus.community.common.ui.R.style.PublishMenuBottomDialogStyle)
            .setView(bottomSheetView)
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()

        // Showing a dialog on a finishing or destroyed activity would fail, so in that case the
        // dialog is built but never shown.
        if (!context.isFinishing && !context.isDestroyed) {
            context.adjustMarginForDialog(publisherDialog.window)
            publisherDialog.show()
        }
    }

    /**
     * view the image under the category of article
     * @param activity the activity
     * @param imageList Image list
     * @param position The position of image
     */
    fun viewLargerImage(activity: Activity, imageList: List<AttachmentInfoDTO>?, image: ImageView?, position: Int){
        // A null or empty list opens nothing; the list is copied into an ArrayList before being
        // handed to the gallery.
        if (!imageList.isNullOrEmpty()) {
            val processedList = ArrayList<AttachmentInfoDTO>(imageList.size)
            processedList.addAll(imageList)
            GalleryUtils.openGallery(activity, image, processedList, null, null, position, 6)
        }
    }
}
