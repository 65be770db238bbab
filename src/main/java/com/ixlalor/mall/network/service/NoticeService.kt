/*
 * Declares a Retrofit call that asks the server to refresh the operation notice configuration. The
 * call is a multipart POST whose URL and body both have defaults. It returns an Rx Observable of
 * the mall response wrapper.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface NoticeService {
    companion object {
        const val API_REST = "api/rest/"
        const val NOTICE_CONFIG_REFRESH = "basex/message/notice/config/refresh"
    }

    /**
     * 刷新运营通知配置
     */
    @Multipart
    @POST
    fun turnOnOperationNotice(
        @Url url: String = "${HTAliasRouter.getInstance().getService(AppService::class.java)?.baseUrl}$API_REST$NOTICE_CONFIG_REFRESH",
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createParameters()
    ): Observable<HttpMallResponse<Any>>
}
