/*
 * Defines the Retrofit endpoints behind media handling. Its POST calls fetch upload parameters as
 * OssAws or register attachments and return string ids, all wrapped in the app's Response type.
 * Its PUT sends a file body to a full URL supplied by the caller, with a fixed Cache-Control
 * header, and returns Retrofit's raw Response, leaving the HTTP status check to the caller.
 */
package com.oplus.community.threads.common.repository

import com.oplus.community.common.net.entity.Response
import com.oplus.community.model.entity.ocs.ChatAttachments
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.OssAws
import com.oplus.community.model.entity.ocs.OssRequestEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import java.util.HashMap

interface MediaService {
    /**
     * Batch form taking one request entity per file and answered with a list of OssAws, unlike the
     * map-bodied call below that returns a single one.
     */
    @POST("/ocs/api/upload/v1/gets")
    suspend fun requestOssParams(@Body body: List<OssRequestEntity>): Response<List<OssAws>?>

    @POST("/ocs/api/upload/v1/get")
    suspend fun requestOssParam(@Body body: HashMap<String, Any?>): Response<OssAws?>

    @POST("/ocs/api/upload/v1/chat/gets")
    suspend fun requestMessageOssParams(@Body body: HashMap<String, Any?>): Response<List<OssAws>?>

    /**
     * 上传文件到亚马逊云
     *
     * @param url 上传地址
     * @param fileBody 上传文件RequestBody类型
     */
    @Headers("Cache-Control:max-age=129600,public,immutable")
    @PUT
    suspend fun uploadFileToAwsS3(
        @Url url: String,
        @Body fileBody: RequestBody
    ): retrofit2.Response<ResponseBody>

    @POST("/ugc/api/attachment/v1/create")
    suspend fun createAttachment(@Body body: List<OssAttachment>): Response<List<String>?>

    @POST("/chat/api/attachment/v2/create")
    suspend fun createAttachmentsForChat(@Body body: ChatAttachments): Response<List<String>?>

}
