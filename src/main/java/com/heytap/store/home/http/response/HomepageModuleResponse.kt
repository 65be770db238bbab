/*
 * Holds one homepage module as it arrives from the server, a flat bag of nullable fields that
 * covers many module kinds at once: carousels, coupons, timed activities, product lists, trade-in
 * offers and background media. Each field is filled from the JSON key named in its @SerializedName
 * annotation. The three fields without one, mainModule, pageStartMills and moduleList, fall back
 * to their own property names as keys under Gson's usual naming. Which fields a given module
 * actually carries depends on its payload, so readers must expect null or the default for any
 * field that module does not use. The @Parcelize annotation lets a whole instance, nested lists
 * included, travel through a Bundle or Intent without hand-written parcel code.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class HomepageModuleResponse(
    @SerializedName(value = "moduleId")
    var moduleId: String? = "",
    @SerializedName(value = "slideShowMedias")
    val slideShowMedias: List<SlideShowMediaResponse>? = null,
    @SerializedName(value = "lanternInfos")
    val lanternInfos: List<LanternInfos>? = null,
    @SerializedName(value = "media")
    val media: ModuleMediaResponse? = null,
    @SerializedName(value = "padMedia")
    val padMedia: ModuleMediaResponse? = null,
    @SerializedName(value = "mainTitle")
    var mainTitle: String? = "",
    @SerializedName(value = "subTitle")
    val subTitle: String? = "",
    @SerializedName(value = "subTitle1")
    var subTitle1: String? = "",
    @SerializedName(value = "subTitle2")
    var subTitle2: String? = "",
    @SerializedName(value = "action")
    val action: ActionResponse? = null,
    @SerializedName(value = "tags")
    val tags: List<HomeTagResponse>? = null,
    @SerializedName(value = "storeProductSales")
    val storeProductSales: List<StoreProductSaleResponse>? = null,
    @SerializedName(value = "mediaUrl")
    val mediaUrl: String? = "",
    @SerializedName(value = "topic")
    val topic: String? = "",
    //topic的地址
    @SerializedName(value = "backgroundImageUrl")
    val backgroundImageUrl: String? = "",
    //内容列表
    @SerializedName(value = "contents")
    val contents: List<HomeAdvantageResponse>? = null,
    /**
     * 多活动coupon
     */
    @SerializedName(value = "activityCode")
    val activityCode: String? = "",
    @SerializedName(value = "activityCodeList")
    val activityCodeList: ArrayList<String>? = null,

    @SerializedName(value = "couponModules")
    val couponModules: ArrayList<MultiCouponContentModuleResponse>? = null,
    /**
     * 预热开始时间
     */
    @SerializedName(value = "activityStartTime")
    val activityStartTime: Long? = 0L,
    /**
     * 预热结束时间
     */
    @SerializedName(value = "activityEndTime")
    val activityEndTime: Long? = 0L,
    /**
     * 活动开始时间
     */
    @SerializedName(value = "startTime")
    val startTime: Long? = 0L,
    /**
     * 活动结束时间
     */
    @SerializedName(value = "endTime")
    val endTime: Long? = 0L,
    /**
     * 后台返回当前时间
     */
    @SerializedName(value = "currentTimeStamp")
    val currentTimeStamp: Long? = 0L,
    /**
     * 通用会场-商品
     */
    @SerializedName(value = "storeProductSalesList")
    val storeProductSalesList: List<StoreProductSaleResponse>? = null,
    /**
     * 二楼的第二行
     */
    @SerializedName(value = "desc")
    val desc: String? = "",
    /**
     * 二楼的第三行
     */
    @SerializedName(value = "description")
    val description: String? = "",
    @SerializedName(value = "style")
    val style: String? = "",
    /**
     * 商品列表中间不使用banner分割
     */
    @SerializedName(value = "multiGridMedias")
    val gridMedias: List<GridMediaResponse>? = null,  //布局
    @SerializedName(value = "bannerSwitch")
    val bannerSwitch: Boolean? = false,
    var mainModule: String? = "",  //主会
    var pageStartMills: Long? = 0L,
    //首页模块虚拟dynamicPic模块
    @SerializedName(value = "title")
    val title: String? = "",
    //标题字体颜色
    @SerializedName(value = "titleColor")
    val titleColor: String? = "",
    //描述字体颜色
    @SerializedName(value = "descriptionColor")
    val descriptionColor: String? = "",
    @SerializedName(value = "backgroundImageLink")
    val backgroundImageAction: ActionResponse? = null,
    @SerializedName(value = "actions")
    val actions: List<ActionResponse>? = null,
    // 会场双区域新增随屏配置
    @SerializedName(value = "backgroundMedia")
    var backgroundMedia: ModuleMediaResponse? = null,
    @SerializedName(value = "leftMedia")
    var leftMedia: ModuleMediaResponse? = null,
    @SerializedName(value = "rightMedia")
    var rightMedia: ModuleMediaResponse? = null,
    @SerializedName(value = "support")
    var support: Boolean? = false,
    @SerializedName(value = "bannerProductSale")
    val bannerProductSale: StoreProductSaleResponse? = null,
    @SerializedName(value = "systemTimestamp")
    var systemTimestamp: Long, //系统时间戳
    @SerializedName(value = "bannerText")
    var bannerText: String? = "",
    //闪电标
    var moduleList: List<@RawValue Any>? = null,

    /**以旧换新 手机回收*/
    //  立即查看 文字内容
    @SerializedName(value = "buttonText")
    var buttonText: String? = "",
    //  立即估价 文字内容
    @SerializedName(value = "buttonTextTwo")
    var buttonTextTwo: String? = "",
    //  立即估价下方的文字描述
    @SerializedName(value = "deviceDescription")
    var deviceDescription: String? = "",
    // 以旧换新轮播banner的描述信息
    @SerializedName(value = "tradeInDescription")
    var tradeInDescription: String? = "",
    //超值价格 货币符号
    @SerializedName(value = "bigDiscountCurrency")
    var bigDiscountCurrency: String? = "",
    //超值价格 数字描述
    @SerializedName(value = "bigDiscountPrice")
    var bigDiscountPrice: String? = "",
    //机型评估价
    @SerializedName(value = "evaluatePrice")
    var evaluatePrice: Int?,
    //机型上一零售价
    @SerializedName(value = "topPrice")
    var topPrice: Int?,
    //以旧换新补贴
    @SerializedName(value = "topProductBonus")
    var topProductBonus: Int?,

    //商品通用名字
    @SerializedName(value = "productCommonName")
    var productCommonName: String? = "",
    //以旧换新机型旧机型信息
    @SerializedName(value = "skuList")
    var skuList: ArrayList<SkuResponse>? = null,  //随屏广告的轮播方式

    //true-自动轮播 false-手动轮播
    @SerializedName(value = "automaticSideType")
    var automaticSideType: Boolean? = true,  //自动轮播时长

    @SerializedName(value = "automaticDuration")
    var automaticDuration: Long? = 0L,  //是否为新版App专属

    @SerializedName(value = "showNewVersionApp")
    var showNewVersionApp: Boolean? = true,   //优惠券列表

    @SerializedName(value = "promoList")
    var promoList: ArrayList<CouponResponse>? = null,
    /**
     * 新版会场
     */
    @SerializedName("expRewardAction")
    val expRewardAction: ActionResponse? = null,
    /**
     * 进入店铺20s领取,解锁保级券图片
     */
    @SerializedName("pointsRewardAction")
    val pointsRewardAction: ActionResponse? = null,
    /**
     * 弹窗频率：ONE_A_DAY(每天一次),ONE_A_LIFETIME(一生一次)
     */
    @SerializedName("frequencyType")
    val frequencyType: String? = null,
    /**
     * 弹窗次数
     */
    @SerializedName("popUpTimes")
    val popUpTimes: Int? = 0,

    /**
     * 灵犀：会场暗亮色模式
     */
    @SerializedName("colorModeType")
    val colorModeType: String?

) : Parcelable
