package com.heytap.store.order.viewmodels

import androidx.lifecycle.MutableLiveData
import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.order.models.bean.LoadState
import com.heytap.store.order.models.bean.OrderResponseInfo
import com.heytap.store.order.models.bean.convertString2ProductDetail
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.platform.mvvm.BaseViewModel

class ReviewedViewModel : BaseViewModel() {
    private val repository: OrderRepository by lazy {
        OrderRepository()
    }

    var orderResponseInfo: OrderResponseInfo? = null
    val loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.NO_LOAD)

    fun getReviewedOrder(currentPage: Int) {
        // Page 0 is the first load and any other page is a load-more. The page number lets
        // onSuccess choose the matching finished state.
        loadState.postValue(if (currentPage == 0) LoadState.LOADING else LoadState.PAGE_LOADING)
        repository.getReviewedOrders(currentPage)
            .subscribe(object : BaseObserver<BaseResponse<OrderResponseInfo>>() {
                override fun onSuccess(it: BaseResponse<OrderResponseInfo>) {
                    // Converts item strings into product detail in place, before the data is
                    // published.
                    it.data?.orderList?.forEach { order ->
                        order.orderItems?.convertString2ProductDetail()
                    }
                    // Replaced on every page and not appended, so callers must add each page's
                    // list to what they already show themselves.
                    orderResponseInfo = it.data
                    // The requested page decides the finished state, whatever loadState.value
                    // currently holds.
                    loadState.postValue(if (currentPage != 0)
                        LoadState.PAGE_LOADED else LoadState.LOADED)
                }
            })
    }
}
