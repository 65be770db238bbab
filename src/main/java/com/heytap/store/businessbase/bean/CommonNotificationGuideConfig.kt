package com.heytap.store.businessbase.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息通知引导数据
 */
data class CommonNotificationGuideConfig(

    /**
     * 提示图片
     */
    @SerializedName("imageUrl")
    var imageUrl: String?,

    /**
     * 标题
     */
    @SerializedName("title")
    var title: String?,

    /**
     * 提示文本
     */
    @SerializedName("text")
    var text: String?,

    /**
     * 按钮文本
     */
    @SerializedName("ctaText")
    var ctaText: String?,

    /**
     * 按钮点击类型
     */
    @SerializedName("ctaClickType")
    var ctaClickType: String?,

    /**
     * 展示类型
     */
    @SerializedName("showType")
    var showType: String?,

    /**
     * 再次展示消息引导最小天数间隔
     */
    @SerializedName("showGapDay")
    var showGapDay: Int?,

    /**
     * 展示消息通知引导的时间延迟，单位是秒
     */
    @SerializedName("triggerDelaySeconds")
    var triggerDelaySeconds: Int?,

    /**
     * 不展示弹框的应用版本
     */
    @SerializedName("notShowAppVersion")
    var notShowAppVersion: Int?,

    /**
     * 是否展示自定义弹框
     */
    @SerializedName("showCustomAlert")
    var showCustomAlert: Int?,

    /**
     * 描述内容
     */
    var terms: String?
)
