/*
 * Describes one product as a home-page sale item. Gson fills it from the JSON keys named in each
 * SerializedName, and the Parcelize plugin generates the Parcelable code, so the whole object can
 * travel through an Android Bundle or Intent, nested response objects included. The var fields
 * (detail URL, desc, start position, filterData and page start time) can be reassigned after
 * parsing. Every other field is fixed once built.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Several parameters have no default, so the class has no no-argument constructor, and Gson
 * creates instances without running this constructor. The defaults here therefore apply only when
 * Kotlin code calls the constructor. A key missing from the JSON leaves its field null or false
 * instead; for example, an absent showBankOffer reads as null, not false.
 */
@Parcelize
class StoreProductSaleResponse(
    @SerializedName("action") val action: ActionResponse?,
    @SerializedName("productCode") val productCode: String,//商品code
    @SerializedName("productName") val productName: String?,//商品名称
    @SerializedName("productMediaUrl") val productMediaUrl: String?,//商品主图
    @SerializedName("videoCoverImageUrl") val videoCoverImageUrl: String?,//商品视频封面图
    @SerializedName("productDetailUrl") var productDetailUrl: String,//商品详情地址
    @SerializedName("discountRateTag") val discountRateTag: String?,//折扣率标签
    @SerializedName("salePrice") val salePrice: String?,//展示价格
    @SerializedName("nowPrice") val nowPrice: String?,//现价
    @SerializedName("desc") var desc: String?,//sub标题
    @SerializedName("mediaWidth") val mediaWidth: String?,//图片宽度
    @SerializedName("mediaHeight") val mediaHeight: String?,//图片高度
    @SerializedName("tags")  val tags: List<String>?,//配置信息
    @SerializedName("newProduct")  val newProduct: Boolean?,//配置信息：新品
    @SerializedName("outStock")  val outStock: Boolean = false,//是否无库存
    @SerializedName("coinsAmount")  val coinsAmount: CoinsAmount? = null,//欢太币优惠数量
    @SerializedName("pointsInfo")  val pointsInfo: PointsInfo? = null,//积分信息
    @SerializedName("haveGift")  val haveGift: Boolean,//是否有赠品
    @SerializedName("comingSoon")  val comingSoon: Boolean = false,//是否即将上市
    @SerializedName("productStartPos")  var productStartPos: Int?,//首页第一屏位置
    @SerializedName("filterData")  var filterData: String?,//埋点filterData字段传入
    @SerializedName("showBankOffer")  val showBankOffer: Boolean?=false,//是否展示银行优惠
    @SerializedName("showPointsDiscount")  val showPointsDiscount: Boolean?=false,//是否展示欢太币优惠
    @SerializedName("customLabelTextList")  val customLabelTextList: ArrayList<String>?=null,//角标文案
    @SerializedName("bankDiscount")  val bankDiscount: BankDiscountResponse?=null,//银行优惠
    @SerializedName("installment")  val installment: InstallmentResponse?=null,//分期优惠
    @SerializedName("showBonus")  val showBonus: Boolean?=false,//是否展示优惠券
    @SerializedName("skuBonus")  val skuBonus: String?="",//商品优惠券
    @SerializedName("pageStartMills")  var pageStartMills: Long?,//页面开始时间
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("shortDesc") val shortDesc: String? = null,
    @SerializedName("imageGroups") val imageGroups: List<com.heytap.store.product.http.response.category.ImageGroupsBean>? = null,
    @SerializedName("colorStyleImgs") val colorStyleImgs: List<com.heytap.store.product.http.response.category.ModuleProductColorStyleResponse>? = null
) : Parcelable
