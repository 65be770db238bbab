/*
 * Declares order lookups that return RxJava Observables wrapping BaseResponse: paged unreviewed
 * and reviewed order lists, plus a lookup that takes any number of order numbers and returns items
 * grouped in a String-keyed map.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.OrderResponseInfo
import io.reactivex.Observable

interface IOrderQuery {

    fun getUnReviewedOrders(currentPage: Int): Observable<BaseResponse<OrderResponseInfo>>

    fun getReviewedOrders(currentPage: Int): Observable<BaseResponse<OrderResponseInfo>>

    /**
     * 根据订单编号集合请求订单信息
     */
    fun getOrderByOrderNo(vararg orderNo: String): Observable<BaseResponse<Map<String, List<OrderItem>>>>
}
