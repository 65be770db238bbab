/*
 * Retrofit contract that posts a multipart form to api/router and returns a wrapped string as an
 * RxJava Observable.
 */
package com.heytap.user.api

import com.heytap.store.businessbase.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TokenService {

  companion object {
    /**
     * Value to send as the method part of getSessionFromToken.
     */
    const val ACCOUNT_TOKEN_TO_SESSION = "mall.account.token.toSession"
  }

  @Multipart
  @POST("api/router")
  fun getSessionFromToken(@Part("method") method: RequestBody, @Part("biz_content") bizContent: RequestBody): Observable<BaseResponse<String>>
}
