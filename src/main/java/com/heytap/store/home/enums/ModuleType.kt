/*
 * Maps home-page module identifier strings to enum constants, and turns an incoming identifier
 * back into its constant through parse, which falls back to LIVE_MODULE when nothing matches.
 */
package com.heytap.store.home.enums

enum class ModuleType(var value: String) {
    FULL_IMAGE_MODULE("FULL_IMAGE_MODULE"),//全屏海报
    NOTICE_MODULE("NOTICE_MODULE"),//公告
    OFFICIAL_ADVANTAGE_MODULE("OFFICIAL_ADVANTAGE_MODULE"),//品牌承诺
    PRODUCT_VIDEO_MODULE("PRODUCT_VIDEO_MODULE"),//全屏视频
    MULTI_PRODUCT_IMAGE_MODULE("MULTI_PRODUCT_IMAGE_MODULE"),//海报矩阵，支持横竖图模式
    COUPON_MODULE_V1("COUPON_MODULE_V1"),//优惠券
    LIMITED_TIME_ACTIVITY_MODULE_V1("LIMITED_TIME_ACTIVITY_MODULE_V1"),//限时活动（秒杀）
    LIVE_MODULE("LIVE_MODULE"),//直播
    NEWBIE_NEW_MODULE("NEWBIE_NEW_MODULE"),//新手弹窗1.0
    POPUP_NEWBIE_MODULE("POPUP_NEWBIE_MODULE"),//新手弹窗2.0
    SLIDESHOW_IMAGE_MODULE_NEW("SLIDESHOW_IMAGE_MODULE_NEW"),//分屏多图
    LANTERN_SITE_MODULE_V1("LANTERN_SITE_MODULE_V1"),//福袋
    BANNER_OPERATION_MODULE("BANNER_OPERATION_MODULE"),//抽屉
    BANNER_OPERATION_MODULE_NEW("BANNER_OPERATION_MODULE_NEW"),//悬浮 1.0
    BANNER_OPERATION_LIST_MODULE("BANNER_OPERATION_LIST_MODULE"),//悬浮 2.0
    GOODSCENTER_TAG_MODULE("GOODSCENTER_TAG_MODULE"),//横行标签
    THREECOLUMN_PRODUCT_IMAGE_MODULE("THREECOLUMN_PRODUCT_IMAGE_MODULE"),//3列图标
    TITLE_MODULE("TITLE_MODULE"),//标题
    MULTI_GRID_MODULE("MULTI_GRID_MODULE"),//热销单品
    TRADE_IN_MODULE_NEW("TRADE_IN_MODULE_NEW"),//回收
    LIMITED_TIME_PRODUCT_MODULE("LIMITED_TIME_PRODUCT_MODULE"),//新版双秒杀
    BOTTOM_TIP("BOTTOM_TIP"),//底部tip，虚拟模块
    NPS_MODULE("NPS_MODULE"),//满意度调查
    COMMON_POP_UP_LINK_DEVICE("COMMON_POP_UP_LINK_DEVICE"),//配网弹窗
    COMMON_POP_UP_ROUTINE("COMMON_POP_UP_ROUTINE"),//新手弹窗
    COMMON_POP_UP_COUPON("COMMON_POP_UP_COUPON"),//新手—优惠券弹窗


    ;
    companion object {
        @JvmStatic
        fun parse(moduleId: String):ModuleType{
            // singleOrNull yields null when no constant's value equals moduleId exactly, so a
            // lowercase "live_module", an empty id or any unknown id all return LIVE_MODULE; every
            // value listed is distinct, so at most one constant can match.
            return ModuleType.values().singleOrNull { it.value == moduleId } ?: LIVE_MODULE
        }
    }
}
