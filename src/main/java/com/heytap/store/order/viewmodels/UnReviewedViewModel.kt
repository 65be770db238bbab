/*
 * Loads the orders still awaiting review page by page, and the points task shown above them, from
 * two repositories created on first use. Each load reports its progress through loadState. The
 * latest page's data is kept in orderResponseInfo for readers to pick up when the state changes.
 */
package com.heytap.store.order.viewmodels

import androidx.lifecycle.MutableLiveData
import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.order.models.bean.LoadState
import com.heytap.store.order.models.bean.OrderResponseInfo
import com.heytap.store.order.models.bean.TackInfo
import com.heytap.store.order.models.bean.convertString2ProductDetail
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.models.repository.TackQueryRepository
import com.heytap.store.platform.mvvm.BaseViewModel
import java.util.ArrayList

class UnReviewedViewModel : BaseViewModel() {
    private val repository: OrderRepository by lazy { OrderRepository() }
    private val tackQueryRepository: TackQueryRepository by lazy { TackQueryRepository() }

    var orderResponseInfo: OrderResponseInfo? = null
    val loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.NO_LOAD)
    val tackInfoList: MutableLiveData<ArrayList<TackInfo>> = MutableLiveData()

    fun getUnReviewOrders(currentPage: Int) {
        // Page 0 is the first load and any other page is a load-more.
        loadState.postValue(if (currentPage == 0) LoadState.LOADING else LoadState.PAGE_LOADING)
        repository.getUnReviewedOrders(currentPage)
            .subscribe(object : BaseObserver<BaseResponse<OrderResponseInfo>>() {
                override fun onSuccess(it: BaseResponse<OrderResponseInfo>) {
                    // Each order's items go through convertString2ProductDetail before the data is
                    // stored. A null response body skips this step and leaves orderResponseInfo
                    // null.
                    it.data?.orderList?.forEach { order ->
                        order.orderItems?.convertString2ProductDetail()
                    }
                    // This is assigned before the state is posted, so an observer reacting to
                    // LOADED or PAGE_LOADED finds the new page already stored. For example, page 2
                    // gives PAGE_LOADING and then PAGE_LOADED.
                    orderResponseInfo = it.data
                    loadState.postValue(if (currentPage == 0) LoadState.LOADED else LoadState.PAGE_LOADED)
                }
            })
    }

    /** The points task of writing a review, shown in the list header. */
    fun queryReviewedTack() {
        tackQueryRepository.queryReviewedTack()
            .subscribe(object : BaseObserver<BaseResponse<ArrayList<TackInfo>>>() {
                override fun onSuccess(it: BaseResponse<ArrayList<TackInfo>>) {
                    // A null or empty list is not posted, so observers keep the last list they
                    // had.
                    if (!it.data.isNullOrEmpty()) {
                        tackInfoList.postValue(it.data)
                    }
                }
            })
    }
}
