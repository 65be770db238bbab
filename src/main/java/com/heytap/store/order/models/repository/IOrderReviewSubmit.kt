/*
 * Declares three review-submission calls, each returned as an Observable: posting a list of
 * reviews, getting a list of URL strings for image file names, and uploading one file to a given
 * url; callers decide how to chain them.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.order.models.bean.Review
import io.reactivex.Observable
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

interface IOrderReviewSubmit {

    // 1.上传评论
    fun uploadReviews(reviews: List<Review>): Observable<BaseResponse<Any>>

    // 2.上传评论中的图片地址
    fun requestImageUrls(fileNames: List<String>): Observable<BaseResponse<List<String>>>

    // 3.上传图片到云端
    fun uploadImg(file: File, url: String): Observable<Response<ResponseBody>>
}
