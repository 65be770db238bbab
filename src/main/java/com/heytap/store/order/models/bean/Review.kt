package com.heytap.store.order.models.bean

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("orderNo")
    var orderNo: String,
    @SerializedName("skuCode")
    var skuCode: String,
    @SerializedName("itemId")
    var itemId: String,
    @SerializedName("productCode")
    var productCode: String? = null,
    var star: Int? = null,
    var content: String? = null,
    var images: MutableList<String>? = null,
    var anonymous:Int=0
){
     /**
      * Scales the rating by 100 to match the stored form, so 4 is sent as 400; getStarCount divides
      * it back.
      */
     fun setStar(star:Int){
        this.star = star*100
    }
}
