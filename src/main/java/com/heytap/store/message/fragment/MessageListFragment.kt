package com.heytap.store.message.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.adapter.MessagePageModuleListAdapter
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.data.MessageCategoryResponse
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.MessageListFragmentBinding
import com.heytap.store.message.viewmodel.MessageVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * Shows one category's messages as a paged list, with pull-to-refresh to reload from page one and
 * pull-up to fetch the next page, driven through MessageVModel.
 */
class MessageListFragment : StoreBaseFragment<MessageVModel, MessageListFragmentBinding>(),
    OnRefreshLoadMoreListener {
    override val layoutId = R.layout.message_list_fragment
    override val pageName = MessageListFragment::class.simpleName ?: ""
        ?: ""
    /**
     * Holds every loadData subscription; onDestroy clears it so results that arrive after
     * destruction no longer reach the callbacks below.
     */
    private val lifecycleComposite = CompositeDisposable()
    private var categoryPageModuleListAdapter: MessagePageModuleListAdapter? = null
    /**
     * Resolved lazily through the router and may be null, in which case the empty view's tip text
     * is set to null.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page, e.g.
     * pages 1 and 2 arrive with data → 3; an empty page 3 leaves it at 3.
     */
    private var currentPage = 1
    /**
     * Entities gathered across all loaded pages, cleared when a page-1 result arrives, and handed
     * whole to the adapter on every update.
     */
    private val listMessageResponse = mutableListOf<MessageEntity>()
    private var messageCategoryResponse: MessageCategoryResponse? = null
    override var needLoadingView = false

    private var smartRefresh: SmartRefreshLayout? = null

    companion object {
        const val MESSAGE_CATEGORY_RESPONSE = "messageCategoryResponse"
        /**
         * The category travels in the arguments bundle and is read back in
         * showFragmentContentView; a null category makes the request's id the string "null".
         */
        fun newInstance(messageCategoryResponse: MessageCategoryResponse?): MessageListFragment {
            val fragment = MessageListFragment()
            val bundle = Bundle()
            bundle.putParcelable(MESSAGE_CATEGORY_RESPONSE, messageCategoryResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Creators run later, when the state view is first shown, and inflate with requireContext()
     * rather than the passed context, so they need the fragment attached.
     */
    init {
        // 注册loading视图
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(com.heytap.store.businessbase.R.layout.component_loading, null)
            }
        })
        // 注册空数据视图
        addEmptyViewCreator(object : StateViewService{
            override fun createStateView(context: Context): View {
                val notDataView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_page_empty, null)
                val textView: TextView =
                    notDataView.findViewById<AppCompatTextView>(R.id.tv_message_tip)
                textView.text = appService?.localString?.noMessageYet
                return notDataView
            }
        })
    }


    override fun createViewModel(): MessageVModel {
        return MessageVModel()
    }

    /**
     * Order matters: smartRefresh stays null until initRefresh runs, so autoRefresh must come
     * last; it fires onRefresh, which performs the first loadData(true).
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        messageCategoryResponse = arguments?.getParcelable(MESSAGE_CATEGORY_RESPONSE)
        initView()
        smartRefresh?.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }


    /**
     * Only runs on a user pull-up, since auto load-more is turned off in initRefresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * If binding is null, smartRefresh stays null and every later refresh-layout call becomes a
     * no-op.
     */
    private fun initRefresh() {
        smartRefresh = binding?.refreshLayout

        smartRefresh?.setEnableRefresh(true)
        smartRefresh?.setEnableLoadMore(true)//是否启用加载
        smartRefresh?.setEnableAutoLoadMore(false) //是否在滑动到底部时自动加载更多
        smartRefresh?.setEnableLoadMoreWhenContentNotFull(false)  //是否在列表不满一页的时候，上拉也可以加载更多
        smartRefresh?.setEnableOverScrollDrag(false)  //是否启用越界拖动（仿苹果效果）
        smartRefresh?.setEnableOverScrollBounce(false) //是否启用越界回弹
        smartRefresh?.setDisableContentWhenRefresh(true)  //是否在刷新的时候禁止列表的操作
        smartRefresh?.setDisableContentWhenLoading(true) // 是否在加载的时候禁止列表的操作
        // This fragment handles both gestures, routing them to loadData with the matching flag.
        smartRefresh?.setOnRefreshLoadMoreListener(this)
    }

    private fun initRv() {
        categoryPageModuleListAdapter = MessagePageModuleListAdapter(viewModel)
        binding?.rvMessage?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.rvMessage?.adapter = categoryPageModuleListAdapter
    }

    private fun initView() {
        initRefresh()
        initRv()
    }

    /**
     * A refresh turns load-more back on (an earlier empty page may have turned it off) and
     * restarts paging at page 1.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            smartRefresh?.setEnableLoadMore(true)
            currentPage = 1
        }
        viewModel.getMessageListNew(
            messageCategoryResponse?.categoryId.toString(),
            currentPage,
            isRefresh
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                loadingFinish()
                // Emptiness is judged on the raw page before nulls are filtered out, so a page
                // holding only nulls still counts as having data.
                val temp = it.toMutableList()
                val isHaveData = temp.isNotEmpty()
                // Checks the page number, not isRefresh, so a page-1 result always replaces the
                // list.
                if (currentPage == 1) {
                    listMessageResponse.clear()
                }
                listMessageResponse.addAll(it.filterNotNull())
                if (isHaveData) {
                    showContentView()
                    hideLoadingView()
                    hideStateView("empty")
                    // Advanced only on data, so an empty page is requested again on the next
                    // load-more unless load-more has been turned off.
                    currentPage++
                    updateList(listMessageResponse)
                } else {
                    // An empty first page shows the empty view; an empty later page just stops
                    // further load-more until the next refresh.
                    if (currentPage == 1) {
                        showEmptyView()
                    } else {
                        smartRefresh?.setEnableLoadMore(false)
                    }
                }
            }.doOnError {
                // Stops both spinners and shows the network error view; the list and currentPage
                // keep their values, and the subscribe error consumer logs the error.
                loadingFinish()
                showNetworkErrorView()
            }.subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("getMessageListNew")
            ).addTo(lifecycleComposite)
    }

    /**
     * Finishes both refresh and load-more, since loadData is shared by both gestures and does not
     * track which one is running.
     */
    private fun loadingFinish() {
        smartRefresh?.finishRefresh()
        smartRefresh?.finishLoadMore()
    }

    /**
     * Always passes the full accumulated list, not just the newest page.
     */
    private fun updateList(list: List<MessageEntity>) {
        categoryPageModuleListAdapter?.setList(list)
    }
}
