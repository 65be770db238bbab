package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @Description:  首页 顶部推荐 专题样式  活动empty列表
 */
@Parcelize
data class ModuleTopicResponse(

    /**
     *  [
     *   {
     *     "topicName": "预热服务至高享$2000元换购金",
     *       "topicUrl": "",
     *       "topicImg": ""
     *   }]
     */

    @SerializedName("topicImg")
    var topicImg: String,
    @SerializedName("topicName")
    var topicName: String,
    @SerializedName("topicUrl")
    var topicUrl: String

) : Parcelable
