package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

/**
 *
 * "moduleId"//模块的id
 * "id"
 * "title"//本模块的标题名称
 * "devices"//设备列表
 * 以旧换新与绑定设备模块数据
 *
 */
data class TradeInAndBindDeviceModuleResponse(
    @SerializedName("moduleId")
    var moduleId: String? = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("devices")
    var devices: ArrayList<DevicesResponse>? = null,
    @SerializedName("defaultDeviceDesc")
    var defaultDeviceDesc: String? = "",
    @SerializedName("tradeInImage")
    var tradeInImage: String? = "",
    @SerializedName("defaultTradeInMainTitle")
    var defaultTradeInMainTitle: String? = "",
    @SerializedName("defaultTradeInDiscount")
    var defaultTradeInDiscount: String? = "",
    @SerializedName("defaultTradeInBonus")
    var defaultTradeInBonus: String? = "",
    @SerializedName("tradeInAction")
    var tradeInAction: ActionResponse?,
    @SerializedName("action")
    var action: ActionResponse? = null,
    @SerializedName("showTradeIn")
    var showTradeIn: Boolean = false,
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    //到手价
    @SerializedName("oneStepPrice")
    var oneStepPrice: String? = "",
    @SerializedName("skuBonus")
    var skuBonus: String? = "",
    //到手价文案
    @SerializedName("oneStepPriceText")
    var oneStepPriceText: String? = "",
    @SerializedName("skuBonusText")
    var skuBonusText: String? = "",
    //型号
    @SerializedName("modelText")
    var modelText: String? = "",
    //以旧换新文案
    @SerializedName("defaultOppoWriting")
    var defaultOppoWriting: String? = "",
    @SerializedName("support")
    var support: Boolean? = false,
    @SerializedName("show")
    var show: Boolean? = false,

    //设备以旧换新相关信息
    @SerializedName("deviceName")
    var deviceName: String?,
    @SerializedName("evaluatePrice")
    var evaluatePrice: Int?,
    @SerializedName("topPrice")
    var topPrice: Int?,
    @SerializedName("topProductBonus")
    var topProductBonus: Int?,
    @SerializedName("currency")
    var currency: String?
)
