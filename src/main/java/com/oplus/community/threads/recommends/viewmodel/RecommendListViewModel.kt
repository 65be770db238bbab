/*
 * Loads a paged recommendation feed for a waterfall list and keeps its items, plus at most one
 * footer state card, in the shared list `_data`. `getRecommendList` updates the page state and
 * pushes an (isRefresh, params) pair into a trigger LiveData. `recommendListLiveData` maps each
 * trigger to a repository call on the IO dispatcher, appends successful items to `_data` on the
 * main thread and then emits the result. `isLoadComplete` blocks load-more while a request is
 * running. Like actions go into a StateFlow that `SDKLikeUtils` collects for the lifetime of
 * `viewModelScope`.
 */
package com.oplus.community.threads.recommends.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.getScreenWidth
import com.oplus.community.threads.common.DefaultSDKCommonRepository
import com.oplus.community.threads.common.SDKCommonRepository
import com.oplus.community.threads.common.SDKLikeUtils
import com.oplus.community.threads.common.entity.SDKLikeDto
import com.oplus.community.threads.common.entity.modifyLikeInfoByRecommends
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import com.oplus.community.threads.recommends.entity.RecommendListParams
import com.oplus.community.threads.recommends.entity.uimodel.BaseRecommendItemUiModel
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemStateUiModel
import com.oplus.community.threads.recommends.entity.uimodel.toRecommendItemUiModels
import com.oplus.community.threads.recommends.repository.DefaultRecommendListRepository
import com.oplus.community.threads.recommends.repository.RecommendListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * @Description: 推荐列表viewModel
 */
class RecommendListViewModel : ViewModel() {
    /**
     * Only `showFooterEnd` sets this to true; a refresh and every other footer method reset it to
     * false.
     */
    var isEndPage: Boolean = false
        private set
    /**
     * Despite the name, this is true while a request is in flight and false once the current
     * request has emitted its result.
     */
    internal var isLoadComplete = false
    private val commonRepository: SDKCommonRepository = DefaultSDKCommonRepository()

    var isOnStopState: Boolean = false

    /** 共振数据刷新通道 */
    private val likeFlow = MutableStateFlow<SDKLikeDto?>(null)

    /**
     * Kotlin runs initializers in textual order, so `commonRepository` and `likeFlow` are already
     * set when this block runs; moving it above them would pass nulls.
     */
    init {
        SDKLikeUtils.collectLike(viewModelScope, likeFlow, commonRepository)
    }

    /** 推荐列表底部状态卡片数据 */
    private var recommendItemStateUiModel: RecommendItemStateUiModel? = null

    internal val repository: RecommendListRepository = DefaultRecommendListRepository()

    /** 请求推荐列表时使用的spu */
    var recommendSpu: String? = null

    /** 瀑布流子item宽度 */
    internal var itemWidth = -1

    /** 当前页码 */
    private var pageIndex = 1

    /** 触发推荐列表LiveData */
    private val triggerRecommendListLiveData = MutableLiveData<Pair<Boolean, RecommendListParams>>()

    /**
     * Page items in load order, with the footer card kept last by `insertStateUiModelToList`.
     */
    internal val _data = ArrayList<BaseRecommendItemUiModel>()

    /**
     * Example: a 1080 px screen and `dp2px(44f)` = 132 px at density 3 give (1080 - 132) / 2 = 474
     * px for 2 columns; `columns` must be non-zero.
     */
    private fun getItemWidth(context: Context, columns: Int): Int {
        // -1 matches the field's initial value and means the width is unknown.
        if (context.getScreenWidth() <= 0) {
            return -1
        }
        // 去除margin后的宽度
        val realWidth = context.getScreenWidth() - context.dp2px(44f)
        return realWidth / columns
    }

    /**
     * Removes the previous card by reference and then appends the new one, so two calls in a row
     * leave a single card; passing null only removes the old card.
     */
    private fun insertStateUiModelToList(
        stateUiModel: RecommendItemStateUiModel?,
        updateUiCallback: (() -> Unit)? = null
    ) {
        // 删除列表中之前已经添加的状态数据
        recommendItemStateUiModel?.also { _data.remove(it) }

        // 记录当前状态数据
        recommendItemStateUiModel = stateUiModel

        // 将传入的状态数据插入到列表中
        stateUiModel?.also {
            _data.add(it)
            // The callback runs only when a non-null card was added.
            updateUiCallback?.invoke()
        }
    }

    /**
     * Returns a new list, so callers can't change `_data` through it.
     */
    fun getData(): List<BaseRecommendItemUiModel> = _data.toMutableList()

    /**
     * Must be called on the main thread, because it sets the trigger's value directly.
     */
    fun getRecommendList(isRefresh: Boolean = true) {
        if (isRefresh) {
            pageIndex = 1

            _data.clear()

            isEndPage = false
        }

        // Acts as an in-flight guard for load-more. A refresh is always sent and replaces any
        // request still in flight.
        if (isLoadComplete && !isRefresh) return
        isLoadComplete = true

        if (!isRefresh) {
            // Example: a refresh sends page 1, and the first load-more after it sends page 2.
            pageIndex += 1
        }

        val params = RecommendListParams(recommendSpu, pageIndex)

        if (!isRefresh) {
            // If the last item or its `recommendInfo` is null, `currentId` keeps whatever default
            // `RecommendListParams` gives it.
            val lastItem = _data.lastOrNull()
            lastItem?.run {
                recommendInfo?.run {
                    params.currentId = id
                }
            }
        }

        // 触发刷新瀑布流列表数据
        triggerRecommendListLiveData.value = isRefresh to params
    }

    /**
     * `switchMap` drops the previous inner `liveData` when a new trigger arrives, so only the
     * latest request's emissions reach observers.
     */
    val recommendListLiveData: LiveData<Pair<Boolean, Result<List<RecommendInfoDTO>>>> =
        triggerRecommendListLiveData.switchMap {
            // The builder block starts only while this LiveData has an active observer.
            liveData(Dispatchers.IO) {

                val isRefresh = it.first

                val params = it.second

                // A refresh emits nothing before its result arrives.
                if (!isRefresh) {
                    // 展示底部加载中卡片
                    emit(false to Result.Loading)
                }

                // 获取数据
                val result = if (isRefresh) {
                    repository.getRecommendList(params)
                } else {
                    repository.getRecommendListForNext(params)
                }

                if (result is Result.Success) {
                    // `itemWidth` is read here, so `initItemWidth` needs to run before the first
                    // request or items get -1.
                    result.data.toRecommendItemUiModels(itemWidth).also { items ->
                        // Results are appended on the main thread, and only for the request
                        // that is still current.
                        withContext(Dispatchers.Main) {
                            if (triggerRecommendListLiveData.value === it) {
                                this@RecommendListViewModel._data.addAll(items)
                            }
                        }
                    }
                }

                // 刷新列表并且去掉底部加载中卡片
                emit(isRefresh to result)

                // Cleared only after the result has been emitted, so a load-more call made while a
                // request is in flight is dropped by the isLoadComplete check. A request that a
                // newer one has replaced leaves the flag to the newer one.
                if (triggerRecommendListLiveData.value === it) isLoadComplete = false
            }
        }

    /** 隐藏底部卡片 */
    fun hideFooter() {
        // Removes the card but keeps the reference, so a later insert tries to remove it again and
        // nothing changes.
        recommendItemStateUiModel?.also { _data.remove(it) }
    }

    /** 初始化宽度 */
    fun initItemWidth(context: Context, columns: Int) {
        // Call again with the same `columns` if the screen width changes, since the stored value
        // is not updated on its own.
        itemWidth = getItemWidth(context, columns)
    }

    /** 判断是否没数据（包含只有底部卡片也是没数据状态） */
    fun isEmptyData(): Boolean = _data.isEmpty() || (_data.size == 1 && _data[0] is RecommendItemStateUiModel)

    /** 推推荐共振 */
    @FlowPreview
    fun recommendThreadsLike(
        recommendUiModel: RecommendItemNormalUiModel,
        updateLikeStateById: ((RecommendItemNormalUiModel) -> Unit)? = null
    ) {
        // Returns without doing anything when the item has no recommendation data.
        val recommendInfo = recommendUiModel.recommendInfo ?: return
        val likeDto = SDKLikeDto.generateRecommendListLikeDto(
            recommendInfo.id,
            recommendInfo.like
        ) { isLike, _ ->
            if (!isLike) {
                // When the callback reports `isLike` false, this flips the local like state and
                // lets the caller redraw that item.
                recommendInfo.toggleRecommendInfoLike()
                updateLikeStateById?.invoke(recommendUiModel)
            }
        }
        likeDto.modifyLikeInfoByRecommends(recommendInfo)
        // Sends the request through `likeFlow`, which the collector started in `init` handles.
        SDKLikeUtils.like(likeDto, likeFlow, viewModelScope)
    }

    /** 显示底部到底了卡片 */
    fun showFooterEnd(updateUiCallback: (() -> Unit)? = null) {
        val endState = RecommendItemStateUiModel.generateEndState()
        insertStateUiModelToList(endState, updateUiCallback)

        // Load-more callers can check this flag to stop requesting pages.
        isEndPage = true
    }

    /** 显示加载失败卡片 */
    fun showFooterFailed(updateUiCallback: (() -> Unit)? = null) {
        val loadingState = RecommendItemStateUiModel.generateFailedState()
        insertStateUiModelToList(loadingState, updateUiCallback)

        // Failure leaves paging open, so a retry through load-more stays possible.
        isEndPage = false
    }

    /** 显示加载中卡片 */
    fun showFooterLoading(updateUiCallback: (() -> Unit)? = null) {
        val loadingState = RecommendItemStateUiModel.generateLoadingState()
        insertStateUiModelToList(loadingState, updateUiCallback)

        // The loading card means more data may follow.
        isEndPage = false
    }

    /** 显示无网络卡片 */
    fun showNoNetwork(updateUiCallback: (() -> Unit)? = null) {
        val loadingState = RecommendItemStateUiModel.generateNoNetworkState()
        insertStateUiModelToList(loadingState, updateUiCallback)

        // The no-network card also leaves `isEndPage` false, so loading can resume later.
        isEndPage = false
    }
}
