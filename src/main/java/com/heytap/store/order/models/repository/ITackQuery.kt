/*
 * One query that returns a BaseResponse holding a java.util.ArrayList of TackInfo;
 * TackQueryRepository implements it.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.order.models.bean.TackInfo
import io.reactivex.Observable
import java.util.ArrayList

/**
 * 去评价页面打底查询数据接口
 */
interface ITackQuery {

    fun queryReviewedTack(): Observable<BaseResponse<ArrayList<TackInfo>>>
}
