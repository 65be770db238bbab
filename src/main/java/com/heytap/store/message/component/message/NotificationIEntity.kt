package com.heytap.store.message.component.message

/**
 * 过滤后的信息Entity
 */
data class NotificationIEntity(
    var title: String? = "",//标题
    var createTime: Long? = 0,//创建时间
    var showTime: String? = "",//展示时间
    var content: String? = "",//内容
    var status: Int? = 0,
    var image: Image = Image(),//图片
    var isShowData: Boolean = true,//是否展示发布时间
    var moduleTitle: String? = "",
    var isShowOrder: Boolean = false,//是否展示订单详情
    var isShowRefund: Boolean = false,//是否展示退货详情
    var style: Int? = -1
)
