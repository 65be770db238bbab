/*
 * Shows one type of store messages as a pull-to-refresh, paged list, with an optional promotion
 * card above it, and reports exposures and clicks through TrackApi. The three arguments written by
 * newInstance are read in showFragmentContentView, which then sets up the views and starts two
 * independent loads, loadMessages and loadPromotionConfig. Each load's doFinally decides between
 * the empty view and the content view, so whichever finishes last wins. The promotion card's
 * exposure is tracked by a small "start"/"end" state machine in exposureState, driven by
 * scrolling, pause/resume and each config render. All subscriptions go into one
 * CompositeDisposable that is cleared with the view.
 */
package com.heytap.store.message.impl.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.image.loader.ImageLoader
import com.heytap.store.message.impl.MessageAdapter
import com.heytap.store.message.impl.MessageStyle
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.api.response.CommonConfigResponse
import com.heytap.store.message.impl.api.response.ConfigMapResponse
import com.heytap.store.message.impl.api.response.MessageResponse
import com.heytap.store.message.impl.databinding.MessageListBinding
import com.heytap.store.message.impl.viewmodel.MessageViewModel
import com.heytap.store.platform.tools.ContextUtils
import com.heytap.store.platform.tools.SizeUtils
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.autoevent.Instrumented
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import java.util.ServiceLoader

class MessageListFragment :
    StoreBaseFragment<MessageViewModel, MessageListBinding>(),
    OnRefreshLoadMoreListener {
    companion object FragmentFactory {

        /**
         * Stores style, typeId and typeName under the exact keys that showFragmentContentView
         * casts back; a fragment built without all three throws on those casts.
         */
        fun newInstance(style: Int, typeId: Int, typeName: String): MessageListFragment {
            val fragment = MessageListFragment()
            val bundle = Bundle()
            bundle.putInt("style", style)
            bundle.putInt("type_id", typeId)
            bundle.putString("type_name", typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel() = MessageViewModel()

    /**
     * Built once on first use from the runtime class, so a subclass reports its own simple name.
     */
    private val pageNameLazy = lazy { this.javaClass.simpleName }
    override fun getPageName(): String {
        return pageNameLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.message_list_fragment_layout
    }

    /**
     * Reads arguments before initView, because the adapter is created with typeId and
     * trackModExposure depends on style.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        style = arguments?.get("style") as Int
        typeId = arguments?.get("type_id") as Int
        typeName = arguments?.get("type_name") as String
        trackModExposure()
        initView()
        loadMessages()
        loadPromotionConfig()
    }

    /**
     * 列表页面默认不显示loadingView
     */
    override fun getNeedLoadingView(): Boolean {
        return false
    }

    /**
     * 代理懒加载
     */
    private val appServiceLazy = lazy { ServiceLoader.load(AppService::class.java).firstOrNull() }

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MessageAdapter? = null

    private var style = 0
    private var typeId = 0

    private var commonConfig: CommonConfigResponse? = null

    private val disposables = CompositeDisposable()

    /**
     * Empty until the first render with the switch on sets "start", so scroll, pause and resume
     * leave it unchanged before that. After that, "end" means the card has left view and the next
     * return to view sends one more exposure.
     */
    private var exposureState: String = ""
    private var typeName: String = ""
    /**
     * Set when the fragment object is built; every exposure_time is measured in milliseconds from
     * this moment.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Cursor for paging: empty means the first page, otherwise the id of the last message already
     * shown.
     */
    private var lastMessageId = ""

    /**
     * Null when ServiceLoader finds no AppService. Each use then falls back to "" or to track app
     * id 0L.
     */
    private val appService: AppService?
        get() = appServiceLazy.value

    /**
     * Registered in the constructor so the base fragment has both creators before any view exists;
     * each inflates its layout without a parent.
     */
    init {
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.component_loading, null)
            }
        })

        addEmptyViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_page_empty, null)
            }
        })
    }

    private fun initView() {
        // On scroll the visible rect of the shown card is checked. Leaving view turns "start" into
        // "end", and coming back turns "end" into "start" and sends one exposure. For example,
        // scrolling the card out and back twice sends two more exposures.
        binding?.scrollView?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            val view = binding?.promotionCard?.container
            if (view != null && view.visibility == View.VISIBLE) {
                if (view.getLocalVisibleRect(Rect())) {
                    if (exposureState == "end") {
                        exposureState = "start"
                        trackPromotionExposure()
                    }
                } else {
                    if (exposureState == "start") exposureState = "end"
                }
            }
        }

        initRefresh()

        recyclerView = binding?.recyclerView
        // Each bound item reports an exposure and each tap opens the card. Items of SPREAD_STYLE
        // take the spread-card path, all others the plain-card path.
        adapter = MessageAdapter(typeId)
        adapter?.setItemListener(object : MessageAdapter.ItemListener {
            override fun onClick(messageTYpe: Int, pos: Int, message: MessageResponse) {
                if (messageTYpe == MessageStyle.SPREAD_STYLE.style) {
                    onSpreadCardOpened(pos, message)
                } else {
                    onCardOpened(pos, message)
                }
            }

            override fun onBind(messageType: Int, pos: Int, message: MessageResponse) {
                if (messageType == MessageStyle.SPREAD_STYLE.style) {
                    trackSpreadCardExposure(pos, message)
                } else {
                    trackCardExposure(pos, message)
                }
            }
        })
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Load-more only runs on an explicit pull, never automatically and never when the list is
     * shorter than the screen. Content is blocked while a refresh or load is running, and this
     * fragment receives both callbacks.
     */
    private fun initRefresh() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Requests the page after lastMessageId. For example, a page whose last id is 8 sets the
     * cursor to "8", and the next load-more passes "8".
     */
    private fun loadMessages() {
        val disposable = viewModel.getMessages(typeId, lastMessageId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after success or error alike; it picks the empty view only when the list
                // has no items and the promotion card is hidden, and always ends both refresh and
                // load-more spinners.
                val count = adapter!!.itemCount
                val visible = binding?.promotionCard?.container?.visibility == View.VISIBLE
                if (count <= 0 && !visible) showEmptyView() else showContentView()
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
            }
            .subscribe({ messages ->
                binding?.titleView?.visibility = View.VISIBLE
                binding?.titleView?.text = typeName
                // An empty page means no more data, so load-more is turned off until the next
                // refresh turns it on again.
                if (messages.isEmpty()) {
                    binding?.titleView?.visibility = View.GONE
                    refreshLayout?.setEnableLoadMore(false)
                    return@subscribe
                }
                // An empty cursor marks a first page or a refresh, so old rows are dropped only
                // once the new first page has arrived.
                if (lastMessageId.isEmpty()) {
                    adapter?.clearData()
                }
                lastMessageId = messages.last().messageId.toString()
                adapter?.addData(messages.toMutableList())
                adapter?.notifyDataSetChanged()
            }, RxAction.errorPrint("obsMessageList"))
        disposables.add(disposable)
    }

    /**
     * Sends one module-level exposure per content display, named PROMOTION for SPREAD_STYLE and
     * NOTIFICATION for any other style.
     */
    private fun trackModExposure() {
        val param = NearxAnalytics.MESSAGE_EXPOSE
        val modName =
            if (style == MessageStyle.SPREAD_STYLE.style) "PROMOTION" else "NOTIFICATION"

        val js = JSONObject()
        js.put(param.typeId, param.eventId)
        js.put("exposure_type", "MOD")
        js.put("mod_name", modName)
        js.put("pre_page_url", appService?.previousPage ?: "")
        js.put("exposure_time", System.currentTimeMillis() - startTime)
        js.put("start_source", appService?.startSource ?: "")

        TrackApi.getInstance(appService?.trackAppID ?: 0L).track(param.typeId, param.eventId, js)
    }

    /**
     * card_pos is 1-based here and in the other card events, so position 0 is sent as 1.
     */
    private fun trackSpreadCardExposure(index: Int, mode: MessageResponse) {
        val param = NearxAnalytics.MESSAGE_EXPOSE
        val js = buildExposureParams()
        js.put(param.typeId, param.eventId)
        js.put("exposure_type", "CARD")
        js.put("card_pos", index + 1)
        js.put("card_res", mode.img ?: "")
        js.put("card_cont", mode.title)
        js.put("card_url", mode.action?.url ?: "")

        TrackApi.getInstance(appService?.trackAppID ?: 0L).track(param.typeId, param.eventId, js)
    }

    /**
     * Unlike the spread-card event, card_pos is sent as a string and no image or URL is included.
     */
    private fun trackCardExposure(index: Int, mode: MessageResponse) {
        val param = NearxAnalytics.MESSAGE_EXPOSE
        val js = buildExposureParams()
        js.put(param.typeId, param.eventId)
        js.put("exposure_type", "CARD")
        js.put("card_pos", (index + 1).toString())
        js.put("card_cont", mode.title)
        TrackApi.getInstance(appService?.trackAppID ?: 0L).track(param.typeId, param.eventId, js)
    }

    /**
     * Shared by both card types when a card is tapped, sent before the card's action runs.
     */
    private fun trackCardClick(index: Int, mode: MessageResponse) {
        val param = NearxAnalytics.MESSAGE_CLICK
        val js = buildExposureParams()
        js.put(param.typeId, param.eventId)
        js.put("card_pos", index + 1)
        js.put("card_res", mode.img ?: "")
        js.put("card_cont", mode.title)
        js.put("card_url", mode.action?.url ?: "")
        TrackApi.getInstance(appService?.trackAppID ?: 0L).track(param.typeId, param.eventId, js)
    }

    /**
     * Common fields for card events; exposure_time is the time since the fragment was built.
     */
    private fun buildExposureParams(): JSONObject {
        val js = JSONObject()
        js.put("pre_page_url", appService?.previousPage ?: "")
        js.put("exposure_time", System.currentTimeMillis() - startTime)
        js.put("start_source", appService?.startSource ?: "")
        return js
    }

    /**
     * Spread cards are marked read on every tap, whatever their current read flag.
     */
    private fun onSpreadCardOpened(index: Int, mode: MessageResponse) {
        trackCardClick(index, mode)
        ActionResponse.createActionCallback(mode.action, requireContext()).invoke()
        markMessageRead(mode)
    }

    private fun onCardOpened(index: Int, mode: MessageResponse) {
        trackCardClick(index, mode)
        ActionResponse.createActionCallback(mode.action, requireContext()).invoke()
        // Only an explicit false triggers the request; a null read flag is left alone.
        if (mode.read == false) {
            markMessageRead(mode)
        }
    }

    private fun markMessageRead(mode: MessageResponse) {
        val disposable = viewModel.markRead(mode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Updates the same object held by the adapter, so a full redraw is enough to show
                // the read state.
                mode.read = true
                adapter?.notifyDataSetChanged()
            }
            .subscribe(Functions.emptyConsumer(), { it.printStackTrace() })
        disposables.add(disposable)
    }

    private fun loadPromotionConfig() {
        // Cleared first so that, until the new config arrives, trackPromotion sends nothing.
        commonConfig = null
        val disposable = viewModel.getConfig("storeNoticeConfig")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // When empty, the empty view is skipped while a load-more is still running,
                // leaving that load's doFinally to decide.
                if (adapter!!.itemCount <= 0 && binding?.promotionCard?.container?.visibility != View.VISIBLE) {
                    // an empty list is only shown once no load-more is running
                    if (refreshLayout?.isLoading != true) {
                        showEmptyView()
                    }
                } else {
                    showContentView()
                }
            }
            .subscribe({ config ->
                // commonConfig is set before renderPromotion runs, so the exposure tracked inside
                // renderPromotion sees this load's config and is sent on every render with the
                // switch on.
                commonConfig = config
                renderPromotion(config)
            }, RxAction.errorPrint("obsCommonConfig"))
        disposables.add(disposable)
    }

    private fun renderPromotion(config: CommonConfigResponse) {
        // A null switch counts as off and hides the card.
        val switchIsOn = config.switchOn == true
        if (switchIsOn) {
            // Each render with the switch on resets the state and sends one exposure, even after a
            // refresh where the card stayed visible.
            exposureState = "start"
            trackPromotionExposure()
            binding?.promotionCard?.container?.visibility = View.VISIBLE
            binding?.promotionCard?.header?.text =
                ContextUtils.getAppContext().getString(R.string.str_Promotion_title)
            config.configMap?.let { item ->
                item.logoUrl?.let {
                    binding?.promotionCard?.logo?.let { logo ->
                        ImageLoader.load(it).apply {
                            // Rounds the logo with 8dp for the first two corner radii and 0 for
                            // the last two.
                            SizeUtils.let { dp ->
                                setCornerRadius(
                                    dp.dp2px(8f),
                                    dp.dp2px(8f),
                                    0f,
                                    0f
                                )
                            }
                        }.let { builder ->
                            builder.into(
                                logo,
                                null
                            )
                        }
                    }
                }
                binding?.promotionCard?.title?.text = item.title
                // Only non-null blank text hides the body; null text leaves it visible with empty
                // content.
                binding?.promotionCard?.content?.visibility =
                    if (item.textContent?.isBlank() == true) View.GONE else View.VISIBLE
                binding?.promotionCard?.content?.text = item.textContent
                binding?.promotionCard?.button?.text = item.buttonText
                binding?.promotionCard?.container?.setOnClickListener { view ->
                    onPromotionClick(item)
                    AutoTrackHelper.trackViewOnClick(view)
                }
            }
        } else {
            binding?.promotionCard?.container?.visibility = View.GONE
        }
    }

    private fun trackPromotionExposure() {
        trackPromotion(false)
    }

    /**
     * Without a buttonUrl the tap does nothing and sends no click event.
     */
    @Instrumented
    private fun onPromotionClick(item: ConfigMapResponse) {
        item.buttonUrl?.let {
            // Opens buttonUrl as an "H5_OUT" action, passed as the fourth argument with the other
            // fields left empty.
            val action = ActionResponse(
                "",
                "H5_OUT",
                "",
                it,
                null,
                "",
                "",
                "",
                "",
                null,
                null,
                0
            )
            appService?.actionResponse(action, requireContext())
            trackPromotion(true)
        }
    }

    /**
     * One builder for both exposure and click events of the promotion card.
     */
    private fun trackPromotion(click: Boolean) {
        // Sends nothing until a config has been stored by loadPromotionConfig.
        val item = commonConfig ?: return
        val js = JSONObject()
        val param =
            if (click) NearxAnalytics.MESSAGE_PROMOTION_CLICK else NearxAnalytics.MESSAGE_PROMOTION_EXP
        js.put(param.typeId, param.eventId)
        // A click reports the config title, while an exposure reports the fixed card header
        // string.
        val btnName =
            if (click) item.configMap?.title else ContextUtils.getAppContext()
                .getString(R.string.str_Promotion_title)
        js.put("button_name", btnName)
        js.put("module", "MESSAGE")
        TrackApi.getInstance(appService?.trackAppID ?: 0L).track(param.typeId, param.eventId, js)
    }

    /**
     * Turns load-more back on, since an empty last page switched it off, then reloads the first
     * page and the config.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout?.setEnableLoadMore(true)
        lastMessageId = ""
        loadMessages()
        loadPromotionConfig()
    }

    /**
     * Uses the current cursor, so it appends after the last loaded message.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMessages()
    }

    /**
     * A visible card on pause counts as leaving view, so the next resume can report it again.
     */
    override fun onPause() {
        super.onPause()
        val view = binding?.promotionCard?.container
        if (view != null && view.visibility == View.VISIBLE && view.getLocalVisibleRect(Rect())) {
            if (exposureState == "start") exposureState = "end"
        }
    }

    /**
     * Sends a new exposure only if the card had been marked "end" and is on screen again.
     */
    override fun onResume() {
        super.onResume()
        val view = binding?.promotionCard?.container
        if (view != null && view.visibility == View.VISIBLE && view.getLocalVisibleRect(Rect())) {
            if (exposureState == "end") {
                exposureState = "start"
                trackPromotionExposure()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.release()
        // clear disposes pending loads so their callbacks no longer touch the views, and leaves
        // the composite usable if the view is created again.
        disposables.clear()
    }
}
