/*
 * Retrofit contract for uploads: the POST sign calls return OssAws parameters for one file, a
 * list, or a chat message; the PUT sends file bytes to a full URL given per call; the create calls
 * register uploaded files as attachments.
 */
package com.oplus.community.data.ocs.api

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

interface ImageService {
    /**
     * OCS image sign oss
     */
    @POST("/ocs/api/upload/v1/get")
    suspend fun requestOssParam(
        @Body body: HashMap<String, Any>
    ): Response<OssAws>

    /**
     * OCS image sign oss
     */
    @POST("/ocs/api/upload/v1/gets")
    suspend fun requestOssParams(
        @Body body: List<OssRequestEntity>
    ): Response<List<OssAws>>

    /**
     * request message image oss params
     */
    @POST("/ocs/api/upload/v1/chat/gets")
    suspend fun requestMessageOssParams(
        @Body body: HashMap<String, Any>
    ): Response<List<OssAws>>


    /**
     * Returns Retrofit's raw response rather than the app's Response wrapper, so callers check the
     * HTTP status themselves; the header sent with each upload marks it public, immutable and
     * cacheable for 129600 seconds, which is 36 hours.
     */
    @Headers("Cache-Control:max-age=129600,public,immutable")
    @PUT
    suspend fun uploadFileToAwsS3(
        @Url url: String,
        @Body fileBody: RequestBody
    ): retrofit2.Response<ResponseBody>

    /**
     * createAttachment
     * @param body List<OssAttachment>
     */
    @POST("/ugc/api/attachment/v1/create")
    suspend fun createAttachment(@Body body: List<OssAttachment>): Response<List<String>>

    /**
     * 上传IM消息图片或视频附件
     */
    @POST("/chat/api/attachment/v2/create")
    suspend fun createAttachmentsForChat(
        @Body body: ChatAttachments
    ): Response<List<String>>
}
