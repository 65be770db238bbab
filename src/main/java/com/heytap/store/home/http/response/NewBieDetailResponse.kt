package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @Description: 机信铺新人专享活动详情
 */
@Parcelize
data class NewBieDetailResponse(

    /**
     * {
        "currencySymbol":"￥",
        "hasNewbie":false,
        "receiveRewardList":[],
        "rewardList":[
        {
        "rewardMaxPrice":"240000",
        "rewardMinPrice":"60000",
        "rewardType":1,
        "rewardValue":"1200"
        }
        ],
        "status":1
        }
     *
    新人如果没领取奖励，hasNewbie为false，status为1表示未开始，2表示进行中，4表示已结束，其余为非法数值不显示活动。
    新用户成功领取奖励后，receiveRewardList字段有值，hasNewbie为true，status是1/2/4的值。
    老用户访问时，hasNewbie为false，receiveRewardList为空。
     *
     */
    @SerializedName("rewardList")
    var rewardList:  List<RewardResponse>? = ArrayList(),
    @SerializedName("currencySymbol")
    var currencySymbol: String? = "",       //货币符号
    @SerializedName("receiveRewardList")
    var receiveRewardList: List<ReceiveRewardResponse>? = ArrayList(),       //领取到的奖励列表
    @SerializedName("hasNewbie")
    var hasNewbie: Boolean? = false,         //是否新人 true-是 false-否
    @SerializedName("status")
    var status: Int? = 0,      //活动状态

    @SerializedName("newbieActivityRuleDTO")
    var newbieActivityRuleDTO: ActivityRuleDTOResponse?

) : Parcelable
