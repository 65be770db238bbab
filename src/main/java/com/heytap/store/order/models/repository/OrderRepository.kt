/*
 * Fetches orders through the OrderService API obtained from RetrofitManager. Both paged queries go
 * through getOrders and differ only in the type value they send. Every returned Observable
 * subscribes on the io scheduler, so the network work runs off the caller's thread. The thread
 * results are observed on is left to callers.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.order.models.api.OrderService
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.OrderResponseInfo
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrderRepository : IOrderQuery {

    /**
     * Sends type and currentPage as request parameters; for example, getReviewedOrders(2) sends
     * type 1 and currentPage 2, and getUnReviewedOrders(2) sends type 0.
     */
    private fun getOrders(type: Int, currentPage: Int):
        Observable<BaseResponse<OrderResponseInfo>> {
        return RetrofitManager.getApiService(OrderService::class.java)
            .getOrders(
                HttpParameterHelper.createParameters(
                    "type" to type, "currentPage" to currentPage
                )
            )
            .subscribeOn(Schedulers.io())
    }

    override fun getUnReviewedOrders(currentPage: Int):
        Observable<BaseResponse<OrderResponseInfo>> {
        return getOrders(0, currentPage)
    }

    override fun getReviewedOrders(currentPage: Int):
        Observable<BaseResponse<OrderResponseInfo>> {
        return getOrders(1, currentPage)
    }

    /**
     * The vararg numbers become one list under orderNos, so a single request covers them all;
     * calling with no arguments sends an empty list.
     */
    override fun getOrderByOrderNo(vararg orderNos: String):
        Observable<BaseResponse<Map<String, List<OrderItem>>>> {
        return RetrofitManager.getApiService(OrderService::class.java)
            .getOrderByOrderNo(HttpParameterHelper.createParameters(Pair("orderNos", orderNos.toList())))
            .subscribeOn(Schedulers.io())
    }
}
